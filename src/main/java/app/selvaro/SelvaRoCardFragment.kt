/*
 * Shows the card for a view model that is shared across the activity. Once the view exists, it
 * wires the layout's data binding and click navigation. Binding to viewLifecycleOwner ties bound
 * data updates to the view's lifetime rather than the fragment's. Changes to the current dashboard
 * card are reported as analytics events through ResolutionEventMapper.
 */
package app.selvaro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.analytics.ResolutionEventMapper
import app.analytics.trackDynamicEvent
import app.callbacks.ClickHandler
import app.mainpager.ScrollFadeViewModel
import androidx.lifecycle.lifecycleScope
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSelvaRoCardBinding
import javax.inject.Inject
import co.peldator.android.ui.utils.viewBinding

class SelvaRoCardFragment : BaseFragment(R.layout.fragment_resolution_center_card) {
    /**
     * Must be injected before viewModel is first read, because the lazy delegate uses this factory
     * to create SelvaRoVM.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val bind by viewBinding(FragmentSelvaRoCardBinding::bind)
    /**
     * Scoped to the activity, so this card shares one SelvaRoVM with other fragments of
     * the same activity.
     */
    val viewModel by activityViewModels<SelvaRoVM> { viewModelFactory }
    val sharedViewModel by activityViewModels<ScrollFadeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()

        with(bind) {
            this.viewModel = this@SelvaRoCardFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            // Clipping to the outline makes child views follow the background shape, for example
            // rounded corners.
            contentLayout.clipToOutline = true
            // ClickHandler gets the nav controller here, so taps on the content navigate from this
            // fragment.
            contentLayout.setOnClickListener(ClickHandler(navController, this@SelvaRoCardFragment))
        }

        // Uses the view's lifecycle scope, so tracking stops when the view is destroyed and
        // restarts with a new view.
        viewModel.currentDashboardCard.trackDynamicEvent(viewLifecycleOwner.lifecycleScope, ResolutionEventMapper)
    }
}
