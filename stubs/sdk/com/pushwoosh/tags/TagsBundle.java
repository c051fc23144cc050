// Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): a set of tag values, built with Builder.
package com.pushwoosh.tags;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TagsBundle {
    private final JSONObject tags;

    private TagsBundle(JSONObject tags) {
        this.tags = tags;
    }

    public JSONObject toJson() {
        return tags;
    }

    public static class Builder {
        private final JSONObject tags = new JSONObject();

        public Builder putString(String key, String value) {
            return put(key, value);
        }

        public Builder putLong(String key, long value) {
            return put(key, value);
        }

        public Builder putDate(String key, Date value) {
            return put(key, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(value));
        }

        public TagsBundle build() {
            return new TagsBundle(tags);
        }

        private Builder put(String key, Object value) {
            try {
                tags.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
