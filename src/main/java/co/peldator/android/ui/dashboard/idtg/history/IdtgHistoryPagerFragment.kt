/*
 * Lists fixed leaks on tab 0 and ignored leaks on tab 1. For the selected tab, loadTab wraps the
 * repository flow, turns it into LiveData and feeds setItems, which sorts the leaks by date and
 * submits them. Before each load, loadTab detaches the previous tab's observers, so only one tab
 * feeds the shared adapter. Tapping a leak stores it in the shared view model's selectedLeak and
 * opens the details screen, which reads it from there. The first non-null premium flag switches
 * the layout once, between the upgrade banner and the navigation bar.
 */
package co.peldator.android.ui.dashboard.idtg.history

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgHistoryPagerBinding
import co.peldator.android.ui.dashboard.idtg.IdtgViewModel

import com.google.android.material.tabs.TabLayout

import decoration.SpaceItemDecoration

import entities.Leak

import extensions.toLeakListItems
import co.peldator.android.ui.utils.viewBinding

import history.LeakHistoryAdapter

import javax.inject.Inject

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import leaks.FixedLeaksFlow
import leaks.IgnoredLeaksFlow

import navigation.NavigationListener

import vg.d_2

class IdtgHistoryPagerFragment : d_2(R.layout.fragment_idtg_history_pager) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentIdtgHistoryPagerBinding::bind)
    private val viewModel: IdtgViewModel by activityViewModels { viewModelFactory }

    /**
     * Held as a field, so it outlives view recreation; its click handler is reassigned in every
     * onViewCreated.
     */
    private val pagerAdapter = LeakHistoryAdapter()

    /**
     * Kept on the fragment instance, so coming back from the details screen reopens the tab that
     * was last chosen.
     */
    private var selectedTab = 0

    /** The live data observed for the tab that is currently shown. */
    private var tabLiveData: LiveData<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.navigationBar.setNavigationListener(NavigationListener(this))

        binding.tabLayout.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the fixed-leaks tab.
                    selectedTab = tab?.position ?: 0
                    loadTab(selectedTab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            val tab = getTabAt(selectedTab)
            // If this tab is already selected, TabLayout reports it as reselected, which is
            // ignored, so the explicit loadTab below is what loads it.
            selectTab(tab)
        }
        // A possible double load is harmless because loadTab removes the previous observers first.
        loadTab(selectedTab)

        binding.historyList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.space_list_item_leaks).toInt()))

            adapter = pagerAdapter.apply {
                onItemClick = { breach ->
                    viewModel.selectedLeak = breach
                    findNavController().navigate(
                        R.id.action_history_to_breach_details,
                        null,
                        null
                    )
                }
            }
        }

        binding.closeButton.setOnClickListener {
            findNavController().popBackStack(R.id.idtgFragment, false)
        }

        lifecycleScope.launch {
            // Waits for the first non-null value and applies it once; later changes are ignored.
            // If the flow ends without one, the layout is left as it is.
            viewModel.sessionHasPremiumPlan.filterNotNull().firstOrNull()?.let {
                if (!it) {
                    binding.motionLayout.transitionToState(R.id.trial_upgrade_end)
                    binding.navigationBar.visibility = View.GONE
                    binding.upgradeBanner.visibility = View.VISIBLE
                    binding.closeButton.visibility = View.VISIBLE
                    // The bottom padding is dropped only for the non-premium layout, where the
                    // navigation bar is gone.
                    binding.historyList.setPadding(0, 0, 0, 0)
                } else {
                    binding.motionLayout.transitionToState(R.id.premium_end)
                    binding.navigationBar.visibility = View.VISIBLE
                    binding.upgradeBanner.visibility = View.GONE
                    binding.closeButton.visibility = View.GONE
                }
            }
        }
    }


    private fun loadTab(tabId: Int) {
        // Only observers tied to viewLifecycleOwner are removed. A tabId other than 0 or 1 leaves
        // nothing observed, and the old list stays shown.
        tabLiveData?.removeObservers(viewLifecycleOwner)
        when (tabId) {
            0 -> {
                binding.setEmptySubtitle(getString(R.string.idtg_history_empty_subtitle_fixed))
                // A new wrapper and LiveData are built on every load, so switching back to a tab
                // collects its flow again from the start.
                val onFixedLiveData = FixedLeaksFlow(viewModel.repository.fixedLeaks()).asLiveData()
                onFixedLiveData.observe(viewLifecycleOwner, ::setItems)
                tabLiveData = onFixedLiveData
            }
            1 -> {
                binding.setEmptySubtitle(getString(R.string.idtg_history_empty_subtitle_ignored))
                val onIgnoredLiveData = IgnoredLeaksFlow(viewModel.repository.ignoredLeaks()).asLiveData()
                onIgnoredLiveData.observe(viewLifecycleOwner, ::setItems)
                tabLiveData = onIgnoredLiveData
            }
        }
    }

    private fun setItems(leaks: List<Leak>) {
        val items = toLeakListItems(leaks, requireContext(), false)
        // Sorts oldest first in place; a missing item or date counts as 0 and goes first. For
        // example, dates 300, null and 100 end up in the order null, 100, 300.
        items.sortBy { it.leakedItem?.leakDate() ?: 0L }
        pagerAdapter.submitList(items.map { it.leakedItem })
        // Emptiness is judged from the built items, before they are mapped to their leaked items.
        binding.setIsEmpty(items.isEmpty())
    }
}
