package co.peldator.android.jobs

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import app.analytics.AffidTrack
import app.analytics.EventTrackingSettings
import app.net.AuthTokenStore
import app.util2.getStringPref
import app.util2.setStringPref
import co.peldator.android.App
import co.peldator.android.BackendStartTest
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.fcm.MyFirebaseMessagingService
import co.peldator.android.ui.MainActivity
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.prefs.store.saveValue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push, analytics and attribution jobs as Android and the app start them (App, its messaging service, MainActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class PushFromStartTest : BackendStartTest() {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun signIn(email: String) {
        runBlocking { app.container.authRepo.registerUser(email, "Secret12", "", false) }
    }

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundleOf(*data)))

    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume().visible()

    /** The analytics events the backend stand-in received under this name. */
    private fun uploaded(substep: String): List<JsonObject> = server.events.filter { it["substep"].asString == substep }

    @Test
    fun aWinBackPushShowsTheOfferAndItsNotificationOpensTheChat() {
        signIn("winback@example.com")
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val data = """{"offer":"offer50","message":"Half price today","title":"Come back","consent_required":false}"""
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "win_back_50", "data" to data)))
        val manager = app.getSystemService(NotificationManager::class.java)
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Discount", notification.channelId)
        assertEquals("Come back", shadowOf(notification).contentTitle.toString())
        assertEquals("Half price today", shadowOf(notification).contentText.toString())

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
            .create().start().postCreate(null).resume().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitFor { main.chatVM.bottomSheetState.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    @Test
    fun aNewTokenIsKept() {
        signIn("token@example.com")
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", app.getStringPref("TOKEN_PREF_KEY"))
    }

    @Test
    fun aLicencePushAsksTheLicenceServerAgainAndKeepsItsAnswer() {
        signIn("licence@example.com")
        app.setStringPref("LICENSE_STORE_KEY", "")
        push("type" to "license_update")
        // The licence server stand-in refuses: the app keeps "no licence".
        waitFor { app.getStringPref("LICENSE_STORE_KEY").contains("\"NONE\"") }
    }

    @Test
    fun aConsentsPushTakesTheConsentsChangedElsewhere() {
        signIn("consents@example.com")
        launch()
        val profile = app.container.userProfileRepo.observeStatus()
        waitFor { profile.value?.userConsents?.marketingNotifications == false && !EventTrackingSettings.enabled }
        // The user allows marketing notifications in the web account.
        OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("peldator.backend") + "v1/user/consents")
                .header("Authorization", "Bearer " + AuthTokenStore(app).accessToken).header("X-Api-Key", "web")
                .patch("""{"marketing_notifications":true}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        push("type" to "consents_updated")
        waitFor { EventTrackingSettings.enabled }
        assertEquals(true, profile.value?.userConsents?.marketingNotifications)
    }

    @Test
    fun aPushwooshPushIsCountedOnTheBackend() {
        signIn("pushwoosh@example.com")
        launch()
        push("pw_msg" to "1", "header" to "News", "u" to """{"notification_id":"pw-42"}""")
        waitFor { uploaded("NotificationSent").any { it["payload"].asJsonObject["NotificationSent"]?.asString == "pw-42" } }
    }

    @Test
    fun aPushwooshUpdateProgramPushIsShownOnlyWhileThatUpdateProgramIsDue() {
        signIn("update-push@example.com")
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        fun shown(type: String) = runBlocking {
            MyFirebaseMessagingService.checkUpdateProgram(service, RemoteMessage(bundleOf("pw_msg" to "1", "u" to """{"notification_type":"$type"}""")))
        }
        // The settings store is one per test process: the test sets the flags it reads and clears them after.
        fun flags(was: Boolean, seen: Boolean) = runBlocking {
            app.saveValue(booleanPreferencesKey("WAS_UPDATE_TO_IDTG"), was)
            app.saveValue(booleanPreferencesKey("UPDATE_TO_IDTG_SHOWN"), seen)
        }
        flags(was = true, seen = false)
        try {
            assertTrue(shown("idtg_update_program"))
            assertFalse(shown("av_update_program"))
            flags(was = true, seen = true)
            assertFalse(shown("idtg_update_program"))
            assertTrue(shown("news"))
        } finally {
            flags(was = false, seen = false)
        }
    }

    @Test
    fun eventsOfTheAppAreUploadedToTheBackendAndLeaveTheQueue() {
        signIn("events@example.com")
        // Opening the app from a win-back notification is one of its events.
        val main = launch(Intent(app, MainActivity::class.java).putExtra("FROM_WIN_BACK_NOTIFICATION", true).putExtra("WIN_BACK_TYPE", "win_back_7"))
        waitFor { uploaded("AppOpenFromNotification").any { it["payload"].asJsonObject["Type"]?.asString == "win_back_7" } }
        val event = uploaded("AppOpenFromNotification").last()
        assertEquals("302", event["prodid"].asString)
        assertEquals(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), event["device_id"].asString)
        waitFor { runBlocking(Dispatchers.IO) { app.container.appDb.taskDao().loadAll() }.isEmpty() }
        main.get()
    }

    @Test
    fun conversionDataGivesTheAffiliateIdThatTheEventsCarry() {
        signIn("attribution@example.com")
        launch()
        AppsFlyerLib.getInstance().setTestConversionData(mapOf("cbt" to "1", "altk" to "token-9", "affid" to "partner-9"))
        waitFor { uploaded("FirstRun").any { it["affid"]?.asString == "partner-9" } }
        assertEquals("partner-9", app.getStringPref("AFFID_STORE_KEY"))
        assertEquals("partner-9", AffidTrack.affid)
    }

    @Test
    fun aDynamicLinkOpensWhatItsLinkNames() {
        signIn("dynamic-link@example.com")
        val link = Uri.parse("https://peldator.page.link/?link=" + Uri.encode("https://peldator.com/hello"))
        val main = launch(Intent(Intent.ACTION_VIEW, link, app, MainActivity::class.java)).get()
        waitFor { main.chatVM.bottomSheetState.state == BottomSheetBehavior.STATE_EXPANDED }
    }
}
