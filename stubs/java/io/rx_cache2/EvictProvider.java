// Stand-in for RxCache (com.github.VictorAlbertos.RxCache, io.rx_cache2), written from the app's callers: whether the cached answer is to be dropped.
package io.rx_cache2;

public class EvictProvider {

    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }
}
