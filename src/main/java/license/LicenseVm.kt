/*
 * Turns the license state and the partner prompt from the repositories into ready-to-display texts
 * and flags for the license screen. It also runs trial start, purchase registration and purchase
 * sync on the view model's coroutine scope. The two repository streams meet in a mediator whose
 * pair is mapped into LicenseUiInfo, and the narrower boolean streams are derived from that.
 * Purchase work reports through two streams: isLoading goes true before the sync coroutine starts
 * and false after the server call returns, and the result is posted to syncing. Calls that resolve
 * later return a fresh LiveData or event that gets its value when the coroutine finishes.
 */
package license

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.chat.list.PairUpdateObserver
import app.player.SingleLiveEvent
import app.player.formatShortDate
import app.repository.AuthRepo
import app.repository.LicenseInfo
import app.repository.LicenseRepo
import app.repository.LicenseStatus
import app.repository.NavigationTarget
import app.repository.SettingsRepo
import app.repository.TrialStartResult
import android.app.Application
import co.peldator.android.R
import co.peldator.android.common.RatingPrompt
import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Provide Live Data info about active license state to ui.
 *
 */
class LicenseVm(
        app: Application,
        private val authRepo: AuthRepo,
        private val userProfileRepo: SettingsRepo,
        private val licenseStatusProvider: LicenseRepo
) : AndroidViewModel(app) {

    /**
     * Result of the last purchase sync with the server.
     */
    @JvmField
    val syncing = SingleLiveEvent<Boolean>()

    /**
     * True while a purchase sync is in progress.
     */
    @JvmField
    val isLoading = MutableLiveData(false)

    // <editor-fold defaultstate="collapsed" desc="Main aggregate data">
    @JvmField
    val uiInfo: LiveData<LicenseUIInfo> = MediatorLiveData<Pair<LicenseInfo, RatingPrompt>>().apply {
        // The mediator listens to these sources only while uiInfo has an active observer, so no
        // texts are built for an unobserved screen.
        addSource(licenseStatusProvider.observeLicense(), PairUpdateObserver(this, 2))
        addSource(userProfileRepo.observeStatus(), PairUpdateObserver(this, 3))
    }.map { (status: LicenseInfo, promoPartner) ->
        if (status.status == LicenseStatus.NOT_VERIFIED) {
            // While unverified, isExpired and isTrial are forced true whatever the license says
            // and isVerified is false; only isPaid comes from the status.
            LicenseUIInfo(
                    title = app.getString(R.string.monetization_status_sync_in_progress_title),
                    subtitle = app.getString(R.string.monetization_status_sync_in_progress_subtitle),
                    button = app.getString(R.string.monetization_status_sync_in_progress_btn_title),
                    isExpired = true, isTrial = true, isPaid = status.isPaid(),
                    isVerified = false,
                    partner = promoPartner
            )
        } else {
            // A null isActive counts as expired and a null isTrial as not a trial, so a license
            // with unknown flags gets the subscription-expired texts.
            val expired: Boolean = !(status.isActive ?: false)
            val isTrial = status.isTrial ?: false
            // A trial counts as card-backed only when a payment gateway is recorded; a null or
            // empty gateway means a plain trial.
            val isCCRequiredTrial = isTrial && !status.paymentGateway.isNullOrEmpty()
            val title: String
            val subtitle: String
            val buttonTitle: String
            if (expired) {
                if (isTrial) {
                    title = app.getString(R.string.monetization_status_trial_expired_title)
                    subtitle = app.getString(R.string.monetization_status_trial_expired_subtitle)
                    buttonTitle = app.getString(R.string.monetization_status_trial_expired_btn_title)
                } else {
                    title = app.getString(R.string.monetization_status_subscription_expired_title)
                    // WAOO and RA share the partner wording here and NO gets the standard texts;
                    // these when expressions have no else, so a new RatingPrompt value must be
                    // handled in each of them.
                    subtitle = when (promoPartner) {
                        RatingPrompt.NO -> app.getString(R.string.monetization_status_subscription_expired_subtitle)
                        RatingPrompt.WAOO, RatingPrompt.RA -> app.getString(R.string.monetization_status_subscription_waoo_expired_subtitle)
                    }
                    buttonTitle = when (promoPartner) {
                        RatingPrompt.NO -> app.getString(R.string.monetization_status_subscription_expired_btn_title)
                        RatingPrompt.WAOO, RatingPrompt.RA -> app.getString(R.string.monetization_status_subscription_waoo_expired_btn_title)
                    }
                }
            } else {
                if (isTrial) {
                    // Remaining time is truncated to whole days and zero is raised to one: 2.5
                    // days left gives 2, 10 hours left gives 0 then 1, and a null expireAt also
                    // ends at 1.
                    val days = ((status.expireAt?.minus(System.currentTimeMillis()) ?: 0L)
                            .let { TimeUnit.MILLISECONDS.toDays(it).toInt() }
                            .let { if (it == 0) 1 else it })
                    // One remaining day shows the today text; otherwise the in prefix is joined by
                    // a space to the plural day string, e.g. 2 gives the prefix plus the two-days
                    // quantity text.
                    val daysText = if (days == 1) {
                        app.getString(R.string.monetization_status_today)
                    } else {
                        "${app.getString(R.string.monetization_status_in)} ${app.resources.getQuantityString(R.plurals.day, days, days)}"
                    }

                    title = app.getString(R.string.monetization_status_trial_active_title)
                    subtitle = app.getString(R.string.monetization_status_trial_active_subtitle, daysText)
                    // A card-backed trial reuses the active-subscription button text instead of
                    // the trial one.
                    buttonTitle = app.getString(
                            if (isCCRequiredTrial) R.string.monetization_status_subscription_active_btn_title
                            else R.string.monetization_status_trial_active_btn_title
                    )
                } else {
                    title = app.getString(R.string.monetization_status_subscription_active_title)
                    // Unlike the expired branch, RA joins NO here and shows the formatted expiry
                    // date, and only WAOO gets the partner subtitle; the button below still groups
                    // WAOO with RA.
                    subtitle = when (promoPartner) {
                        RatingPrompt.NO, RatingPrompt.RA -> app.getString(
                                R.string.monetization_status_subscription_active_subtitle,
                                formatShortDate(status.expireAt)
                        )
                        RatingPrompt.WAOO -> app.getString(R.string.monetization_status_subscription_waoo_active_subtitle)
                    }
                    buttonTitle = when (promoPartner) {
                        RatingPrompt.NO -> app.getString(R.string.monetization_status_subscription_active_btn_title)
                        RatingPrompt.WAOO, RatingPrompt.RA -> app.getString(R.string.monetization_status_subscription_waoo_active_btn_title)
                    }
                }
            }
            // isVerified keeps its default true here, and isGoogleSubscription is true only when
            // the gateway exactly equals "gpm".
            LicenseUIInfo(
                    title = title,
                    subtitle = subtitle,
                    button = buttonTitle,
                    isExpired = expired,
                    isTrial = isTrial, isPaid = status.isPaid(),
                    partner = promoPartner,
                    isGoogleSubscription = status.paymentGateway == "gpm",
                    isCCRequiredTrial = isCCRequiredTrial
            )
        }
    }
    // </editor-fold>

    @JvmField
    val isRaPartner = uiInfo.map { it.partner == RatingPrompt.RA }
    /**
     * Each flag reads one field of uiInfo and is computed only while it is observed, which in turn
     * keeps uiInfo active.
     */
    @JvmField
    val isExpiredLive = uiInfo.map { it.isExpired }
    @JvmField
    val isTrialLive = uiInfo.map { it.isTrial }
    @JvmField
    val isPaidLive = uiInfo.map { it.isPaid }

    // The names callers use for the members above.
    @JvmField val purchaseSyncResult = syncing
    @JvmField val isTrial = isTrialLive
    @JvmField val isExpired = isExpiredLive
    /**
     * isExpired and purchaseRequired are the same LiveData instance as isExpiredLive, so a
     * purchase is required exactly when expired, including the unverified state where isExpired is
     * forced true.
     */
    @JvmField val purchaseRequired = isExpiredLive
    val licenseRepository get() = licenseStatusProvider
    /**
     * Both delegate to getAutoLoginLink, so each call starts its own lookup and returns a new
     * event.
     */
    fun requestLicense(type: NavigationTarget) = getAutoLoginLink(type)
    fun stateFor(type: NavigationTarget) = getAutoLoginLink(type)

    /**
     * True only when the status is NONE and canStartTrial is true; the Elvis operator binds
     * tighter than == and &&, so a null canStartTrial gives false. It reads the license stream
     * directly, so the partner source has no effect on it.
     */
    @JvmField
    val isActiveSubscription = licenseStatusProvider
            .observeLicense(true)
            .map { it.status == LicenseStatus.NONE && it.canStartTrial ?: false }

    /**
     * Returns an empty event at once and sets it when resolveName finishes on the main-thread
     * scope; callers must observe the returned instance, since every call creates a new one.
     */
    fun getAutoLoginLink(type: NavigationTarget): SingleLiveEvent<String> {
        val liveData = SingleLiveEvent<String>()
        viewModelScope.launch {
            val link = userProfileRepo.resolveName(type)
            liveData.value = link
        }
        return liveData
    }

    @JvmField
    var activeRequest: LicenseUiCallback? = null

    /** True once this session's trial start succeeded (purchase analytics name its source). */
    @JvmField
    val trialStarted = MutableLiveData(false)

    fun startTrial(): LiveData<TrialStartResult> {
        val mediatorLiveData = MutableLiveData<TrialStartResult>()
        // The per-call result gets its value only after checkLicense returns, and trialStarted is
        // overwritten each time, so a later non-OK result sets it back to false.
        viewModelScope.launch {
            mediatorLiveData.value = authRepo.checkLicense()
            trialStarted.value = mediatorLiveData.value == TrialStartResult.OK
        }
        return mediatorLiveData
    }

    fun syncPurchaseToServer() {
        // Loading is set before launching so observers see it at once, and it is cleared only
        // after syncPurchases returns and its result has been posted to syncing.
        isLoading.value = true
        viewModelScope.launch {
            syncing.value = authRepo.syncPurchases()
            isLoading.value = false
        }
    }

    /**
     * check purchase data as well as make sync to server.
     *
     * @param purchase - new purchase, returned by google play.
     */
    fun addNewPurchaseAndSync(purchase: Purchase?) {
        viewModelScope.launch {
            when (purchase) {
                // A null purchase ends the flow with a false sync result and clears loading
                // without calling the repository.
                null -> {
                    isLoading.value = false
                    syncing.value = false
                }
                else -> {
                    // changePassword finishes inside this coroutine before the sync starts;
                    // syncPurchaseToServer then sets isLoading and launches a second coroutine.
                    authRepo.changePassword(purchase.purchaseToken, purchase.sku)
                    syncPurchaseToServer()
                }
            }
        }
    }
}
