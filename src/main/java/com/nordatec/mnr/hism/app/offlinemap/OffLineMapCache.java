/*
 * Keeps string values keyed by string, such as tile lookups, in a single process-wide LruCache
 * sized from the runtime's current heap.
 */
package com.nordatec.mnr.hism.app.offlinemap;

import me.jessyan.art.integration.cache.LruCache;

public class OffLineMapCache {
    private final LruCache<String, String> mLruCache;
    public static OffLineMapCache offLineMapCache = null;

    private OffLineMapCache() {
        // totalMemory is the heap currently allocated, in bytes, converted here to kilobytes. For
        // example, 64 MB gives 65536, and one eighth of that, 8192, becomes the cache capacity.
        int maxMemory = (int) (Runtime.getRuntime().totalMemory() / 1024);
        int cacheMemory = maxMemory / 8;
        mLruCache = new LruCache<>(cacheMemory);
    }

    public static OffLineMapCache getInstance() {
        if (offLineMapCache == null) {
            synchronized (OffLineMapCache.class) {
                if (offLineMapCache == null) {
                    offLineMapCache = new OffLineMapCache();
                }
            }
        }
        return offLineMapCache;
    }

    /**
     * Returns null when the key was never stored or has been evicted.
     */
    public String get(String url) {
        String result = mLruCache.get(url);
        return result;
    }

    public void put(String key, String value) {
        mLruCache.put(key, value);
    }

    public LruCache getLruCache() {
        return mLruCache;
    }
}
