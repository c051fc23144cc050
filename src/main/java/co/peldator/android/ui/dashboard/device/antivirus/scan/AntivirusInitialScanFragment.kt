/*
 * Offers the user a first virus scan before reaching the main screen. The primary button starts a
 * full scan on the activity-scoped AntivirusScanVM and moves to the scan process screen, while the
 * secondary button and the back press both leave for the main pager through navigateToMain.
 * Because the view model is scoped to the activity, the scan it runs is not tied to this
 * fragment's lifetime. On creation the fragment also sets up the looping Lottie animation,
 * subscribes to the settings status and animates the text and buttons in once layout is done.
 */
package co.peldator.android.ui.dashboard.device.antivirus.scan

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import com.airbnb.lottie.LottieDrawable
import co.peldator.android.databinding.FragmentAntivirusInitialScanBinding
import javax.inject.Inject
import app.core.TaggedObserver
import app.repository.SettingsRepo
import app.player.ProgressTaskRunner
import app.player.ViewAnimations
import app.player.addBackPressedCallback
import app.player.installInsetsListener
import app.player.isNotCurrentDestination
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class AntivirusInitialScanFragment :
    BaseFragment(R.layout.fragment_antivirus_initial_scan) {

    val bind by viewBindingDelegate(FragmentAntivirusInitialScanBinding::bind)

    val viewModel by activityViewModels<AntivirusScanVM> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userProfileRepo: SettingsRepo

    /**
     * Navigates only when isNotCurrentDestination returns true for the main pager. Popping up to
     * nav_main inclusive clears this flow from the back stack, so back from the main pager does
     * not return here.
     */
    fun navigateToMain() {
        val navController = findNavController()
        if (!navController.isNotCurrentDestination(R.id.mainScreenPager)) return

        navController.navigate(
            R.id.mainScreenPager,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.nav_main, true)
                .setEnterAnim(R.anim.fade_in_short)
                .setExitAnim(R.anim.no_anim)
                .build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scan is started before navigating, so it is already running on the shared view model
        // when the process screen opens.
        bind.primaryButton.setOnClickListener {
            viewModel.startScanAll()
            findNavController().navigate(R.id.action_initialScan_to_scanProcess)
            AnalyticsTracker.trackEvent(AnalyticsEvents.antivirusStartScanClicked)
        }
        bind.secondaryButton.setOnClickListener {
            navigateToMain()
            AnalyticsTracker.trackEvent(AnalyticsEvents.antivirusNotNowClicked)
        }

        with(bind.animationView) {
            val progressTaskRunner = ProgressTaskRunner()
            // once the intro has played, keep looping the middle segment
            progressTaskRunner.addTask(0.4f) {
                with(bind.animationView) {
                    setMinAndMaxProgress(0.45f, 0.9f)
                    repeatCount = LottieDrawable.INFINITE
                    repeatMode = LottieDrawable.RESTART
                }
            }
            // The runner gets every frame update from the animation and fires its task once
            // progress reaches 0.4.
            addAnimatorUpdateListener(progressTaskRunner)
        }

        // Observing with viewLifecycleOwner detaches the observer when this view is destroyed,
        // even if the fragment itself survives.
        userProfileRepo.observeStatus().observe(viewLifecycleOwner, TaggedObserver(this))

        // Waits for the first layout so the entrance animation works with measured view sizes and
        // positions.
        view.doOnLayout {
            ViewAnimations.animateViewsIn(
                arrayOf<View>(
                    bind.titleText,
                    bind.subtitleText,
                    bind.primaryButton,
                    bind.secondaryButton
                )
            )
        }

        installInsetsListener(view)

        AnalyticsTracker.trackEvent(AnalyticsEvents.antivirusCheckForVirusesShown)

        // Back leads to the main pager instead of popping to the previous destination.
        addBackPressedCallback(this) {
            navigateToMain()
        }
    }
}
