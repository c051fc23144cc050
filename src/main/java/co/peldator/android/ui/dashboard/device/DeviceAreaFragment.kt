/*
 * The device dashboard screen binds activity-scoped antivirus and spyware view models into its
 * layout. It wires header, content and footer views to listeners that receive either the
 * NavController or this fragment plus an index. It also observes hasVirus and attaches scroll and
 * insets listeners. navigateToScan checks storage access. With access, it starts a full scan on
 * the shared scan view model and then navigates to the scan process. Without access, it navigates
 * to the start-scan screen with "from" set to "FeatureAntivirus". Because all three view models
 * are activity-scoped, their state outlives this fragment's view.
 */
package co.peldator.android.ui.dashboard.device

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import antivirus.AntivirusAreaVM
import app.player.BaseInjectFragment as BaseFragment
import app.common.ScreenCallbacks
import co.peldator.android.R
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import app.player.installInsetsListener
import databinding.FragmentDeviceAreaBinding
import app.autoscan.DeviceAreaClickListener
import app.autoscan.DeviceAreaNavClickListener
import app.autoscan.DeviceAreaScrollListener
import co.peldator.android.ui.utils.viewBinding
import app.dashboard.listeners.NavClickListener
import app.callbacks.ResultObserver
import spyware.ui.SpywareAreaViewModel
import javax.inject.Inject

class DeviceAreaFragment : BaseFragment(R.layout.fragment_device_area) {

    val bind by viewBinding(FragmentDeviceAreaBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var deviceAreaRepository: ScreenCallbacks
    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected by
     * then.
     */
    val antivirusViewModel: AntivirusAreaVM by activityViewModels { viewModelFactory }
    val spywareViewModel: SpywareAreaViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Because it is activity-scoped, the scan started in navigateToScan keeps running after this
     * fragment navigates away.
     */
    private val antivirusScanVM: AntivirusScanVM by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout LiveData expressions follow the view lifecycle. They stop updating at
        // onDestroyView even while the fragment stays on the back stack.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.antivirus = antivirusViewModel
        bind.details = spywareViewModel
        val navController = findNavController()
        bind.run {
            // Listeners of the same class are told apart only by index: NavClickListener uses 1
            // here and 2 below, DeviceAreaNavClickListener uses 0 to 2, and
            // DeviceAreaClickListener uses 0 and 1.
            imageView.setOnClickListener(NavClickListener(navController, 1))
            val views = arrayOf<View>(subtitleView, titleView, imageView)
            scrollContainer.setOnScrollChangeListener(DeviceAreaScrollListener(views, 0))
            headerSection.run {
                actionButton.setOnClickListener(DeviceAreaNavClickListener(this@DeviceAreaFragment, navController, 0))
                iconImage.setOnClickListener(DeviceAreaNavClickListener(this@DeviceAreaFragment, navController, 1))
            }
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and re-added on the next onViewCreated.
            antivirusViewModel.hasVirus.observe(viewLifecycleOwner, ResultObserver(view, this@DeviceAreaFragment))
            headerSection.footerLayout.setOnClickListener(DeviceAreaClickListener(this@DeviceAreaFragment, 0))
            contentSection.actionButton.setOnClickListener(DeviceAreaNavClickListener(this@DeviceAreaFragment, navController, 2))
            contentSection.iconView.setOnClickListener(NavClickListener(navController, 2))
            footerSection.button.setOnClickListener(DeviceAreaClickListener(this@DeviceAreaFragment, 1))
        }
        installInsetsListener(view)
    }

    companion object

    fun navigateToScan() {
        val navController = findNavController()
        val context = requireContext()
        // Android 11+ needs all-files access, older versions the storage read/write permissions
        val hasPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        // The scan is started before navigating, so it is already running when the destination
        // opens.
        if (hasPermissions) {
            antivirusScanVM.startScanAll()
            navController.navigate(R.id.action_deviceStart_to_scanProcess, null, null)
        } else {
            // The map holds exactly one key. The check therefore always passes, and the bundle
            // always carries "from" = "FeatureAntivirus".
            val args = HashMap<String, Any?>()
            args["from"] = "FeatureAntivirus"
            val bundle = Bundle()
            if (args.containsKey("from")) {
                bundle.putString("from", args["from"] as String?)
            }
            // Passing null NavOptions uses whatever options the action itself defines.
            navController.navigate(
                R.id.action_deviceStart_to_startScan,
                bundle,
                null
            )
        }
    }
}
