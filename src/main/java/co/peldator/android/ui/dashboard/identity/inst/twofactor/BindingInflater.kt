/*
 * Binds an already inflated view to the two-factor screen's generated binding, for use by the
 * view-binding delegate.
 */
package co.peldator.android.ui.dashboard.identity.inst.twofactor

import android.view.View
import co.peldator.android.databinding.FragmentInstagramEnable2faBinding

internal object BindingInflater : (View) -> FragmentInstagramEnable2faBinding {
    override fun invoke(view: View): FragmentInstagramEnable2faBinding = FragmentInstagramEnable2faBinding.bind(view)
}
