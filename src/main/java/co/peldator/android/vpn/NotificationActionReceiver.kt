package co.peldator.android.vpn

import android.content.Context
import android.content.Intent

import injection.InjectingBroadcastReceiver

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.vpn.VpnManager

/**
 * Receives click on Notify actions from [WaitingService]
 * Calls [VpnManager] to disconnect vpn.
 */
class NotificationActionReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var vpnManager: VpnManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // disconnect runs in GlobalScope and is not awaited, so onReceive returns before the VPN
        // is disconnected. It runs on the main thread, where the features set their LiveData.
        GlobalScope.launch(Dispatchers.Main) {
            vpnManager.disconnect()
        }

    }
}
