package antivirus3

import co.peldator.android.bd.ScanTarget
import co.peldator.android.bd.ThreatType

/**
 * ScanResult2 counts threats by status, not by the infected flag.
 */
class ScanItem(val infected: Boolean, val status: ThreatType, val packageName: String, val type: ScanTarget, var skipped:Boolean = false)
