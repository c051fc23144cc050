/*
 * Shows breach history in two tabs, fixed and ignored, through one shared list. Picking a tab
 * makes the list observe a different repository flow. Each emission goes to updateItems, which
 * builds the list items, sorts them by added date, submits them and toggles the empty state.
 * Tapping an item stores it in the shared view model and then navigates to the details screen,
 * which reads it from there.
 */
package co.peldator.android.ui.dashboard.identity.idtg.history

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.activation.AppBarOffsetListener
import app.player.BaseInjectFragment as BaseFragment
import app.breach.model.BreachInfo
import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgHistoryPagerBinding
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import com.google.android.material.tabs.TabLayout
import app.player.TopSpacingDecoration
import androidx.navigation.fragment.findNavController
import app.util.AppInfoUtils
import breach.history.trackShowEvent
import app.util.AppInfoUtils.viewBindingDelegate
import breach.history.HistoryAdapter
import app.identity.ArchivedBreachesFlow
import app.identity.BreachInfoWrapper
import app.identity.BreachListFlow
import kotlinx.coroutines.launch
import app.breach.ui.UILeakedItem
import app.breach.ui.addedDate
import javax.inject.Inject

class IdtgHistoryPagerFragment : BaseFragment(R.layout.fragment_idtg_history_pager) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: IdtgViewModel by activityViewModels { viewModelFactory }

    val bind: FragmentIdtgHistoryPagerBinding by viewBindingDelegate(this, FragmentIdtgHistoryPagerBinding::bind)

    /**
     * This field belongs to the fragment, not its view, so a recreated view selects the last
     * chosen tab again.
     */
    var selectedTabIndex = 0

    /**
     * Holds the LiveData being observed, so showTabContent can detach it before it attaches the
     * other tab's. Without that, both streams would keep calling updateItems.
     */
    private var tabData: LiveData<*>? = null

    val itemAdapter = HistoryAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.backButton.setOnClickListener { findNavController().popBackStack() }
        bind.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this@IdtgHistoryPagerFragment))

        with(bind.tabLayout) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    selectedTabIndex = tab?.position ?: 0

                    showTabContent(selectedTabIndex)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // showTabContent is also called directly, because selecting a tab that is already
            // selected calls onTabReselected, which does nothing. If onTabSelected runs as well,
            // the second call first removes the observer the first call added.
            val tab = bind.tabLayout.getTabAt(selectedTabIndex)
            bind.tabLayout.selectTab(tab, true)
            showTabContent(selectedTabIndex)
        }
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            val offset = resources.getDimension(R.dimen.space_list_item_leaks).toInt()
            addItemDecoration(TopSpacingDecoration(offset))
            itemAdapter.apply {
                // The item must be stored before navigating, because the details fragment reads it
                // in its onViewCreated.
                onItemClick = { item: UILeakedItem ->
                    viewModel.navController = item
                    val to = R.id.action_history_to_breach_details
                    findNavController().navigate(to, null, null)
                }
            }
            adapter = itemAdapter
        }
        bind.labelOne.setOnClickListener { findNavController().navigate(R.id.action_history_to_added_dialog) }

        // Runs in the fragment's lifecycleScope, so it is bound to the fragment rather than to its
        // view.
        lifecycleScope.launch { trackShowEvent(this@IdtgHistoryPagerFragment) }
    }

    // Tab 0 lists fixed breaches, tab 1 ignored ones
    fun showTabContent(tabIndex: Int) {
        // Nothing is removed on the first call, while tabData is still null.
        tabData?.removeObservers(viewLifecycleOwner)
        // Any index other than 0 or 1 only detaches the old observer; the list and subtitle keep
        // their last values.
        when (tabIndex) {
            0 -> {
                val emptySubtitle = getString(R.string.idtg_history_empty_subtitle_fixed)
                bind.emptySubtitle = emptySubtitle
                BreachListFlow(viewModel.repository.fixedBreaches()).asLiveData().also { tabData = it }.observe(
                    viewLifecycleOwner
                ) { updateItems(it) }
            }
            1 -> {
                val emptySubtitle = getString(R.string.idtg_history_empty_subtitle_ignored)
                bind.emptySubtitle = emptySubtitle
                ArchivedBreachesFlow(viewModel.repository.ignoredBreaches()).asLiveData().also { tabData = it }.observe(
                    viewLifecycleOwner
                ) { updateItems(it) }
            }
        }
    }

    /**
     * Casts both arguments to BreachInfoWrapper, so it throws on lists of any other type. A
     * missing item or date counts as 0, which sorts it first. Order is ascending: dates 100 and
     * 200 stay in that order.
     */
    class ItemDateComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val first = (a as BreachInfoWrapper).item
            val second = (b as BreachInfoWrapper).item
            return compareValues(first?.addedDate ?: 0L, second?.addedDate ?: 0L)
        }
    }

    fun updateItems(items: List<BreachInfo>) {
        val listItems = AppInfoUtils.buildBreachListItems(items, requireContext(), false)

        // Lists of 0 or 1 items need no ordering. sortWith needs the built list to be mutable.
        if (listItems.size > 1) listItems.sortWith(ItemDateComparator())
        itemAdapter.submitList(listItems.map { it.item })
        // This flag is true exactly when nothing was built, so an empty tab gets the subtitle
        // chosen in showTabContent.
        bind.visibleFlag = listItems.isEmpty()
    }
}
