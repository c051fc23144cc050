/*
 * Shows a web login page for adding an account, with a preload overlay bound to the account and
 * scan view models. When the base fragment's loginFinishedEvent fires, it sets the scan state to
 * SCANNING and clears linkingWeb. It then waits up to 15 seconds for valid userCredentials. On
 * timeout it shows a toast and navigates back. A non-null authState also switches to SCANNING, but
 * only once per view.
 */
package co.peldator.android.ui.dashboard.inst.scanning

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.Analytics
import analytics.AnalyticsEvent
import animation.ProgressActionListener
import co.peldator.android.R
import co.peldator.android.databinding.FragmentInstagramAddAccountBinding
import co.peldator.android.ui.dashboard.idtg.IdtgViewModel
import co.peldator.android.ui.dashboard.inst.EventScreenSource
import com.airbnb.lottie.LottieDrawable
import co.peldator.android.ui.utils.viewBinding
import app.player.BaseInjectFragment as BaseFragment
import insta.InstaViewModel
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InstAddAccountFragment : BaseFragment(
    R.layout.fragment_instagram_add_account,
    EventScreenSource.GET_SETTINGS,
) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val bind by viewBinding(FragmentInstagramAddAccountBinding::bind)

    /**
     * accountViewModel and idtgViewModel are shared with the activity, while scanViewModel belongs
     * to this fragment and starts fresh with each new fragment instance.
     */
    val accountViewModel: InstaViewModel by viewModels({ requireActivity() }, { viewModelFactory })
    private val idtgViewModel: IdtgViewModel by viewModels({ requireActivity() }, { viewModelFactory })
    val scanViewModel: ScanViewModel by viewModels { viewModelFactory }

    /**
     * bind is only usable while the fragment's view exists, so the base class should read this
     * only during that time.
     */
    override val webView: WebView
        get() = bind.webView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding variables and linkingWeb are set before super.onViewCreated runs, so the
        // base class's setup already sees them in place.
        bind.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = accountViewModel
            scanViewModel = this@InstAddAccountFragment.scanViewModel
        }
        accountViewModel.linkingWeb.setValue(true)

        super.onViewCreated(view, savedInstanceState)

        Analytics.track(AnalyticsEvent.instAddAccountScreen)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        // Each emission runs the whole block again.
        webViewEvents.loginFinishedEvent
            .onEach {
                scanViewModel.setState(ScanViewModel.State.SCANNING)

                accountViewModel.linkingWeb.setValue(false)
                try {
                    // Wait up to 15 seconds for the account data to arrive
                    withTimeout(15_000) {
                        // first() suspends until an emission passes isValid. The value is
                        // discarded, so this only waits. On success the screen simply stays in
                        // SCANNING.
                        accountViewModel.userCredentials
                            .filter { it.isValid() }
                            .first()
                    }
                } catch (e: TimeoutCancellationException) {
                    Toast.makeText(requireContext(), "Internet connection error", Toast.LENGTH_LONG)
                        .show()
                    findNavController().navigateUp()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Local to this call, so each new view reacts to its first non-null authState. LiveData
        // delivers the current value to a new observer, so a state that already exists triggers
        // SCANNING at once.
        var isHandled = false
        accountViewModel.authState.observe(
            viewLifecycleOwner,
            Observer { state ->
                if (state != null && !isHandled) {
                    isHandled = true
                    scanViewModel.setState(ScanViewModel.State.SCANNING)
                }
            }
        )

        bind.preload.animatedView.run {
            speed = 1.5f
            // Once 20% is reached, keep looping between 20% and 95%
            addAnimatorUpdateListener(ProgressActionListener().apply {
                // The part before 0.2 plays once as an intro. From then on the 0.2–0.95 range
                // plays forward and backward at 1.5x speed with no end.
                addAction(0.2f) {
                    setMinAndMaxProgress(0.2f, 0.95f)
                    repeatCount = LottieDrawable.INFINITE
                    repeatMode = LottieDrawable.REVERSE
                }
            })
        }

        bind.preload.apply {
            // Back goes through the view model's backHandler instead of navigating directly.
            btnBack.setOnClickListener { accountViewModel.backHandler.onBack() }
            // The cookie buttons run scripts stored as string resources inside the loaded page.
            // The callback is null, so any script result is ignored.
            btnInWebAcceptCookies.setOnClickListener { bind.webView.evaluateJavascript(
                resources.getString(R.string.accept_cookies_js),
                null
            ) }
            btnInWebDeclineCookies.setOnClickListener { bind.webView.evaluateJavascript(
                resources.getString(R.string.deny_cookies_js),
                null
            ) }
        }
    }
}
