/*
 * Runs an onboarding screen: a five-page pager that steps forward on its own while the fragment is
 * resumed, an intro animation the first time the view is built, and sign-up, log-in, Apple and
 * Google buttons. onViewCreated builds the pages, the listeners and the click streams. onResume
 * starts a coroutine that moves the pager forward, and onPause cancels it. animatedViews is filled
 * in onViewCreated and read by animateScale, which fades those views while scaling the right
 * image. Pager scrolling drives the top animation's progress, and login results from the
 * activity-scoped view model go to a ScreenObserver.
 */
package co.peldator.android.ui.auth.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.LoginSignUpViewModel as LoginSignUpVM
import app.auth.ui.GoogleSignInFragmentBase
import app.onboarding.NavigationObserver
import app.onboarding.PageAdapter
import app.onboarding.PageAdapter.VideoPage
import app.onboarding.ScreenObserver
import app.player.ViewAnimations
import app.player.addBackPressedCallback
import app.player.getFloatResource
import app.player.isLastPage
import app.player.setUrlSpanClickListener
import app.repository.NavigateConsumer
import app.util.AppUtils
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import androidx.lifecycle.lifecycleScope
import co.peldator.android.R
import co.peldator.android.databinding.FragmentOnboardingPagerBinding
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

internal class OnboardingPagerFragment : GoogleSignInFragmentBase(R.layout.fragment_onboarding_pager) {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loginVm: LoginSignUpVM
    private val bind by viewBindingDelegate(FragmentOnboardingPagerBinding::bind)
    /**
     * Null until onViewCreated runs, so animateScale fades nothing if it is called before then.
     */
    private var animatedViews: Array<View>? = null
    /**
     * Lives on the fragment instance rather than its view, so when the view is rebuilt for the
     * same instance the intro animation is skipped.
     */
    private var firstEntry = true
    /**
     * Kept so that onPause can cancel the coroutine started in onResume.
     */
    private var scrollJob: Job? = null

    /**
     * Scales the right image between two float dimension resources, so it needs an attached
     * context.
     */
    fun animateScaleIn(onEnd: () -> Unit) {
        animateScale(
            getFloatResource(requireContext(), R.dimen.anim_scale_onboarding),
            getFloatResource(requireContext(), R.dimen.anim_scale_sing_up),
            onEnd
        )
    }

    fun animateScale(from: Float, to: Float, onEnd: () -> Unit) {
        // Uses the default duration of ViewPropertyAnimator, not the 1000 ms of the scale
        // animation.
        animatedViews?.forEach { it.animate().alpha(0f).start() }

        val imageAnimation = AnimatorSet()
        // Only SCALE_Y is animated, so the image stretches vertically while its width stays the
        // same.
        imageAnimation.playTogether(
            ObjectAnimator.ofFloat(bind.rightImage, View.SCALE_Y, from, to)
        )
        imageAnimation.duration = 1_000
        imageAnimation.interpolator = DecelerateInterpolator()
        // Android's Animator also calls onAnimationEnd after a cancel, so onEnd runs whether the
        // scale finishes or is cancelled.
        imageAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        imageAnimation.start()
    }

    override fun onPause() {
        // Cancelled before super so the pager stops moving while paused; onResume starts a new job
        // each time.
        scrollJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Advances the pager every five seconds until the last page is reached.
        scrollJob = viewLifecycleOwner.lifecycleScope.launch {
            // With five pages, starting from page 0 this moves forward four times, about 20
            // seconds, and then the loop exits.
            while (!isLastPage(bind.pager)) {
                delay(DateUtils.SECOND_IN_MILLIS * 5)
                withContext(Dispatchers.Main) {
                    // Checked again after the delay because the user may have swiped to the last
                    // page, or the job may have been cancelled, while it waited.
                    if (scrollJob?.isActive == true && !isLastPage(bind.pager)) {
                        bind.pager.setCurrentItem(bind.pager.currentItem + 1, true)
                    }
                }
            }
        }
    }

