/*
 * Singleton that wraps the GLOBAL_SHARED_SETTINGS preference file used by the license classes.
 * Building it moves values over from two older preference files, removing each old key as it is
 * copied, so each value moves at most once. getInstance is the intended entry point and builds the
 * store only on its first call.
 */
package app.license;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SettingsStore {
    public static SettingsStore instance = null;
    public Context context = null;
    public SharedPreferences prefs = null;

    public SettingsStore(final Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("GLOBAL_SHARED_SETTINGS", Context.MODE_PRIVATE);
        // Move values over from older preference files.
        SharedPreferences osp = this.context.getSharedPreferences("LANTAVIA_SETTINGS", Context.MODE_PRIVATE);
        // The old boolean is stored under the new name EULA_ACCEPTED, without the suffix.
        if (osp != null && osp.contains("EULA_ACCEPTED_2")) {
            boolean status = osp.getBoolean("EULA_ACCEPTED_2", false);
            osp.edit().remove("EULA_ACCEPTED_2").apply();
            prefs.edit().putBoolean("EULA_ACCEPTED", status).apply();
        }
        SharedPreferences legacyPrefs = this.context.getSharedPreferences("BDAntitheftSDK_PREFERENCES", Context.MODE_PRIVATE);
        if (legacyPrefs != null) {
            String md5 = null;
            // The password hash and its length move under the same key names; each is copied only
            // if present, so an existing new value is not overwritten by a default.
            if (legacyPrefs.contains("PREF_PASSWORD_MD5")) {
                md5 = legacyPrefs.getString("PREF_PASSWORD_MD5", null);
                legacyPrefs.edit().remove("PREF_PASSWORD_MD5").apply();
                prefs.edit().putString("PREF_PASSWORD_MD5", md5).apply();
            }
            int len = 0;
            if (legacyPrefs.contains("PREF_PASSWORD_LEN")) {
                len = legacyPrefs.getInt("PREF_PASSWORD_LEN", 0);
                legacyPrefs.edit().remove("PREF_PASSWORD_LEN").apply();
                prefs.edit().putInt("PREF_PASSWORD_LEN", len).apply();
            }
        }
        // The sync key is just deleted, with no copy kept.
        if (prefs.contains("PREF_PASSWORD_SYNC")) {
            prefs.edit().remove("PREF_PASSWORD_SYNC").apply();
        }
        try{
            PackageInfo pki = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            long firstUseInstall = pki.firstInstallTime;
        } catch(PackageManager.NameNotFoundException ex) {
            System.currentTimeMillis();
        }
    }

    /**
     * Locking keeps two threads from both building the store; the context from the first call is
     * kept, and later contexts are ignored.
     */
    public static synchronized SettingsStore getInstance(final Context context) {
        if (instance == null) {
            instance = new SettingsStore(context);
        }
        return instance;
    }

}
