/*
 * Shows personal statistics by binding the activity-scoped PersonalStatsViewModel to the layout
 * once the view exists. The ScrollFadeViewModel comes lazily from the same factory. In
 * onViewCreated, the binding gets its view model and lifecycle owner first, and then the four stat
 * cards and the scroll container get their listeners.
 */
package stats

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.dashboard.listeners.ScrollChangeListener
import app.mainpager.ScrollFadeViewModel
import app.player.BaseInjectFragment
import app.util.AppInfoUtils
import co.peldator.android.R
import co.peldator.android.databinding.FragmentPersonalStatsBinding
import javax.inject.Inject

class PersonalStatsFragment : BaseInjectFragment(R.layout.fragment_personal_stats) {

    /**
     * Must be set before either view model below is first accessed, because both lazy delegates
     * read it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val statsViewModel: PersonalStatsViewModel by activityViewModels { viewModelFactory }
    /**
     * Kept as the Lazy itself rather than a delegated property, so readers go through its value.
     */
    @JvmField val featureViewModel = activityViewModels<ScrollFadeViewModel> { viewModelFactory }

    private val bind by AppInfoUtils.viewBindingDelegate(this, FragmentPersonalStatsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.setPersonalStats(statsViewModel)
        // Uses the view's lifecycle rather than the fragment's, so LiveData bound in the layout
        // stops updating once the view is destroyed.
        bind.setLifecycleOwner(viewLifecycleOwner)

        val statViews = arrayOf(
                bind.statCardTwo.root,
                bind.statCardThree.root,
                bind.statCardFour.root,
                bind.statCardOne.root
        )

        statViews.forEach {
            // Clips each card's content to its outline, such as a rounded background.
            it.clipToOutline = true
            it.setOnClickListener(StatisticClickListener.INSTANCE)
        }
        val scrollListener = ScrollChangeListener(this)

        bind.scrollContainer.setOnScrollChangeListener(scrollListener)
    }

    companion object {
        /** The delegated properties' array the decompiled scroll listener reads; it uses no entry of it. */
        @JvmField val bindingProperties = emptyArray<kotlin.reflect.KProperty<*>>()
    }
}
