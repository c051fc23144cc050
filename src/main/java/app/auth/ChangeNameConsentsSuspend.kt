/*
 * Runs a sign-up step as an extension on the view model: it sends the name to the profile
 * repository, with hasNoConsent as the debug flag, and then reports sign-up success. When
 * isConsentSet holds and an email exists, it first reports whether that email's scan found
 * breaches.
 */
package app.auth

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import app.repository.SaveResult
import co.peldator.android.ui.auth.LoginUiState

suspend fun LoginSignUpViewModel.changeNameConsents(
    nameSurname: String?,
    isSkipLoad: Boolean,
) {
    authState.set(LoginUiState.LOADING)

    userProfileRepository.verifyCode(
        code = nameSurname ?: "",
        debug = hasNoConsent.get()
    )

    // Skipping returns before the scan lookup, so no analytics event is sent.
    if (isSkipLoad) {
        signUpSuccess.value = true
        authState.set(LoginUiState.SUCCESS)
        return
    }

    if (isConsentSet.get()) {
        val email = emailField.get()
        if (email != null) {
            val idTheftGuardScan = idtgRepository.findScanById(email)

            if (idTheftGuardScan.status == SaveResult.OK) {
                val scanResult = idTheftGuardScan.data
                if (scanResult != null) {
                    // A count of 0 reports BreachesNotFound, and any other count, such as 3,
                    // reports BreachesFound.
                    val screenInfo = if (scanResult.count == 0) {
                        "BreachesNotFound"
                    } else {
                        "BreachesFound"
                    }
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvents.createAccountEmailScanned,
                        bundleOf("Result" to screenInfo)
                    )
                }
            }

        }
    }

    signUpSuccess.value = true
    authState.set(LoginUiState.SUCCESS)
}
