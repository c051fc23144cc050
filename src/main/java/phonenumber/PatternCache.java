/*
 * Compiles regexes on demand and keeps them in a bounded map that drops the least recently used
 * pattern, locking the map for each read and write.
 */
package phonenumber;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {

	public LruCache<String, Pattern> cache;

	public PatternCache(final int size) {
		this.cache = new LruCache<>(size);
	}

	public Pattern getPattern(final String regex) {
		final LruCache<String, Pattern> lookup = this.cache;
		Pattern pattern;
		synchronized (lookup) {
			// Reads take the lock too, because an access-ordered map reorders entries on get.
			pattern = lookup.map.get(regex);
		}
		if (pattern == null) {
			pattern = Pattern.compile(regex);
			final LruCache<String, Pattern> store = this.cache;
			synchronized (store) {
				store.map.put(regex, pattern);
			}
		}
		return pattern;
	}

	public static class LruCache<K, V> {

		public int maxSize;
		public LinkedHashMap<K, V> map;

		public LruCache(final int maxSize) {
			this.maxSize = maxSize;
			// A capacity of maxSize*4/3+1 (134 for a size of 100) keeps maxSize entries under the
			// 0.75 load factor, and true orders entries by access.
			this.map = new LinkedHashMap<K, V>(
				maxSize * 4 / 3 + 1,
				(float) 0.75,
				true
			) {
				@Override
				public boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
					return this.size() > LruCache.this.maxSize;
				}
			};
		}

	}

}
