/*
 * Shows an update screen in the antivirus flow that leads either into a scan or back to the
 * previous screen. The storage permission result picks the kind of scan: a denial runs
 * startScanApps, a grant runs startScanAll, and both then go to the scan process screen. Both view
 * models come from the activity scope, so the scan started here lives on the activity, not on this
 * fragment.
 */
package co.peldator.android.ui.update

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import antivirus.scan.StoragePermissionFragment
import app.player.ProgressTaskRunner
import app.player.ViewAnimations
import app.player.installInsetsListener
import co.peldator.android.R
import co.peldator.android.databinding.FragmentAntivirusUpdateBinding
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import com.airbnb.lottie.LottieDrawable
import license.LicenseVm
import co.peldator.android.ui.utils.viewBinding

class AntivirusUpdateFragment : StoragePermissionFragment(R.layout.fragment_antivirus_update) {
    /**
     * This must be set before either view model is first read, because the lazy activityViewModels
     * delegates read the factory at that moment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val scanViewModel: AntivirusScanVM by activityViewModels { viewModelFactory }
    val updateViewModel: LicenseVm by activityViewModels { viewModelFactory }
    val bind by viewBinding(FragmentAntivirusUpdateBinding::bind)

    override fun onPermissionDenied2() {
        scanViewModel.startScanApps()
        findNavController().navigate(R.id.action_update_to_scanProcess)
    }

    override fun onPermissionGranted2() {
        // A granted permission leads to the scan screen too, using startScanAll instead of
        // startScanApps.
        scanViewModel.startScanAll()
        findNavController().navigate(R.id.action_update_to_scanProcess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installInsetsListener(view)

        // Waiting for layout means the views have their measured sizes before the entrance
        // animation starts.
        view.doOnLayout {
            ViewAnimations.animateViewsIn(bind.run { arrayOf<View>(subtitleView, titleView, bodyView, secondaryButton, primaryButton) })
        }

        bind.setViewModel(updateViewModel)
        bind.lifecycleOwner = viewLifecycleOwner

        val progressTaskRunner = ProgressTaskRunner()
        // Once the animation passes this point, keep looping its middle part
        progressTaskRunner.addTask(ANIMATION_STEP) {
            bind.animationView.apply {
                // Playback is clamped to 0.45..0.9 in restart mode, so the animation jumps back to
                // 0.45 each time it reaches 0.9. The part before 0.45 plays only once.
                setMinAndMaxProgress(ANIMATION_START_AT, ANIMATION_END_AT)
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }
        }
        bind.animationView.addAnimatorUpdateListener(progressTaskRunner)

        val navController = findNavController()
        // Skipping leads to the same scan screen as a denied permission and starts only the apps
        // scan.
        bind.secondaryButton.setOnClickListener {
            scanViewModel.startScanApps()
            navController.navigate(R.id.action_update_to_scanProcess)
        }
        bind.primaryButton.setOnClickListener { navController.popBackStack() }
    }

    companion object {
        private const val ANIMATION_START_AT = 0.45f
        private const val ANIMATION_END_AT = 0.9f
        private const val ANIMATION_STEP = 0.4f
    }
}
