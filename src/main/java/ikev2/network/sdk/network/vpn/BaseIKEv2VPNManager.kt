/*
 * Stores a VPN connection setup in the app's private "preferences" file and starts the foreground
 * IKEv2VPNService. Connection state is shared through one static BehaviorSubject. connect first
 * checks VPN permission. If consent is still needed, it publishes that status and stops. Otherwise
 * applyConfiguration writes server, notification and icon values, plus a generated text block with
 * "global" and "connection" sections, before the service intent is sent. disconnect sends a
 * "DisconnectManually" intent to the same service unless the last published state is DISCONNECTED.
 * initialize loads the "androidbridge" library through AndroidBridge.
 */
package ikev2.network.sdk.network.vpn

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import ikev2.network.sdk.config.IKEv2ConnectionConfiguration
import ikev2.network.sdk.entities.IKEv2Connection
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import java.util.Locale
import java.util.Objects
import unnamed.ConfigurationWriter

/**
 * Manage connectivity of system vpn service
 */
open class BaseIKEv2VPNManager(val context: Context) {

    /**
     * Companion members are per class, not per instance, so every manager instance sees the same
     * connection state.
     */
    companion object {
        /**
         * Seeded with DISCONNECTED, so new subscribers and getCurrentConnection get a value before
         * any real status has been pushed.
         */
        val connectionSubject: BehaviorSubject<IKEv2Connection> = BehaviorSubject.createDefault(IKEv2Connection.createWithConnectionStatus(IKEv2ConnectionStatus.DISCONNECTED))

        @JvmStatic
        fun initialize(context: Context) {
            AndroidBridge.loadLibrary(context, "androidbridge")
        }
    }

    /**
     * Each edit block is committed on its own, so the keys are written in this order. Keys from an
     * earlier call stay unless this call overwrites them.
     */
    open fun applyConfiguration(connectionConfiguration: IKEv2ConnectionConfiguration) {
        context
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit {
                    putString("schemeHost", connectionConfiguration.schemeHost)
                }
        context
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit {
                    putString("connectionSource", connectionConfiguration.source)
                }
        context
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit {
                    putString("serverIP", connectionConfiguration.server.serverIP)
                    putString("serverName", connectionConfiguration.server.serverName)
                }
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit {
                    // Each icon entry is stored as an int under its key's toString() form, next to
                    // the fixed keys in the same file.
                    for ((key, value) in connectionConfiguration.connectionIcons) {
                        putInt(key.toString(), value)
                    }
                }
        context
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit {
                    putString("notificationTitle", connectionConfiguration.notificationTitle)
                }
        context
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit {
                    // The text is built in memory and stored as one string. Section headers and
                    // closing braces are appended raw; the writer formats only the key/value lines
                    // between them.
                    val configurationBuilder = StringBuilder()
                    val writer = ConfigurationWriter(configurationBuilder)
                    writer.builder.append("global {\n")
                    // The device's current default locale language is read here, on each call.
                    writer.valueString("language", Locale.getDefault().language)
                    writer.valueInt("mtu", 1280)
                    writer.valueInt("nat_keepalive", 10)
                    writer.valueBoolean("rsa_pss", false)
                    writer.valueBoolean("crl", true)
                    writer.valueBoolean("ocsp", true)
                    writer.builder.append("}\n")
                    writer.builder.append("connection {\n")
                    writer.valueString("type", "ikev2-eap")
                    writer.valueString("server", connectionConfiguration.serverIP)
                    writer.valueString("port", null)
                    writer.valueString("username", connectionConfiguration.username)
                    writer.valueString("password", connectionConfiguration.password)
                    writer.valueString("local_id", null)
                    writer.valueString("remote_id", connectionConfiguration.serverIdentity)
                    writer.valueBoolean("certreq", true)
                    writer.valueBoolean("strict_revocation", false)
                    writer.valueString("ike_proposal", null)
                    writer.valueString("esp_proposal", null)
                    writer.builder.append("}\n")
                    // The full generated text, both sections, is saved under the single key
                    // "connectionConfiguration".
                    putString("connectionConfiguration", configurationBuilder.toString())
                }
    }

    /**
     * observe connection changes
     *
     * @return an observable publishing [IKEv2Connection] structure every time connection changes
     */
    fun getConnectionObservable(inMainThread: Boolean = true): Observable<IKEv2Connection> {
        // deliver subject events on the scheduler with the default buffer size
        val scheduler = AndroidSchedulers.mainThread()
        Objects.requireNonNull(scheduler, "scheduler is null")
        // observeOn with delayError false passes an error on without waiting for queued items,
        // using RxJava's default buffer size.
        val observable = connectionSubject.observeOn(scheduler, false, Observable.bufferSize())

        // on the main thread without consecutive equal connections, or straight from the subject
        return when (inMainThread) {
            // Main-thread path: consecutive equal IKEv2Connection values, as judged by equals, are
            // dropped. Two identical DISCONNECTED updates in a row reach the subscriber once.
            true -> observable.distinctUntilChanged()
            // This branch returns the raw subject, so events arrive on whatever thread calls
            // onNext, repeats are not filtered, and the observeOn chain above goes unused.
            false -> connectionSubject
        }
    }

    /**
     * get the current connection structure directly
     *
     * @return an [IKEv2Connection] structure
     */
    fun getCurrentConnection(): IKEv2Connection? {
        // The subject was created with a default, so this gives the latest pushed connection even
        // though the return type is nullable.
        return connectionSubject.value
    }

    /**
     * connect with given username and password
     */
    fun connect(connectionConfiguration: IKEv2ConnectionConfiguration) {
        // VpnService.prepare returns an Intent while user consent is still required. Here that
        // only publishes VPN_PERMISSION_NOT_GRANTED, and nothing is stored or started.
        if (VpnService.prepare(context) != null) {
            connectionSubject.onNext(IKEv2Connection.createWithConnectionStatus(IKEv2ConnectionStatus.VPN_PERMISSION_NOT_GRANTED))
            return
        }
        // Preferences are written before the service is started, so the stored values are already
        // in place when the start intent is sent.
        applyConfiguration(connectionConfiguration)
        val vpnIntent = Intent(context, IKEv2VPNService::class.java)
        // Uses startForegroundService on API 26 and later, where the started service must call
        // startForeground promptly.
        ContextCompat.startForegroundService(context, vpnIntent)
    }

    /**
     * disconnect if we are connected to any ikev2 vpn server
     */
    fun disconnect() {
        val connection = getCurrentConnection()
        // A null connection also differs from DISCONNECTED, so in that case the disconnect intent
        // is still sent.
        if (connection?.connectionStatus != IKEv2ConnectionStatus.DISCONNECTED) {
            val intent = Intent(context, IKEv2VPNService::class.java)
            intent.action = "DisconnectManually"
            ContextCompat.startForegroundService(context, intent)
        }
    }
}
