/*
 * Shows the closing screen of the add-account survey. Its single call-to-action button closes the
 * whole hosting activity rather than navigating within it, and the view binding is created from
 * the fragment's view by the private binder object below.
 */
package co.peldator.android.ui.dashboard.inst

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentAddAccountSurveyDoneBinding
import co.peldator.android.ui.utils.viewBinding

class AddAccountSurveyDoneFragment : Fragment(R.layout.fragment_add_account_survey_done) {

    private val bindingDelegate = viewBinding(AddAccountSurveyDoneBinder)
    private val bind: FragmentAddAccountSurveyDoneBinding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.addAccountSurveyDoneCtaView.setOnClickListener {
            // Does nothing when the fragment is no longer attached to an activity.
            activity?.finish()
        }
    }

    private object AddAccountSurveyDoneBinder : (View) -> FragmentAddAccountSurveyDoneBinding {
        override fun invoke(view: View) = FragmentAddAccountSurveyDoneBinding.bind(view)
    }
}
