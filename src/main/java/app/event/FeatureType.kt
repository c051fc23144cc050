/*
 * Enumerates feature kinds; getName returns each constant's name lowercased, e.g.
 * identity_details.
 */
package app.event

enum class FeatureType {
    IDENTITY,
    IDENTITY_DETAILS,
    BROWSING,
    NETWORK;

    fun getName(): String {
        return toString().lowercase()
    }
}
