/*
 * Turns each upload or zbzh request into a Retrofit call. Every method asks the injected
 * repository manager for the MyService or HomeService interface and returns that call's Observable
 * without subscribing, so the caller chooses threads and when to subscribe. It keeps no state
 * beyond the manager, and onDestroy has nothing to release.
 */
package com.nordatec.mnr.hism.app.iexmport.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.api.service.MyService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ZbzhRequestVo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class CommonRepository implements IModel {

    /**
     * Set once in the constructor; every request method goes through it.
     */
    private IRepositoryManager mManager;

    public CommonRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseVo> submitCADForParser(RequestBody files) {
        return mManager.createRetrofitService(MyService.class).submitCADForParser(files);
    }

    public Observable<BaseVo> submitFileForParser(RequestBody files) {
        return mManager.createRetrofitService(MyService.class).submitFileForParser(files);
    }

    public Observable<BaseVo<List<String>>> zbzh(ZbzhRequestVo zbzhRequestVo) {
        return mManager.createRetrofitService(HomeService.class).zbzh(zbzhRequestVo);
    }

    @Override
    public void onDestroy() {

    }
}
