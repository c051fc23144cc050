/*
 * Static helpers for string formatting, number bounding, label lookup and building breach list
 * rows. The largest, buildBreachListItems, turns BreachInfo records into one flat list of
 * BreachInfoWrapper rows: high-risk entries first, each as its own item, then low-risk entries
 * split by their grouping flag and merged where their details match. The helpers keep no state
 * between calls, so they can be called in any order.
 */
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
import androidx.viewbinding.ViewBinding;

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
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.viewbinding.ViewBinding;
import scan.ManifestParser;
import app.breach.model.BreachInfo;
import app.breach.ui.GroupedUILeakedItem;
import app.breach.ui.SingleBreachUILeakedItem;
import app.identity.BreachInfoWrapper;

import kotlin.jvm.functions.Function1;

public class AppInfoUtils {

    /**
     * Alternates characters, taking one from string1 and then one from string2, so "ace" and "bd"
     * give "abcde".
     */
    public static String interleaveStrings(String string1, String string2) {
        int length;
        int len1 = string1.length();
        // string1 must be the same length as string2 or exactly one character longer; any other
        // length difference throws before anything is built.
        if ((length = len1 - string2.length()) < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder builder = new StringBuilder(string1.length() + string2.length());

        int i = 0;
        for (; i < string1.length(); i++) {
            builder.append(string1.charAt(i));
            // When string1 is one longer, string2 has run out on the last pass, so only string1's
            // final character is added.
            if (string2.length() > i) {
                builder.append(string2.charAt(i));
            }
        }
        return builder.toString();
    }

    public static String colorToRgba(int color) {
        // Alpha is scaled from 0–255 to a fraction with three decimals, so 0x80FF0000 gives
        // "rgba(255,0,0,0.502)"; Locale.US keeps the decimal separator a dot whatever the device
        // locale is.
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), (double)Color.alpha(color) / 255d);
    }

    public static int clamp(int num, int min, int max) {
        // The lower bound is checked first, so clamp(12, 0, 10) returns 10 and clamp(-3, 0, 10)
        // returns 0.
        if (num < min) return min;
        if (num > max) return max;
        return num;
    }

    public static final String typeLabel(int context)
    {
        // Only the two listed codes have their own labels; every other value falls through to
        // "ISP".
        switch (context) {
            case 234:
                return "RestrictionFree";
            case 345:
                return "PublicWifi";
        }
        return "ISP";
    }

    /**
     * When z is true, a header row goes before each non-empty risk section; when it is false, only
     * item rows are produced.
     */
    public static final ArrayList<BreachInfoWrapper> buildBreachListItems(List<BreachInfo> list, Context context, boolean z) {
        ArrayList<BreachInfoWrapper> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        // This pass keeps the input order, and high-risk entries are never merged with one
        // another.
        for (Object l : list) {
            if (((BreachInfo) l).isHighRisk()) {
                arrayList2.add(l);
            }
        }
        if (!arrayList2.isEmpty()) {
            if (z) {
                String string = context.getString(R.string.idtg_details_breach_list_header_high_risk);
                // A header row carries no item, has its flag set to true and holds the localized
                // title.
                arrayList.add(new BreachInfoWrapper(null, true, string));
            }
            Collection arrayList3 = new ArrayList(arrayList2.size());
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                // High-risk items are built with false as the second argument, while low-risk
                // single items below pass true.
                arrayList3.add(new BreachInfoWrapper(new SingleBreachUILeakedItem((BreachInfo) it.next(), false), false, ""));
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
                arrayList.add(new BreachInfoWrapper(null, true, string2));
            }
            // low-risk breaches are split by their grouping flag, then merged by identical details
            Map groups = new LinkedHashMap();
            // The LinkedHashMap keeps each flag value in the order it first appears, so the group
            // seen first in the input is also emitted first.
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
                // For true-flagged entries the merge key leaves out the account, so breaches that
                // differ only by account collapse into one row.
                if (((Boolean) entry.getKey()).booleanValue()) {
                    Iterable<BreachInfo> iterable = (Iterable) entry.getValue();
                    Map linkedHashMap = new LinkedHashMap();
                    for (BreachInfo breachInfo : iterable) {
                        // The fields are joined with no separator; two entries with the same name,
                        // date, data types, details and status share a key even when their
                        // accounts differ.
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
                        // Two or more entries with the same key become one GroupedUILeakedItem; a
                        // key with a single entry becomes a plain single item.
                        if (((List) entry2.getValue()).size() > 1) {
                            GroupedUILeakedItem groupedUILeakedItem = new GroupedUILeakedItem((List) entry2.getValue());
                            arrayList7.add(new BreachInfoWrapper(groupedUILeakedItem, false, ""));
                        } else {
                            arrayList7.add(new BreachInfoWrapper(new SingleBreachUILeakedItem((BreachInfo) ((List) entry2.getValue()).get(0), true), false, ""));
                        }
                    }
                    addAll = arrayList.addAll(arrayList7);
                } else {
                    Iterable<BreachInfo> iterable2 = (Iterable) entry.getValue();
                    Map linkedHashMap2 = new LinkedHashMap();
                    for (BreachInfo breachInfo2 : iterable2) {
                        // For false-flagged entries the account is part of the key, so only exact
                        // duplicates, account included, are merged.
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
                            arrayList5.add(new BreachInfoWrapper(new GroupedUILeakedItem((List) entry3.getValue()), false, ""));
                        } else {
                            arrayList5.add(new BreachInfoWrapper(new SingleBreachUILeakedItem((BreachInfo) ((List) entry3.getValue()).get(0), true), false, ""));
                        }
                    }
                    addAll = arrayList.addAll(arrayList5);
                }
                arrayList6.add(addAll);
            }
        }
        // An empty input list gives an empty result, because headers are added only when their
        // section has entries.
        return arrayList;
    }

    public static final <T extends ViewBinding> FragmentViewBindingDelegate<T> viewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> function1) {
        // Pairs the fragment with the function that builds the binding from a View; the delegate
        // receives both and does whatever binding work follows.
        return new FragmentViewBindingDelegate(fragment, function1);
    }
}
