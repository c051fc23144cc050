package app.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.peldator.android.R;
import co.peldator.android.ui.utils.FragmentViewBindingDelegate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bi.CollectionUtils;
import bi.ListUtils;
import ki.UnaryFunction;
import ma.AttributeSet;
import q1.ViewBindingHolder;
import sa.Strings;
import scan.ManifestParser;
import app.breach.model.BreachInfo;
import app.breach.ui.GroupedUILeakedItem;
import app.breach.ui.SingleBreachUILeakedItem;
import app.identity.BreachInfoWrapper;

public class AppInfoUtils {

    // Android App's Manifest json/structure creating functions
    public static JSONObject createEmptyManifestJson(String appPath) {
        // Placeholder with the same key layout as packageInfoToJson. It is used when the manifest
        // cannot be read. The result is null only if a put throws.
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
            // md5OfFile yields "digesterror" when the file cannot be read, so this field may hold
            // that text.
            mh.putOpt("m", md5); // m

            // m => m
            ml.putOpt("c", 0);      // versionCode
            // versionCode 0 and the literal string "null", not JSON null, mark the fields as
            // unknown.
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
            // 1 marks a generated placeholder. packageInfoToJson writes 0 here.
            mroot.putOpt("l", 1);  // l == Generated flag == 1

            r = mroot;
        } catch (JSONException e) {
            r = null;
        }

