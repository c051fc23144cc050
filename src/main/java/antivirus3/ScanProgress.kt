/*
 * Carries a scan's percent complete, its current phase, and an optional package or file name.
 */
package antivirus3

data class ScanProgress(
    val progressPercent: Int,
    val type: ScanPhase,
    val packageOrFileName: String?
): ScanEvent() {

    enum class ScanPhase {
        BUILDING_PACKAGE_LIST,
        ANALYZING,
        ASKING_CLOUD
    }
}
