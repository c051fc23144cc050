package app.player

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.Executor

/**
 * Data Binding layout for [RecyclerView.Adapter]
 *
 * @param executor background executor used for diffing
 * @param diffCallback item diff callback
 */
abstract class BoundListAdapter<T, H : ViewDataBinding, V : ViewDataBinding>(
    executor: Executor,
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder<T>(diffCallback).setBackgroundThreadExecutor(executor).build()) {

    /**
     * Returns 63 for items bound with [H] and 64 for items bound with [V]
     *
     * @param position Int
     * @return Int
     */
    override fun getItemViewType(position: Int): Int = if (isPrimaryType(getItem(position))) 63 else 64

    /**
     * Checks whether the item is bound with [H] (true) or [V] (false)
     *
     * @param item T
     * @return Boolean
     */
    abstract fun isPrimaryType(item: T): Boolean

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder always wrapping bindings in BindingViewHolder.
        val viewHolder = holder as BindingViewHolder<*>
        viewHolder.binding.apply {
            // The view type is recomputed here, so isPrimaryType must give the same answer for the
            // same item on every call.
            val type = this@BoundListAdapter.getItemViewType(position)
            // isLast is true only for position itemCount - 1.
            val isLast = position == itemCount - 1
            when (type) {
                // The unchecked casts hold only if createPrimaryBinding and createSecondaryBinding
                // return H and V for the matching view types.
                63 -> bindPrimary(this as H, this@BoundListAdapter.getItem(position), position, isLast)
                else -> bindSecondary(this as V, this@BoundListAdapter.getItem(position), position, isLast)
            }
            executePendingBindings()
        }
    }

    //creates the binding that matches the view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Every type other than 63 gets a secondary binding, which matches getItemViewType
        // returning only 63 or 64.
        63 -> BindingViewHolder(createPrimaryBinding(parent))
        else -> BindingViewHolder(createSecondaryBinding(parent))
    }

    /**
     * Binds the item at the given position to a primary binding.
     *
     * @param binding H
     * @param item T
     * @param position Int
     * @param isLast Boolean
     */
    abstract fun bindPrimary(binding: H, item: T, position: Int, isLast: Boolean)

    /**
     * Binds the item at the given position to a secondary binding.
     *
     * @param binding V
     * @param item T
     * @param position Int
     * @param isLast Boolean
     */
    abstract fun bindSecondary(binding: V, item: T, position: Int, isLast: Boolean)

    /**
     * Creates the primary binding for the given parent.
     *
     * @param parent ViewGroup
     */
    abstract fun createPrimaryBinding(parent: ViewGroup): H

    /**
     * Creates the secondary binding for the given parent.
     *
     * @param parent ViewGroup
     */
    abstract fun createSecondaryBinding(parent: ViewGroup): V
}
