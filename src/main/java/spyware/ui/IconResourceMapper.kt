/*
 * Returns the green-coloured button background when threats exist, otherwise the plain coloured
 * background.
 */
package spyware.ui

import androidx.arch.core.util.Function
import co.peldator.android.R
import spyware.ui.SpywareAreaViewModel.SpywareDataUI

class IconResourceMapper : Function<SpywareDataUI, Int?> {
    override fun apply(state: SpywareDataUI) =
        if (state.hasVirus()) R.drawable.bg_button_colored_green
        else R.drawable.bg_button_colored
}
