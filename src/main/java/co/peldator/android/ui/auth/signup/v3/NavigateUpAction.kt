package co.peldator.android.ui.auth.signup.v3

import androidx.navigation.fragment.findNavController

/**
 * A lambda to trigger navigation move to back
 */
internal class NavigateUpAction(val fragment: SignUpEmailPasswordFragment) : () -> Unit {
  override fun invoke() {
    // The fade can end after the fragment is detached; navigation is then skipped.
    if (fragment.isAdded)
      fragment.findNavController().navigateUp()
  }
}
