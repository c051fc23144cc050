package spyware.ui

import app.player.getAppString
import co.peldator.android.R
import spyware.ui.SpywareAreaVM.SpywareDataUI

class ButtonTextMapper(
    private val viewModel: SpywareAreaVM
) : n.a_2<SpywareDataUI, String?> {
    /**
     * A device that was never scanned has no threats counted, so it gets the "ok" label.
     */
    override fun apply(state: SpywareDataUI) =
        if (state.hasVirus()) viewModel.getAppString(R.string.device_area_status_screen_btn_not_ok)
        else viewModel.getAppString(R.string.device_area_status_screen_btn_ok)
}
