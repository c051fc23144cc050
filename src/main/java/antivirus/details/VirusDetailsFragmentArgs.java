/*
 * Holds the navigation arguments of the virus details screen. fromBundle parses them from a Bundle
 * into a string-keyed map, which the getters, equals, hashCode and toString read back. Both path
 * and itemsCount are required, and fromBundle throws IllegalArgumentException if either is missing
 * or if path is null.
 */
package antivirus.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

public class VirusDetailsFragmentArgs implements NavArgs {

  /**
   * Filled only by fromBundle. On an empty map, getItemsCount fails when unboxing the missing
   * value, and equals, hashCode and toString all call it.
   */
  public final HashMap arguments = new HashMap();

  public static VirusDetailsFragmentArgs fromBundle(Bundle bundle) {
    VirusDetailsFragmentArgs __result = new VirusDetailsFragmentArgs();
    if (BundleArgs.hasArgument(VirusDetailsFragmentArgs.class, bundle, "path")) {
      String path;
      path = bundle.getString("path");
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as "
            + "non-null but was passed a null value.");
      }
      __result.arguments.put("path", path);
    } else {
      throw new IllegalArgumentException(""
        + "Required argument \"path\" is missing and does not have an android:defaultValue");
    }
    // The key check matters because getInt returns 0 for a missing key, which would otherwise pass
    // as a real count.
    if (bundle.containsKey("itemsCount")) {
      int itemsCount;
      itemsCount = bundle.getInt("itemsCount");
      __result.arguments.put("itemsCount", itemsCount);
    } else {
      throw new IllegalArgumentException(""
        + "Required argument \"itemsCount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getItemsCount() {
    // The count is stored as a boxed Integer and unboxed by this cast.
    return (int) this.arguments.get("itemsCount");
  }

  public String getPath() {
    return (String) this.arguments.get("path");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    //noinspection SimplifiableIfStatement
    if (object == null || VirusDetailsFragmentArgs.class != object.getClass()) {
      return false;
    }

    VirusDetailsFragmentArgs that = (VirusDetailsFragmentArgs) object;

    if (this.arguments.containsKey("path") != that.arguments.containsKey("path")) {
      return false;
    }
    if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
      return false;
    }
    if (this.arguments.containsKey("itemsCount") != that.arguments.containsKey("itemsCount")) {
      return false;
    }
    return getItemsCount() == that.getItemsCount();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: path "a" (hash 97) and itemsCount 3 give 31*1+97 = 128, then 31*128+3 = 3971.
    result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
    result = 31 * result + getItemsCount();
    return result;
  }

  @Override
  public String toString() {
    return "VirusDetailsFragmentArgs{"
      + "path=" + getPath()
      + ", itemsCount=" + getItemsCount()
      + "}";
  }
}
