/*
 * Builds the sign-up screen on the activity-scoped LoginViewModel and reports sign-up failures.
 * The binding is given the ViewModel and the view lifecycle owner, so its expressions work with
 * the ViewModel while the view is alive. A signUpState observer logs every state. It shows a long
 * snackbar only for the user-exists and unknown-error states and ignores all others.
 */
package co.peldator.android.ui.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.android.databinding.FragmentSignUpBinding
import app.core.android.domain.state.SignUpState
import app.core.android.logging.Logger
import app.core.android.ui.auth.LoginViewModel
import co.peldator.android.R
import com.google.android.material.snackbar.Snackbar
import d0.a.f.d
import javax.inject.Inject

class SignUpFragment : d() {

    private lateinit var bind: FragmentSignUpBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var loginVm: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The same activity-scoped LoginViewModel instance is shared with the other auth fragments
        // that get it this way.
        loginVm = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
        bind = FragmentSignUpBinding.inflate(inflater, container, false)
        bind.loginVm = loginVm
        bind.lifecycleOwner = viewLifecycleOwner

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed. It
        // is registered again on the next onCreateView.
        loginVm.signUpState.observe(viewLifecycleOwner, Observer { signUpState ->
            Logger.forName("SignUpFragment").log(signUpState.toString(), true)
            when (signUpState) {
                SignUpState.REGISTER_ERROR_USER_EXISTS -> {
                    // Anchored to the binding's root view, which is the view this fragment
                    // returns.
                    Snackbar.make(bind.root, getString(R.string.signUp_screen_error_user_already_exists), Snackbar.LENGTH_LONG).show()
                }
                SignUpState.REGISTER_ERROR_UNKNOWN -> {
                    Snackbar.make(bind.root, getString(R.string.network_error_general), Snackbar.LENGTH_LONG).show()
                }
                else -> { }
            }
        })

        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
