/*
 * Lets the user pick which kinds of accounts to add from a fixed list shown in a RecyclerView.
 * Each row click flips that item's selected flag in place and asks the adapter to redraw the row.
 * The layout's enabled state stays on while at least one item is selected. The continue button
 * then navigates on toward the dashboard, and entering the screen is reported to analytics.
 */
package co.peldator.android.ui.dashboard.inst

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import analytics.TrackEvents
import co.peldator.android.R
import co.peldator.android.databinding.FragmentAddAccountSurveyBinding
import co.peldator.android.databinding.ItemAddAccountSurveyBinding
import co.peldator.android.ui.utils.viewBinding
import utils.AdapterConfig
import utils.BindingListAdapter
import app.player.DiffCallback
import utils.DottedDividerItemDecoration

class AddAccountSurveyFragment : Fragment(R.layout.fragment_add_account_survey) {

    private val bindingDelegate = viewBinding(AddAccountSurveyBinder)
    val bind: FragmentAddAccountSurveyBinding by bindingDelegate

    /**
     * Backing list shared with the adapter. Items are changed in place on click, so the same
     * instances stay in the list for the fragment's lifetime.
     */
    private val items = arrayListOf(
        AddAccountItemUIData("TikTok", R.drawable.ic_tiktok),
        AddAccountItemUIData("Gmail", R.drawable.ic_gmail),
        AddAccountItemUIData("Twitter", R.drawable.ic_twitter),
        AddAccountItemUIData("Facebook", R.drawable.ic_facebook),
        AddAccountItemUIData("Other", R.drawable.ic_other, expandable = true)
    )

    private val itemsAdapter = AddAccountItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(bind.addAccountSurveyItemsView) {
            val itemMargin =
                resources.getDimension(R.dimen.space_list_item_accounts).toInt()
            addItemDecoration(DottedDividerItemDecoration(itemMargin))
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            itemsAdapter.itemClickListener = { item ->
                val indexToChange = items.indexOf(item)
                items.first { it == item }.also { found ->
                    found.selected = !item.selected
                    // The adapter holds these same mutated objects, so a diff would find no
                    // change. The row is therefore rebound explicitly.
                    itemsAdapter.notifyItemChanged(indexToChange)
                    // Example: selecting TikTok, then Gmail, gives a count of 2 and enables the
                    // layout; unselecting both brings it back to 0 and disables it.
                    bind.isEnabled = items.count { it.selected } > 0
                    // Only the expandable Other row is scrolled into view, and only when it has
                    // just been selected.
                    if (found.expandable && found.selected) {
                        bind.addAccountSurveyItemsView.scrollToPosition(items.indexOf(found))
                    }
                }
            }
            adapter = itemsAdapter
            itemsAdapter.submitList(items)
        }

        bind.addAccountSurveyCtaView.setOnClickListener {
            findNavController().navigate(R.id.add_account_done_to_dashboard)
        }

        // Logged each time the view is created.
        Analytics.trackEvent(TrackEvents.SURVEY_1_ENTER)
    }

    data class AddAccountItemUIData(
        val title: String,
        @DrawableRes val icon: Int,
        var selected: Boolean = false,
        val expandable: Boolean = false,
        var otherText: String = ""
    )

    /**
     * Rows count as the same item when their titles match, and as unchanged when their selected
     * flags match; otherText and expandable are not compared.
     */
    class AddAccountItemAdapter : BindingListAdapter<AddAccountItemUIData, ItemAddAccountSurveyBinding>(
        AdapterConfig,
        DiffCallback<AddAccountItemUIData>(
            { old, new -> old.title == new.title },
            { old, new -> old.selected == new.selected }
        )
    ) {

        // While this is null, clicks are ignored; the fragment sets it before attaching the
        // adapter.
        var itemClickListener: ((item: AddAccountItemUIData) -> Unit)? = null

        override fun bindBinding(binding: ItemAddAccountSurveyBinding, item: AddAccountItemUIData) {
            // Each bind replaces the click listener, so a recycled row reports the item it
            // currently shows.
            binding.item = item
            binding.root.setOnClickListener {
                itemClickListener?.invoke(item)
            }
        }

        override fun createBinding(parent: ViewGroup): ItemAddAccountSurveyBinding {
            return ItemAddAccountSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    private object AddAccountSurveyBinder : (View) -> FragmentAddAccountSurveyBinding {
        override fun invoke(view: View) = FragmentAddAccountSurveyBinding.bind(view)
    }
}
