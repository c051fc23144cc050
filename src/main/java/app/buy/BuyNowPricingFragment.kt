/*
 * Base fragment for the purchase offer screens: it picks which offer screen to open, moves between
 * that screen and the main screen, and shows the purchase failure dialog. The companion reads the
 * sign-up time and the win-back preferences to choose an OfferType, and resolveDestinationId turns
 * that type into a navigation destination. Subclasses share activity-scoped view models built by
 * the injected factory, so the factory must be injected before any of them is first read. While
 * the view exists, BuyViewModel's purchase events and init results are passed to PurchaseObserver
 * instances.
 */
package app.buy

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.chat.list.ChatViewModel
import app.common.LogoutHandler
import app.player.DialogBuilder
import app.player.isNotCurrentDestination
import app.prefs.store.PrefFile
import app.util2.getBoolPref
import app.util2.getLongPref
import app.util2.getStringPref
import co.peldator.android.R
import co.peldator.android.ui.buy.OfferType
import co.peldator.android.ui.buy.PromoType
import license.LicenseVm
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.player.BaseInjectFragment as BaseFragment

open class BuyNowPricingFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {
    companion object {

        const val NO_FLAGS = 0

        @JvmStatic
        fun resolveDestinationId(context: Context): Int {
            // The when has no else branch, so a new OfferType value needs its own branch here
            // before this compiles.
            return when (resolveBuyScreenType(context)) {
                OfferType.PROMO -> co.peldator.android.R.id.buyOffer50percFragment
                OfferType.WINBACK_PROMO_DISCOUNT -> co.peldator.android.R.id.buyWinBack33percFragment
                OfferType.WINBACK_7_DAYS -> co.peldator.android.R.id.buyWinBack7daysFragment
                OfferType.NO_CC_OR_CC_TRIAL -> co.peldator.android.R.id.buyNowFragment
            }
        }

        @JvmStatic
        fun createNavOptions(): NavOptions {
            // The screen slides up on enter and slides down when popped, and the screen underneath
            // does not animate.
            return NavOptions.Builder()
                .setLaunchSingleTop(false)
                .setEnterAnim(R.anim.slide_in_bottom_short)
                .setExitAnim(R.anim.no_anim)
                .setPopEnterAnim(R.anim.no_anim)
                .setPopExitAnim(R.anim.slide_out_bottom_short).build()
        }

        @JvmStatic
        fun resolveBuyScreenType(context: Context): OfferType {
            // With no stored sign-up time, the default is now, so the elapsed time is about zero
            // and the promo offer is chosen.
            val defaultFirstLoginSignUpTimestamp = System.currentTimeMillis()
            val timestamp = context.getLongPref(
                "FIRST_LOGIN_SIGNUP_KEY",
                defaultFirstLoginSignUpTimestamp,
                PrefFile.APP_PREF
            )
            // Within the first day after sign-up the promo offer is shown
            if (TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - timestamp) < 24) {
                // toHours truncates, so 23 h 59 min counts as 23 and still gets the promo; a
                // stored time in the future gives a negative value and also gets it.
                return OfferType.PROMO
            }

            var promoType: PromoType? = null
            val isWinBackEnabled = context.getBoolPref("STORE_KEY_WIN_BACK_ENABLED_ON_CONFIG", false)
            val typeFromPush = context.getStringPref("STORE_KEY_WIN_BACK_TYPE_FROM_PUSH", "")

            // Any other push value, including a missing one, leaves promoType null.
            if (typeFromPush == "free_trial") {
                promoType = PromoType.TYPE_FREE_TRIAL
            } else if (typeFromPush == "discount") {
                promoType = PromoType.TYPE_DISCOUNT
            }

            // Example: win-back enabled with push type "discount" gives WINBACK_PROMO_DISCOUNT,
            // while the same push with win-back disabled gives NO_CC_OR_CC_TRIAL.
            if (isWinBackEnabled) {
                return when (promoType) {
                    PromoType.TYPE_FREE_TRIAL -> OfferType.WINBACK_7_DAYS
                    PromoType.TYPE_DISCOUNT -> return OfferType.WINBACK_PROMO_DISCOUNT
                    null -> OfferType.NO_CC_OR_CC_TRIAL
                }
            } else return OfferType.NO_CC_OR_CC_TRIAL
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var apiService: LogoutHandler

    /**
     * activityViewModels scopes these to the host activity, so every offer fragment in that
     * activity shares the same instances.
     */
    val mainViewModel: LicenseVm by activityViewModels { viewModelFactory }
    protected val priceViewModel: ChatViewModel by activityViewModels { viewModelFactory }
    val buyViewModel: BuyViewModel by activityViewModels { viewModelFactory }
    // The names the listeners use.
    val licenseViewModel get() = mainViewModel
    fun closeScreen() = navigateToMainScreen()

    /** Leaves the offer: back to the screen below, or to the main screen when there is none. */
    fun dismissSelf() {
        if (!findNavController().popBackStack()) navigateToMainScreen()
    }


    /**
     * Annual and monthly items offered on the win-back pricing page.
     */
    data class WinBackPrices(
        val annuallyItem: ItemForPurchaseUiDetails?,
        val monthlyItem: ItemForPurchaseUiDetails?,
    ) {
        // The names the offer screens' diff callbacks use.
        val first get() = annuallyItem
        val second get() = monthlyItem
        override fun toString(): String {
            return "BuyNowPricePageWinBack(annuallyItem=$annuallyItem, monthlyItem=$monthlyItem)"
        }
    }

    fun navigateToMainScreen() {
        val navController = findNavController()
        // Skips navigation when the main screen is already showing, so repeated calls do not stack
        // extra copies of it.
        if (navController.isNotCurrentDestination(co.peldator.android.R.id.mainScreenPager)) {
            // Popping up to nav_main inclusively clears the offer screens from the back stack, so
            // Back on the main screen does not return to an offer.
            navController.navigate(
                R.id.mainScreenPager, null, NavOptions.Builder()
                    .setPopUpTo(R.id.nav_main, true)
                    .setEnterAnim(R.anim.fade_in_short)
                    .setExitAnim(R.anim.no_anim).build()
            )
        }
    }

    fun showPurchaseFailDialog() {

        DialogBuilder(requireContext()).apply {
            titleView.setText(R.string.monetization_pricing_screen_fail_dialog_title)
            setSubtitle(R.string.monetization_pricing_screen_fail_dialog_message)
            // OK only closes the dialog, so the user stays on the offer screen.
            setTopButton(R.string.monetization_pricing_screen_fail_dialog_btn_ok) {
                this.dialog.dismiss()
            }
            // Cancel closes the dialog first and then leaves for the main screen.
            setBottomButton(R.string.monetization_pricing_screen_fail_dialog_btn_cancel) {
                this.dialog.dismiss()
                navigateToMainScreen()
            }
            setIcon(co.peldator.android.R.drawable.ic_info_warning)
        }.dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again on each new view; the two streams are told apart by the
        // observer's second argument.
        buyViewModel.purchaseEvents.observe(
            viewLifecycleOwner,
            PurchaseObserver(this, 0)
        )
        buyViewModel.initResult.observe(
            viewLifecycleOwner,
            PurchaseObserver(this, 1)
        )
    }
}
