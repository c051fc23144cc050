/*
 * Signs in with a token taken from the navigation arguments. It gets the activity-scoped view
 * model, clears its inputs, sends loginResult to ResultObserver and runs SignInWithTokenJob in the
 * view model's scope.
 */
package co.peldator.android.ui.auth.login.v3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.auth.LoginSignUpViewModel as LoginSignUpVM
import app.auth.SignInWithTokenJob
import app.player.BaseInjectFragment as BaseFragment
import app.callbacks.ResultObserver
import co.peldator.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth.ui.LoginWithTokenFragmentArgs

class LoginWithTokenFragment : BaseFragment(R.layout.fragment_login_with_token) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val arg: LoginWithTokenFragmentArgs by navArgs()
    lateinit var loginVm: LoginSignUpVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the same activity-level instance that activityViewModels gives other fragments;
        // loginVm throws on access until this line runs.
        loginVm = ViewModelProvider(requireActivity(), viewModelFactory).get(
            LoginSignUpVM::class.java
        )
        loginVm.clearInputs()
        loginVm.loginResult.observe(
            viewLifecycleOwner,
            ResultObserver(this, view)
        )
        val vm = loginVm
        val token = arg.token
        // Each creation of the view launches a new sign-in job.
        vm.viewModelScope.launch {
            SignInWithTokenJob(vm, token)()
        }
    }
}
