/*
 * Callable as a plain () -> Unit: opens the main activity from the login fragment's host activity,
 * then logs the user-logged-in event through EventLogger together with fixed extra arguments.
 */
package app.auth.ui

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.callbacks.EventLogger

import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment

class FacebookLoginTrackingAction(private val fragment: LoginEmailPassFragment) : () -> Unit {
    override operator fun invoke() {
        MainActivity.launch(fragment.requireActivity(), true)
        val loginEvent = AnalyticsEvents.userLoggedIn
        EventLogger.logAll(AnalyticsTracker, loginEvent, null, false, 6, "af_login", null, loginEvent, null, "fb_mobile_login")
    }
}
