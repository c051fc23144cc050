/*
 * Shows the first spyware-scan prompt: a title, body text, and confirm and cancel buttons that
 * slide in once the view has a layout. Both buttons use InitialScanClickHandler with this
 * fragment, told apart only by the integer passed alongside. The settings observer is bound to
 * viewLifecycleOwner, so it stops when the view is destroyed. A back press replaces the whole
 * navigation graph's stack with the main pager.
 */
package co.peldator.android.ui.dashboard.device.spyware.scan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.ViewAnimations
import app.player.addBackPressedCallback
import app.player.installInsetsListener
import app.player.isNotCurrentDestination
import app.repository.SettingsRepo
import app.core.TaggedObserver
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSpywareInitialScanBinding
import javax.inject.Inject
import spyware.scan.DetailViewModel
import spyware.scan.InitialScanClickHandler
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class SpywareInitialScanFragment : BaseFragment(R.layout.fragment_spyware_initial_scan) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var userProfileRepo: SettingsRepo

    val bind: FragmentSpywareInitialScanBinding by viewBindingDelegate(FragmentSpywareInitialScanBinding::bind)

    private val viewModel by activityViewModels<DetailViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Confirm and cancel share one handler class; the second argument, 0 here and 1 for
        // cancel, is what separates them.
        bind.confirmButton.setOnClickListener(
            InitialScanClickHandler(this, 0)
        )
        bind.cancelButton.setOnClickListener(
            InitialScanClickHandler(this, 1)
        )

        // The user's name goes into the title while the view lives.
        userProfileRepo.observeStatus().observe(viewLifecycleOwner, TaggedObserver(this))

        // Animations are kicked off when the view is laid out
        if (view.isLaidOut && !view.isLayoutRequested) {
            // A view already laid out with no pending layout will not fire another layout change,
            // so it is animated at once instead of waiting for a listener.
            ViewAnimations.animateViewsIn(arrayOf(
                bind.titleText,
                bind.bodyText,
                bind.confirmButton,
                bind.cancelButton
            ))
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout passes do not replay the
                    // entrance animation; it runs once.
                    v.removeOnLayoutChangeListener(this)

                    ViewAnimations.animateViewsIn(arrayOf(
                        bind.titleText,
                        bind.bodyText,
                        bind.confirmButton,
                        bind.cancelButton
                    ))
                }
            })
        }

        installInsetsListener(view)

        addBackPressedCallback(this) {

            with(NavHostFragment.findNavController(this@SpywareInitialScanFragment)) {

                // Does nothing if the main pager is already showing, which avoids stacking a
                // second copy.
                if (isNotCurrentDestination(R.id.mainScreenPager)) {
                    // Inclusive popUpTo on nav_main clears the graph root as well, leaving
                    // mainScreenPager as the only entry. It fades in while this screen leaves
                    // without animation.
                    navigate(
                        R.id.mainScreenPager,
                        null,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.nav_main, true)
                            .setEnterAnim(R.anim.fade_in_short)
                            .setExitAnim(R.anim.no_anim)
                            .build()
                    )
                }
            }
        }

        // Logged each time the view is created, not once per fragment instance.
        AnalyticsTracker.trackEvent(AnalyticsEvents.spywareDetectorCheckNowShown)
    }
}
