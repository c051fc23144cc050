/*
 * Resets cached app data. It clears the settings view model's repository, then resets the VPN,
 * feature usage and chat state, and finally navigates up.
 */
package app.settings.actions

import app.util.SpanLogUtils
import co.peldator.android.ui.settings.SettingsClearCacheFragment
import kotlinx.coroutines.CoroutineScope

class ClearCacheAction(private val fragment: SettingsClearCacheFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = fragment.viewModel.repository
        repository.clearAll()
        fragment.vpnManager.reset()
        fragment.featureUsageStatistics.reset()
        fragment.chatRepo.reset()
        SpanLogUtils.navControllerOf(fragment).navigateUp()
    }
}
