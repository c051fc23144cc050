/*
 * Hosts a two-page pager, with the dashboard first and personal statistics second. Page scrolling
 * drives the alpha of the activity-scoped ScrollFadeViewModel, and page selection sends analytics
 * events. onViewCreated wires the binding variables, the adapter, the page-change callbacks,
 * observers on shared view models, the promo timer behind the floating animation button and the
 * license click handler. That handler leads either to a server sync, to Play subscription
 * management, to the pricing screen or to an auto-login link. pagerInitialized lives on the
 * fragment instance rather than the view, so a recreated view restores the fade state instead of
 * repeating the first-time setup, while onResume reports the visible page as an app_navigation
 * chat event.
 */
package co.peldator.android.ui.mainpager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.Observer
import app.dashboard.AppState
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.ChatEvents
import com.airbnb.lottie.TextDelegate as AnimationObserver
import app.buy.BooleanFlow
import app.buy.BuyNowPricingFragment
import app.buy.BuyViewModel
import app.callbacks.ClickHandler
import app.callbacks.ResultObserver
import app.callbacks.WindowInsetsListener
import app.chat.list.ChatViewModel
import app.core.Logger2
import app.core.TaggedObserver
import app.dashboard.AppStatusVM
import app.dashboard.StatusNotifier
import app.dispatch2.ActionRunnable
import app.event.HomeSection
import app.dashboard.listeners.DashboardFragment as MainScreenFragment
import app.mainpager.MainPagerClickListener
import app.mainpager.MainPagerObserver
import app.mainpager.ScrollFadeViewModel
import app.mainpager.StatusAnalyticsObserver
import app.onboarding.ScreenObserver
import app.player.BaseInjectFragment
import app.player.PageChangeDispatcher
import app.player.getLogTag
import app.player.isCurrentDestination
import app.player.observeOnce
import app.repository.NavigationTarget
import app.repository.SettingsRepo
import co.peldator.android.R
import co.peldator.android.databinding.FragmentMainScreenPagerBinding
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import androidx.navigation.fragment.NavHostFragment.findNavController as navControllerOf
import app.util.AppUtils.toBundle
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import license.LicenseUiCallback as LicenseListener
import license.LicenseUiInfo
import license.LicenseVm
import stats.PersonalStatsFragment

class MainScreenPagerFragment : BaseInjectFragment(R.layout.fragment_main_screen_pager) {

    val binding by viewBindingDelegate(FragmentMainScreenPagerBinding::bind)

    /**
     * The array order fixes the page indices that onResume and the analytics callbacks rely on: 0
     * is the dashboard and 1 is personal stats. The two instances are created once per pager
     * fragment and reused whenever the view is recreated.
     */
    private val fragments = arrayOf<Fragment>(
        MainScreenFragment(),
        PersonalStatsFragment()
    )

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sessionManager: SettingsRepo

    @Inject
    lateinit var superDedManager: StatusNotifier

    /**
     * The activity-scoped view models are created lazily through viewModelFactory, so none of them
     * may be read before injection has filled that field.
     */
    private val identityViewModel: IdtgViewModel by activityViewModels { viewModelFactory }

    /**
     * The Lazy itself is exposed rather than a delegated property, so Java or other callers must
     * call value to get the ChatViewModel.
     */
    @JvmField val subscriptionViewModel = activityViewModels<ChatViewModel> { viewModelFactory }

    private val alertViewModel: AppStatusVM by activityViewModels { viewModelFactory }

    private val timerViewModel: BuyViewModel by activityViewModels { viewModelFactory }

    /**
     * These two use the default factory instead of the injected one, and being activity-scoped
     * they are shared with other fragments of the same activity.
     */
    private val mainViewModel: ScrollFadeViewModel by activityViewModels()

    /**
     * This flag is false only for the first view this instance creates. Later views, such as one
     * rebuilt after a back-stack return, take the restore branch at the end of onViewCreated
     * instead.
     */
    private var pagerInitialized = false

    val licenseViewModel: LicenseVm by activityViewModels()

