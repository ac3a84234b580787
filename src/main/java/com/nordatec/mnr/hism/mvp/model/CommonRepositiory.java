/*
 * Wraps shared CommonService calls for options, photos and gathered files, each returning the
 * Retrofit Observable untouched. Upload methods take a ready RequestBody built by the caller, and
 * saveGatherInfoInterior sends an offline LZGDBean record directly.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionsVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class CommonRepositiory implements IModel {
    private IRepositoryManager mManager;

    public CommonRepositiory(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<OptionsVo> initOptions(String type) {
        // Every type is requested with the fixed arguments 0 and 100; callers cannot vary them, so
        // changing them means editing this line.
        Observable<OptionsVo> allDepts = mManager.createRetrofitService(CommonService.class).initOptions(type,0,100);
        return allDepts;
    }

    //查询当前图斑已拍摄的照片
    public Observable<BaseVo<List<CheckPhotoResponseVo>>> getWfjzzzMaterialByTbbh(String TBBH) {
        Observable<BaseVo<List<CheckPhotoResponseVo>>> data = mManager.createRetrofitService(CommonService.class).getWfjzzzMaterialByTbbh(TBBH);
        return data;
    }

    //查询收集成果接口
    public Observable<BaseVo<List<CheckPhotoResponseVo>>> queryFlieInfoGatherInterior(String TBBH, String SSSX) {
        Observable<BaseVo<List<CheckPhotoResponseVo>>> data = mManager.createRetrofitService(CommonService.class).queryFlieInfoGatherInterior(TBBH,SSSX);
        return data;
    }

    //删除收集成果接口
    public Observable<BaseVo> deleteFlieInfoGatherInterior(String TBBH,String SSSX, String id, String filename, String filepath, String filetype) {
        // Six strings are forwarded in this order; none is validated, so an empty id reaches the
        // service as is.
        Observable<BaseVo> data = mManager.createRetrofitService(CommonService.class).deleteFlieInfoGatherInterior(TBBH,SSSX,id, filename, filepath,filetype);
        return data;
    }

    //上传照片
    public Observable<BaseVo<List<ImgUpResponsVo>>> upPic(@Body RequestBody pcData) {
        // The @Body annotation on this parameter is not read here, since Retrofit only parses its
        // service interfaces; the body is passed on untouched.
        Observable<BaseVo<List<ImgUpResponsVo>>> data = mManager.createRetrofitService(CommonService.class).upPic(pcData);
        return data;
    }

    //查询线索信息
    public Observable<BaseVo<List<CheckPhotoResponseVo>>> queryClueMaterialByTbbh(String xsbh, String nfqs) {
        Observable<BaseVo<List<CheckPhotoResponseVo>>> data = mManager.createRetrofitService(CommonService.class).queryClueMaterialByTbbh(xsbh,nfqs);
        return data;
    }

    //线索上传图片
    public Observable<BaseVo<List<ImgUpResponsVo>>> upPicClue(@Body RequestBody pcData) {
        // Same shape as upPic but routed to the clue upload method.
        Observable<BaseVo<List<ImgUpResponsVo>>> data = mManager.createRetrofitService(CommonService.class).upPicClue(pcData);
        return data;
    }
    
    //收集成果上传的图片或音视频
    public Observable<BaseVo> saveFlieInfoGatherInterior(@Body RequestBody pcData) {
        // Returns a raw BaseVo with no typed payload, unlike upPic's list of ImgUpResponsVo.
        Observable<BaseVo> data = mManager.createRetrofitService(CommonService.class).saveFlieInfoGatherInterior(pcData);
        return data;
    }

    /**
     * Four strings forwarded positionally; mxxx and waiterPerson come before TBBH and SSSX.
     */
    public Observable<BaseVo> saveInfo2Interior(String mxxx,String waiterPerson,String TBBH,String SSSX) {
       return mManager.createRetrofitService(CommonService.class).saveInfo2Interior(mxxx,waiterPerson,TBBH,SSSX);
    }

    //保存收集成果数据
    public Observable<BaseVo> saveGatherInfoInterior(LZGDBean lzgdBean) {
        // Sends the LZGDBean object as is; nothing here copies or strips its fields.
        Observable<BaseVo> data = mManager.createRetrofitService(CommonService.class).saveGatherInfoInterior(lzgdBean);
        return data;
    }

    /**
     * Empty: only the manager reference is held.
     */
    @Override
    public void onDestroy() {

    }
}
