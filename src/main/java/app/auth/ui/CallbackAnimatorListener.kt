/*
 * Wraps a plain callback as an animator listener, invoking it when the animation ends.
 */
package app.auth.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CallbackAnimatorListener(val endCallback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        endCallback.invoke()
    }
}
