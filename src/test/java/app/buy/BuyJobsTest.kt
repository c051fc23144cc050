package app.buy

import android.app.Activity
import android.app.Application
import android.provider.Settings
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.billing.repository.BillingRepository
import app.breach.model.LicenseSyncItem
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.DeviceApi
import app.network.RetrofitBuilder
import app.prefs.store.PrefFile
import app.repository.AuthRepoImpl
import app.repository.DeviceRepoImpl
import app.repository.LicenseStatus
import app.repository.SignUpResult
import app.repository.UserProfileRepoImpl
import app.util2.getBoolPref
import app.util2.setBoolPref
import app.util2.setLongPref
import app.util2.setStringPref
import co.peldator.android.R
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.ui.buy.DeviceLimit
import co.peldator.android.ui.buy.OfferType
import co.peldator.android.ui.buy.TrialType
import co.peldator.backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import license.LicenseJobsTest
import license.LicenseVm
import license.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The buy job on the billing config the backend stand-in serves, the Play Billing stand-in (which
 * sells only what this test puts in it) and the licence stand-in, which refuses every receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyJobsTest {
    private val server = BackendServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var accountApi: AccountApi
    private lateinit var profiles: UserProfileRepoImpl
    private lateinit var auth: AuthRepoImpl

    private val annual = "co.peldator.android.product.annual"
    private val monthly = "co.peldator.android.product.monthly"
    private val promoAnnual = "co.peldator.android.product.3devices.annual.promo"

    private fun product(sku: String, micros: Long, period: String) = SkuDetails(
        """{"productId":"$sku","type":"subs","price_amount_micros":$micros,"price_currency_code":"USD","subscriptionPeriod":"$period"}"""
    )

    @Before
    fun signUp() = runBlocking {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val tokens = AuthTokenStore(app)
        val retrofit = RetrofitBuilder(tokens, LicenseJobsTest.NoLogout()).getRetrofit(false)
        accountApi = retrofit.create(AccountApi::class.java)
        val devices = DeviceRepoImpl(retrofit.create(DeviceApi::class.java), tokens, app)
        profiles = UserProfileRepoImpl(accountApi, app, object : app.common.UpdateProgramState {
            override fun isUpdateShown() = false
            override fun observeUpdateShown() = flowOf(false)
        })
        auth = AuthRepoImpl(accountApi, tokens, app, devices, profiles, db.authDao())
        assertEquals(SignUpResult.OK, auth.registerUser("ann@example.com", "secret1", "Ann", true))
        BillingRepository.INSTANCE = null
        // BuyViewModel logs through Logger2, which reports to Firebase as App sets it up.
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        BillingClient.setTestStore(listOf(
            product(annual, 59_990_000, "P1Y"), product(monthly, 9_990_000, "P1M"), product(promoAnnual, 29_990_000, "P1Y")
        ), listOf(Purchase("""{"productId":"$annual","orderId":"GPA.1","purchaseToken":"token-1","acknowledged":false}""", "sig")))
    }

    @After
    fun stop() {
        BillingClient.setTestStore(emptyList(), emptyList())
        server.stop()
        db.close()
    }

    @Test
    fun thePlansComeFromTheBillingConfigPricedByTheStore() {
        val vm = BuyViewModel(app, accountApi, profiles)
        vm.initialize()
        assertEquals(true to "", vm.initResult.await())
        val plans = vm.plans.await()
        assertEquals(listOf(annual, monthly, promoAnnual), plans.map { it.sku })
        val yearly = plans[0]
        assertEquals(listOf("59", "99", "$", "12"), listOf(yearly.priceDollars, yearly.priceCoins, yearly.symbol, "${yearly.months}"))
        assertEquals(TrialType.NO_CC_TRIAL, yearly.priceType)
        assertEquals(DeviceLimit.THREE_DEVICES, yearly.plan)
        assertEquals(listOf(promoAnnual), vm.filterPlans(TrialType.PROMO).await().map { it.sku })
        assertEquals(50, vm.discountPercent(yearly, plans[1]))
        assertTrue(app.getBoolPref("STORE_KEY_WIN_BACK_ENABLED_ON_CONFIG"))
    }

    @Test
    fun theOfferIsThePromoForADayAfterFirstLoginThenTheWinBackThePushNames() = runBlocking {
        BuyViewModel(app, accountApi, profiles).apply { initialize() }.initResult.await()
        profiles.fetchStatus(true)
        assertEquals(OfferType.PROMO, BuyNowPricingFragment.resolveBuyScreenType(app))
        assertEquals(R.id.buyOffer50percFragment, BuyNowPricingFragment.resolveDestinationId(app))

        val dayAndHalfAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(30)
        app.setLongPref("FIRST_LOGIN_SIGNUP_KEY", dayAndHalfAgo, PrefFile.APP_PREF)
        assertEquals(R.id.buyNowFragment, BuyNowPricingFragment.resolveDestinationId(app))
        app.setStringPref("STORE_KEY_WIN_BACK_TYPE_FROM_PUSH", "free_trial")
        assertEquals(R.id.buyWinBack7daysFragment, BuyNowPricingFragment.resolveDestinationId(app))
        app.setStringPref("STORE_KEY_WIN_BACK_TYPE_FROM_PUSH", "discount")
        assertEquals(R.id.buyWinBack33percFragment, BuyNowPricingFragment.resolveDestinationId(app))
        // A config without win-back keeps the standard offer whatever the push said.
        app.setBoolPref("STORE_KEY_WIN_BACK_ENABLED_ON_CONFIG", false)
        assertEquals(OfferType.NO_CC_OR_CC_TRIAL, BuyNowPricingFragment.resolveBuyScreenType(app))
    }

    @Test
    fun aPurchaseQueuesItsReceiptWhichTheLicenceServerRefusesSoItStaysQueued() {
        val vm = BuyViewModel(app, accountApi, profiles)
        vm.initialize()
        val details = vm.productDetails.await().first { it.sku == annual }
        vm.launchPurchase(Robolectric.buildActivity(Activity::class.java).setup().get(), details)
        val purchase = vm.purchaseEvents.await()
        assertEquals(annual, purchase.sku)
        assertEquals(annual, BillingRepository.INSTANCE!!.purchasesLive.await().sku)

        // What PurchaseObserver hands the licence view model.
        val licence = LicenseVm(app, auth, profiles, auth)
        licence.addNewPurchaseAndSync(purchase)
        assertFalse(licence.syncing.await())
        assertEquals(listOf(LicenseSyncItem("token-1", annual)), db.authDao().items)
        assertEquals(LicenseStatus.NOT_VERIFIED, auth.observeLicense().await().status)
        assertFalse(licence.uiInfo.await().isVerified)
    }
}
