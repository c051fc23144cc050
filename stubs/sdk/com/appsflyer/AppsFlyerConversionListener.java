// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk 5.x): the conversion listener the app
// implements. The stand-in SDK has no attribution server: only a test hands it conversion data.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
