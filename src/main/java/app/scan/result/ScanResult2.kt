/*
 * Pairs a scanned package entry with its state, which may be null.
 */
package app.scan.result

class ScanResult2(
    val infectedItem: PackageEntry,
    val status: PackageState?
)
