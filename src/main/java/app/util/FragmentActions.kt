package app.util

import androidx.fragment.app.Fragment

/**
 * Runs a screen's leak action for [fragment]. The flag tells the action that the screen stays
 * open; nothing here keeps it open, so it is false.
 */
fun launchWithFragment(fragment: Fragment, action: (Boolean) -> Unit) = action(false)
