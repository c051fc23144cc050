package spyware.ui

import app.player.getAppString
import co.peldator.android.R
import spyware.ui.SpywareAreaVM.SpywareDataUI

class DescriptionMapper(
    private val viewModel: SpywareAreaVM
) : n.a_2<SpywareDataUI, String?> {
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
