/*
 * Shows the setup checklist as a list of cards and sends each card's action to the screen that
 * completes it. The list comes from the activity-scoped AppStatusVM. onViewCreated sets up the
 * RecyclerView, gives the adapter its click and skip handlers, attaches it, and only then starts
 * observing the blocks. Every card action and every skip is also logged to analytics under the
 * block's tracking name. The anti-tracking path ends in onVpnConnected, which opens the
 * VPN-connected screen only while the checklist is still the current destination.
 */
package co.peldator.android.ui.recommendation.checklist

import app.activation.AppBarOffsetListener
import app.activation.PrivateBrowsingFragmentArgs
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.listeners.PermissionFragment
import app.checklist.CompleteSetupAdapter
import app.checklist.CompleteSetupHelper
import co.peldator.android.R
import co.peldator.android.databinding.FragmentChecklistBinding
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import androidx.core.content.ContextCompat.checkSelfPermission
import app.core.TaggedObserver
import app.dashboard.AppStatusVM
import app.dashboard.SetupBlockType.ADD_EMAIL
import app.dashboard.SetupBlockType.ADD_INST
import app.dashboard.SetupBlockType.SCAN_VIRUSES
import app.dashboard.SetupBlockType.USE_ANTI_TRACKING
import app.dashboard.SetupBlockType.USE_PUBLIC_WIFI_SECURE
import androidx.navigation.fragment.findNavController as navControllerOf
import app.util.AppUtils.toBundle
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import androidx.lifecycle.viewModelScope as vmScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth.ui.ClickHandler
import app.util2.getBoolPref
import app.repository.SettingsRepo
import app.player.TopSpacingDecoration
import app.player.installInsetsListener
import app.player.isCurrentDestination

class ChecklistFragment : PermissionFragment(R.layout.fragment_checklist) {
    val bind by viewBindingDelegate(FragmentChecklistBinding::bind)
    override fun getScreenName(): String =
        "Checklist"

    @Inject
    lateinit var userProfileRepo: SettingsRepo

    /**
     * Scoped to the activity rather than this fragment, so any other fragment of the activity that
     * asks for AppStatusVM the same way gets the same instance.
     */
    private val appStatusVM by activityViewModels<AppStatusVM> { viewModelFactory }

    private val antivirusScanVM by activityViewModels<AntivirusScanVM> { viewModelFactory }

