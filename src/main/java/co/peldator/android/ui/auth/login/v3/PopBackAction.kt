/*
 * Pops the navigation back stack for the given fragment, doing nothing once the fragment is no
 * longer added.
 */
package co.peldator.android.ui.auth.login.v3

import androidx.navigation.fragment.findNavController

class PopBackAction (private val fragment: LoginEmailPassFragment) : () -> Unit  {
    override operator fun invoke() {
        if (fragment.isAdded) {
            fragment.findNavController().popBackStack()
        }
    }
}
