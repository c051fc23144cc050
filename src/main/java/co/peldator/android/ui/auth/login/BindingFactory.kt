/*
 * Adapts FragmentLoginStartBinding.bind to a plain function from a View, for use as a binding
 * factory.
 */
package co.peldator.android.ui.auth.login

import android.view.View
import app.core.android.databinding.FragmentLoginStartBinding

object BindingFactory : (View) -> FragmentLoginStartBinding {

    override fun invoke(view: View): FragmentLoginStartBinding = FragmentLoginStartBinding.bind(view)

}
