/*
 * Base list adapter for data-binding rows. Subclasses create a binding for each row and fill it
 * from an item, while list diffing runs on the supplied executor.
 */
package app.player

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.concurrent.Executor

abstract class BaseBindingAdapter<T, V : ViewDataBinding> :
    ListAdapter<T, BindingViewHolder<V>> {

    constructor(executor: Executor, diffCallback: DiffUtil.ItemCallback<T>) : super(
        AsyncDifferConfig.Builder<T>(diffCallback).run {
            setBackgroundThreadExecutor(executor)
            build()
        })

    abstract fun bind(binding: V, item: T)

    abstract fun createBinding(parent: ViewGroup): V

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder<V> {
        return BindingViewHolder<V>(createBinding(parent))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<V>, i: Int) {
        bind(holder.binding, getItem(i))
        // Applies the binding changes at once, so the row shows the new item before it is measured
        // and drawn rather than on a later frame.
        holder.binding.executePendingBindings()
    }
}
