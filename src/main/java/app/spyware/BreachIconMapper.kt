package app.spyware

import android.graphics.drawable.Drawable
import androidx.arch.core.util.Function
import spyware.ui.InfectedAppItem

class BreachIconMapper : Function<InfectedAppItem?, Drawable?> {
    override fun apply(item: InfectedAppItem?) = item?.icon
}
