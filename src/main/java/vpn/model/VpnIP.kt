/*
 * Holds one VPN server's address, location, coordinates and weight; VpnIp is an alias.
 */
package vpn.model

data class VpnIP(
    val id: Int,
    val ipAddr: String,
    val geoAddress: String,
    val lat: Double,
    val lon: Double,
    val weight: Double
)

typealias VpnIp = VpnIP
