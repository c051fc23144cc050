// Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): a push service that is not rebuilt here.
// Registration and tags are kept in memory; no push ever opens the app, so there is no launch push.
package com.pushwoosh;

import com.pushwoosh.exception.RegisterForPushNotificationsException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.tags.TagsBundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private final JSONObject tags = new JSONObject();
    private boolean registered;

    private Pushwoosh() {
    }

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    /** The callback gets the push token; there is no push service here, so it is null. */
    public synchronized void registerForPushNotifications(Callback<String, RegisterForPushNotificationsException> callback) {
        registered = true;
        if (callback != null) {
            callback.process(Result.from(null, null));
        }
    }

    public synchronized void setTags(TagsBundle tagsBundle) {
        JSONObject values = tagsBundle.toJson();
        try {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tags.put(key, values.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public PushMessage getLaunchNotification() {
        return null;
    }
}
