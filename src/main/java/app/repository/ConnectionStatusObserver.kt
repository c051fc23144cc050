package app.repository

import app.vpn.VpnManagerImpl
import app.vpn.dispatchConnectionStatus
import ikev2.network.sdk.entities.IKEv2Connection
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hands each connection change of the IKEv2 manager to the VPN manager's features.
 */
class ConnectionStatusObserver(private val manager: VpnManagerImpl) : Consumer<IKEv2Connection> {
    override fun accept(connection: IKEv2Connection) {
        GlobalScope.launch(Dispatchers.Main) { manager.dispatchConnectionStatus(connection) }
    }
}
