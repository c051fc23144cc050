/*
 * Static device queries with no shared state. They find mounted storage roots from /proc/mounts,
 * locate an installed package's APK, and report external storage state, storage permissions,
 * battery level and metered networking. Each method works only from its arguments and platform
 * services.
 */
package app.scan2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

public class StorageUtils {
    public static final int NONE = 0;

    /**
     * Starts from the primary external storage path. It then adds each existing mount point whose
     * device begins with a source prefix and whose file system is legal or whose path lies under a
     * starting location. It skips tmpfs, blacklisted prefixes and paths already collected. A read
     * error stops the scan and returns what was gathered so far.
     */
    public static Collection<String> getMountedStoragePaths() {
        HashSet<String> folders = new HashSet<>();

        folders.add(Environment.getExternalStorageDirectory().getPath());

        List<String> legalFileSystems = Arrays.asList("vfat", "exfat", "sdcardfs", "fuse", "ntfs", "fat32", "ext3", "ext4", "esdfs");
        List<String> ignoredFileSystems = Arrays.asList("tmpfs");

        String[] startingLocations = new String[]{"/mnt", "/Removable", "/storage"};
        String[] startingLocationsBlackList = new String[]{
            "/mnt/secure", "/mnt/shell", "/mnt/asec", "/mnt/obb",
            "/mnt/media_rw/extSdCard", "/mnt/media_rw/sdcard",
            "/storage/emulated"
        };
        String[] sources = new String[]{"/dev/block/vold", "/dev/fuse", "/mnt/media_rw"};

        try (BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/mounts"))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                StringTokenizer tokens = new StringTokenizer(line, " ");
                String device = tokens.nextToken();
                String mountPoint = tokens.nextToken();
                String fileSystem = tokens.nextToken();

                if (folders.contains(mountPoint) ||
                    ignoredFileSystems.contains(fileSystem) ||
                    StorageUtils.startsWithAny(startingLocationsBlackList, mountPoint)) {
                    continue;
                }

                // For example, "/dev/fuse /storage/1234-ABCD fuse" is accepted because both the
                // device prefix and the file system match. A device under /dev/block/dm is never
                // accepted, whatever its path.
                if ((StorageUtils.startsWithAny(sources, device)) &&
                    (legalFileSystems.contains(fileSystem) ||
                        StorageUtils.startsWithAny(startingLocations, mountPoint))) {
                    File file = new File(mountPoint);
                    // also ignore files which do not exist
                    if (file.exists()) {
                        folders.add(file.getPath());
                    }
                }
            }

        } catch (IOException ignored) {
        }

        return folders;
    }

    /**
     * Plain prefix test with no separator check, so /mnt/obbx matches /mnt/obb. An empty array
     * gives false.
     */
    public static boolean startsWithAny(String[] defs, String other) {
        for (String str : defs) {
            if (other.startsWith(str)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the installed APK's sourceDir. It returns null when an argument is null, the package
     * is unknown, or the manager or its info is missing.
     */
    public static String getApkPath(final Context ctx, final String pkgName) {
        if (ctx == null || pkgName == null) {
            return null;
        }

        try {
            final PackageManager pm = ctx.getPackageManager();
            if (pm == null) {
                return null;
            }

            final PackageInfo pInfo = pm.getPackageInfo(pkgName, 0);
            if (pInfo == null || pInfo.applicationInfo == null) {
                return null;
            }

            return pInfo.applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            Log.getStackTraceString(e);
        }

        return null;
    }

    /**
     * Returns 2 for writable mounted storage, 1 for read-only, and 3 for any other state, such as
     * removed or unmounted.
     */
    public static int getStorageState() {
        final String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return 2;
        }

        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return 1;
        }

        return 3;
    }

    public static boolean hasStoragePermissions(final Context context) {
        // A result of 0 means granted, and both the read and write permissions must be granted.
        return PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
            PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
    }

    public static boolean isPackageInstalled(final Context ctx, final String pkgName) {
        if (ctx == null || pkgName == null) {
            return false;
        }

        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(pkgName, 0);

            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return false;
    }

    public static boolean isBatteryOverHalf(final Context ctx) {
        // Registering a null receiver returns the last sticky battery broadcast without
        // subscribing, so nothing needs unregistering.
        Intent batteryIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return false;
        }

        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        int threshold = 50;

        // Integer division sets the bar at half the scale. Level 51 of 100 gives 51 > 50, which is
        // true, and exactly 50 is false. If both extras are missing, -1 > -1*50/100 = 0 is false.
        return level > scale * threshold / 100;
    }

    public static boolean isUnmeteredNetwork(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is reported as not unmetered.
        if (manager == null) {
            return false;
        }

        return !manager.isActiveNetworkMetered();
    }
}
