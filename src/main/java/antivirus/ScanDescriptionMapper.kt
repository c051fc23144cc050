/*
 * Builds the status description. With viruses it uses a plural chosen by virusCount, so 1 and 3
 * can read differently. Otherwise it uses the ok text.
 */
package antivirus

import androidx.arch.core.util.Function
import co.peldator.android.R
import app.player.getAppString
import app.player.getQuantityString2 as getQuantityStringDefaultFormat

class ScanDescriptionMapper(private val viewModel: AntivirusAreaVM) :
    Function<AntivirusAreaVM.AntivirusDataUI, String> {

    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): String {
        return if (uiData.hasViruses()) {
            viewModel.getQuantityStringDefaultFormat(R.plurals.device_area_status_screen_text_not_ok, uiData.virusCount)
        } else {
            viewModel.getAppString(R.string.device_area_status_screen_description_ok)
        }
    }

}
