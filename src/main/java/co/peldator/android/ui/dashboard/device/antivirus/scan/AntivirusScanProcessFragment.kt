/*
 * Runs the full antivirus scan screen: it binds the activity-scoped scan and area view models to
 * the layout, feeds scan progress, per-block results and percent into the screen and its
 * horizontal results list, and logs a scan-started analytics event with the current storage access
 * state. Storage access goes through the base class callbacks: continueAfterAppsScan opens the
 * permission dialog, a grant that checks out starts the scan of everything and moves on, and a
 * denial, the back press or the secondary button returns to the main screen through
 * navigateToMainScreen.
 */
package co.peldator.android.ui.dashboard.device.antivirus.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import antivirus.AntivirusAreaVM
import antivirus.InfectedResultItem
import antivirus3.ScanItem
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.antivirus.ui.ScanStatusAdapter
import app.core.TaggedObserver
import androidx.core.os.bundleOf
import app.util.MediaUtils.buildItemInfo
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.player.PagerItemDecoration
import app.player.ProgressTaskRunner
import app.player.addBackPressedCallback
import app.util2.getBoolPref as boolPref
import app.util2.setBoolPref
import antivirus.scan.AntivirusScanProcessFragmentArgs
import antivirus.scan.StoragePermissionFragment
import app.repository.ScheduleInterval
import app.repository.toThreatItem as toInfectedItem
import antivirus.scan.AntivirusScanProcessClickListener
import co.peldator.android.R
import co.peldator.android.databinding.FragmentAntivirusScanProcessBinding
import co.peldator.android.databinding.ItemVirusFoundBinding
import com.airbnb.lottie.LottieDrawable

class AntivirusScanProcessFragment : StoragePermissionFragment(R.layout.fragment_antivirus_scan_process) {
    /**
     * Both view model delegates read this as their factory the first time their lazy value is
     * accessed, so it has to be set before onViewCreated touches them.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val bind by viewBindingDelegate(FragmentAntivirusScanProcessBinding::bind)
    val viewModel by activityViewModels<AntivirusScanVM> { viewModelFactory }
    private val areaViewModel by activityViewModels<AntivirusAreaVM> { viewModelFactory }
    private val args by navArgs<AntivirusScanProcessFragmentArgs>()

    /**
     * A refused storage request ends the flow on the main screen rather than on this scan screen.
     */
    override fun onPermissionDenied2() {
        navigateToMainScreen()
    }

    /**
     * Rechecks access itself instead of trusting the callback: on Android 11 and later only
     * all-files access counts, while below that both read and write storage permissions must be
     * held.
     */
    override fun onPermissionGranted2() {
        val isGranted = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Environment.isExternalStorageManager()
            else -> PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        if (isGranted) {
            // The view model is scoped to the activity, so the scan started here keeps its state
            // after this fragment navigates away below.
            viewModel.startScanAll()
            // The initial-scan navigation argument picks which rescan action follows the start.
            if (args.initialScan) {
                findNavController().navigate(R.id.action_rescan_initial)
            } else {
                findNavController().navigate(R.id.action_rescan_device_area)
            }
        } else {
            // Access is still missing, so this screen is left without starting a scan.
            findNavController().popBackStack()
        }
    }

    /**
     * Builds a standalone result row for one scan item: the item is mapped to an infected-item
     * form, buildItemInfo resolves its icon, app name and package or file path, and these fill the
     * row's data binding. The view is inflated with no parent, so the caller has to add it to a
     * container itself.
     */
    fun ScanItem.createInfectedItemView(): View {
        val b = ItemVirusFoundBinding.inflate(LayoutInflater.from(requireContext()))
        val info = buildItemInfo(toInfectedItem(), requireContext())
        b.option = InfectedResultItem(
            info.icon,
            info.appName,
            info.packageNameOrFilePath,
        )
        return b.root
    }

    /**
     * Returns to the first of these destinations found in the back stack,
     * otherwise opens the main screen.
     **/
    fun navigateToMainScreen() {
        val controller = findNavController()

        when {
            controller.popBackStack(R.id.deviceStartFragment, false) -> Unit
            controller.popBackStack(R.id.checklistFragment, false) -> Unit
            controller.popBackStack(R.id.selvaRoFragment, false) -> Unit
            controller.popBackStack(R.id.mainScreenPager, false) -> Unit
            else -> {
                // Nothing matched in the back stack, so everything above the graph root is cleared
                // (nav_main itself stays) and the main screen pager is pushed fresh.
                controller.navigate(
                    R.id.mainScreenPager,
                    null,
                    navOptions {
                        popUpTo(R.id.nav_main) { inclusive = false }
                    }
                )
            }
        }
    }

    fun finishScan() = navigateToMainScreen()

    fun continueAfterAppsScan() = showStoragePermissionDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.viewModel = viewModel
        bind.setAntivirusArea(areaViewModel)
        bind.lifecycleOwner = viewLifecycleOwner
        // Both animations start fully transparent here.
        bind.shieldAnimation.alpha = 0F
        bind.successAnimation.alpha = 0F

        // Daily auto scan is switched on the first time this screen is shown
        if (requireContext().boolPref("need_to_show_auto_scan_switcher", true)) {
            areaViewModel.setAutoScanPeriod(ScheduleInterval.DAILY)
            // Clearing the flag stops later visits from resetting a period the user has changed
            // since.
            requireContext().setBoolPref("need_to_show_auto_scan_switcher", false)
        }

        val scanAnimation = bind.scanAnimation
        // The runner is attached as the update listener, so its task keyed to 0.2 is tied to this
        // animation's progress.
        scanAnimation.addAnimatorUpdateListener(ProgressTaskRunner().apply {
            // Once the intro part has played, loop the rest back and forth
            addTask(0.2F) {
                // Narrowing playback to 0.2 through 1.0 with infinite reverse repeats means the 0
                // to 0.2 intro segment never plays again.
                scanAnimation.setMinAndMaxProgress(0.2F, 1.0F)
                scanAnimation.repeatCount = LottieDrawable.INFINITE
                scanAnimation.repeatMode = LottieDrawable.REVERSE
            }
        })
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // even while the fragment stays in the back stack.
        viewModel.scanProgress.observe(viewLifecycleOwner, TaggedObserver(this))
        bind.primaryButton.setOnClickListener(AntivirusScanProcessClickListener(this, 1))
        bind.secondaryButton.setOnClickListener { navigateToMainScreen() }
        // A back press, like the secondary button, leaves through navigateToMainScreen instead of
        // a plain pop.
        addBackPressedCallback(this) { navigateToMainScreen() }

        // Used only for the analytics event. Each check stops at the first missing permission, so
        // read granted but write missing gives Denied.
        val isGranted = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Environment.isExternalStorageManager()
            PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED -> false
            PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED -> false
            else -> true
        }
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.scanForVirusesStarted,
            bundleOf(
                "Permission" to if (isGranted) "Allowed" else "Denied"
            )
        )

        bind.resultsList.apply {
            addItemDecoration(PagerItemDecoration(requireContext(), 0.6F))
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter receives the per-block scan updates, while the list itself observes the
            // overall percent.
            ScanStatusAdapter(viewLifecycleOwner).also {
                viewModel.blockItems.observe(viewLifecycleOwner, TaggedObserver(it))
                adapter = it
            }
            viewModel.percent.observe(viewLifecycleOwner, TaggedObserver(this))
            // Snapping makes the horizontal list settle on one card at a time, like a pager.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }
}
