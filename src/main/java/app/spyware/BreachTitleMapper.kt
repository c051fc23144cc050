package app.spyware

import androidx.arch.core.util.Function
import spyware.ui.InfectedAppItem

class BreachTitleMapper : Function<InfectedAppItem?, String?> {
    override fun apply(item: InfectedAppItem?) = item?.appName
}
