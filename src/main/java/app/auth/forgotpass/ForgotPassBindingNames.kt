// The names the forgot-password screen uses for the views of FragmentLoginForgotPassBinding,
// which holds them under other names (slots as in its VIEWS_WITH_IDS and constructor).
package app.auth.forgotpass

import app.databinding.SignUpFormBinding

val SignUpFormBinding.animationView get() = lottie
val SignUpFormBinding.btnNext get() = emailLogin
val SignUpFormBinding.btnResendCode get() = emailTitle
val SignUpFormBinding.centralMessageText get() = emailSubtitle
val SignUpFormBinding.textViewCodeSent get() = tv_email_error
val SignUpFormBinding.emailEditText get() = emailInput
val SignUpFormBinding.emailHeader get() = tv_email
val SignUpFormBinding.emailText get() = emailCta
val SignUpFormBinding.groupEmail get() = action
val SignUpFormBinding.groupNewPass get() = contactPermissionGroup
val SignUpFormBinding.groupVerify get() = deleteGroup
val SignUpFormBinding.helloMessageLine1 get() = tvDeleteTitle
val SignUpFormBinding.helloMessageLine2 get() = codeHint
val SignUpFormBinding.hintLabel get() = deleteSubtitle
val SignUpFormBinding.appCompatTextView17 get() = headerText
val SignUpFormBinding.newPassEditText get() = tv_input
val SignUpFormBinding.newPassHeader get() = hintEmailTitle
val SignUpFormBinding.showPass get() = checkbox
val SignUpFormBinding.textCriteria1 get() = tv_code_yew
val SignUpFormBinding.textCriteria2 get() = tv_counter
val SignUpFormBinding.textCriteria3 get() = hintEmailLine1
val SignUpFormBinding.verifyEditText get() = tvCode
val SignUpFormBinding.verifyHeader get() = hintEmailLine2
val SignUpFormBinding.verifyText get() = signTitle
var SignUpFormBinding.vm: ForgotPasswordViewModel?
    get() = viewModel
    set(value) = setViewModel(value)

/** The same names as fields, for the Java callers (ForgotPassRunnable). */
class ForgotPassViews(b: SignUpFormBinding) {
    @JvmField val groupEmail = b.groupEmail
    @JvmField val groupVerify = b.groupVerify
    @JvmField val groupNewPass = b.groupNewPass
    @JvmField val btnNext = b.btnNext
    @JvmField val appCompatTextView17 = b.appCompatTextView17
    @JvmField val btnResendCode = b.btnResendCode
    @JvmField val showPass = b.showPass
    @JvmField val centralMessageText = b.centralMessageText
    @JvmField val helloMessageLine1 = b.helloMessageLine1
    @JvmField val helloMessageLine2 = b.helloMessageLine2
    @JvmField val emailHeader = b.emailHeader
    @JvmField val emailText = b.emailText
    @JvmField val newPassHeader = b.newPassHeader
    @JvmField val verifyHeader = b.verifyHeader
    @JvmField val textViewCodeSent = b.textViewCodeSent
    @JvmField val verifyText = b.verifyText
    @JvmField val textCriteria1 = b.textCriteria1
    @JvmField val textCriteria2 = b.textCriteria2
    @JvmField val textCriteria3 = b.textCriteria3
    @JvmField val verifyEditText = b.verifyEditText
    @JvmField val emailEditText = b.emailEditText
    @JvmField val newPassEditText = b.newPassEditText
}
