package app.callbacks;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The value goes into the caller's map only; nothing places it in the returned bundle.
 */
public final class AnalyticsBundleHelper {
  // Puts the value into the map and returns a new, empty bundle
  public static Bundle createBundleWith(HashMap map, String key, String value) {
    map.put(key, value);
    return new Bundle();
  }
}
