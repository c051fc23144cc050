/*
 * Timeline entry with one date. A date of 0 shows as empty text and, through getSortDate, sorts
 * after all dated entries.
 */
package app.breach.ui

import app.player.formatShortDate

data class SingleBreachEvent(
    val type: EventType,
    val date: Long,
    override val breachTitle: String,
    val breachSite: String,
    val passEncrypted: Boolean
) : LeakEvent {
    override fun isGrouped() = false

    /**
     * A null result from formatShortDate also becomes an empty string.
     */
    override fun getDateText(): String = if (date == 0L) "" else formatShortDate(date) ?: ""

    override fun isBreachSiteEmpty(): Boolean = breachSite.isEmpty()

    override fun isNeedToFix(): Boolean = type == EventType.NEED_TO_FIX

    override fun isPassEncrypted(): Boolean = passEncrypted

    // Undated events sort last
    override fun getSortDate(): Long {
        return if (date == 0L) Long.MAX_VALUE else date
    }

    override fun type(): EventType = type
}
