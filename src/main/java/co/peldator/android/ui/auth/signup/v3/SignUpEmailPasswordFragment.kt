/*
 * Runs the sign-up step where the user enters an email and a password or picks Apple or Google
 * sign-up. It shares one activity-scoped LoginSignUpViewModel with the other sign-up screens.
 * onViewCreated binds the layout, resets auth state, formats the legal text and sends throttled
 * clicks to consumer objects that hold this fragment. Leaving is animated: the form fades out,
 * then NavigateUpAction moves back.
 */
package co.peldator.android.ui.auth.signup.v3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.LoginFilter
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.LoginSignUpViewModel
import app.auth.ui.EmailAuthActionConsumer
import app.auth.ui.GoogleSignInFragmentBase
import app.callbacks.ResultObserver
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.player.BalloonUtils
import app.player.addBackPressedCallback
import app.player.getFloatResource
import app.player.linkCheckBoxToText
import app.player.setUrlSpanClickListener
import app.auth.ui.CallbackAnimatorListener
import app.signup.SignUpEmailPasswordConsumer
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSignUpEmailPassBinding
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks

/**
 * Sign-up screen for entering an email and a password, or for signing up with Apple or Google.
 */
internal class SignUpEmailPasswordFragment : GoogleSignInFragmentBase(R.layout.fragment_sign_up_email_pass) {

  private val bindingDelegate = viewBindingDelegate(FragmentSignUpEmailPassBinding::bind)
  val bind: FragmentSignUpEmailPassBinding by bindingDelegate

  /**
   * activityViewModels returns the instance owned by the host activity, so state set here is seen
   * by other fragments of that activity; the inherited viewModelFactory is read only on first
   * access.
   */
  val viewModel: LoginSignUpViewModel by activityViewModels { viewModelFactory }

  fun createFadeInAnimator(): AnimatorSet {
    val title = bind.emailTitle
    val editText = bind.emailEdit
    val buttonNext = bind.btnNext
    val textEmailPassword = bind.passwordEdit
    val buttonShowPass = bind.showPass
    val textCriteria1 = bind.textCriteria1
    val textCriteria2 = bind.textCriteria2
    val textCriteria3 = bind.textCriteria3
    val eulaText = bind.eulaText
    val textCreateWithTitle = bind.txtCreateWith
    val buttonSignUpWithApple = bind.btnSignWithApple
    val buttonSignUpWithGoogle = bind.btnSignWithGoogle
    val loginTitle = bind.appCompatTextView33
    val loginBtn = bind.btnLogIn
    val progress = bind.progress

    // Each animator runs alpha from 1 to 0, so the set fades all fifteen views out together; it is
    // returned unstarted so callers can attach listeners before start().
    val fadeOutAnimations = listOf(
      title, editText, textEmailPassword, buttonShowPass,
      textCriteria1, textCriteria2, textCriteria3, eulaText,
      buttonNext, textCreateWithTitle, buttonSignUpWithApple,
      buttonSignUpWithGoogle, loginTitle, loginBtn, progress
    ).map { ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f) }

