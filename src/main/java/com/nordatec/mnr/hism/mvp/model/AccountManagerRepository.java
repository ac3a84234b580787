/*
 * Passes account calls straight through to the MyService Retrofit interface, returning each
 * Observable unchanged with no caching or mapping.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.MyService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.UserRequestVo;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AccountManagerRepository implements IModel {
    /**
     * Only state held; every method asks it for the MyService instance on each call.
     */
    private IRepositoryManager mManager;

    public AccountManagerRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseVo> phoneResetYZM(String username, String dh) {
        return mManager.createRetrofitService(MyService.class)
                .phoneResetYZM(username, dh);
    }

    /**
     * The untyped Map is forwarded without any check or copy here.
     */
    public Observable<BaseVo> phoneReset(Map bodyMap) {
        return mManager.createRetrofitService(MyService.class)
                .phoneReset(bodyMap);
    }

    /**
     * The prebuilt RequestBody goes through untouched; its content and media type come from
     * whoever builds it.
     */
    public Observable<BaseVo> setHeader(RequestBody requestBody) {
        return mManager.createRetrofitService(MyService.class)
                .setHeader(requestBody);
    }

    public Observable<BaseVo> setUser(UserRequestVo userRequestVo) {
        return mManager.createRetrofitService(MyService.class)
                .setUser(userRequestVo);
    }

    /**
     * Nothing to release, since the only field is the injected manager.
     */
    @Override
    public void onDestroy() {

    }
}
