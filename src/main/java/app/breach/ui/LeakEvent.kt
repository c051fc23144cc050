/*
 * Common shape of timeline entries. The default members are alternate names that forward to the
 * abstract ones, such as isUnknown to isBreachSiteEmpty.
 */
package app.breach.ui

interface LeakEvent {
    fun isGrouped(): Boolean
    fun getDateText(): String
    fun isBreachSiteEmpty(): Boolean
    fun isNeedToFix(): Boolean
    val breachTitle: String
    fun getSortDate(): Long
    fun isPassEncrypted(): Boolean
    fun type(): EventType

    fun isUnknown() = isBreachSiteEmpty()
    fun title() = breachTitle
    fun passEncrypted() = isPassEncrypted()
    fun dateText() = getDateText()
}
