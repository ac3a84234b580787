// Stand-in for RxCache (com.github.VictorAlbertos.RxCache, io.rx_cache2), written from the app's callers: the key a cached answer is kept under.
package io.rx_cache2;

public class DynamicKey {

    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }
}
