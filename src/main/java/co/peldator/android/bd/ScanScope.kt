/*
 * The scope of a scan; every scope except APPS counts as full.
 */
package co.peldator.android.bd

enum class ScanScope {
    APPS, STORAGE, FULL;

    fun fullScan(): Boolean = this != APPS
}
