// Stand-in for the Pushwoosh SDK's FCM bridge (com.pushwoosh:pushwoosh-firebase): tells Pushwoosh
// pushes (payload key "pw_msg") from the app's own. Showing them is the push service's work, not done here.
package com.pushwoosh.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class PushwooshFcmHelper {
    private PushwooshFcmHelper() {
    }

    public static boolean isPushwooshMessage(RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("pw_msg");
    }

    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        return isPushwooshMessage(remoteMessage);
    }

    public static void onTokenRefresh(String token) {
    }
}
