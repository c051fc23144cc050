/*
 * Holds the package name that identifies one scanned entry.
 */
package app.scan.result

class PackageEntry(
    val packageName: String
)
