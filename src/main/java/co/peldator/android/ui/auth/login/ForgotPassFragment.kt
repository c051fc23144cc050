/*
 * Runs a three-step password reset: enter the email, enter the code sent to it, then set a new
 * password. A shared Lottie animationView frames the steps; currentStep records which step is on
 * screen. The back handler reads currentStep to move one step back, reversing the animation and
 * fading out the current step's views. Click listeners, runnables and animator listeners outside
 * this class receive the fragment and reach its views through bind. They also call the companion's
 * static helpers to play each step's entrance and exit animations.
 */
package co.peldator.android.ui.auth.login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.LoginSignUpViewModel
import co.peldator.android.R
import co.peldator.android.databinding.FragmentLoginForgotPassBinding
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowOrientation
import app.util.AppInfoUtils
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.auth.forgotpass.ForgotPassClickListener
import app.auth.forgotpass.ForgotPassRunnable
import app.auth.forgotpass.ForgotPasswordViewModel as ForgotPassVM
import app.auth.forgotpass.HideCodeAnimator
import app.auth.forgotpass.HidePasswordAnimator
import app.auth.forgotpass.ShowEmailAnimator
import app.auth.forgotpass.ShowPasswordAnimator
import app.auth.forgotpass.*
import javax.inject.Inject
import app.util.AppUtils
import app.player.BalloonUtils
import app.player.BaseInjectFragment
import app.player.FocusClearListener
import app.player.ProgressTaskRunner
import app.player.ViewAnimations
import app.player.getFloatResource

/**
 * This sends a verification Code to a registered email
 * Then code along with the new password is used to
 * reset password.
 */
class ForgotPassFragment : BaseInjectFragment(R.layout.fragment_login_forgot_pass) {

    enum class ForgotPassStep {
        EMAIL, VERIFICATION_CODE, NEW_PASSWORD;

