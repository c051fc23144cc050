/*
 * Web view screen for adding an account. It binds two activity-shared view models and a
 * fragment-scoped scan model. Each emission of webLoadState switches the scan model to SCANNING
 * and waits up to 15 seconds for a UI state with a profile. On timeout it shows a toast and
 * navigates up. A ResultObserver watches instUiData, and the header Lottie animation is driven
 * through a ProgressTaskRunner attached as its update listener.
 */
package co.peldator.android.ui.dashboard.identity.inst.scanning

import app.identity.inst.InstAddAccountClickListener
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.ProgressTaskRunner
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.peldator.android.R
import co.peldator.android.databinding.FragmentInstagramAddAccountBinding
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import co.peldator.android.ui.dashboard.identity.inst.InstFlowState
import com.airbnb.lottie.LottieDrawable
import app.inst.InstViewModel
import app.inst.InstagramWebViewFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import app.callbacks.ResultObserver
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class InstAddAccountFragment : InstagramWebViewFragment(
    R.layout.fragment_instagram_add_account,
    flowType = InstFlowState.GET_SETTINGS,
) {

    /**
     * Supplies the base class with the web view from the binding, so it is only valid while the
     * view exists.
     */
    override fun getWebView(): WebView {
        return bind.webView
    }

    /**
     * Must be set before any of the lazy view models below is first read, because each lazy uses
     * it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val bindingDelegate = viewBindingDelegate(FragmentInstagramAddAccountBinding::bind)

    val bind: FragmentInstagramAddAccountBinding by bindingDelegate

    /**
     * Activity scope lets this instance outlive the fragment and be shared with other screens of
     * the same activity.
     */
    val accountViewModelLazy = activityViewModels<InstViewModel> { viewModelFactory }
    val accountViewModel: InstViewModel get() = accountViewModelLazy.value

    val idtgViewModelLazy = activityViewModels<IdtgViewModel> { viewModelFactory }

    /**
     * Fragment scope means the scan state is discarded when this fragment is destroyed.
     */
    val scanViewModelLazy = viewModels<InstaScanningVm> { viewModelFactory }
    val scanViewModel: InstaScanningVm get() = scanViewModelLazy.value

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        bind.lifecycleOwner = viewLifecycleOwner
        bind.model = accountViewModel
        bind.scanState = scanViewModel

        // Loading is raised before the base setup and cleared on the first webLoadState emission.
        accountViewModel.loading.set(true)

        super.onViewCreated(view, savedViewState)
        AnalyticsTracker.trackEvent(AnalyticsEvents.addAccountWebViewShown)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        webLoadState.onEach {
            scanViewModel.setState(InstaScanningVm.ScanState.SCANNING)
            accountViewModel.loading.set(false)

            try {
                // The wait suspends this collector, so a later webLoadState emission is handled
                // only after a profile arrives or the 15000 ms (15 s) timeout expires.
                withTimeout(15000) {
                    accountViewModel.uiStateFlow.filter {
                        it.hasProfile()
                    }.first()
                }
            } catch (e: TimeoutCancellationException) {
                Toast.makeText(requireContext(), "Internet connection error", Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The mutable box is handed to the observer so its flag survives across separate
        // callbacks.
        val hasNavigatedToLoadingState = Ref.BooleanRef()
        accountViewModel.instUiData.observe(
            viewLifecycleOwner,
            ResultObserver(hasNavigatedToLoadingState, this)
        )

        bind.header.progressLottie.let { animationView ->
            animationView.speed = 1.5f
            val taskExecutionRunner = ProgressTaskRunner()
            // The task registered at 0.2f narrows playback to 0.2 to 0.95 and loops it back and
            // forth indefinitely.
            taskExecutionRunner.addTask(0.2f) {
                animationView.setMinAndMaxProgress(0.2f, 0.95f)
                animationView.repeatCount = ValueAnimator.INFINITE
                animationView.repeatMode = LottieDrawable.REVERSE
            }
            // The runner receives every animator update, which is how its registered task gets
            // triggered.
            animationView.addAnimatorUpdateListener(taskExecutionRunner)
        }

        bind.header.apply {
            // All three header controls share one listener class, and the integer (0, 1 or 2)
            // tells the listener which control was clicked.
            successButton.setOnClickListener(InstAddAccountClickListener(this@InstAddAccountFragment, 0))
            failLabel.setOnClickListener(InstAddAccountClickListener(this@InstAddAccountFragment, 1))
            failButton.setOnClickListener(InstAddAccountClickListener(this@InstAddAccountFragment, 2))
        }
    }

}
