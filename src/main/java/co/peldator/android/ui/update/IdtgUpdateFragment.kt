/*
 * Shows a scanner update screen whose two buttons both just return to the previous destination.
 * After layout, six views are animated in. The binding gets a FeatureViewModel scoped to this
 * fragment, and it uses the view lifecycle so that bound data follows the view rather than the
 * fragment.
 */
package co.peldator.android.ui.update

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.player.ViewAnimations
import app.player.installInsetsListener
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgScannerUpdateBinding
import feature.FeatureViewModel
import co.peldator.android.ui.utils.viewBinding

class IdtgUpdateFragment : BaseFragment(R.layout.fragment_idtg_scanner_update) {
    /**
     * This must be assigned before updateViewModel is first read, because the viewModels delegate
     * is lazy and reads the factory on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val bind by viewBinding(FragmentIdtgScannerUpdateBinding::bind)
    val updateViewModel: FeatureViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.installInsetsListener()

        view.doOnLayout {
            ViewAnimations.animateViewsIn(bind.run {
                        arrayOf<View>(
                                appCompatTextView32,
                                appCompatTextView30,
                                appCompatTextView29,
                                appCompatTextView31,
                                btnTop,
                                btnNotNow)
                    }
            )
        }

        bind.vm = updateViewModel
        // The binding needs the view's lifecycle owner to observe any LiveData that its layout
        // expressions read. Using the view owner stops that observation when the view is
        // destroyed.
        bind.lifecycleOwner = viewLifecycleOwner

        // Keeps the event source active while the view is shown
        updateViewModel.event.observe(viewLifecycleOwner) { }

        val navController = findNavController()
        bind.btnTop.setOnClickListener { navController.popBackStack() }
        bind.btnNotNow.setOnClickListener { navController.popBackStack() }
    }

}
