/*
 * Shows the list of open issue cards held by the activity-scoped SelvaRoVM and routes each card
 * tap to the screen that resolves it. onViewCreated sets up the RecyclerView and then collects two
 * view-model flows on the view lifecycle. The current dashboard card fills the header's count and
 * alert flag. The list items feed the adapter, and an empty list pops this screen off the back
 * stack. A primary click logs an analytics event chosen by card type and then navigates by that
 * same type, while a secondary click asks for confirmation before running CardShownAction.
 */
package co.peldator.android.ui.selvaro

import androidx.lifecycle.asLiveData
import app.activation.PrivateBrowsingFragmentArgs as ActivationPrivateBrowsingFragmentArgs
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.SelvaRoIssueTracker
import app.analytics.trackDynamicEvent
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.BaseInjectFragment as BaseFragment
import app.callbacks.ResultObserver
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSelvaRoListBinding
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import app.player.DialogBuilder
import app.player.TopSpacingDecoration
import app.player.installInsetsListener
import app.player.observeOnce
import app.util.AppUtils.toBundle
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.repository.SettingsRepo as UserProfileRepo
import app.selvaro.SelvaRoAdapter
import app.selvaro.SelvaRoDashboardCard
import app.selvaro.SelvaRoVM
import app.selvaro.SubscriptionExpiredDashboardCard

class SelvaRoListFragment : BaseFragment(R.layout.fragment_resolution_center_list) {

    /**
     * Injection must fill this before any of the three view-model delegates below is first read,
     * or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read only when an email card is tapped, to decide which email to prefill.
     */
    @Inject
    lateinit var userProfileRepo: UserProfileRepo

    private val binding: FragmentSelvaRoListBinding by viewBindingDelegate { view ->
        FragmentSelvaRoListBinding.bind(view)
    }

    /**
     * Obtained with activityViewModels, so the card and list state is shared with other fragments
     * of the activity and survives leaving this screen and coming back.
     */
    val selvaRoViewModel: SelvaRoVM by activityViewModels {
        viewModelFactory
    }

    /**
     * Activity-scoped, so a scan started here is not tied to this fragment's view.
     */
    private val antivirusScanViewModel: AntivirusScanVM by activityViewModels {
        viewModelFactory
    }

