/*
 * Gives true exactly when virusCount is above zero.
 */
package antivirus

import androidx.arch.core.util.Function

class VirusFoundMapper : Function<AntivirusAreaVM.AntivirusDataUI, Boolean> {
    override fun apply(uiData: AntivirusAreaVM.AntivirusDataUI): Boolean {
        return uiData.hasViruses()
    }
}
