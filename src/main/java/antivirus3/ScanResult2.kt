/*
 * Wraps one finished scan's items as a ScanEvent. The infected list is recomputed from status on
 * every call.
 */
package antivirus3

import co.peldator.android.bd.ThreatType

data class ScanResult2(val results:List<ScanItem>) : ScanEvent(){
    fun hasInfectedItems(): Boolean {
        return getInfectedItems().isNotEmpty()
    }

    fun getInfectedItems(): List<ScanItem> {
        return results.filter {
            it.status != ThreatType.CLEAN
        }
    }
}
