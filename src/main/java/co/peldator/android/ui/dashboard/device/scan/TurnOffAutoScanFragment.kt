/*
 * Asks the user to confirm switching off automatic scanning. It gets `DeviceAreaVM` through a
 * `ViewModelProvider` on the activity, so it shares the instance that other screens of that
 * activity use. Cancel only calls `g()` on the nav controller. Turn off logs an analytics event,
 * disables auto-scan through `scanSettings` and then calls `g()`.
 */
package co.peldator.android.ui.dashboard.device.scan

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import co.peldator.android.R
import co.peldator.android.analytics.Analytics
import co.peldator.android.analytics.AnalyticsEvent
import co.peldator.android.databinding.FragmentTurnOffAutoScanBinding
import co.peldator.android.ui.dashboard.device.DeviceAreaVM
import co.peldator.android.ui.utils.viewBinding

class TurnOffAutoScanFragment : Fragment(R.layout.fragment_turn_off_auto_scan) {

    private val bind by viewBinding(FragmentTurnOffAutoScanBinding::bind)
    /**
     * Assigned in `onViewCreated`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var deviceAreaVM: DeviceAreaVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceAreaVM = ViewModelProvider(requireActivity()).get(DeviceAreaVM::class.java)

        bind.buttonCancel.setOnClickListener {
            findNavController().g()
        }

        // The setting is changed before the navigation call, so it is stored even though the
        // screen leaves straight after.
        bind.buttonTurnOff.setOnClickListener {
            Analytics.logEvent(AnalyticsEvent.AUTO_SCAN_TURNED_OFF, bundleOf("From" to "DeviceArea"))
            deviceAreaVM.scanSettings.setAutoScanEnabled(false)
            findNavController().g()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