        /**
         * Returns the names of frame markers in the Lottie animation; StepAnimationEndListener
         * passes the email and verification-code markers to setMinAndMaxFrame.
         */
        fun animationStepMarker(): String {
            return when (this) {
                EMAIL -> "email_step"
                VERIFICATION_CODE -> "verification_code_step"
                NEW_PASSWORD -> "new_password_step"
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val bind: FragmentLoginForgotPassBinding by AppInfoUtils.viewBindingDelegate(this, FragmentLoginForgotPassBinding::bind)
    /**
     * Kept so the back handler can dismiss a tooltip that is still open.
     */
    private var tooltipBalloon: Balloon? = null

    /**
     * Starts at EMAIL and is moved back one step per back press; back on EMAIL leaves the screen.
     */
    var currentStep: ForgotPassStep = ForgotPassStep.EMAIL
    /**
     * Holds one task keyed to 0.1f that runs animateEmailStep; onViewCreated registers this runner
     * as an update listener on animationView.
     */
    val retryRunner = ProgressTaskRunner().apply {
        addTask(0.1f) { animateEmailStep(this@ForgotPassFragment) }
    }

    /**
     * Returns without showing anything once the fragment has no context. The balloon appears above
     * the view, shifted horizontally by -40 dp converted to pixels.
     */
    fun showTooltip(@StringRes resId: Int, view: View) {
        val context: Context = context ?: return
        val builder = BalloonUtils.createWhiteBalloonBuilder(context, viewLifecycleOwner)
        builder.setText(getString(resId))
        builder.setArrowOrientation(ArrowOrientation.BOTTOM)
        val balloon = builder.build()
        balloon.showAlignTop(view, BalloonUtils.dpToPx(-40f, context), 0)
        this.tooltipBalloon = balloon
    }

    lateinit var forgotPassVM: ForgotPassVM
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted, so ForgotPassRunnable index 0 runs on the UI thread after the current message,
        // once the view is attached.
        view.post(ForgotPassRunnable(this, 0))

        val activity = requireActivity()
        // Both ViewModels are scoped to the activity, so they are shared with other fragments of
        // the same activity.
        forgotPassVM = ViewModelProvider(activity, viewModelFactory).get<ForgotPassVM>(ForgotPassVM::class.java)
        val loginVM: LoginSignUpViewModel = ViewModelProvider(activity, viewModelFactory)[LoginSignUpViewModel::class.java]

        // Copies the email once, so the reset flow starts with whatever was typed on the login
        // screen; later edits here do not flow back.
        forgotPassVM.emailField.set(loginVM.emailField.get())

        bind.vm = forgotPassVM
        bind.lifecycleOwner = viewLifecycleOwner
        bind.animationView.also {
            // Caps playback at 12% of the animation, so the first run ends early in the email
            // step.
            it.setMaxProgress(0.12f)
            it.addAnimatorUpdateListener(retryRunner)
        }
        // Index 0 marks the resend-code button and index 1 marks the next button for the shared
        // listener class.
        bind.btnResendCode.setOnClickListener(ForgotPassClickListener(this, 0))
        arrayOf(bind.emailEditText, bind.verifyEditText, bind.newPassEditText).forEach {
            it.onFocusChangeListener = FocusClearListener.instance
        }
        bind.btnNext.setOnClickListener(ForgotPassClickListener(this, 1))
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot act on a stale binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //Bypass back stroke while animation is running
                if (bind.animationView.isAnimating) {
                    return
                }
                tooltipBalloon?.dismiss()
                when (currentStep) {
                    ForgotPassStep.EMAIL -> {
                        findNavController().popBackStack()
                        AnalyticsTracker.trackEvent(AnalyticsEvents.backButtonClicked,
                                bundleOf("From" to "LogInForgotPass"))
                    }
                    ForgotPassStep.VERIFICATION_CODE -> {
                        //Show screen 1
                        AnalyticsTracker.trackEvent(AnalyticsEvents.backButtonClicked,
                                bundleOf("From" to "LogInForgotPass"))
                        // Reverses only when the speed is positive, so a speed that is already
                        // negative is not flipped back to forward. The verification views then
                        // fade out, and ForgotPassRunnable index 1 runs after 1749 ms.
                        currentStep = ForgotPassStep.EMAIL
                        if (bind.animationView.speed > 0) {
                            bind.animationView.reverseAnimationSpeed()
                        }
                        bind.animationView.resumeAnimation()
                        showVerificationStep(this@ForgotPassFragment)
                        view.postDelayed(ForgotPassRunnable(this@ForgotPassFragment, 1), 1749L)
                    }
                    ForgotPassStep.NEW_PASSWORD -> {
                        //Show screen 2
                        AnalyticsTracker.trackEvent(AnalyticsEvents.backButtonClicked,
                                bundleOf("From" to "LogInForgotPass"))
                        currentStep = ForgotPassStep.VERIFICATION_CODE
                        // The listener resets the frame range when this reversed run ends. Here
                        // the speed is reversed without checking its sign, unlike the branch
                        // above.
                        bind.animationView.addAnimatorListener(StepAnimationEndListener(this@ForgotPassFragment))
                        bind.animationView.reverseAnimationSpeed()
                        bind.animationView.resumeAnimation()
                        hideNewPasswordStep(this@ForgotPassFragment)
                        // ForgotPassRunnable index 2 runs 1749 ms after the new-password views
                        // begin fading.
                        view.postDelayed(ForgotPassRunnable(this@ForgotPassFragment, 2), 1749L)
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun animateEmailStep(fragment: ForgotPassFragment) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.logInForgotPassShown)
            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(
                    ViewAnimations.translateFadeIn(fragment.bind.emailHeader),
                    ViewAnimations.translateFadeIn(fragment.bind.emailText),
                    ViewAnimations.scaleFadeIn(fragment.bind.emailEditText),
                    ObjectAnimator.ofFloat(fragment.bind.btnNext, View.ALPHA, 0F, 1F))
            animatorSet.addListener(ShowEmailAnimator(fragment))
            animatorSet.start()
        }

        fun showCentralMessage(fragment: ForgotPassFragment, text: String) {
            // Sets speed to 1 before the message fades in; showLottieAndHideMessage later restores
            // the configured speed.
            fragment.bind.animationView.speed = 1f
            fragment.bind.centralMessageText.text = text
            ViewAnimations.animateViewsIn(arrayOf<View>(fragment.bind.centralMessageText))
        }

        fun showLottieAndHideMessage(fragment: ForgotPassFragment) {
            // Reads the speed from the lottie_speed_multiplier dimen resource, so it can vary by
            // resource qualifier.
            fragment.bind.animationView.speed =
                    getFloatResource(fragment.requireContext(), R.dimen.lottie_speed_multiplier)
            ObjectAnimator.ofFloat(fragment.bind.centralMessageText, View.ALPHA, 1F, 0F).start()
        }

        /**
         * Fades the five verification-step views from 1 to 0 all at once, then hands the end of
         * the set to HidePasswordAnimator.
         */
        fun showVerificationStep(fragment: ForgotPassFragment) {
            val animatorSet = AnimatorSet()
            val viewsToHide = arrayOf(
                    fragment.bind.verifyHeader, fragment.bind.verifyText, fragment.bind.verifyEditText,
                    fragment.bind.btnResendCode, fragment.bind.btnNext)
            val hideAnimations = arrayListOf<Animator>().apply {
                viewsToHide.forEach {
                    add(ObjectAnimator.ofFloat(it, View.ALPHA, 1F, 0F))
                }
            }
            animatorSet.playTogether(hideAnimations)
            animatorSet.addListener(HidePasswordAnimator(fragment))
            animatorSet.start()
        }

        /**
         * Fades all seven new-password views, including the three criteria texts and the
         * show-password toggle, together; HideCodeAnimator receives the set's events.
         */
        fun hideNewPasswordStep(fragment: ForgotPassFragment) {
            val animatorSet = AnimatorSet()
            val viewsToHide = arrayOf(
                    fragment.bind.newPassHeader, fragment.bind.newPassEditText,
                    fragment.bind.btnNext, fragment.bind.textCriteria1,
                    fragment.bind.textCriteria2, fragment.bind.textCriteria3,
                    fragment.bind.showPass)
            val hideAnimations = arrayListOf<Animator>().apply {
                viewsToHide.forEach {
                    add(ObjectAnimator.ofFloat(it, View.ALPHA, 1F, 0F))
                }
            }
            animatorSet.playTogether(hideAnimations)
            animatorSet.addListener(HideCodeAnimator(fragment))
            animatorSet.start()
        }

        @JvmStatic
        fun animateVerifyStep(fragment: ForgotPassFragment) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.logInForgotPassEnterCodeScreenShown)
            // Clears the code field so a code from an earlier pass is not shown again when the
            // step reappears.
            fragment.bind.verifyEditText.text?.clear()
            val animatorSet = AnimatorSet()
            // Plays in order: header, text, code field, hint label, resend button, next button;
            // each starts when the previous one ends.
            animatorSet.playSequentially(
                    ViewAnimations.translateFadeIn(fragment.bind.verifyHeader),
                    ViewAnimations.translateFadeIn(fragment.bind.verifyText),
                    ViewAnimations.scaleFadeIn(fragment.bind.verifyEditText),
                    ObjectAnimator.ofFloat(fragment.bind.hintLabel, View.ALPHA, 0F, 1F),
                    ObjectAnimator.ofFloat(fragment.bind.btnResendCode, View.ALPHA, 0F, 1F),
                    ObjectAnimator.ofFloat(fragment.bind.btnNext, View.ALPHA, 0F, 1F))
            animatorSet.addListener(ShowPasswordAnimator(fragment))
            animatorSet.start()
        }
    }
}
