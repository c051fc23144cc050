/*
 * Picks the status icon's background: the green drawable when any virus is present, the plain one
 * otherwise.
 */
package antivirus

import androidx.arch.core.util.Function
import co.peldator.android.R

class VirusStatusIconMapper : Function<AntivirusAreaVM.AntivirusDataUI, Int> {
    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): Int {
        return if (uiData.hasViruses()) {
            R.drawable.bg_button_colored_green
        } else {
            R.drawable.bg_button_colored
        }
    }
}
