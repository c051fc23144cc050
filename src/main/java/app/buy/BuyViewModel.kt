/*
 * Builds the subscription purchase screen's state. It fetches the billing configuration from the
 * account API, turns it into a catalog of subscription plans, gives those product ids to the
 * shared billing repository and opens a billing client connection. The store's product details
 * come back as LiveData. They are matched against the catalog in PurchaseCatalog.products, which
 * buildPlans writes and PlanMapper reads, and are converted into display items with a currency
 * sign, a split price and a per-month price. Callers filter those items by trial type. Purchases
 * and init results are posted to single-event holders, and a one-second ticker combined with a
 * stored timestamp drives a promo countdown.
 */
package app.buy

import android.app.Activity
import android.util.Log
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.billing.repository.BillingRepository
import app.core.Logger2 as Logger
import app.net.AccountApi
import app.player.SingleLiveEvent
import app.player.getAppString
import app.premium.SkuDetailsInfo
import app.repository.SettingsRepo
import app.util2.setBoolPref
import android.app.Application
import co.peldator.android.R
import co.peldator.android.billing.localdb.LocalBillingDb
import co.peldator.android.ui.buy.BillingPeriod
import co.peldator.android.ui.buy.DeviceLimit
import co.peldator.android.ui.buy.TrialType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.threeten.bp.Period

/**
 * Keeps only the items whose priceType is one of the given types, in input order. An empty types
 * array yields an empty list.
 */
class FilterByType(private val types: Array<out TrialType>) :
    Function<List<ItemForPurchaseUiDetails>, List<ItemForPurchaseUiDetails>> {
    override fun apply(input: List<ItemForPurchaseUiDetails>?): List<ItemForPurchaseUiDetails> {
        // The non-null assertion makes a null list throw a NullPointerException instead of
        // returning an empty list.
        return input!!.filter { types.contains(it.priceType) }
    }
}

/**
 * The application is used for preferences, string lookups and the billing client context. The
 * account API supplies the plan configuration, and the settings repository supplies the timestamp
 * the promo countdown is measured from.
 */
class BuyViewModel(app: Application, private val userApi: AccountApi, private val userProfileRepo: SettingsRepo) : AndroidViewModel(app) {
    /**
     * Product ids from the most recent buildPlans run, also assigned to billingManager.skus before
     * connecting.
     */
    private var subscriptionSkus
            : List<String> = listOf()

    /**
     * Each purchase the repository reports through onPurchaseUpdated is posted here with
     * postValue, so it may come from a non-main thread.
     */
    val purchaseEvents
            : SingleLiveEvent<Purchase> = SingleLiveEvent()

    /**
     * Carries the success flag and message from the repository's onInitResult callback.
     */
    val initResult
            : SingleLiveEvent<Pair<Boolean, String>> = SingleLiveEvent()

    /**
     * Guards initialize. It is set true on entry and cleared only inside onInitResult, so until
     * that callback runs, further initialize calls do nothing.
     */
    var initializing = false

    /**
     * This scope has its own Job on the main dispatcher and is cancelled in onCleared, which also
     * stops a load that is still in progress.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    // shared repository instance, created once under the companion's lock
    private val billingManager: BillingRepository = BillingRepository.INSTANCE
        ?: synchronized(BillingRepository) {
            // The second null check inside the lock stops two view models that race past the first
            // check from each creating a repository.
            BillingRepository.INSTANCE
                ?: BillingRepository(app, "", null).also { BillingRepository.INSTANCE = it }
        }

    /**
     * Assigned in the init block from the repository's live product details.
     */
    val productDetails: LiveData<List<SkuDetailsInfo>>

    init {
        val connectionState = billingManager.connectionState
        // This must run before the plans initializer below, because property initializers and init
        // blocks execute top to bottom, and plans maps productDetails.
        productDetails = billingManager.productDetailsLive
        val purchasesLive = billingManager.purchasesLive
    }

