// Stand-in for RxCache (com.github.VictorAlbertos.RxCache, io.rx_cache2), written from the app's callers: a cached answer.
package io.rx_cache2;

public final class Reply<T> {

    private final T data;

    public Reply(T data) {
        this.data = data;
    }
}
