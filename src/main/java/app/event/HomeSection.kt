/*
 * Enumerates home screen sections; getName returns the lowercased constant name, such as for_you.
 */
package app.event

enum class HomeSection {
    LICENSE_EXPIRED,
    DEVICE_LIMIT,
    DASHBOARD,
    FOR_YOU,
    SETTINGS;

    fun getName(): String {
        return toString().lowercase()
    }
}
