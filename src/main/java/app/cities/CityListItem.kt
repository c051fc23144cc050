/*
 * Row data for a city list: an optional header or city, plus connection state and last-use time.
 */
package app.cities

import vpn.model.VpnCity

data class CityListItem(
    val header: String? = null,
    val city: VpnCity? = null,
    val isConnected: Boolean = false,
    val lastUsedMillis: Long = 0L
)
