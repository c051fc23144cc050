/*
 * Click callback that acts only while the onboarding end screen is the current destination. It
 * then moves to email-password login and logs two analytics events. Because of this guard, a
 * second call after navigation does nothing.
 */
package app.onboarding

import androidx.navigation.NavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.isCurrentDestination
import co.peldator.android.R

class NavigateFromOnboardingEnd(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        if (controller.isCurrentDestination(R.id.onboardingEndFragment)) {
            controller.navigate(
                R.id.action_onboardingEnd_to_logInWithEmailPassword,
                null,
                null,
            )
            // Both events are logged for a single click, after navigate has returned.
            AnalyticsTracker.apply {
                trackEvent(AnalyticsEvents.welcomeLoginClicked)
                trackEvent(AnalyticsEvents.createAccountAlreadyHaveAccountClicked)
            }
        }
    }
}
