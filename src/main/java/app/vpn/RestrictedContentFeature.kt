/*
 * Tracks a VPN feature's connection state and its chosen country.
 * updateFeaturesStatusWithVpnStatus maps each IKEv2 status to a NetworkState while holding the
 * shared mutex. On the first connecting state of a cycle it resets usage flags, and on entering
 * ENABLED it logs an analytics event, then it posts the state to statusLiveData. changeCountry
 * caches the country and stores its code with a timestamp in countryStore.
 * getRestrictedContentCurrentCountry reads that cache first and otherwise resolves the last stored
 * code through countrySource.
 */
package app.vpn

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.breach.dao.ReportDao
import app.common.ObservableValue
import app.storage.UsageStatsSource
import co.peldator.android.R
import co.peldator.android.vpn.NetworkState
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import vpn.model.UsedVpnCountry
import vpn.model.VpnCity

class RestrictedContentFeature(
        val countrySource: CountryDataSource,
	val mutex: Mutex,
	val countryStore: ReportDao,
	val vpnController: UsageStatsSource
) : VpnFeature {
	private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
	var enabled = false
	/**
	 * Starts true, so the very first CONNECTING after construction also triggers the reset.
	 */
	private var autoConnect = true
	var statusLiveData = MutableLiveData(NetworkState.DISABLED)
	private val cachedCountry: ObservableValue<VpnCity> = ObservableValue(null)
	private var vpnStatus: NetworkState = NetworkState.DISABLED

	override suspend fun isActive() = enabled

	override suspend fun loadSettings(): VpnCity? {
		return getRestrictedContentCurrentCountry()
	}

	override fun getConnectedDescription(context: Context): String {
		return context.getString(R.string.vpn_feature_connected_by_safe_web)
	}

	override suspend fun updateFeaturesStatusWithVpnStatus(status: IKEv2ConnectionStatus?) {
		mutex.lock()
		try {
			// A null status is treated as disconnected.
			val vpnState = status ?: IKEv2ConnectionStatus.DISCONNECTED
			val newStatus = when (vpnState) {
				IKEv2ConnectionStatus.CONNECTED                 -> NetworkState.ENABLED
				IKEv2ConnectionStatus.DISCONNECTED              -> NetworkState.DISABLED
				IKEv2ConnectionStatus.CONNECTING,
				IKEv2ConnectionStatus.UNAUTHORIZED,
				IKEv2ConnectionStatus.VPN_PERMISSION_NOT_GRANTED -> NetworkState.CONNECTING
				IKEv2ConnectionStatus.NO_NETWORK                ->
					NetworkState.CONNECTING_NO_NETWORK
			}

			// Only the first CONNECTING state after a disconnect triggers the reset
			if (newStatus == NetworkState.CONNECTING && autoConnect) {
				autoConnect = false
				vpnController.resetIspUsed()
				vpnController.resetRestrictedContent()
			}

			// Re-arms the reset. For example, DISABLED then CONNECTING resets, but CONNECTING,
			// NO_NETWORK, CONNECTING does not, because CONNECTING_NO_NETWORK never re-arms it.
			if (newStatus == NetworkState.DISABLED) {
				autoConnect = true
			}

			// Comparing with the previous state means repeated CONNECTED reports log the event
			// only once.
			if (vpnStatus != newStatus && newStatus == NetworkState.ENABLED) {
				AnalyticsTracker.trackEvent(
						AnalyticsEvents.Companion.connected,
						bundleOf(Pair("Feature", "RestrictionFree"))

				)
			}

			vpnStatus = newStatus

			// postValue lets this update run off the main thread.
			statusLiveData.postValue( newStatus)

		} finally {
			mutex.unlock()
		}
	}

	suspend fun changeCountry(country: VpnCity?) {
		// A null request keeps an existing cached country. Only when nothing is cached does it
		// fall back to the source's current country.
		if (cachedCountry.value != null && country == null) {
			return
		}

		val countryValue = country ?: countrySource.getCurrentCountry()

		if (countryValue != null) {
			cachedCountry.value = countryValue
			// The stored code is what getRestrictedContentCurrentCountry later reads back when the
			// cache is empty.
			countryStore.insertReport(UsedVpnCountry(countryValue.code, System.currentTimeMillis()))
		}
	}


	/**
	 * Fetches the full list on every call and searches it linearly, returning null if no code
	 * matches.
	 */
	suspend fun getCountryByCode(code: String): VpnCity? {
		return countrySource.getCountries().firstOrNull { it.code == code }
	}

	suspend fun getRestrictedContentCurrentCountry(): VpnCity? {
		if (cachedCountry.value != null) {
			return cachedCountry.value
		}

		// With no stored report this returns null, since the cache was just found empty.
		val countryCode = countryStore.getReport()?.code ?: return cachedCountry.value

		val country = getCountryByCode(countryCode )

		if (country != null) {
			cachedCountry.value = country
		}

		return cachedCountry.value
	}
}
