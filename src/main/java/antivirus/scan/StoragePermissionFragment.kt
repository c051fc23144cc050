/*
 * Base fragment that gets storage access before a scan and lets subclasses react through
 * onPermissionGranted2 and onPermissionDenied2. On Android R and newer, it explains the need in a
 * dialog, sends the user to the system all-files-access settings page, and checks
 * isExternalStorageManager when they come back. On older versions it requests the read and write
 * external storage runtime permissions instead. Both result launchers are created as field
 * initializers, because activity result callbacks must be registered before the fragment is
 * started.
 */
package antivirus.scan

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import app.player.DialogBuilder
import co.peldator.android.R
import app.player.BaseInjectFragment as BaseFragment

abstract class StoragePermissionFragment(@LayoutRes contentLayoutId: Int) :
    BaseFragment(contentLayoutId) {

    /**
     * The settings page gives no usable result, so the callback checks the permission state again
     * itself. Below R the callback does nothing.
     */
    val storageSettingsLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                onPermissionGranted2()
            } else {
                onPermissionDenied2()
            }
        }
    }

    private val permissionsLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.entries.firstOrNull()?.value == true) {
            onPermissionGranted2()
        } else {
            onPermissionDenied2()
        }
    }

    abstract fun onPermissionGranted2()

    abstract fun onPermissionDenied2()

    fun showStoragePermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val dialog = DialogBuilder(requireContext())
            dialog.titleView.setText(R.string.storage_permission_dialog_title)
            dialog.setSubtitle(R.string.storage_permission_dialog_subtitle)
            dialog.setTopButton(R.string.storage_permission_dialog_btn_yes) {
                navigateToStoragePermissions()
            }
            dialog.setBottomButton(R.string.storage_permission_dialog_btn_not_now) {
                // Choosing "not now" reports a denial right away without opening settings.
                onPermissionDenied2()
            }
            dialog.setIcon(R.drawable.ic_info_folder)
            dialog.dialog.show()

        } else {
            requestLegacyPermissions()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun navigateToStoragePermissions() {

        // The package URI opens the all-files-access page for this app rather than the general
        // list.
        storageSettingsLauncher.launch(
            Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            ), null
        )
    }

    @Suppress("DEPRECATION")
    private fun requestLegacyPermissions() {
        permissionsLauncher.launch(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), null
        )
    }
}
