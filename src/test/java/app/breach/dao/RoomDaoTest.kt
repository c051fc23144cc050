package app.breach.dao

import android.app.Application
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.breach.model.BodyKind
import app.breach.model.BreachInfo
import app.breach.model.BreachItem
import app.breach.model.BreachStatus
import app.breach.model.ChatMessage
import app.breach.model.LicenseSyncItem
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.eventlog.EventItem
import co.peldator.android.billing.localdb.AugmentedSkuDetails
import co.peldator.android.billing.localdb.LocalBillingDb
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.data.store.db.InMemoryDb
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import events.brokk.AnalyticEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.IgnoreEntry
import model.InfectionType
import model.ItemType
import model.MessageBatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import premium.PremiumStatus

/**
 * Round trips through the real Room databases, built as AppServiceFactory and LocalBillingDb build
 * them (in memory here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDaoTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addMigrations(DatabaseMigrations.MIGRATION).allowMainThreadQueries().build()
    private val memoryDb = Room.inMemoryDatabaseBuilder(context, InMemoryDb::class.java).allowMainThreadQueries().build()

    init {
        // ChatDao logs through Logger2, which reports to Firebase as App sets it up.
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    @After
    fun close() {
        db.close()
        memoryDb.close()
    }

    private fun message(id: String, type: MessageType, text: String, status: MessageStatus = MessageStatus.NONE) =
        ChatMessage(id, type, text, System.currentTimeMillis(), status, null, BodyKind.UNKNOWN)

    @Test
    fun chatMessagesAreStoredUpdatedReplacedAndPolledWithoutRepeats() = runBlocking {
        val chat = db.chatDao()
        val sent = message("local-1", MessageType.OUTCOME, "hello", MessageStatus.SENDING)
        chat.insertMessage(sent)
        assertEquals(listOf(sent), chat.getMessages(MessageStatus.SENDING, MessageType.OUTCOME))

        sent.updateStatus(MessageStatus.ERROR)
        chat.updateMessage(sent)
        assertEquals(listOf("local-1"), chat.getMessages(MessageStatus.ERROR, MessageType.OUTCOME).map { it.id })

        val delivered = message("server-1", MessageType.OUTCOME, "hello", MessageStatus.SENT)
        chat.replaceMessage(sent, delivered)
        assertEquals(listOf(delivered), chat.observeMessages(MessageType.INCOME, MessageType.OUTCOME).first())

        // A polled incoming message whose text already arrived in the last five minutes is dropped;
        // send-logs comments are kept, other comments are not.
        chat.insertMessage(message("in-1", MessageType.INCOME, "hi"))
        chat.storePolledMessages(
            listOf(
                message("in-2", MessageType.INCOME, "hi"),
                message("in-3", MessageType.INCOME, "new"),
                message("c-1", MessageType.COMMENT, "x").copy(bodyKind = BodyKind.SEND_LOGS),
                message("c-2", MessageType.COMMENT, "y")
            )
        )
        assertEquals(setOf("server-1", "in-1", "in-3", "c-1"), chat.observeAllMessagesIds())
        assertEquals(BodyKind.SEND_LOGS, chat.findRecent("x", MessageType.COMMENT, 0).single().bodyKind)

        chat.deleteMessage(delivered)
        chat.deleteOlderThan(System.currentTimeMillis() + 1)
        assertNull(chat.getLatestMessage(MessageType.INCOME, MessageType.OUTCOME))
    }

    private suspend fun ChatDao.observeAllMessagesIds() =
        getMessages(MessageStatus.NONE, MessageType.INCOME).map { it.id }.toSet() +
            getMessages(MessageStatus.SENT, MessageType.OUTCOME).map { it.id } +
            getMessages(MessageStatus.NONE, MessageType.COMMENT).map { it.id }

    private fun breach(id: String, scanItemId: String, status: BreachStatus) = BreachInfo(
        id, "pw", null, 1L, "site", "url", "icon", "user", "desc", "type", "title $id", "a@b.c", status,
        scanItemId, 2L, 3L, 4L, "", "", "", ""
    )

    @Test
    fun scanItemsAndTheirBreachesChangeStatusAndAreDeleted() = runBlocking {
        val scanItems = db.getTaskDao()
        val item = BreachItem("s1", "email", "a@b.c", true, 2, 0, 0, 2, 10L, 11L, 12L)
        scanItems.insertSettings(listOf(item))
        assertEquals(item, scanItems.getSetting("s1"))
        assertEquals(listOf(item), scanItems.observeAllSettings().first())

        val breaches = memoryDb.getCacheDao()
        breaches.insertCategories(listOf(breach("b1", "s1", BreachStatus.NEW), breach("b2", "s1", BreachStatus.SEEN), breach("b3", "s2", BreachStatus.NEW)))
        assertEquals(setOf("b1", "b2"), breaches.findCategories("s1", BreachStatus.NEW, BreachStatus.SEEN).map { it.id }.toSet())

        breaches.updateCategory("b1", BreachStatus.FIXED)
        assertEquals(listOf(breach("b1", "s1", BreachStatus.FIXED)), breaches.observeCategories(BreachStatus.FIXED).first())
        assertEquals(listOf("b2"), breaches.observeFilteredCategories("s1", BreachStatus.NEW, BreachStatus.SEEN).first().map { it.id })

        scanItems.deleteSetting("s1")
        breaches.deleteCategories("s1")
        assertNull(scanItems.getSettingBlocking("s1"))
        assertEquals(listOf("b3"), breaches.getCategories("s2").map { it.id })
        assertTrue(breaches.getCategories("s1").isEmpty())
    }

    @Test
    fun licenceSyncQueueAndEventRowsAreKeptUntilDeleted() {
        val queue = db.authDao()
        queue.insertItem(LicenseSyncItem("token-1", "monthly"))
        queue.insertItem(LicenseSyncItem("token-2", "yearly"))
        queue.deleteItem(LicenseSyncItem("token-1", "monthly"))
        assertEquals(listOf(LicenseSyncItem("token-2", "yearly")), queue.getItems())

        val events = db.taskDao()
        val event = EventItem().apply {
            time = 5L
            this.event = AnalyticEvent(substep = "open", payload = JsonObject().apply { addProperty("k", 1) }, step = "app")
        }
        events.insert(event)
        val stored = events.loadAll().single()
        assertEquals(event.event, stored.event)
        events.delete(stored)
        assertTrue(events.loadAll().isEmpty())
    }

    @Test
    fun threatsAreListedWithTheirIgnoreStateAndRemoved() = runBlocking {
        val threats = db.antivirusDao()
        val app = MessageBatch("com.bad.app", ItemType.APP, InfectionType.ADWARE)
        threats.insertInfected(listOf(app, MessageBatch("/sdcard/x.apk", ItemType.FILE, InfectionType.POTENTIAL_UNWANTED_APP)))
        threats.insertAttributes(IgnoreEntry("com.bad.app", true))
        // An existing ignore entry is not overwritten.
        threats.insertAttributes(IgnoreEntry("com.bad.app", false))

        assertEquals(listOf("com.bad.app"), threats.listPackageNames(true))
        val summaries = threats.observeSummaries().first().associate { it.item.path to it.ignoreEntry?.ignored }
        assertEquals(mapOf("com.bad.app" to true, "/sdcard/x.apk" to null), summaries)

        threats.removeInfected(app)
        assertNull(threats.observeInfectedItem("com.bad.app").first())
        assertNull(threats.findInfected("com.bad.app"))
        assertEquals(listOf(ItemType.FILE), threats.getAllInfected().map { it.type })
    }

    @Test
    fun purchasesAndProductsAreCachedInThePurchaseDatabase() = runBlocking {
        val billing = Room.inMemoryDatabaseBuilder(context, LocalBillingDb::class.java).allowMainThreadQueries().build()
        val status = billing.purchaseDao()
        status.insertAll(PremiumStatus(true, "monthly", "token-1"))
        status.insertAll(PremiumStatus(false, "yearly", "token-2"))
        assertEquals("yearly", status.fetchPremiumStatus()?.sku)
        status.deleteAll()
        assertNull(status.fetchPremiumStatus())

        val products = billing.receiptDao()
        products.insert(AugmentedSkuDetails(true, "monthly", "subs", "$1", "Monthly", null, "{}", "P1M", 1_000_000L, "USD", null))
        assertEquals(1, products.getReceiptCount())
        assertEquals(1_000_000L, products.getAll().single().priceMicros)
        products.deleteAll()
        assertEquals(0, products.getReceiptCount())
        billing.close()
    }
}
