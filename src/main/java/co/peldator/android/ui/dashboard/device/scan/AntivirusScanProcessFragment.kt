/*
 * Shows an antivirus scan in progress and then its outcome, driven by the `scanResult` LiveData of
 * a scan view model scoped to the activity. On view creation it binds both view models and hides
 * the two result animations. It decides once whether to show the auto-scan switch and stores that
 * choice. It makes the scan animation loop from 20% onward. When a `ScanSuccessResult` arrives, it
 * fades in the danger or success animation, fills the container with at most three threat views
 * and logs the outcome. The result, close, back and rescan actions all go through the nav
 * controller, mostly via `navigateToMainScreen`.
 */
package co.peldator.android.ui.dashboard.device.scan

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.peldator.android.R
import co.peldator.android.analytics.Analytics
import co.peldator.android.analytics.AnalyticsEvent
import co.peldator.android.antivirus.ScanCategory
import co.peldator.android.antivirus.ScanSuccessResult
import co.peldator.android.antivirus.VirusItem
import co.peldator.android.databinding.FragmentAntivirusScanProcessBinding
import co.peldator.android.databinding.ItemVirusFoundBinding
import co.peldator.android.databinding.ItemVirusMoreBinding
import co.peldator.android.ui.animation.AnimationFrameListener
import co.peldator.android.ui.dashboard.device.DeviceAreaVM
import co.peldator.android.ui.utils.addOnBackPressedCallback
import co.peldator.android.ui.utils.getBooleanCompat
import co.peldator.android.ui.utils.putBooleanCompat
import co.peldator.android.ui.utils.toUiModel
import co.peldator.android.ui.utils.toVirusFoundItem
import co.peldator.android.ui.utils.viewBinding
import com.antivirus.permission.PermissionChecker
import javax.inject.Inject

class AntivirusScanProcessFragment : BaseLayoutFragment(R.layout.fragment_antivirus_scan_process) {

    /**
     * Both lazy view model delegates below build through this factory, so it must be set before
     * either is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val bind by viewBinding(FragmentAntivirusScanProcessBinding::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity share the same instance and
     * its scan result.
     */
    val scanViewModel: AntivirusScanViewModel by activityViewModels { viewModelFactory }
    private val deviceAreaViewModel: DeviceAreaVM by activityViewModels { viewModelFactory }
    /**
     * `isInitialScan` decides which rescan action `onRescanRequested` takes.
     */
    private val autoScanState by navArgs<AutoScanState>()

    override fun onBackPressed() {
        navigateToMainScreen()
    }

    /**
     * The reset only happens when scan permission is granted, and it runs on the shared view model
     * before navigating. Without permission nothing is reset and only `g()` is called on the nav
     * controller.
     */
    override fun onRescanRequested() {
        if (PermissionChecker.hasScanPermission(requireContext())) {
            scanViewModel.resetScan()
            if (autoScanState.isInitialScan) {
                findNavController().navigate(R.id.action_rescan_initial, null, null)
            } else {
                findNavController().navigate(R.id.action_rescan_device_area, null, null)
            }
        } else {
            findNavController().g()
        }
    }

