/*
 * Fades the email step's header, text, input field and next button from fully visible to
 * transparent, all at once. Events from the combined animation go to a HideEmailAnimator built for
 * the same fragment.
 */
package app.auth.forgotpass

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import co.peldator.android.ui.auth.login.ForgotPassFragment

class EmailStepFadeAction(private val fragment: ForgotPassFragment): () -> Unit {

    override fun invoke() {
        with(fragment.bind) {
            val animations = AnimatorSet()
            val views = arrayOf<View>(emailHeader, emailText, emailEditText, btnNext)
            // This builds one alpha animator per view, in the same order as the views, going from
            // 1 to 0.
            val animators = Array<Animator>(views.size) { i ->
                ObjectAnimator.ofFloat(views[i], View.ALPHA, 1F, 0F)
            }
            animations.playTogether(animators.asList())
            // The listener is added before start, so it receives the set's events from the
            // beginning.
            animations.addListener(HideEmailAnimator(fragment))
            animations.start()
        }
    }
}
