/*
 * Gathers facts about Android apps for a scanner service as JSON. One manifest layout is produced
 * from a parsed AndroidManifest.xml, from a PackageInfo, or as a placeholder. Root "m" holds
 * version code, name, package, component arrays and permissions; "h" holds the file MD5; "l" is 1
 * for the placeholder and 0 for PackageInfo output. Other helpers wrap a payload in the request
 * envelope, hash signing certificates, query the package manager and map engine error codes.
 * Failures mostly yield null, 0, an empty array or a marker string.
 */
package scan;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.lantavia.antimalware.falx.BDAVHash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanUtils {

    /**
     * Wraps data in the envelope naming the scanner service and JSON type; if a put throws, the
     * object is returned with the keys set so far.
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
     * For each META-INF entry ending in .RSA, .DSA or .EC, collects the value
     * BDAVHash.getCertifSHA1 gives for its bytes, skipping nulls. Any exception ends the scan, and
     * the hashes found so far are returned, possibly an empty array.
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
                // Locale.ENGLISH keeps the case mapping independent of the device locale, so
                // "cert.rsa" still matches ".RSA".
                String entryNameUpper = entryName.toUpperCase(Locale.ENGLISH);
                if (!entryNameUpper.endsWith(".RSA")
                        && !entryNameUpper.endsWith(".DSA")
                        && !entryNameUpper.endsWith(".EC")) {
                    continue;
                }
                byte[] buff = null;
                // Each entry is read fully into memory before hashing, and its stream is closed
                // even when reading fails.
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

    /**
     * Returns null for a null manager or when the lookup throws, as it does for a package that is
     * not installed.
     */
    public static String getInstallerPackage(PackageManager manager, String pkgName) {
        if (manager == null)
            return null;

        try {
            return manager.getInstallerPackageName(pkgName);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns 0 for a null manager or an unknown package; otherwise the install time in
     * milliseconds since the epoch.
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
        // Engine codes 1 to 4 become 1, 2, 4 and 8, so code 3 returns 4; 255 becomes -307, and any
        // unlisted code returns 0, the same as code 0.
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

    // Android App's Manifest json/structure creating functions
    public static JSONObject createEmptyManifestJson(String appPath) {
        // Builds the placeholder: versionCode 0, the literal string "null" for name and package,
        // empty component and permission arrays, l set to 1, and the file's MD5, which is
        // "digesterror" if the file cannot be read. Returns null only if building the JSON throws.
        JSONObject r = null;

        // These are the objects
        JSONObject mroot = new JSONObject();
        JSONObject ml = new JSONObject();
        JSONObject ma = new JSONObject();
        JSONObject mh = new JSONObject();
        JSONArray ma1 = new JSONArray();
        JSONArray ma2 = new JSONArray();
        JSONArray ma3 = new JSONArray();
        JSONArray ma4 = new JSONArray();

        JSONArray ml2 = new JSONArray();

        try {
            // m => h
            String md5 = md5OfFile(appPath);
            mh.putOpt("m", md5); // m

            // m => m
            ml.putOpt("c", 0);      // versionCode
            ml.putOpt("n", "null"); // name
            ml.putOpt("p", "null"); // packageName

            ma.putOpt("a", ma1); // array a1
            ma.putOpt("p", ma2); // array a2
            ma.putOpt("r", ma3); // array a3
            ma.putOpt("s", ma4); // array a4

            ml.putOpt("a", ma); // components
            ml.putOpt("u", ml2); // permissions

            mroot.putOpt("m", ml);  // m
            mroot.putOpt("h", mh);  // h
            mroot.putOpt("l", 1);  // l == Generated flag == 1

            r = mroot;
        } catch (JSONException e) {
            r = null;
        }

        return r;
    }

    /**
     * Returns what ManifestParser.parse gives for the APK's AndroidManifest.xml. It returns null
     * when that entry is absent, the file is missing, or opening or parsing throws. A zip that
     * reports a duplicate entry name yields the placeholder from createEmptyManifestJson instead.
     */
    public static JSONObject readApkManifestJson(String appPath, String appPkg, boolean collectUris) {
        JSONObject r = null;

        ZipFile zipFile = null;
        try {
            File apkFile = new File(appPath);

            zipFile = new ZipFile(apkFile, ZipFile.OPEN_READ);
            ZipEntry entry = zipFile.getEntry("AndroidManifest.xml");
            if (entry != null) {
                // parse has to finish with the entry stream before returning, because the finally
                // block closes the zip file and with it the stream.
                r = ManifestParser.parse(appPath, zipFile.getInputStream(entry), appPkg, false, collectUris);
            }
        } catch (ZipException ze) {
            String message = ze.getMessage();
            if (message != null) {
                // Only the duplicate-entry case is matched, by message text; other zip errors
                // return null.
                if (message.contains("Duplicate entry name")) {
                    r = createEmptyManifestJson(appPath);
                } else {
                    ze.toString();
                }
            }
        } catch (FileNotFoundException fnfe) {
            // missing APK: no manifest
        } catch (Exception e) {
            e.toString();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }

        return r;
    }

    /**
     * Builds the same layout from installed-package data, with l set to 0. md5 is stored as given,
     * and putOpt omits it when it is null. Throws InvalidParameterException for a null pkgInfo;
     * JSON failures return null.
     */
    public static JSONObject packageInfoToJson(PackageInfo pkgInfo, String md5) {
        JSONObject r = null;

        if (pkgInfo == null) {
            throw new InvalidParameterException();
        }

        try {
            r = new JSONObject();

            // These are the objects
            JSONObject ml = new JSONObject();
            JSONObject ma = new JSONObject();
            JSONObject mh = new JSONObject();
            JSONArray ma1 = new JSONArray();
            JSONArray ma2 = new JSONArray();
            JSONArray ma3 = new JSONArray();
            JSONArray ma4 = new JSONArray();

            JSONArray ml2 = new JSONArray();

            // m => m
            ml.put("c", pkgInfo.versionCode); // versionCode
            // Falls back to the version code as text, so versionCode 42 with no versionName gives
            // "42".
            ml.put("n", (pkgInfo.versionName != null ? pkgInfo.versionName : ""+pkgInfo.versionCode)); // name
            ml.put("p", pkgInfo.packageName); // packageName

            // One scratch list is reused for each component section and the permissions; clearing
            // it after each keeps entries out of the next array.
            LinkedList<String> tmpStrArray = new LinkedList<>();
            String tmpStr;

            // ma1
            if (pkgInfo.activities != null) {
                for (ActivityInfo a1 : pkgInfo.activities) {
                    if (a1 != null) {
                        // An activity alias reports its targetActivity, so aliases and their
                        // target collapse into one entry.
                        if (a1.targetActivity != null) {
                            // The package prefix is stripped, so "com.ex.Main" in package "com.ex"
                            // becomes ".Main"; names that do not start with the package name are
                            // kept whole.
                            if (a1.targetActivity.startsWith(pkgInfo.packageName)) {
                                tmpStr = a1.targetActivity.substring(pkgInfo.packageName.length());
                            } else {
                                tmpStr = a1.targetActivity;
                            }
                        } else {
                            if (a1.name.startsWith(pkgInfo.packageName)) {
                                tmpStr = a1.name.substring(pkgInfo.packageName.length());
                            } else {
                                tmpStr = a1.name;
                            }
                        }
                        // Duplicates are dropped and first-seen order is kept.
                        if (!tmpStrArray.contains(tmpStr)) {
                            tmpStrArray.add(tmpStr);
                        }
                    }
                }
            }
            for (String s : tmpStrArray) {
                ma1.put(s);
            }
            tmpStrArray.clear();

            // m => ma => ma1
            ma.put("a", ma1); // array a1

            // ma2
            if (pkgInfo.providers != null) {
                // Providers, receivers and services get the same prefix stripping and
                // de-duplication, without alias handling.
                for (ProviderInfo a2 : pkgInfo.providers) {
                    if (a2 != null) {
                        if (a2.name.startsWith(pkgInfo.packageName)) {
                            tmpStr = a2.name.substring(pkgInfo.packageName.length());
                        } else {
                            tmpStr = a2.name;
                        }
                        if (!tmpStrArray.contains(tmpStr)) {
                            tmpStrArray.add(tmpStr);
                        }
                    }
                }
            }
            for (String s : tmpStrArray) {
                ma2.put(s);
            }
            tmpStrArray.clear();

            // m => ma => ma2
            ma.put("p", ma2); // array a2

            // ma3
            if (pkgInfo.receivers != null) {
                for (ActivityInfo a3 : pkgInfo.receivers) {
                    if (a3 != null) {
                        if (a3.name.startsWith(pkgInfo.packageName)) {
                            tmpStr = a3.name.substring(pkgInfo.packageName.length());
                        } else {
                            tmpStr = a3.name;
                        }
                        if (!tmpStrArray.contains(tmpStr)) {
                            tmpStrArray.add(tmpStr);
                        }
                    }
                }
            }
            for (String s : tmpStrArray) {
                ma3.put(s);
            }
            tmpStrArray.clear();

            // m => ma => ma3
            ma.put("r", ma3); // array a3

            // ma4
            if (pkgInfo.services != null) {
                for (ServiceInfo a4 : pkgInfo.services) {
                    if (a4 != null) {
                        if (a4.name.startsWith(pkgInfo.packageName)) {
                            tmpStr = a4.name.substring(pkgInfo.packageName.length());
                        } else {
                            tmpStr = a4.name;
                        }
                        if (!tmpStrArray.contains(tmpStr)) {
                            tmpStrArray.add(tmpStr);
                        }
                    }
                }
            }
            for (String s : tmpStrArray) {
                ma4.put(s);
            }
            tmpStrArray.clear();

            // m => ma => ma4
            ma.put("s", ma4); // array a4

            // m => m => components
            ml.put("a", ma);

            // m => m => ml2 (permissions)
            if (pkgInfo.requestedPermissions != null) {
                for (String s : pkgInfo.requestedPermissions) {
                    // Only names starting with "android.permission." are kept, with that prefix
                    // removed, so "android.permission.CAMERA" becomes "CAMERA"; unlike the
                    // component arrays, duplicates are not filtered.
                    if (s != null && s.startsWith("android.permission.")) {
                        tmpStrArray.add(s.substring("android.permission.".length()));
                    }
                }
            }
            for (String s : tmpStrArray) {
                ml2.put(s);
            }
            tmpStrArray.clear();

            // m => m => u
            ml.put("u", ml2);

            r.put("m", ml); // m

            // h
            mh.putOpt("m", md5); // m

            // r => h
            r.put("h", mh);  // h

            // l == Generated flag == 0
            r.put("l", 0);  // l

        } catch (JSONException e) {
            r = null;
        }

        return r;
    }

    /**
     * Returns the file's MD5 as lowercase hex, or "digesterror" if the algorithm is unavailable or
     * reading fails.
     */
    public static String md5OfFile(String filePath) {
        String r = "digesterror";

        InputStream is = null;
        byte[] buffer = new byte[4096];
        int read;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            is = new FileInputStream(new File(filePath));
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            BigInteger bigInt = new BigInteger(1, md5sum);
            // BigInteger(1, …) treats the digest as positive and drops leading zero bytes, so the
            // width of 2 × 16 = 32 pads the hex back; a digest starting 0x0a prints "0a…".
            r = String.format("%0" + (digest.getDigestLength() * 2) + "x", bigInt);
        } catch (NoSuchAlgorithmException | IOException e) {
            e.toString();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.getStackTraceString(e);
                }
            }
        }
        return r;
    }
}
