package app.onboarding

import androidx.navigation.NavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import co.peldator.android.R

class NavigateToSignUpEmail(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        // Unlike the other onboarding-end handlers, this does not check the current destination
        // before navigating.
        controller.navigate(
            R.id.action_onboardingEndFragment_to_signUpEmailPasswordFragment,
            null,
            null,
        )
        AnalyticsTracker.trackEvent(AnalyticsEvents.continueWithEmailClicked)
    }
}
