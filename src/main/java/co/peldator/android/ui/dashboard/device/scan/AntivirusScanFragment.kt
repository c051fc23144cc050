/*
 * Start screen for an antivirus scan: its single button starts either a quick or a full scan on an
 * activity-scoped view model and then moves to the scan-process destination. The
 * showQuickScanFirst navigation argument picks which of the two starts. Both overrides of the base
 * class keep the same order: start the scan, then navigate.
 */
package co.peldator.android.ui.dashboard.device.scan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.peldator.android.R
import co.peldator.android.databinding.FragmentAntivirusScanBinding
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanViewModel
import co.peldator.android.ui.utils.viewBinding
import javax.inject.Inject
import scanning.AntivirusScanFragmentArgs
import scanning.BaseScanFragment

class AntivirusScanFragment : BaseScanFragment(R.layout.fragment_antivirus_scan) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val bind by viewBinding(FragmentAntivirusScanBinding::bind)

    /**
     * Scoped to the host activity, so other fragments in it that ask for AntivirusScanViewModel
     * get this same instance; viewModelFactory must be injected before first access.
     */
    private val viewModel by activityViewModels<AntivirusScanViewModel> { viewModelFactory }

    private val navArgs by navArgs<AntivirusScanFragmentArgs>()

    override fun startFullScan() {
        viewModel.startFullScan()
        findNavController().navigate(R.id.action_scanStart_to_scanProcess)
    }

    override fun startQuickScan() {
        viewModel.startQuickScan()
        findNavController().navigate(R.id.action_scanStart_to_scanProcess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.buttonStartScan.setOnClickListener {
            if(navArgs.showQuickScanFirst){
                startQuickScan()
            }else{
                startFullScan()
            }
        }

    }
}
