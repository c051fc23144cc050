/*
 * Lets the user tick which other kinds of account they hold, from a fixed list of five entries in
 * a RecyclerView. The fragment owns the item list and changes it in place. A row click flips that
 * item's selected flag, redraws the row and tells the binding whether anything is selected. Each
 * time the view is created, the action button gets a ClickHandler and an analytics event is sent.
 */
package co.peldator.android.ui.dashboard.identity.inst

import app.callbacks.ClickHandler as ItemClickHandler
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.ui.ClickHandler
import co.peldator.android.R
import app.databinding.AddAccountSurveyBinding
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import app.player.TopSpacingDecoration
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class AddAccountSurveyFragment : Fragment(R.layout.fragment_add_account_survey) {
    /**
     * One survey row; selected and otherText are var because rows are toggled in place, and equals
     * compares all five fields, which indexOf and first in the click handler rely on.
     */
    data class AccountItemUiData(
        val title: String,
        @DrawableRes val icon: Int,
        var selected: Boolean = false,
        val expandable: Boolean = false,
        var otherText: String = "",
    )

    private val bind by viewBindingDelegate(AddAccountSurveyBindFunction)
    /**
     * Lives as long as the fragment instance, so selections outlast a view rebuild; titles are
     * distinct, and the adapter's diff uses them as row identity.
     */
    @JvmField
    val items = arrayListOf(
        AccountItemUiData(
            title = "TikTok",
            icon = R.drawable.ic_tiktok
        ),
        AccountItemUiData(
            title = "Gmail",
            icon = R.drawable.ic_gmail
        ),
        AccountItemUiData(
            title = "Twitter",
            icon = R.drawable.ic_twitter
        ),
        AccountItemUiData(
            title = "Facebook",
            icon = R.drawable.ic_facebook
        ),
        AccountItemUiData(
            title = "Other",
            icon = R.drawable.ic_other,
            expandable = true
        )
    )

    /**
     * Created once per fragment; each onViewCreated attaches it to the new RecyclerView and
     * reassigns onItemClick.
     */
    private val adapter = AccountItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.recyclerView.let {
            // getDimension returns pixels as a float and toInt truncates, so 12.75 becomes 12.
            val spacingX =
                it.resources.getDimension(R.dimen.space_list_item_accounts).toInt()
            it.addItemDecoration(TopSpacingDecoration(spacingX))
            it.layoutManager = LinearLayoutManager(requireContext())
            // Example: clicking Other with nothing selected flips it to true, rebinds row 4,
            // counts 1 so setContainDevices(true), then scrolls to position 4 because Other is
            // expandable.
            adapter.onItemClick = { data ->
                val position = items.indexOf(data)
                val item = items.first { it == data }
                item.selected = !data.selected
                adapter.notifyItemChanged(position)
                val selectedItemsCount = items.count { it.selected }
                bind.setContainDevices(selectedItemsCount > 0)
                // Bring an expanded item into view so its extra input is visible
                if (item.expandable && item.selected) {
                    bind.recyclerView.smoothScrollToPosition(items.indexOf(item))
                }
            }
            it.adapter = adapter
            // The same list instance is submitted; since rows change by mutation rather than
            // replacement, the click handler's notifyItemChanged is what rebinds a toggled row.
            adapter.submitList(items)
        }

        bind.actionButton.setOnClickListener(ClickHandler(this))

        /**
         * Sent on every onViewCreated, so coming back to this fragment from the back stack logs it
         * again.
         */
        AnalyticsTracker.trackEvent(AnalyticsEvents.addAccountSurveyShown)
    }

    /**
     * Rows count as changed only when selected differs, so an edit to otherText alone is not seen
     * by the diff.
     */
    class AccountItemAdapter :
        BaseBindingAdapter<AccountItemUiData, AddAccountSurveyBinding>(
            executor = BackgroundExecutor.executor,
            diffCallback = DiffCallback(
                itemsSame = { old, new -> old.title == new.title },
                contentsSame = { old, new -> old.selected == new.selected }
            )
        ) {

        // Null until the fragment assigns it in onViewCreated.
        @JvmField
        var onItemClick: ((AccountItemUiData) -> Unit)? = null

        override fun createBinding(parent: ViewGroup): AddAccountSurveyBinding {
            return AddAccountSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        // Runs for each bind, setting the row data and a new listener that holds this adapter and
        // this row's data.
        override fun bind(binding: AddAccountSurveyBinding, data: AccountItemUiData) {
            binding.setSurvey(data)
            binding.root.setOnClickListener(ItemClickHandler(this, data))
        }
    }
}
