/*
 * Runs the app's main dashboard screen: it fades in its three containers on first view creation,
 * swaps the recommendation card to match the checklist type, and sends the user to the purchase or
 * migration-update screens. Visibility checks compare stored hit rectangles against the scroll
 * viewport, report analytics once each time a block enters view, and clear the shown flags when
 * the block leaves or the screen pauses. Helper listeners and observers receive the fragment
 * itself and read its view models, flags and navigation methods through the public members.
 */
package app.dashboard.listeners

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.buy.BuyNowPricingFragment.Companion.resolveDestinationId as buyNowPricingDestination
import app.buy.BuyNowPricingFragment.Companion.createNavOptions as buyNowPricingNavOptions
import app.common.AppMigrationHelper
import app.core.Logger2
import app.dashboard.AppStatusVM
import app.dashboard.RecommendationFragment
import app.di2.ChecklistType
import app.di2.ChecklistTypeViewModel
import app.mainpager.ScrollFadeViewModel
import app.player.BaseInjectFragment
import app.player.isCurrentDestination
import app.player.observeOnce
import app.selvaro.SelvaRoCardFragment
import antivirus.AntivirusAreaVM
import co.peldator.android.R
import co.peldator.android.common.ProductType
import co.peldator.android.databinding.FragmentDashboardBinding
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import co.peldator.android.ui.feedback.FeedbackActivity
import co.peldator.android.ui.utils.viewBinding
import feedback.survey.SurveyController
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import license.LicenseVm
import kotlin.reflect.KProperty

class DashboardFragment : BaseInjectFragment(R.layout.fragment_dashboard) {
    /**
     * The Lazy itself is exposed, so callers read it through value; it uses the default factory,
     * unlike the view models below, which read viewModelFactory on first access and so need
     * injection to have finished before then.
     */
    @JvmField val homeViewModel = activityViewModels<ScrollFadeViewModel>()
    private val identityViewModel: IdtgViewModel by activityViewModels { viewModelFactory }
    private val scenarioViewModel by activityViewModels<AppStatusVM> { viewModelFactory }
    private val journalViewModel by activityViewModels<LicenseVm> { viewModelFactory }

    private val dashboardViewModel: ChecklistTypeViewModel by activityViewModels { viewModelFactory }
    private val updateViewModel: AntivirusAreaVM by activityViewModels { viewModelFactory }

    private val bind: FragmentDashboardBinding by viewBinding(FragmentDashboardBinding::bind)

    /**
     * These rectangles are filled in place on every visibility check, so no Rect is allocated per
     * check.
     */
    private val quickActionsRect = Rect()
    private val identityRect = Rect()
    private val updateRect = Rect()
    private val scrollViewportRect = Rect()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var scenarioJournal: SurveyController
    @Inject lateinit var appMigrationHelper: AppMigrationHelper

    /**
     * Each flag records that a block's shown state has already been handled during its current
     * stay in the viewport; it is cleared once the block leaves the viewport.
     */
    var antivirusPromptShown = false
    @JvmField var idtgPromptShown = false
    @JvmField var updatePromptShown = false

    // What the dashboard's listeners call: the licence's purchase gate, the paywall, the tabs' alerts.
    fun getPurchaseViewModel() = journalViewModel
    fun openPurchaseScreen() = navigateFromDashboard()
    fun getAreaViewModel() = scenarioViewModel

    /**
     * Opens the pricing screen, passing "Dashboard" under the "From" argument so the destination
     * knows where it was opened from.
     */
    fun navigateFromDashboard() {
        val navController = findNavController()
        navController.navigate(
            buyNowPricingDestination(requireContext()),
            bundleOf("From" to "Dashboard"),
            buyNowPricingNavOptions()
        )
    }
    fun checkPromptVisibility() {
        bind.containerQuickActions.getHitRect(quickActionsRect)
        bind.containerQuickActions.getHitRect(identityRect)
        bind.containerQuickActions.getHitRect(updateRect)

        bind.scrollView.getDrawingRect(scrollViewportRect)

        // Offset the tracked areas by multiples of the chat view peek height
        identityRect.top += requireContext().resources.getDimension(R.dimen.peek_height_chat_view_with_margin).toInt() * 3
        updateRect.top += requireContext().resources.getDimension(R.dimen.peek_height_chat_view_with_margin).toInt() * 2
        scrollViewportRect.bottom -= requireContext().resources.getDimension(R.dimen.peek_height_chat_view_with_margin).toInt() * 3

        // The analytics event fires only on the change from hidden to visible; repeated checks
        // while the block stays visible send nothing more.
        if (Rect.intersects(scrollViewportRect, quickActionsRect)) {
            if (!antivirusPromptShown) {
                antivirusPromptShown = true

                AnalyticsTracker.trackEvent(AnalyticsEvents.quickActionsVPNBlockShown)
            }
        } else {
            antivirusPromptShown = false
        }

        if (Rect.intersects(scrollViewportRect, identityRect)) {
            // The observer is registered against viewLifecycleOwner, so it cannot outlive the
            // view.
            identityViewModel.isNoBreaches().observeOnce(viewLifecycleOwner, PromptVisibilityObserver(this, 0))
        } else {
            idtgPromptShown = false
        }

        if (Rect.intersects(scrollViewportRect, updateRect)) {
            updateViewModel.trackingData.observeOnce(viewLifecycleOwner, PromptVisibilityObserver(this, 1))
        } else {
            updatePromptShown = false
        }
    }

