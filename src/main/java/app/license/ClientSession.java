/*
 * Keeps licence state in static fields that init sets and that getStatus and hasFeature then read.
 * init normalises the key, optionally replaces the feature mask, and builds a new session that
 * writes the key into two preference stores. Each init call replaces the shared instance, and
 * sessions share one SettingsStore.
 */
package app.license;

import android.content.Context;
import android.text.TextUtils;

import app.dispatch.ClientStore;

import app.scan.ScanReporter;

import java.util.Locale;
import java.util.Vector;

public class ClientSession {
    public static ClientSession instance = null;
    public static boolean licenseEnabled = false;
    public static String licenseKey = null;
    /**
     * Feature mask starting at zero; only init with enabled true changes it.
     */
    public static int flags = Constants.DEFAULT_VALUE;

    public SettingsStore settings = null;
    public Context context = null;



    public ClientSession(final Context context, final ScanReporter remote) {
        this.context = context;
        new Vector<Object>();
        settings = SettingsStore.getInstance(context);
        // The key goes into both the dispatch store and the shared settings, under differently
        // cased names.
        ClientStore.getOrCreate(this.context).prefs.edit().putString("client_id", licenseKey).apply();
        // The write is locked on the shared SettingsStore, which every session and DeviceInfo use.
        synchronized (settings) {
            settings.prefs.edit().putString("CLIENT_ID", licenseKey).apply();
        }
    }

    public static synchronized ClientSession init(final Context context,final String key,final boolean enabled,final int index, ScanReporter remote){
        licenseEnabled = enabled;
        // When disabled, the mask from an earlier init call stays.
        if (enabled) {
            flags = index;
        }
        // A null key leaves licenseKey as an earlier call set it.
        if (key != null) {
            int length = key.length();
            // Lengths 15 and 43 drop the first seven characters, leaving 8 or 36, so all accepted
            // keys end up 8 or 36 characters and upper case; a 15-character key keeps its last 8.
            // Any other length clears the key, and getStatus then reports -200.
            switch (length) {
                case 8: {
                    licenseKey = key.toUpperCase(Locale.ENGLISH);
                    break;
                }
                case 15: {
                    licenseKey = key.substring(7).toUpperCase(Locale.ENGLISH);
                    break;
                }
                case 36: {
                    licenseKey = key.toUpperCase(Locale.ENGLISH);
                    break;
                }
                case 43: {
                    licenseKey = key.substring(7).toUpperCase(Locale.ENGLISH);
                    break;
                }
                default: {
                    licenseKey = null;
                    break;
                }
            }
        }
        instance = new ClientSession(context, null);
        return instance;
    }

    /**
     * -200 when no key is set, otherwise 200.
     */
    public synchronized int getStatus() {
        if(TextUtils.isEmpty(licenseKey)){
            return -200;
        }
        return 200;
    }
    /**
     * With licensing on, flags 4 and no third-party licence stored: key 4 gives 4 & 4 = 4, so the
     * feature is allowed; key 2 gives 2 & 4 = 0, so it is refused.
     */
    public boolean hasFeature(final int key) {
        // In restricted mode only flagged features are allowed, unless a third-party license is active.
        return (getStatus() == 200)                                         &&
                !((licenseEnabled)                                                    &&
                ((instance.context == null) ? true : !settings.prefs.getBoolean("THIRD_PARTY_LICENSE_STATUS", false))&&
                ((key & flags) == 0));
    }
}
