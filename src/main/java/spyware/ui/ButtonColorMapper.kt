/*
 * Maps spyware screen state to a button color. When at least one threat is counted it returns the
 * dark blue app color, otherwise white; both are resolved through the view model.
 */
package spyware.ui

import androidx.arch.core.util.Function
import app.player.getAppColor
import co.peldator.android.R
import spyware.ui.SpywareAreaViewModel.SpywareDataUI

class ButtonColorMapper(
    private val viewModel: SpywareAreaViewModel
) : Function<SpywareDataUI, Int?> {
    override fun apply(state: SpywareDataUI) =
        if (state.hasVirus()) {
            viewModel.getAppColor(R.color.blue_dark_base)
        } else {
            viewModel.getAppColor(android.R.color.white)
        }
}
