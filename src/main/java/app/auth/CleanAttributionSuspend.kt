/*
 * Clears the attribution manager's state through its reset call.
 */
package app.auth

suspend fun LoginSignUpViewModel.cleanApsFlyerAttribution() {
    apsFlyerAttributionManager.reset()
}
