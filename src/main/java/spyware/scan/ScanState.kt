/*
 * Sealed root of the scan states that ScanProgress and SpyScanResult extend.
 */
package spyware.scan

sealed class ScanState
