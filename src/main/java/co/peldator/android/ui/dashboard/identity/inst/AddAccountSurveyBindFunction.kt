/*
 * Wraps the generated bind call as a (View) -> binding function for the viewBinding delegate in
 * AddAccountSurveyFragment.
 */
package co.peldator.android.ui.dashboard.identity.inst

import android.view.View
import co.peldator.android.databinding.FragmentAddAccountSurveyBinding

internal object AddAccountSurveyBindFunction : (View) -> FragmentAddAccountSurveyBinding {
    override fun invoke(view: View): FragmentAddAccountSurveyBinding {
        return FragmentAddAccountSurveyBinding.bind(view)
    }
}
