/*
 * Shows the infected items held by an activity-scoped antivirus view model and routes the user
 * from that list to the details, scan, feedback and main screens. Both view models are created
 * lazily through viewModelFactory, so the factory must be assigned before onViewCreated first
 * reads them. A storage permission grant starts a full scan and then opens the scan screen. List
 * item clicks navigate to details carrying the item path and the current infection count. Icon
 * taps and back presses share one return-to-main routine.
 */
package co.peldator.android.ui.dashboard.device.viruslist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import antivirus.AntivirusAreaVM
import antivirus.scan.StoragePermissionFragment
import antivirus2.AntivirusListAdapter
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.core.TaggedObserver
import app.player.TopSpacingDecoration
import app.player.addBackPressedCallback
import app.player.installInsetsListener
import app.player.isCurrentDestination
import co.peldator.android.R
import co.peldator.android.databinding.FragmentAntivirusListBinding
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class AntivirusListFragment : StoragePermissionFragment(R.layout.fragment_antivirus_list) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val bind by viewBindingDelegate(FragmentAntivirusListBinding::bind)

    val adapter = AntivirusListAdapter()

    val listViewModel by activityViewModels<AntivirusAreaVM> { viewModelFactory }

    val scanViewModel by activityViewModels<AntivirusScanVM> { viewModelFactory }

    override fun onPermissionDenied2() {
        // do nothing
    }

    override fun onPermissionGranted2() {
        // Activity scope means the scan keeps running on the same view model instance after this
        // fragment navigates away.
        scanViewModel.startScanAll()
        findNavController().navigate(R.id.action_antivirusList_to_scan)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.scanItem = scanViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        bind.lifecycleOwner = viewLifecycleOwner
        val navController = findNavController()

        bind.list.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(TopSpacingDecoration(resources.getDimension(R.dimen.space_list_item_leaks).toInt()))
            adapter = this@AntivirusListFragment.adapter
        }

        adapter.onItemClick = { item ->
            if (navController.isCurrentDestination(R.id.antivirusListFragment)) {
                val path = item.packageNameOrFilePath
                AnalyticsTracker.trackEvent(AnalyticsEvents.reviewVirusesShowDetailsClicked)
                // Counts the whole current list, for example three infected entries pass 3; before
                // any value arrives it passes 0.
                val infections = listViewModel.infectedItems.value?.size ?: 0
                val directions =
                    AntivirusListFragmentDirections.actionAntivirusListToDetails(path, infections)
                navController.navigate(directions)
            }
        }

        listViewModel.infectedItems.observe(viewLifecycleOwner, TaggedObserver(this))

        bind.actionButton.setOnClickListener {
            findNavController().navigate(AntivirusListFragmentDirections.actionAntivirusListToFeedback())
        }

        bind.icon.setOnClickListener {
            navigateToMainScreen()
        }

        addBackPressedCallback(this) {
            navigateToMainScreen()
        }

        AnalyticsTracker.trackEvent(AnalyticsEvents.reviewVirusesShow)
        installInsetsListener(view)
    }

    fun navigateToMainScreen() {
        val navController = findNavController()
        // Return to the first main screen found on the back stack, otherwise open the main pager
        if (!navController.popBackStack(R.id.deviceStartFragment, false) &&
            !navController.popBackStack(R.id.checklistFragment, false) &&
            !navController.popBackStack(R.id.selvaRoFragment, false) &&
            !navController.popBackStack(R.id.mainScreenPager, false)
        ) {
            // Only reached when none of the four is on the stack; clears everything above nav_main
            // and opens the pager.
            navController.navigate(
                R.id.mainScreenPager,
                null,
                NavOptions.Builder().setPopUpTo(R.id.nav_main, false).build()
            )
        }
    }
}
