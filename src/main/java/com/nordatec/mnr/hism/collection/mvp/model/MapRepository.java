/*
 * Gathers the map calls behind one repository. Screenshot and layer listing go through MapService,
 * while the dictionary lookup and the two per-site lookups go through CollectionService. Each
 * method gets its interface from the injected repository manager when called and returns the
 * Observable unchanged.
 */
package com.nordatec.mnr.hism.collection.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.mvp.model.api.service.MapService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.RequestVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MapRepository implements IModel {
    private IRepositoryManager mManager;

    public MapRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    /**
     * The string pairs are passed as given; building their keys and values is the caller's job.
     */
    public Observable<BaseVo<RequestVo>> screenshot(Map<String, String> map){
        return mManager.createRetrofitService(MapService.class).screenshot(map);
    }

    public Observable<BaseVo<List<MapLayersResponseVo>>> getLayers(String takePartInModel) {
        return mManager.createRetrofitService(MapService.class).getLayers(takePartInModel);
    }

    public Observable<DictDetailVo> getType(String type){
        // Same call with the same fixed 0 and 100 as the other repositories' getType.
        return mManager.createRetrofitService(CollectionService.class).getDictDetail(type,0,100);
    }

    public Observable<BaseVo<DataManagerResposenVo.ContentBean>> layerCollection(String siteId){
        return mManager.createRetrofitService(CollectionService.class).layerCollection(siteId);
    }

    /**
     * Takes a site id like layerCollection and returns the same ContentBean type, but calls the
     * plan endpoint.
     */
    public Observable<BaseVo<DataManagerResposenVo.ContentBean>> layerPlan(String siteId){
        return mManager.createRetrofitService(CollectionService.class).layerPlan(siteId);
    }

    @Override
    public void onDestroy() {

    }

}
