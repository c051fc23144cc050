/*
 * Signs in with a token through login, refreshes the profile with a forced fetch, and moves the
 * auth state from LOADING to SUCCESS or ERROR before posting loginResult.
 */
package app.auth

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import app.repository.LoginResult
import co.peldator.android.ui.auth.LoginUiState

class SignInWithTokenJob(private val viewModel: LoginSignUpViewModel, private val token: String) {
  suspend operator fun invoke() {
    // Show loading
    viewModel.authState.set(LoginUiState.LOADING)

    // Then sign in to backend.
    val result = viewModel.authRepository.login(token)
    // Refresh user profile
    val profile = viewModel.userProfileRepository.fetchStatus(true)
    // When fetchStatus returns null, the name and email fields keep their previous values.
    profile?.let {
      viewModel.errorMessage.set(it.nameSurname)
      viewModel.emailField.set(it.email)
    }
    viewModel.authState.set(
      when (result) {
        LoginResult.OK, LoginResult.CREATED_NEW_USER, LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL,
        LoginResult.DEVICE_LIMIT_EXCEEDED -> LoginUiState.SUCCESS
        LoginResult.INVALID_EMAIL_OR_PASSWORD,
        LoginResult.PASSWORD_EXPIRED,
        LoginResult.SERVER_ERROR,
          ->
          LoginUiState.ERROR
      }
    )

    // Only OK counts as a successful autologin. CREATED_NEW_USER therefore shows SUCCESS in the UI
    // but is logged as failed, with its name in Error.
    if (result == LoginResult.OK) {
      AnalyticsTracker.trackEvent(AnalyticsEvents.autologinSuccessful)
    } else {
      AnalyticsTracker.trackEvent(AnalyticsEvents.autologinFailed, bundleOf("Error" to "$result"))
    }

    viewModel.loginResult.postValue(result)
  }

}
