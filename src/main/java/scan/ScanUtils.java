package scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lantavia.antimalware.falx.BDAVHash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanUtils {

    /**
     * Wraps data in the envelope sent to the scanner service. The values are strings and a
     * JSONObject, so put is not expected to throw here.
     */
    public static JSONObject wrapRequest(JSONObject data) {
        JSONObject req = new JSONObject();
        try {
            req.put("service", "jose/scanner_v2");
            req.put("type", "application/json");
            req.put("transfer-encoding", "utf-8");
            req.put("data", data);
        } catch (JSONException ignored) {
        }
        return req;
    }

    /**
     * Collects BDAVHash.getCertifSHA1 results for the signature blocks under META-INF/ with the
     * extensions .RSA, .DSA or .EC, in any case. Null hashes are skipped. Any exception stops the
     * loop and returns the hashes gathered so far. If the file cannot be opened as a zip, the
     * array is empty.
     */
    public static JSONArray getCertificateHashes(String filepath) {
        JSONArray jsArray = new JSONArray();
        ZipFile zip = null;
        try {
            zip = new ZipFile(new File(filepath), ZipFile.OPEN_READ);
            Enumeration<? extends ZipEntry> e = zip.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                if (entry == null || entry.isDirectory()) {
                    continue;
                }
                String entryName = entry.getName();
                if (entryName == null || !entryName.startsWith("META-INF/")) {
                    continue;
                }
                // Locale.ENGLISH keeps the uppercase mapping independent of the device locale (for
                // example, Turkish dotted and dotless i).
                String entryNameUpper = entryName.toUpperCase(Locale.ENGLISH);
                if (!entryNameUpper.endsWith(".RSA")
                        && !entryNameUpper.endsWith(".DSA")
                        && !entryNameUpper.endsWith(".EC")) {
                    continue;
                }
                byte[] buff = null;
                InputStream is = zip.getInputStream(entry);
                ByteArrayOutputStream bstream = new ByteArrayOutputStream();
                try {
                    int read;
                    byte[] dataBuff = new byte[8092];
                    while ((read = is.read(dataBuff)) != -1) {
                        bstream.write(dataBuff, 0, read);
                    }
                    buff = bstream.toByteArray();
                } finally {
                    try {
                        is.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
                String hash = BDAVHash.getCertifSHA1(buff);
                if (hash != null) {
                    jsArray.put(hash);
                }
            }
        } catch (Exception ze) {
            ze.toString();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return jsArray;
    }

    public static String getInstallerPackage(PackageManager manager, String pkgName) {
        if (manager == null)
            return null;

        // Any exception, such as an unknown package, yields null, the same result as having no
        // recorded installer.
        try {
            return manager.getInstallerPackageName(pkgName);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns 0 when manager is null or the package is not installed, so 0 cannot be told apart
     * from a real value.
     */
    public static long getFirstInstallTime(PackageManager manager, String pkgName) {
        if (manager == null)
            return 0;

        try {
            PackageInfo pkgInfo = manager.getPackageInfo(pkgName, 0);
            return pkgInfo.firstInstallTime;

        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // Maps scan engine error codes to the app's result codes
    public static int toErrorCode(int falx_error_code) {
        // Engine codes 3 and 4 become 4 and 8, and 255 becomes -307. Unknown codes return 0, the
        // same as code 0.
        switch (falx_error_code) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            case 255:
                return -307;
            default:
                return 0;
        }
    }
}
