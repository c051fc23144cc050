/*
 * Function object run at a keyframe: step 0 passes both welcome texts to
 * ViewAnimations.animateItems, step 1 sets both to GONE, and any other step does nothing.
 */
package co.peldator.android.ui.auth.login

import android.view.View
import app.player.ViewAnimations

class WelcomeTextsAction(private val step: Int, private val fragment: LoginFinishFragment) : () -> Unit {
    override fun invoke(): Unit {
        if (step == 0) {
            val textViews = arrayOf<View>(fragment.bind.welcomeText1, fragment.bind.welcomeText2)
            ViewAnimations.animateItems(textViews)
        } else if (step == 1) {
            fragment.bind.welcomeText2.visibility = View.GONE
            fragment.bind.welcomeText1.visibility = View.GONE
        }
    }
}
