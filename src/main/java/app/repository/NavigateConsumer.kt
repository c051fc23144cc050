package app.repository

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.ui.GoogleSignInFragmentBase
import co.peldator.android.R
import io.reactivex.functions.Consumer

/**
 * The onboarding's third-party buttons: built on the nav controller it opens Apple sign-in, built
 * on the fragment it starts Google sign-in.
 */
class NavigateConsumer private constructor(
    private val navController: NavController?,
    private val fragment: GoogleSignInFragmentBase?,
) : Consumer<Any> {
    constructor(navController: NavController) : this(navController, null)
    constructor(fragment: GoogleSignInFragmentBase) : this(null, fragment)

    override fun accept(clicked: Any) {
        if (fragment != null) {
            fragment.startGoogleSignIn()
            AnalyticsTracker.trackEvent(AnalyticsEvents.continueWithGoogleClicked, bundleOf("From" to "Welcome"))
        } else {
            navController!!.navigate(R.id.loginWithAppleFragment)
            AnalyticsTracker.trackEvent(AnalyticsEvents.continueWithAppleClicked, bundleOf("From" to "Welcome"))
        }
    }
}
