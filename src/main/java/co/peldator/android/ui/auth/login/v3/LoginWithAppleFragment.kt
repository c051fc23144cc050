/*
 * Starts Sign in with Apple. It enables the bound view, observes the shared view model's sign-in
 * URL, sign-in error and login result through AppleLoginObserver instances that differ by index,
 * and asks the view model for the sign-in URL.
 */
package co.peldator.android.ui.auth.login.v3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.LoginSignUpViewModel as LoginSignUpVM
import app.auth.getSignInWithAppleUrl
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentLoginWithAppleBinding
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth.ui.AppleLoginObserver

class LoginWithAppleFragment : BaseFragment(R.layout.fragment_login_with_apple) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LoginSignUpVM by activityViewModels { viewModelFactory }
    val bind by viewBindingDelegate(FragmentLoginWithAppleBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.enabledFlag = true
        viewModel.signInUrl.observe(
            viewLifecycleOwner, AppleLoginObserver(this, 0))
        viewModel.signInError.observe(
            viewLifecycleOwner, AppleLoginObserver(this, 1))
        val vm = viewModel
        // viewModelScope outlives this view, so the request keeps running if the view is
        // destroyed; observers on the next view then receive the latest LiveData value.
        vm.viewModelScope.launch {
            vm.getSignInWithAppleUrl()
        }
        viewModel.loginResult.observe(
            viewLifecycleOwner, AppleLoginObserver(this, 2)
        )
    }
}
