/*
 * Chooses the button label from spyware state. A nonzero threat count gives the "not ok" string;
 * zero gives the "ok" string, even if no scan has run.
 */
package spyware.ui

import androidx.arch.core.util.Function
import app.player.getAppString
import co.peldator.android.R
import spyware.ui.SpywareAreaViewModel.SpywareDataUI

class ButtonTextMapper(
    private val viewModel: SpywareAreaViewModel
) : Function<SpywareDataUI, String?> {
    override fun apply(state: SpywareDataUI) =
        if (state.hasVirus()) viewModel.getAppString(R.string.device_area_status_screen_btn_not_ok)
        else viewModel.getAppString(R.string.device_area_status_screen_btn_ok)
}
