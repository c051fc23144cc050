/*
 * Base for fragments that offer Google One Tap sign-in. onViewCreated builds the sign-in client
 * and a request that asks only for Google ID tokens; startGoogleSignIn sends it, with success
 * going to TaskDispatcher and failure to a shared handler. The result comes back through
 * onActivityResult under oneTapRequestCode, where an ID token starts a token sign-in job and a
 * password credential fills the shared view model's email form and signs in. Subclasses must call
 * startGoogleSignIn only after onViewCreated, and must set viewModelFactory before the view model
 * is first used.
 */
package app.auth.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.LoginSignUpViewModel
import app.auth.SignInWithGoogleTokenJob
import app.player.BaseInjectFragment as BaseFragment
import app.billing.repository.TaskDispatcher
import app.core.Logger2

import co.peldator.android.R

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

import kotlinx.coroutines.launch

abstract class GoogleSignInFragmentBase(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    companion object {
        const val ZERO = 0
    }

    /**
     * The activityViewModels delegate reads this factory lazily on first access, so it must be
     * assigned by then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var oneTapClient: SignInClient
    lateinit var signInRequest: BeginSignInRequest
    /**
     * onActivityResult ignores any result whose request code is not 2.
     */
    val oneTapRequestCode = 2
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity.
     */
    private val viewModel: LoginSignUpViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        oneTapClient = Identity.getSignInClient(requireActivity())

        // Configure the sign-in request.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(false)
                    .build())
            .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.sign_in_with_google_web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build())
            .setAutoSelectEnabled(true)
            .build()
    }

    fun startGoogleSignIn() {
        // Both listeners are bound to the activity, so the Task API drops them when the activity
        // stops.
        oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(requireActivity(), TaskDispatcher(this))
                .addOnFailureListener(requireActivity(), SharedCallbacks.ON_MAIN_RESULT_HANDLER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            this.oneTapRequestCode -> {
                try {
                    // Throws ApiException when the intent carries no credential, for example after
                    // the dialog was closed.
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken
                    val username = credential.id
                    val password = credential.password
                    Logger2.withTag("SignInWithGoolgeFragment")
                            .log("Got token =  ${idToken != null} username = $username password = ${password != null}", true)
                    when {
                        // An ID token wins over a password when both are present.
                        idToken != null -> {
                            viewModel.viewModelScope.launch {
                                SignInWithGoogleTokenJob(viewModel, idToken)()
                            }
                            Logger2.withTag("SignInWithGoolgeFragment").log("Got ID token.", true)
                        }
                        password != null -> {
                            viewModel.apply {
                                emailField.set(username)
                                passwordField.set(password)
                                signIn()
                            }
                            Logger2.withTag("SignInWithGoolgeFragment").log("Got password.", true)
                        }
                        else -> {
                            // A credential with neither only gets logged; no sign-in starts.
                            Logger2.withTag("SignInWithGoolgeFragment").log("No ID token or password!", true)
                        }
                    }
                } catch (e: ApiException) {
                    // Every ApiException is tracked as a failed Google sign-in, including the user
                    // simply closing the dialog.
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvents.thirdPartySignInFailed,
                        bundleOf("Provider" to "Google")
                    )
                    when (e.statusCode) {
                        CommonStatusCodes.CANCELED -> {
                            Logger2.withTag("SignInWithGoolgeFragment").log("One-tap dialog was closed.", true)
                        }
                        CommonStatusCodes.NETWORK_ERROR -> {
                            Logger2.withTag("SignInWithGoolgeFragment").log("One-tap encountered a network error.", true)
                        }
                        else -> {
                            Logger2.withTag("SignInWithGoolgeFragment").log("Couldn't get credential from result.  (" +
                                            e.localizedMessage + ")", true)
                        }
                    }
                }
            }
        }
    }
}
