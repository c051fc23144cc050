/*
 * Hosts the main screen. onCreate sets the US locale, starts a root check and the force-update
 * flow, and sends an unlinked device to login. For a linked device it inflates the layout, builds
 * the player-container scale animations, sets up the chat bottom sheet and wires the view-model
 * observers. Launch extras and intent data decide whether a notification open is tracked, the chat
 * is expanded or a deep link is handed on. The bottom-sheet state is read by onBackPressed and the
 * chat observers, and expandChat mirrors it into chatVM. onStart and onStop pair the player
 * callbacks, the foreground/background events and the block-state observer.
 */
package co.peldator.android.ui

import app.analytics.AnalyticsTracker as Analytics
import app.analytics.AnalyticsEvents
import app.analytics.ChatEvents.sendAppStateEvent as trackAppVisibility
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.event.AppState as AppVisibility
import app.buy2.BuyConfigVM as BannerVM
import base.BaseActivity
import app.chat.list.ChatViewModel as ChatVM
import app.repository.AgentStatus as OperatorStatus
import app.chat.list.ChatPromoViewModel as ServicePromoVM
import co.peldator.android.R
import co.peldator.android.databinding.ActivityMainBinding
import co.peldator.android.ui.auth.LoginSignupActivity
import co.peldator.android.ui.dashboard.identity.idtg.IdtgVM
import co.peldator.android.ui.feedback.SurveyType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pushwoosh.Pushwoosh
import com.pushwoosh.notification.PushMessage
import com.scottyab.rootbeer.RootBeer
import app.util2.getStringPref
import app.util2.setStringPref as putStringPref
import antivirus.AntivirusAreaVM as MainVM
import feedback.survey.SurveyController as ScenarioJournal
import kotlinx.coroutines.launch
import license.LicenseVm as LicenseVM
import app.billing.repository.TaskDispatcher as DynamicLinkSuccessListener
import app.core.Logger2 as TestLogger
import app.callbacks.ActionRunnable as DeepLinkHandler
import app.callbacks.NavDestinationListener as DestinationChangedListener
import app.callbacks.CallbackAdapter.ZERO_KIND as DynamicLinkFailureListener
import app.callbacks.BottomSheetStateListener as NavDestinationListenerSheet
import app.callbacks.WindowInsetsListener as PlayerInsetsListener
import app.callbacks.PopupTriggerObserver.INSTANCE as SpywareStatusObserver
import app.callbacks.FeedbackNavigationTask as SurveyNotificationTask
import app.callbacks.DelayedAnimationTask
import app.callbacks.MainEventObserver
import app.common.AttributionManager
import app.common.PreferenceFlowSource as ForceUpdateManager
import app.common.LogoutHandler as PushManager
import org.json.JSONObject
import app.repository.AuthRepo as AuthRepository
import app.repository.SettingsRepo as ChatNavFactory
import app.repository.LicenseStatus as DeviceLinkStatus
import app.repository.LicenseRepo as NavHostFactory
import app.networking.NetworkingVM as ShieldVM
import spyware.ui.SpywareAreaViewModel as SpywareVM
import app.dashboard.AppStatusVM
import rateus.RateUsState
import app.buy.BuyViewModel as PartnerVM
import app.buy.BuyNowPricingFragment.Companion.resolveDestinationId as expiredLicenseDestination
import app.buy.BuyNowPricingFragment.Companion.createNavOptions as expiredLicenseNavOptions
import survey.SurveyNotificationArgs
import app.player.DialogCallback as PlayerWrapper
import app.player.PlayerController as VideoPlayerWrapper
import app.player.makeStatusBarTransparent as applySystemBarsStyle
import app.player.isNotCurrentDestination
import vpn.VpnVM
import java.util.Locale
import java.util.Timer
import javax.inject.Inject
import unnamed.CountryPickerDialog

class MainActivity : BaseActivity(), CountryPickerDialog.Host {
    /**
     * Reading any of these lateinit injected fields before injection throws
     * UninitializedPropertyAccessException. onCreate first reads authRepo right after
     * super.onCreate.
     */
    @Inject lateinit var authRepo: AuthRepository
    @Inject lateinit var navHostFactory: NavHostFactory
    @Inject lateinit var chatNavFactory: ChatNavFactory

    /**
     * Assigned in onCreate only after the device-link check. It stays unset when onCreate returns
     * early for an unlinked device.
     */
    lateinit var bind: ActivityMainBinding

