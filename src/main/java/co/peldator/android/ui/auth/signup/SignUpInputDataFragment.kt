/*
 * Runs a three-step sign-up form (name, email, password) that reuses one text field, title and
 * message, changing their text, input type and filters at each step while an animation plays
 * between steps. The step field records the current step. ContinueClickListener checks the field
 * for that step and stores the value in the activity-scoped LoginViewModel; on success it queues
 * ContinueStepAction items on stepAnimator, so the old step's widgets fade out and the next step's
 * widgets appear as the animation advances. StepBackCallback goes the other way, posting a
 * DelayedStepRunnable that shows the earlier step after a delay. The companion's show and hide
 * functions make the widget changes for both directions, and onViewCreated must run first to get
 * the view model, hide every widget and attach the listeners.
 */
package co.peldator.android.ui.auth.signup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.LoginFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import co.peldator.android.R
import co.peldator.android.analytics.Analytics
import app.analytics.AnalyticsEvents
import co.peldator.android.databinding.FragmentSignupInputDataBinding
import co.peldator.android.ui.auth.LoginViewModel
import co.peldator.android.ui.auth.input.EmailObserver
import co.peldator.android.ui.auth.input.NameObserver
import co.peldator.android.ui.auth.input.PasswordTextWatcher
import co.peldator.android.ui.auth.login.LoginWithTokenFragmentArgs
import co.peldator.android.ui.util.EmojiInputFilter
import co.peldator.android.ui.util.StepAnimator
import app.player.ViewAnimations
import co.peldator.android.ui.util.createBalloonBuilder
import co.peldator.android.ui.util.dpToPx
import co.peldator.android.ui.util.hideKeyboardClickOutside
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.launch

class SignUpInputDataFragment : d0.a.f.d() {

    /**
     * Must be assigned before onViewCreated, which reads it to build the LoginViewModel. Because
     * it is lateinit, reading it earlier throws.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory

    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so it lives in the activity's
     * view model store rather than this fragment's.
     */
    lateinit var loginVm : LoginViewModel

    /**
     * The last balloon created by showErrorBalloon, or null before the first error. The back
     * handler calls h() on it before it changes step.
     */
    var errorBalloon : Balloon? = null

    /**
     * The three steps in the order the form visits them. Each one maps to a marker name that
     * bounds the animation's frame range.
     */
    enum class SignUpStep {
        NAME,
        EMAIL,
        PASSWORD;

        /**
         * Example: going from NAME to EMAIL, the click handler sets the frame range from
         * "name_step" to "email_step".
         */
        fun animationStepMarker() : String = when (this) {
            NAME -> "name_step"
            EMAIL -> "email_step"
            PASSWORD -> "password_step"
        }
    }

    /**
     * Starts at NAME. The Continue handler moves it from NAME to EMAIL. The back handler moves
     * EMAIL to NAME and PASSWORD to EMAIL. The cancel button reads it only for analytics.
     */
    var step = SignUpStep.NAME

