/*
 * Contract that both single and grouped leaked items fulfil. Most members are abstract getters.
 * The defaults lowRisk, isIndefinite and getEmail forward to isUnknown, isGrouped and getDomain,
 * and the top-level extension properties give the same values in property syntax.
 */
package app.breach.ui

import android.content.Context
import app.breach.model.BreachItem

interface UILeakedItem {
    fun getIdList(): List<String>
    fun getCount(): Int
    fun hasDetails(): Boolean
    fun isIncomplete(): Boolean
    fun isGrouped(): Boolean
    fun isUnknown(): Boolean
    fun isVerified(): Boolean
    fun getLatestDate(): Long
    fun getDomain(): String?
    fun getKey(): String
    fun getTitle(): String
    fun getSource(): String
    fun getName(): String
    fun getBreachSite(): String?
    fun getLink(): String?
    fun formatDate(context: Context): String
    fun getPlainDetail(): String
    fun getDescriptions(): List<UILeakDescription>
    fun getAddedDate(): Long
    fun getNotes(): String
    fun getDataSummary(): String
    fun getIconUrl(): String
    fun getDataClassesText(): String
    fun getIdentifier(): String
    fun getFormattedDetail(): String
    fun buildEvents(item: BreachItem?): ArrayList<LeakEvent>

    /** Unidentified-site leaks are the low-risk ones. */
    fun lowRisk() = isUnknown()

    /** An unidentified-site row that stands for several leaks. */
    fun isIndefinite() = isGrouped()

    /**
     * Returns getDomain, which both item types take from a BreachInfo domain.
     */
    fun getEmail() = getDomain()
}

// The property names Kotlin callers read these members under
val UILeakedItem.idList get() = getIdList()
val UILeakedItem.key get() = getKey()
/**
 * id maps to getIdentifier, not getKey: for a grouped item that is all ids joined, and for a
 * single item its one id.
 */
val UILeakedItem.id get() = getIdentifier()
val UILeakedItem.title get() = getTitle()
val UILeakedItem.domain get() = getDomain()
val UILeakedItem.name get() = getName()
val UILeakedItem.source get() = getSource()
val UILeakedItem.descriptions get() = getDescriptions()
val UILeakedItem.addedDate get() = getAddedDate()
