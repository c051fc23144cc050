/*
 * Picks the status colour in order of priority: burnt sienna for viruses, dark blue once scanned,
 * and the 50 variant of dark blue before any scan.
 */
package antivirus

import androidx.arch.core.util.Function
import co.peldator.android.R
import app.player.getAppColor

class StatusColorMapper(private val viewModel: AntivirusAreaVM) :
    Function<AntivirusAreaVM.AntivirusDataUI, Int> {
    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): Int {
        return if (uiData.hasViruses()) {
            viewModel.getAppColor(R.color.burnt_sienna)
        } else if (uiData.hasBeenScanned()) {
            viewModel.getAppColor(R.color.blue_dark_base)
        } else {
            viewModel.getAppColor(R.color.blue_dark_base_50)
        }
    }
}