    /**
     * While it is enabled and registered, it takes every back press. On each press it either
     * leaves the screen (name step) or returns to the previous step.
     */
    class StepBackCallback(
        enabled : Boolean,
        val fragment : SignUpInputDataFragment,
        val view : View
    ) : OnBackPressedCallback(
        enabled
    ) {
        override fun handleOnBackPressed() {
            // When lottieAnim.f() returns true, the press is swallowed with no analytics and no
            // step change.
            if (fragment.binding.lottieAnim.f()) {
                return
            }
            fragment.errorBalloon?.h()
            when (fragment.step) {
                SignUpStep.NAME -> {
                    Analytics.track(AnalyticsEvents.SIGNUP_STEP_BACK, bundleOf(
                        "From" to "CreateAccountName"
                    ))
                    // The first step has no earlier step, so after tracking it calls g() on the
                    // nav controller instead of changing step.
                    fragment.findNavController().g()
                }
                SignUpStep.EMAIL -> {
                    Analytics.track(AnalyticsEvents.SIGNUP_STEP_BACK, bundleOf(
                        "From" to "CreateAccountEmail"
                    ))
                    // step is updated at once, before the delayed redisplay, so any handler
                    // reading it during the delay sees NAME.
                    fragment.step = SignUpStep.NAME
                    with(fragment.binding) {
                        // Clears the email typed so far. The earlier name is not put back into the
                        // field.
                        mainEditText.text?.clear()
                        if (lottieAnim.speed > 0f) {
                            lottieAnim.j()
                        }
                        lottieAnim.h()
                    }
                    // Disables and fades the email title, field and checkbox. showNameStep, run
                    // later by the posted runnable, fades the title and field back in.
                    hideInputFields(fragment)
                    // The name step is shown only after the fixed delay. The runnable checks
                    // isAdded first, so a fragment removed in the meantime is left alone.
                    view.postDelayed(
                        DelayedStepRunnable(
                            DelayedStepRunnable.SHOW_NAME_STEP,
                            this
                        ), 1749L
                    )
                }
                // Unlike the EMAIL case, the field text is not cleared here; showEmailStep clears
                // it when the runnable calls it.
                SignUpStep.PASSWORD -> {
                    Analytics.track(AnalyticsEvents.SIGNUP_STEP_BACK, bundleOf(
                        "From" to "CreateAccountPassword"
                    ))
                    fragment.step = SignUpStep.EMAIL
                    fragment.binding.lottieAnim.j()
                    fragment.binding.lottieAnim.h()
                    with(fragment.binding) {
                        // with returns the array, so forEach fades each password-step widget: the
                        // title, the field, the three criteria texts and the show-password toggle.
                        arrayOf(
                            mainTitle,
                            mainEditText,
                            textCriteria1,
                            textCriteria2,
                            textCriteria3,
                            showPass
                        )
                    }.forEach {
                        it.animate().alpha(0f)
                    }

                    view.postDelayed(
                        DelayedStepRunnable(
                            DelayedStepRunnable.SHOW_EMAIL_STEP,
                            this
                        ), 2332L
                    )

                    // A one-shot listener: when the current run ends, it resets the frame range to
                    // name_step..email_step and then removes itself, so later runs are not
                    // affected.
                    fragment.binding.lottieAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation : Animator) {
                            fragment.binding.lottieAnim.setMinAndMaxFrame(
                                SignUpStep.NAME.animationStepMarker(),
                                SignUpStep.EMAIL.animationStepMarker(),
                                false
                            )
                            fragment.binding.lottieAnim.removeAnimatorListener(this)
                        }
                    })
                }
            }
        }
    }

    /**
     * A runnable posted by StepBackCallback. kind chooses which step to show. owner must be the
     * posting StepBackCallback, because both valid branches cast it to that type.
     */
    class DelayedStepRunnable(
        val kind : Int,
        val owner : Any
    ) : Runnable {
        override fun run() {
            when (kind) {
                SHOW_NAME_STEP -> {
                    val callback = owner as StepBackCallback
                    // The delay can outlast the fragment. This check keeps the show function from
                    // touching the views of a fragment that is no longer added.
                    if (callback.fragment.isAdded) {
                        showNameStep(callback.fragment)
                    }
                }
                SHOW_EMAIL_STEP -> {
                    val callback = owner as StepBackCallback
                    if (callback.fragment.isAdded) {
                        showEmailStep(callback.fragment)
                    }

                }
                else -> {
                    // Only SHOW_NAME_STEP and SHOW_EMAIL_STEP are handled; any other kind throws.
                    throw NullPointerException()
                }
            }
        }

        companion object {
            const val SHOW_NAME_STEP = 0
            const val SHOW_EMAIL_STEP = 1
        }
    }

    /**
     * Click handler for btnNext. It checks mainEditText against the current step. On failure it
     * tracks a failure event and shows an error balloon, leaving step unchanged. On success it
     * stores the value in loginVm and queues the next step's animation actions.
     */
    class ContinueClickListener(
        val binding : FragmentSignupInputDataBinding,
        val fragment : SignUpInputDataFragment,
        view : View
    ) : View.OnClickListener {
        override fun onClick(view : View) {
            when (fragment.step) {
                SignUpStep.NAME -> {
                    // The speed comes from x.n.a.H with the lottie_speed_multiplier dimension. The
                    // queued NAME_SCREEN_ANIMATE_IN sets it to 1f while the greeting shows, and
                    // NAME_MESSAGE_ANIMATE_OUT sets it back.
                    fragment.binding.lottieAnim.speed = x.n.a.H(fragment.requireContext(), R.dimen.lottie_speed_multiplier)
                    // Null text becomes "", so the blank check below covers both cases.
                    val name = binding.mainEditText.text?.toString() ?: ""
                    Analytics.track(AnalyticsEvents.SIGNUP_SUBMITTED, bundleOf(
                        "From" to "CreateAccountName"
                    ))
                    // isBlank also rejects whitespace-only input such as "   ".
                    if (name.isBlank()) {
                        val errorMessage = fragment.getString(R.string.signup_screen_error_name_is_empty)
                        Analytics.track(
                            AnalyticsEvents.SIGNUP_NAME_SUBMIT_FAILED, bundleOf(
                                "Error" to errorMessage
                            )
                        )
                        fragment.showErrorBalloon(R.string.signup_screen_error_name_is_empty)
                        return
                    }
                    // Actions are added in ascending order of their numbers: fade out the name
                    // field, show the greeting, fade the greeting, then show the email step. Each
                    // action reaches the fragment through this listener.
                    with(fragment.stepAnimator) {
                        addAction(
                            0.33f,
                            ContinueStepAction(
                                ContinueStepAction.NAME_SCREEN_ANIMATE_OUT,
                                this@ContinueClickListener
                            )
                        )
                        addAction(
                            0.35f,
                            ContinueStepAction(
                                ContinueStepAction.NAME_SCREEN_ANIMATE_IN,
                                this@ContinueClickListener
                            )
                        )
                        addAction(
                            0.44f,
                            ContinueStepAction(
                                ContinueStepAction.NAME_MESSAGE_ANIMATE_OUT,
                                this@ContinueClickListener
                            )
                        )
                        addAction(
                            0.46f,
                            ContinueStepAction(
                                ContinueStepAction.SHOW_EMAIL,
                                this@ContinueClickListener
                            )
                        )
                    }
                    // The step changes as soon as the name is accepted, before any queued action
                    // has run.
                    fragment.step = SignUpStep.EMAIL

                    // NAME_SCREEN_ANIMATE_IN later reads this value back to fill in the greeting
                    // message.
                    fragment.loginVm.userModel.set(name)

                    // With step now EMAIL, the range becomes "name_step" to "email_step".
                    fragment.binding.lottieAnim.setMinAndMaxFrame(SignUpStep.NAME.animationStepMarker(),
                        fragment.step.animationStepMarker(), false)
                    fragment.binding.lottieAnim.i()
                }
                // This branch never assigns step itself; it stays EMAIL here.
                SignUpStep.EMAIL -> {
                    fragment.binding.lottieAnim.speed = x.n.a.H(fragment.requireContext(), R.dimen.lottie_speed_multiplier)
                    val email = binding.mainEditText.text?.toString() ?: ""
                    Analytics.track(AnalyticsEvents.SIGNUP_SUBMITTED, bundleOf(
                        "From" to "CreateAccountEmail"
                    ))
                    // The raw text is stored first, so that isValid and getErrorOrNull judge this
                    // value.
                    fragment.loginVm.emailModel.set(email)
                    if (fragment.loginVm.emailModel.isValid()) {
                        // removeObservers drops all observers tied to this view lifecycle, so
                        // repeated submits leave one EmailObserver, built with the email just
                        // entered.
                        fragment.loginVm.emailExists.removeObservers(fragment.viewLifecycleOwner)
                        fragment.loginVm.emailExists.observe(
                            fragment.viewLifecycleOwner, EmailObserver(
                            fragment.loginVm, fragment, email)
                        )
                        // checkedEmail is null when the model still reports an error after isValid
                        // passed. That path shows the same wrong-email balloon as an invalid
                        // email.
                        val checkedEmail = if (fragment.loginVm.emailModel.getErrorOrNull() == null) email else null
                        if (checkedEmail != null) {
                            // Same pattern as the name step: hide the email widgets, show the
                            // email message, fade it, then show the password step.
                            with(fragment.stepAnimator) {
                                addAction(
                                    0.64f,
                                    ContinueStepAction(
                                        ContinueStepAction.EMAIL_SCREEN_ANIMATE_OUT,
                                        this@ContinueClickListener
                                    )
                                )
                                addAction(
                                    .65f,
                                    ContinueStepAction(
                                        ContinueStepAction.EMAIL_SCREEN_ANIMATE_IN,
                                        this@ContinueClickListener
                                    )
                                )
                                addAction(
                                    .78f,
                                    ContinueStepAction(
                                        ContinueStepAction.EMAIL_MESSAGE_ANIMATE_OUT,
                                        this@ContinueClickListener
                                    )
                                )
                                addAction(
                                    .8f,
                                    ContinueStepAction(
                                        ContinueStepAction.SHOW_PASSWORD,
                                        this@ContinueClickListener
                                    )
                                )
                            }
                            fragment.loginVm.googleApiEmailExists(checkedEmail)
                        } else {
                            fragment.showErrorBalloon(R.string.signup_screen_error_wrong_email)
                            // The text sent to analytics comes from x.n.a.R with the view model
                            // and resource id. The balloon uses the resource id directly.
                            val errorMessage = x.n.a.R(fragment.loginVm, R.string.signup_screen_error_wrong_email)
                            Analytics.track(AnalyticsEvents.SIGNUP_EMAIL_SUBMIT_FAILED, bundleOf(
                                "Error" to errorMessage))
                        }
                    } else {
                        fragment.showErrorBalloon(R.string.signup_screen_error_wrong_email)

                        val errorMessage = x.n.a.R(fragment.loginVm, R.string.signup_screen_error_wrong_email)
                        Analytics.track(AnalyticsEvents.SIGNUP_EMAIL_SUBMIT_FAILED, bundleOf(
                            "Error" to errorMessage)
                        )
                    }
                }

                SignUpStep.PASSWORD -> {
                    val password = binding.mainEditText.text?.toString() ?: ""
                    Analytics.track(AnalyticsEvents.SIGNUP_SUBMITTED, bundleOf(
                        "From" to "CreateAccountPassword"
                    ))
                    // The password is stored only when checkPasswordValid accepts it. Otherwise
                    // nothing in the view model changes and an error balloon is shown.
                    if (fragment.loginVm.checkPasswordValid(password)) {
                        fragment.loginVm.passwordModel.set(password)

                        // NameObserver is given the view model, the fragment and the password, and
                        // watches userUpdateSuccess for this view's lifetime.
                        fragment.loginVm.userUpdateSuccess.observe(fragment.viewLifecycleOwner,
                        NameObserver(fragment.loginVm, fragment, password))
                        // Launched in viewModelScope, so the submission is tied to the view
                        // model's lifetime, not to this view.
                        fragment.loginVm.viewModelScope.launch {
                            fragment.loginVm.submitPassword()
                        }
                    } else {
                        val errorMessage = fragment.getString(R.string.signup_screen_error_wrong_password)
                        Analytics.track(AnalyticsEvents.SIGNUP_PASSWORD_SUBMIT_FAILED, bundleOf(
                            "Error" to errorMessage)
                        )
                        fragment.showErrorBalloon(R.string.signup_screen_error_wrong_password)
                    }
                }
            }
        }
    }

    /**
     * One queued animation action. kind selects the work. owner must be the ContinueClickListener
     * that queued it, because invoke casts it to reach the fragment. Kinds 0 to 3 serve the
     * name-to-email change and kinds 4 to 7 serve the email-to-password change.
     */
    class ContinueStepAction(
        val kind : Int,
        val owner : Any
    ) : () -> Unit {
        override fun invoke() {
            val fragment = (owner as ContinueClickListener).fragment
            when (kind) {
                NAME_SCREEN_ANIMATE_OUT -> {
                    with(fragment.binding) {
                        mainEditText.isEnabled = false
                        // Removes the 20-character and emoji filters set by showNameStep.
                        // showEmailStep sets no filters, so without this the email field would
                        // keep them.
                        mainEditText.filters = arrayOf()
                        mainTitle.animate().alpha(0f)
                        mainEditText.animate().alpha(0f)
                    }
                }
                NAME_SCREEN_ANIMATE_IN -> {
                    with(fragment.binding) {

                        // The speed is 1f while the greeting is visible; NAME_MESSAGE_ANIMATE_OUT
                        // switches it back to the value from x.n.a.H.
                        lottieAnim.speed = 1f
                        // Formats the greeting with the name that the same click stored in
                        // userModel.
                        mainMessage.text =
                            fragment.getString(R.string.signup_screen_enter_name_message_android, fragment.loginVm.userModel.get())
                        ViewAnimations.fadeIn(mainMessage)
                    }
                }
                NAME_MESSAGE_ANIMATE_OUT -> {
                    with(fragment) {
                        binding.lottieAnim.speed = x.n.a.H(requireContext(), R.dimen.lottie_speed_multiplier)
                    }
                    ViewAnimations.fadeOut(fragment.binding.mainMessage)
                }
                SHOW_EMAIL -> {
                    showEmailStep(fragment)
                }
                EMAIL_SCREEN_ANIMATE_OUT -> {
                    hideInputFields(fragment)
                }
                EMAIL_SCREEN_ANIMATE_IN -> {
                    with(fragment.binding) {

                        lottieAnim.speed = 1f
                        // Auto-sizing is turned off before the email message is set, so its text
                        // is not resized.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                            mainMessage, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                        )
                        // The heightFactor of 1.5f matches the 1.5-times-height offset that
                        // onViewCreated applies at startup.
                        ViewAnimations.shiftDown(mainMessage, heightFactor = 1.5f)
                        mainMessage.text = fragment.getString(R.string.signup_screen_enter_email_message_android)
                        ViewAnimations.fadeIn(mainMessage)
                    }
                }
                EMAIL_MESSAGE_ANIMATE_OUT -> {
                    ViewAnimations.fadeOut(fragment.binding.mainMessage)
                    fragment.binding.lottieAnim.speed = x.n.a.H(fragment.requireContext(), R.dimen.lottie_speed_multiplier)
                }
                SHOW_PASSWORD -> {
                    showPasswordStep(fragment)
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            const val NAME_SCREEN_ANIMATE_OUT = 0
            const val NAME_SCREEN_ANIMATE_IN = 1
            const val NAME_MESSAGE_ANIMATE_OUT = 2
            const val SHOW_EMAIL = 3
            const val EMAIL_SCREEN_ANIMATE_OUT = 4
            const val EMAIL_SCREEN_ANIMATE_IN = 5
            const val EMAIL_MESSAGE_ANIMATE_OUT = 6
            const val SHOW_PASSWORD = 7
        }
    }

    /**
     * Returns without showing anything when the fragment has no context. The balloon is anchored
     * to mainEditText with offsets dpToPx(-40f) and 0, and is kept in errorBalloon so the back
     * handler can call h() on it.
     */
    fun showErrorBalloon(textResId : Int) {
        val context = context ?: return
        val builder = createBalloonBuilder(context, viewLifecycleOwner)
        builder.d(getString(textResId))
        builder.b(b0.i.a.a.TOP)
        val balloon = builder.build()
        balloon.l(binding.mainEditText, dpToPx(-40f, context), 0)
        errorBalloon = balloon
    }

    /**
     * Assigned in onCreateView. binding only returns it, so reading binding before onCreateView
     * throws the lateinit error.
     */
    lateinit var bind : FragmentSignupInputDataBinding
    val binding : FragmentSignupInputDataBinding
        get() = bind

    // Actions run as the step animation progresses.
    val stepAnimator =
        StepAnimator().apply {
            // The only action present from construction. It fades in and enables the Next and
            // Cancel buttons, which onViewCreated left hidden and disabled, and then shows the
            // name step.
            addAction(
                0.14f,
                fun() {
                    with(binding) {
                        ViewAnimations.fadeIn(btnNext, btnCancel)
                        btnNext.isEnabled = true
                        btnCancel.isEnabled = true
                    }
                    // The qualified this is needed because inside apply, the plain this is the
                    // StepAnimator.
                    showNameStep(this@SignUpInputDataFragment)
                }
            )
        }

    /**
     * Inflates the binding without attaching it to container and stores it in bind. This must
     * happen before any code reads binding.
     */
    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        bind =
            FragmentSignupInputDataBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the sign-up data in the view model outlives this fragment's
        // view.
        loginVm = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
        // Runs on every view creation, before the listeners and observers are attached.
        loginVm.startSignup()
        // Posted so it runs after layout, when heights are known. Each listed view is pushed down
        // by 1.5 times its own height: a 48 px button starts 72 px lower. mainEditText instead
        // gets scaleX 0 and alpha 0.
        view.post {
            with(binding) {
                showPass.alpha = 0f
                arrayOf(mainEditText).forEach {
                    it.scaleX = 0f
                    it.alpha = 0f
                }
                arrayOf(
                    btnCancel,
                    btnNext,
                    mainTitle,
                    mainMessage,
                    checkBoxUseEmail,
                    textCriteria1,
                    textCriteria2,
                    textCriteria3
                ).forEach {
                    it.translationY = it.height * 1.5f
                    it.alpha = 0f
                }
                // Every input starts disabled. The stepAnimator action and the show functions
                // enable what each step needs.
                showPass.isEnabled = false
                btnCancel.isEnabled = false
                btnNext.isEnabled = false
                checkBoxUseEmail.isEnabled = false
                mainEditText.isEnabled = false
            }
        }
        with(binding) {
            vm = loginVm
            // For the first step, the animation's end is limited to the name_step marker.
            lottieAnim.setMaxFrame(SignUpStep.NAME.animationStepMarker())
            lottieAnim.c(stepAnimator)

            btnNext.setOnClickListener(
                ContinueClickListener(
                    this,
                    this@SignUpInputDataFragment,
                    view
                )
            )
            // Tied to viewLifecycleOwner, so the callback is removed together with the view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                StepBackCallback(
                   true, this@SignUpInputDataFragment, view
                )
            )
            btnCancel.setOnClickListener(
                View.OnClickListener {
                    // Navigates to login from any step, then tracks which step the user closed
                    // from.
                    findNavController().navigate(R.id.action_signUpInputData_to_login, null, null)
                    Analytics.track(AnalyticsEvents.SIGNUP_CLOSED, bundleOf(
                        "From" to when (step) {
                            SignUpStep.NAME -> "CreateAccountName"
                            SignUpStep.EMAIL -> "CreateAccountEmail"
                            SignUpStep.PASSWORD -> "CreateAccountPassword"
                        }
                    ))
                }
            )
            mainEditText.hideKeyboardClickOutside()
        }
        // Only a true value navigates. A null firebaseAccessToken.token throws
        // IllegalArgumentException. Otherwise the token is passed in LoginWithTokenFragmentArgs.
        loginVm.readyToNavigate.observe(
            viewLifecycleOwner, Observer {
            if (it) {
                val controller = findNavController()
                val token = loginVm.firebaseAccessToken.token
                    ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                controller.navigate(
                    R.id.loginWithTokenFragment,
                    LoginWithTokenFragmentArgs.Builder(token).build().toBundle(),
                    null
                )
            }
            }
        )
    }

    companion object {
        /**
         * Sets up the shared field for email: email input type, email hint, cleared text and the
         * email title. It enables the field and the checkbox, then animates them in, with the
         * checkbox using delay 583L. It is called by SHOW_EMAIL going forward and by
         * DelayedStepRunnable when going back from the password step.
         */
        fun showEmailStep(fragment : SignUpInputDataFragment) {
            Analytics.track(AnalyticsEvents.SIGNUP_EMAIL_STEP_SEEN)
            with(fragment.binding) {
                mainEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                mainEditText.hint =
                    fragment.getString(R.string.signup_screen_email_textfield_placeholder)
                mainEditText.text?.clear()

                mainTitle.text = fragment.getString(R.string.signup_screen_enter_email_title_android)
                checkBoxUseEmail.isEnabled = true
                mainEditText.isEnabled = true
            }
            with(fragment.binding) {
                ViewAnimations.scaleIn(mainEditText)
                ViewAnimations.fadeIn(mainTitle)
                ViewAnimations.fadeIn(checkBoxUseEmail, delay = 583L)
            }
        }

        /**
         * Disables the email checkbox and field, then fades them and the title to alpha 0. It is
         * used when leaving the email step in either direction.
         */
        fun hideInputFields(fragment : SignUpInputDataFragment) {
            with(fragment.binding) {
                checkBoxUseEmail.isEnabled = false
                mainEditText.isEnabled = false
            }
            with(fragment.binding) {
                arrayOf(
                    checkBoxUseEmail,
                    mainTitle,
                    mainEditText
                )
            }.forEach {
                it.animate().alpha(0f)
            }
        }

        /**
         * Turns the shared field into a password field. It clears the text, sets the password
         * input type, adds a PasswordTextWatcher, replaces the filters with
         * LoginFilter.PasswordFilterGMail, and passes the field and showPass to x.n.a.Y. Then the
         * criteria texts fade in with delay 583L, and showPass is faded in and enabled.
         */
        fun showPasswordStep(fragment: SignUpInputDataFragment) {
            Analytics.track(AnalyticsEvents.SIGNUP_PASSWORD_STEP_SEEN)
            with(fragment.binding) {
                mainEditText.text?.clear()
                mainEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mainEditText.addTextChangedListener(PasswordTextWatcher(fragment))
                mainEditText.filters =
                    arrayOf(LoginFilter.PasswordFilterGMail())
                x.n.a.Y(mainEditText, showPass)
                mainEditText.hint = fragment.getString(R.string.signup_screen_password_textfield_placeholder)
                mainTitle.text = fragment.getString(R.string.signup_screen_enter_password_title_android)
            }
            with(fragment.binding) {
                ViewAnimations.scaleIn(mainEditText)
                ViewAnimations.fadeIn(mainTitle)
                ViewAnimations.fadeIn(
                    textCriteria1,
                    textCriteria2,
                    textCriteria3,
                    delay = 583L
                )
                showPass.animate().alpha(1f)
                showPass.isEnabled = true
                mainEditText.isEnabled = true
            }
        }

        /**
         * Applies the name rules: at most 20 characters through LengthFilter, plus
         * EmojiInputFilter, replacing any filters already on the field. It runs from the first
         * stepAnimator action and when going back from the email step.
         */
        fun showNameStep(fragment: SignUpInputDataFragment) {
            Analytics.track(AnalyticsEvents.SIGNUP_NAME_STEP_SEEN)
            with(fragment.binding) {
                mainEditText.isEnabled = true
                mainEditText.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        20
                    ), EmojiInputFilter()
                )
                mainEditText.hint =
                    fragment.getString(R.string.signup_screen_name_textfield_placeholder)
                mainTitle.text =
                    fragment.getString(R.string.signup_screen_enter_name_title_android)
            }
            with(fragment.binding) {
                ViewAnimations.fadeIn(mainTitle)
                ViewAnimations.scaleIn(mainEditText)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
