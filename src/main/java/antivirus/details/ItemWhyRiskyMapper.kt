/*
 * Selects the why-risky explanation: the app text for an app item, the file text for a null or
 * non-app item.
 */
package antivirus.details

import androidx.arch.core.util.Function
import antivirus.InfectedItemUI
import co.peldator.android.R
import app.player.getAppString

class ItemWhyRiskyMapper<I, O>(private val vm: VirusDetailsVM) : Function<InfectedItemUI?, String?> {
    override fun apply(item: InfectedItemUI?): String? {
        return if (item != null && item.isApp())
            vm.getAppString(R.string.antivirus_item_why_risky_app_text) else
            vm.getAppString(R.string.antivirus_item_why_risky_file_text)
    }
}
