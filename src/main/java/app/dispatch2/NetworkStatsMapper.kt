package app.dispatch2

import androidx.arch.core.util.Function
import app.player.getAppString
import co.peldator.android.R
import stats.PersonalStatsViewModel
import stats.PersonalStatsViewModel.FeatureStatItem

/**
 * The personal stats' Wi-Fi block: one item, the count of networks the VPN secured.
 */
class NetworkStatsMapper(private val viewModel: PersonalStatsViewModel) : Function<Long, Array<FeatureStatItem>> {
    override fun apply(input: Long) = arrayOf(
        FeatureStatItem(viewModel.getAppString(R.string.for_you_screen_personal_stats_networks), input.toString(), input)
    )
}
