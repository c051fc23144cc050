/*
 * Suspending source for the available VPN cities and the current one, which may be absent.
 */
package app.vpn

import vpn.model.VpnCity

interface CountryDataSource {
	suspend fun getCountries(): List<VpnCity>
	suspend fun getCurrentCountry(): VpnCity?
}
