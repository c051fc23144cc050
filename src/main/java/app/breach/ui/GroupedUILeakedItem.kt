/*
 * Presents several BreachInfo entries as one leaked item. Most single-valued getters read the
 * first entry, so breachesInfo must not be empty, or first() throws. The four private fields each
 * take the first non-blank value of their source across all entries. buildEvents turns the dates
 * and the first entry's status into GroupedBreachEvent timeline entries, spanning the earliest to
 * the latest value, then orders them through GroupedSortDateComparator.
 */
package app.breach.ui

import android.content.Context
import app.breach.model.BreachInfo
import app.breach.model.BreachItem
import app.breach.model.BreachStatus
import app.util._localizeCountryName
import app.util.formatCardNumber
import app.util.formatSsn
import app.util.isCardNumber
import app.util.maskCardNumber
import app.util.maskSsn

data class GroupedUILeakedItem(val breachesInfo: List<BreachInfo>) : UILeakedItem {
    /**
     * True when any of the four fields below found a value; it is set in init, which runs after
     * those property initializers.
     */
    private val incomplete: Boolean
    private val title: String = breachesInfo.firstOrNull { it.countryCode.isNotBlank() }?.countryCode ?: ""
    private val siteName: String = breachesInfo.firstOrNull { it.ssn.isNotBlank() }?.ssn?.formatSsn() ?: ""
    private val dataClasses: String = breachesInfo.firstOrNull { it.cardNumber.isNotBlank() }?.cardNumber ?: ""
    private val extraData: String = breachesInfo.firstOrNull { it.cardExpiry.isNotBlank() }?.cardExpiry ?: ""

    init {
        incomplete = title.isNotBlank() || siteName.isNotBlank() || dataClasses.isNotBlank() || extraData.isNotBlank()
    }


    override fun getLatestDate(): Long {
        // Latest breachDate across the entries, multiplied by 1000 for the date formatters; an
        // empty list yields 0.
        return ((breachesInfo.maxByOrNull { it.breachDate }?.breachDate) ?: 0) * 1000
    }

    override fun getDataSummary(): String {
        return dataClasses.maskCardNumber(extraData)
    }

    /**
     * A list with one entry reports false here.
     */
    override fun isGrouped(): Boolean = getCount() > 1

    override fun getIconUrl(): String = ""

    override fun getCount(): Int = breachesInfo.size

    override fun getTitle(): String = breachesInfo.first().title

    override fun getDomain(): String = breachesInfo.first().domain

    /**
     * Built from the first entry only, so groups that share a first entry share a key.
     */
    override fun getKey(): String {
        val first = breachesInfo.first()

        return first.id + first.domain + first.name
    }

    override fun getFormattedDetail(): String = siteName

    override fun getAddedDate(): Long =
        breachesInfo.first().addedDate * 1_000

    override fun hasDetails(): Boolean {
        // Details exist only when the first non-blank cardNumber fails isCardNumber and its masked
        // summary is not blank.
        return !dataClasses.isCardNumber() && getDataSummary().isNotBlank()
    }

