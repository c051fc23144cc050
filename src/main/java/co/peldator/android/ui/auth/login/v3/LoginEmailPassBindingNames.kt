// The names the log-in screen uses for the views of FragmentLoginEmailPassBinding, which holds
// them under other names (slots as in its sViewsWithIds and constructor).
package co.peldator.android.ui.auth.login.v3

import android.widget.TextView
import app.player.setUrlSpanClickListener
import co.peldator.android.databinding.FragmentLoginEmailPassBinding

val FragmentLoginEmailPassBinding.emailTitle get() = hintText
val FragmentLoginEmailPassBinding.emailEdit get() = emailField
val FragmentLoginEmailPassBinding.passwordEdit get() = passwordField
val FragmentLoginEmailPassBinding.showPass get() = rememberCheck
val FragmentLoginEmailPassBinding.eulaText get() = infoText
val FragmentLoginEmailPassBinding.btnNext get() = signUpButton
val FragmentLoginEmailPassBinding.txtLoginWith get() = termsText
val FragmentLoginEmailPassBinding.btnSignWithApple get() = socialButton
val FragmentLoginEmailPassBinding.btnSignWithGoogle get() = continueButton
val FragmentLoginEmailPassBinding.appCompatTextView33 get() = titleText
val FragmentLoginEmailPassBinding.btnSignUp get() = forgotText
val FragmentLoginEmailPassBinding.btnForgotPass get() = signInButton
val FragmentLoginEmailPassBinding.animatedBackground get() = logo

// The log-in screen names the link listener urlSpanClickListener.
fun TextView.setUrlSpanClickListener(urlSpanClickListener: (url: String, text: String) -> Unit) =
    setUrlSpanClickListener(onUrlClick = urlSpanClickListener)
