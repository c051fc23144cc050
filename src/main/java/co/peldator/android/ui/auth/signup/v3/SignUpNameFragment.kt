/*
 * Runs the name step of sign-up on the same activity-scoped LoginSignUpViewModel as the email
 * screen. onViewCreated binds the view model and the masked-email flag from navigation arguments,
 * sends submit clicks to SignUpNameClickListener and observes signUpSuccess. Back press opens a
 * logout confirmation dialog instead of leaving the screen.
 */
package co.peldator.android.ui.auth.signup.v3

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.LoginSignUpViewModel
import app.player.BaseInjectFragment as BaseFragment
import app.common.LogoutHandler
import app.core.TaggedObserver
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.player.DialogBuilder
import app.player.GmailUsernameFilter
import app.player.addBackPressedCallback
import app.player.addOnPropertyChanged
import app.signup.SignUpNameClickListener
import app.signup.SignUpNameFragmentArgs
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSignUpNameBinding
import javax.inject.Inject

class SignUpNameFragment : BaseFragment(R.layout.fragment_sign_up_name) {

  @Inject
  lateinit var navigator: LogoutHandler

  /**
   * activityViewModels reads this lazily on the first use of viewModel, so injection must be done
   * before that access.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val bindingDelegate = viewBindingDelegate(FragmentSignUpNameBinding::bind)
  val bind: FragmentSignUpNameBinding by bindingDelegate

  val viewModel: LoginSignUpViewModel by activityViewModels { viewModelFactory }

  val navArgs: SignUpNameFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bind.setViewModel(viewModel)
    bind.setMaskedEmail(navArgs.isMaskedEmail)
    viewModel.resetAuthState()
    bind.lifecycleOwner = viewLifecycleOwner
    // The listener's second argument picks the action: 0 submit button, 1 logout dialog
    bind.submitButton.setOnClickListener(SignUpNameClickListener(this, 0))
    viewModel.signUpSuccess.observe(viewLifecycleOwner, TaggedObserver(this))

    // Restrict the name's length and characters
    bind.inputField.filters = arrayOf(
      InputFilter.LengthFilter(NAME_MAX_LENGTH),
      GmailUsernameFilter(),
    )

    addBackPressedCallback(this) {
      AnalyticsTracker.trackEvent(AnalyticsEvents.backButtonClicked, bundleOf("From" to "CreateAccountName"))
      val dialogView = DialogBuilder(requireContext())
      dialogView.titleView.setText(R.string.settings_logout_dialog_title)
      dialogView.setSubtitle(R.string.settings_logout_dialog_sub_title)

      // Only the top button acts, through the same listener class with action 1; the bottom button
      // gets no listener.
      dialogView.setTopButton(R.string.settings_logout_dialog_positive_button, SignUpNameClickListener(this, 1))
      dialogView.setBottomButton(R.string.settings_logout_dialog_negative_button, null)
      dialogView.dialog.show()
    }

    AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountNameShown)

    // Each callback receives the observable and reads its current value, so an event fires only
    // when hasNoConsent changes to true or isConsentSet changes to false.
    viewModel.hasNoConsent.addOnPropertyChanged(viewLifecycleOwner) {
      if (it.get()) {
        AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountNameMarketingConcentChecked)
      }
    }
    viewModel.isConsentSet.addOnPropertyChanged(viewLifecycleOwner) {
      if (!it.get()) {
        AnalyticsTracker.trackEvent(AnalyticsEvents.createAccountNameScanEmailUnchecked)
      }
    }
  }

  companion object {
    private const val NAME_MAX_LENGTH = 20
  }
}
