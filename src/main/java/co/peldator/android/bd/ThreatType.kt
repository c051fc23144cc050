/*
 * Scan verdicts, from clean through potentially unwanted apps.
 */
package co.peldator.android.bd

enum class ThreatType {
    CLEAN,
    INFECTED,
    AGGRESSIVE_ADWARE,
    ADWARE,
    POTENTIAL_UNWANTED_APP,
}
