package app.auth

import app.repository.SignUpResult
import co.peldator.android.ui.auth.LoginUiState

internal class SignUpJob(private val viewModel: LoginSignUpViewModel) {
  suspend operator fun invoke() {
    // Show loading
    viewModel.authState.set(LoginUiState.LOADING)

    // The name is the part of the email before "@", truncated to 19 characters.
    val nameField = viewModel.emailField.getTrimmedValue()
    val defaultName = nameField?.split("@")?.firstOrNull() ?: "testName"
    val defaultTruncatedName = defaultName.take(19)

    // Then register with the backend.
    val result = viewModel.authRepository.registerUser(
      viewModel.emailField.getTrimmedValue() ?: " ",
      viewModel.passwordField.get() ?: "",
      defaultTruncatedName,
      viewModel.hasNoConsent.get(),
    )

    // Any result other than OK shows ERROR.
    viewModel.authState.set(if (result == SignUpResult.OK) LoginUiState.SUCCESS else LoginUiState.ERROR)
    viewModel.signUpResult.postValue(result)
  }
}
