/*
 * Shows the leak held in the activity-scoped IdtgViewModel's selectedLeak. It binds the leak to
 * the layout, picks a title and lists the leaks for the same email. It also lets the user copy
 * single fields by long-press, and shows a sublist when the leak is grouped. The history pager
 * sets selectedLeak before it navigates here. If selectedLeak is null, nothing is bound and no
 * listener is attached, not even on the back and close buttons. Every copy and every switch toggle
 * goes through showCopiedMessage, which shows a banner for 2.5 seconds.
 */
package co.peldator.android.ui.dashboard.idtg.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgHistoryLeakDetailsBinding
import co.peldator.android.ui.dashboard.idtg.IdtgViewModel

import decoration.SpaceItemDecoration

import co.peldator.android.ui.utils.viewBinding

import history.EmailAdapter

import javax.inject.Inject

import leaks.GroupedLeakAdapter

import vg.d_2

class IdtgHistoryBreachDetailsFragment : d_2(R.layout.fragment_idtg_history_leak_details) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentIdtgHistoryLeakDetailsBinding::bind)
    /**
     * Scoped to the activity, so this is the same instance the pager fragment wrote selectedLeak
     * into before navigating.
     */
    private val viewModel: IdtgViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val breach = viewModel.selectedLeak
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (breach != null) {
            binding.setLeakedItem(breach)
            // Low-risk grouped leaks get a count-based title, for example a count of 3 is
            // formatted into the "unknown" title. Low-risk single leaks get the fixed single
            // "unknown" title, and all others are titled with getTitle().
            val breachTitle = when {
                breach.lowRisk() && breach.isGrouped() -> getString(R.string.idtg_details_breach_info_breach_name_unknown_title, breach.getCount())
                breach.lowRisk() -> getString(R.string.idtg_details_breach_info_breach_name_unknown_title_one)
                else -> getString(R.string.idtg_details_breach_info_breach_name_title, breach.getTitle())
            }
            binding.setBreachTitle(breachTitle)
            binding.breachLogo.setClipToOutline(true)
            binding.closeButton.setOnClickListener {
                // Pops every destination above idtgFragment while keeping idtgFragment itself, so
                // the history pager is closed too.
                findNavController().popBackStack(R.id.idtgFragment, false)
            }

            val emailAdapter = EmailAdapter()
            binding.emailList.apply {
                adapter = emailAdapter
                layoutManager = LinearLayoutManager(context)
            }
            val leakFrom = breach.emailId()
            // Observed with the view's lifecycle so updates stop when the view is destroyed; each
            // emission replaces the whole email list.
            viewModel.repository.leaksForEmail(leakFrom).observe(viewLifecycleOwner, {
                emailAdapter.submitList(it)
            })

            // The switches copy nothing to the clipboard; they only show a message formatted with
            // the switch's new checked state.
            binding.ssnSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                showCopiedMessage(getString(R.string.idtg_details_copied_breach_bool_has_ssn, isChecked))
            }
            binding.financialSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                showCopiedMessage(getString(R.string.idtg_details_copied_breach_bool_has_financial, isChecked))
            }

            binding.nameField.setOnLongClickListener {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, breach.name))
                showCopiedMessage(getString(R.string.idtg_details_copied_breach_string_name, breach.name))
                // Returning true consumes the long click so no regular click follows.
                true
            }
            // When the phone is hidden no long-press handler is set, so the phone value cannot be
            // copied.
            if (!breach.isPhoneHidden()) {
                binding.phoneField.setOnLongClickListener {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, breach.phone))
                    showCopiedMessage(getString(R.string.idtg_details_copied_breach_string_phone, breach.phone))
                    true
                }
            }
            binding.addressField.setOnLongClickListener {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, breach.address))
                showCopiedMessage(getString(R.string.idtg_details_copied_breach_string_address, breach.address))
                true
            }
            binding.dobField.setOnLongClickListener {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, breach.dob))
                showCopiedMessage(getString(R.string.idtg_details_copied_breach_string_dob, breach.dob))
                true
            }
            binding.scoreField.setOnLongClickListener {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, breach.score))
                showCopiedMessage(getString(R.string.idtg_details_copied_breach_string_score, breach.score))
                true
            }

            binding.backButton.setOnClickListener {
                findNavController().popBackStack()
            }

            // For ungrouped leaks the grouped list is left without an adapter or layout manager.
            if (breach.isGrouped()) {
                binding.groupedList.apply {
                    val adapter = GroupedLeakAdapter().apply { submitList(breach.groupedItems()) }
                    setAdapter(adapter)
                    addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.space_list_item).toInt()))
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    /**
     * Each call posts its own hide after 2500 ms, and earlier timers are not cancelled. So a copy
     * at 0 s followed by one at 2 s has its second message hidden at 2.5 s, after only half a
     * second.
     */
    private fun showCopiedMessage(copiedMessage: String) {
        binding.setCopiedMessage(copiedMessage)
        binding.setShowCopiedMessage(true)
        binding.contentLayout.postDelayed({
            binding.setShowCopiedMessage(false)
        }, 2500L)
    }
}
