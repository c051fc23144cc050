package spyware.ui

import spyware.ui.SpywareAreaVM.SpywareDataUI

class VirusFoundMapper : n.a_2<SpywareDataUI, Boolean?> {
    /**
     * Gives the same result as HasVirusMapper, typed as nullable Boolean.
     */
    override fun apply(state: SpywareDataUI) = state.hasVirus()
}
