/*
 * Callback that hands the two hello-message lines to ViewAnimations.animateViewsIn as one array.
 */
package app.auth.forgotpass

import android.view.View
import co.peldator.android.ui.auth.login.ForgotPassFragment
import app.player.ViewAnimations

class HelloMessageFadeAction(private val fragment: ForgotPassFragment): () -> Unit {

    override fun invoke() {
        with(fragment.bind) {
            ViewAnimations.animateViewsIn(arrayOf<View>(helloMessageLine1, helloMessageLine2))
        }
    }
}
