/*
 * Supplies the item's icon: an app shows its own icon, while a null item or a file falls back to
 * the generic files drawable.
 */
package antivirus.details

import android.graphics.drawable.Drawable
import androidx.arch.core.util.Function
import antivirus.InfectedItemUI
import co.peldator.android.R
import app.player.getAppDrawable

class ItemIconMapper<I, O>(private val vm: VirusDetailsVM) : Function<InfectedItemUI?, Drawable?> {
    override fun apply(item: InfectedItemUI?): Drawable? {
        return if (item != null && item.isApp())
            item.icon else
            vm.getAppDrawable(R.drawable.ic_files)
    }
}
