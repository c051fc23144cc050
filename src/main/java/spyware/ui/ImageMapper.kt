package spyware.ui

import android.graphics.drawable.Drawable
import app.player.getAppDrawable
import co.peldator.android.R
import spyware.ui.SpywareAreaVM.SpywareDataUI

class ImageMapper(
    private val viewModel: SpywareAreaVM
) : n.a_2<SpywareDataUI, Drawable?> {
    /**
     * The "not ok" image needs at least one counted threat. Zero threats, scanned or not, shows
     * the ok image.
     */
    override fun apply(state: SpywareDataUI) =
        if (state.hasVirus()) viewModel.getAppDrawable(
            R.drawable.img_spyware_not_ok
        )
        else viewModel.getAppDrawable(R.drawable.img_spyware_ok)
}
