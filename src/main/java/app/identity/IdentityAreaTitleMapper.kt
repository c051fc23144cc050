/*
 * Chooses the identity area title from a breach count. With no breaches and no accounts, a
 * protectedCount of zero gives noAccounts and any other value gives protected. Any breach or any
 * account gives unprotected.
 */
package app.identity

import androidx.arch.core.util.Function
import app.player.getAppString
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel

internal class IdentityAreaTitleMapper<I, O>(
  private val accountCount: Int,
  private val viewModel: IdtgViewModel,
  private val protectedCount: Int,
) : Function<I, O> {

  override fun apply(breachesCount: I): O {
    @Suppress("UNCHECKED_CAST")
    val title = when {
      (breachesCount as Int) == 0 && accountCount == 0 ->
        if (protectedCount == 0) viewModel.getAppString(R.string.identity_area_title_noAccounts) else viewModel.getAppString(R.string.identity_area_title_protected)
      else -> viewModel.getAppString(R.string.identity_area_title_unprotected)
    }
    return title as O
  }
}
