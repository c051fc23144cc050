/*
 * Adapts optional, reassignable lambdas to DiffUtil.ItemCallback. With no comparison lambda both
 * checks answer false, so items never match. With no payload lambda the payload is null, and
 * changed rows rebind fully.
 */
package app.player

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T>(
    var itemsSame: ((T, T) -> Boolean)? = null,
    var contentsSame: ((T, T) -> Boolean)? = null,
    var changePayload: ((T, T) -> Any?)? = null,
) : DiffUtil.ItemCallback<T>() {

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
        return contentsSame?.invoke(oldItem, newItem) ?: false
    }

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
        return itemsSame?.invoke(oldItem, newItem) ?: false
    }

    override fun getChangePayload(oldItem: T & Any, newItem: T & Any): Any? {
        return changePayload?.invoke(oldItem, newItem)
    }
}
