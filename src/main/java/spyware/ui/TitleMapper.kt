package spyware.ui

import androidx.arch.core.util.Function
import app.player.getAppString
import app.player.getQuantityString2 as getQuantityStringDefaultFormat
import co.peldator.android.R
import spyware.ui.SpywareAreaViewModel.SpywareDataUI

/**
 * Builds the screen title: a plural threat-count string when threats exist, otherwise the fixed
 * spyware title.
 */
class TitleMapper(
    private val viewModel: SpywareAreaViewModel
) : Function<SpywareDataUI, String?> {
    override fun apply(state: SpywareDataUI) =
        if (state.hasVirus()) {
            // The plural form is chosen from virusCount. For example, in English a count of 1
            // selects the "one" form and 3 selects "other".
            viewModel.getQuantityStringDefaultFormat(
                R.plurals.device_area_spyware_status_screen_subtitle_virus_found,
                state.virusCount
            )
        } else {
            viewModel.getAppString(R.string.device_area_spyware_status_screen_title)
        }
}
