/*
 * Forwards one occurrence to the analytics tracker in a fixed order: first the static logEvent
 * with its flag and level, then the three service-specific track methods, each with its own event
 * and bundle.
 */
package app.callbacks;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import kotlin.Pair;

public final class EventLogger {
  public static void logAll(
    AnalyticsTracker analytics,
    Pair firebaseEvent,
    Bundle firebaseBundle,
    boolean intercomBool,
    int cacheLevelValue,
    String appsFlyerEvent,
    Bundle appsFlyerBundle,
    Pair fbEvent,
    Bundle fbBundle,
    String fbAppEvent
  ) {
    AnalyticsTracker.logEvent(analytics, firebaseEvent, firebaseBundle, intercomBool, cacheLevelValue);
    analytics.trackAppsFlyerEvent(appsFlyerEvent, appsFlyerBundle);
    analytics.trackFirebaseEvent(fbEvent, fbBundle);
    analytics.trackFacebookEvent(fbAppEvent);
  }
}
