/*
 * Shows the closing screen of the account survey. The Fragment constructor inflates the layout,
 * and once the view exists the delegate-built binding gives the action button a ClickHandler tied
 * to this fragment.
 */
package co.peldator.android.ui.dashboard.identity.inst

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.auth.ui.ClickHandler
import co.peldator.android.R
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class AddAccountSurveyDoneFragment : Fragment(R.layout.fragment_add_account_survey_done) {

    private val bind by viewBindingDelegate(DoneBindingFunction)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bind.actionButton.setOnClickListener(ClickHandler(this))
    }
}
