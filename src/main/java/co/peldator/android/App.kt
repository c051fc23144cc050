/*
 * Sets up the app when a process starts and supplies the WorkManager configuration and a lazily
 * built DI component. Only in the main process does onCreate initialise Firebase, build the
 * AppComponents container and copy its context, API service, DAO and repositories into static
 * holders used by the analytics, chat, event and logging code. The order matters: Firebase comes
 * first, the container is built before anything reads it, and AnalyticsTracker.ctx is set before
 * the Facebook logger. In the ":scanner" process onCreate only writes a client id into ClientStore
 * preferences, and any other process gets no setup.
 */
package co.peldator.android

import app.analytics.AffidTrack
import app.logstore.FileLogStorage
import app.analytics.AnalyticsTracker
import app.analytics.ChatEvents
import android.app.ActivityManager
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import base.BaseApp
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import app.core.AppComponents
import app.core.Logger2
import app.core.TaggedObserver
import app.core.initDevice
import app.di.AppComponent
import app.dispatch.ClientStore
import events.brokk.AppHolder
import events.brokk.EventDaoHolder
import events.brokk.EventRepoImpl
import holder.ProviderHolder
import ikev2.network.sdk.network.vpn.BaseIKEv2VPNManager
import ikev2.network.sdk.notification.NotificationChannelManager
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import modules.AppModule
import provider.ContextProvider
import app.util2.getStringPref
import timber.log.Timber
import app.wifi.security.UnsecuredConnectionDetector

class App : BaseApp(), Configuration.Provider {

    /** WorkManager starts on first use with the default configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Assigned only in the main process's onCreate, so reading it from the ":scanner" process
     * throws UninitializedPropertyAccessException.
     */
    lateinit var container: AppComponents

    /**
     * Built on first access in whichever process asks for it, so workers such as
     * AntivirusScanWorker can inject from it even where container was never set.
     */
    override val component: AppComponent by lazy { AppComponent(AppModule(), this, null) }

    companion object {
        @JvmStatic
        fun getCurrentProcessName(context: Context): String? {
            val pid : Int = android.os.Process.myPid()
            val mActivityManager  = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = mActivityManager.runningAppProcesses
            if (processes != null) {
                for (process in processes) {
                    if (process.pid == pid) {
                        return process.processName
                    }
                }
            }
            return null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs once in every process of the app, and by default the main
        // process's name equals packageName.
        if (packageName == getCurrentProcessName(this)){
            // Firebase has no manifest provider here, so it is initialised before anything uses it.
            FirebaseApp.initializeApp(this)
            container =  AppComponents(this)
            // Logger2 gets the device's ANDROID_ID, read through the container's content resolver.
            Logger2.deviceId =
                Settings.Secure.getString(container.app.contentResolver, Settings.Secure.ANDROID_ID)
            container.appMigrationHelper.appOnCreate()
            Timber.tag("APSFLYER_ATTRIBUTION").d("createProcess: ${System.currentTimeMillis()}")

            container.chatRepo.let {
                ChatEvents.chatRepo = it
                ChatEvents.context = container.app
            }

            val affidContext = container.app.applicationContext
            AffidTrack.context = affidContext
            AffidTrack.eventsApi = container.apiService
            // The stored affid is loaded from preferences here, so AffidTrack starts with it.
            AffidTrack.affid = affidContext.getStringPref("AFFID_STORE_KEY")

            // This is app.logging.Logger2, a different class from the imported app.core.Logger2
            // that received deviceId above.
            app.logging.Logger2.backend = FileLogStorage(container.app)
            EventDaoHolder.dao = container.appDb.taskDao()
            AppHolder.appContext = container.app.applicationContext
            AppHolder.uploader = container.apiService
            ProviderHolder.contextProvider = ContextProvider(container.app.applicationContext)
            // The event repository gets the same task DAO and API service that were just placed in
            // EventDaoHolder and AppHolder.
            container.eventRepo = EventRepoImpl(container.appDb.taskDao(), container.apiService, container.userProfileRepo)
            container.attributionManager.initAppsFlyer()

            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            BaseIKEv2VPNManager.initialize(container.app)
            AndroidThreeTen.init(container.app)

            NotificationChannelManager.createNotificationChannelIfNeeded(
                container.app, container.app.getString(R.string.vpn_notification_channel_name_android),
                container.app.getString(R.string.vpn_notification_channel_description_android)
            )

            // Device init runs on GlobalScope and is not awaited, so the steps below may run
            // before it finishes.
            GlobalScope.launch { container.initDevice() }
            UnsecuredConnectionDetector(container.app)

            // The context must be set before the Facebook logger below, which is created from
            // AnalyticsTracker.ctx.
            AnalyticsTracker.ctx = container.app
            // Each analytics SDK is attached only when its build flag is on, and otherwise
            // AnalyticsTracker keeps whatever value it had before.
            if (BuildConfig.FIREBASE_ENABLED) {
                AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(container.app)
            }
            if (BuildConfig.APPS_FLYER_ENABLED) {
                AnalyticsTracker.appsFlyerLib = AppsFlyerLib.getInstance()
            }
            if (BuildConfig.FB_ENABLED) {
                AnalyticsTracker.fbLogger = AppEventsLogger.newLogger(AnalyticsTracker.ctx)
            }
            // The session manager is told when the whole process enters or leaves the foreground.
            ProcessLifecycleOwner.get().lifecycle.addObserver(container.sessionManager)

            container.pushWooshManager.registerForPush()
            // An observeForever observer stays registered for as long as the process lives.
            container.userProfileRepo.observeStatus().observeForever(TaggedObserver(container))
        }else if ( packageName + ":scanner" == getCurrentProcessName(this)) {
            // Here the client id is stored upper-cased under "client_id" only when the token is
            // non-empty.
            val token = "YOUR_SCANNER_TOKEN"
            if (!TextUtils.isEmpty(token)) {
                val deviceId = "YOUR_SCANNER_CLIENT_ID"
                ClientStore.getInstance(this)
                    .prefs.edit()
                    .putString("client_id", deviceId.uppercase(Locale.ENGLISH))
                    .apply()
            }
        }
    }

}
