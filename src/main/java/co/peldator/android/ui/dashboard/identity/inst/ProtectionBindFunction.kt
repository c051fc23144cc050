/*
 * Wraps the generated bind call as a (View) -> binding function for the viewBinding delegate in
 * InstProtectionFragment.
 */
package co.peldator.android.ui.dashboard.identity.inst

import android.view.View
import co.peldator.android.databinding.FragmentInstagramProtectionBinding

internal object ProtectionBindFunction : (View) -> FragmentInstagramProtectionBinding {
    override fun invoke(view: View): FragmentInstagramProtectionBinding {
        return FragmentInstagramProtectionBinding.bind(view)
    }
}
