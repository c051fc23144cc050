/*
 * Loads the "not ok" spyware illustration through the view model when any threat is counted. With
 * zero threats it loads the "ok" illustration.
 */
package spyware.ui

import androidx.arch.core.util.Function
import android.graphics.drawable.Drawable
import app.player.getAppDrawable
import co.peldator.android.R
import spyware.ui.SpywareAreaViewModel.SpywareDataUI

class ImageMapper(
    private val viewModel: SpywareAreaViewModel
) : Function<SpywareDataUI, Drawable?> {
    override fun apply(state: SpywareDataUI) =
        if (state.hasVirus()) viewModel.getAppDrawable(
            R.drawable.img_spyware_not_ok
        )
        else viewModel.getAppDrawable(R.drawable.img_spyware_ok)
}
