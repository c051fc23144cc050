package app.auth.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.showSnackbar
import co.peldator.android.R
import co.peldator.android.ui.auth.login.v3.LoginWithAppleFragment
import kotlinx.coroutines.CoroutineScope

/**
 * A failed Apple sign-in result: leaves the Apple screen with the general error, as the web
 * client does for the auth-error page.
 */
class AppleLoginErrorJob(private val fragment: LoginWithAppleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.findNavController().popBackStack()
        showSnackbar(fragment.bind.root, fragment.getString(R.string.general_error_title))
        AnalyticsTracker.trackEvent(AnalyticsEvents.thirdPartySignInFailed, bundleOf("Provider" to "Apple"))
    }
}
