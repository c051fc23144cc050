/*
 * Click callback that moves from the onboarding end screen to name sign-up and does nothing on any
 * other destination. Unlike the other onboarding callbacks, it logs no analytics.
 */
package app.onboarding

import androidx.navigation.NavController
import app.player.isCurrentDestination
import co.peldator.android.R

class NavigateToSignUpName(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        if (controller.isCurrentDestination(R.id.onboardingEndFragment)) {
            controller.navigate(
                R.id.action_onboardingEndFragment_to_signUpNameFragment,
                null,
                null,
            )
        }
    }
}
