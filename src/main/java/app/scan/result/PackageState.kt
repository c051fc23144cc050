/*
 * Pairs a package name with whether that package is enabled.
 */
package app.scan.result

class PackageState(
    val packageName: String,
    val enabled: Boolean
)
