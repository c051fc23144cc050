/*
 * Decides what kind of scan to run from the result of the storage permission flow in
 * StoragePermissionFragment. If permission is granted the view model scans everything, and if it
 * is denied it scans apps only. Both paths go on to the same scan process screen.
 */
package co.peldator.android.ui.dashboard.device.antivirus.scan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import antivirus.scan.AntivirusScanFragmentArgs
import antivirus.scan.StoragePermissionFragment
import co.peldator.android.R
import databinding.FragmentAntivirusScanBinding
import javax.inject.Inject
import app.auth.ui.ClickHandler
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class AntivirusScanFragment :
    StoragePermissionFragment(R.layout.fragment_antivirus_scan) {

    private val bind by viewBindingDelegate(FragmentAntivirusScanBinding::bind)

    val viewModel: AntivirusScanVM by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val args: AntivirusScanFragmentArgs by navArgs()

    /**
     * Without storage access only installed apps can be scanned, so the narrower scan is started
     * instead of failing.
     */
    override fun onPermissionDenied2() {
        viewModel.startScanApps()
        findNavController().navigate(R.id.action_scanStart_to_scanProcess)
    }

    override fun onPermissionGranted2() {
        viewModel.startScanAll()
        findNavController().navigate(R.id.action_scanStart_to_scanProcess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action button is handed to ClickHandler, which receives this fragment.
        bind.actionButton.setOnClickListener(ClickHandler(this))
    }
}
