/*
 * Process-wide holder of the scan SDK's shared preferences, created lazily through getInstance.
 * Construction moves a legacy mount setting from an older preferences file into the SDK file and
 * deletes the old key. Later constructions therefore skip the migration.
 */
package app.scan2;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class ScanSettings {
    public Context context = null;
    public SharedPreferences prefs = null;

    public JSONObject options = null;

    public static ScanSettings instance = null;

    public ScanSettings(Context mContext) {
        super();
        // The application context is kept so the long-lived singleton does not hold on to whatever
        // context the caller passed.
        context = mContext.getApplicationContext();
        prefs = context.getSharedPreferences("SCAN_SDK_SETTINGS", Context.MODE_PRIVATE);

        // migrate the legacy mount setting into the SDK preferences
        SharedPreferences old_prefs = context.getSharedPreferences("LANTAVIA_SETTINGS", Context.MODE_PRIVATE);
        if (old_prefs != null && old_prefs.contains("SCAN_SD_MOUNT_STATUS")) {
            // Only the exact stored value OFF disables mount status. Any other value, including an
            // empty one, enables it.
            if (old_prefs.getString("SCAN_SD_MOUNT_STATUS", "").equals("OFF")) {
                prefs.edit().putBoolean("ON_MOUNT_STATUS", false).apply();
            } else {
                prefs.edit().putBoolean("ON_MOUNT_STATUS", true).apply();
            }

            prefs.edit().putBoolean("ON_INSTALL_STATUS", true).apply();

            old_prefs.edit().remove("SCAN_SD_MOUNT_STATUS").apply();
        }
    }

    /**
     * Synchronized so that concurrent first calls build one instance. After that, the context
     * argument is ignored.
     */
    public static synchronized ScanSettings getInstance(Context mContext) {
        if (instance == null) {
            instance = new ScanSettings(mContext);
        }

        return instance;
    }

    public boolean isUploadEnabled() {
        return prefs.getBoolean("UPLOAD_STATUS", false);
    }
}
