/*
 * Contract for a VPN-triggering feature: an activity check, a preferred city, connected text and a
 * state update from a connection status.
 */
package app.vpn

import android.content.Context
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import vpn.model.VpnCity

interface VpnFeature {

    suspend fun isActive(): Boolean

    suspend fun loadSettings(): VpnCity?

    fun getConnectedDescription(context: Context): String


    suspend fun updateFeaturesStatusWithVpnStatus(status: IKEv2ConnectionStatus?)


}
