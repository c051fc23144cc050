/*
 * Holds the navigation arguments for a screen that takes one optional string, "name", in a map
 * keyed by argument name. fromBundle reads the string from a Bundle, stores an empty string when
 * the key is absent and rejects a key that holds null. getName, equals, hashCode and toString all
 * read back that map entry.
 */
package app.checklist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

public class ChecklistDoneFragmentArgs implements NavArgs {
    @NonNull
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public ChecklistDoneFragmentArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public ChecklistDoneFragmentArgs(@NonNull HashMap argumentsMap) {
        // The caller's entries are copied into a new map, so later puts or removes on argumentsMap
        // do not change this instance.
        this.arguments = new HashMap();
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ChecklistDoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ChecklistDoneFragmentArgs __result = new ChecklistDoneFragmentArgs();
        if (BundleArgs.hasArgument(ChecklistDoneFragmentArgs.class, bundle, "name")) {
            String name;
            name = bundle.getString("name");
            // A key present but mapped to null is an error, while an absent key falls back to ""
            // below, so fromBundle never stores a null name.
            if (name == null) {
                throw new IllegalArgumentException(
                        "Argument \"name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("name", name);
        } else {
            __result.arguments.put("name", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getName() {
        // Returns null when the map has no "name" entry, as after the no-arg constructor or a
        // passed map without that key.
        return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ChecklistDoneFragmentArgs.class != object.getClass()) {
            return false;
        }
        ChecklistDoneFragmentArgs that = (ChecklistDoneFragmentArgs) object;
        // Key presence is compared first, so an empty instance never equals one from fromBundle,
        // which always sets the key.
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        // Null-safe comparison: two null names are equal, and a null name never equals a non-null
        // one.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // A null name adds 0, giving 31 * 1 + 0 = 31; otherwise the string's own hash is added to
        // 31.
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ChecklistDoneFragmentArgs{"
                + "name=" + getName()
                + "}";
    }
}
