/*
 * Shows the list of infected apps held by the activity-scoped SpywareAreaViewModel and opens a
 * details screen for the tapped one. The view model's infectedItems live data feeds the adapter.
 * When that data turns null or empty, the screen leaves through navigateToMainScreen, which the
 * thumbnail and the back press also use. A row tap passes the package name and the current item
 * count to the details destination, but only while this fragment is still the current destination.
 */
package co.peldator.android.ui.dashboard.device.spyware.list

import spyware.SpywareAppAdapter as SpywareListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.TopSpacingDecoration
import app.player.addBackPressedCallback
import app.player.isCurrentDestination
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSpywareListBinding
import javax.inject.Inject
import spyware.ui.SpywareAreaViewModel
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class SpywareListFragment : BaseFragment(R.layout.fragment_spyware_list) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the list outlives this fragment's view and is shared with
     * any fragment that asks the same activity for this type.
     */
    private val viewModel by activityViewModels<SpywareAreaViewModel> { viewModelFactory }
    private val bind by viewBindingDelegate(FragmentSpywareListBinding::bind)
    /**
     * Created once per fragment instance and attached again to each new RecyclerView that
     * onViewCreated builds.
     */
    val adapter = SpywareListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = NavHostFragment.findNavController(this)

        with(bind.items) {
            layoutManager = LinearLayoutManager(context)

            val spaceListItemLeaks =
                resources.getDimension(R.dimen.space_list_item_leaks).toInt()
            addItemDecoration(TopSpacingDecoration(spaceListItemLeaks))

            // Inside with(bind.items), a bare adapter would mean the RecyclerView's own property,
            // so the fragment's field is named explicitly.
            adapter = this@SpywareListFragment.adapter.apply {
                // The current-destination check drops taps that arrive after navigation has
                // already left this screen, such as a quick second tap during the transition.
                onItemClick = {

                    if (navController.isCurrentDestination(R.id.spywareListFragment)) {

                        AnalyticsTracker.trackEvent(AnalyticsEvents.reviewSpywareDetailsShownClicked)

                        val packageName = it.packageName
                        // The count falls back to 0 when the live data has no value yet; a list of
                        // 3 items sends 3.
                        val itemCount = viewModel.infectedItems.value?.size ?: 0
                        // Throws IllegalArgumentException with this message when the item has no
                        // package name, so the details bundle never carries a null; it also
                        // smart-casts packageName to non-null.
                        requireNotNull(packageName) {
                            "Argument \"packageName\" is marked as non-null but was passed a null value."
                        }

                        navController.navigate(
                            R.id.action_spywareList_to_details,
                            bundleOf(
                                "packageName" to packageName,
                                "itemsCount" to itemCount,
                            )
                        )
                    }
                }
            }
        }

        // A null or empty list leaves the screen, for example once the last infected item is gone;
        // otherwise the rows show the list.
        viewModel.infectedItems.observe(viewLifecycleOwner) { item ->
            if (item.isNullOrEmpty()) {
                navigateToMainScreen()
            } else adapter.submitList(item)
        }

        bind.thumbnail.setOnClickListener {
            navigateToMainScreen()
        }

        addBackPressedCallback(this) {
            navigateToMainScreen()
        }

        // Logged on every view creation, including when the view is rebuilt after returning to
        // this screen.
        AnalyticsTracker.trackEvent(AnalyticsEvents.reviewSpywareShown)
    }

    // Pops back to the nearest known screen; opens the main screen if none is on the back stack
    fun navigateToMainScreen() {
        NavHostFragment.findNavController(this).apply {
            // Each popBackStack(id, false) keeps the named destination and returns true if it was
            // on the stack. The && chain stops at the first success, trying deviceStartFragment,
            // then selvaRoFragment, then mainScreenPager.
            if (!popBackStack(R.id.deviceStartFragment, false) &&
                !popBackStack(R.id.selvaRoFragment, false) &&
                !popBackStack(R.id.mainScreenPager, false)
            ) {
                // Reached only when none of the three is on the back stack. Popping up to nav_main
                // non-inclusively clears everything above the graph root before mainScreenPager is
                // added.
                navigate(
                    R.id.mainScreenPager,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.nav_main, false)
                        .build()
                )
            }
        }
    }
}
