/*
 * Timeline entry that covers a span of dates for a group of leaks. getDateText shows one short
 * date when both ends match and a US-locale range otherwise, and getSortDate orders by the later
 * end.
 */
package app.breach.ui

import app.player.formatShortDate
import java.text.SimpleDateFormat
import java.util.Locale

data class GroupedBreachEvent(
    val type: EventType,
    val dateBegin: Long,
    val dateEnd: Long,
    override val breachTitle: String,
    val breachSite: String,
    val passEncrypted: Boolean
) : LeakEvent {
    override fun isGrouped() = true

    override fun getDateText(): String {
        return when {
            // Equal ends give an empty string when they are zero, or when formatShortDate returns
            // null.
            dateBegin == dateEnd -> if (dateEnd != 0L) formatShortDate(dateEnd) ?: "" else ""
            else -> {
                // Locale.US keeps month abbreviations in English whatever the device locale is.
                val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.US)
                sdf.format(dateBegin) + " - " + sdf.format(dateEnd)
            }
        }
    }

    override fun isBreachSiteEmpty(): Boolean = breachSite.isEmpty()

    override fun isNeedToFix(): Boolean = type == EventType.NEED_TO_FIX

    override fun isPassEncrypted(): Boolean = passEncrypted

    // Undated events sort last
    override fun getSortDate(): Long {
        return if (dateEnd == 0L) Long.MAX_VALUE else dateEnd
    }

    override fun type(): EventType = type
}
