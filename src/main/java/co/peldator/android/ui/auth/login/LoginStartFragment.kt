/*
 * Runs the login start screen. It binds the activity-scoped LoginViewModel to the layout, reacts
 * to its loginState, showValidationErrors and openTokenLogin streams, and wires the buttons,
 * keyboard actions and back press to the small listener classes in this package. The form starts
 * hidden and disabled, and the updates of animationView then drive an intro sequence through
 * ProgressActionsListener actions. Errors appear as balloons anchored to the email or password
 * field through the companion helpers, which the observer classes also call. Success and
 * forgot-password both fade the form out with createFadeOutAnimator before a transition listener
 * takes over.
 */
package co.peldator.android.ui.auth.login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import app.core.android.analytics.Analytics
import app.analytics.AnalyticsEvents
import app.core.android.data.model.LoginState
import app.core.android.databinding.FragmentLoginStartBinding
import app.core.android.ui.auth.LoginViewModel
import app.core.android.ui.auth.login.LoginSequenceEndListener
import app.core.android.ui.auth.login.LoginSuccessTransitionListener
import app.core.android.ui.common.BackPressedCallback
import app.player.BaseInjectFragment as BaseFragment
import app.core.android.ui.common.ProgressActionsListener
import app.player.ViewAnimations
import app.core.android.ui.common.createDefaultBalloon
import app.core.android.ui.common.intoPixels
import co.peldator.android.R
import x.i.b.e
import x.n.a

class LoginStartFragment : BaseFragment(R.layout.fragment_login_start) {

    /**
     * Public so that the helper classes in this package can reach the views through it.
     */
    val bind: FragmentLoginStartBinding by a.u1(this, BindingFactory)

    /**
     * Must be assigned before onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onViewCreated, so the helper listeners that read it must not run before then.
     */
    lateinit var loginVm: LoginViewModel

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity and outlives this fragment's view.
        loginVm = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
        bind.setLoginVm(loginVm)
        // Layout LiveData expressions need a lifecycle owner to update; using the view lifecycle
        // stops those updates once the view is destroyed.
        bind.lifecycleOwner = viewLifecycleOwner
        // Runs before any of the observers below is attached.
        loginVm.resetState()

