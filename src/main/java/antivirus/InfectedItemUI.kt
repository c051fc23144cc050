/*
 * Describes one flagged app or file for display. The name, install time and icon are optional, and
 * isApp separates apps from files by itemType.
 */
package antivirus

import android.graphics.drawable.Drawable
import model.InfectionType
import model.ItemType

data class InfectedItemUI(
    @JvmField
    val packageNameOrFilePath: String,
    @JvmField
    val itemType: ItemType,
    @JvmField
    val infectionType: InfectionType,
    @JvmField
    val appName: String? = null,
    @JvmField
    val installTime: Long? = null,
    @JvmField
    val icon: Drawable? = null
) {
    fun isApp() = itemType == ItemType.APP
}
