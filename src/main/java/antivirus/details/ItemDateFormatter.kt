/*
 * Formats an item's install time as a long date; a null item, null time or null formatted result
 * gives an empty string.
 */
package antivirus.details

import androidx.arch.core.util.Function
import antivirus.InfectedItemUI
import app.player.formatLongDate

class ItemDateFormatter<I, O> : Function<InfectedItemUI?, String> {
    override fun apply(item: InfectedItemUI?): String {
        var date = ""
        item?.installTime?.apply {
            date = formatLongDate(this) ?: ""
        }
        return date
    }
}
