// The names the sign-up screens use for the views of FragmentSignUpEmailPassBinding, which holds
// them under other names (slots as in its view ids and constructor).
package co.peldator.android.ui.auth.signup.v3

import android.content.Context
import app.auth.LoginSignUpViewModel
import app.player.BalloonUtils
import co.peldator.android.databinding.FragmentSignUpEmailPassBinding
import co.peldator.android.databinding.FragmentSignUpNameBinding

val FragmentSignUpEmailPassBinding.appCompatTextView33 get() = titleView
val FragmentSignUpEmailPassBinding.titleImage get() = logoView
val FragmentSignUpEmailPassBinding.btnLogIn get() = subtitleView
val FragmentSignUpEmailPassBinding.btnNext get() = primaryButton
val FragmentSignUpEmailPassBinding.btnSignWithApple get() = secondaryButton
val FragmentSignUpEmailPassBinding.btnSignWithGoogle get() = tertiaryButton
val FragmentSignUpEmailPassBinding.emailEdit get() = emailInput
val FragmentSignUpEmailPassBinding.emailTitle get() = emailErrorView
val FragmentSignUpEmailPassBinding.eulaText get() = passwordErrorView
val FragmentSignUpEmailPassBinding.passwordEdit get() = passwordInput
val FragmentSignUpEmailPassBinding.progress get() = progressBar
val FragmentSignUpEmailPassBinding.showPass get() = rememberCheckBox
val FragmentSignUpEmailPassBinding.textCriteria1 get() = termsText
val FragmentSignUpEmailPassBinding.textCriteria2 get() = forgotPasswordText
val FragmentSignUpEmailPassBinding.textCriteria3 get() = signUpText
val FragmentSignUpEmailPassBinding.txtCreateWith get() = signInText
fun FragmentSignUpEmailPassBinding.setViewModel(viewModel: LoginSignUpViewModel?) = setFormHandler(viewModel)

// FragmentSignUpNameBinding (the name screen).
val FragmentSignUpNameBinding.submitButton get() = addressView
val FragmentSignUpNameBinding.inputField get() = textInputLayout
fun FragmentSignUpNameBinding.setMaskedEmail(maskedEmail: Boolean) = setChecked(maskedEmail)

// BalloonUtils.dpToPx is internal (a mangled name in Java); SignUpNameClickListener calls it here.
fun dpToPx(dp: Float, context: Context): Int = BalloonUtils.dpToPx(dp, context)
