/*
 * Login screen actions chosen by kind. Kinds 0 and 1 drive the startText1 intro at load progress
 * points, and kind 2 is the back-press handler: it logs LOGIN_BACK_CLICK and then calls
 * a.C(fragment).g().
 */
package co.peldator.android.ui.auth.login

import android.view.View
import app.core.android.analytics.Analytics
import app.analytics.AnalyticsEvents
import app.player.ViewAnimations
import x.i.b.e
import x.n.a

class LoginAnimationAction(private val kind: Int, private val fragment: LoginStartFragment) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                ViewAnimations.animateSoftCircularSize(fragment.bind.startText1)
            }
            1 -> {
                // GONE also removes the view from layout, so it stops taking space, unlike
                // INVISIBLE.
                fragment.bind.startText1.visibility = View.GONE
            }
            2 -> {
                Analytics.logEvent(
                    AnalyticsEvents.LOGIN_BACK_CLICK,
                    e.d("From" to "WelcomeBack")
                )
                a.C(fragment).g()
            }
            else -> throw NullPointerException()
        }
    }

}
