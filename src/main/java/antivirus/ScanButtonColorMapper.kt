/*
 * Picks the scan button's colour: dark blue when the snapshot has any virus, white otherwise.
 */
package antivirus

import androidx.arch.core.util.Function
import co.peldator.android.R
import app.player.getAppColor

class ScanButtonColorMapper(private val viewModel: AntivirusAreaVM) :
    Function<AntivirusAreaVM.AntivirusDataUI, Int> {
    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): Int {
        return if (uiData.hasViruses()) {
            viewModel.getAppColor(R.color.blue_dark_base)
        } else {
            viewModel.getAppColor(android.R.color.white)
        }
    }
}
