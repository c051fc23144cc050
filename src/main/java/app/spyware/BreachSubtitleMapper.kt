package app.spyware

import androidx.arch.core.util.Function
import app.player.getAppStringWithParams
import co.peldator.android.R
import spyware.ui.InfectedAppItem

class BreachSubtitleMapper(
    private val viewModel: BreachViewModel
) : Function<InfectedAppItem?, String?> {
    override fun apply(item: InfectedAppItem?) =
        item?.let { viewModel.getAppStringWithParams(R.string.spyware_details_subtitle, it.packageName) }
}
