package app.player

import androidx.recyclerview.widget.DiffUtil
import ki.p_2

/**
 * Any unset lambda makes its check return false, so with none set no two items ever match;
 * changePayload unset yields null.
 */
class DiffCallback<T>(
    var itemsSame: p_2<in T, in T, Boolean>? = null,
    var contentsSame: p_2<in T, in T, Boolean>? = null,
    var changePayload: p_2<in T, in T, Any?>? = null,
) : DiffUtil.ItemCallback<T>() {

    override fun a(oldItem: T, newItem: T): Boolean {
        return contentsSame?.k(oldItem, newItem) ?: false
    }

    override fun b(oldItem: T, newItem: T): Boolean {
        return itemsSame?.k(oldItem, newItem) ?: false
    }

    override fun c(oldItem: T, newItem: T): Any? {
        return changePayload?.k(oldItem, newItem)
    }
}
