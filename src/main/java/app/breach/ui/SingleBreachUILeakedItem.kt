/*
 * Presents one BreachInfo as a leaked item, mostly by forwarding its fields. Dates are scaled by
 * 1000, and card and ssn values pass through the formatting and masking helpers. buildEvents
 * mirrors the grouped item but emits SingleBreachEvent entries with one date each. Whether the
 * item counts as unknown is supplied by the caller instead of being fixed.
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

data class SingleBreachUILeakedItem (
    val breachInfo: BreachInfo,
    private val isUnknown: Boolean
) : UILeakedItem {
    /**
     * Computed once at construction. cardExpiry uses isNotEmpty where the others use isNotBlank,
     * so a whitespace-only expiry still marks the item incomplete.
     */
    var incomplete: Boolean = breachInfo.countryCode.isNotBlank() ||
            breachInfo.ssn.isNotBlank() ||
            breachInfo.cardNumber.isNotBlank() ||
            breachInfo.cardExpiry.isNotEmpty()

    /**
     * Scaled by 1000 with no zero check, so a breachDate of 0 gives 0.
     */
    override fun getLatestDate(): Long = breachInfo.breachDate * 1000

    override fun getDataSummary(): String =
        breachInfo.cardNumber.maskCardNumber(breachInfo.cardExpiry)

    override fun getIconUrl(): String =
        breachInfo.iconUrl

    override fun getDomain(): String = breachInfo.domain

    override fun getTitle(): String = breachInfo.title

    override fun getBreachSite(): String? = breachInfo.breachSite

    override fun getLink(): String? = breachInfo.link

    override fun getKey(): String = breachInfo.id

    override fun getFormattedDetail(): String = breachInfo.ssn.formatSsn()

    override fun getAddedDate(): Long = breachInfo.addedDate * 1_000

    /**
     * Same rule as the grouped item, applied directly to this entry's cardNumber and cardExpiry.
     */
    override fun hasDetails(): Boolean = !breachInfo.cardNumber.isCardNumber() && getDataSummary(
    ).isNotBlank()

    override fun buildEvents(item: BreachItem?): ArrayList<LeakEvent> {
        val events = ArrayList<LeakEvent>()
        // A null item yields 0 and no EMAIL_ADDED entry.
        val emailAddedDate = (item?.dateAdded ?: 0) * 1_000
        val breachDate = breachInfo.breachDate * 1_000
        val modifiedDate = breachInfo.modifiedDate * 1_000
        val pass = breachInfo.isVerified()
        // FIXED and ARCHIVED entries are both dated by this addedDate-based time.
        val changeDate = breachInfo.addedDate * 1_000
        val title = breachInfo.title
        val breachSite = breachInfo.breachSite

        if (emailAddedDate != 0L) {
            events.add(
                SingleBreachEvent(
                    type = EventType.EMAIL_ADDED,
                    date = emailAddedDate,
                    breachTitle = title,
                    breachSite = breachSite,
                    passEncrypted = pass
                )
            )
        }

        // Always added, even when breachDate is 0; it then has empty date text and sorts last.
        events.add(
            SingleBreachEvent(
                type = EventType.BREACH_PUBLISHED,
                date = breachDate,
                breachTitle = title,
                breachSite = breachSite,
                passEncrypted = pass
            )
        )

        // Skipped when modifiedDate is 0, unlike BREACH_PUBLISHED.
        if (modifiedDate != 0L) {
            events.add(
                SingleBreachEvent(
                    type = EventType.ACCOUNT_BREACHED,
                    date = modifiedDate,
                    breachTitle = title,
                    breachSite = breachSite,
                    passEncrypted = pass
                )
            )
        }

        val breachStatus = breachInfo
        if (breachStatus.status == BreachStatus.FIXED) {
            events.add(
                SingleBreachEvent(
                    type = EventType.BREACH_FIXED,
                    date = changeDate,
                    breachTitle = title,
                    breachSite = breachSite,
                    passEncrypted = pass
                )
            )
        }

        if (breachStatus.status == BreachStatus.ARCHIVED) {
            events.add(
                SingleBreachEvent(
                    type = EventType.BREACH_IGNORED,
                    date = changeDate,
                    breachTitle = title,
                    breachSite = breachSite,
                    passEncrypted = pass
                )
            )
        }

        // NEW or SEEN adds an undated NEED_TO_FIX entry; it is added last with the largest sort
        // date, so it always ends up last.
        if (breachStatus.status == BreachStatus.NEW ||
            breachStatus.status == BreachStatus.SEEN
            ) {
            events.add(
                SingleBreachEvent(
                    type = EventType.NEED_TO_FIX,
                    date = 0L,
                    breachTitle = title,
                    breachSite = breachSite,
                    passEncrypted = pass
                )
            )
        }

        // Example: dateAdded 100, breachDate 50, modifiedDate 0, status FIXED and addedDate 200
        // give EMAIL_ADDED 100_000, BREACH_PUBLISHED 50_000 and BREACH_FIXED 200_000. These sort
        // to PUBLISHED, EMAIL_ADDED, FIXED.
        if (events.size > 1) {
            events.sortWith(SingleSortDateComparator())
        }

        return events
    }

    override fun getPlainDetail(): String = breachInfo.ssn.maskSsn()

    override fun getName(): String = breachInfo.name

    override fun getDataClassesText(): String =
        breachInfo.cardNumber.formatCardNumber(breachInfo.cardExpiry)

    override fun getIdList(): List<String> = listOf(breachInfo.id)

    override fun getSource(): String =
        breachInfo.source

    override fun getIdentifier(): String = breachInfo.id

    override fun getDescriptions(): List<UILeakDescription> {
        return listOf(UILeakDescription(breachInfo.title, breachInfo.iconUrl))
    }

    override fun isIncomplete(): Boolean {
        return incomplete
    }

    override fun isVerified(): Boolean = breachInfo.isVerified()

    override fun getNotes(): String = breachInfo.notes

    /**
     * Returns countryCode passed through _localizeCountryName rather than any date text.
     */
    override fun formatDate(context: Context): String =
        breachInfo.countryCode._localizeCountryName(context)
    override fun isGrouped(): Boolean = false

    override fun getCount(): Int = 1

    /**
     * Comes from the constructor, so lowRisk depends on how the caller built this item.
     */
    override fun isUnknown(): Boolean {
        return isUnknown
    }

    /**
     * Orders by ascending getSortDate; it is public here, while the grouped item's copy is
     * internal.
     */
    class SingleSortDateComparator : Comparator<LeakEvent> {
        override fun compare(o1: LeakEvent, o2: LeakEvent): Int {
            return o1.getSortDate().compareTo(o2.getSortDate())
        }
    }
}
