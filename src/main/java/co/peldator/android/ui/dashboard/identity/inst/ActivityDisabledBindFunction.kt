/*
 * Wraps the generated bind call as a (View) -> binding function, which
 * InstActivityDisabledFragment passes to its viewBinding delegate.
 */
package co.peldator.android.ui.dashboard.identity.inst

import android.view.View
import co.peldator.android.databinding.FragmentInstagramActivityDisabledBinding

internal object ActivityDisabledBindFunction : (View) -> FragmentInstagramActivityDisabledBinding {
    override fun invoke(view: View): FragmentInstagramActivityDisabledBinding {
        return FragmentInstagramActivityDisabledBinding.bind(view)
    }
}
