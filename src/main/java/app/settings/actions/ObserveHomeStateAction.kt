/*
 * Observes the license state for the HOME target. The observer is bound to the fragment's view
 * lifecycle, so updates stop when its view is destroyed.
 */
package app.settings.actions

import app.repository.NavigationTarget
import co.peldator.android.ui.settings.SettingsStartFragment
import kotlinx.coroutines.CoroutineScope

class ObserveHomeStateAction(private val fragment: SettingsStartFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val homeState = fragment.licenseViewModel.stateFor(NavigationTarget.HOME)
        homeState.observe(fragment.viewLifecycleOwner, SettingsStartObserver(fragment, 2))
    }
}
