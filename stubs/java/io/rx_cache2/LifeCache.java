// Stand-in for RxCache (com.github.VictorAlbertos.RxCache, io.rx_cache2), written from the app's callers: how long a cached provider answer lives.
package io.rx_cache2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LifeCache {

    long duration();

    TimeUnit timeUnit();
}
