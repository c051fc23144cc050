/*
 * Carries the three navigation arguments of the leak details screen in a map keyed by name.
 * fromBundle checks scanItemId, leakItemId and itemsCount in that order. It throws
 * IllegalArgumentException at the first one that is missing or, for the two strings, null. The
 * typed getters cast the map values, and equals, hashCode and toString are all built from those
 * getters.
 */
package app.identity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

public class LeakDetailsArgs implements NavArgs {
    /**
     * Keys are "scanItemId", "leakItemId" and "itemsCount". An instance from the public
     * no-argument constructor starts empty, so its getItemsCount unboxes null and throws.
     */
    public final HashMap values;

    public LeakDetailsArgs() {
        this.values = new HashMap();
    }

    private LeakDetailsArgs(HashMap argumentsMap) {
        this.values = new HashMap();
        this.values.putAll(argumentsMap);
    }

    public static LeakDetailsArgs fromBundle(Bundle bundle) {
        LeakDetailsArgs leakDetailsArgs = new LeakDetailsArgs();
        if (BundleArgs.hasArgument(LeakDetailsArgs.class, bundle, "scanItemId")) {
            String string = bundle.getString("scanItemId");
            if (string != null) {
                leakDetailsArgs.values.put("scanItemId", string);
                // leakItemId is checked only after scanItemId is accepted. A missing key and a key
                // holding null give different messages.
                if (!bundle.containsKey("leakItemId")) {
                    throw new IllegalArgumentException("Required argument \"leakItemId\" is missing and does not have an android:defaultValue");
                }
                String string2 = bundle.getString("leakItemId");
                if (string2 != null) {
                    leakDetailsArgs.values.put("leakItemId", string2);
                    if (bundle.containsKey("itemsCount")) {
                        // itemsCount only needs its key to be present, because getInt cannot yield
                        // null. getInt returns 0 if the key maps to a value of another type.
                        leakDetailsArgs.values.put("itemsCount", Integer.valueOf(bundle.getInt("itemsCount")));
                        return leakDetailsArgs;
                    }
                    throw new IllegalArgumentException("Required argument \"itemsCount\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"leakItemId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"scanItemId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"scanItemId\" is missing and does not have an android:defaultValue");
    }

    public int getItemsCount() {
        return (Integer) this.values.get("itemsCount");
    }

    public String getLeakItemId() {
        return (String) this.values.get("leakItemId");
    }

    public String getScanItemId() {
        return (String) this.values.get("scanItemId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LeakDetailsArgs leakDetailsArgs = (LeakDetailsArgs) obj;
        // Equality also compares whether each key is present, so an absent key and a key holding
        // null are not equal.
        if (this.values.containsKey("scanItemId") != leakDetailsArgs.values.containsKey("scanItemId")) {
            return false;
        }
        if (getScanItemId() == null ? leakDetailsArgs.getScanItemId() != null : !getScanItemId().equals(leakDetailsArgs.getScanItemId())) {
            return false;
        }
        if (this.values.containsKey("leakItemId") != leakDetailsArgs.values.containsKey("leakItemId")) {
            return false;
        }
        if (getLeakItemId() == null ? leakDetailsArgs.getLeakItemId() != null : !getLeakItemId().equals(leakDetailsArgs.getLeakItemId())) {
            return false;
        }
        return this.values.containsKey("itemsCount") == leakDetailsArgs.values.containsKey("itemsCount") && getItemsCount() == leakDetailsArgs.getItemsCount();
    }

    @Override
    public int hashCode() {
        // Uses 31 as the multiplier, and a null id hashes to 0. For null ids and itemsCount 3 it
        // gives ((0 + 31) * 31 + 0) * 31 + 3 = 29794.
        return ((((getScanItemId() != null ? getScanItemId().hashCode() : 0) + 31) * 31) + (getLeakItemId() != null ? getLeakItemId().hashCode() : 0)) * 31 + getItemsCount();
    }

    @Override
    public String toString() {
        // The output reads like IdtgLeakDetailsFragmentArgs{scanItemId=a, leakItemId=b,
        // itemsCount=2}, with a literal prefix.
        StringBuilder builder = new StringBuilder("IdtgLeakDetailsFragmentArgs{scanItemId=");
        builder.append(getScanItemId());
        builder.append(", leakItemId=");
        builder.append(getLeakItemId());
        builder.append(", itemsCount=");
        builder.append(getItemsCount());
        builder.append("}");
        return builder.toString();
    }
}
