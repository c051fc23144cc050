/*
 * Records a VPN country code with the time it was used.
 */
package vpn.model

data class UsedVpnCountry(
    val code: String,
    val timeStamp: Long
)
