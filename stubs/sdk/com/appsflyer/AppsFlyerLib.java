// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk 5.x, the API the app calls): an
// attribution service that is not rebuilt here. Events go nowhere; the install id lives in memory;
// conversion data reaches the app's listener only through setTestConversionData.
package com.appsflyer;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final String appsFlyerUid = System.currentTimeMillis() + "-" + UUID.randomUUID();
    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.conversionListener = conversionListener;
        return this;
    }

    /** Test-only hook: there is no attribution server, so only a test's own call hands the listener conversion data. */
    public void setTestConversionData(Map<String, Object> conversionData) {
        conversionListener.onConversionDataSuccess(conversionData);
    }

    public void startTracking(Context context) {
    }

    public void stopTracking(boolean isTrackingStopped, Context context) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void setCustomerUserId(String id) {
    }

    public String getAppsFlyerUID(Context context) {
        return appsFlyerUid;
    }
}
