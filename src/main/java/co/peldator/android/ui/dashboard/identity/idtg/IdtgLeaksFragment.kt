/*
 * Shows the leak list for one monitored email address taken from the navigation arguments, feeding
 * results from the shared IdtgVM into IdtgLeakHeaderAdapter through a ResultObserver bound to the
 * view lifecycle. Tapping a row opens the leak details screen, imageButton opens the remove-email
 * dialog and imageView navigates up. System back is intercepted so that it unwinds the back stack
 * to the nearest of several entry screens, not just the previous one.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgLeaksBinding
import app.player.TopSpacingDecoration
import app.player.isCurrentDestination
import app.identity.IdtgLeakHeaderAdapter
import app.identity.IdtgLeaksFragmentArgs
import javax.inject.Inject
import app.breach.ui.UILeakedItem
import app.breach.ui.id
import app.callbacks.ResultObserver
import app.storage.UsageStats as Tracker

class IdtgLeaksFragment: BaseFragment() {
    lateinit var bind: FragmentIdtgLeaksBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analyticsTracker: Tracker
    @JvmField internal val adapter = IdtgLeakHeaderAdapter()
    internal val leaksAdapter get() = adapter
    /**
     * Scoped to the activity, so the dialog and scan result screens in the same activity, which
     * ask the activity's ViewModelProvider for IdtgVM, get this same instance.
     */
    val viewModel by activityViewModels<IdtgVM> { viewModelFactory }
    @JvmField var selectedIndex = DEFAULT_INDEX
    @JvmField var itemsCount = DEFAULT_INDEX
    @JvmField var pendingCount = DEFAULT_INDEX
    var lastPosition = DEFAULT_INDEX

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = FragmentIdtgLeaksBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // Without arguments the list is never set up or observed and imageButton gets no listener;
        // the imageView handler, the back callback and the analytics event below still run.
        arguments?.let {
            val emailId = IdtgLeaksFragmentArgs.fromBundle(it).emailId
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view registers one fresh observer and none pile up.
            viewModel.getLeaks(emailId = emailId).observe(viewLifecycleOwner, ResultObserver(this, emailId))
            with (bind) {
                recyclerView.let { list ->
                    list.layoutManager = LinearLayoutManager(list.context)
                    val spacing = list.resources.getDimension(R.dimen.space_list_item_leaks).toInt()
                    list.addItemDecoration(TopSpacingDecoration(spacing))
                    // The emailId handed in here is later sent to the details screen as its scan
                    // item id.
                    val itemClick = LeakItemClick(navController, emailId, this@IdtgLeaksFragment)
                    adapter.onItemClick = itemClick
                    list.adapter = adapter
                }
                imageButton.setOnClickListener(ClickHandler(emailId))
            }
        }
        // Built with no email id, so its imageButton branch would do nothing; here it only serves
        // the imageView navigate-up branch.
        bind.imageView.setOnClickListener(ClickHandler())
        // Enabled from the start and tied to viewLifecycleOwner, so while this view exists every
        // back press goes to popBackToHome instead of the default single pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackToHome()
                }
            }
        )

        AnalyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesShown)
    }

    // Returns to the first of these screens found in the back stack, else to the main pager
    fun popBackToHome() {
        findNavController().apply {
            // With inclusive false the target stays on screen, and popBackStack returns false when
            // that id is not in the back stack; the && chain stops at the first success, e.g. with
            // no idtgStartFragment but a checklistFragment present it pops to checklistFragment
            // and never tries the rest.
            if (this.popBackStack(R.id.idtgStartFragment, false).not()
                && this.popBackStack(R.id.checklistFragment, false).not()
                && this.popBackStack(R.id.selvaRoFragment, false).not()
            ) {
                this.popBackStack(R.id.mainScreenPager, false)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private class LeakItemClick(
        private val navController: NavController,
        private val scanItemId: String,
        private val fragment: IdtgLeaksFragment
    ) : Function1<UILeakedItem, Unit> {
        override fun invoke(uiLeakedItem: UILeakedItem) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesShowDetailsClicked)
            // Only navigate while the leaks list is still the current destination
            if (navController.isCurrentDestination(R.id.idtgReviewLeaksFragment)) {
                // The details destination reads these values by these exact keys; itemsCount is
                // the fragment's field value at the moment of the click.
                val args = Bundle()
                args.putString("scanItemId", scanItemId)
                args.putString("leakItemId", uiLeakedItem.id)
                args.putInt("itemsCount", fragment.itemsCount)
                navController.navigate(R.id.action_idtgReviewLeaks_to_idtgReviewLeakDetails, args, null)
            }
        }
    }

    private inner class ClickHandler(private val emailID: String? = null) : View.OnClickListener {
        override fun onClick(v: View) {
            // Dispatches on the clicked view's id so one class serves both buttons; any other id
            // is ignored.
            when (v.id) {
                R.id.imageButton -> {
                    val action = emailID?.let {
                        IdtgLeaksFragmentDirections.actionIdtgReviewLeaksToFragmentRemoveEmailDialog(emailID)
                    }
                    action?.let {
                        AnalyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesRemoveMonitoringClicked)
                        findNavController().navigate(it)
                    }
                }
                R.id.imageView -> findNavController().navigateUp()
                else -> {}
            }
        }
    }
}
