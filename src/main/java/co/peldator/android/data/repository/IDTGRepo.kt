/*
 * Keeps local stores of scan items (emails) and their breaches in step with a breach-scanning API,
 * and turns breach pushes into notifications. Observe methods return DAO flows right away and
 * start a background refresh on an IO scope. Refreshes are throttled by timestamps in an LRU
 * cache: the key "scan_items" holds the time of the last list fetch, and each scan item id holds
 * the time of that item's last breach fetch. A list fetch stores the items and then fetches
 * breaches for each one, but breaches are fetched only for verified items. Status changes are
 * written locally first and then sent to the server.
 */
package co.peldator.android.data.repository

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.collection.LruCache
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavDeepLinkBuilder
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.breach.dao.CategoryDao
import app.breach.dao.SettingDao
import app.breach.model.BreachInfo
import app.breach.model.BreachItem
import app.breach.model.BreachStatus
import app.breach.ui.id as identifier
import app.breach.ui.idList
import app.net.BreachScanApi
import app.net.OperationResult
import app.player.parseApiError
import app.player.sha256Hex
import app.repository.AntivirusDao
import app.repository.SaveResult
import app.repository.SendCodeResult
import app.repository.VerificationResult
import androidx.core.os.bundleOf
import androidx.core.os.bundleOf as analyticsParamsOf
import app.util.AppInfoUtils.buildBreachListItems
import co.peldator.android.data.net.model.idtg.ScanResponse
import breach.push.NewBreachPush
import co.peldator.android.R
import co.peldator.android.data.net.model.idtg.AddScanItemRequest
import co.peldator.android.data.net.model.idtg.ChangeBreachStatusRequest
import co.peldator.android.data.net.model.idtg.VerifyEmailRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Implements AntivirusDao. idtgDao holds scan items as BreachItem rows, and idtgInMemoryDao holds
 * breaches as BreachInfo rows keyed by scan item id.
 */
