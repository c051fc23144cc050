package app.signup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.repository.LoginResult
import co.peldator.android.R
import co.peldator.android.ui.auth.signup.v3.SignUpEmailPasswordFragment

/**
 * After an account is created from the sign-up screen (by e-mail, or by Google for a new user):
 * on to the name and consents screen, told whether the e-mail is masked.
 */
internal class NavigateAfterSignUp(
    private val fragment: SignUpEmailPasswordFragment,
    private val result: LoginResult,
) : () -> Unit {
    override fun invoke() {
        // The entrance animation may end after the fragment is gone.
        if (fragment.isAdded) {
            fragment.findNavController().navigate(
                R.id.signUpNameFragment,
                bundleOf("maskedEmail" to (result == LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL)),
            )
        }
    }
}

/** After an e-mail sign-up: on to the name and consents screen. */
internal class SignUpNavigation(fragment: SignUpEmailPasswordFragment) :
    () -> Unit by NavigateAfterSignUp(fragment, LoginResult.CREATED_NEW_USER)