    /**
     * Clearing these flags means blocks still on screen after the user returns count as newly
     * visible on the next check.
     */
    override fun onPause() {
        super.onPause()
        antivirusPromptShown = false
        idtgPromptShown = false
    }

    override fun onResume() {
        super.onResume()

        // Posting defers the check until the view has been laid out, so the hit and drawing
        // rectangles hold measured values.
        requireView().post {
            // The screen may have been left before it runs (a deep link, or the pager going on).
            if (view == null) return@post
            checkPromptVisibility()
            homeViewModel.value.backToHomeScreen = true
        }

        (activity as? MainActivity).let {
            if (it != null && it.fromNotification) {
                // The feedback screen starts 1500 ms after the survey callback, inside the
                // fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
                // first.
                scenarioJournal.showSurvey { surveyType ->
                    lifecycleScope.launch {
                        delay(1500)
                        withContext(Dispatchers.Main) {
                            FeedbackActivity.start(it, surveyType)
                        }
                    }
                }
            }
        }

    }

    /**
     * This field lives on the fragment and not on the view, so when the view is rebuilt from the
     * back stack the fade-in is skipped.
     */
    private var layoutsAnimated = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.setViewModel(scenarioViewModel)
        bind.lifecycleOwner = viewLifecycleOwner

        val navController = findNavController()

        if (!layoutsAnimated) {
            layoutsAnimated = true

            val holders = arrayOf<FrameLayout>(bind.containerRecommendation, bind.scrollContainerNavigation, bind.containerQuickActions)
            // Alpha is set to zero before the post, so the containers stay hidden until their
            // animations start.
            holders.forEach {
                it.alpha = 0f
            }

            view.post {
                val interpolator = AccelerateInterpolator(1.5f)

                // Each later container takes 60 ms longer: 300, 360 and 420 ms for indexes 0, 1
                // and 2.
                holders.forEachIndexed { index, view ->
                    view.animate().alpha(1f).setInterpolator(interpolator).setDuration((300 + index * 60).toLong())
                        .start()
                }
            }
        }

        // Each emission replaces the card in the recommendation container, and collection stops
        // when the view is destroyed because it runs in the view's lifecycle scope.
        dashboardViewModel.checklistType.onEach { armInfo ->
            val fragment = when (armInfo) {
                ChecklistType.CHECK_LIST -> RecommendationFragment()
                ChecklistType.RESOLUTION_CENTER -> SelvaRoCardFragment()
            }

            childFragmentManager.commit {
                replace(bind.containerRecommendation.id, fragment)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        bind.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))

        // All four clicks share one listener type, told apart only by the index passed in.
        bind.panelTop.setOnClickListener(DashboardClickListener(navController, this, 0))

        bind.panelBottom.setOnClickListener(DashboardClickListener(navController, this, 1))

        bind.closeButton.setOnClickListener(DashboardClickListener(navController, this, 2))

        bind.applyButton.setOnClickListener(DashboardClickListener(navController, this, 3))

        viewLifecycleOwner.lifecycleScope.launch {
            // Navigation happens only while the pager is the current destination, so it never
            // stacks on top of another screen, and the update is marked shown only after it has
            // actually been opened.
            appMigrationHelper.shouldShowUpdateProgram().collect {
                Logger2.withTag("AppMigrationHelper").log("shouldShow update $it^)", true)

                when (it) {
                    ProductType.IDTG -> {
                        if (navController.isCurrentDestination(R.id.mainScreenPager)) {
                            navController.navigate(R.id.action_dashboard_to_idtgUpdate)
                            appMigrationHelper.updateProgramShown()
                        }
                    }

                    ProductType.ANTIVIRUS -> {
                        if (navController.isCurrentDestination(R.id.mainScreenPager)) {
                            navController.navigate(R.id.action_dashboard_to_antivirusUpdate)
                            appMigrationHelper.updateProgramShown()
                        }
                    }
                    else -> {}
                }

            }
        }
    }

    companion object {
        /** The delegated properties' array the decompiled listeners read; they use no entry of it. */
        @JvmField val bindingProperties = emptyArray<KProperty<*>>()
    }
}

/** The binding's containers under the names this screen uses. */
private val FragmentDashboardBinding.containerQuickActions get() = fragmentTop
private val FragmentDashboardBinding.containerRecommendation get() = fragmentBottom
private val FragmentDashboardBinding.scrollView get() = scrollContainer
private val FragmentDashboardBinding.scrollContainerNavigation get() = horizontalScroll

/** The dashboard's tab clicks and prompt-visibility checks under the names this screen uses. */
typealias DashboardClickListener = DashboardTabClickListener
typealias PromptVisibilityObserver = StatusObserver
