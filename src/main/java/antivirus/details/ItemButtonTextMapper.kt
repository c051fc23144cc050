/*
 * Maps an infected item to the top button's label: the app string resource for an app item, the
 * file one for a null or non-app item.
 */
package antivirus.details

import androidx.arch.core.util.Function
import antivirus.InfectedItemUI
import co.peldator.android.R
import app.player.getAppString

class ItemButtonTextMapper<I, O>(private val vm: VirusDetailsVM) : Function<InfectedItemUI?, String?> {
    override fun apply(item: InfectedItemUI?): String? {
        return if (item != null && item.isApp())
            vm.getAppString(R.string.antivirus_item_details_app_btn_top) else
            vm.getAppString(R.string.antivirus_item_details_file_btn_top)
    }
}
