/*
 * Shows the sign-up start screen where the user accepts the EULA, revealing its texts and buttons
 * in steps as the screen's animation advances. onViewCreated wires everything: it hides the texts,
 * registers progress thresholds that fire AnimationStepAction steps, renders the linked EULA text
 * and hooks up both buttons. Agreeing marks the EULA as submitted, hides the consent views and
 * then moves on to data input, while cancelling navigates up. Separately, an activity-scoped
 * LoginViewModel redirects to token login when its branded URL flag turns true.
 */
package co.peldator.android.ui.auth.signup

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import co.peldator.android.App
import co.peldator.android.AppState
import co.peldator.android.R
import co.peldator.android.analytics.Analytics
import app.analytics.AnalyticsEvents
import co.peldator.android.databinding.FragmentSignupStartBinding
import co.peldator.android.ui.auth.LoginViewModel
import co.peldator.android.ui.auth.login.LoginWithTokenFragmentArgs
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.ui.base.ProgressActionListener
import app.player.ViewAnimations
import co.peldator.android.ui.utils.clickableWithTracking
import co.peldator.android.ui.utils.fragmentViewBinding
import co.peldator.android.ui.utils.isFragmentActive
import javax.inject.Inject
import kotlinx.coroutines.launch

class SignUpStartFragment : BaseFragment(R.layout.fragment_signup_start) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var loginVm: LoginViewModel
    private val bind by fragmentViewBinding(FragmentSignupStartBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than the fragment, so this LoginViewModel instance is
        // shared with other fragments of the same activity.
        loginVm = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]

        // Move the texts below their place and hide them, so they can animate in later
        view.post {
            // Runs in post because heights are measured only after layout, and before that a
            // height of 0 would give no offset; for example, a 40 px text starts 60 px lower and
            // fully transparent.
            listOf(bind.startText1, bind.startText2, bind.eulaHeader, bind.eulaText)
                .forEach { v ->
                    v.translationY = v.height * 1.5f
                    v.alpha = 0f
                }
        }

        // Steps run when the animation passes the given progress
        val animationView = bind.animation
        val progressListener = ProgressActionListener()
        // At 5% progress the question texts appear, at 47% they are removed, at 53% the buttons
        // show, and at 56% the EULA header and text fade in.
        progressListener.addAction(0.05f, AnimationStepAction(0))
        progressListener.addAction(0.47f, AnimationStepAction(1))
        progressListener.addAction(0.53f, AnimationStepAction(2))
        progressListener.addAction(0.56f, AnimationStepAction(3))
        animationView.addAnimatorUpdateListener(progressListener)

        // Both format arguments are anchor tags, and newlines become br tags because HTML
        // rendering collapses plain line breaks.
        val style = getString(
            R.string.eula_screen_description_text_android,
            "<a href=\"https://app-vendor.example/eula\">EULA</a>",
            "<a href=\"https://app-vendor.example/privacy-policy\">Privacy policy</a>"
        ).replace("\n", "<br>")

        bind.eulaText.text = Html.fromHtml(style, Html.FROM_HTML_MODE_LEGACY)
        // Only the two known link targets log an event; any other URL is ignored by this callback.
        bind.eulaText.clickableWithTracking(false) { url: String, _: String ->
            when (url) {
                "https://app-vendor.example/eula" -> Analytics.logEvent(AnalyticsEvents.eulaLinkClicked)
                "https://app-vendor.example/privacy-policy" -> Analytics.logEvent(AnalyticsEvents.privacyPolicyLinkClicked)
            }
        }
        val navController = findNavController()
        bind.btnCancel.setOnClickListener(NavigateBackClickListener(navController))
        bind.btnAgree.setOnClickListener { clickedView ->
            lifecycleScope.launch { agreeClick(clickedView, navController) }
        }
        Analytics.logEvent(AnalyticsEvents.eulaShown)

        loginVm.brandedLongUrl.observe(viewLifecycleOwner, {
            // Only a true value redirects; a false value leaves the screen as it is.
            if (!it) return@observe

            val controller = navController()
            // The token is read when the redirect happens and is passed as the required argument
            // of the token login destination.
            val token = loginVm.brandedLongUrlToken.load()
            controller.navigate(
                R.id.loginWithTokenFragment,
                LoginWithTokenFragmentArgs.Builder(token).build().toBundle()
            )
        })
    }

    private suspend fun agreeClick(clickedView: View, navController: NavController) {
        // The flag is set before the user id step; if the context is gone or the application is
        // not App, that step is skipped but the flow still continues.
        AppState.eulaSubmitted = true
        val app = context?.applicationContext as? App
        app?.handleUserId()

        Analytics.logEvent(AnalyticsEvents.eulaAccepted)
        hideEula()

        // Navigation waits 291 ms after the click and happens only if this fragment is still the
        // active destination, so a back press during the wait does not cause a second navigation.
        clickedView.postDelayed({
            if (navController.isFragmentActive(R.id.signUpStartFragment)) {
                navController.navigate(R.id.action_signUpStart_to_signUpInputData)
            }
        }, 291)
    }

    /**
     * Removes the consent views after agreeing, so the buttons cannot be tapped again during the
     * delay before navigation.
     */
    private fun hideEula() = with(bind) {
        listOf(eulaText, eulaHeader, btnCancel, btnAgree).forEach { it.visibility = View.GONE }
    }

    private fun navController(): NavController = findNavController()

    private class NavigateBackClickListener(private val controller: NavController) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            controller.navigateUp()
            Analytics.logEvent(AnalyticsEvents.eulaDeclined)
        }
    }

    /**
     * Declared inner so the steps can reach the fragment's binding; any step number outside 0 to 3
     * does nothing.
     */
    inner class AnimationStepAction(private val step: Int) : (() -> Unit) {
        override fun invoke() {
            when (step) {
                0 -> bind.showQuestion()
                1 -> bind.hideQuestion()
                2 -> bind.showButtons()
                3 -> bind.showDescription()
            }
        }

        private fun FragmentSignupStartBinding.showQuestion() {
            ViewAnimations.animateAppearance(startText1, startText2)
        }

        private fun FragmentSignupStartBinding.hideQuestion() {
            // Uses GONE rather than a fade, so the question texts drop out of the layout at once.
            startText1.visibility = View.GONE
            startText2.visibility = View.GONE
        }

        private fun FragmentSignupStartBinding.showButtons() {
            btnCancel.visibility = View.VISIBLE
            btnAgree.visibility = View.VISIBLE
        }

        private fun FragmentSignupStartBinding.showDescription() {
            ViewAnimations.animateAppearance(eulaHeader, eulaText)
        }
    }
}
