/*
 * A no-argument function object that opens SettingsImproveFragment's feedback URL in a custom tab
 * over the given activity.
 */
package app.callbacks

import android.net.Uri
import app.player.openCustomTab
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.settings.SettingsImproveFragment

class OpenImproveSettingsAction(val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.openCustomTab(Uri.parse(SettingsImproveFragment.feedbackUrl))
    }
}
