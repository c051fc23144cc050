/*
 * Marks whether a scanned item is a file or an app.
 */
package co.peldator.android.bd

enum class ScanTarget { FILE, APP }