    return AnimatorSet().apply { playTogether(fadeOutAnimations) }
  }

  fun playEntranceAnimation(onEnd: () -> Unit) {
    val fadeOutAnimations = createFadeInAnimator()

    val scaleSignUp = getFloatResource(requireContext(), R.dimen.anim_scale_sing_up)
    val scaleName = getFloatResource(requireContext(), R.dimen.anim_scale_name)

    val titleImageAnimation = AnimatorSet().apply {
      playTogether(
        ObjectAnimator.ofFloat(bind.titleImage, View.SCALE_Y, scaleSignUp, scaleName)
      )
    }

    val animatorSet = AnimatorSet().apply {
      // The fade finishes before the title image scales vertically from the sign-up value to the
      // name value, and onEnd runs only after both.
      playSequentially(fadeOutAnimations, titleImageAnimation)
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = onEnd.invoke()

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
      })
    }

    animatorSet.start()
  }

  fun showEmailError(@StringRes textResId: Int) {
    // context is null once the fragment is detached, and then no balloon is shown.
    context?.let { context ->
      val builder = BalloonUtils.createWhiteBalloonBuilder(context, viewLifecycleOwner)
      builder.setText(getString(textResId))
      // -40 dp is converted to pixels and used as the x offset, shifting the balloon left of its
      // default spot above emailEdit.
      val tail = BalloonUtils.dpToPx(-40f, context)
      builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.BOTTOM)

      val balloon = builder.build()
      balloon.showAlignTop(bind.emailEdit, tail, 0)
    }
  }

  /**
   * Like showEmailError, but the balloon sits below passwordEdit with its arrow pointing up, using
   * the same -40 dp x offset.
   */
  fun showPasswordError(@StringRes textResId: Int) {
    context?.let { context ->
      val builder = BalloonUtils.createWhiteBalloonBuilder(context, viewLifecycleOwner)
      builder.setText(getString(textResId))
      val tail = BalloonUtils.dpToPx(-40f, context)
      builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP)

      val balloon = builder.build()
      balloon.showAlignBottom(bind.passwordEdit, tail, 0)
    }
  }

  /**
   * Silences lint about the Disposable returned by each subscribe call below being ignored.
   */
  @SuppressLint("CheckResult")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bind.setViewModel(viewModel)
    // Clears auth state left in the shared view model, which outlives this fragment, before
    // loginResult is observed further down.
    viewModel.resetAuthState()
    bind.setLifecycleOwner(viewLifecycleOwner)

    bind.eulaText.run {
      // Newlines become <br> because HTML rendering collapses raw line breaks; the two anchors
      // fill the string's format arguments.
      text = Html.fromHtml(
        getString(
          R.string.eula_screen_description_text_android,
          "<a href=\"https://vendor.example/eula\">EULA</a>",
          "<a href=\"https://vendor.example/privacy-policy\">Privacy policy</a>"
        ).replace("\n", "<br>"),
        Html.FROM_HTML_MODE_LEGACY
      )

      // Only the EULA and privacy policy links are tracked; any other link records nothing here.
      setUrlSpanClickListener { url: String, _: String ->
        when (url) {
          "https://vendor.example/eula" -> {
            AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountLegalEulaClicked)
          }
          "https://vendor.example/privacy-policy" -> {
            AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountLegalPrivacyPolicyClicked)
          }
        }
      }
    }

    // Show password link
    val passEdit = bind.passwordEdit
    val showBox = bind.showPass
    linkCheckBoxToText(passEdit, showBox)
    // The field starts as masked password text, and the filter drops characters that
    // LoginFilter.PasswordFilterGMail rejects.
    passEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    passEdit.filters = arrayOf(LoginFilter.PasswordFilterGMail())

    // throttleFirst passes the first tap and ignores the rest for 2 seconds: taps at 0 s, 1 s and
    // 2.5 s emit at 0 s and 2.5 s. The three buttons below use the same throttle.
    bind.btnNext.clicks().throttleFirst(2L, TimeUnit.SECONDS).subscribe(EmailAuthActionConsumer(view, this))

    // The consumer's second argument picks the button: 0 log in, 1 Apple, 2 Google
    bind.btnLogIn.clicks().throttleFirst(2L, TimeUnit.SECONDS).subscribe(SignUpEmailPasswordConsumer(this, 0))

    bind.btnSignWithApple.apply {
      // Inside apply, this is the button, so the fragment is named with a qualified this.
      clicks().throttleFirst(2L, TimeUnit.SECONDS).subscribe(SignUpEmailPasswordConsumer(this@SignUpEmailPasswordFragment, 1))
    }

    bind.btnSignWithGoogle.apply {
      clicks().throttleFirst(2L, TimeUnit.SECONDS).subscribe(SignUpEmailPasswordConsumer(this@SignUpEmailPasswordFragment, 2))
    }

    // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
    viewModel.loginResult
      .observe(
        viewLifecycleOwner,
        ResultObserver(this, view)
      )

    addBackPressedCallback(this) {
      AnalyticsTracker.trackEvent(AnalyticsEvents.backButtonClicked, bundleOf("From" to "CreateAccountEmailAndPassword"))
      val navigateUp = NavigateUpAction(this)
      // Back press reuses the fade-out and gives its listener NavigateUpAction, which navigates up
      // only while this fragment is still added.
      createFadeInAnimator().apply {
        addListener(CallbackAnimatorListener(navigateUp))
        start()
      }
    }

    viewModel.isLoading.set(false)

    AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountEmailAndPasswordShown)
  }
}
