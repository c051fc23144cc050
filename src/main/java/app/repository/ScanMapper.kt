package app.repository

import antivirus3.ScanItem
import co.peldator.android.bd.ScanTarget
import co.peldator.android.bd.ThreatType
import threat.ItemKind
import threat.MessageBatch
import threat.ThreatCategory

/**
 * Both when blocks are exhaustive, so adding a ScanTarget or ThreatType value stops compilation
 * here until it is mapped.
 */
internal fun ScanItem.toThreatItem() = MessageBatch(
    path, when (type) {
        ScanTarget.FILE -> ItemKind.FILE
        ScanTarget.APP -> ItemKind.APP
    }, when (status) {
        ThreatType.CLEAN -> ThreatCategory.ADWARE
        ThreatType.INFECTED -> ThreatCategory.ADWARE
        ThreatType.POTENTIAL_UNWANTED_APP -> ThreatCategory.POTENTIAL_UNWANTED_APP
        ThreatType.AGGRESSIVE_ADWARE -> ThreatCategory.ADWARE
        ThreatType.ADWARE -> ThreatCategory.ADWARE
    }
)
