/*
 * Fetches the cities offered for offline maps through MyService.offLine, with no parameters and no
 * state beyond the repository manager.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.MyService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.OfflineMapCitryResponseVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OffLineMapRepository implements IModel {
    private IRepositoryManager mManager;

    public OffLineMapRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * 离线地图城市接口
     *
     * @return
     */
    public Observable<BaseVo<OfflineMapCitryResponseVo>> offLineMap(){
        // Calls offLine, which takes no arguments, so every call sends the same request.
        return mManager.createRetrofitService(MyService.class).offLine();
    }
}
