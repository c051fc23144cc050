// Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): a received push, read from its payload.
package com.pushwoosh.notification;

import android.os.Bundle;

public class PushMessage {
    private final Bundle payload;

    public PushMessage(Bundle payload) {
        this.payload = new Bundle(payload);
    }

    public String getHeader() {
        return payload.getString("header");
    }

    public Bundle toBundle() {
        return new Bundle(payload);
    }
}
