/*
 * Data-binding list adapter that passes the view type to createBinding and bind. It also forwards
 * RecyclerView change payloads, so subclasses can update part of a row.
 */
package app.player

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.concurrent.Executor

abstract class BaseBindingPayloadAdapter<T, V : ViewDataBinding> :
    ListAdapter<T, BindingViewHolder<V>> {
    constructor(executor: Executor, diffCallback: DiffUtil.ItemCallback<T>) : super(
        AsyncDifferConfig.Builder<T>(diffCallback).run {
            setBackgroundThreadExecutor(executor)
            build() }
    )

    abstract fun bind(binding: V, item: T, i: Int, payloads: List<Any>)
    abstract fun createBinding(parent: ViewGroup, viewType: Int): V

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder<V> {
        return BindingViewHolder<V>(createBinding(parent, i))
    }


    override fun onBindViewHolder(holder: BindingViewHolder<V>, i: Int) {
        // An empty payload list marks a full bind of the row.
        onBindViewHolder(holder, i, ArrayList())
    }

    override fun onBindViewHolder(holder: BindingViewHolder<V>, i: Int, payloads: MutableList<Any>) {
        // The third argument is the row's view type, not its position.
        bind(
            holder.binding,
            getItem(i),
            getItemViewType(i),
            payloads
        )
        holder.binding.executePendingBindings()
    }

}
