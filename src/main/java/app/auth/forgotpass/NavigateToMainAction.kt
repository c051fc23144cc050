/*
 * Callback that launches MainActivity from the fragment's hosting activity.
 */
package app.auth.forgotpass

import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.auth.login.ForgotPassFragment

class NavigateToMainAction(private val fragment: ForgotPassFragment): () -> Unit {
    override fun invoke() {
        // If the fragment has no activity, the call is skipped and nothing is launched.
        fragment.activity?.let {
            MainActivity.launch(it, true)
        }
    }
}
