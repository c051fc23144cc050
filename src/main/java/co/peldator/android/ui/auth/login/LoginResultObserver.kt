/*
 * Observes two Boolean LiveData streams of LoginViewModel, chosen by kind. Kind 0 (openTokenLogin)
 * navigates to loginWithTokenFragment and passes the token provider's current token as arguments.
 * Kind 1 (showValidationErrors) runs email and password validation again. For each failing field
 * it shows a balloon error and logs LOGIN_ERROR with the message text. A false value does nothing
 * in either kind.
 */
package co.peldator.android.ui.auth.login

import androidx.lifecycle.Observer
import app.core.android.analytics.Analytics
import app.analytics.AnalyticsEvents
import app.core.android.ui.auth.login.LoginWithTokenFragmentArgs
import co.peldator.android.R
import x.i.b.e
import x.n.a

class LoginResultObserver<T>(private val kind: Int, private val fragment: LoginStartFragment) : Observer<T> {

    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                // The cast assumes the stream carries Booleans; any other value type throws
                // ClassCastException here.
                if (value as Boolean) {
                    val controller = a.C(fragment)
                    // The token is read when navigation happens, not when the observer is created.
                    val token = fragment.loginVm.tokenProvider.getToken()
                    controller.navigate(
                        R.id.loginWithTokenFragment,
                        LoginWithTokenFragmentArgs.Builder(token).build().toBundle(),
                        null
                    )
                }
            }
            1 -> {
                if (value as Boolean) {
                    when (fragment.loginVm.validateEmail()) {
                        // A valid email shows no balloon, but the password check below still runs.
                        LoginControll.Error.NO_ERROR -> Unit
                        LoginControll.Error.NO_EMAIL -> {
                            LoginStartFragment.showEmailError(fragment, R.string.login_screen_error_email_is_empty)
                            Analytics.logEvent(
                                AnalyticsEvents.LOGIN_ERROR,
                                e.d("Error" to fragment.getString(R.string.login_screen_error_email_is_empty))
                            )
                        }
                        LoginControll.Error.NO_VALID -> {
                            LoginStartFragment.showEmailError(fragment, R.string.login_screen_error_email_not_valid)
                            Analytics.logEvent(
                                AnalyticsEvents.LOGIN_ERROR,
                                e.d("Error" to fragment.getString(R.string.login_screen_error_email_not_valid))
                            )
                        }
                    }
                    // This check is independent of the email result, so an empty email with an
                    // invalid password gives two balloons and two LOGIN_ERROR events.
                    if (!fragment.loginVm.isPasswordValid()) {
                        LoginStartFragment.showPasswordError(
                            fragment,
                            R.string.login_screen_error_password_is_empty
                        )
                        Analytics.logEvent(
                            AnalyticsEvents.LOGIN_ERROR,
                            e.d("Error" to fragment.getString(R.string.login_screen_error_password_is_empty))
                        )
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }


}
