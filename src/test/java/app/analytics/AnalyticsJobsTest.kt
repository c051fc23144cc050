package app.analytics

import android.os.Looper
import androidx.core.os.bundleOf
import app.common.ApsFlyerAttributionManagerImpl
import app.common.LogoutHandler
import app.common.UpdateProgramState
import app.di2.CardLayoutType
import app.di2.ChecklistType
import app.di2.RemoteConfigManagerImpl
import app.event.AppState
import app.eventlog.EventItem
import app.net.AccountApi
import app.net.EventApi
import app.network.RetrofitBuilder
import app.repository.AgentStatus
import app.repository.ChatTestSupport
import app.repository.UserProfileRepoImpl
import app.util2.getStringPref
import co.peldator.android.common.RatingPrompt
import co.peldator.android.ui.selvaro.CardCategory
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import events.brokk.AppHolder
import events.brokk.EventDaoHolder
import events.brokk.EventRepoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's own events (AnalyticsTracker rows -> event log -> EventApi; affiliate id; chat events),
 * attribution from AppsFlyer conversion data, and remote config, on in-memory Room and the backend
 * stand-in, set up as App.onCreate does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsJobsTest {
    private val chat = ChatTestSupport()
    private val context get() = chat.context
    private lateinit var events: EventApi
    private lateinit var profiles: UserProfileRepoImpl

    @Before
    fun start() {
        chat.start()
        val retrofit = RetrofitBuilder(chat.tokens, object : LogoutHandler {
            override fun onClearAllData() {}
            override fun openLoginScreen() {}
            override suspend fun clear(isFirst: Boolean) {}
        }).getRetrofit()
        events = retrofit.create(EventApi::class.java)
        profiles = UserProfileRepoImpl(retrofit.create(AccountApi::class.java), context, object : UpdateProgramState {
            override fun isUpdateShown() = true
            override fun observeUpdateShown() = MutableStateFlow(false)
        })
        EventDaoHolder.dao = chat.db.taskDao()
        AppHolder.appContext = context
        AppHolder.uploader = events
        AnalyticsTracker.appsFlyerLib = AppsFlyerLib.getInstance()
        AnalyticsTracker.fbLogger = AppEventsLogger.newLogger(context)
        AnalyticsTracker.trackingEnabled = true
        AffidTrack.context = context
        AffidTrack.eventsApi = events
        AffidTrack.affid = ""
    }

    @After
    fun stop() = chat.stop()

    private fun stored(): List<EventItem> = runBlocking { withContext(Dispatchers.IO) { chat.db.taskDao().loadAll() } }

    @Test
    fun trackedEventsAreQueuedAndUploadedOnceSendingIsResumed() {
        val repo = EventRepoImpl(chat.db.taskDao(), events, profiles)
        AnalyticsTracker.trackEvent(AnalyticsEvents.launched, bundleOf("Screen" to "dashboard", "Count" to 2))
        chat.await("the queued event") { stored().size == 1 }
        val event = stored().single().event
        assertEquals("Launched" to "General", event.substep to event.step)
        assertEquals("device-1", event.deviceId)
        assertEquals("dashboard", event.payload["Screen"].asString)
        assertEquals("2", event.payload["Count"].asString)
        // paused (the start state): the queue is kept
        Thread.sleep(300)
        assertEquals(1, stored().size)
        AffidTrack.affid = "partner-7"
        repo.resumeSending()
        Thread.sleep(5)
        AnalyticsTracker.trackEvent(AnalyticsEvents.close)
        chat.await("the queue sent") { stored().isEmpty() }
        val sent = chat.server.events
        assertEquals(listOf("Launched", "Close"), sent.map { it["substep"].asString })
        // the affiliate id known at sending time goes with every event
        assertEquals(listOf("partner-7", "partner-7"), sent.map { it["affid"].asString })
        assertEquals("dashboard", sent[0]["payload"].asJsonObject["Screen"].asString)
    }

    @Test
    fun eventsQueuedWhilePausedAreSentWhenSendingIsResumed() {
        val repo = EventRepoImpl(chat.db.taskDao(), events, profiles)
        AnalyticsTracker.trackEvent(AnalyticsEvents.launched, bundleOf("Screen" to "dashboard"))
        chat.await("the queued event") { stored().size == 1 }
        Thread.sleep(300) // the paused repo has seen the queue change: nothing else changes it now
        repo.resumeSending()
        chat.await("the queue sent") { stored().isEmpty() }
        assertEquals(listOf("Launched"), chat.server.events.map { it["substep"].asString })
    }

    @Test
    fun theAffiliateIdIsFetchedOnlyWhileNoneIsKnown() = runBlocking {
        AffidTrack.updateAffidFromServer()
        assertEquals("android-app-store", AffidTrack.affid)
        assertEquals("android-app-store", context.getStringPref("AFFID_STORE_KEY"))
        AffidTrack.affid = "partner-7"
        AffidTrack.updateAffidFromServer()
        assertEquals("partner-7", AffidTrack.affid)
    }

    @Test
    fun conversionDataSetsTheAttributionAndTheAffiliateIdAndCountsTheFirstRunOnce() {
        val manager = ApsFlyerAttributionManagerImpl(context)
        val attribution = manager.getAttribution().also { it.observeForever { } }
        manager.initAppsFlyer()
        AppsFlyerLib.getInstance().setTestConversionData(mapOf("cbt" to "1", "altk" to "token-1", "affid" to "partner-7"))
        assertEquals("token-1", manager.getToken())
        chat.await("the first-run event") { stored().any { it.event.substep == "FirstRun" } }
        assertEquals("partner-7", AffidTrack.affid)
        assertEquals(RatingPrompt.WAOO, attribution.value)
        // partial data keeps the attribution; no affid in it fetches the one the backend links
        AffidTrack.affid = ""
        AppsFlyerLib.getInstance().setTestConversionData(mapOf("cbt" to "2"))
        chat.await("the fetched affiliate id") { AffidTrack.affid == "android-app-store" }
        assertEquals("token-1", manager.getToken())
        Thread.sleep(300)
        assertEquals(1, stored().count { it.event.substep == "FirstRun" })
    }

    @Test
    fun chatEventsAndTheStartupDataReachOnlyAnOpenRoom() {
        ChatEvents.context = context
        ChatEvents.chatRepo = chat.repo
        ChatEvents.sendAppStateEvent(AppState.FOREGROUND)
        runBlocking { chat.repo.ignoreThreat("Hello") }
        chat.await("the room") { chat.repo.getScanStatus() == AgentStatus.ACTIVE }
        ChatEvents.sendAppStateEvent(AppState.BACKGROUND)
        runBlocking { SendInitUserDataJob(null, profiles, "dashboard").send() }
        chat.await("the events in the room") { chat.server.chatEvents.size == 2 }
        val bodies = chat.server.chatEvents.map { it["body"].asString }
        // the event sent before the room was open was dropped
        assertEquals("//app_state {\"status\":\"BACKGROUND\"}", bodies[0])
        assertTrue(bodies[1], bodies[1].startsWith("// {"))
        listOf("\"EN\":\"ann@example.com\"", "\"CN\":\"Ann\"", "\"page\":\"dashboard\"", "\"license\":\"device_not_covered\"", "\"SN\":\"device-1\"")
            .forEach { assertTrue(bodies[1], bodies[1].contains(it)) }
    }

    @Test
    fun remoteConfigGivesTheAppDefaultsAsItsCallersReadThem() = runBlocking {
        FirebaseApp.initializeApp(context)
        val config = RemoteConfigManagerImpl()
        val inst = config.isInstEnabled().also { it.observeForever { } }
        chat.await("the inst flag") { inst.value != null }
        assertEquals(true, inst.value)
        assertEquals(ChecklistType.CHECK_LIST, config.checklistType().firstOnMain())
        assertEquals(CardLayoutType.OLD, config.cardLayoutType().firstOnMain())
        assertEquals(listOf("com.example.spyapp", "com.example.phonetracker"), config.spyPackages().firstOnMain())
        // the configured order wins when it holds every category the caller shows
        assertArrayEquals(CardCategory.values(), config.selvaRoFeaturesOrder(arrayOf(CardCategory.VPN, CardCategory.IDTG)).firstOnMain())
    }

    private suspend fun <T> Flow<T>.firstOnMain(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return first()
    }
}
