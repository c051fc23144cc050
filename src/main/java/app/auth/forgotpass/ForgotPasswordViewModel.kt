/*
 * Runs the forgot-password flow on top of the shared login/sign-up view model: it sends a code,
 * counts down before a resend is allowed, and verifies the code the user types. sendCode drives
 * the shared state in codeState and resendSeconds, and buttonText and countdownText are derived
 * from that state through the two mapper classes. Each suspend call sets authState to LOADING
 * before its repository call and back to NONE after it. sendCode sets LiveData.value directly, so
 * it has to be called on the main thread.
 */
package app.auth.forgotpass

import androidx.arch.core.util.Function
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.LoginSignUpViewModel
import app.breach.model.UserProfile
import app.common.AttributionManager
import app.repository.AntivirusDao
import app.repository.AuthRepo
import app.repository.SettingsRepo
import app.repository.VerifyResult
import android.app.Application as App
import co.peldator.android.R
import co.peldator.android.ui.auth.LoginUiState
import co.peldator.android.ui.auth.login.ResendCodeState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    application: App,
    authRepo: AuthRepo,
    userProfileRepo: SettingsRepo,
    apsFlyerAttributionManager: AttributionManager,
    idtgRepo: AntivirusDao
) :
    LoginSignUpViewModel(
        application,
        authRepo,
        userProfileRepo,
        apsFlyerAttributionManager,
        idtgRepo
    ) {

    /**
     * Returns an empty string for null, loading and counting states, so the button has no label
     * while a send is in flight or the countdown runs.
     */
    class ResendButtonLabelMapper(private val app: App) : Function<ResendCodeState?, String> {
        override fun apply(state: ResendCodeState?): String {
            return when (state) {
                null, ResendCodeState.LOADING, ResendCodeState.CODE_SENT_COUNTING_SECONDS -> {
                    ""
                }
                ResendCodeState.CAN_RESEND_CODE ->
                    (app.getString(R.string.idtg_emailVerification_resendCode_button_title))
                ResendCodeState.CONTACT_SUPPORT ->
                    (app.getString(R.string.idtg_emailVerification_resendCode_button_support_title))
                ResendCodeState.CODE_ALREADY_SENT_ERROR ->
                    (app.getString(R.string.idtg_emailVerification_gethelpwithcode_button_title))
            }
        }
    }

    /**
     * During the countdown the pair's second element is formatted into the string; for example,
     * (CODE_SENT_COUNTING_SECONDS, 12) gives the "resend in" text with 12.
     */
    class CountdownLabelMapper(private val app: App) : Function<Pair<ResendCodeState, Int>, String> {
        override fun apply(input: Pair<ResendCodeState, Int>): String {
            return when (input.first) {
                ResendCodeState.LOADING -> {
                    ""
                }
                ResendCodeState.CODE_SENT_COUNTING_SECONDS -> {
                    (app.getString(
                        R.string.idtg_emailVerification_code_textfield_didnt_get_resend_in_sec,
                        input.second
                    ))
                }
                ResendCodeState.CAN_RESEND_CODE,
                ResendCodeState.CONTACT_SUPPORT,
                ResendCodeState.CODE_ALREADY_SENT_ERROR -> {
                    (app.getString(R.string.idtg_emailVerification_code_textfield_didnt_get))
                }
            }
        }
    }

    /**
     * Only sendCode(true) raises this, and nothing here resets it; once it reaches 3, the
     * countdown ends in CONTACT_SUPPORT.
     */
    var attemptCount = 0

    val codeState = MutableLiveData<ResendCodeState>()
    val resendSeconds = MutableLiveData<Int>(0)

    /**
     * Emits nothing until codeState first gets a value.
     */
    val buttonText: LiveData<String> =
        codeState.map(ResendButtonLabelMapper(application)::apply)

    /**
     * Merges both sources into one pair so that a change to either one rebuilds the text; last
     * holds the other half and starts as (CODE_SENT_COUNTING_SECONDS, 15). postValue defers
     * delivery, so quick updates can collapse into the latest pair.
     */
    val countdownText: LiveData<String> =
        MediatorLiveData<Pair<ResendCodeState, Int>>().apply {
            var last: Pair<ResendCodeState, Int> = ResendCodeState.CODE_SENT_COUNTING_SECONDS to 15
            addSource(codeState) { state ->
                last = last.copy(first = state)
                postValue(last)
            }
            addSource(resendSeconds) { seconds ->
                last = last.copy(second = seconds)
                postValue(last)
            }
        }.map(CountdownLabelMapper(application)::apply)

    val codeInput = ObservableField<String>()

    /**
     * Falls back to a single space when the field is empty, and copies nameSurname of the fetched
     * profile into errorMessage, or null when no profile comes back.
     */
    suspend fun onSetPassword(): Boolean {
        authState.set(LoginUiState.LOADING)
        val result: Boolean = authRepository.isEmailVerified(passwordField.get() ?: " ")
        val userHasPassport: UserProfile? = userProfileRepository.fetchStatus(false)
        errorMessage.set(userHasPassport?.nameSurname)
        authState.set(LoginUiState.NONE)
        return result
    }

    suspend fun sendCode(isFromResend: Boolean): Boolean {
        if (isFromResend) {
            attemptCount++
            AnalyticsTracker.trackEvent(
                AnalyticsEvents.logInForgotPassEnterCodeResendClicked,
                bundleOf("Attempt" to attemptCount)
            )
        }
        // Setting LOADING before the repository call blanks both labels while the request runs.
        codeState.value = ResendCodeState.LOADING
        authState.set(LoginUiState.LOADING)
        val result: Boolean = authRepository.isEmailTaken(emailField.get() ?: " ")
        codeState.value = (ResendCodeState.CODE_SENT_COUNTING_SECONDS)
        // Counts down 15 seconds before the code may be requested again.
        viewModelScope.launch {
            // Posts 15 down to 1, one value per second, so this loop never shows 0; after about 15
            // seconds the state leaves counting.
            for (sec in 0..14) {
                resendSeconds.value = 15 - sec
                delay(1000)
            }
            // On the third resend, attemptCount becomes 3 and the state turns to CONTACT_SUPPORT
            // instead of CAN_RESEND_CODE.
            codeState.value =
                if (attemptCount >= 3) {
                    ResendCodeState.CONTACT_SUPPORT
                } else {
                    ResendCodeState.CAN_RESEND_CODE
                }
        }
        // Runs right after the countdown is launched, without waiting for it to finish.
        authState.set(LoginUiState.NONE)
        return result
    }

    suspend fun onAuthByCode(): VerifyResult {
        authState.set(LoginUiState.LOADING)
        // Sends a single space when no code was typed, and the VerifyResult is passed back to the
        // caller unchanged.
        val result: VerifyResult = authRepository.verifyCode(codeInput.get() ?: " ")
        authState.set(LoginUiState.NONE)
        return result
    }
}
