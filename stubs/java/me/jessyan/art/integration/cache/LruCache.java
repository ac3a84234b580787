// Stand-in for MVPArt's me.jessyan.art.integration.cache.LruCache (not served by any registry), written from the
// app's callers: a size-bounded map that drops the least recently used entry (every entry counts as size 1).
package me.jessyan.art.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> {
    private final LinkedHashMap<K, V> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final int maxSize;

    public LruCache(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size <= 0");
        }
        this.maxSize = size;
    }

    public synchronized int size() {
        return cache.size();
    }

    public synchronized boolean containsKey(K key) {
        return cache.containsKey(key);
    }

    public synchronized V get(K key) {
        return cache.get(key);
    }

    /** Stores the value and returns the one it replaced; the oldest entries go when the cache is over its size. */
    public synchronized V put(K key, V value) {
        V previous = cache.put(key, value);
        while (cache.size() > maxSize) {
            Map.Entry<K, V> eldest = cache.entrySet().iterator().next();
            cache.remove(eldest.getKey());
        }
        return previous;
    }

    public synchronized V remove(K key) {
        return cache.remove(key);
    }

    public synchronized void clear() {
        cache.clear();
    }
}
