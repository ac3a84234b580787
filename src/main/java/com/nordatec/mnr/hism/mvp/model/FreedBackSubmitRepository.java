/*
 * Backs the feedback submission flow with three forwarding calls: file lookup goes through
 * CollectionService, while picture upload and feedback submit go through MyService, each obtained
 * from the stored IRepositoryManager. The class keeps no state, so any ordering between the three
 * calls is decided by the caller.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.mvp.model.api.service.MyService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FreedBackSubmitRepository implements IModel {

    private IRepositoryManager mManager;

    public FreedBackSubmitRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    public Observable<BaseVo<List<GetFileResponseVo>>> getFile(String typeId,String filePath) {
        return mManager.createRetrofitService(CollectionService.class).getFile(typeId,filePath);
    }

    /**
     * The RequestBody is passed through unchanged, so the caller must build its content and media
     * type.
     */
    public Observable<BaseVo<List<ImgUpResponsVo>>> upPic(RequestBody body) {
        return mManager.createRetrofitService(MyService.class).upPic(body);
    }


    public Observable<BaseVo> freedBackSubmit(Map body) {
        return mManager.createRetrofitService(MyService.class).freedBackSubmit(body);
    }

    @Override
    public void onDestroy() {

    }
}
