/*
 * Shows CityListItem rows in a diffing list adapter, where a row with a header becomes a
 * TextBinding2 header and any other row an ImageToggleBinding city row. The full list lives in
 * items, and CityFilter derives the shown list from it and hands the result to submitList, whose
 * diffing runs on BackgroundExecutor.executor. Set items before filtering, because a null items
 * submits null.
 */
package app.browsing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ViewDataBinding
import app.callbacks.ClickHandler
import app.cities.CityListItem
import app.databinding.ImageToggleBinding
import app.databinding.TextBinding2
import app.player.BackgroundExecutor
import app.player.BaseBindingPayloadAdapter
import app.player.DiffCallback
import vpn.model.VpnCity

/**
 * The diff callback gets ContentsComparator and a comparator that returns true for any pair.
 */
class CityListAdapter : BaseBindingPayloadAdapter<CityListItem, ViewDataBinding>(
    BackgroundExecutor.executor,
    DiffCallback(ContentsComparator::areContentsTheSame, AlwaysSameComparator::alwaysSame)
), Filterable {


    var items: List<CityListItem>? = null

    val cityFilter = CityFilter()

    // View type 2 is a header row, 1 a city row.
    override fun getItemViewType(position: Int): Int = if (currentList[position].header != null) 2 else 1

    override fun getFilter(): Filter {
        return cityFilter
    }

    override fun bind(
        binding: ViewDataBinding,
        item: CityListItem,
        viewType: Int,
        payloads: List<Any>
    ) {
        // These branches match the view types from getItemViewType, and each one checks the
        // binding type, so a binding of the wrong type is left unbound.
        when (viewType) {
            1 -> {
                if (binding is ImageToggleBinding) {
                    binding.setViewModel(item.city)
                    binding.setEnabledFlag(item.isConnected)
                    binding.root.setOnClickListener(ClickHandler(this, item))
                }
            }
            2 -> {
                if (binding is TextBinding2) {
                    binding.text = item.header
                }
            }
            else -> {
                if (binding is ImageToggleBinding) {
                    binding.setViewModel(item.city)
                }
            }
        }
    }

    override fun createBinding(group: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(group.context)
        return when (viewType) {
            2 -> {
                TextBinding2.inflate(inflater, group, false)
            }
            else -> {
                ImageToggleBinding.inflate(inflater, group, false)
            }
        }
    }

    var onCityClick: ((VpnCity?) -> Unit)? = null


    inner class CityFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = FilterResults()
            // A null constraint turns into the text "null" here, so it is matched as that word and
            // not as an empty query.
            val query = constraint.toString()
            val list = if (query.isEmpty()) {
                items
            } else {
                // This is a case-insensitive substring match: the query "par" keeps "Paris" and
                // "Parma". City rows with no city or no name are kept by the ?: true.
                items?.filter {
                    // header rows are left out of search results
                    it.header == null && (it.city?.name?.contains(query, true) ?: true)
                }
            }
            result.values = list
            // The count is 0 when items is null.
            result.count = list?.size ?: 0
            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null or non-List result casts to null, and submitList(null) empties the shown
            // list.
            @Suppress("UNCHECKED_CAST")
            submitList(results?.values as? List<CityListItem>)
        }
    }
}

/**
 * Compares the shown content of two rows for the diff callback.
 */
private object ContentsComparator {
    fun areContentsTheSame(old: CityListItem, new: CityListItem): Boolean {
        // Rows with equal non-null headers match. Rows without headers compare city code and connected
        // state, so two rows without cities match when both share the same connected state.
        return if (old.header != null || new.header != null) old.header == new.header else {
            old.city?.code == new.city?.code && old.isConnected == new.isConnected
        }
    }
}

private object AlwaysSameComparator {
    /**
     * Treats every pair as equal, whatever the arguments.
     */
    fun alwaysSame(@Suppress("UNUSED_PARAMETER") i1: Any, @Suppress("UNUSED_PARAMETER") i2: Any): Boolean = true
}
