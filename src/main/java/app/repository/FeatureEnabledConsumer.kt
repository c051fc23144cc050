package app.repository

import android.content.Intent
import androidx.core.content.ContextCompat
import app.vpn.SecuredWifiFeature
import co.peldator.android.vpn.WaitingService
import io.reactivex.functions.Consumer

/**
 * Shows the public Wi-Fi protection's ongoing notification (WaitingService) while the feature is
 * on, and removes it when the feature is turned off.
 */
class FeatureEnabledConsumer(private val feature: SecuredWifiFeature) : Consumer<Boolean> {
    override fun accept(enabled: Boolean) {
        val intent = Intent(feature.app, WaitingService::class.java)
        if (enabled) ContextCompat.startForegroundService(feature.app, intent) else feature.app.stopService(intent)
    }
}
