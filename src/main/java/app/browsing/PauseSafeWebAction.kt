/*
 * Forwards the pause duration to the view model's VPN manager through selectServer when invoked.
 */
package app.browsing

import kotlinx.coroutines.CoroutineScope

class PauseSafeWebAction(private val vm: BrowsingVM, private val pauseDuration: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        vm.vpnManager.selectServer(pauseDuration)
    }
}
