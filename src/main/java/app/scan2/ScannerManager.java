/*
 * Process-wide entry point that owns the active scanner and picks which engine it uses. initialize
 * creates the singleton once, setting up the upload store first, and on later calls only re-runs
 * refreshScanner; getInstance throws if initialize has never run. The constructor stores the
 * settings and registers the shared receiver for connectivity and package-install broadcasts. It
 * also empties the scanresults folder and, from API 26, creates the foreground-service
 * notification channel. refreshScanner reports a fallback when the stored scan counter is
 * positive, asks the cloud at most once a day, writes key_scanner from whether a scan happened
 * recently, and swaps between LegacyScanner and FalxScanner to match it.
 */
package app.scan2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import co.peldator.android.R;

import com.lantavia.antimalware.falx.caching.CacheLogsUploadWorker;
import com.lantavia.scanner.ScanReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.config.ScanConfig;
import app.license.ClientSession;
import app.license.DeviceInfo;
import app.license.SdkException;
import app.scan.ScanReporter;
import app.upload.UploadStore;
import app.util.StringUtils;

public class ScannerManager {
    public static ScannerManager instance;
    public boolean recentlyScanned = false;
    public Context context;
    public ScanReporter callback;
    public ScanConfig config;
    public ClientSession settings;
    public LegacyScanner scanner;
    public ScanSettings prefs;
    // when set, the legacy scanner is always used
    public static boolean initialized;
    public long lastScanTime = 0;

