/*
 * Builds the quick-action subtitle from a scan snapshot. Viruses come first and give a pluralised
 * count. Otherwise a past scan gives a relative time since that scan. With neither, it gives the
 * not-scanned text.
 */
package antivirus

import android.text.format.DateUtils
import androidx.arch.core.util.Function
import co.peldator.android.R
import app.player.getAppString
import app.player.getAppStringWithParams
import app.player.getQuantityString2 as getQuantityStringDefaultFormat
import java.util.Locale

class QuickActionSubtitleMapper(private val viewModel: AntivirusAreaVM) :
    Function<AntivirusAreaVM.AntivirusDataUI, String> {
    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): String {
        return when {
            uiData.hasViruses() -> {
                viewModel.getQuantityStringDefaultFormat(
                    R.plurals.quick_action_virus_found,
                    uiData.virusCount
                )
            }
            uiData.hasBeenScanned() -> {
                val duration =
                    DateUtils.getRelativeTimeSpanString(
                        uiData.lastScanTimeStamp,
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_ALL
                    )
                // The span is rounded to minutes and abbreviated, so a scan under a minute ago
                // shows as zero minutes. It is lowercased in the default locale so it fits inside
                // the sentence.
                return viewModel.getAppStringWithParams(
                    R.string.device_area_status_screen_subtitle_scanned,
                    duration.toString().lowercase(Locale.getDefault())
                )
            }
            else -> {
                return viewModel.getAppString(R.string.device_area_status_screen_subtitle_not_scanned)
            }
        }
    }
}