    override fun onResume() {
        super.onResume()
        // The current item is mapped to a HomeSection name, so page 1 sends FOR_YOU. Any index
        // other than 0 or 1 yields null, and then no event is sent.
        val params = when (binding.pager.currentItem) {
            0 -> toBundle("page" to HomeSection.DASHBOARD.name)
            1 -> toBundle("page" to HomeSection.FOR_YOU.name)
            else -> null
        }
        params?.let { bundle -> ChatEvents.sendChatEvent(ChatEvents.ChatEvent("app_navigation", bundle)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val gradientFade = mainViewModel

        binding.outroItem = gradientFade
        binding.licenseViewModel = licenseViewModel
        // With the view lifecycle owner set, the binding's LiveData expressions update only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        val viewPager = binding.pager
        // The child fragment manager makes both pages children of this fragment, so they are saved
        // and restored along with it.
        viewPager.adapter = FragmentsAdapter(fragments, childFragmentManager)

        binding.pageIndicator.setViewPager(viewPager)
        viewPager.addOnPageChangeListener(
            PageChangeDispatcher(
                scrollStateAction = { position ->
                    if (position == 1 && viewPager.currentItem == 0) {
                        // The event is tracked only while the pager still shows page 0 and the
                        // callback receives 1.
                        AnalyticsTracker.trackEvent(AnalyticsEvents.statisticsScrolled)
                    }
                },
                pageScrolledAction = { position, positionOffset, _ ->
                    Logger2.withTag(viewPager.getLogTag())
                        .log("onPageScrolled : position = $position positionOffset = $positionOffset", true)
                    when (position) {
                        0 -> {
                            // While the pager moves from page 0 toward page 1, the offset is used
                            // directly as alpha, so halfway gives 0.5. An offset of 0, meaning it
                            // rests on page 0, leaves the alpha unchanged.
                            if (positionOffset > 0) {
                                val rightStats = gradientFade.rightScrollState.value
                                val leftState = gradientFade.leftScrollState.value
                                val alpha = positionOffset
                                gradientFade.updateAlpha(rightStats, leftState, alpha)
                            }
                        }

                        1 -> {
                            val rightStats = gradientFade.rightScrollState.value
                            val leftState = gradientFade.leftScrollState.value
                            // On page 1 the fade is pinned to full alpha, which matches the value
                            // that restoring from currentItem gives for page 1.
                            val alpha = 1f
                            gradientFade.updateAlpha(rightStats, leftState, alpha)
                        }
                    }
                },
                pageSelectedAction = { position ->
                    if (position == 0) {
                        val blocking = alertViewModel.blockStates.value
                        // A null state or one with no threat counts as AllGood, and only
                        // hasAnyThreat() returning true reports CriticalIssue.
                        val status = if (blocking?.hasAnyThreat() == true) {
                            "CriticalIssue"
                        } else {
                            "AllGood"
                        }
                        AnalyticsTracker.trackEvent(
                            AnalyticsEvents.shownDashboard,
                            toBundle("Status" to status)
                        )
                    }
                    if (position == 1) {
                        AnalyticsTracker.trackEvent(AnalyticsEvents.statisticsShown)
                    }
                }
            )
        )
        gradientFade.events.observe(viewLifecycleOwner, TaggedObserver(viewPager))
        superDedManager.getPrompts().observe(
            viewLifecycleOwner,
            MainPagerObserver(this, 0)
        )
        binding.pageIcon.setOnClickListener(MainPagerClickListener(this, 0))
        val animationView = binding.animationView
        // This single TextDelegate on the floating button is shared by the promo time observer and
        // ScreenObserver, so both act on the same animation text.
        val animObserver = AnimationObserver(animationView)
        timerViewModel.promoTimeRemaining().observe(
            viewLifecycleOwner,
            TaggedObserver(animObserver)
        )
        // shouldFade is a mutable box shared by ScreenObserver, which receives the 30-unit promo
        // flow as LiveData, and by ClickHandler on the same button, so one can see what the other
        // sets.
        val shouldFade = Ref.BooleanRef()
        val timer = timerViewModel.timeRemainingForPromo(30)
        val flow = BooleanFlow(timer)
        val result = flow.asLiveData()
        val liveData = result
        liveData.observe(
            viewLifecycleOwner,
            ScreenObserver(
                shouldFade,
                this,
                animObserver
            )
        )
        val timeProvider = ClickHandler(shouldFade, this)
        binding.animationView.setOnClickListener(timeProvider)
        if (!pagerInitialized) {
            pagerInitialized = true
            // The runnable is posted to the view's message queue, so it runs after onViewCreated
            // returns and the view has been attached.
            val safeUpdater = ActionRunnable(this)
            view.post(safeUpdater)
        } else {
            val right = gradientFade.rightScrollState.value
            val left = gradientFade.leftScrollState.value
            // The current item becomes the alpha, so page 0 restores 0f and page 1 restores 1f,
            // the same values the scroll callback leaves at rest.
            val alpha = binding.pager.currentItem.toFloat()
            gradientFade.updateAlpha(right, left, alpha)
        }
        licenseViewModel.activeRequest = object : LicenseListener {
            override fun onLicenseClick(license: LicenseUiInfo) {
                // An unverified license is synced to the server, and the outcome reaches
                // ResultObserver through the syncing LiveData, which is observed before the sync
                // starts.
                if (!license.isVerified) {
                    // Unverified purchase: sync it to the server first
                    licenseViewModel.syncing.observe(
                        viewLifecycleOwner,
                        ResultObserver(this@MainScreenPagerFragment, license)
                    )
                    licenseViewModel.syncPurchaseToServer()
                } else if (license.isGoogleSubscription) {
                    // Open the Play Store subscription management page for this app
                    context?.let { context ->
                        val format = "https://play.google.com/store/account/subscriptions?package=%s"
                        val args = arrayOf(context.packageName)
                        val formated = String.format(format, *args)
                        val uri = Uri.parse(formated)
                        val action = Intent.ACTION_VIEW
                        val intent = Intent(action)
                        intent.data = uri
                        context.startActivity(intent)
                    }
                } else {
                    val controller = navControllerOf(this@MainScreenPagerFragment)
                    // Navigation runs only while the pager is the current destination, so a click
                    // arriving after another screen has taken over does nothing.
                    if (controller.isCurrentDestination(R.id.mainScreenPager)) {
                        // An expired or trial license without a partner goes to the pricing screen
                        // with From=Dashboard. Every other verified, non-Google license observes
                        // an auto-login link for HOME with observer kind 1.
                        if ((license.isExpired || license.isTrial) && !license.hasPartner()) {
                            val context = requireContext()
                            val destinationId = BuyNowPricingFragment.resolveDestinationId(context)
                            val args = toBundle("From" to "Dashboard")
                            val options = BuyNowPricingFragment.createNavOptions()
                            controller.navigate(destinationId, args, options)
                        } else {
                            licenseViewModel.getAutoLoginLink(NavigationTarget.HOME).observe(
                                viewLifecycleOwner,
                                MainPagerObserver(this@MainScreenPagerFragment, 1)
                            )
                        }
                    }
                }
            }
        }
        identityViewModel.updateScanItems()
        val liveBlockStates = alertViewModel.blockStates
        // The unchecked cast lets the shared StatusAnalyticsObserver instance be passed to
        // observeOnce as an Observer<AppState>.
        @Suppress("UNCHECKED_CAST") liveBlockStates.observeOnce(viewLifecycleOwner, StatusAnalyticsObserver.INSTANCE as Observer<AppState>)
        val apiVersion = Build.VERSION.SDK_INT
        val apiLabel = Build.VERSION_CODES.P
        // The insets listener is installed only on API 28 (Android P) and later, so older devices
        // keep the default inset handling.
        if (apiVersion >= apiLabel) {
            val listener = WindowInsetsListener(this@MainScreenPagerFragment)
            requireView().setOnApplyWindowInsetsListener(listener)
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page that is not already in the fragment
     * manager, and getItem returns the prebuilt instances, so the adapter never creates pages
     * itself. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the page that is not shown at STARTED,
     * so only the visible page is resumed.
     */
    inner class FragmentsAdapter(
        private val fragmentsArr: Array<Fragment>,
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = fragmentsArr.size

        override fun getItem(position: Int): Fragment = fragmentsArr[position]

    }
}

/** The pager binding's views and licence variable under the names this screen uses. */
private val FragmentMainScreenPagerBinding.pager get() = pagerContainer
private val FragmentMainScreenPagerBinding.pageIndicator get() = main
private val FragmentMainScreenPagerBinding.pageIcon get() = icon
private val FragmentMainScreenPagerBinding.animationView get() = floatingActionButton
/**
 * The view model is stored in the binding's intro-item variable, and the getter reads it back from
 * there.
 */
private var FragmentMainScreenPagerBinding.licenseViewModel: LicenseVm?
    get() = getIntroItem()
    set(value) = setIntroItem(value)

/**
 * This extension lets an ObservableInt be read as value, the same way a LiveData is read.
 */
private val androidx.databinding.ObservableInt.value get() = get()

/** The header and status-bar views under the names app/callbacks/WindowInsetsListener (kind 1) uses. */
val FragmentMainScreenPagerBinding.headerContainer: android.widget.FrameLayout get() = onboardingContainer
val FragmentMainScreenPagerBinding.statusBarView: View get() = bgStatusBar