    public ScannerManager(Context context, JSONObject settings, ScanConfig config, ScanReporter callback) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.callback = callback;
        ClientSession session;
        synchronized (ClientSession.class) {
            session = ClientSession.instance;
        }
        this.settings = session;
        this.prefs = ScanSettings.getInstance(context);
        // The options are stored on the shared ScanSettings, where PendingUploadTask reads them
        // for its upload requests; initialize passes null here.
        this.prefs.options = settings;
        // config is null when the instance comes from initialize, so this first refresh uses the
        // 1-minute default window.
        refreshScanner();
        BroadcastReceiver receiver = ScanReceiver.sharedInstance;
        IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addDataScheme("package");
        context.registerReceiver(receiver, connectivityFilter);
        context.registerReceiver(receiver, intentFilter);
        // Results left in files/scanresults are deleted on construction. Only direct entries are
        // deleted; a non-empty subfolder stays, because File.delete fails on it.
        String path = StringUtils.concatStrings(new StringBuilder().append(context.getFilesDir().getPath()), File.separator, "scanresults");
        File folder = new File(path);
        if (folder.exists() && folder.listFiles() != null) {
            for (File file : folder.listFiles()) {
                file.delete();
            }
        }
        if (Build.VERSION.SDK_INT >= 26) {
            List<NotificationChannel> notificationChannels = new ArrayList<>();
            // Importance 2 is NotificationManager.IMPORTANCE_LOW.
            NotificationChannel notificationChannel = new NotificationChannel(this.context.getString(R.string.FGND_SERVICES_ID), this.context.getString(R.string.notif_cat_foreground_services), 2);
            // The {app_name_long} placeholder in the description is replaced with the app's long
            // name.
            notificationChannel.setDescription(this.context.getString(R.string.notif_cat_foreground_services_desc).replace("{app_name_long}", this.context.getString(R.string.app_name_long)));
            notificationChannels.add(notificationChannel);
            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannels(notificationChannels);
            }
        }
    }

    public static ScannerManager getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new SdkException("ScanSDK was called in a receiver while Scanner hasn't been yet initialized. "
                + "This should be fixed in your code. Either the call to Scanner.initialize() is missing, or it "
                + "happens too late. It should be called before service is started, generally in your Application "
                + "onCreate method");
    }

    public static void initialize(Context context) {
        // This is cleared on every call, so refreshScanner below takes the selection path instead
        // of forcing a new LegacyScanner.
        initialized = false;
        // The class lock ensures that concurrent calls create only one instance; later calls
        // refresh the scanner selection instead.
        synchronized (ScannerManager.class) {
            if (instance == null) {
                UploadStore database = UploadStore.instance;
                // The upload store must exist before the manager, because the LegacyScanner
                // constructor reads UploadStore.instance.
                if (database == null) {
                    database = new UploadStore(context);
                    UploadStore.instance = database;
                }
                instance = new ScannerManager(context, null, null, null);
                synchronized (CacheLogsUploadWorker.class) {
                    CacheLogsUploadWorker.b = null;
                }
            } else {
                instance.refreshScanner();
            }
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public boolean canScanOnInstall() {
        // Both license feature 8 and the user setting must be on, and the setting defaults to off.
        return settings.hasFeature(8) && prefs.prefs.getBoolean("ON_INSTALL_STATUS", false);
    }

    public boolean canScanOnMount() {
        return settings.hasFeature(4) && prefs.prefs.getBoolean("ON_MOUNT_STATUS", false);
    }

    public final void refreshScanner() {
        // When set, every refresh builds a fresh LegacyScanner and skips the counter, cloud and
        // selection steps.
        if (initialized) {
            scanner = new LegacyScanner(context);
            return;
        }
        int keyScanCounter;
        Context context = this.context;
        Object lock = ScanUtils.lock;
        SharedPreferences preferences = context.getSharedPreferences("scanner_to_use.xml", 0);
        synchronized (ScanUtils.lock) {
            keyScanCounter = preferences.getInt("key_scan_counter", 0);
        }
        // A positive counter means more increments than decrements were recorded. The counter is
        // reset to 0, and a fallback report with no version or exception is sent on a new thread,
        // so reportFallback uses the saved version.
        if (keyScanCounter > 0) {
            DeviceInfo.getDeviceId(this.context).toLowerCase(Locale.ENGLISH);
            Context ctx = this.context;
            SharedPreferences prefs = ctx.getSharedPreferences("scanner_to_use.xml", 0);
            synchronized (ScanUtils.lock) {
                prefs.edit().putInt("key_scan_counter", 0).apply();
            }
            Context context2 = this.context;
            ScanReporter callback = this.callback;
            new Thread(() -> ScanUtils.reportFallback(context2, null, null, null, callback)).start();
        }
        long deltaTime;
        // Without a config the recent-scan window is 1 minute; a configured value is also read as
        // minutes.
        if (config != null) {
            deltaTime = config.getLong("delta_time_scan_v2");
        } else {
            deltaTime = 1L;
        }
        long deltaTimeInMills = TimeUnit.MINUTES.toMillis(deltaTime);
        // For example, a 5-minute window is 300000 ms, so a scan 120000 ms ago counts as recent.
        // While lastScanTime is 0, the difference is the whole epoch time and recentlyScanned is
        // false.
        recentlyScanned = Math.abs(System.currentTimeMillis() - this.lastScanTime) <= deltaTimeInMills;
        Context applicationContext = this.context.getApplicationContext();
        long l2 = prefs.prefs.getLong("LAST_QUERY_SCANNER_TO_USE", 0L);
        // ask the cloud which scanner to use at most once a day
        if (System.currentTimeMillis() - l2 >= TimeUnit.DAYS.toMillis(1)) {
            // The query runs on its own thread, and the choice below does not wait for its answer.
            new Thread(new CloudScannerQuery(this, applicationContext)).start();
        }
        // Not scanned recently selects 1, which later builds a FalxScanner; scanned recently
        // selects 0, the legacy scanner. Either way, this overwrites any choice stored earlier.
        if (!recentlyScanned) {
            ScanUtils.setScannerType(this.context, 1);
        } else {
            ScanUtils.setScannerType(this.context, 0);
        }
        int scanner = this.context.getSharedPreferences("scanner_to_use.xml", 0).getInt("key_scanner", 1);
        if (scanner == 0) {
            // An existing legacy instance is kept. FalxScanner extends LegacyScanner, so the
            // instanceof check is needed to replace it.
            if (this.scanner == null || this.scanner instanceof FalxScanner) {
                new RuntimeException("forcing scanner to use:legacy");
                this.scanner = new LegacyScanner(this.context);
            }
        } else {
            // Any non-zero value selects FalxScanner, and an existing FalxScanner is reused.
            if (!(this.scanner instanceof FalxScanner)) {
                if (this.scanner != null) {
                    new RuntimeException("forcing scanner to use: falx");
                }
                this.scanner = new FalxScanner(this.context);
            }
        }
    }
}
