/*
 * Emits the repository's URL as a sign-in event, or an error event when it is null.
 */
package app.auth

suspend fun LoginSignUpViewModel.getSignInWithAppleUrl() {
    val url = authRepository.getUserEmail()
    if (url == null) {
        signInError.value = "error"
    } else {
        signInUrl.value = url
    }
}