        loginVm.loginState.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    // Both states count as success: the form fades out,
                    // LoginSuccessTransitionListener follows, and the event goes to three
                    // analytics calls.
                    LoginState.SUCCESS, LoginState.NO_ERROR -> {
                        val animator = createFadeOutAnimator()
                        animator.addListener(LoginSuccessTransitionListener(this))
                        animator.start()

                        Analytics.logEvent(AnalyticsEvents.LOGIN_SUCCESS)
                        Analytics.logAttributionEvent("af_login", null)
                        Analytics.trackEvent(AnalyticsEvents.LOGIN_SUCCESS, null)
                    }
                    // A network failure is anchored to the email field, like wrong credentials
                    // below.
                    LoginState.NETWORK_ERROR -> {
                        showEmailError(this, R.string.network_error_general)
                        Analytics.logEvent(
                            AnalyticsEvents.LOGIN_ERROR,
                            e.d("Error" to getString(R.string.network_error_general))
                        )
                    }
                    LoginState.WRONG_DATA_ERROR -> {
                        showEmailError(this, R.string.account_api_error_emailOrPasswordWrong)
                        Analytics.logEvent(
                            AnalyticsEvents.LOGIN_ERROR,
                            e.d("Error" to getString(R.string.account_api_error_emailOrPasswordWrong))
                        )
                    }
                    // Only an expired password is shown at the password field; a state with no
                    // branch here leaves the screen unchanged.
                    LoginState.PASSWORD_EXPIRED -> {
                        showPasswordError(this, R.string.account_api_error_passwordExpired)
                        Analytics.logEvent(
                            AnalyticsEvents.LOGIN_ERROR,
                            e.d("Error" to getString(R.string.account_api_error_passwordExpired))
                        )
                    }
                }
            }
        }
        loginVm.showValidationErrors.observe(viewLifecycleOwner, LoginResultObserver(1, this))

        /*
        Login animators
         */
        view.post {
            // Posted so that it runs after layout, when height is measured; before layout, height
            // is 0 and no offset would apply. For example, a 40px-tall view starts 60px below its
            // place.
            bind.startText1.translationY = bind.startText1.height * 1.5f
            bind.startText1.alpha = 0.0f

            bind.welcomeText.translationY = bind.welcomeText.height * 1.5f
            bind.welcomeText.alpha = 0.0f

            // The fields start collapsed horizontally and transparent instead of shifted.
            bind.editEmail.scaleX = 0.0f
            bind.editEmail.alpha = 0.0f

            bind.editPass.scaleX = 0.0f
            bind.editPass.alpha = 0.0f

            bind.btnForgotPass.translationY = bind.btnForgotPass.height * 1.5f
            bind.btnForgotPass.alpha = 0.0f

            bind.btnNext.translationY = bind.btnNext.height * 1.5f
            bind.btnNext.alpha = 0.0f

            // The single-value alpha animator in the intro sequence fades this from 0 to 1.
            bind.showPass.alpha = 0.0f

            // Inputs and buttons start disabled; no code in this file enables them again.
            bind.editPass.isEnabled = false
            bind.editEmail.isEnabled = false
            bind.btnNext.isEnabled = false
            bind.btnForgotPass.isEnabled = false
        }

        /*
        Buttons
         */
        bind.btnForgotPass.setOnClickListener(ButtonClickListener(0, this))


        // Next goes through ButtonClickListener kind 1, the same onNextClicked path as the email
        // IME Next action.
        bind.btnNext.setOnClickListener(ButtonClickListener(1, this))

        /*
        Keyboard input
         */
        bind.editEmail.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> if (!hasFocus) if (!bind.editPass.hasFocus()) a.Z(v) }

        bind.editPass.setOnEditorActionListener(EditorDoneListener)

        bind.editEmail.setOnEditorActionListener { v, actionId, _ ->
            val result = when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {

                    // Next submits only when the email text is non-empty and then returns true to
                    // consume the action; with an empty email, false leaves the IME's default
                    // handling in place.
                    if (!loginVm.email.get().isNullOrEmpty()) {
                        a.Z(v)
                        loginVm.onNextClicked()

                        true
                    } else {

                        false

                    }
                }
                else -> false
            }
            result
        }


        /*
        Links the password field to the show-password checkbox
         */
        a.Y(bind.editPass, bind.showPass)


        // Animate fragment on loading

        val progressListener = ProgressActionsListener()
        // Actions are keyed by fraction: startText1 pulses at 0.05 and is hidden at 0.5, and the
        // form sequence starts at 0.7.
        progressListener.addAction(0.05f, LoginAnimationAction(0, this))
        progressListener.addAction(0.5f, LoginAnimationAction(1, this))
        progressListener.addAction(0.7f) {
            val set = AnimatorSet()

            // playSequentially starts each step when the previous one ends: the welcome text, then
            // both fields together, then the show-password fade, then both buttons together.
            set.playSequentially(
                ViewAnimations.slideUp(bind.welcomeText),
                AnimatorSet().apply {
                    playTogether(
                        ViewAnimations.scaleIn(bind.editEmail),
                        ViewAnimations.scaleIn(bind.editPass)
                    )
                },
                ObjectAnimator.ofFloat(bind.showPass, View.ALPHA, 1f),
                AnimatorSet().apply {
                    playTogether(
                        ViewAnimations.slideUp(bind.btnNext),
                        ViewAnimations.slideUp(bind.btnForgotPass)
                    )
                    // Attached to the last group, so it fires only after the whole sequence has
                    // played.
                    addListener(LoginSequenceEndListener(this@LoginStartFragment))

                }
            )
            set.start()
        }

        // The whole intro depends on animationView's update callbacks reaching this listener.
        bind.animationView.addAnimatorUpdateListener(progressListener)

        Analytics.logEvent(AnalyticsEvents.LOGIN_SCREEN_SHOWN)


        val onBackPressed = LoginAnimationAction(2, this)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; nothing is
        // registered when activity is null.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(onBackPressed, true)
        )

        // Kind 0 navigates to token login whenever this stream emits true.
        loginVm.openTokenLogin.observe(viewLifecycleOwner, LoginResultObserver(0, this))


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /* Fade out login screen */
    fun createFadeOutAnimator(): Animator {
        // A single-value ofFloat animates from each view's current alpha to 0; startText1 and
        // animationView are not faded.
        val s = AnimatorSet()
        s.playTogether(
            ObjectAnimator.ofFloat(bind.welcomeText, View.ALPHA, 0f),
            ObjectAnimator.ofFloat(bind.btnForgotPass, View.ALPHA, 0f),
            ObjectAnimator.ofFloat(bind.btnNext, View.ALPHA, 0f),
            ObjectAnimator.ofFloat(bind.showPass, View.ALPHA, 0f),
            ObjectAnimator.ofFloat(bind.editEmail, View.ALPHA, 0f),
            ObjectAnimator.ofFloat(bind.editPass, View.ALPHA, 0f)
        )
        // The set's duration applies to every child, so all six fades run for 583 ms and end
        // together.
        s.duration = 583

        return s
    }


    /**
     * Helpers take the fragment explicitly so that LoginResultObserver can call them as well as
     * this class.
     */
    companion object {

        fun showEmailError(fragment: LoginStartFragment, @StringRes textResId: Int) {
            // With no context, for example after detachment, nothing is shown.
            fragment.context?.let { context ->
                val builder = createDefaultBalloon(context, fragment.viewLifecycleOwner)
                builder.d(fragment.getString(textResId))
                // Email balloons pass BOTTOM and call m(); password balloons pass TOP and call
                // l(). Both use the same -40 value through intoPixels.
                builder.b(b0.i.a.a.BOTTOM)
                val balloon = builder.build()
                balloon.m(
                    fragment.bind.editEmail,
                    (-40.0f).intoPixels(context),
                    0
                )
            }
        }

        fun showPasswordError(fragment: LoginStartFragment, @StringRes textResId: Int) {
            // Same builder steps as showEmailError, but anchored to editPass.
            fragment.context?.let { context ->
                val builder = createDefaultBalloon(context, fragment.viewLifecycleOwner)
                builder.d(fragment.getString(textResId))
                builder.b(b0.i.a.a.TOP)
                val balloon = builder.build()
                balloon.l(
                    fragment.bind.editPass,
                    (-40.0f).intoPixels(context),
                    0
                )
            }
        }

    }
}
