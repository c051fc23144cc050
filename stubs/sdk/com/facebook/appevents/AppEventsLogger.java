// Stand-in for the Facebook SDK's app events (com.facebook.android:facebook-core): an ad/analytics
// service that is not rebuilt here. Events are accepted and go nowhere.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
