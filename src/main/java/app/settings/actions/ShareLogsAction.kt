/*
 * Zips the app logs and offers them through the system share sheet as an application/zip
 * attachment. It does nothing when there is no logging backend or zipping yields no file.
 */
package app.settings.actions

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import app.logging.Logger2 as Logger
import app.player.getLogTag
import co.peldator.android.ui.settings.SettingsStartFragment
import kotlinx.coroutines.CoroutineScope

class ShareLogsAction(private val fragment: SettingsStartFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val file = Logger.backend?.zipLogs()
        if (file != null) {
            Log.d(scope.getLogTag(), file.name)
            val context =fragment.requireContext()
            // The authority must match a FileProvider declared by the app, or getUriForFile throws
            // IllegalArgumentException.
            val uriForFile: Uri =
                FileProvider.getUriForFile(context, "co.peldator.android.provider", file)
            val intent: Intent = Intent()
            intent.setAction("android.intent.action.SEND")
            intent.putExtra("android.intent.extra.SUBJECT", "Logs")
            intent.putExtra("android.intent.extra.STREAM", uriForFile)
            intent.setType("application/zip")
            // The chooser lets the user pick the target app each time.
            val chooser: Intent? = Intent.createChooser(intent, "Share")
            if (chooser != null) {
                fragment.startActivity(chooser)
            }
        }
    }
}
