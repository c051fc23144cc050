/*
 * Converts a ScanItem into a MessageBatch holding its package name, its mapped target type and its
 * mapped status. Only POTENTIAL_UNWANTED_APP keeps its own infection type; every other status
 * becomes ADWARE. Neither when has an else branch, so a new constant compiles only once it is
 * mapped.
 */
package app.repository

import antivirus3.ScanItem
import co.peldator.android.bd.ScanTarget
import co.peldator.android.bd.ThreatType
import model.ItemType
import model.MessageBatch
import model.InfectionType

internal fun ScanItem.toThreatItem() = MessageBatch(
    packageName, when (type) {
        ScanTarget.FILE -> ItemType.FILE
        ScanTarget.APP -> ItemType.APP
    }, when (status) {
        ThreatType.CLEAN -> InfectionType.ADWARE
        ThreatType.INFECTED -> InfectionType.ADWARE
        ThreatType.POTENTIAL_UNWANTED_APP -> InfectionType.POTENTIAL_UNWANTED_APP
        ThreatType.AGGRESSIVE_ADWARE -> InfectionType.ADWARE
        ThreatType.ADWARE -> InfectionType.ADWARE
    }
)
