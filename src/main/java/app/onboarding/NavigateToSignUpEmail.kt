/*
 * Click callback that moves to the email sign-up screen and logs an analytics event only after
 * navigating. The guard checks whether the current destination has this action, not which
 * destination it is.
 */
package app.onboarding

import androidx.navigation.NavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import co.peldator.android.R

class NavigateToSignUpEmail(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        // This checks that the current destination offers the action before navigating.
        if (controller.currentDestination
                ?.getAction(R.id.action_onboardingEndFragment_to_signUpEmailPasswordFragment) == null
        ) return
        controller.navigate(
            R.id.action_onboardingEndFragment_to_signUpEmailPasswordFragment,
            null,
            null,
        )
        AnalyticsTracker.trackEvent(AnalyticsEvents.continueWithEmailClicked)
    }
}
