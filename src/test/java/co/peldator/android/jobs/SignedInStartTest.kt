package co.peldator.android.jobs

import android.Manifest
import android.app.AppOpsManager
import android.location.LocationManager
import android.os.Looper
import android.os.Process
import androidx.recyclerview.widget.RecyclerView
import app.billing.repository.BillingRepository
import co.peldator.android.databinding.ItemBuyNowPricePageWinBack33PercBinding
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import co.peldator.android.App
import co.peldator.android.BackendStartTest
import app.dashboard.listeners.DashboardFragment
import co.peldator.android.ui.dashboard.QuickActionsFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentTrialStartedBinding
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.mainpager.MainScreenPagerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** The start the home, VPN and spyware job tests share: the backend stand-in, and a new signed-in user behind the trial screen. */
abstract class SignedInStartTest : BackendStartTest() {
    companion object {
        private var users = 0
    }

    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected lateinit var main: MainActivity
    protected val nav: NavController get() = main.findNavController(R.id.main_container)
    protected val screen: Fragment
        get() = main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment!!

    protected var controller: ActivityController<MainActivity>? = null

    /** The activity is destroyed after the test, so its screens stop watching the shared settings. */
    @After
    fun destroyActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    override fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** A new user starts the app; the licence gate opens the trial screen over the main pager. */
    protected open fun start() {
        runBlocking { app.container.authRepo.registerUser("user${users++}@example.com", "Secret12", "User", false) }
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller!!.start().postCreate(null).resume().visible()
        main = controller!!.get()
        waitFor { nav.currentDestination?.id == R.id.trialStartedFragment }
    }

    /** The offer's annual product, which only the test's own store sells (the billing stand-in answers unpaid otherwise). */
    protected val offerProduct = "co.peldator.android.product.3devices.annual.promo"

    /** Runs [job] with the test's own store selling the offer and holding a purchase of it ([order]); the store is emptied after. */
    protected fun withTheOfferBought(order: Int, job: () -> Unit) {
        BillingClient.setTestStore(
            listOf(SkuDetails("""{"productId":"$offerProduct","type":"subs","price_amount_micros":29990000,"price_currency_code":"USD","subscriptionPeriod":"P1Y"}""")),
            listOf(Purchase("""{"productId":"$offerProduct","orderId":"GPA.$order","purchaseToken":"token-$order","acknowledged":false}""", "sig")))
        BillingRepository.INSTANCE = null
        try {
            job()
        } finally {
            BillingClient.setTestStore(emptyList(), emptyList())
        }
    }

    /** Taps the annual plan on the offer's first price page, once the pager has faded in with its pages (the clock moves, for paused frames too). */
    protected fun buyTheAnnualPlan(offer: BuyOffer50PercFragment) {
        val pages = offer.bind.pager.getChildAt(0) as RecyclerView
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); pages.childCount > 0 && offer.bind.pager.alpha == 1f }
        DataBindingUtil.getBinding<ItemBuyNowPricePageWinBack33PercBinding>(pages.getChildAt(0))!!.buyNowAnnuallyItem.root.tap()
    }

    /** A screen's data binding, for the views the user taps. */
    protected fun <B : ViewDataBinding> binding(fragment: Fragment): B = DataBindingUtil.getBinding(fragment.requireView())!!

    protected val dashboard get() = (screen as? MainScreenPagerFragment)?.childFragmentManager?.fragments?.firstOrNull { it is DashboardFragment }

    /** The dashboard's quick actions, once they watch the licence, whose purchase check the area tabs share. */
    protected fun quickActions(dashboard: DashboardFragment): QuickActionsFragment {
        waitFor { dashboard.childFragmentManager.fragments.any { it is QuickActionsFragment && it.isResumed } }
        val actions = dashboard.childFragmentManager.fragments.first { it is QuickActionsFragment } as QuickActionsFragment
        waitFor { actions.binding.antivirusActionBinding.root.hasOnClickListeners() }
        return actions
    }

    /** Shared storage is there, but the user has not given the app all-files access. */
    protected fun withoutAllFilesAccess() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
    }

    /** The user has allowed the app's location, and the location is on. */
    protected fun withTheLocationAllowedAndOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }
    }

    /** The new user closes the trial screen with its first button: the main pager opens on its dashboard. */
    protected fun openDashboard(): DashboardFragment {
        start()
        binding<FragmentTrialStartedBinding>(screen).firstButton.tap()
        waitFor { dashboard?.isResumed == true }
        return dashboard as DashboardFragment
    }
}
