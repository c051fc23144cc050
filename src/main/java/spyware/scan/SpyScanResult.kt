/*
 * Final scan outcome as a ScanState case, listing the infected entries and every scanned entry.
 */
package spyware.scan

data class SpyScanResult(val infected: List<String>, val allScanned: List<String>) : ScanState() {
  /**
   * True when the infected list has any entry; the collectors pick their ok or not-ok output from
   * this.
   */
  val hasInfected
    get() = infected.isNotEmpty()

  override fun toString(): String =
    "SpyScanResult(infected=$infected, allScanned=$allScanned)"
}
