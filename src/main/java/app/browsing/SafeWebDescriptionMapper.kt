/*
 * Turns a network state into the safe-web feature description, picking the enabled text for
 * ENABLED and the disabled text for the other three states.
 */
package app.browsing

import androidx.arch.core.util.Function
import app.player.getAppString

import co.peldator.android.R
import co.peldator.android.vpn.NetworkState

class SafeWebDescriptionMapper(private val vm: BrowsingVM) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        // The input must be a NetworkState; a null or any other type makes the cast throw.
        return when (input as NetworkState) {
            NetworkState.ENABLED ->
                vm.getAppString(R.string.browsing_safeWeb_feature_description_enabled)
            NetworkState.DISABLED, NetworkState.CONNECTING, NetworkState.CONNECTING_NO_NETWORK ->
                vm.getAppString(R.string.browsing_safeWeb_feature_description_disabled)
        }
    }
}