    override fun buildEvents(item: BreachItem?): ArrayList<LeakEvent> {
        val events = ArrayList<LeakEvent>()
        // A null item gives 0 here, which skips the EMAIL_ADDED entry.
        val emailAddedDate = (item?.dateAdded ?: 0) * 1_000
        // Values are scaled by 1000: breachDates 1000 and 3000 give publishedDate 3_000_000 and
        // oBreachDate 1_000_000, so BREACH_PUBLISHED shows a range.
        val publishedDate = (breachesInfo.maxByOrNull { it.breachDate }?.breachDate ?: 0) * 1_000
        val oBreachDate = (breachesInfo.minByOrNull { it.breachDate }?.breachDate ?: 0) * 1_000
        val accountBreachedDate = (breachesInfo.maxByOrNull { it.modifiedDate }?.modifiedDate ?: 0) * 1_000
        // If the smallest modifiedDate is 0 but the largest is not, e.g. 0 and 500,
        // ACCOUNT_BREACHED falls back to the single date 500_000 instead of a range from 0.
        val oModifiedDate = (breachesInfo.minByOrNull { it.modifiedDate }?.modifiedDate ?: 0) * 1_000
        val changeDate = breachesInfo.first().addedDate * 1_000
        val title = this.getTitle()
        // Taken from the first entry's isVerified and copied into every event.
        val pass = breachesInfo.firstOrNull()?.isVerified() ?: false

        if (emailAddedDate != 0L) {
            events.add(
                GroupedBreachEvent(
                    type = EventType.EMAIL_ADDED,
                    dateBegin = emailAddedDate,
                    dateEnd = emailAddedDate,
                    breachTitle = title,
                    breachSite = "",
                    passEncrypted = pass
                )
            )
        }

        // Always added; if every breachDate is 0, both ends are 0, its date text is empty and it
        // sorts last.
        events.add(
            GroupedBreachEvent(
                type = EventType.BREACH_PUBLISHED,
                dateBegin = oBreachDate,
                dateEnd = publishedDate,
                breachTitle = title,
                breachSite = "",
                passEncrypted = pass
            )
        )

        if (accountBreachedDate != 0L) {
            events.add(
                GroupedBreachEvent(
                    type = EventType.ACCOUNT_BREACHED,
                    dateBegin = if (oModifiedDate == 0L) accountBreachedDate else oModifiedDate,
                    dateEnd = accountBreachedDate,
                    breachTitle = title,
                    breachSite = "",
                    passEncrypted = pass
                )
            )
        }

        // Only the first entry's status decides which of the FIXED, ARCHIVED or NEED_TO_FIX
        // entries appears; any other status adds none.
        val breachStatus = breachesInfo.first()
        if (breachStatus.status == BreachStatus.FIXED) {
            events.add(
                GroupedBreachEvent(
                    type = EventType.BREACH_FIXED,
                    dateBegin = changeDate,
                    dateEnd = changeDate,
                    breachTitle = title,
                    breachSite = "",
                    passEncrypted = pass
                )
            )
        }

        if (breachStatus.status == BreachStatus.ARCHIVED) {
            events.add(
                GroupedBreachEvent(
                    type = EventType.BREACH_IGNORED,
                    dateBegin = changeDate,
                    dateEnd = changeDate,
                    breachTitle = title,
                    breachSite = "",
                    passEncrypted = pass
                )
            )
        }

        if (breachStatus.status == BreachStatus.NEW ||
            breachStatus.status == BreachStatus.SEEN
            ) {
            // NEED_TO_FIX carries no date, so getSortDate places it after all dated entries.
            events.add(
                GroupedBreachEvent(
                    type = EventType.NEED_TO_FIX,
                    dateBegin = 0L,
                    dateEnd = 0L,
                    breachTitle = title,
                    breachSite = "",
                    passEncrypted = pass
                )
            )
        }

        // sortWith is stable, so entries with equal sort dates keep the insertion order above.
        if (events.size > 1) {
            events.sortWith(GroupedSortDateComparator())
        }

        return events
    }

    override fun getPlainDetail(): String = siteName.maskSsn()

    override fun getName(): String = breachesInfo.first().name

    override fun getBreachSite(): String = ""

    override fun getLink(): String? = null

    /**
     * Returns the first non-blank countryCode passed through _localizeCountryName, not a date.
     */
    override fun formatDate(context: Context): String {
        return title._localizeCountryName(context)
    }

    override fun getDataClassesText(): String {
        return dataClasses.formatCardNumber(extraData)
    }

    override fun getIdList(): List<String> {
        return breachesInfo.map { it.id }
    }

    override fun getSource(): String {
        return breachesInfo.first().source
    }

    /**
     * All ids are joined with no separator, unlike getKey, which uses only the first entry.
     */
    override fun getIdentifier(): String = breachesInfo.map { it.id }.joinToString("")

    override fun getDescriptions(): List<UILeakDescription> {
        return breachesInfo.map { UILeakDescription(it.title, it.iconUrl) }
    }

    override fun isIncomplete(): Boolean {
        return incomplete
    }

    override fun isVerified(): Boolean = breachesInfo.first().isVerified()

    /**
     * Every grouped item reports unknown, so lowRisk is always true for it.
     */
    override fun isUnknown(): Boolean = true

    override fun getNotes(): String = ""

    internal class GroupedSortDateComparator : Comparator<LeakEvent> {
        override fun compare(o1: LeakEvent, o2: LeakEvent): Int {
            return o1.getSortDate().compareTo(o2.getSortDate())
        }
    }
}
