/*
 * Handles two buttons on the storage-permission screen, selected by the constructor index. Index 0
 * opens the system all-files-access settings page for this app through the fragment's settings
 * launcher. Any other index shows the fragment's storage permission dialog.
 */
package antivirus.scan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class StoragePermissionClickListener implements View.OnClickListener {
    // selects which button this listener handles
    public final int which;
    public final StoragePermissionFragment fragment;

    public StoragePermissionClickListener(StoragePermissionFragment storagePermissionFragment, int i) {
        this.which = i;
        this.fragment = storagePermissionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                StoragePermissionFragment storagePermissionFragment = this.fragment;
                // The "package:" URI limits the settings page to one application rather than
                // listing every app.
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:co.peldator.android"));
                storagePermissionFragment.getStorageSettingsLauncher().launch(intent, null);
                return;
            default:
                StoragePermissionFragment storagePermissionFragment2 = this.fragment;
                storagePermissionFragment2.showStoragePermissionDialog();
                return;
        }
    }
}
