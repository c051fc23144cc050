/*
 * Helpers for the scanner-selection state in scanner_to_use.xml and for error reports sent to the
 * cloud. The scan counter and the engine version are read and written while holding the one static
 * lock, so each read-and-update is done as a single step with respect to the other holders of that
 * lock. throwableToJson turns an exception and its causes into nested JSON. reportFallback
 * combines that with device and app details into a packet of type 4098, sends it synchronously to
 * the same scanner_v3 service that CloudScannerQuery uses, and logs any status other than 200.
 */
package app.scan2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import co.peldator.android.R;

import com.lantavia.antimalware.falx.BDAVSDK;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.CloudClient;
import app.dispatch.CloudResponse;
import app.license.DeviceInfo;
import app.scan.ScanReporter;

public class ScanUtils {
    /**
     * ScannerManager.refreshScanner also holds this lock when it reads and resets
     * key_scan_counter.
     */
    public static final Object lock = new Object();

    public static JSONArray getSupportedAbis() {
        JSONArray supportedAbis = new JSONArray();
        for (String abi : Build.SUPPORTED_ABIS) {
            supportedAbis.put(abi);
        }
        return supportedAbis;
    }

    /**
     * Recurses through getCause, so each cause becomes a nested "c" object. For example, an
     * exception wrapping an IOException yields {n, m, s, c:{n, m, s}}. A null throwable returns
     * null, which ends the recursion.
     */
    public static JSONObject throwableToJson(Throwable th) throws JSONException {
        if (th == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("n", th.getClass().getName());
        // A null message leaves "m" out, because JSONObject.put with a null value removes the key.
        jSONObject.put("m", th.getMessage());
        StackTraceElement[] stackTrace = th.getStackTrace();
        if (stackTrace != null) {
            JSONArray jSONArray = new JSONArray();
            for (StackTraceElement stackTraceElement : stackTrace) {
                jSONArray.put(stackTraceElement.toString());
            }
            jSONObject.put("s", jSONArray);
        }
        JSONObject throwableToJson = throwableToJson(th.getCause());
        if (throwableToJson != null) {
            jSONObject.put("c", throwableToJson);
        }
        return jSONObject;
    }

    public static void incrementScanCounter(Context context, String bdcoreVersion) {
        SharedPreferences preferences = context.getSharedPreferences("scanner_to_use.xml", 0);
        synchronized (lock) {
            // A missing counter reads as 0, so the first increment stores 1.
            int keyScanCounter = preferences.getInt("key_scan_counter", 0) + 1;
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("key_scan_counter", keyScanCounter);
            // Only a non-empty version overwrites the saved one, so the last known version
            // survives calls made without one.
            if (bdcoreVersion != null && !bdcoreVersion.isEmpty()) {
                edit.putString("key_bdcore_version", bdcoreVersion);
            }
            edit.apply();
        }
    }

    public static void decrementScanCounter(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("scanner_to_use.xml", 0);
        synchronized (lock) {
            // There is no lower bound: decrementing from 0 stores -1.
            preferences.edit().putInt("key_scan_counter", preferences.getInt("key_scan_counter", 0) - 1).apply();
        }
    }

    public static void reportFallback(final Context context, String str, final Throwable th, final String str2, final ScanReporter reporter) {
        JSONObject jSONObject = new JSONObject();

        SharedPreferences sharedPreferences;
        try {
            // With no version argument, the version saved by incrementScanCounter is used, or the
            // literal text "unknown bdcore version" if none was saved.
            if (str == null || str.isEmpty()) {
                sharedPreferences = context.getSharedPreferences("scanner_to_use.xml", 0);
                synchronized (ScanUtils.lock) {
                    str = sharedPreferences.getString("key_bdcore_version", null);
                }
                if (str == null) {
                    str = "unknown bdcore version";
                }
            }
            JSONObject throwableToJson = ScanUtils.throwableToJson(th);
            JSONArray supportedAbis = ScanUtils.getSupportedAbis();
            jSONObject.put("av", context.getApplicationContext().getPackageName() + "_" + DeviceInfo.getVersionCode(context));
            // putOpt skips a null value, so "m" is absent when no message is given.
            jSONObject.putOpt("m", str2);
            jSONObject.put("t", System.currentTimeMillis());
            jSONObject.put("v", str);
            String did = DeviceInfo.getDeviceId(context);
            if (did != null) {
                jSONObject.put("d", did.toLowerCase(Locale.ENGLISH));
            }
            jSONObject.put("a", supportedAbis);
            BDAVSDK.getVersion();
            jSONObject.put("fv", BDAVSDK.getVersion());
            jSONObject.put("dm", Build.MODEL);
            jSONObject.put("os", Build.VERSION.SDK_INT);
            if (throwableToJson != null) {
                jSONObject.put("ex", throwableToJson);
            }
        } catch (JSONException th2) {
            Log.getStackTraceString(th2);
            return;
        }
        byte[][] packets = {CloudClient.packRequest((short) 4098, jSONObject.toString().getBytes())};
        byte[] header = CloudClient.magic;
        // This call blocks until the reply arrives; refreshScanner runs reportFallback on a new
        // thread for that reason.
        final CloudResponse networkResponse = CloudClient.sendRequest(context, packets, "jose/scanner_v3\0".getBytes(),
                context.getString(R.string.NIMBUS_AM_TARGET), null);
        // Only a non-200 status is logged, together with its error text.
        if (networkResponse.status == 200) {
            CloudClient.unpackJson(networkResponse.frames[0]);
        } else {
            Log.w("ScanUtils", new StringBuilder("reportFallbackSync cloud said ERROR(").append(networkResponse.status)
                    .append("): ").append(networkResponse.error).toString());
        }
    }

    /**
     * Overwrites any earlier choice, including one stored by CloudScannerQuery; refreshScanner
     * calls this on every refresh that is not forced to legacy.
     */
    public static void setScannerType(Context context, int scannerType) {
        context.getSharedPreferences("scanner_to_use.xml", 0).edit().putInt("key_scanner", scannerType).apply();
    }
}
