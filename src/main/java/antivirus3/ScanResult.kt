package antivirus3

import co.peldator.android.bd.ThreatType

internal data class ScanResult(val results:List<ScanItem>) : ScanEvent(){
    fun infected(): Boolean {
        return infectedItems().isNotEmpty()
    }

    /**
     * Any status other than CLEAN counts as a threat, so an empty results list is never infected.
     */
    fun infectedItems(): List<ScanItem> {
        return results.filter {
            it.status != ThreatType.CLEAN
        }
    }
}
