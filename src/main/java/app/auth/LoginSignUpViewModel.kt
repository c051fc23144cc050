/*
 * Holds the form state for the auth screens. Observable fields carry the email, password, consent
 * flags and UI state. One-shot events deliver the login, sign-up and input-error outcomes. signIn
 * checks the form, then runs the license call and the profile fetch in the view model scope and
 * maps the result to success or error. Extension functions in this package reuse these fields and
 * repositories for the other sign-in flows.
 */
package app.auth

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.AttributionManager
import app.player.ObservableString
import app.player.SingleLiveEvent
import app.repository.AntivirusDao
import app.repository.AuthRepo
import app.repository.LoginResult
import app.repository.SettingsRepo
import app.repository.SignUpResult
import android.app.Application as App
import co.peldator.android.common.RatingPrompt
import co.peldator.android.ui.auth.EmailCheckResult
import co.peldator.android.ui.auth.LoginUiState
import kotlinx.coroutines.launch

open class LoginSignUpViewModel(
    app: App,
    val authRepository: AuthRepo,
    val userProfileRepository: SettingsRepo,
    val apsFlyerAttributionManager: AttributionManager,
    val idtgRepository: AntivirusDao,
) : AndroidViewModel(app) {

    val emailField = ObservableString()
    val passwordField = ObservableField<String>()

    val isLoading = ObservableBoolean(false)
    val errorMessage = ObservableField<String>()

    val authState = ObservableField(LoginUiState.NONE)
    val loginResult = SingleLiveEvent<LoginResult>()
    val signUpResult = SingleLiveEvent<SignUpResult>()
    val inputError = SingleLiveEvent<Boolean>()

    val hasNoConsent = ObservableBoolean(false)
    /**
     * Starts true, and while it is true, changeNameConsents looks up the email scan before it
     * reports success.
     */
    val isConsentSet = ObservableBoolean(true)

    val signInUrl = SingleLiveEvent<String>()

    val signInError = SingleLiveEvent<String>()

    val signUpSuccess = SingleLiveEvent<Boolean>()

    fun clearInputs() {
        emailField.set("")
        passwordField.set("")
        errorMessage.set("")
        hasNoConsent.set(false)

        resetAuthState()
    }

    /**
     * Null counts as length 0, so it fails. "Abc12" (5 characters) fails and "Abc123" (6
     * characters) passes.
     */
    fun isLengthValid(string: String?): Boolean {
        return (string?.length ?: 0) >= 6
    }

    fun hasLowercase(string: String?): Boolean {
        // matches needs the whole string to match, which is why the pattern has .* on both sides.
        // Null gives false.
        return string?.matches(Regex(".*[a-z].*")) ?: false
    }

    fun hasDigit(string: String?): Boolean {
        return string?.matches(Regex(".*\\d.*")) ?: false
    }

    fun hasUppercase(string: String?): Boolean {
        return string?.matches(Regex(".*[A-Z].*")) ?: false
    }

    /**
     * All four checks must hold, so "Passw0rd" passes and "password1" fails because it has no
     * uppercase letter.
     */
    fun isPasswordValid(string: String?): Boolean {
        return hasLowercase(string) && hasDigit(string) && hasUppercase(string) && isLengthValid(
            string
        )
    }

    fun isPasswordEntered(): Boolean {
        val password = passwordField.get()
        return !password.isNullOrEmpty()
    }

    fun getEmailValidationState(): EmailCheckResult {
        return when {
            // Blank is tested first, so an empty field reports EMPTY rather than INCORRECT_EMAIL.
            emailField.isBlank() -> EmailCheckResult.EMPTY
            !emailField.isValidEmail() -> EmailCheckResult.INCORRECT_EMAIL
            else -> EmailCheckResult.OK
        }
    }

    fun signIn() {
        // An invalid form only fires inputError and sends no request.
        val isFormValid = isPasswordEntered() && getEmailValidationState() == EmailCheckResult.OK

        if (!isFormValid) {
            inputError.value = true
            return
        } else {
            viewModelScope.launch {
                authState.set(LoginUiState.LOADING)

                val result = authRepository.activateLicense(
                    emailField.getTrimmedValue() ?: "",
                    passwordField.get() ?: ""
                )

                // The profile is fetched whatever the login result. errorMessage gets its
                // nameSurname, or null when no profile comes back.
                val userProfile = userProfileRepository.fetchStatus()
                errorMessage.set(userProfile?.nameSurname)

                // The !! throws if the repository returns null. Because the when is an expression,
                // it must cover every LoginResult.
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
                // The state is set before the result event, so observers of loginResult already
                // see the final state.
                loginResult.value = result
            }
        }
    }

    fun resetAuthState() {
        authState.set(LoginUiState.NONE)
    }

    /**
     * Any attribution other than RatingPrompt.NO, null included, maps to true.
     */
    val consentsAccepted: LiveData<Boolean> =
        apsFlyerAttributionManager.getAttribution().map { consent ->
            (consent != RatingPrompt.NO)
        }

    /**
     * Read when the onboarding's sign-up button is tapped: true when an attributed install brought
     * a token to sign in with.
     */
    val finishEvent: LiveData<Boolean>
        get() = MutableLiveData(apsFlyerAttributionManager.getToken().isNotEmpty())
}
