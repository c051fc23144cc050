package login

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.repository.LoginResult
import co.peldator.android.R
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.auth.EmailCheckResult
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment
import co.peldator.android.ui.auth.login.v3.*

/**
 * The log-in screen's observers: kind 0 the consents (an attributed install signs in without
 * Apple or Google), kind 1 the log-in result, kind 2 the input check of a sign-in that sent
 * nothing.
 */
class EmailLoginObserver(private val fragment: LoginEmailPassFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val accepted = value == true
                fragment.bind.txtLoginWith.isGone = accepted
                fragment.bind.btnSignWithApple.isGone = accepted
                fragment.bind.btnSignWithGoogle.isGone = accepted
            }
            1 -> when (value as LoginResult? ?: return) {
                // A device over the limit signs in too; MainActivity's licence gate takes it on.
                LoginResult.OK, LoginResult.DEVICE_LIMIT_EXCEEDED -> {
                    AnalyticsTracker.trackEvent(AnalyticsEvents.userLoggedIn)
                    AnalyticsTracker.trackAppsFlyerEvent("af_login", null)
                    MainActivity.launch(fragment.requireActivity(), true)
                }
                LoginResult.CREATED_NEW_USER, LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL -> {
                    AnalyticsTracker.trackEvent(AnalyticsEvents.userSignedUp)
                    fragment.findNavController().navigate(
                        R.id.signUpNameFragment,
                        bundleOf("maskedEmail" to (value == LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL)),
                    )
                }
                LoginResult.SERVER_ERROR -> emailError(R.string.network_error_general)
                LoginResult.INVALID_EMAIL_OR_PASSWORD -> emailError(R.string.account_api_error_emailOrPasswordWrong)
                LoginResult.PASSWORD_EXPIRED -> {
                    fragment.showPasswordError(R.string.account_api_error_passwordExpired)
                    tellError(R.string.account_api_error_passwordExpired)
                }
            }
            else -> if (value == true) {
                // The e-mail and the password are checked apart, so both tips can show at once.
                when (fragment.viewModel.getEmailValidationState()) {
                    EmailCheckResult.EMPTY -> emailError(R.string.login_screen_error_email_is_empty)
                    EmailCheckResult.INCORRECT_EMAIL -> emailError(R.string.login_screen_error_email_not_valid)
                    EmailCheckResult.OK -> Unit
                }
                if (!fragment.viewModel.isPasswordEntered()) {
                    fragment.showPasswordError(R.string.login_screen_error_password_is_empty)
                    tellError(R.string.login_screen_error_password_is_empty)
                }
            }
        }
    }

    private fun emailError(textResId: Int) {
        fragment.showEmailError(textResId)
        tellError(textResId)
    }

    private fun tellError(textResId: Int) {
        AnalyticsTracker.trackEvent(AnalyticsEvents.userLoggedInError, bundleOf("Error" to fragment.getString(textResId)))
    }
}