    /**
     * Recomputed whenever productDetails emits. PlanMapper is an inner class, so it can call
     * toPlan on this instance.
     */
    val plans: LiveData<List<ItemForPurchaseUiDetails>> = productDetails.map(PlanMapper()::apply)

    /**
     * Calls getBillingConfig and, on success, stores the win-back flag and replaces the shared
     * catalog. Groups are added in a fixed order: the three-device no-card, trial, win-back free
     * trial and win-back discount groups, then the same four for one device, then the three-device
     * and one-device promos, annual before monthly in each. Because PlanMapper takes the first
     * plan with a matching product id, an id listed in two groups gets the earlier group's trial
     * type. On failure or an empty body the existing catalog is returned unchanged.
     */
    private suspend fun buildPlans(): List<SubscriptionPlan> {

        val planDetailsResponse = userApi.getBillingConfig()
        if (planDetailsResponse.isSuccessful) {
            // Falls back to false when the body or the field is null.
            val winBackOn = planDetailsResponse.body()?.winBackEnabled ?: false

            // The preference is written before the catalog is rebuilt, and it is written even if
            // the body turns out to be null.
            getApplication<Application>().setBoolPref(
                "STORE_KEY_WIN_BACK_ENABLED_ON_CONFIG",
                winBackOn)

            // A null body leaves PurchaseCatalog.products as it was.
            planDetailsResponse.body()?.let { data ->
                // a plan is only offered when both its annual and monthly products are configured
                PurchaseCatalog.products = arrayListOf<SubscriptionPlan>().apply {
                    // The three-device base group maps to NO_CC_TRIAL for both periods.
                    data.jsonMember3DeviceSubscriptions?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.THREE_DEVICES,
                                    period = BillingPeriod.ANNUAL,
                                    product = plan.annual,
                                    trialType = TrialType.NO_CC_TRIAL
                                )
                            )
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.THREE_DEVICES,
                                    period = BillingPeriod.MONTHLY,
                                    product = plan.monthly,
                                    trialType = TrialType.NO_CC_TRIAL
                                )
                            )
                        }
                    }
                    // The three-device trial group maps to TRIAL.
                    data.jsonMember3DeviceSubscriptionsTrial?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.THREE_DEVICES,
                                    period = BillingPeriod.ANNUAL,
                                    product = plan.annual,
                                    trialType = TrialType.TRIAL
                                )
                            )
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.THREE_DEVICES,
                                    period = BillingPeriod.MONTHLY,
                                    product = plan.monthly,
                                    trialType = TrialType.TRIAL
                                )
                            )
                        }
                    }

                    // Win-back free-trial products are tagged TRIAL_COPY.
                    data.winBack3DeviceSubscriptionsFreeTrial?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.THREE_DEVICES,
                                    period = BillingPeriod.ANNUAL,
                                    product = plan.annual,
                                    trialType = TrialType.TRIAL_COPY
                                )
                            )
                            add(SubscriptionPlan
                            (deviceLimit = DeviceLimit.THREE_DEVICES,
                                period = BillingPeriod.MONTHLY, product = plan.monthly,
                                trialType = TrialType.TRIAL_COPY)
                            )
                        }
                    }

                    // Win-back discount products are tagged TRIAL_PROMO.
                    data.winBack3DeviceSubscriptionsDiscount?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.THREE_DEVICES,
                                    period = BillingPeriod.ANNUAL, product = plan.annual,
                                    trialType = TrialType.TRIAL_PROMO
                                )
                            )
                            add(SubscriptionPlan
                            (deviceLimit = DeviceLimit.THREE_DEVICES,
                                period = BillingPeriod.MONTHLY, product = plan.monthly,
                                trialType = TrialType.TRIAL_PROMO)
                            )
                        }
                    }

                    // The one-device groups repeat the three-device pattern with
                    // DeviceLimit.ONE_DEVICE.
                    data.jsonMember1DeviceSubscriptions?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.ONE_DEVICE,
                                    period = BillingPeriod.ANNUAL,
                                    product = plan.annual,
                                    trialType = TrialType.NO_CC_TRIAL
                                )
                            )
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.ONE_DEVICE,
                                    period = BillingPeriod.MONTHLY,
                                    product = plan.monthly,
                                    trialType = TrialType.NO_CC_TRIAL
                                )
                            )
                        }
                    }

                    data.jsonMember1DeviceSubscriptionsTrial?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.ONE_DEVICE,
                                    period = BillingPeriod.ANNUAL,
                                    product = plan.annual,
                                    trialType = TrialType.TRIAL
                                )
                            )
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.ONE_DEVICE,
                                    period = BillingPeriod.MONTHLY,
                                    product = plan.monthly,
                                    trialType = TrialType.TRIAL
                                )
                            )
                        }
                    }

                    data.winBack1DeviceSubscriptionsFreeTrial?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.ONE_DEVICE,
                                    period = BillingPeriod.ANNUAL,
                                    product = plan.annual,
                                    trialType = TrialType.TRIAL_COPY
                                )
                            )
                            add(SubscriptionPlan
                            (deviceLimit = DeviceLimit.ONE_DEVICE,
                                period = BillingPeriod.MONTHLY, product = plan.monthly,
                                trialType = TrialType.TRIAL_COPY)
                            )
                        }
                    }

                    data.winBack1DeviceSubscriptionsDiscount?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.ONE_DEVICE,
                                    period = BillingPeriod.ANNUAL, product = plan.annual,
                                    trialType = TrialType.TRIAL_PROMO
                                )
                            )
                            add(SubscriptionPlan
                            (deviceLimit = DeviceLimit.ONE_DEVICE,
                                period = BillingPeriod.MONTHLY, product = plan.monthly,
                                trialType = TrialType.TRIAL_PROMO)
                            )
                        }
                    }

                    // Promo products are tagged PROMO, for three devices here and for one device
                    // in the next block.
                    data.newTrialPromo3Device?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.THREE_DEVICES,
                                    period = BillingPeriod.ANNUAL,
                                    product = plan.annual,
                                    trialType = TrialType.PROMO
                                )
                            )
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.THREE_DEVICES,
                                    period = BillingPeriod.MONTHLY,
                                    product = plan.monthly,
                                    trialType = TrialType.PROMO
                                )
                            )
                        }
                    }

                    data.newTrialPromo1Device?.let { plan ->
                        if (plan.annual != null && plan.monthly != null) {
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.ONE_DEVICE,
                                    period = BillingPeriod.ANNUAL,
                                    product = plan.annual,
                                    trialType = TrialType.PROMO
                                )
                            )
                            add(
                                SubscriptionPlan(
                                    deviceLimit = DeviceLimit.ONE_DEVICE,
                                    period = BillingPeriod.MONTHLY,
                                    product = plan.monthly,
                                    trialType = TrialType.PROMO
                                )
                            )
                        }
                    }
                }
            }
        }
        // Returns the shared catalog object itself, the same list PlanMapper reads.
        return PurchaseCatalog.products


    }

    /**
     * Ends the connection of the billing client held by the shared repository instance, so every
     * other user of BillingRepository.INSTANCE sees that client disconnected. It then cancels this
     * model's scope.
     */
    override fun onCleared() {
        Logger.recordException("onCleared")
        billingManager.billingClient?.let { billingClient ->
            billingClient.endConnection()
            Logger.recordException(
                "startDataSourceConnections"
            )
        }
        // Cancelling the context cancels the scope's Job and every coroutine launched in it,
        // including a pending initialize.
        scope.coroutineContext.cancel()
    }

    /**
     * Formats a millisecond duration as a time of day in UTC, so no local offset is added. For
     * example, 3,723,000 ms prints as 01:02:03. A duration of 24 hours or more wraps past
     * midnight.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.US
    ).apply { timeZone = TimeZone.getTimeZone("GMT+0") }

    /**
     * savingsRatio holds each item's full-period price. The item's price is divided by 12 to get a
     * monthly figure and then by the reference's price, and the fraction left over becomes a
     * percentage. Example: an item at 60.0 against a reference at 10.0 gives 60/12/10 = 0.5, so (1
     * - 0.5) * 100 = 50. With a null reference the divisor is 1.
     */
    fun discountPercent(
        item: ItemForPurchaseUiDetails,
        reference: ItemForPurchaseUiDetails?
    ): Int {
        val savings = item.savingsRatio / 12 / (reference?.savingsRatio ?:  1f)
        val refDiscount = (1 - savings) * 100
        return refDiscount.roundToInt()
    }

    /**
     * Each call creates a new derived LiveData, which updates whenever plans changes while it is
     * observed.
     */
    fun filterPlans(vararg types: TrialType): LiveData<List<ItemForPurchaseUiDetails>> {
        return plans.map(FilterByType(types)::apply)
    }


    /** Whether the plans include one of these trial types (the standard screen's trial button). */
    fun isTrialAvailable(vararg types: TrialType) = filterPlans(*types).map { it.isNotEmpty() }

    // The names the offer screens use: start loading the store prices, and the offer's items
    // beside the regular plans they are compared with (app/core/TaggedObserver kinds 4 and 5).
    fun loadPrices() = initialize()
    /**
     * TRIAL and NO_CC_TRIAL are always added to the requested types. A duplicate type changes
     * nothing, because filtering only checks membership.
     */
    fun prices(vararg types: TrialType) = filterPlans(*types, TrialType.TRIAL, TrialType.NO_CC_TRIAL)

    /**
     * Emits the countdown text about once a second for as long as the LiveData is observed.
     */
    fun promoTimeRemaining(): LiveData<String> {
        return timeRemainingForPromo(1).asLiveData().map {
            dateFormat.format(Date(it))
        }
    }

    /**
     * For each store product it looks up the first catalog plan with the same product id. Products
     * with no such plan are dropped, and the output keeps the store list's order.
     */
    private inner class PlanMapper : Function<List<SkuDetailsInfo>, List<ItemForPurchaseUiDetails>> {
        override fun apply(input: List<SkuDetailsInfo>): List<ItemForPurchaseUiDetails> {
            val plans = mutableListOf<ItemForPurchaseUiDetails>()
            input.forEach { skuDetailsInfo ->
                PurchaseCatalog.products.firstOrNull { it.product == skuDetailsInfo.sku }?.let { plan ->
                    plans.add(
                        toPlan(
                            skuDetailsInfo,
                            plan
                        )
                    )
                }
            }
            return plans
        }
    }

    /**
     * Starts one load at a time. It rebuilds the catalog from the API, wires the repository
     * callbacks and product ids, then builds a billing client and connects.
     */
    fun initialize() {
        if (!initializing) {
            initializing = true
            scope.launch {
                // If the config request failed, these ids come from whatever catalog was already
                // there.
                subscriptionSkus = buildPlans().map {
                    it.product
                }

                with(billingManager) {
                    // Both callbacks and the sku list are set before connectToPlayBillingService,
                    // so results reported during connection reach this model.
                    onPurchaseUpdated = { purchase ->
                        purchaseEvents.postValue(purchase)
                    }
                    // Clearing initializing here is what allows a later initialize call to run
                    // again.
                    onInitResult = { isOk: Boolean, erroo: String ->
                        Logger.recordException(
                            "initialize isOk = $isOk erroo = $erroo"
                        )
                        initResult.postValue(isOk to erroo)
                        initializing = false
                    }
                    skus = subscriptionSkus

                    Logger.recordException("startDataSourceConnections")
                    // Throws if the application has no context, which aborts the coroutine before
                    // any connection is attempted.
                    val applicationContext = getApplication<Application>().applicationContext
                        ?: throw IllegalArgumentException("Please provide a valid Context.")
                    // Inside the with block, this is billingManager, so the repository itself
                    // receives purchase updates from the client.
                    billingClient = BillingClient.newBuilder(applicationContext)
                        .enablePendingPurchases()
                        .setListener(this)
                        .build()
                    connectToPlayBillingService()
                    // The local database is assigned after the connect call has been made.
                    localCacheBillingClient = LocalBillingDb.getInstance(getApplication())
                }

            }
        }
    }

    /**
     * Rebuilds the library's SkuDetails from the stored original JSON. If the repository has no
     * billing client yet, nothing is launched.
     */
    fun launchPurchase(activity: Activity, prod: SkuDetailsInfo) {
        val skuDetails = SkuDetails(prod.originalJson)
        GlobalScope.launch {
            val purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            billingManager.billingClient?.launchBillingFlow(activity, purchaseParams)
        }
    }

    /**
     * Emits the current time immediately, then again every initialValue seconds, without ever
     * completing on its own. combine pairs the latest tick with the latest stored timestamp and
     * yields 24 hours minus the elapsed time. Example: a timestamp 5.5 hours old gives 86,400,000
     * − 19,800,000 = 66,600,000 ms, which shows as 18:30:00. After 24 hours the value goes
     * negative.
     */
    fun timeRemainingForPromo(initialValue: Int): Flow<Long> {

        return flow {
            while (true) {
                emit(System.currentTimeMillis())
                delay(initialValue * 1000L)
                Log.e("ONEMIT","onemit")
            }
        }
            .combine(userProfileRepo.observeTimestamp()) { a, b ->
                TimeUnit.HOURS.toMillis(24) - (a - b)
            }
    }


    /**
     * Converts one store product and its catalog plan into a display item. The ISO-8601 period is
     * parsed and counted as years × 12 + months, so "P1Y" gives 12 and "P1M" gives 1. Text that
     * cannot be parsed makes Period.parse throw.
     */
    fun toPlan(
        details: SkuDetailsInfo,
        plan: SubscriptionPlan
    ): ItemForPurchaseUiDetails {
        val parsedPeriod = Period.parse(details.subscriptionPeriod)

        // Only a total of exactly 12 months counts as yearly. "P6M" and "P3M" get the monthly
        // titles.
        val duration = if ((parsedPeriod.years * 12) + parsedPeriod.months == 12) {
            getAppString(R.string.monetization_pricing_screen_yearly_title)
        } else {
            getAppString(R.string.monetization_pricing_screen_monthly_title)
        }
        // The same 12-month test picks the price title shown beside the amount.
        val durationValue = if ((parsedPeriod.years * 12) + parsedPeriod.months == 12) {
            getAppString(R.string.monetization_pricing_screen_yearly_price_title)
        } else {
            getAppString(R.string.monetization_pricing_screen_monthly_price_title)
        }

        // A null currency code becomes the empty string and matches no branch below.
        var currencyCode = details.currencyCode ?: ""

        // map the ISO currency code to the sign shown to the user; unknown codes stay as they are
        when (currencyCode) {
            "USD", "ARS", "SGD", "AUD", "BMD", "BSD", "BBD", "BND", "KYD", "XCD", "NZD", "MXN",
            "NAD", "LRD", "GYD", "BZD", "CAD", "SBD", "CUP", "SRD", "TWD", "COP", "CLP", "FJD",
            "DOP", "UYU", "CVE", "ZWL", "HKD", "TTD", "JMD"   -> currencyCode = "$"
            "EUR"   -> currencyCode = "\u20AC"
            "GBP", "SDG", "FKP", "SHP", "EGP", "GIP" -> currencyCode = "\u00A3"
            "PHP"   -> currencyCode = "\u20B1"
            "NIO"   -> currencyCode = "C$"
            "CRC"   -> currencyCode = "\u20A1"
            "RUB"   -> currencyCode = "\u0440."
            "ZAR"   -> currencyCode = "R"
            "TRY"   -> currencyCode = "\u20A4"
            "BRL"   -> currencyCode = "R$"
            "NGN"   -> currencyCode = "\u20A6"
            "PKR" -> currencyCode = "\u20A8"
            "TMT" -> currencyCode = "m"
            "TZS" -> currencyCode = "Sh"
            "RWF" -> currencyCode = "\u20A3"
            "GNF" -> currencyCode = "\u20A3"
            "DJF" -> currencyCode = "\u20A3"
            "CDF" -> currencyCode = "\u20A3"
            "CHF" -> currencyCode = "\u20A3"
            "NPR" -> currencyCode = "\u20A8"
            "PGK" -> currencyCode = "K"
            "STN" -> currencyCode = "Db"
            "LKR" -> currencyCode = "Rs"
            "GMD" -> currencyCode = "D"
            "XPF" -> currencyCode = "\u20A3"
            "HUF" -> currencyCode = "Ft"
            "PLN" -> currencyCode = "z\u0142"
            "MGA" -> currencyCode = ""
            "RSD" -> currencyCode = "din"
            "AZN" -> currencyCode = "\u043C\u0430\u043D"
            "CZK" -> currencyCode = "K\u010D"
            "UAH" -> currencyCode = "\u20B4"
            "GHS" -> currencyCode = "\u20B5"
            "KHR" -> currencyCode = "\u17DB"
            "BAM" -> currencyCode = "\u041A\u041C"
            "JPY" -> currencyCode = "\u00A5"
            "KZT" -> currencyCode = "\u3012"
            "INR" -> currencyCode = "\u20B9"
            "AED" -> currencyCode = "\u062F.\u0625"
            "KGS" -> currencyCode = ""
            "LAK" -> currencyCode = "\u20AD"
            "ILS" -> currencyCode = "\u20AA"
            "UZS" -> currencyCode = ""
            "MOP" -> currencyCode = "P"
            "DKK", "NOK", "SEK" -> currencyCode = "kr"
            "ISK" -> currencyCode = "Kr"
            "MVR" -> currencyCode = "\u0783."
            "MMK" -> currencyCode = "K"
            "CNY" -> currencyCode = "\u00A5"
            "XAF" -> currencyCode = "\u20A3"
            "MKD" -> currencyCode = "\u0434\u0435\u043D"
            "MYR" -> currencyCode = "RM"
            "MRU" -> currencyCode = "UM"
            "MWK" -> currencyCode = "MK"
            "MZN" -> currencyCode = "MTn"
            "LSL" -> currencyCode = "L"
            "LYD" -> currencyCode = "\u0644.\u062F"
            "LBP" -> currencyCode = "\u0644.\u0644"
            "KRW", "KPW" -> currencyCode = "\u20A9"
            "QAR" -> currencyCode = "\u0631.\u0642"
            "KWD" -> currencyCode = "\u062F.\u0643"
            "ETB", "BTN" -> currencyCode = ""
            "YER", "IRR" -> currencyCode = "\uFDFC"
            "MUR" -> currencyCode = "\u20A8"
            "MAD" -> currencyCode = "\u062F.\u0645."
            "JOD" -> currencyCode = "\u062F.\u0627"
            "ERN" -> currencyCode = "Nfk"
            "DZD" -> currencyCode = "\u062F.\u062C"
            "SAR" -> currencyCode = "\u0631.\u0633"
            "BHD" -> currencyCode = "\u0628.\u062F"
            "TOP" -> currencyCode = "T$"
            "SCR" -> currencyCode = "\u20A8"
            "SYP" -> currencyCode = "\u0644.\u0633"
            "SZL" -> currencyCode = "L"
            "SLL" -> currencyCode = "Le"
            "SOS" -> currencyCode = "Sh"
            "AMD" -> currencyCode = "\u0534"
            "AWG" -> currencyCode = "\u0192"
            "AOA" -> currencyCode = "Kz"
            "ALL" -> currencyCode = "L"
            "AFN" -> currencyCode = "Af"
            "BGN" -> currencyCode = "\u043B\u0432"
            "BIF" -> currencyCode = "\u20A3"
            "VEF" -> currencyCode = "Bs F"
            "VUV" -> currencyCode = "Vt"
            "VND" -> currencyCode = "\u20AB"
            "WST" -> currencyCode = "T"
            "UGX" -> currencyCode = "Sh"
            "TND" -> currencyCode = "\u062F.\u062A"
            "TJS" -> currencyCode = "\u0405\u041C"
            "THB" -> currencyCode = "\u0E3F"
            "BWP" -> currencyCode = "P"
            "BOB" -> currencyCode = "Bs."
            "BDT" -> currencyCode = "\u09F3"
            "BYN" -> currencyCode = "Br"
            "GEL" -> currencyCode = "\u10DA"
            "GTQ" -> currencyCode = "Q"
            "HNL" -> currencyCode = "L"
            "HRK" -> currencyCode = "Kn"
            "HTG" -> currencyCode = "G"
            "IDR" -> currencyCode = "Rp"
            "IQD" -> currencyCode = "\u0639.\u062F"
            "KES" -> currencyCode = "Sh"
            "MDL" -> currencyCode = "L"
            "MNT" -> currencyCode = "\u20AE"
            "OMR" -> currencyCode = "\u0631.\u0639."
            "PAB" -> currencyCode = "B/."
            "PEN" -> currencyCode = "S/."
            "PYG" -> currencyCode = "\u20B2"
            "RON" -> currencyCode = "L"
            "ZMW" -> currencyCode = "ZK"
        }
        // a regular price of zero falls back to the intro price
        val highPrice = ((if (details.priceMicros == 0L) details.introductoryPriceMicros ?: 0L else details.priceMicros ?: 0L) / 1000000.0f)
        // The total price is spread over the months. For example, priceMicros 59,990,000 is 59.99,
        // and over 12 months that is about 4.999, printed as 5.00. A period counted in weeks or
        // days gives 0 months, so the float division yields Infinity, or NaN when the price is
        // zero.
        val price = highPrice / ((parsedPeriod.years * 12) + parsedPeriod.months)

        // The English locale keeps a dot as the decimal separator so the split below works. For
        // example, "59.99" splits into "59" and "99".
        val s1 = String.format(Locale.ENGLISH, "%.2f", highPrice)
        // These defaults stay in place whenever the formatted text does not split into exactly two
        // parts, as with "Infinity" or "NaN".
        var dollars = "00"
        var coins = "00"
        s1.split(".").let { coins_ ->
            if (coins_.size == 2) {
                dollars = coins_[0]
                coins = coins_[1]
            }
        }

        Logger.recordException(price.toString())
        // This uses the device's default locale, so its separator can differ from s1. It is only
        // logged.
        val priceFormatted = String.format("%.2f", price)
        Logger.recordException(priceFormatted)
        Logger.recordException("dollars  = $dollars coins = $coins")
        // The monthly price title is appended whatever the period, because price is always a
        // per-month figure. This string also uses the default locale.
        val priceWithPeriod = currencyCode + String.format("%.2f", price) + getAppString(R.string.monetization_pricing_screen_monthly_price_title)

        // savingsRatio carries the full-period price that discountPercent reads, while saveDollars
        // and highlighted are fixed at 0 and false here.
        return ItemForPurchaseUiDetails(
            sku = details.sku,
            period = plan.period,
            periodString = duration,
            originalPrice = durationValue,
            savingsRatio = highPrice,
            priceDollars = dollars,
            priceCoins = coins,
            saveDollars = 0,
            months = ((parsedPeriod.years * 12) + parsedPeriod.months),
            pricePerMonthString = priceWithPeriod,
            symbol = currencyCode,
            priceType = plan.trialType,
            highlighted = false,
            plan = plan.deviceLimit
        )
    }

}
