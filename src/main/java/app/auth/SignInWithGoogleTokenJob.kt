/*
 * Signs in with a token through refreshLicense and publishes the outcome on the shared view model.
 * The auth state goes to LOADING first and stays there across both the backend call and the forced
 * profile fetch. It then becomes SUCCESS or ERROR, and loginResult is posted last.
 */
package app.auth

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import app.repository.LoginResult
import co.peldator.android.ui.auth.LoginUiState

class SignInWithGoogleTokenJob(private val viewModel: LoginSignUpViewModel, private val token: String) {
  suspend operator fun invoke() {
    // Show loading
    viewModel.authState.set(LoginUiState.LOADING)

    // Then sign in to backend.
    val result = viewModel.authRepository.refreshLicense(token)
    // Refresh user profile
    val profile = viewModel.userProfileRepository.fetchStatus(true)
    profile?.let {
      viewModel.errorMessage.set(it.nameSurname)
      viewModel.emailField.set(it.email)
    }
    viewModel.authState.set(
      when (result) {
        // DEVICE_LIMIT_EXCEEDED is mapped to SUCCESS, not ERROR.
        LoginResult.OK,
        LoginResult.CREATED_NEW_USER,
        LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL,
        LoginResult.DEVICE_LIMIT_EXCEEDED,
          ->
          LoginUiState.SUCCESS

        LoginResult.INVALID_EMAIL_OR_PASSWORD,
        LoginResult.PASSWORD_EXPIRED,
        LoginResult.SERVER_ERROR,
          ->
          LoginUiState.ERROR.also {
            // Only the failure branch logs an analytics event, and it is tagged with the Google
            // provider.
            AnalyticsTracker.trackEvent(
              AnalyticsEvents.thirdPartySignInFailed,
              bundleOf("Provider" to "Google")
            )
          }
      }
    )

    viewModel.loginResult.postValue(result)
  }
}
