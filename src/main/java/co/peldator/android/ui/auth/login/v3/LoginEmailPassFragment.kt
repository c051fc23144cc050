/*
 * Email and password login screen that also offers Apple, Google and sign-up buttons.
 * onViewCreated binds the layout to an activity-scoped view model, builds the legal text with
 * tracked links and sets up the password field. It then passes button clicks, the email editor
 * action and three LiveData streams to helper handlers, each of which receives this fragment.
 * showEmailError and showPasswordError show balloons anchored to their fields. A back press fades
 * the form out before PopBackAction pops the screen.
 */
package co.peldator.android.ui.auth.login.v3

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.LoginFilter
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import app.auth.LoginSignUpViewModel as LoginSignUpVM
import co.peldator.android.R
import co.peldator.android.databinding.FragmentLoginEmailPassBinding
import com.jakewharton.rxbinding3.view.clicks
import com.skydoves.balloon.ArrowOrientation
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.player.BalloonUtils
import app.player.addBackPressedCallback
import app.player.linkCheckBoxToText
import app.player.setUrlSpanClickListener
import login.AuthButtonClickHandler
import app.auth.ui.ClickHandler
import app.auth.ui.EmailAuthActionConsumer
import login.EmailEditorActionHandler
import login.EmailLoginObserver
import app.auth.ui.GoogleSignInFragmentBase
import app.auth.ui.ScaleAnimationListener
import java.util.concurrent.TimeUnit

class LoginEmailPassFragment :
    GoogleSignInFragmentBase(R.layout.fragment_login_email_pass) {

    val bind: FragmentLoginEmailPassBinding by viewBindingDelegate(FragmentLoginEmailPassBinding::bind)
    /**
     * Scoped to the activity, so other fragments of that activity share this instance and its
     * LiveData.
     */
    val viewModel: LoginSignUpVM by activityViewModels { viewModelFactory }

    /**
     * Fades all thirteen form views from opaque to transparent together; each call builds a new
     * set, so each caller adds its own listener before start.
     */
    fun createFadeAnimation(): AnimatorSet = AnimatorSet().apply {
        val views = arrayOf(
            bind.emailTitle,
            bind.emailEdit,
            bind.passwordEdit,
            bind.showPass,
            bind.eulaText,
            bind.btnNext,
            bind.txtLoginWith,
            bind.btnSignWithApple,
            bind.btnSignWithGoogle,
            bind.appCompatTextView33,
            bind.btnForgotPass,
            bind.btnSignUp,
            bind.progress
        )
        playTogether(views.map<View, Animator> {
            ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f)
        })
    }

    fun showEmailError(@StringRes textResId: Int) {
        // With no context, for example after detaching, nothing is shown.
        context?.let { ctx ->
            val balloon = BalloonUtils.createWhiteBalloonBuilder(ctx, viewLifecycleOwner).run {
                setText(getString(textResId))
                setArrowOrientation(ArrowOrientation.BOTTOM)
                build()
            }
            // Placed above the email field with the arrow pointing down at it, shifted 40 dp left.
            balloon.showAlignTop(bind.emailEdit, BalloonUtils.dpToPx(-40f, ctx), 0)
        }
    }

    fun showPasswordError(@StringRes textResId: Int) {
        context?.let { ctx ->
            val balloon = BalloonUtils.createWhiteBalloonBuilder(ctx, viewLifecycleOwner).run {
                setText(getString(textResId))
                setArrowOrientation(ArrowOrientation.TOP)
                build()
            }
            // Mirrors the email balloon: placed below the password field with the arrow pointing
            // up, using the same 40 dp shift.
            balloon.showAlignBottom(bind.passwordEdit, BalloonUtils.dpToPx(-40f, ctx), 0)
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.viewModel = viewModel
        viewModel.clearInputs()
        bind.lifecycleOwner = viewLifecycleOwner
        bind.eulaText.apply {
            // Newlines become <br> because HTML rendering would otherwise collapse them into
            // spaces.
            text = Html.fromHtml(
                getString(
                    R.string.eula_screen_description_text_android,
                    "<a href=\"https://company.example/eula\">EULA</a>",
                    "<a href=\"https://company.example/privacy-policy\">Privacy policy</a>"

                ).replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY
            )
            // Only the two legal links raise events; any other URL matches no branch.
            setUrlSpanClickListener(
                urlSpanClickListener = { url, _ ->
                    // it is analytical info
                    when (url) {
                        "https://company.example/eula" ->
                            AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountLegalEulaClicked)
                        "https://company.example/privacy-policy" ->
                            AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountLegalPrivacyPolicyClicked)
                    }
                })
        }
        bind.passwordEdit.apply {
            linkCheckBoxToText(this, bind.showPass)
            // Masks the password; assigning filters replaces any layout filters, such as a length
            // limit, with this one filter.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            filters = arrayOf<InputFilter>(LoginFilter.PasswordFilterGMail())
        }
        // throttleFirst passes the first tap and drops the rest for two seconds, so taps at 0 s,
        // 1.5 s and 2.1 s yield actions at 0 s and 2.1 s.
        bind.btnNext.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe(
            EmailAuthActionConsumer(this, view))
        // The three auth buttons share one handler class and differ only by the integer passed
        // with the fragment.
        bind.btnSignWithApple.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe(
            AuthButtonClickHandler(this, 0))
        bind.btnSignWithGoogle.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe(
            AuthButtonClickHandler(this, 1))
        bind.btnSignUp.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe(
            AuthButtonClickHandler(this, 2))
        bind.emailEdit.setOnEditorActionListener(EmailEditorActionHandler(this))
        // The three observers differ only by index and, being bound to viewLifecycleOwner, stop
        // when the view is destroyed.
        viewModel.consentsAccepted.observe(
            viewLifecycleOwner,
            EmailLoginObserver(this, 0)
        )
        linkCheckBoxToText(bind.passwordEdit, bind.showPass)
        viewModel.loginResult.observe(
            viewLifecycleOwner,
            EmailLoginObserver(this, 1)
        )
        viewModel.inputError.observe(
            viewLifecycleOwner,
            EmailLoginObserver(this, 2))
        // Replaces the default back handling so the form fades out first; the listener receives
        // PopBackAction.
        addBackPressedCallback(this) {
            val animSet = createFadeAnimation()
            animSet.addListener(
                ScaleAnimationListener(this, PopBackAction(this))
            )
            animSet.start()
        }

        AnalyticsTracker.trackEvent(AnalyticsEvents.welcomeBackShown)
        bind.btnForgotPass.setOnClickListener(ClickHandler(this))
    }
}
