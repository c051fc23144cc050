/*
 * Picks the scan button's label: the not-ok string when any virus is present, the ok string
 * otherwise.
 */
package antivirus

import androidx.arch.core.util.Function
import co.peldator.android.R
import app.player.getAppString

class ScanButtonTextMapper(private val viewModel: AntivirusAreaVM) :
    Function<AntivirusAreaVM.AntivirusDataUI, String> {
    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): String {
        return if (uiData.hasViruses()) {
            viewModel.getAppString(R.string.device_area_status_screen_btn_not_ok)
        } else {
            viewModel.getAppString(R.string.device_area_status_screen_btn_ok)
        }
    }
}
