/*
 * Contract for the VPN controller. It exposes server lists, the selected city, state, status text
 * and errors as LiveData, plus suspend calls to connect, disconnect, pick a server by index and
 * check whether a feature or server may be used.
 */
package app.vpn

import androidx.lifecycle.LiveData
import app.common.AttributionResettable
import co.peldator.android.vpn.NetworkState
import co.peldator.android.vpn.VpnState
import vpn.model.UsedVpnCountry
import vpn.model.VpnCity

interface VpnManager : AttributionResettable {

    val servers: LiveData<List<UsedVpnCountry>>

    val currentServer: LiveData<VpnCity?>

    val vpnStatus: LiveData<VpnState>

    val statusText: LiveData<String>

    val vpnError: LiveData<NetworkState>

    val favoriteServers: LiveData<List<VpnCity>>

    override suspend fun reset()

    val connectionDuration: Long

    suspend fun connect()

    suspend fun disconnect()

    suspend fun isConnected(): Boolean

    fun stopMonitoring()

    suspend fun isFeatureEnabled(): Boolean

    suspend fun canUseServer(country: VpnCity?): Boolean

    suspend fun selectServer(index: Int)
}
