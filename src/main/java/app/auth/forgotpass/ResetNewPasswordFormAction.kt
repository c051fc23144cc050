/*
 * Resets and reveals the new-password form. It logs a shown event and clears any earlier password.
 * It then builds seven entrance animators: translate-fades for the header and the three criteria
 * lines, a scale-fade for the input field, and alpha fades for showPass and the next button. An
 * AnimatorSet plays them one after another, with a ShowCodeAnimator listening for its events.
 */
package app.auth.forgotpass

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import co.peldator.android.ui.auth.login.ForgotPassFragment
import app.player.ViewAnimations
import app.player.linkCheckBoxToText

class ResetNewPasswordFormAction(private val fragment: ForgotPassFragment): () -> Unit {

    override fun invoke() {
        with(fragment.bind) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.logInForgotPassEnterNewPassShown)

            // A null text is skipped by the safe call, so clearing never fails on an empty field.
            newPassEditText.text?.clear()

            val views = arrayOf<Animator>(
                ViewAnimations.translateFadeIn(newPassHeader),
                ViewAnimations.scaleFadeIn(newPassEditText),
                ViewAnimations.translateFadeIn(textCriteria1),
                ViewAnimations.translateFadeIn(textCriteria2),
                ViewAnimations.translateFadeIn(textCriteria3),
                ObjectAnimator.ofFloat(showPass, View.ALPHA, 0F, 1F),
                ObjectAnimator.ofFloat(btnNext, View.ALPHA, 0F, 1F)
            )

            val animations = AnimatorSet()
            // With playSequentially, each animator starts only when the one before it ends, in
            // array order: header, field, the three criteria lines, showPass, then the button.
            animations.playSequentially(*views)
            animations.addListener(ShowCodeAnimator(fragment))
            animations.start()

            // This runs right after start returns, while the animations are still playing, not
            // when they finish.
            linkCheckBoxToText(newPassEditText, showPass)
        }
    }
}
