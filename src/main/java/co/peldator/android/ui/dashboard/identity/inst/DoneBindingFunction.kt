/*
 * Wraps the generated bind call as a (View) -> binding function that AddAccountSurveyDoneFragment
 * passes to its viewBinding delegate.
 */
package co.peldator.android.ui.dashboard.identity.inst

import android.view.View
import co.peldator.android.databinding.FragmentAddAccountSurveyDoneBinding

internal object DoneBindingFunction : (View) -> FragmentAddAccountSurveyDoneBinding {
    override fun invoke(view: View): FragmentAddAccountSurveyDoneBinding {
        return FragmentAddAccountSurveyDoneBinding.bind(view)
    }
}
