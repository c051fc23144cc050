// Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): in-app events, accepted and kept nowhere.
package com.pushwoosh.inapp;

import com.pushwoosh.exception.PostEventException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

public class InAppManager {
    private static final InAppManager INSTANCE = new InAppManager();

    private InAppManager() {
    }

    public static InAppManager getInstance() {
        return INSTANCE;
    }

    public void postEvent(String event, TagsBundle attributes, Callback<Void, PostEventException> callback) {
        if (callback != null) {
            callback.process(Result.from(null, null));
        }
    }
}
