package spyware.ui

import androidx.arch.core.util.Function
import spyware.ui.SpywareAreaViewModel.SpywareDataUI

/**
 * Reports whether the state counts at least one threat, nullable result type.
 */
class VirusFoundMapper : Function<SpywareDataUI, Boolean?> {
    override fun apply(state: SpywareDataUI) = state.hasVirus()
}
