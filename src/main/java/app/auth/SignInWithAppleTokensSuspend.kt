/*
 * Signs in by linking the device with the token and code, then loads the profile to fill the name
 * and email fields. It maps the result to success or error before publishing it on loginResult.
 */
package app.auth

import app.repository.LoginResult
import co.peldator.android.ui.auth.LoginUiState

suspend fun LoginSignUpViewModel.signInWithAppleTokens(
    idToken: String,
    code: String,
    isDismiss: Boolean,
    shouldMarkPrivate: Boolean,
) {
    authState.set(LoginUiState.LOADING)

    val result = authRepository.linkDevice(idToken, code, isDismiss, shouldMarkPrivate)
    val userProfile = userProfileRepository.fetchStatus()

    // When no profile comes back, both fields keep their earlier values.
    if (userProfile != null) {
        errorMessage.set(userProfile.nameSurname)
        emailField.set(userProfile.email)
    }

    val newState = when (result!!) {
        LoginResult.OK,
        LoginResult.DEVICE_LIMIT_EXCEEDED,
        LoginResult.CREATED_NEW_USER,
        LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL -> {
            LoginUiState.SUCCESS
        }
        LoginResult.SERVER_ERROR,
        LoginResult.INVALID_EMAIL_OR_PASSWORD,
        LoginResult.PASSWORD_EXPIRED -> {
            LoginUiState.ERROR
        }
    }

    authState.set(newState)
    loginResult.value = result
}