    /**
     * Suppresses the lint warning for the subscribe results below, which are not kept.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        loginVm = ViewModelProvider(requireActivity(), viewModelFactory).get(
            LoginSignUpVM::class.java)
        bind.lifecycleOwner = viewLifecycleOwner
        bind.viewModel = loginVm
        // Called before loginResult is observed further down.
        loginVm.resetAuthState()

        animatedViews = arrayOf(
            bind.pager,
            bind.btnLogIn,
            bind.btnSignUp,
            bind.eulaText,
            bind.indicator,
            bind.btnSignWithApple,
            bind.btnSignWithGoogle,
            bind.topAnimationView)

        val processAnimation = bind.processAnimation
        // On first entry every animated view starts at alpha 0 while processAnimation plays, and
        // they are revealed when it ends.
        if (firstEntry) {
            firstEntry = false
            processAnimation.isVisible = true
            animatedViews!!.forEach { it.alpha = 0f }
            processAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The height is read when the animation ends, after layout, so the views start
                    // one top-view height above their place and slide down to 0.
                    bind.leftImage.translationY = -bind.topAnimationView.height.toFloat()
                    bind.topAnimationView.translationY = -bind.topAnimationView.height.toFloat()
                    bind.leftImage.alpha = 1f
                    bind.pager.alpha = 1f
                    bind.topAnimationView.animate().translationY(0f).start()
                    bind.leftImage.animate().translationY(0f).start()
                    bind.topAnimationView.animate().alpha(1f).start()
                    ViewAnimations.animateViewsIn(
                        bind.indicator,
                        bind.btnSignWithApple,
                        bind.btnSignWithGoogle,
                        bind.btnSignUp,
                        bind.btnLogIn,
                        bind.eulaText)
                }
            })
        } else {
            // Later entries skip the intro, and the views keep the alpha set in the layout.
            processAnimation.isGone = true
        }

        (bind.pager.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        val context = requireContext()
        // The first page has a header and an empty body text.
        val items =  listOf(
            VideoPage(
                context.getString(R.string.intro_screen_page_1_header_android),
                ""
            ),
            VideoPage(
                context.getString(R.string.intro_screen_page_2_header_android),
                context.getString(R.string.intro_screen_page_2_text_android)
            ),
            VideoPage(
                context.getString(R.string.intro_screen_page_3_header_android),
                context.getString(R.string.intro_screen_page_3_text_android)
            ),
            VideoPage(
                getString(R.string.intro_screen_page_4_header_android),
                getString(R.string.intro_screen_page_4_text_android)
            ),
            VideoPage(
                getString(R.string.intro_screen_page_5_header_android),
                getString(R.string.intro_screen_page_5_text_android)
            )
        )
        bind.pager.adapter = PageAdapter(items, this)
        // The limit of five is at least the page count, so the view of every page is kept rather
        // than rebuilt.
        bind.pager.offscreenPageLimit = 5
        bind.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Maps pages 0 to 4 onto progress 0 to 1; halfway from page 2 to page 3 gives (2 +
                // 0.5) * 0.25 = 0.625.
                bind.topAnimationView.progress = (position + positionOffset) * 0.25f
            }

            override fun onPageSelected(position: Int) {
                // Only positions 0 to 4 send an event; any other position sends nothing.
                when (position) {
                    0 -> AnalyticsTracker.trackEvent(AnalyticsEvents.onboarding1Shown)
                    1 -> AnalyticsTracker.trackEvent(AnalyticsEvents.onboarding2Shown)
                    2 -> AnalyticsTracker.trackEvent(AnalyticsEvents.onboarding3Shown)
                    3 -> AnalyticsTracker.trackEvent(AnalyticsEvents.onboarding4Shown)
                    4 -> AnalyticsTracker.trackEvent(AnalyticsEvents.onboarding5Shown)
                }
            }
        })

        bind.indicator.apply {
            // Bound after the adapter is set, so the indicator can read the page count.
            setViewPager(bind.pager)
        }

        val navController = findNavController()
        val link1 = "<a href=\"https://vendor.example/eula\">EULA</a>"
        val link2 = "<a href=\"https://vendor.example/privacy-policy\">Privacy policy</a>"
        // The two anchor strings fill the format arguments, and newlines become <br> because HTML
        // would fold them into spaces.
        bind.eulaText.text = Html.fromHtml(
            getString(R.string.onboarding_screen_text_android, link1, link2).replace("\n", "<br>"),
            Html.FROM_HTML_MODE_LEGACY
        )
        // Only exact matches of the two link URLs send events; other links are tracked by nothing.
        bind.eulaText.setUrlSpanClickListener { url, _ ->
            if (url == "https://vendor.example/eula") {
                AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountLegalEulaClicked)
            } else if (url == "https://vendor.example/privacy-policy") {
                AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountLegalPrivacyPolicyClicked)
            }
        }

        // throttleFirst passes the first click and drops the clicks that follow within two
        // seconds, so a double tap cannot navigate twice.
        bind.btnSignUp.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(NavigationObserver(navController, this))

        bind.btnLogIn.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(NavigationObserver(this, navController))

        bind.btnSignWithApple.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(NavigateConsumer(navController))

        bind.btnSignWithGoogle.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(NavigateConsumer(this))

        // Gets loginResult updates only while the view lifecycle is active, and is removed when
        // the view is destroyed.
        val observer = ScreenObserver(this, view, navController)
        loginVm.loginResult.observe(viewLifecycleOwner, observer)

        // Back press sends an analytics event, then pops the navigation stack; if there is nothing
        // to pop, the activity is finished.
        addBackPressedCallback(this) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.backButtonClicked,
                AppUtils.toBundle("From" to "WelcomeBack")
            )

            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }
    }
}
