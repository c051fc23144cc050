/*
 * Picks the status description from a breach count and a mode. Any nonzero count gives the
 * unprotected text. With zero breaches, mode 0 gives noAccounts and any other mode gives
 * protected.
 */
package app.identity

import androidx.arch.core.util.Function
import app.player.getAppString
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel

internal class StatusDescriptionMapper<I, O>(private val viewModel: IdtgViewModel, private val mode: Int) : Function<I, O> {

  override fun apply(breachesCount: I): O {
    @Suppress("UNCHECKED_CAST")
    return (when {
      (breachesCount as Int) != 0 -> viewModel.getAppString(R.string.idtg_status_screen_unprotected_description)
      mode == 0 -> viewModel.getAppString(R.string.idtg_status_screen_noAccounts_description)
      else -> viewModel.getAppString(R.string.idtg_status_screen_protected_description)
    }) as O
  }
}
