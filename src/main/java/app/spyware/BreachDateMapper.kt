package app.spyware

import androidx.arch.core.util.Function
import app.player.formatLongDate
import spyware.ui.InfectedAppItem

/**
 * The app's install date; none while the app or its install time is unknown.
 */
class BreachDateMapper : Function<InfectedAppItem?, String?> {
    override fun apply(item: InfectedAppItem?) = item?.installTime?.let { formatLongDate(it) }
}
