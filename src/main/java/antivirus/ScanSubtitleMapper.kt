/*
 * Builds the status subtitle from the last-scan time. Unscanned snapshots get the not-scanned
 * text. Unlike the quick-action subtitle, the relative time here is not abbreviated and is
 * lowercased with Locale.ROOT. A partial scan also gets its own wording.
 */
package antivirus

import android.text.format.DateUtils
import androidx.arch.core.util.Function
import co.peldator.android.R
import app.player.getAppString
import app.player.getAppStringWithParams
import java.util.Locale

class ScanSubtitleMapper(private val viewModel: AntivirusAreaVM) :
    Function<AntivirusAreaVM.AntivirusDataUI, String> {
    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): String {
        return if (uiData.hasBeenScanned()) {
            val duration = DateUtils.getRelativeTimeSpanString(
                uiData.lastScanTimeStamp,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )
            // partiallyScan is the inverse of the repository's full-scan flag, so only a scan that
            // was not full uses this wording.
            val id = if (uiData.partiallyScan) {
                R.string.device_area_status_screen_subtitle_scanned_partially
            } else {
                R.string.device_area_status_screen_subtitle_scanned
            }
            viewModel.getAppStringWithParams(
                id,
                duration.toString().lowercase(Locale.ROOT)
            )
        } else {
            viewModel.getAppString(R.string.device_area_status_screen_subtitle_not_scanned)
        }
    }
}