    /**
     * Used for every view-model lookup here except servicePromoVm, which goes through the default
     * provider factory.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy delegates: each view model is created through viewModelFactory on first access and
     * scoped to this activity's ViewModelStore.
     */
    val mainVm: MainVM by viewModels { viewModelFactory }
    val vpnVm: VpnVM by viewModels { viewModelFactory }
    val shieldVm: ShieldVM by viewModels { viewModelFactory }
    val partnerVm: PartnerVM by viewModels { viewModelFactory }
    val bannerVm: BannerVM by viewModels { viewModelFactory }
    val appStatusVm: AppStatusVM by viewModels { viewModelFactory }
    val spywareVm: SpywareVM by viewModels { viewModelFactory }
    @JvmField val rateUsVm: Lazy<RateUsState> = viewModels { viewModelFactory }
    @Inject lateinit var scenarioJournal: ScenarioJournal

    /**
     * Created near the end of onCreate. onStart calls onCancel on it and onStop calls onConfirm.
     */
    lateinit var playerWrapper: PlayerWrapper

    /**
     * Its state drives onBackPressed and the inputEnabled observer. expandChat copies it into
     * chatVM.bottomSheetState.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    @Inject lateinit var attributionManager: AttributionManager
    @Inject lateinit var pushManager: PushManager
    @Inject lateinit var forceUpdateManager: ForceUpdateManager

    @JvmField var animateEntry = true
    /**
     * These four scale animations run on the player container, with ratio = screen height / width.
     * animator goes 0→ratio, anim2 0→2.5, anim3 ratio→2.5, and anim4 2.5→ratio. Each lasts 1500 ms
     * after a 500 ms delay.
     */
    lateinit var animator: AnimatorSet
    lateinit var anim2: AnimatorSet
    lateinit var anim3: AnimatorSet
    lateinit var anim4: AnimatorSet
    /**
     * Set from EXTRA_KEY_FROM_SIGN_UP in onCreate. It stays false when the intent carries no
     * extras.
     */
    @JvmField var fromSignUp = false

    lateinit var chatVM: ChatVM

    lateinit var licenseVm: LicenseVM

    lateinit var servicePromoVm: ServicePromoVM

    lateinit var deviceLinkStatus: DeviceLinkStatus

    /**
     * Starts true and is set to false when the activity is opened with
     * EXTRA_KEY_FROM_NOTIFICATION.
     */
    var fromNotification = true

