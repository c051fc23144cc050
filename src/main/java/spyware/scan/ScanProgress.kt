/*
 * Holds a scan's percent done and an optional package or file name as one ScanState case.
 */
package spyware.scan

data class ScanProgress(val progressPercent: Int, val packageOrFileName: String? = null) : ScanState() {
  override fun toString(): String =
    "SpyScanProgress(progressPercent=$progressPercent, packageOrFileName=$packageOrFileName)"
}