    /**
     * Each `popBackStack(id, false)` returns true only if that destination was on the stack, and
     * the chain stops at the first success. For example, with `checklistFragment` on the stack but
     * no `deviceStartFragment`, the stack pops back to the checklist. If none is found,
     * `mainScreenPager` is opened with everything above the `nav_main` graph cleared.
     */
    fun navigateToMainScreen() {
        val navController = findNavController()
        // Return to the closest known screen in the back stack, otherwise open the main screen.
        if (!navController.popBackStack(R.id.deviceStartFragment, false)
            && !navController.popBackStack(R.id.checklistFragment, false)
            && !navController.popBackStack(R.id.mainScreenPager, false)
        ) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.nav_main, false)
                .build()
            navController.navigate(R.id.mainScreenPager, null, navOptions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.viewModel = scanViewModel
        bind.deviceAreaVM = deviceAreaViewModel
        bind.lifecycleOwner = viewLifecycleOwner

        // Hide foreground result views for animation.
        bind.lottieAnimationResultDanger.alpha = 0f
        bind.lottieAnimationResultSuccess.alpha = 0f

        // Show autoscanning switcher only first time.
        val shouldShowAutoScanSwitcher = requireContext().getBooleanCompat("need_to_show_auto_scan_switcher", true)
        // The default of true makes the switch appear on the very first view. The flag is written
        // as false at once, so any later view creation, including one after a configuration
        // change, hides it.
        if (shouldShowAutoScanSwitcher) {
            requireContext().putBooleanCompat("need_to_show_auto_scan_switcher", false)
        }
        bind.showAutoScanSwitcher = shouldShowAutoScanSwitcher

        // On reaching 20%, loop the animation back and forth between 20% and the end.
        val animationFrameListener = AnimationFrameListener()
        animationFrameListener.onProgress(0.2f) {
            bind.lottieAnimationScan.setMinAndMaxProgress(0.2f, 1f)
            bind.lottieAnimationScan.repeatCount = ValueAnimator.INFINITE
            bind.lottieAnimationScan.repeatMode = ValueAnimator.REVERSE
        }
        // The listener acts on frame progress, so the loop setup runs when playback passes 20%.
        bind.lottieAnimationScan.addAnimatorUpdateListener(animationFrameListener)
        // LiveData gives its current value to a new observer. A recreated view therefore gets the
        // last result again and rebuilds its threat rows into its fresh container.
        scanViewModel.scanResult.observe(viewLifecycleOwner) { scanState ->
            // Show foreground animation relative of scan status.
            if (scanState is ScanSuccessResult) {
                val faultVirusList = scanState.threats
                if (faultVirusList.isNotEmpty()) {
                    // The danger animation fades in, and a second frame listener hands control to
                    // `AlphaPulseListener` for this view once playback reaches 70%.
                    bind.lottieAnimationResultDanger.apply {
                        this.animate().alpha(1f).start()
                        h()
                        val animationFrameListener = AnimationFrameListener()
                        animationFrameListener.onProgress(0.7F, AlphaPulseListener(this))
                        this.addAnimatorUpdateListener(animationFrameListener)
                    }

                    // Add the view of infected files:
                    // with more than three items, the first two get a full view
                    // and a counter view stands for the rest.
                    if (faultVirusList.size > 3) {
                        faultVirusList[0]
                            .let(::inflateVirusItem)
                            .let(bind.virusesContainer::addView)
                        faultVirusList[1]
                            .let(::inflateVirusItem)
                            .let(bind.virusesContainer::addView)
                        // Example: with 5 threats, two full rows are added, followed by a counter
                        // showing 3.
                        val itemsLeft = faultVirusList.size - 2
                        ItemVirusMoreBinding.inflate(LayoutInflater.from(requireContext()))
                            .apply { count = itemsLeft }.root
                            .let(bind.virusesContainer::addView)
                    } else {
                        // This branch covers 1 to 3 threats, one full row each; an empty list
                        // never reaches it because of the `isNotEmpty` check.
                        faultVirusList.forEach {
                            it.let(::inflateVirusItem)
                                .let(bind.virusesContainer::addView)
                        }
                    }

                    Analytics.logEvent(AnalyticsEvent.SCAN_RESULT_THREATS_FOUND)
                } else {
                    bind.lottieAnimationResultSuccess.apply {
                        this.animate().alpha(1f).start()
                        h()
                    }
                    Analytics.logEvent(AnalyticsEvent.SCAN_RESULT_CLEAN)
                }
            }
        }

        // Handle UI interactions.
        bind.buttonClose.setOnClickListener { navigateToMainScreen() }
        // The button acts only on a `ScanSuccessResult`, and any other state is ignored. Threats
        // are checked first and open the virus list. A clean result goes to the main screen unless
        // the category is `APPS`, in which case `navigateNext()` is called.
        bind.buttonResult.setOnClickListener {
            when (val scanState = scanViewModel.scanResult.value) {
                is ScanSuccessResult -> {
                    when {
                        scanState.hasThreats -> {
                            Analytics.logEvent(AnalyticsEvent.VIRUS_LIST_OPENED)
                            findNavController().navigate(R.id.action_scanResult_to_virusList, null, null)
                        }
                        scanViewModel.scanCategory.value != ScanCategory.APPS -> navigateToMainScreen()
                        else -> navigateNext()
                    }
                }
            }
        }
        // Analytics are logged only when the current result is clean, but the setting is saved on
        // every toggle whatever the scan state.
        bind.switchAutoScan.setOnCheckedChangeListener { _, checked ->
            val scanState = scanViewModel.scanResult.value
            if (scanState is ScanSuccessResult && scanState.hasThreats.not()) {
                Analytics.logEvent(
                    if (checked) AnalyticsEvent.AUTO_SCAN_ENABLED else AnalyticsEvent.AUTO_SCAN_DISABLED
                )
            }
            deviceAreaViewModel.scanSettings.setAutoScanEnabled(checked)
        }
        // Routes the system back action to the same exit as the close button and `onBackPressed`.
        addOnBackPressedCallback {
            navigateToMainScreen()
        }

        // The permission value is read once, when the view is created.
        Analytics.logEvent(
            AnalyticsEvent.SCAN_PROCESS_OPENED,
            bundleOf("Permission" to if (PermissionChecker.hasScanPermission(requireContext())) "Allowed" else "Denied")
        )
    }

    /**
     * Each call inflates a new view without a parent, so the caller can add it straight into the
     * container.
     */
    private fun inflateVirusItem(virusItem: VirusItem): View {
        val layoutInflater = LayoutInflater.from(requireContext())
        // Inflate view and fill it with security issue data.
        return ItemVirusFoundBinding.inflate(layoutInflater)
            .apply { item = virusItem.toUiModel().toVirusFoundItem(requireContext()) }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
