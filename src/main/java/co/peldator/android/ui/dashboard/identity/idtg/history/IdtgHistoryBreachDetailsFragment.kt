/*
 * Shows the details of one leaked item picked on the history list. The item comes from the
 * activity-scoped view model, where the pager fragment stores it before it navigates here. If an
 * item is present, onViewCreated fills the binding and lists other leaks from the same source. It
 * also links the two checkboxes to view-model flags and adds long-press copy actions.
 * showCopyFeedback shows the copied text for a short while. If no item was stored, nothing on the
 * screen is bound or wired.
 */
package co.peldator.android.ui.dashboard.identity.idtg.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgHistoryLeakDetailsBinding
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import app.player.TopSpacingDecoration
import androidx.navigation.fragment.findNavController
import app.util.AppInfoUtils.viewBindingDelegate
import breach.history.BreachEventAdapter
import app.identity.LeakDescriptionAdapter
import app.breach.ui.UILeakedItem
import app.breach.ui.descriptions
import app.breach.ui.name
import app.breach.ui.source
import javax.inject.Inject

class IdtgHistoryBreachDetailsFragment : BaseFragment(R.layout.fragment_idtg_history_leak_details) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels gives the same instance the pager fragment uses, so the item it stored is
     * still there after navigation. The factory must be injected before this property is first
     * read in onViewCreated.
     */
    val viewModel: IdtgViewModel by activityViewModels { viewModelFactory }

    val bind: FragmentIdtgHistoryLeakDetailsBinding by viewBindingDelegate(this, FragmentIdtgHistoryLeakDetailsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when no item was stored; the screen then stays unbound and no listeners are set.
        val item: UILeakedItem? = viewModel.navController

        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (item != null) {
            bind.model = item

            // Low-risk items get the "unknown name" title. A grouped one passes its count, so a
            // group of 3 formats with 3. Any other item formats its own title.
            bind.subtitleText = when {
                item.lowRisk() -> {
                    if (item.isGrouped()) {
                        getString(R.string.idtg_details_breach_info_breach_name_unknown_title, item.getCount())
                    } else {
                        getString(R.string.idtg_details_breach_info_breach_name_unknown_title_one)
                    }
                }
                else -> getString(R.string.idtg_details_breach_info_breach_name_title, item.getTitle())
            }

            bind.rootLayout.clipToOutline = true

            bind.iconImage.setOnClickListener { findNavController().popBackStack() }

            val adapter = BreachEventAdapter()
            bind.recyclerView.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(context)
            }

            // Each emission replaces the whole list, and the item shown here is left out by
            // equality. The observation ends with the view's lifecycle.
            viewModel.repository.getLeaks(item.source).observe(viewLifecycleOwner) { leaks ->
                adapter.submitList(leaks.filter { it != item })
            }

            // These listeners only write the view-model flags; nothing in this fragment reads them
            // back.
            bind.firstCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.includeEmails = isChecked }
            bind.secondCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.includePhones = isChecked }

            // Long press on a value copies it to the clipboard and shows a short confirmation
            bind.labelThree.setOnLongClickListener {
                clipboard.setPrimaryClip(ClipData.newPlainText("history clipboard", item.login))
                showCopyFeedback(item.login)
                true
            }

            // The masked-password copy action is added only for unverified items, so on verified
            // items a long press on this label does nothing.
            if (!item.isVerified) {
                bind.labelFive.setOnLongClickListener {
                    clipboard.setPrimaryClip(ClipData.newPlainText("history clipboard", item.maskedPassword))
                    showCopyFeedback(item.maskedPassword)
                    true
                }
            }

            bind.labelTwo.setOnLongClickListener {
                clipboard.setPrimaryClip(ClipData.newPlainText("history clipboard", item.name))
                showCopyFeedback(item.name)
                true
            }
            bind.labelSix.setOnLongClickListener {
                clipboard.setPrimaryClip(ClipData.newPlainText("history clipboard", item.phone))
                showCopyFeedback(item.phone)
                true
            }
            bind.labelSeven.setOnLongClickListener {
                clipboard.setPrimaryClip(ClipData.newPlainText("history clipboard", item.input))
                showCopyFeedback(item.input)
                true
            }

            // Hides the copy confirmation at once, without waiting for the delayed reset.
            bind.searchIcon.setOnClickListener { bind.enabledFlag = false }

            // The description list is filled only for grouped items; for single items it stays
            // without an adapter.
            if (item.isGrouped()) {
                val descriptionAdapter = LeakDescriptionAdapter()
                descriptionAdapter.submitList(item.descriptions)
                bind.itemList.apply {
                    this.adapter = descriptionAdapter

                    val decorator = resources.getDimension(R.dimen.space_list_item).toInt()
                    addItemDecoration(TopSpacingDecoration(decorator))
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    /**
     * Sets the shown text and raises the flag, then posts a reset that lowers the flag after 2500
     * ms on the root view's queue.
     */
    fun showCopyFeedback(content: String) {
        bind.titleText = content
        bind.enabledFlag = true
        bind.root.postDelayed({ bind.enabledFlag = false }, 2500)
    }
}
