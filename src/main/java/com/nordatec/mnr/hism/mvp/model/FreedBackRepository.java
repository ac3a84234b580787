/*
 * Fetches the feedback list. freedBackList asks the stored IRepositoryManager for MyService and
 * returns its Observable, which yields FreedBackResponseVo directly rather than wrapped in BaseVo.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.MyService;
import com.nordatec.mnr.hism.mvp.model.vo.FreedBackResponseVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FreedBackRepository implements IModel {

    private IRepositoryManager mManager;

    public FreedBackRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    public Observable<FreedBackResponseVo> freedBackList(String key) {
        return mManager.createRetrofitService(MyService.class).freedBackList(key);
    }


    /**
     * Nothing to release; the manager is the only field.
     */
    @Override
    public void onDestroy() {

    }
}
