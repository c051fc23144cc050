/*
 * Builds the status title. With any virus it uses a plural that depends on virusCount. Otherwise
 * it uses the plain screen title.
 */
package antivirus

import androidx.arch.core.util.Function
import co.peldator.android.R
import app.player.getAppString
import app.player.getQuantityString2 as getQuantityStringDefaultFormat

class ScanTitleMapper(private val viewModel: AntivirusAreaVM) :
    Function<AntivirusAreaVM.AntivirusDataUI, String> {

    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): String {
        return if (uiData.hasViruses()) {
            viewModel.getQuantityStringDefaultFormat(
                R.plurals.device_area_status_screen_subtitle_virus_found,
                uiData.virusCount
            )
        } else {
            viewModel.getAppString(R.string.device_area_status_screen_title)
        }
    }
}
