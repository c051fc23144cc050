/*
 * Maps a NetworkState to a subtitle string read through the view model's getAppString. ENABLED
 * gives the all-good text, and the disabled and both connecting states give the action-required
 * text. The when has no else branch, so a new NetworkState value must be mapped here before the
 * code compiles.
 */
package app.browsing

import androidx.arch.core.util.Function
import app.player.getAppString
import co.peldator.android.R
import co.peldator.android.vpn.NetworkState

/**
 * Implementation of a mapper function that converts connection status to a status message.
 */
class ConnectionSubtitleMapper(private val viewModel: BrowsingViewModel) : Function<NetworkState, String> {
    override fun apply(input: NetworkState): String {
        return when (input) {
            NetworkState.ENABLED -> {
                viewModel.getAppString(R.string.browsing_area_subtitle_all_good)
            }
            NetworkState.DISABLED, NetworkState.CONNECTING, NetworkState.CONNECTING_NO_NETWORK -> {
                viewModel.getAppString(R.string.browsing_area_subtitle_action_required)
            }
        }
    }
}
