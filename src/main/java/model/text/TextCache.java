/*
 * Process-wide LRU cache of Lottie compositions keyed by string, holding at most 20 entries; put
 * ignores null keys.
 */
package model.text;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class TextCache {

    public static final TextCache instance = new TextCache();

    public final LruCache<String, LottieComposition> cache;

    {
        cache = new LruCache<>(20);
    }

    public void put(String key, LottieComposition entry) {
        if (key == null) {
            return;
        }
        cache.put(key, entry);
    }
}
