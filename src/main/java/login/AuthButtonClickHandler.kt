package login

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.ui.NavigateToSignUpListener
import co.peldator.android.R
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment
import io.reactivex.functions.Consumer

/**
 * The log-in screen's other ways in; kind 0 is Apple, 1 Google, 2 sign up (after the screen has
 * faded out), as the sign-up screen's SignUpEmailPasswordConsumer does them.
 */
class AuthButtonClickHandler(private val fragment: LoginEmailPassFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(clicked: Any) {
        when (kind) {
            0 -> {
                fragment.findNavController().navigate(R.id.loginWithAppleFragment)
                AnalyticsTracker.trackEvent(AnalyticsEvents.continueWithAppleClicked, bundleOf("From" to "WelcomeBack"))
            }
            1 -> {
                fragment.startGoogleSignIn()
                AnalyticsTracker.trackEvent(AnalyticsEvents.continueWithGoogleClicked, bundleOf("From" to "WelcomeBack"))
            }
            else -> fragment.createFadeAnimation().apply {
                addListener(NavigateToSignUpListener(fragment))
                start()
            }
        }
    }
}
