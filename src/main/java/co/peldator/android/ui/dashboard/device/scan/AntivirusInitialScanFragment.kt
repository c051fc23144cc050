/*
 * Shows the intro screen before the first antivirus scan. The texts and buttons fade in once the
 * view is laid out, and the middle of the animation loops after the intro reaches 40%. Both view
 * models are scoped to the activity, so the scan started here is the same instance that other
 * fragments of that activity read. The start button starts a scan and navigates when permissions
 * are already held; otherwise it asks for them. The not-now button calls g() on the nav
 * controller.
 */
package co.peldator.android.ui.dashboard.device.scan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.main.core.analytics.Analytics
import app.main.core.analytics.AnalyticsEvent
import app.main.core.data.repository.UserProfileRepository
import app.main.core.ui.animation.AnimationFrameListener
import app.main.core.ui.animation.ViewAnimationHelper
import app.main.core.ui.screens.device.DeviceAreaViewModel
import app.main.core.ui.screens.device.scan.AntivirusScanViewModel
import app.main.core.ui.screens.device.scan.BaseLayoutFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentAntivirusInitialScanBinding
import co.peldator.android.ui.utils.onApplyEdgeToEdge
import co.peldator.android.ui.utils.viewBinding
import javax.inject.Inject
import lib.device.permission.PermissionUtils

class AntivirusInitialScanFragment : BaseLayoutFragment(R.layout.fragment_antivirus_initial_scan) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The activity is the owner, so this instance outlives the fragment. viewModelFactory must be
     * injected before the first access, because the factory lambda reads it lazily.
     */
    val scanViewModel by viewModels<AntivirusScanViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    val permissionViewModel by viewModels<DeviceAreaViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var userProfileRepo: UserProfileRepository

    /**
     * The event is tracked before the scan starts. Navigation always follows, whatever the scan
     * call does.
     */
    override fun onSkipClicked() {
        Analytics.trackEvent(AnalyticsEvent.INITIAL_SCAN_SKIP_CLICKED)
        scanViewModel.startScanWithoutPermission()
        findNavController().navigate(R.id.action_initialScan_to_scanProcess, null, null)
    }

    override fun onStartClicked() {
        Analytics.trackEvent(AnalyticsEvent.INITIAL_SCAN_START_CLICKED)
        scanViewModel.startScan()
        findNavController().navigate(R.id.action_initialScan_to_scanProcess, null, null)
    }

    val bind by viewBinding(FragmentAntivirusInitialScanBinding::bind)

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The kind value picks the branch in ScanButtonClickListener. 0 takes the start path, and
        // any other value takes the not-now path.
        bind.btnTurnStart.setOnClickListener(ScanButtonClickListener(0, this))
        bind.btnNotNow.setOnClickListener(ScanButtonClickListener(1, this))
        // Once the intro reaches 40%, loop the middle part of the animation
        val progressListener = AnimationFrameListener()
        progressListener.doAtProgress(0.4f) {
            with(bind.animationView) {
                // After the jump, playback stays inside 0.45 to 0.9. The first 45% and the last
                // 10% are then never replayed, and a repeat count of -1 keeps that range running.
                setMinAndMaxProgress(0.45f, 0.9f)
                setRepeatCount(-1)
                setRepeatMode(1)
            }
        }
        bind.animationView.addAnimatorUpdateListener(progressListener)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A null
        // profile passes a null name to the binding.
        userProfileRepo.getUserProfile(false).observe(
            viewLifecycleOwner
        ) {
            bind.setUserName(it?.name)
        }

        // If a layout pass is still pending, the fade-in waits for it. Otherwise it starts at
        // once.
        if (!view.isLaidOut || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout changes do not restart
                    // the fade-in.
                    view.removeOnLayoutChangeListener(this)

                    startViewAnimations()
                }
            })
        } else {
            startViewAnimations()
        }

        view.onApplyEdgeToEdge()
        Analytics.trackEvent(AnalyticsEvent.INITIAL_SCAN_SHOWN)
    }

    private fun startViewAnimations() {
        // The views fade in with a delay offset in array order, from the texts down to the not-now
        // button.
        ViewAnimationHelper.fadeInViews(
            viewsToFadeInWithDelayOffset = arrayOf(
                bind.text1,
                bind.text2,
                bind.btnTurnStart,
                bind.btnNotNow
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // kind 0: start button, 1: "not now" button
    private class ScanButtonClickListener(
        private val kind: Int,
        private val fragment: AntivirusInitialScanFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when {
                kind != 0 -> {
                    Analytics.trackEvent(AnalyticsEvent.INITIAL_SCAN_NOT_NOW_CLICKED)
                    fragment.findNavController().g()
                }

                else -> {
                    Analytics.trackEvent(AnalyticsEvent.INITIAL_SCAN_TURN_ON_CLICKED)
                    // With permissions already held, the grant is saved to device settings before
                    // the scan starts. Otherwise the base fragment's requestPermission runs and
                    // nothing navigates.
                    if (PermissionUtils.hasRequiredPermissions(fragment.requireContext())) {
                        fragment.permissionViewModel.deviceSettings.setScanPermissionGranted(true)
                        fragment.scanViewModel.startScan()
                        fragment.findNavController().navigate(R.id.action_initialScan_to_scanProcess, null, null)
                    } else {
                        fragment.requestPermission()
                    }
                }
            }
        }
    }
}
