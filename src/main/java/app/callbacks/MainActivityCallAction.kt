/*
 * A no-argument function object that opens the Play Store from the given activity.
 */
package app.callbacks

import app.player.openPlayStore
import co.peldator.android.ui.MainActivity

class MainActivityCallAction(val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.openPlayStore()
    }
}