class IDTGRepoImpl(
    private val api: BreachScanApi,
    private val app: Context,
    private val idtgDao: SettingDao,
    private val idtgInMemoryDao: CategoryDao
) : AntivirusDao {

    /**
     * The SupervisorJob keeps one failed launched job from cancelling the scope, so later
     * refreshes still run. Dispatchers.IO suits the network and DAO calls made here.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Last fetch time per scan item id; the scan item list itself is stored under "scan_items".
    private val lastFetchTimes = LruCache<String, Long>(50)

    companion object {
        const val ZERO_INT = 0

        @JvmField
        var staleAfterMillis = TimeUnit.MINUTES.toMillis(5)
    }

    override fun clearAll() {
    }

    override fun observeScans(): Flow<List<BreachItem>> {
        // The non-forced refresh writes into idtgDao, so the returned flow emits again once fresh
        // items arrive. distinctUntilChanged drops repeats of an equal list.
        val flow = idtgDao.observeAllSettings().distinctUntilChanged()
        scope.launch { updateAutoScan(false) }
        return flow
    }

    override fun observeScan(scanItemId: String): LiveData<BreachItem?> {
        return idtgDao.observeSetting(scanItemId)
    }

    override fun observeThreats(): Flow<List<BreachInfo>> {
        // Emits only breaches in FIXED status, across all scan items.
        return idtgInMemoryDao.observeCategories(BreachStatus.FIXED).distinctUntilChanged()
    }

    override suspend fun loadThreats(scanItemId: String): List<BreachInfo> {
        // A one-shot read of the item's unresolved breaches (NEW or SEEN), with no refresh.
        return idtgInMemoryDao.findCategories(scanItemId, BreachStatus.NEW, BreachStatus.SEEN)
    }

    override suspend fun findScanById(email: String): OperationResult<BreachItem?, SaveResult> {
        val cleanEmail = email.replace(" ", "")
        val response = api.addScanItem(AddScanItemRequest(true, "email", cleanEmail))
        val scanId = response.body()?.id

        // A failed response and a successful one with no id both end here. Only HTTP 409 maps to
        // ALREADY_EXISTS, and every other case maps to SERVER_ERROR.
        if (!response.isSuccessful || scanId.isNullOrEmpty()) {
            return if (response.raw().code == HttpURLConnection.HTTP_CONFLICT) {
                OperationResult(null, SaveResult.ALREADY_EXISTS)
            } else {
                OperationResult(null, SaveResult.SERVER_ERROR)
            }
        }

        val scanResponse = api.scanItem(scanId)
        val scanItem = scanResponse.body()

        if (!scanResponse.isSuccessful || scanItem == null) {
            return OperationResult(null, SaveResult.SERVER_ERROR)
        }

        // The item is stored only after both calls succeed, so a failure leaves the local store
        // unchanged.
        val item = scanItem.toBreachItem()
        idtgDao.insertSettings(listOf(item))
        return OperationResult(item, SaveResult.OK)
    }

    /**
     * Handles a breach push. A push with no scanItemId is ignored. Otherwise the list and the
     * item's breaches are force-refreshed before the local item is read. An unverified item gets a
     * notification that opens email verification. For a verified item, the notification depends on
     * how many of its unresolved breaches match the push's breachIds: exactly one opens that
     * leak's details, more than one opens the leak list, and none posts nothing.
     */
    override fun insertScan(push: NewBreachPush) {
        val scanItemId = push.scanItemId ?: return
        scope.launch {
            updateAutoScan(force = true)
            fetchBreachesIfNeeded(scanItemId = scanItemId, force = true)

            // If the item is still missing locally after the refresh, no notification is posted.
            val setting = idtgDao.getSetting(scanItemId) ?: return@launch
            if (!setting.isVerified) {
                val message = push.message.orEmpty()
                val title = push.title.orEmpty()
                // The id is derived from the scan item id, so a later notification for the same
                // item replaces this one.
                val notificationId = scanItemId.hashCode()

                val pendingIntent = NavDeepLinkBuilder(app)
                    .setGraph(R.navigation.nav_main)
                    .setDestination(R.id.idtgEmailVerificationFragment)
                    .setArguments(bundleOf("emailId" to scanItemId))
                    .createPendingIntent()

                // Notification channels exist only from API 26. The channel id must match the one
                // passed to NotificationCompat.Builder below. Creating a channel that already
                // exists does not add a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "Breach_warning",
                        app.getString(R.string.idtg_notification_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannels(listOf(channel))
                }

                val notificationScan = NotificationCompat.Builder(app, "Breach_warning")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_notification_connecting)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()

                NotificationManagerCompat.from(app).notify(notificationId, notificationScan)
            } else {
                val threats = idtgInMemoryDao.findCategories(scanItemId, BreachStatus.NEW, BreachStatus.SEEN)
                // Keeps list entries whose item's idList shares at least one id with the push. For
                // example, idList [a, b] and push ids [b, c] intersect in {b}, so the entry is
                // kept. Entries with a null item or null idList compare false and are dropped.
                val breaches = buildBreachListItems(threats, app, false).filter {
                    it.item?.idList?.intersect(push.breachIds.orEmpty())?.isNotEmpty() == true
                }

                if (breaches.size == 1) {
                    // If the single match has no identifier, no notification is posted.
                    val breachId = breaches.first().item?.identifier ?: return@launch
                    val title = push.title.orEmpty()
                    val message = push.message.orEmpty()
                    val notificationId = scanItemId.hashCode()

                    val pendingIntent = NavDeepLinkBuilder(app)
                        .setGraph(R.navigation.nav_main)
                        .setDestination(R.id.idtgReviewLeakDetailsFragment)
                        .setArguments(bundleOf("scanItemId" to scanItemId, "leakItemId" to breachId, "itemsCount" to 1))
                        .createPendingIntent()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(
                            "Breach_warning",
                            app.getString(R.string.idtg_notification_channel_name),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannels(listOf(channel))
                    }

                    val notificationBreach = NotificationCompat.Builder(app, "Breach_warning")
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.drawable.ic_notification_connecting)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build()

                    NotificationManagerCompat.from(app).notify(notificationId, notificationBreach)
                } else if (breaches.size > 1) {
                    val title = push.title.orEmpty()
                    val message = push.message.orEmpty()
                    // The random part gives each multi-breach notification its own id, so it is
                    // added alongside earlier ones rather than replacing them. Int addition wraps
                    // on overflow.
                    val notificationId = scanItemId.hashCode() + UUID.randomUUID().hashCode()

                    val pendingIntent = NavDeepLinkBuilder(app)
                        .setGraph(R.navigation.nav_main)
                        .setDestination(R.id.idtgReviewLeaksFragment)
                        .setArguments(bundleOf("emailId" to scanItemId))
                        .createPendingIntent()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(
                            "Breach_warning",
                            app.getString(R.string.idtg_notification_channel_name),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannels(listOf(channel))
                    }

                    val notificationThreats = NotificationCompat.Builder(app, "Breach_warning")
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.drawable.ic_notification_connecting)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build()

                    NotificationManagerCompat.from(app).notify(notificationId, notificationThreats)
                }
            }
        }
    }

    /**
     * The email is read before the local rows are deleted, because it can't be read afterwards.
     * Local rows go first, then the server item, then the cached fetch time. Analytics receives
     * the email only after sha256Hex.
     */
    override fun deleteEmail(scanItemId: String) {
        scope.launch {
            val email = idtgDao.getSettingBlocking(scanItemId)?.value.orEmpty()
            idtgDao.deleteSetting(scanItemId)
            idtgInMemoryDao.deleteCategories(scanItemId)
            api.deleteScanItem(scanItemId)
            lastFetchTimes.remove(scanItemId)
            AnalyticsTracker.trackEvent(AnalyticsEvents.emailDeleted, analyticsParamsOf("email" to email.sha256Hex()))
        }
    }

    override fun observeThreatsByScan(scanItemId: String): Flow<List<BreachInfo>> {
        val flow = idtgInMemoryDao.observeFilteredCategories(scanItemId, BreachStatus.NEW, BreachStatus.SEEN)
            .distinctUntilChanged()
        // Non-forced, so within staleAfterMillis of the last fetch for this item, only the stored
        // breaches are shown.
        scope.launch { fetchBreachesIfNeeded(scanItemId, false) }
        return flow
    }

    override fun observeIgnoredThreats(): Flow<List<BreachInfo>> {
        // Emits only ARCHIVED breaches, across all scan items.
        return idtgInMemoryDao.observeCategories(BreachStatus.ARCHIVED).distinctUntilChanged()
    }

    /**
     * Submits a verification code. On success the list and this item's breaches are
     * force-refreshed before OK is returned, so callers see the verified state and its breaches.
     * HTTP 409 means the item is already verified, and 400, 403 or 404 mean a wrong code.
     */
    override suspend fun getScanResult(scanItemId: String, code: String): VerificationResult {
        val response = api.verifyEmailCode(scanItemId, VerifyEmailRequest(code))
        return when {
            response.isSuccessful -> {
                updateAutoScan(force = true)
                fetchBreachesIfNeeded(scanItemId = scanItemId, force = true)
                VerificationResult.OK
            }
            response.raw().code == HttpURLConnection.HTTP_CONFLICT -> VerificationResult.ITEM_ALREADY_VERIFIED
            response.raw().code == HttpURLConnection.HTTP_BAD_REQUEST
                    || response.raw().code == HttpURLConnection.HTTP_FORBIDDEN
                    || response.raw().code == HttpURLConnection.HTTP_NOT_FOUND -> VerificationResult.WRONG_CODE
            else -> VerificationResult.SERVER_ERROR
        }
    }

    /**
     * Asks the server to send a verification code. On HTTP 409 the error message decides the
     * result, and an unrecognised or unparsed message gives SERVER_ERROR.
     */
    override suspend fun verifyCode(scanItemId: String): SendCodeResult {
        val response = api.requestVerificationCode(scanItemId)
        return when {
            response.isSuccessful -> SendCodeResult.OK
            response.raw().code == HttpURLConnection.HTTP_CONFLICT -> {
                when (response.parseApiError(null)?.message) {
                    "request_is_already_processing" -> SendCodeResult.CODE_ALREADY_SENT
                    "scan_item_already_verified" -> SendCodeResult.ITEM_ALREADY_VERIFIED
                    else -> SendCodeResult.SERVER_ERROR
                }
            }
            else -> SendCodeResult.SERVER_ERROR
        }
    }

    /**
     * Moves every breach of the item that is not FIXED to ARCHIVED. If nothing qualifies, no call
     * is made.
     */
    override fun removeIgnored(scanItemId: String) {
        scope.launch {
            val activeBreaches = idtgInMemoryDao.getCategories(scanItemId).filter {
                it.status != BreachStatus.FIXED
            }
            if (activeBreaches.isNotEmpty()) {
                saveResults(
                    scanItemId = scanItemId,
                    breachIds = activeBreaches.map { it.id },
                    breachStatus = BreachStatus.ARCHIVED
                )
            }
        }
    }

    /**
     * Moves every breach of the item that is not ARCHIVED to FIXED. Breaches already FIXED are
     * included in the batch.
     */
    override fun removeScan(scanItemId: String) {
        scope.launch {
            val activeBreaches = idtgInMemoryDao.getCategories(scanItemId).filter {
                it.status != BreachStatus.ARCHIVED
            }
            if (activeBreaches.isNotEmpty()) {
                saveResults(
                    scanItemId = scanItemId,
                    breachIds = activeBreaches.map { it.id },
                    breachStatus = BreachStatus.FIXED
                )
            }
        }
    }

    /**
     * The local status change comes first, so observing flows update before the server answers.
     * When requestServer is true, a successful response triggers a forced breach fetch and list
     * fetch that replace the local view with server data. When it is false, the same request is
     * sent but its response is ignored and nothing is refreshed.
     */
    override fun saveResults(scanItemId: String, breachIds: List<String>, breachStatus: BreachStatus, requestServer: Boolean) {
        scope.launch {
            breachIds.forEach { idtgInMemoryDao.updateCategory(it, breachStatus) }

            if (requestServer) {
                val response = api.changeBreachStatus(
                    scanItemId, ChangeBreachStatusRequest(breachIds, breachStatus.asString())
                )
                if (response.isSuccessful) {
                    fetchBreachesIfNeeded(scanItemId = scanItemId, force = true)
                    updateAutoScan(force = true)
                }
            } else {
                api.changeBreachStatus(
                    scanItemId, ChangeBreachStatusRequest(breachIds, breachStatus.asString())
                )
            }
        }
    }

    /**
     * Skips the list fetch unless forced or stale. For example, with the last fetch at t, a call
     * at t+200000 returns early, while one at t+300001 fetches. With no recorded fetch, lastFetch
     * is 0, so the first call always fetches.
     */
    override suspend fun updateAutoScan(force: Boolean) {
        val now = System.currentTimeMillis()
        val lastFetch = lastFetchTimes.get("scan_items") ?: 0L
        if (!force && now - lastFetch <= staleAfterMillis) return
        fetchScanItems()
    }

    /**
     * A failed response or a null body returns before the timestamp is set, so the next call
     * retries. The per-item breach fetches bypass the throttle, run one after another, and each
     * records its own timestamp.
     */
    private suspend fun fetchScanItems() {
        val response = api.getScanItems()
        val settings = response
            .takeIf { it.isSuccessful }
            ?.body()
            ?.map { it.toBreachItem() }
            ?: return

        idtgDao.insertSettings(settings)
        // The list timestamp is set before the breach fetches. If one of those fetches throws, the
        // list still counts as fresh.
        lastFetchTimes.put("scan_items", System.currentTimeMillis())

        settings.forEach { fetchBreachesForScanItem(it.id) }
    }

    private suspend fun fetchBreachesIfNeeded(scanItemId: String, force: Boolean) {
        val now = System.currentTimeMillis()
        val lastFetch = lastFetchTimes.get(scanItemId) ?: 0L
        if (!force && now - lastFetch <= staleAfterMillis) return
        fetchBreachesForScanItem(scanItemId)
    }

    private suspend fun fetchBreachesForScanItem(scanItemId: String) {
        // Unknown or unverified items return without a timestamp, so they are tried again on every
        // later check.
        val scan = idtgDao.getSetting(scanItemId) ?: return
        if (!scan.isVerified) return

        val response = api.getBreachInfo(scanItemId)
        if (!response.isSuccessful) return

        // Missing string fields become "" and missing times become 0L, so stored rows never hold
        // nulls.
        val breaches = (response.body() ?: return).map {
            BreachInfo(
                password = it.password.orEmpty(),
                passwordType = it.passwordType.orEmpty(),
                id = it.id.orEmpty(),
                dlsPublishDate = it.dlsPublishDate ?: 0L,
                site = it.site.orEmpty(),
                siteChangePasswordUrl = it.siteChangePasswordUrl.orEmpty(),
                siteIcon = it.siteIcon.orEmpty(),
                emailUsername = it.emailUsername.orEmpty(),
                description = it.description.orEmpty(),
                type = it.type.orEmpty(),
                title = it.title.orEmpty(),
                email = it.email.orEmpty(),
                status = when (it.status.orEmpty()) {
                    "seen" -> BreachStatus.SEEN
                    "fixed" -> if (it.isArchived == true) BreachStatus.ARCHIVED else BreachStatus.FIXED
                    else -> BreachStatus.NEW
                },
                scanItemId = scanItemId,
                createdAt = it.createdAt ?: 0L,
                breachedAt = it.breachedAt ?: 0L,
                statusUpdatedAt = it.statusUpdatedAt ?: 0L,
                phoneNumber = it.phoneNumber.orEmpty(),
                socialSecurityNumber = it.socialSecurityNumber.orEmpty(),
                creditCardNumber = it.creditCardNumber.orEmpty(),
                creditCardLastFour = it.creditCardLastFour.orEmpty()
            )
        }

        idtgInMemoryDao.insertCategories(breaches)
        // The timestamp is recorded only after the breaches are stored, so a failed fetch leaves
        // this item stale.
        lastFetchTimes.put(scanItemId, System.currentTimeMillis())
    }
}

/**
 * Maps a server scan item to BreachItem by position. Null strings become "", a null isVerified
 * becomes false, and null counts and times become 0.
 */
private fun ScanResponse.toBreachItem() = BreachItem(
    id.orEmpty(), type.orEmpty(), value.orEmpty(), isVerified ?: false, breachCount ?: 0, breachFixed ?: 0,
    breachArchived ?: 0, newBreachCount ?: 0, scanDate ?: 0L, createdAt ?: 0L, updatedAt ?: 0L
)
