/*
 * Enumerates product types; getName returns the lowercased constant name, such as vpn or idtg.
 */
package app.event

enum class ProductType {
    VPN,
    IDTG;

    fun getName(): String {
        return toString().lowercase()
    }
}
