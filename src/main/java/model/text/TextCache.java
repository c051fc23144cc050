package model.text;

import data.CachedText;

public class TextCache {

    public static final TextCache instance = new TextCache();

    public final r.f<String, CachedText> cache;

    {
        cache = new r.f<>(20);
    }

    public void put(String key, CachedText entry) {
        // Null keys are ignored, so no entry is ever stored under null.
        if (key == null) {
            return;
        }
        cache.c(key, entry);
    }
}
