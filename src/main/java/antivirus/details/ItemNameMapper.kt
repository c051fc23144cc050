/*
 * Names apps by app name and other items by package name or path; null yields an empty string.
 */
package antivirus.details

import androidx.arch.core.util.Function
import antivirus.InfectedItemUI

class ItemNameMapper<I, O> : Function<InfectedItemUI?, String?> {
    override fun apply(item: InfectedItemUI?): String {
        var name = ""
        item?.apply {
            name = if (isApp()) appName ?: "" else packageNameOrFilePath
        }
        return name
    }
}
