/*
 * Receives activity results for the storage-permission screen and decides whether storage access
 * was granted, with the constructor index choosing how the result is read. Index 0 treats the
 * result as a return from the all-files-access settings page and checks
 * Environment.isExternalStorageManager on API 30 and above. Other indexes treat the result as a
 * map of permission names to grant flags and look only at its first entry. When access is granted
 * either path calls the fragment's onPermissionGranted2; otherwise it calls
 * showStoragePermissionDialog to ask again.
 */
package antivirus.scan;

import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StoragePermissionResultCallback implements ActivityResultCallback {
    // 0: result of the all-files-access settings screen, otherwise: permission request result
    public final int which;
    public final StoragePermissionFragment fragment;

    public StoragePermissionResultCallback(StoragePermissionFragment storagePermissionFragment, int i) {
        this.which = i;
        this.fragment = storagePermissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.which) {
            case 0:
                StoragePermissionFragment storagePermissionFragment = this.fragment;
                // The result's code and data are not read; only the system's current
                // storage-manager state decides the outcome.
                ActivityResult activityResult = (ActivityResult) obj;
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        storagePermissionFragment.onPermissionGranted2();
                        return;
                    } else {
                        storagePermissionFragment.showStoragePermissionDialog();
                        return;
                    }
                } else {
                    // Below API 30 isExternalStorageManager is unavailable, so this path neither
                    // grants nor shows the dialog.
                    return;
                }
            default:
                StoragePermissionFragment storagePermissionFragment2 = this.fragment;
                Map map = (Map) obj;
                // first entry of the permission results, or null when there is none
                Iterable iterable = map.entrySet();
                // Only the first entry in the map's iteration order is used; further permission
                // entries are ignored.
                Object first = null;
                if (iterable instanceof List) {
                    List list = (List) iterable;
                    if (!list.isEmpty()) {
                        first = list.get(0);
                    }
                } else {
                    Iterator iterator = iterable.iterator();
                    if (iterator.hasNext()) {
                        first = iterator.next();
                    }
                }
                Map.Entry entry = (Map.Entry) first;
                // An empty map leaves entry null, and a false or null value fails
                // Boolean.TRUE.equals, so both cases fall through to the dialog.
                if (entry != null && Boolean.TRUE.equals(entry.getValue())) {
                    storagePermissionFragment2.onPermissionGranted2();
                } else {
                    storagePermissionFragment2.showStoragePermissionDialog();
                }
                return;
        }
    }
}
