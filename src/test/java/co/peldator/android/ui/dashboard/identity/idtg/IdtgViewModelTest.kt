package co.peldator.android.ui.dashboard.identity.idtg

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.breach.model.BreachItem
import app.breach.model.BreachStatus
import app.breach.ui.EventType
import app.breach.ui.GroupedUILeakedItem
import app.breach.ui.idList
import app.common.LogoutHandler
import app.di2.RemoteConfigManagerImpl
import app.identity.FindLeakByTitleMapper
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.BreachScanApi
import app.network.RetrofitBuilder
import app.storage.UsageStats
import app.util.AppInfoUtils
import breach.push.NewBreachPush
import co.peldator.android.R
import co.peldator.android.data.net.model.signup.SignUpRequest
import co.peldator.android.data.repository.IDTGRepoImpl
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.data.store.db.InMemoryDb
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel.AddEmailResult
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel.ResendState
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel.VerifyCodeResult
import co.peldator.backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import events.brokk.AppHolder
import events.brokk.EventDaoHolder
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The identity jobs at the view-model level: IdtgViewModel on its real repository (IDTGRepoImpl over
 * Retrofit to the backend stand-in and its breach data file, on in-memory Room).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdtgViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer()
    private val stdout = System.out
    private val serverOut = ByteArrayOutputStream()
    private lateinit var db: AppDatabase
    private lateinit var memDb: InMemoryDb
    private lateinit var api: BreachScanApi
    private lateinit var repo: IDTGRepoImpl
    private lateinit var vm: IdtgViewModel

    @Before
    fun start() = runBlocking {
        // The stand-in logs the verification codes it sends, as if e-mailed.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                stdout.write(b)
                serverOut.write(b)
            }
        }, true))
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        val tokens = AuthTokenStore(app)
        val retrofit = RetrofitBuilder(tokens, object : LogoutHandler {
            override fun onClearAllData() {}
            override fun openLoginScreen() {}
            override suspend fun clear(isFirst: Boolean) {}
        }).getRetrofit(false)
        val signUp = retrofit.create(AccountApi::class.java)
            .signUp(SignUpRequest("secret1", "device-1", "Ann", email = "ann@example.com")).body()!!
        tokens.saveTokens(signUp.accessToken!!, signUp.refreshToken!!)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        memDb = Room.inMemoryDatabaseBuilder(app, InMemoryDb::class.java).allowMainThreadQueries().build()
        // As App.onCreate sets up what the analytics calls use.
        AppHolder.appContext = app
        AnalyticsTracker.ctx = app
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        EventDaoHolder.dao = db.taskDao()
        api = retrofit.create(BreachScanApi::class.java)
        repo = IDTGRepoImpl(api, app, db.getTaskDao(), memDb.getCacheDao())
        vm = IdtgViewModel(app, repo, UsageStats(app), RemoteConfigManagerImpl())
    }

    @After
    fun stop() {
        server.stop()
        System.setOut(stdout)
        db.close()
        memDb.close()
    }

    @Test
    fun startScreenListsTheMonitoredEmailsWithTheirState() {
        assertTrue(vm.noItems.await { true })
        val leaked = addEmail("leaked@example.com")
        addEmail("clean@example.com")
        assertEquals(listOf("leaked@example.com", "clean@example.com"), vm.unverifiedItems.await { it.size == 2 }.map { it.email })
        verify(leaked)
        val items = vm.itemsFlow.firstMatching { list -> list.any { it.isVerified } }
        val shown = items.first { it.isVerified }
        assertTrue(shown.isPending)
        assertEquals(5, shown.leakCount)
        assertEquals(listOf("clean@example.com"), vm.unverifiedItems.await { it.size == 1 }.map { it.email })
        assertFalse(vm.noItems.await { true })
    }

    @Test
    fun addingAnEmailScansItAndSelectsIt() {
        val item = addEmail("leaked@example.com")
        assertEquals(AddEmailResult.OK, vm.addEmailResult.value)
        assertEquals("leaked@example.com", item.email)
        assertFalse(item.isVerified)
        assertEquals(5, item.breachCount)
        assertEquals(1, runBlocking { api.getScanItems() }.body()!!.size)
    }

    @Test
    fun addingAnEmptyAnInvalidOrAKnownEmailIsRefused() {
        assertEquals(AddEmailResult.EMPTY_EMAIL, addEmailResult("  "))
        assertEquals(AddEmailResult.NOT_EMAIL, addEmailResult("leaked.example.com"))
        assertEquals(AddEmailResult.OK, addEmailResult("leaked@example.com"))
        assertEquals(AddEmailResult.ALREADY_EXISTS, addEmailResult("leaked@example.com"))
    }

    @Test
    fun verifyingWithTheCodeTheEmailWasSentLoadsItsLeaks() {
        val item = addEmail("leaked@example.com")
        vm.requestVerificationCode(item.id)
        waitUntil { vm.resendState.value == ResendState.CODE_SENT_COUNTING_SECONDS }
        assertEquals(15, vm.countdownSeconds.value)
        vm.verifyEmailWithCode(sentCode("leaked@example.com"), item.id)
        waitUntil { vm.verifyResult.value == VerifyCodeResult.OK }
        assertEquals(5, vm.getLeaks(item.id).await { it.size == 5 }.size)
    }

    @Test
    fun anEmptyOrWrongCodeIsRefusedAndAVerifiedEmailAsksForNoCode() {
        val item = addEmail("leaked@example.com")
        vm.requestVerificationCode(item.id)
        waitUntil { vm.resendState.value == ResendState.CODE_SENT_COUNTING_SECONDS }
        vm.verifyEmailWithCode("", item.id)
        assertEquals(VerifyCodeResult.EMPTY_CODE, vm.verifyResult.value)
        val code = sentCode("leaked@example.com")
        vm.verifyEmailWithCode(if (code == "0000") "0001" else "0000", item.id)
        waitUntil { vm.verifyResult.value == VerifyCodeResult.WRONG_CODE }
        // A second request within a minute: the code is already on its way.
        vm.requestVerificationCode(item.id)
        waitUntil { vm.resendState.value == ResendState.CODE_ALREADY_SENT_ERROR }
        vm.verifyEmailWithCode(code, item.id)
        waitUntil { vm.verifyResult.value == VerifyCodeResult.OK }
        vm.verifyEmailWithCode(code, item.id)
        waitUntil { vm.verifyResult.value == VerifyCodeResult.ITEM_ALREADY_VERIFIED }
    }

    @Test
    fun aCodeAskedForAVerifiedEmailLeavesTheResendOpen() {
        val item = addEmail("leaked@example.com")
        verify(item)
        // No code is sent and no countdown runs, so the resend button stays.
        vm.requestVerificationCode(item.id)
        waitUntil { vm.resendState.value != ResendState.LOADING }
        assertEquals(ResendState.CAN_RESEND_CODE, vm.resendState.value)
    }

    @Test
    fun anEmailFoundInNoBreachIsGreatNews() {
        verify(addEmail("clean@example.com"))
        assertTrue(vm.isNoBreaches().await { true })
        verify(addEmail("leaked@example.com"))
        assertFalse(vm.isNoBreaches().await { !it })
    }

    @Test
    fun leaksGroupUnidentifiedSitesUnderTheLowRiskHeader() {
        val item = addEmail("leaked@example.com")
        verify(item)
        val leaks = vm.getLeaks(item.id).await { it.size == 5 }
        val rows = AppInfoUtils.buildBreachListItems(leaks, app, true)
        assertEquals(listOf(app.getString(R.string.idtg_details_breach_list_header_high_risk), "", "", "",
            app.getString(R.string.idtg_details_breach_list_header_low_risk), ""), rows.map { it.headerText })
        assertEquals(listOf(false, false, false), rows.subList(1, 4).map { it.item!!.isUnknown() })
        val group = rows.last().item as GroupedUILeakedItem
        assertEquals(2, group.getCount())
        assertTrue(group.lowRisk() && group.isIndefinite())
        assertEquals(group.getIdList().joinToString(""), group.getIdentifier())
        assertEquals(4, AppInfoUtils.buildBreachListItems(leaks, app, false).size)
    }

    @Test
    fun aLeakMarkedFixedOrIgnoredLeavesTheListAndUndoBringsItBack() {
        val item = addEmail("leaked@example.com")
        verify(item)
        val leaks = vm.getLeaks(item.id)
        val shop = leaks.await { it.size == 5 }.first { it.title == "ShopSite" }
        val fit = leaks.value!!.first { it.title == "FitApp" }

        vm.repository.updateBreachStatus(item.id, listOf(shop.id), BreachStatus.FIXED, false)
        vm.repository.updateBreachStatus(item.id, listOf(fit.id), BreachStatus.ARCHIVED, false)
        assertFalse(leaks.await { it.size == 3 }.any { it.id == shop.id || it.id == fit.id })
        assertEquals(listOf(shop.id), repo.fixedBreaches().firstMatching { it.isNotEmpty() }.map { it.id })
        assertEquals(listOf(fit.id), repo.ignoredBreaches().firstMatching { it.isNotEmpty() }.map { it.id })
        waitUntil { serverCounts(item.id) == Pair(1, 1) }

        // Undo puts both back to NEW, here and on the server.
        vm.addEmail(item.id, listOf(shop.id))
        vm.addEmail(item.id, listOf(fit.id))
        assertEquals(5, leaks.await { it.size == 5 }.size)
        waitUntil { serverCounts(item.id) == Pair(0, 0) }
    }

    @Test
    fun ignoreAllAndMarkAllFixedChangeEveryOpenLeak() {
        val item = addEmail("leaked@example.com")
        verify(item)
        val leaks = vm.getLeaks(item.id)
        val fit = leaks.await { it.size == 5 }.first { it.title == "FitApp" }
        vm.repository.updateBreachStatus(item.id, listOf(fit.id), BreachStatus.FIXED, false)
        leaks.await { it.size == 4 }
        waitUntil { serverCounts(item.id) == Pair(1, 0) }
        // The refetches after a change run in parallel: a step waits for the last one's to end.
        waitForRepository()
        // Ignore all leaves a fixed leak fixed.
        vm.repository.removeIgnored(item.id)
        leaks.await { it.isEmpty() }
        val ignored = repo.ignoredBreaches().firstMatching { it.size == 4 }
        assertEquals(listOf(fit.id), repo.fixedBreaches().firstMatching { it.isNotEmpty() }.map { it.id })
        waitUntil { serverCounts(item.id) == Pair(1, 4) }
        waitForRepository()
        vm.addEmail(item.id, ignored.map { it.id })
        leaks.await { it.size == 4 }
        waitUntil { serverCounts(item.id) == Pair(1, 0) }
        waitForRepository()
        vm.repository.removeScan(item.id)
        leaks.await { it.isEmpty() }
        assertEquals(5, repo.fixedBreaches().firstMatching { it.size == 5 }.size)
        waitUntil { serverCounts(item.id) == Pair(5, 0) }
    }

    @Test
    fun leakDetailsShowTheFieldsOfTheChosenLeak() {
        val item = addEmail("leaked@example.com")
        verify(item)
        val leaks = vm.getLeaks(item.id).await { it.size == 5 }
        val card = leaks.first { it.title == "PayStore" }
        val details = FindLeakByTitleMapper(vm, card.id).apply(leaks)!!
        assertEquals("PayStore", details.getTitle())
        assertEquals("leaked@example.com", details.getEmail())
        assertEquals("****-****-****-1111", details.getDataClassesText())
        assertEquals(item.id, details.getSource())
        assertEquals("https://paystore.example/security", details.getNotes())
        val shop = FindLeakByTitleMapper(vm, leaks.first { it.title == "ShopSite" }.id).apply(leaks)!!
        assertEquals("sunshine1", shop.getName())
        assertFalse(shop.isVerified())
        assertEquals("+1 555 0100", FindLeakByTitleMapper(vm, leaks.first { it.title == "FitApp" }.id).apply(leaks)!!.formatDate(app))
        assertEquals(null, FindLeakByTitleMapper(vm, "no-such-leak").apply(leaks))
    }

    @Test
    fun historyListsFixedLeaksWithTheirTimeline() {
        val item = addEmail("leaked@example.com")
        verify(item)
        val shop = vm.getLeaks(item.id).await { it.size == 5 }.first { it.title == "ShopSite" }
        vm.repository.updateBreachStatus(item.id, listOf(shop.id), BreachStatus.FIXED, true)
        val fixed = repo.fixedBreaches().firstMatching { it.isNotEmpty() }
        val rows = AppInfoUtils.buildBreachListItems(fixed, app, false)
        val events = rows.single().item!!.buildEvents(vm.firstItem.await { it != null })
        assertEquals(listOf(EventType.ACCOUNT_BREACHED, EventType.BREACH_PUBLISHED, EventType.EMAIL_ADDED, EventType.BREACH_FIXED),
            events.map { it.type() })
        // Dates come in seconds and the rows sort in milliseconds: 2019-05-14 and 2019-07-02 UTC.
        assertEquals(listOf(1557792000000L, 1562025600000L), events.take(2).map { it.getSortDate() })
    }

    @Test
    fun removingAnEmailDeletesItHereAndOnTheServer() {
        val item = addEmail("leaked@example.com")
        vm.unverifiedItems.await { it.size == 1 }
        vm.removeEmail(item.id)
        assertTrue(vm.unverifiedItems.await { it.isEmpty() }.isEmpty())
        waitUntil { runBlocking { api.getScanItems() }.body()!!.isEmpty() }
    }

    @Test
    fun aBreachPushPostsANotificationThatOpensTheScreenItConcerns() {
        val item = addEmail("leaked@example.com")
        repo.insertScan(NewBreachPush(listOf("any"), item.id, title = "Verify your e-mail"))
        assertEquals(R.id.idtgEmailVerificationFragment, deepLinkOfNotification("Verify your e-mail"))

        verify(item)
        val leaks = vm.getLeaks(item.id).await { it.size == 5 }
        repo.insertScan(NewBreachPush(listOf(leaks[0].id), item.id, title = "One new leak"))
        assertEquals(R.id.idtgReviewLeakDetailsFragment, deepLinkOfNotification("One new leak"))
        repo.insertScan(NewBreachPush(leaks.map { it.id }, item.id, title = "New leaks"))
        assertEquals(R.id.idtgReviewLeaksFragment, deepLinkOfNotification("New leaks"))
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("Breach_warning")
        assertNotNull(channel)
    }

    private fun addEmailResult(email: String): AddEmailResult? {
        vm.loadState.set(email)
        runBlocking { vm.addEmailToScan() }
        return vm.addEmailResult.value
    }

    private fun addEmail(email: String): BreachItem {
        assertEquals(AddEmailResult.OK, addEmailResult(email))
        return vm.selectedItem.get()!!
    }

    private fun verify(item: BreachItem) {
        runBlocking { api.requestVerificationCode(item.id) }
        vm.verifyEmailWithCode(sentCode(item.email), item.id)
        waitUntil { vm.verifyResult.value == VerifyCodeResult.OK }
    }

    private fun sentCode(email: String): String =
        Regex("verification code for ${Regex.escape(email)}: (\\d+)").findAll(serverOut.toString()).last().groupValues[1]

    private fun serverCounts(scanId: String): Pair<Int?, Int?> {
        val item = runBlocking { api.getScanItems() }.body()!!.first { it.id == scanId }
        return Pair(item.breachFixed, item.breachArchived)
    }

    /** The destination a posted notification with this title deep-links to in nav_main. */
    private fun deepLinkOfNotification(title: String): Int {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        lateinit var found: android.app.Notification
        waitUntil {
            shadowOf(manager).allNotifications.firstOrNull { shadowOf(it).contentTitle == title }?.also { found = it } != null
        }
        val intent = shadowOf(found.contentIntent).savedIntents.last()
        return intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last()
    }

    private fun <T> Flow<T>.firstMatching(test: (T) -> Boolean): T = runBlocking { withTimeout(30_000) { first(test) } }

    private fun <T> LiveData<T>.await(test: (T) -> Boolean): T {
        val observer = Observer<T> {}
        observeForever(observer)
        try {
            waitUntil { isInitialized && test(value as T) }
            return value as T
        } finally {
            removeObserver(observer)
        }
    }

    private fun waitForRepository() {
        val scope = IDTGRepoImpl::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(repo)
        waitUntil { (scope as CoroutineScope).coroutineContext[Job]!!.children.none() }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
