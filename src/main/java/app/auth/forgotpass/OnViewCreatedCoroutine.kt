package app.auth.forgotpass

import co.peldator.android.ui.auth.login.ForgotPassFragment

/**
 * Requests the code as soon as the view is created, before any user input.
 */
suspend fun ForgotPassFragment.onViewCreatedCoroutine() {
    forgotPassVM.sendCode(true)
}
