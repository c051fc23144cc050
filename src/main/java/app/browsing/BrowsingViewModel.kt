package app.browsing

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.vpn.VpnManager
import android.app.Application
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vpn.model.UsedVpnCountry
import vpn.model.VpnCity
import java.util.concurrent.TimeUnit

typealias BrowsingVM = BrowsingViewModel

/**
 * Provides cities and VPN status, and refreshes the connected time text in the background.
 */
class BrowsingViewModel(app: Application, val vpnManager: VpnManager) : AndroidViewModel(app) {
    @JvmField
    val vpnStatus = vpnManager.vpnError
    /**
     * Same source as vpnStatus, exposed under a second name.
     */
    @JvmField
    val restrictedVpnStatus = vpnManager.vpnError
    @JvmField
    val restrictionNotice = MutableLiveData(false)
    val timeConnectedText = ObservableField("0h 0m")
    val selectedCity = ObservableField<VpnCity?>()
    val cities = vpnManager.favoriteServers
    @JvmField
    val connectedCity = vpnManager.currentServer
    @JvmField
    val searchQuery = ObservableField<String>()
    @JvmField
    var countriesData: LiveData<CountriesListData>? = null
    val recentCountries = vpnManager.servers

    init {
        // refreshes the connected time text every 30 seconds
        viewModelScope.launch {
            // Stops after 1000 rounds, about 8.3 hours at one every 30 seconds; after that the
            // text no longer changes.
            repeat(1000) {
                val millis = vpnManager.connectionDuration
                // Minutes are the remainder after whole hours, e.g. 5,400,000 ms gives "1h 30m".
                val duration = TimeUnit.MILLISECONDS.toHours(millis).toString() +
                        "h " + (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millis)
                )) + "m"
                timeConnectedText.set(duration)
                delay(30 * 1000L)
            }
        }
    }

    fun clearSearchQuery() {
        searchQuery.set("")
    }

    fun connectRestrictedContent(city: VpnCity) {
        // Cleared before the check so a notice from an earlier attempt does not linger.
        restrictionNotice.value = false
        viewModelScope.launch {
            // The notice is set and connectFailed logged only when the server cannot be used.
            if (!vpnManager.canUseServer(city)) {
                restrictionNotice.value = true
                val params = bundleOf("Feature" to "RestrictionFree")
                AnalyticsTracker.trackEvent(AnalyticsEvents.connectFailed, params)
            }
        }
    }

    fun disconnectRestrictedContent() {
        viewModelScope.launch { vpnManager.connect() }
    }

    fun getCountriesData(): LiveData<CountriesListData>? {
        // Built once and cached; later calls return the same mediator.
        if (countriesData == null) {
            val result = MediatorLiveData<CountriesListData>()
            val initialValue = CountriesListData(emptyList(), null, null)
            // All three observers share initialValue, each with its own index.
            result.addSource(cities, ResourceObserver(initialValue, result, 0))
            result.addSource(connectedCity, ResourceObserver(initialValue, result, 1))
            result.addSource(recentCountries, ResourceObserver(initialValue, result, 2))
            countriesData = result
        }
        return countriesData
    }

    data class CountriesListData(
        var cities: List<VpnCity?>,
        var connectedCity: VpnCity?,
        var recentCountriesCodes: List<UsedVpnCountry?>?)

    fun disconnectSafeWeb() {
        viewModelScope.launch { vpnManager.connect() }
        disconnectRestrictedContent()
    }
}