    /**
     * Created with the fragment, not the view, so it outlives a view rebuild; onViewCreated
     * reassigns both handlers and reattaches it to the new RecyclerView each time.
     */
    val adapter = CompleteSetupAdapter()
    /**
     * The destination check keeps a late call from navigating when the user has already left the
     * checklist, since the action is only defined from this screen. The "feature" value matches
     * the request code passed to requestVpnPermission below.
     */
    override fun onVpnConnected() {
        val controller = findNavController()
        if (controller.isCurrentDestination(R.id.checklistFragment)) {
            controller.navigate(
                R.id.action_checklist_to_browsingVpnConnected,
                Bundle().apply {
                    putInt("feature", 234)
                },
                null
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.actionButton.setOnClickListener(ClickHandler(this))

        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            val paddingSpacingDecoration =
                resources.getDimension(R.dimen.space_list_item_checklist).toInt()

            addItemDecoration(TopSpacingDecoration(paddingSpacingDecoration))

            // Without an animator, list updates redraw in place with no change animations.
            itemAnimator = null
        }
        // Each click, including types that fall into the empty else branch, is logged as
        // checklistCardCTAClicked after its navigation.
        adapter.onItemClick = { type ->

            when (type) {
                ADD_EMAIL -> navControllerOf().navigate(
                    R.id.action_checklist_to_add_email,
                    Bundle().apply {
                        putString(
                            "email",
                            if (userProfileRepo.isSubscribed() == true) "" else userProfileRepo.getToken()
                        )
                        putBoolean("autoScan", false)
                        putString("from", "Checklist")
                    }
                )
                ADD_INST -> navControllerOf().navigate(
                    R.id.action_checklist_to_instAddAccountFragment
                )
                SCAN_VIRUSES -> {
                    val context = requireContext()
                    // From API 30 on, full storage access replaces the read/write permissions
                    val hasStorageAccess = if (Build.VERSION.SDK_INT >= 30) {
                        Environment.isExternalStorageManager()
                    } else {
                        // A result of 0 is PERMISSION_GRANTED, and both read and write must be
                        // granted before the pre-30 path counts as having access.
                        checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 &&
                            checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                    }
                    // With access, the click is logged and the scan screen opens before
                    // startScanAll runs. Without it, the antivirus start screen opens instead,
                    // tagged with "from".
                    if (hasStorageAccess) {
                        AnalyticsTracker.trackEvent(
                            AnalyticsEvents.scanForVirusesClicked, toBundle("From" to "Checklist")
                        )
                        navControllerOf().navigate(R.id.action_checklist_to_antivirusScanFragment)
                        antivirusScanVM.startScanAll()
                    } else navControllerOf().navigate(
                        R.id.action_checklist_to_antivirusStartFragment,
                        Bundle().apply {
                            putString("from", "Checklist")
                        }
                    )
                }

                USE_PUBLIC_WIFI_SECURE -> {
                    // Until the "ActivationPublicWifiFragmentShown" preference is true, the
                    // activation screen is shown. After that, the card goes straight to the
                    // location permission check.
                    if (!requireContext().getBoolPref(
                            "ActivationPublicWifiFragmentShown"
                        )
                    ) {
                        navControllerOf().navigate(
                            R.id.action_checklist_to_activationPublicWifiFragment,
                            PrivateBrowsingFragmentArgs(
                                hashMapOf("from" to "Checklist")
                            ).toBundle()
                        )
                    } else {
                        checkLocationPermission()
                    }
                }

                USE_ANTI_TRACKING -> {
                    // The activation screen comes first until hasBeenShown reports it was seen.
                    // After that, the card asks for VPN permission directly.
                    if (!ActivationPrivateBrowsingFragment.hasBeenShown(requireContext())) {
                        navControllerOf().navigate(
                            R.id.action_checklist_to_activationPrivateBrowsing,
                            PrivateBrowsingFragmentArgs(
                                hashMapOf("from" to "Checklist")
                            ).toBundle()
                        )
                    } else {

                        // On true, the fragment navigates at once through onVpnConnected. On
                        // false, nothing more happens in this handler.
                        val isGranted = requestVpnPermission(234)
                        if (isGranted) onVpnConnected()
                    }
                }

                else -> {}
            }
            val trackingName =
                with(CompleteSetupHelper) { type.toTrackingName() }
            AnalyticsTracker.trackEvent(
                AnalyticsEvents.checklistCardCTAClicked, toBundle("CTA" to trackingName)
            )

        }

        // ignoreBlock runs in the view model's scope, so leaving the screen does not cancel it.
        // The skip event is logged right away without waiting for it.
        adapter.onIgnoreClick = { type ->
            appStatusVM.vmScope.launch { appStatusVM.ignoreBlock(type) }
            AnalyticsTracker.trackEvent(
                AnalyticsEvents.checklistCardSkipClicked,
                toBundle("Skip" to with(CompleteSetupHelper) { type.toTrackingName() })
            )
        }

        bind.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and starts
        // it again for a recreated view. The adapter is attached just above, before any blocks
        // arrive.
        appStatusVM.getBlocks().observe(viewLifecycleOwner, TaggedObserver(this))
        bind.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        requireView().installInsetsListener()
    }
}

/** The checklist binding's back button and app bar under the names this screen uses. */
private val FragmentChecklistBinding.actionButton get() = imageView
private val FragmentChecklistBinding.appBar get() = appBarLayout
