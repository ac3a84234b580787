/*
 * Model for sign-in, sign-out, the sign-in list and footprint queries. Each method asks the
 * repository manager for a HomeService Retrofit proxy and returns that call's Observable without
 * subscribing. No request runs until the caller subscribes, and threading is left to the caller.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.bean.TrackBean;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.SignInListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.SignInRequestVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 签到签退model
 */
public class SignInRepository implements IModel {
    private IRepositoryManager mManager;

    public SignInRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<SignInRequestVo> signIn(SignInRequestVo requestVo) {
        // Unlike the two list queries, the result type is SignInRequestVo itself rather than a
        // BaseVo wrapper.
        return mManager.createRetrofitService(HomeService.class).signIn(requestVo);
    }

    /**
     * 签到签退列表
     */
    public Observable<BaseVo<SignInListResponseVo>> signInList(String time) {
        // The time string is forwarded unchanged. Its format is whatever HomeService.signInList
        // expects.
        return mManager.createRetrofitService(HomeService.class).signInList(time);
    }

    /**
     * 足迹查询
     */
    public Observable<BaseVo<TrackBean>> queryTrack(String time) {
        // Takes the same kind of time argument as signInList, and the footprint data arrives as a
        // TrackBean inside BaseVo.
        return mManager.createRetrofitService(HomeService.class).queryTrack(time);
    }


    @Override
    public void onDestroy() {

    }
}
