/*
 * Maps a breach count to the identity card title. A count of zero gives the fixed status-screen
 * title, and any other count picks the plural title for that count.
 */
package app.identity

import androidx.arch.core.util.Function
import app.player.getAppString
import app.player.getQuantityString2 as getQuantityStringDefaultFormat
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel

internal class CardTitleMapper<I, O>(private val viewModel: IdtgViewModel) : Function<I, O> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(breachesCount: I): O {
    // These casts are unchecked, so an input that is not an Int throws ClassCastException here.
    val count = breachesCount as Int

    return when {
      count == 0 -> viewModel.getAppString(R.string.idtg_status_screen_title)
      else -> viewModel.getQuantityStringDefaultFormat(
        R.plurals.identity_area_card_title,
        count,
      )
    } as O
  }

}
