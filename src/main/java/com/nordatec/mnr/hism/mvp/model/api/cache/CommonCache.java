/*
 * RxCache provider for the user list. Each result is cached per DynamicKey and expires two minutes
 * after it is stored.
 */
package com.nordatec.mnr.hism.mvp.model.api.cache;

import com.nordatec.mnr.hism.mvp.model.bean.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {
    /**
     * The users Observable is only the source used when no fresh cached entry exists. An
     * EvictProvider that requests eviction discards the entry and forces a reload. The Reply
     * carries the data together with where it came from.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried, EvictProvider evictProvider);
}
