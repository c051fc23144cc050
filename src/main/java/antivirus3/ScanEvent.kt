/*
 * Common sealed parent for scan-flow events, such as progress and results.
 */
package antivirus3

sealed class ScanEvent()
