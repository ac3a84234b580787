/*
 * Gathers in one repository the calls for file download, gather and plan submissions and edits,
 * picture upload, attachment listing and deletion, household search, lookup and deletion, and
 * district lookup. The download goes through DownloadService and all other calls go through
 * CollectionService, each created from the injected repository manager at call time. Raw Map
 * arguments are forwarded untyped, so their keys must match what the server expects; nothing here
 * checks them.
 */
package com.nordatec.mnr.hism.collection.mvp.model;

import com.nordatec.mnr.hism.app.download.DownloadService;
import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DistrictResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.HouseholdIdQueryResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.HouseholdQueryResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SceneInfoRepository implements IModel {
    private IRepositoryManager mManager;

    public SceneInfoRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Returns the raw ResponseBody, so the caller must read the stream and close it itself.
     */
    public Observable<ResponseBody> downlaodFile(String fileUrl){
        return mManager.createRetrofitService(DownloadService.class).downloadFile(fileUrl);
    }

    /**
     * The map is a raw type, so any keys or values compile; tBGather and editCollection differ
     * only in the endpoint they call.
     */
    public Observable<BaseVo> tBGather(Map map){
        return mManager.createRetrofitService(CollectionService.class).tBGather(map);
    }

    public Observable<BaseVo> editCollection(Map map){
        return mManager.createRetrofitService(CollectionService.class).editCollection(map);
    }

    /**
     * Expects a request body already built by the caller, for example a multipart one.
     */
    public Observable<BaseVo< List<ImgUpResponsVo>>> upPic(RequestBody files) {
        return mManager.createRetrofitService(CollectionService.class).upPic(files);
    }

    public Observable<BaseVo> addPlan(Map map) {
        return mManager.createRetrofitService(CollectionService.class).addPlan(map);
    }

    public Observable<BaseVo> editPlan(Map map) {
        return mManager.createRetrofitService(CollectionService.class).editPlan(map);
    }

    public Observable<DictDetailVo> getType(String type){
        return mManager.createRetrofitService(CollectionService.class).getDictDetail(type,0,100);
    }

    public Observable<BaseVo<List<GetFileResponseVo>>> getFile(String businessNo, String fileType) {
        return mManager.createRetrofitService(CollectionService.class).getFile(businessNo, fileType);
    }
    /**
     * Removes an attachment by numeric id, while the household methods below take string ids.
     */
    public Observable<BaseVo> deleteFile(int id) {
        return mManager.createRetrofitService(CollectionService.class).deleteFile(id);
    }

    public Observable<HouseholdQueryResponseVo> queryHousehold(String houseHoldName) {
        // Passes fixed 0, 1000 and "indetify" before the name, so callers cannot change them.
        return mManager.createRetrofitService(CollectionService.class).queryHousehold(0,1000,"indetify",houseHoldName);
    }

    public Observable<BaseVo<HouseholdIdQueryResponseVo>> idQueryHousehold(String id) {
        return mManager.createRetrofitService(CollectionService.class).idQueryHousehold(id);
    }

    public Observable<BaseVo> deleteHousehold(String id) {
        return mManager.createRetrofitService(CollectionService.class).deleteHOusehold(id);
    }

    /**
     * The district query is a raw Map, like the submission methods above.
     */
    public Observable<BaseVo<DistrictResponseVo>> getDistrict(Map map){
        return mManager.createRetrofitService(CollectionService.class).getDistrict(map);
    }


    @Override
    public void onDestroy() {

    }

}
