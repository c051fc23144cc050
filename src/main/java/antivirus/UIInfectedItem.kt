package antivirus

import android.graphics.drawable.Drawable
import model.InfectionType
import model.ItemType

/**
 * One field holds either a package name or a file path, and itemType says which.
 */
data class UIInfectedItem(
    val packageNameOrFilePath: String,
    val itemType: ItemType,
    val infectionType: InfectionType,
    val appName: String? = null,
    val installeTime: Long? = null,
    val icon: Drawable? = null
) {
    fun isApp() = itemType == ItemType.APP
}
