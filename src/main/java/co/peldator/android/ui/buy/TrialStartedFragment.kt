/*
 * Shows the trial-started screen and asks the shared LicenseVm to start a trial. If that fails
 * with a server error, the screen stays. If the trial was already started, it goes straight to the
 * main pager. After OK it waits for a non-null status from SettingsRepo before navigating. The
 * buttons, the back press and an animation that loops its second half complete the screen.
 */
package co.peldator.android.ui.buy

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentTrialStartedBinding
import app.player.ProgressTaskRunner
import app.player.addBackPressedCallback
import app.player.isNotCurrentDestination
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import license.LicenseVm
import app.repository.SettingsRepo
import app.repository.TrialStartResult as StartTrialResult

class TrialStartedFragment : BaseFragment(R.layout.fragment_trial_started) {

    private val bind: FragmentTrialStartedBinding by viewBindingDelegate(FragmentTrialStartedBinding::bind)

    /**
     * Must be assigned before viewModel is first read. The activity scope makes this LicenseVm the
     * one other fragments of the activity get.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var userRepository: SettingsRepo

    private val viewModel: LicenseVm by activityViewModels { viewModelFactory }

    /**
     * Set only by the trial result. It gates the status observer so that a status alone does not
     * navigate.
     */
    private var trialStarted = false

    private fun navigateToMain() {
        val navController = findNavController()
        // Skips navigation when the main pager is already the current destination, which avoids a
        // duplicate navigation.
        if (navController.isNotCurrentDestination(R.id.mainScreenPager)) {
            navController.navigate(R.id.mainScreenPager, null,
                    NavOptions.Builder()
                            .setEnterAnim(R.anim.fade_in_short)
                            .setExitAnim(R.anim.no_anim)
                            .setPopUpTo(R.id.nav_main, true)
                            .build())
        }
    }

    private fun observeViewModel() {
        viewModel.startTrial().observe(viewLifecycleOwner, Observer {
            when (it) {
                StartTrialResult.OK -> {
                    // OK does not navigate here. Navigation happens on the next non-null status
                    // the observer in onViewCreated receives.
                    trialStarted = true
                }
                StartTrialResult.SERVER_ERROR -> {
                    // On a server error the user stays on this screen.
                    trialStarted = false
                }
                StartTrialResult.CANT_START_TRIAL_ALREADY_STARTED -> {
                    // An already-started trial moves on without waiting for a status.
                    navigateToMain()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before observeViewModel, so it reads trialStarted at each status emission
        // after the result has set it.
        userRepository.observeStatus().observe(viewLifecycleOwner, Observer { profile ->
            if (profile != null && trialStarted) {
                navigateToMain()
            }
        })

        bind.firstButton.setOnClickListener {
            navigateToMain()
        }

        bind.secondButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // After the animation passes progress 0.5, it is limited to 0.5–1 and reverses forever:
        // 0→0.5 plays once, then 0.5→1→0.5 repeats.
        bind.animationView.addAnimatorUpdateListener(ProgressTaskRunner().apply {
            addTask(.5f) {
                bind.animationView.repeatMode = ValueAnimator.REVERSE
                bind.animationView.repeatCount = ValueAnimator.INFINITE
                bind.animationView.setMinAndMaxProgress(.5f, 1f)
            }
        })

        observeViewModel()

        // On back press, the close event is logged and then the screen navigates to the main
        // pager.
        addBackPressedCallback(this) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.trialStartScreenClosed)
            navigateToMain()
        }

        AnalyticsTracker.trackEvent(AnalyticsEvents.trialStartScreenShown)
    }

}