        return r;
    }

    /**
     * Returns null when the file is missing, has no AndroidManifest.xml entry, or fails to open or
     * parse. The one exception is the duplicate-entry case below.
     */
    public static JSONObject readApkManifestJson(String appPath, String appPkg, boolean collectUris) {
        JSONObject r = null;

        ZipFile zipFile = null;
        try {
            File apkFile = new File(appPath);

            zipFile = new ZipFile(apkFile, ZipFile.OPEN_READ);
            ZipEntry entry = zipFile.getEntry("AndroidManifest.xml");
            if (entry != null) {
                r = ManifestParser.parse(appPath, zipFile.getInputStream(entry), appPkg, false, collectUris);
            }
        } catch (ZipException ze) {
            String message = ze.getMessage();
            if (message != null) {
                // Only a zip rejected for duplicate entry names gets the placeholder manifest. Any
                // other zip error, or one with no message, leaves the result null.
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
            // Closing the zip also closes the entry stream handed to ManifestParser.parse, so the
            // parser has to finish reading before it returns.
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
     * pkgInfo must be non-null, or InvalidParameterException is thrown. A JSON failure returns
     * null.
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
            // With no versionName, the code is used as text: versionCode 42 gives "42".
            ml.put("n", (pkgInfo.versionName != null ? pkgInfo.versionName : ""+pkgInfo.versionCode)); // name
            ml.put("p", pkgInfo.packageName); // packageName

            LinkedList<String> tmpStrArray = new LinkedList<>();
            String tmpStr;

            // ma1
            if (pkgInfo.activities != null) {
                for (ActivityInfo a1 : pkgInfo.activities) {
                    if (a1 != null) {
                        // Activity aliases are recorded under their target activity, so an alias
                        // and its target collapse into one entry.
                        if (a1.targetActivity != null) {
                            // The package prefix is cut but the leading dot kept: package "com.ex"
                            // and "com.ex.Main" give ".Main". Names from other packages stay
                            // whole.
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
                        // Duplicates are dropped while keeping first-seen order. Each contains
                        // call scans the list, so cost grows with the square of the count.
                        if (!tmpStrArray.contains(tmpStr)) {
                            tmpStrArray.add(tmpStr);
                        }
                    }
                }
            }
            for (String s : tmpStrArray) {
                ma1.put(s);
            }
            // The same list is reused for every section, so it must be emptied before the next
            // one.
            tmpStrArray.clear();

            // m => ma => ma1
            ma.put("a", ma1); // array a1

            // ma2
            if (pkgInfo.providers != null) {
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
                    // Only android.permission.* entries are kept, with the prefix cut:
                    // "android.permission.CAMERA" gives "CAMERA". Unlike components, permissions
                    // are not de-duplicated.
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
     * The result always ends with " *".
     */
    public static String buildLabel(String label) {
        return StringConcat.builder(LabelParts.part(label, LabelParts.part(label, 5)), ".", label, ",.", label)
                .append(" *").toString();
    }

    /**
     * Returns lowercase hex of the file's MD5, always 32 characters, or "digesterror" if the
     * algorithm is missing or reading fails.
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
            // Signum 1 keeps a digest whose first bit is set from being read as negative.
            BigInteger bigInt = new BigInteger(1, md5sum);
            // Padding to twice the digest length, here 32, restores leading zeros that BigInteger
            // drops: a digest starting 0x0a would otherwise print "a...".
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

    /**
     * string1 must be as long as string2 or exactly one longer, otherwise this throws. "ace" and
     * "bd" give "abcde".
     */
    public static String interleaveStrings(String string1, String string2) {
        int length;
        int len1 = string1.length();
        if ((length = len1 - string2.length()) < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder builder = new StringBuilder(string1.length() + string2.length());

        int i = 0;
        for (; i < string1.length(); i++) {
            builder.append(string1.charAt(i));
            // Only false on string1's extra last character, which is then appended alone.
            if (string2.length() > i) {
                builder.append(string2.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * With a null root, null or empty attributes give null. A single attribute gives the map's own
     * instance, or null if it is absent. Several are merged into a fresh AttributeSet. A non-null
     * root is merged in place and returned.
     */
    public static AttributeSet mergeInto(
            AttributeSet root, String[] attributes, Map<String, AttributeSet> attributeMap
    ) {
        if (root == null) {
            if (attributes == null) {
                return null;
            } else if (attributes.length == 1) {
                // The returned object is the one stored in the map, so later merges into it change
                // that map entry too.
                return attributeMap.get(attributes[0]);
            } else if (attributes.length > 1){
                AttributeSet r = new AttributeSet();
                for (String attr : attributes) {
                    r.merge(attributeMap.get(attr));
                }
                return r;
            }
        } else {
            if (attributes != null && attributes.length == 1) {
                root.merge(attributeMap.get(attributes[0]));
            } else if (attributes != null && attributes.length > 1) {
                for (String attr : attributes) {
                    root.merge(attributeMap.get(attr));
                }
            }
            return root;
        }

        return null;
    }

    /**
     * Alpha is scaled to 0..1 with three decimals: 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    public static String colorToRgba(int color) {
        return Strings.format("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), (double)Color.alpha(color) / 255d);
    }

    /**
     * min is tested first, so if min is greater than max, values below min return min and values
     * above max return max.
     */
    public static int clamp(int num, int min, int max) {
        if (num < min) return min;
        if (num > max) return max;
        return num;
    }

    public static final String typeLabel(int context)
    {
        // Every value other than these two, including unknown ones, yields "ISP".
        switch (context) {
            case 234:
                return "RestrictionFree";
            case 345:
                return "PublicWifi";
        }
        return "ISP";
    }

    /**
     * Output order is: high-risk header, high-risk rows, low-risk header, low-risk rows. A header
     * is added only when z is set and its section is non-empty. Every input lands in exactly one
     * section.
     */
    public static final ArrayList<BreachInfoWrapper> buildBreachListItems(List<BreachInfo> list, Context context, boolean z) {
        ArrayList<BreachInfoWrapper> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        for (Object l : list) {
            if (((BreachInfo) l).isHighRisk()) {
                arrayList2.add(l);
            }
        }
        if (!arrayList2.isEmpty()) {
            if (z) {
                String string = context.getString(R.string.idtg_details_breach_list_header_high_risk);
                arrayList.add(new BreachInfoWrapper(null, true, string, 1));
            }
            Collection arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList2, 10));
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                // High-risk breaches are never grouped; each gets its own row.
                arrayList3.add(new BreachInfoWrapper(new SingleBreachUILeakedItem((BreachInfo) it.next(), false), false, null, 6));
            }
            arrayList.addAll((List) arrayList3);
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object next : list) {
            if (!((BreachInfo) next).isHighRisk()) {
                arrayList4.add(next);
            }
        }
        if (!arrayList4.isEmpty()) {
            if (z) {
                String string2 = context.getString(R.string.idtg_details_breach_list_header_low_risk);
                arrayList.add(new BreachInfoWrapper(null, true, string2, 1));
            }
            // low-risk breaches are split by their grouping flag, then merged by identical details
            Map groups = new LinkedHashMap();
            for (Object next2 : arrayList4) {
                Boolean b = ((BreachInfo) next2).getGroupingFlag();
                Object collection = groups.get(b);
                if (collection == null) {
                    collection = new ArrayList();
                    groups.put(b, collection);
                }
                ((List) collection).add(next2);
            }
            Collection arrayList6 = new ArrayList(groups.size());
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                boolean addAll;
                // Unboxing the key means getGroupingFlag must never return null, or this line
                // throws.
                if (((Boolean) entry.getKey()).booleanValue()) {
                    Iterable<BreachInfo> iterable = (Iterable) entry.getValue();
                    Map linkedHashMap = new LinkedHashMap();
                    for (BreachInfo breachInfo : iterable) {
                        // Flagged items leave the account out of the key, so the same breach seen
                        // on several accounts merges into one row. Unflagged items include the
                        // account and stay per account.
                        String key = breachInfo.name + breachInfo.date + breachInfo.dataTypes + breachInfo.details + breachInfo.status;
                        Object obj = linkedHashMap.get(key);
                        if (obj == null) {
                            obj = new ArrayList();
                            linkedHashMap.put(key, obj);
                        }
                        ((List) obj).add(breachInfo);
                    }
                    Collection arrayList7 = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        // Identical-key buckets of two or more become one grouped row. A single
                        // item becomes a SingleBreachUILeakedItem with true, where high-risk rows
                        // pass false.
                        if (((List) entry2.getValue()).size() > 1) {
                            GroupedUILeakedItem groupedUILeakedItem = new GroupedUILeakedItem((List) entry2.getValue());
                            arrayList7.add(new BreachInfoWrapper(groupedUILeakedItem, false, null, 6));
                        } else {
                            arrayList7.add(new BreachInfoWrapper(new SingleBreachUILeakedItem((BreachInfo) ListUtils.first((List) entry2.getValue()), true), false, null, 6));
                        }
                    }
                    addAll = arrayList.addAll(arrayList7);
                } else {
                    Iterable<BreachInfo> iterable2 = (Iterable) entry.getValue();
                    Map linkedHashMap2 = new LinkedHashMap();
                    for (BreachInfo breachInfo2 : iterable2) {
                        String key2 = breachInfo2.name + breachInfo2.account + breachInfo2.date + breachInfo2.dataTypes + breachInfo2.details + breachInfo2.status;
                        Object obj2 = linkedHashMap2.get(key2);
                        if (obj2 == null) {
                            obj2 = new ArrayList();
                            linkedHashMap2.put(key2, obj2);
                        }
                        ((List) obj2).add(breachInfo2);
                    }
                    Collection arrayList5 = new ArrayList(linkedHashMap2.size());
                    for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                        if (((List) entry3.getValue()).size() > 1) {
                            arrayList5.add(new BreachInfoWrapper(new GroupedUILeakedItem((List) entry3.getValue()), false, null, 6));
                        } else {
                            arrayList5.add(new BreachInfoWrapper(new SingleBreachUILeakedItem((BreachInfo) ListUtils.first((List) entry3.getValue()), true), false, null, 6));
                        }
                    }
                    addAll = arrayList.addAll(arrayList5);
                }
                arrayList6.add(addAll);
            }
        }
        return arrayList;
    }

    public static final <T extends ViewBindingHolder> FragmentViewBindingDelegate<T> viewBindingDelegate(Fragment fragment, UnaryFunction<? super View, ? extends T> function1) {
        return new FragmentViewBindingDelegate(fragment, function1);
    }
}
