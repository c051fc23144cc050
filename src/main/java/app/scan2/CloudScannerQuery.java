/*
 * Asks the cloud which scanner engine to use, and is meant to run on its own thread. run() builds
 * a JSON description of the device: its id, supported ABIs, app version code, package name, engine
 * version and model. It sends that as a single packet of type 4097 to the scanner_v3 service, at
 * the target taken from string resources, and waits for the reply. On a 200 reply, the first frame
 * is parsed as JSON. An "f" field in it is stored as key_scanner along with the query time, and
 * the whole reply is then handed to BDAVSDK.handleCtrl with the manager's reporter.
 */
package app.scan2;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import co.peldator.android.R;

import com.lantavia.antimalware.falx.BDAVSDK;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.CloudClient;
import app.dispatch.CloudResponse;
import app.license.DeviceInfo;
import app.scan.ScanReporter;

public class CloudScannerQuery implements Runnable {
    public final Context context;
    public final ScannerManager manager;

    public CloudScannerQuery(ScannerManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        ScanReporter reporter = manager.callback;
        Object obj = ScanUtils.lock;
        JSONObject json = new JSONObject();
        String deviceId = DeviceInfo.getDeviceId(context);
        try {
            // The device id is optional, and a null id only drops the "d" key. Lowercasing with a
            // fixed English locale keeps the id the same whatever the device's default locale is.
            if (deviceId != null) {
                json.put("d", deviceId.toLowerCase(Locale.ENGLISH));
            }
            json.put("a", ScanUtils.getSupportedAbis());
            json.put("v", DeviceInfo.getVersionCode(context));
            json.put("p", context.getPackageName());
            BDAVSDK.getVersion();
            json.put("fv", BDAVSDK.getVersion());
            json.put("dm", Build.MODEL);
        } catch (JSONException e) {
            Log.getStackTraceString(e);
            return;
        }
        json.toString();
        byte[][] packets = {CloudClient.packRequest((short) 4097, json.toString().getBytes())};
        byte[] header = CloudClient.magic;
        // The service name goes out as bytes, ending in a NUL terminator.
        byte[] service = "jose/scanner_v3\0".getBytes();
        String target = context.getString(R.string.NIMBUS_AM_TARGET);
        JSONObject cloudResponse = null;
        // The call is synchronous; ScannerManager.refreshScanner starts this runnable on a new
        // thread so that the wait stays off the caller.
        CloudResponse networkResponse = CloudClient.sendRequest(context, packets, service, target, null);
        // Any status other than 200 leaves cloudResponse null, so neither the preferences nor
        // handleCtrl are touched.
        if (networkResponse.status == 200) {
            cloudResponse = CloudClient.unpackJson(networkResponse.frames[0]);
        } else {
            new RuntimeException(new StringBuilder("error on cloud query, not taking any decision, error=")
                    .append(networkResponse.status).toString());
        }
        if (cloudResponse != null) {
            // the cloud may decide which scanner engine is used
            int optInt = cloudResponse.optInt("f", -1);
            // -1 marks a missing "f". Only a present value is stored, and only then is
            // LAST_QUERY_SCANNER_TO_USE updated, so a reply without "f" leaves the one-day
            // throttle in refreshScanner open and the next refresh asks again.
            if (optInt != -1) {
                context.getSharedPreferences("scanner_to_use.xml", 0).edit().putInt("key_scanner", optInt).apply();
                ScanSettings settings = ScanSettings.getInstance(context);
                long currentTimeMillis = System.currentTimeMillis();
                settings.prefs.edit().putLong("LAST_QUERY_SCANNER_TO_USE", currentTimeMillis).apply();
            }
            // handleCtrl gets the full reply whether or not it carried an "f" field.
            BDAVSDK.handleCtrl(context, cloudResponse, reporter);
        }
    }
}
