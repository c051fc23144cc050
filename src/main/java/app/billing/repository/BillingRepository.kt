package app.billing.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.premium.PremiumPurchase
import app.premium.SkuDetailsInfo
import co.peldator.android.billing.localdb.LocalBillingDb
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's one connection to Play Billing (BuyViewModel keeps it in INSTANCE): the store's details
 * of the configured subscriptions, cached in LocalBillingDb, and the purchases the store reports.
 */
class BillingRepository(
    val context: Context,
    private val base64PublicKey: String,
    var billingClient: BillingClient?
) : PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        @Volatile
        var INSTANCE: BillingRepository? = null
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // The cached details are read whole: never while a store answer replaces them.
    private val cacheLock = Mutex()

    var localCacheBillingClient: LocalBillingDb? = null
    var skus: List<String> = emptyList()
    var onPurchaseUpdated: ((Purchase) -> Unit)? = null
    var onInitResult: ((Boolean, String) -> Unit)? = null

    val connectionState = MutableLiveData(false)
    val productDetailsLive = MutableLiveData<List<SkuDetailsInfo>>()
    @Suppress("UNCHECKED_CAST")
    val purchasesLive: LiveData<PremiumPurchase> by lazy { PurchaseQueryLambda(this)() as LiveData<PremiumPurchase> }

    fun localBillingDb(): LocalBillingDb =
        localCacheBillingClient ?: LocalBillingDb.getInstance(context).also { localCacheBillingClient = it }

    @Suppress("UNCHECKED_CAST")
    private fun publishCachedDetails() = productDetailsLive.postValue(LocalDbInitLambda(this)() as List<SkuDetailsInfo>)

    fun connectToPlayBillingService() {
        // Prices cached by an earlier visit show at once, before the store answers.
        scope.launch { cacheLock.withLock { if (LocalDbLookupLambda(this@BillingRepository)() as Int > 0) publishCachedDetails() } }
        billingClient?.let { if (!it.isReady) it.startConnection(this) }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val isOk = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        connectionState.postValue(isOk)
        if (isOk) querySkuDetails()
        onInitResult?.invoke(isOk, billingResult.debugMessage)
    }

    override fun onBillingServiceDisconnected() {
        connectionState.postValue(false)
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.SUBS).build()
        billingClient?.querySkuDetailsAsync(params) { _, details: List<SkuDetails>? ->
            scope.launch {
                localBillingDb()
                cacheLock.withLock {
                    QuerySkuDetailsCoroutine(details, this@BillingRepository)(this)
                    publishCachedDetails()
                }
            }
        }
    }

    /**
     * Each purchased item is acknowledged, recorded as the entitlement and handed on; a cancelled
     * or failed flow hands on nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient?.acknowledgePurchase(params) { }
            }
            scope.launch {
                localBillingDb() // opened before the lambdas, which expect it
                InsertPurchaseCoroutine(this@BillingRepository, PremiumPurchase(true, purchase.sku, purchase.purchaseToken))(this)
            }
            onPurchaseUpdated?.invoke(purchase)
        }
    }
}