    /**
     * Only its itemsFlow is read, when a breach card is tapped.
     */
    val idtgViewModel: IdtgViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Created with the fragment rather than the view, so the same adapter is reused when the view
     * is recreated; its click lambdas are reassigned on each onViewCreated.
     */
    private val adapter = SelvaRoAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured once and used by every listener set up below.
        val navController = findNavController()

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)

            // getDimension returns pixels as a float, and toInt truncates it, so 12.75 becomes 12.
            addItemDecoration(TopSpacingDecoration(
                resources.getDimension(R.dimen.space_list_item_leaks).toInt()
            ))

            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own adapter property.
            adapter = this@SelvaRoListFragment.adapter
        }

        // launchIn on the view lifecycle scope cancels this collection when the view is destroyed,
        // so binding is not touched afterwards.
        selvaRoViewModel
            .currentDashboardCard
            .onEach { card ->
                if (card is SelvaRoDashboardCard) {
                    binding.count = card.threats
                    // True for WARNING and OK and false only for ALERT; the extension at the
                    // bottom stores it in the binding's isEmpty variable.
                    binding.notAlert = (card.severity != Severity.ALERT)
                } else if (card is SubscriptionExpiredDashboardCard) {
                    // nothing to show for this card
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        selvaRoViewModel
            .currentListItems
            .onEach { list ->
                if (list.isEmpty()) {
                    // An empty list leaves nothing to resolve, so the screen closes instead of
                    // showing an empty list.
                    navController.popBackStack()
                } else {
                    adapter.submitList(list)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The same list flow is also passed to trackDynamicEvent with SelvaRoIssueTracker, scoped
        // to the view lifecycle like the collectors above.
        selvaRoViewModel
            .currentListItems
            .trackDynamicEvent(viewLifecycleOwner.lifecycleScope, SelvaRoIssueTracker)

        binding.avatar.setOnClickListener {
            navController.navigate(R.id.action_selvaRo_to_sideMenu)
        }

        // The skip action only runs from the OK button. Cancel has no listener, and the dialog is
        // cancelable, so dismissing it by any other means leaves the card untouched.
        adapter.onSecondaryClick = { item: SelvaRoVM.ListItemUI ->
            val skipAction = CardShownAction(this@SelvaRoListFragment, item)
            val builder = DialogBuilder(requireActivity())
            builder.title.setText(R.string.resolution_center_skip_warning_title)
            builder.setSubtitle(R.string.resolution_center_skip_warning_subtitle)
            builder.setTopButton(R.string.resolution_center_skip_warning_btn_ok) { skipAction() }
            builder.setBottomButton(R.string.resolution_center_skip_warning_btn_cancel, null)
            val dialog = builder.dialog
            dialog.setCancelable(true)
            dialog.show()
        }

        // The event is logged before navigating. Because this when is a call argument, the
        // compiler rejects it if any CardType value lacks a branch.
        adapter.onPrimaryClick = { item: SelvaRoVM.ListItemUI ->
            AnalyticsTracker.trackEvent(
                when (item.card.type) {

                    CardType.IDTG_BREACH_FOUND -> AnalyticsEvents.dataBreachFoundClicked
                    CardType.IDTG_EMAIL_NOT_SCANNED -> AnalyticsEvents.checkEmailForBreachesClicked
                    CardType.IDTG_ONLY_1_EMAIL_SCANNED -> AnalyticsEvents.checkAnotherEmailForBreachesClicked

                    CardType.ANTIVIRUS_VIRUS_FOUND -> AnalyticsEvents.virusFoundClicked
                    CardType.ANTIVIRUS_NOT_SCANNED -> AnalyticsEvents.scanForVirusClicked

                    CardType.ANTISPYWARE_SPY_FOUND -> AnalyticsEvents.spywareFoundClicked
                    CardType.ANTISPYWARE_NOT_SCANNED -> AnalyticsEvents.checkForSpywareClicked

                    CardType.INSTAGRAM_AT_RISK -> AnalyticsEvents.instagramThreatFoundClicked
                    CardType.INSTAGRAM_ACCOUNT_NOT_ADDED -> AnalyticsEvents.addInstagramForCheckClicked

                    CardType.VPN_NOT_ACTIVATED -> AnalyticsEvents.encryptBrowsingDataClicked
                }
            )

            when (item.card.type) {

                CardType.IDTG_BREACH_FOUND -> {

                    // This branch does not navigate itself. It converts the IDTG items to LiveData
                    // and, through observeOnce on the view lifecycle, hands them to a
                    // ResultObserver holding the nav controller and this fragment.
                    idtgViewModel.itemsFlow.asLiveData().observeOnce(
                        viewLifecycleOwner,
                        ResultObserver(
                            navController,
                            this@SelvaRoListFragment
                        )
                    )

                }

                CardType.IDTG_ONLY_1_EMAIL_SCANNED,
                CardType.IDTG_EMAIL_NOT_SCANNED -> {
                    // The == true test treats a null result like false. Subscribed users get an
                    // empty string, and null or false yields getToken().
                    val email = if (userProfileRepo.isSubscribed() == true) "" else userProfileRepo.getToken()
                    // The keys are plain strings, so they must match the argument names that the
                    // add-email destination reads.
                    val arguments = Bundle().apply {
                        putString("email", email)
                        putBoolean("autoScan", false)
                        putString("from", "SelvaRo")
                    }
                    navController.navigate(R.id.action_selvaRo_to_add_email, arguments, null)
                }

                CardType.ANTIVIRUS_VIRUS_FOUND -> navController.navigate(R.id.action_selvaRo_to_antivirusList, Bundle(), null)

                CardType.ANTIVIRUS_NOT_SCANNED -> {
                    val context = requireContext()
                    // Scanning needs access to the device storage
                    val hasStorageAccess = if (Build.VERSION.SDK_INT >= 30) {
                        // From API 30, access depends on the all-files storage grant rather than
                        // runtime permissions.
                        Environment.isExternalStorageManager()
                    } else {
                        // Below API 30, both read and write permissions must be granted; having
                        // only one counts as no access.
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    }
                    if (hasStorageAccess) {
                        // Logged in addition to the generic scanForVirusClicked event above,
                        // tagged with the source screen.
                        AnalyticsTracker.trackEvent(
                            AnalyticsEvents.scanForVirusesClicked,
                            toBundle("From" to "SelvaRo")
                        )

                        val arguments = Bundle().apply {
                            putBoolean("initialScan", false)
                        }
                        navController.navigate(
                            R.id.action_selvaRo_to_antivirusScanFragment,
                            arguments,
                            null
                        )
                        // The scan starts after navigating to the scan screen, on the
                        // activity-scoped view model.
                        antivirusScanViewModel.startScanAll()
                    } else {
                        // Without storage access, no scan starts, and the user goes to the start
                        // screen instead.
                        val arguments = Bundle().apply {
                            putString("from", "SelvaRo")
                        }
                        navController.navigate(
                            R.id.action_selvaRo_to_antivirusStartFragment,
                            arguments,
                            null
                        )
                    }
                }

                CardType.ANTISPYWARE_SPY_FOUND -> navController.navigate(R.id.action_selvaRo_to_spywareList, Bundle(), null)

                CardType.ANTISPYWARE_NOT_SCANNED -> navController.navigate(R.id.action_selvaRo_to_spywareScanFragment, Bundle(), null)

                CardType.INSTAGRAM_AT_RISK -> navController.navigate(R.id.action_selvaRo_to_instagramProtection, Bundle(), null)

                CardType.INSTAGRAM_ACCOUNT_NOT_ADDED -> navController.navigate(R.id.action_selvaRo_to_instAddAccountFragment, Bundle(), null)

                // The generated Args builder produces the bundle, so the from key comes from that
                // class rather than a string literal.
                CardType.VPN_NOT_ACTIVATED -> navController.navigate(
                    R.id.action_selvaRo_to_activationPrivateBrowsing,
                    ActivationPrivateBrowsingFragmentArgs.Builder().setFrom("SelvaRo").build().toBundle(),
                    null
                )

            }
        }

        view.installInsetsListener()

        // Logged each time onViewCreated runs, so a recreated view logs it again.
        AnalyticsTracker.trackEvent(AnalyticsEvents.resolutionCentreShown)
    }

}

/** The list header's style flag under the name this screen uses. */
private var FragmentSelvaRoListBinding.notAlert: Boolean?
    get() = getIsEmpty()
    set(value) = setIsEmpty(value)
