/*
 * Signs the user in with a token passed as a navigation argument and routes on the result. The
 * fragment gets the activity-scoped LoginViewModel, starts it and registers a loginState observer
 * before it launches loginWithToken. An authenticated or logged-in state moves on to the finish
 * screen. Any other non-null state is treated as a failure: it returns to the start screen with an
 * error snackbar.
 */
package co.peldator.android.ui.auth.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.android.domain.state.LoginState
import app.core.android.ui.auth.LoginViewModel
import app.core.android.ui.auth.login.LoginWithTokenFragmentArgs
import co.peldator.android.R
import d0.a.f.d
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginWithTokenFragment : d(R.layout.fragment_login_with_token) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var loginVm: LoginViewModel

    private val arg by navArgs<LoginWithTokenFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel is scoped to the activity, so this fragment shares one instance with other
        // fragments that request it through requireActivity() and the same factory.
        loginVm = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
        loginVm.start()

        loginVm.loginState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // A null state is ignored, so nothing navigates until a real state arrives.
                null -> {
                }
                LoginState.USER_HAS_BEEN_AUTHENTICATED, LoginState.USER_LOGGED_IN -> {
                    findNavController().navigate(R.id.action_loginWithToken_to_loginFinish)
                }
                else -> {
                    // Pending requests are cleared before going back to the start screen. The
                    // snackbar is then shown on this fragment's view as it leaves.
                    loginVm.pendingRequests.clear()
                    findNavController().navigate(R.id.action_loginWithToken_to_loginStart)
                    view.showSnackBar(getString(R.string.general_error_title)).show()
                }
            }
        }

        val token = arg.token
        // The call runs in viewModelScope, so it is tied to the ViewModel's lifetime rather than
        // to this view.
        loginVm.viewModelScope.launch {
            loginVm.loginWithToken(token)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
