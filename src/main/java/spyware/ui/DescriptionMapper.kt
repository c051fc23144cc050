/*
 * Picks the description text from spyware state, giving one of three messages.
 */
package spyware.ui

import androidx.arch.core.util.Function
import app.player.getAppString
import co.peldator.android.R
import spyware.ui.SpywareAreaViewModel.SpywareDataUI

class DescriptionMapper(
    private val viewModel: SpywareAreaViewModel
) : Function<SpywareDataUI, String?> {
    override fun apply(state: SpywareDataUI) =
        when {
            state.hasVirus() -> viewModel.getAppString(
                R.string.device_area_spyware_status_screen_description_not_ok
            )
            state.hasBeenScanned() -> viewModel.getAppString(
                R.string.device_area_spyware_status_screen_description_ok
            )
            else -> {
                viewModel.getAppString(
                    R.string.device_area_spyware_status_screen_description_not_scanned
                )
            }
        }
}
