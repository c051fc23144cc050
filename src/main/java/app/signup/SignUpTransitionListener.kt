package app.signup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.navigation.fragment.findNavController
import co.peldator.android.R
import co.peldator.android.ui.auth.signup.v3.SignUpEmailPasswordFragment

/** The sign-up screen's "log in" button: once the screen has faded out, on to the log-in screen. */
internal class SignUpTransitionListener(private val fragment: SignUpEmailPasswordFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isAdded) {
            fragment.findNavController().navigate(R.id.logInWithEmailPasswordFragment)
        }
    }
}