    /**
     * Expands the sheet and writes the same state into chatVM.bottomSheetState. It then reassigns
     * that object to bottomSheetStateLive so LiveData observers are notified even though the
     * object is reused.
     */
    fun expandChat() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        chatVM.bottomSheetState.state = BottomSheetBehavior.STATE_EXPANDED
        chatVM.bottomSheetStateLive.value = chatVM.bottomSheetState
    }

    /**
     * Does nothing when destination is already current. While isExpiredLive is true, it navigates
     * to the expired-license destination with its nav options instead of the requested one. A null
     * value counts as not expired.
     */
    fun navigateSafely(destination: Int) {
        findNavController(R.id.main_container).apply {
            if (isNotCurrentDestination(destination)) {
                if (licenseVm.isExpiredLive.value == true) {
                    navigate(expiredLicenseDestination(this@MainActivity), null, expiredLicenseNavOptions())
                } else {
                    navigate(destination, null, null)
                }
            }
        }
    }

    override fun onBackPressed() {
        // A visible promo takes the back press before the bottom sheet or the default handling.
        if (servicePromoVm.chatPromoView?.visibility == View.VISIBLE) {
            servicePromoVm.dismissPromo()
            return
        }
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            // popBackStack to chatFragment (not inclusive) returns false when nothing was popped,
            // for example when already on chatFragment. Only then is the sheet collapsed.
            if (!findNavController(R.id.chat_container).popBackStack(R.id.chatFragment, false)) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            return // don't call super when bottom sheet is open
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Shared by all four animator sets of every MainActivity instance.
         */
        private val fadeInInterpolator = DecelerateInterpolator()

        /**
         * The optional bundle is copied first, so the two flags written after it override
         * same-named keys in the bundle. The calling activity is finished, so MainActivity
         * replaces it.
         */
        fun launch(activity: Activity, fromLogin: Boolean = false, fromSignUp: Boolean = false, bundle: Bundle? = null) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                bundle?.let { putExtras(it) }
                putExtra("EXTRA_KEY_FROM_LOGIN", fromLogin)
                putExtra("EXTRA_KEY_FROM_SIGN_UP", fromSignUp)
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        TestLogger.log("MainActivityTest:onCreate")
        // The theme is set before super.onCreate so it applies to the window created there.
        setTheme(R.style.AppTheme_ActivityNoAnimation)

        // setting default locale to US
        Locale.setDefault(Locale.US)
        // Besides the JVM default, this rewrites the configuration of the system Resources to US
        // before super.onCreate runs.
        Resources.getSystem().updateConfiguration(Configuration(Resources.getSystem().configuration).apply {
            this.setLocale(Locale.US)
        }, null)
        super.onCreate(savedInstanceState)

        // lifecycleScope runs on the main thread, and collection of the force-update flow is
        // cancelled with the scope when the activity is destroyed. A rooted device opens
        // DeviceRootedActivity and finishes this one.
        lifecycleScope.launch {
            val rootBeer = RootBeer(applicationContext)
            if (rootBeer.isRooted) {
                startActivity(Intent(this@MainActivity, DeviceRootedActivity::class.java))
                finish()
            }

            // show the force update screen when an update is required
            forceUpdateManager.observe()
                .collect(ForceUpdateCollector(this@MainActivity))
        }

        // An unlinked device goes to LoginSignupActivity, and onCreate returns before the layout
        // is inflated, so the views and the later lateinit fields stay unset.
        if (!authRepo.isDeviceLinked()) {
            startActivity(Intent(this, LoginSignupActivity::class.java))
            finish()
            return
        } else {
            applySystemBarsStyle(this)}
        if (authRepo.isDeviceLinked()) {
            scenarioJournal.onStart()} else {
            startActivity(Intent(this, LoginSignupActivity::class.java))
            finish()
        }

        // Everything below reads bind, so it must come after this call.
        bind = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // initialize some member variables
        chatVM = ViewModelProvider(this, viewModelFactory).get(ChatVM::class.java)
        licenseVm = ViewModelProvider(this, viewModelFactory).get(LicenseVM::class.java)
        // Uses the default factory, so ServicePromoVM must be constructible without
        // viewModelFactory.
        servicePromoVm = ViewModelProvider(this).get(ServicePromoVM::class.java)

        // The stroke starts transparent and the container at zero scale, so nothing shows until
        // the posted entry animation runs.
        bind.playerStroke.alpha = 0f
        val main = bind.playerContainer.apply {
            scaleX = 0f
            scaleY = 0f
        }
        // Example: a 1080 × 2400 px display gives 2400 / 1080 ≈ 2.22. The same value is the X and
        // Y target, so the container scales uniformly.
        val scaleX = main.resources.displayMetrics.heightPixels.toFloat() / main.resources.displayMetrics.widthPixels
        animator = AnimatorSet()
        animator.apply {
            playTogether(
                ObjectAnimator.ofFloat(main, View.SCALE_X, 0f, scaleX),
                ObjectAnimator.ofFloat(main, View.SCALE_Y, 0f, scaleX)
            )
            duration = 1500 //animation duration
            interpolator = fadeInInterpolator
            startDelay = 500 //animation delay
        }
        anim2 = AnimatorSet()
        anim2.apply {
            playTogether(
                ObjectAnimator.ofFloat(main, View.SCALE_X, 0f, 2.5f),
                ObjectAnimator.ofFloat(main, View.SCALE_Y, 0f, 2.5f)
            )
            duration = 1500 //animation duration
            interpolator = fadeInInterpolator
            startDelay = 500 //animation delay
        }
        anim3 = AnimatorSet()
        anim3.apply {
            playTogether(
                ObjectAnimator.ofFloat(main, View.SCALE_X, scaleX, 2.5f),
                ObjectAnimator.ofFloat(main, View.SCALE_Y, scaleX, 2.5f)
            )
            duration = 1500 //animation duration
            interpolator = fadeInInterpolator
            startDelay = 500 //animation delay
        }
        anim4 = AnimatorSet()
        anim4.apply {
            playTogether(
                ObjectAnimator.ofFloat(main, View.SCALE_X, 2.5f, scaleX),
                ObjectAnimator.ofFloat(main, View.SCALE_Y, 2.5f, scaleX)
            )
            duration = 1500 //animation duration
            interpolator = fadeInInterpolator
            startDelay = 500 //animation delay
        }
        // Posted to the view's queue, so the animation starts after onCreate returns rather than
        // during it.
        main.post { startAnimation() }

        // peekHeight comes from chatVM, and on API levels below P it is replaced later from a
        // dimension resource. The sheet starts collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(bind.bottomSheet).apply {
            peekHeight = chatVM.peekHeight
            addBottomSheetCallback(NavDestinationListenerSheet(this@MainActivity))
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
        bind.chatContainer.clipToOutline = true
        bind.bottomSheet.apply {
            translationY = height * 1.5f
            alpha = 0f
        }

        // The badge shows 1 to 9 as is and 10 or more as 9+. Zero or a negative count hides it.
        chatVM.unreadCount.observe(this) { unreadCount ->
            bind.unreadChatCount.apply {
                if (unreadCount > 0) {
                    visibility = View.VISIBLE
                    text = if (unreadCount <= 9) "$unreadCount" else "9+"
                } else {
                    visibility = View.GONE
                }
            }
        }
        // Hidden when input is disabled, otherwise collapsed. The state is written only when it
        // differs, so an expanded sheet is collapsed whenever inputEnabled emits true.
        chatVM.inputEnabled.observe(this) { canType ->
            val newSheetBehavior = if (canType) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
            if (bottomSheetBehavior.state != newSheetBehavior) {
                bottomSheetBehavior.state = newSheetBehavior
            }
        }
        chatVM.expandedEvent.observe(this, MainEventObserver(this, 5))
        chatVM.chatStatus.observe(this, MainEventObserver(this, 7))
        // chatStatus has two observers: the MainEventObserver above and this label update. The
        // when is used as an expression without else, so it must list every OperatorStatus value
        // to compile.
        chatVM.chatStatus.observe(this) { operatorStatus ->
            bind.chatStatus.apply {
                setText(when (operatorStatus) {
                    OperatorStatus.ACTIVE -> R.string.online
                    OperatorStatus.CONNECTING_TO_AGENT, OperatorStatus.AGENT_RATING_QUESTION -> R.string.offline
                    OperatorStatus.NONE, OperatorStatus.HISTORY_AVAILABLE -> R.string.notStarted
                    OperatorStatus.CONNECTING_INTERNET_ERROR -> R.string.error
                })
            }
        }

        // From API 28 the insets listener handles top spacing. Older versions get fixed top
        // padding and an animated resource peek height. COMPLEX_UNIT_PX returns 24 unchanged, so
        // the padding is 24 raw pixels, not dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bind.mainContainer.setOnApplyWindowInsetsListener(PlayerInsetsListener(this))
        } else {
            bind.mainContainer.setPadding(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 24f, resources.displayMetrics).toInt(), 0, 0)
            bottomSheetBehavior.setPeekHeight(resources.getDimensionPixelOffset(R.dimen.peek_height_chat_view_with_margin), true)
        }

        val intent: Intent = getIntent()
        // Dynamic links are resolved only for a linked device. Passing this activity scopes both
        // listeners, so they are removed when it stops.
        if (authRepo.isDeviceLinked()) {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this, DynamicLinkSuccessListener(this))
                .addOnFailureListener(this, DynamicLinkFailureListener)
        }

        // Each flag below is checked independently in this order, so one intent can trigger
        // several of these actions.
        val extras: Bundle? = intent.extras
        if (extras != null) {
            // For a survey notification, the survey type is recorded in analytics, and
            // FEEL_PROTECTED also clears the pending entry. SurveyNotificationTask then runs after
            // 1500 ms on the Timer's own thread, not the main thread.
            if (extras.getBoolean("EXTRA_KEY_FROM_NOTIFICATION", false)) {
                fromNotification = false
                val type = SurveyNotificationArgs.fromBundle(extras).surveyType
                Analytics.trackEvent(AnalyticsEvents.appOpenFromNotification,
                    bundleOf("From" to when (type) {
                        SurveyType.FIRST_IMPRESSION -> "FIRST_IMPRESSION"
                        SurveyType.FEEL_PROTECTED -> "feelingOfProtection"
                        SurveyType.OVERALL -> "OVERALL"
                })
            )
                if (type == SurveyType.FEEL_PROTECTED){
                    scenarioJournal.clearPending()
                }
                Timer().schedule(SurveyNotificationTask(this, extras), 1500)
            }
            if (extras.getBoolean("FROM_CHAT_NOTIFICATION", false)) {
                expandChat()
            }
            // WIN_BACK_TYPE defaults to win_back and is sent as both From and Type. The chat
            // expands after 1000 ms.
            if (extras.getBoolean("FROM_WIN_BACK_NOTIFICATION", false)) {
                val winBackKey = extras.getString("WIN_BACK_TYPE", "win_back")
                bind.root.postDelayed({ expandChat() }, 1000)
                Analytics.trackEvent(AnalyticsEvents.appOpenFromNotification,
                    bundleOf("From" to winBackKey, "Type" to winBackKey))
            }
            if (extras.getBoolean("EXTRA_KEY_FROM_LOGIN", false)) {
                // Obtained through viewModelFactory on this activity, so it is the activity-scoped
                // IdtgVM whose scan items are refreshed after login.
                ViewModelProvider(this, viewModelFactory).get(IdtgVM::class.java).apply { updateScanItems()}
            }
            fromSignUp = extras.getBoolean("EXTRA_KEY_FROM_SIGN_UP", false)
        }

        // A URI in the intent is handed to DeepLinkHandler, posted so it runs after onCreate
        // returns.
        intent.data?.let { data ->
            bind.root.post(DeepLinkHandler(data, this))
        }
        bind.playerContainer.clipToOutline = true
        // Built with the player view and two raw video resources. It must exist before onStart,
        // which calls onCancel on it.
        playerWrapper = VideoPlayerWrapper(
            bind.playerView,
            R.raw.video_dashboard,
            R.raw.video_dashboard_alert)
        partnerVm.initialize()
        // These observers use MainEventObserver with different integer arguments, all bound to
        // this activity's lifecycle.
        attributionManager.getAttribution().observe(this, MainEventObserver(this, 0))
        bannerVm.title.observe(this) { }
        mainVm.isScanning.observe(this, MainEventObserver(this, 2))
        spywareVm.scanState.observe(this, SpywareStatusObserver)
        licenseVm.licenseRepository.observeLicense(true).observe(this, MainEventObserver(this, 3))
        mainVm.repository.rescanFixedViruses()
    }

    private fun startAnimation() {
        DelayedAnimationTask(this, 0).run()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Registered once per activity instance on the NavController of main_container, so
        // DestinationChangedListener gets each destination change there.
        findNavController(R.id.main_container).addOnDestinationChangedListener(DestinationChangedListener(this))
    }

    override fun onResume() {
        super.onResume()
        // notification_id ends up null without a launch notification. It is empty when the payload
        // has no data string, or when parsing or the key lookup throws. Otherwise it holds the
        // value, e.g. data {"notification_id":"42"} gives "42".
        val pushMessage: PushMessage? = Pushwoosh.getInstance().getLaunchNotification()
        var notidification_id: String? = ""
        if(pushMessage ==null) {
            notidification_id = null

        } else {
            try {
                val data: String? = pushMessage.toBundle().getString("data")
                notidification_id = if (data != null) JSONObject(data).getString("notification_id") else ""

            }catch (ex: Exception){
                notidification_id = ""
            }
        }
        val launchNotification = Pushwoosh.getInstance().getLaunchNotification()
        if (launchNotification != null) {

            // The header is the de-duplication key. It is stored in a string pref, and the open is
            // tracked only when it differs from the stored value, so resuming again with the same
            // launch notification is not counted twice.
            val msgIdentificator = launchNotification.getHeader()
            if (msgIdentificator != null) {
                val alreadyTrackedPushWithMessage = getStringPref("alreadyTrackedPushWithMessage", "")
                if (msgIdentificator != alreadyTrackedPushWithMessage) {
                    putStringPref("alreadyTrackedPushWithMessage", msgIdentificator )
                    Log.d("PushWoshTest", "trackingApp open with push message $alreadyTrackedPushWithMessage")

                    Analytics.trackEvent(AnalyticsEvents.appOpenFromNotification, bundleOf("From" to notidification_id))
                }
            }

        }

        // notify vm that we came back into the foreground
        chatVM.repository.clearScanState()
    }

    override fun onStart() {
        super.onStart()
        playerWrapper.onCancel()
        trackAppVisibility(AppVisibility.FOREGROUND)
        // Each start adds a new MainEventObserver, and onStop removes this owner's blockStates
        // observers. Without that removal, observers would pile up across start/stop cycles.
        appStatusVm.blockStates.observe(this, MainEventObserver(this, 4))
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart: the player gets onConfirm, and the app-visibility event switches to
        // BACKGROUND.
        playerWrapper.onConfirm()
        trackAppVisibility(AppVisibility.BACKGROUND)
        // removeObservers drops every blockStates observer tied to this activity, not just the one
        // added in the latest onStart.
        appStatusVm.blockStates.removeObservers(this)
    }
}
