/*
 * Wraps paged list queries for checks, clues and gathered info, plus a few updates, by forwarding
 * them to HomeService or CommonService. Each method returns the Retrofit Observable as is; only
 * getCheckList does any work, unpacking a request object into positional arguments. No state
 * beyond the injected manager is kept.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseList;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVoList;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherGjListVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherListVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBListVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CheckListRepository implements IModel {
    private IRepositoryManager mManager;

    public CheckListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Fields are read from requestVo, then passed as page, size, clshstatus, nfqs, tbbh, sssx,
     * ssxzcode, ssxzccode, an order unlike the getter order that must track the service signature;
     * for page 2 and size 20 the call starts getCheckList(2, 20, ...).
     */
    public Observable<CheckListResponseVo> getCheckList(CheckListRequestVo requestVo) {
        String clshstatus = requestVo.getClshstatus();
        String sfwf = requestVo.getSfwf();
        // page and size come from int getters, so they cannot be null; the string fields are
        // forwarded even when null.
        int page = requestVo.getPage();
        int size = requestVo.getSize();
        String tbbh = requestVo.getTbbh();
        String nfqs = requestVo.getNfqs();
        String sssx = requestVo.getSssx();
        String ssxzcode = requestVo.getSsxzcode();
        String ssxzccode = requestVo.getSsxzccode();

        // Unlike the other methods, the response type is CheckListResponseVo itself, not wrapped
        // in BaseVo.
        Observable<CheckListResponseVo> clshstatusO = mManager.createRetrofitService(HomeService.class).
                getCheckList(page, size, clshstatus, nfqs, tbbh,sssx,ssxzcode,ssxzccode);
        return clshstatusO;
    }

    /**
     * Seven positional arguments; NFQS, SFHC, TBBH, SSSX and SSXZC are all Strings, so swapping
     * two compiles silently.
     */
    public Observable<BaseVo<YSTBListVo>> queryYSTBXX(int page, int size,String NFQS,String SFHC,String TBBH,String SSSX, String SSXZC) {
       return mManager.createRetrofitService(HomeService.class).
               queryYSTBXX(page, size, NFQS,SFHC,TBBH,SSSX,SSXZC);
    }

    public Observable<BaseVo<String>> getMapSpot(String nfqs) {
        Observable<BaseVo<String>> mapSpotO = mManager.createRetrofitService(HomeService.class).getMapSpot(nfqs);
        return mapSpotO;
    }


    /**
     * Uses CommonService, not HomeService; the allDepts local holds a list of Strings.
     */
    public Observable<BaseVo<List<String>>> queryNfqs() {
        Observable<BaseVo<List<String>>> allDepts = mManager.createRetrofitService(CommonService.class).queryNfqs();

        return allDepts;
    }

    public Observable<BaseVo<ClueVoList>> queryClueList(int page, int size, String xsbh, String sjxsbh, String operationType, String sssx, String ssxz) {
        return mManager.createRetrofitService(HomeService.class).queryClueList(page, size, xsbh, sjxsbh, operationType, sssx, ssxz);
    }

    /**
     * Eight arguments pass through in declared order; spyy is the one filter that
     * queryInfoGatherHCList does not take.
     */
    public Observable<BaseVo<InfoGatherListVo>> queryInfoGatherList(int page, int size,String tbbh, String sssx, String ssxz,String mqzt,String mjqz,String spyy) {
        return mManager.createRetrofitService(HomeService.class).queryInfoGatherList(page, size, tbbh, sssx, ssxz, mqzt, mjqz, spyy);
    }

    //国家收集成果接口
    public Observable<BaseVo<InfoGatherGjListVo>> queryGJInfoGatherList(int page, int size, String tbbh, String sssx, String ssxz,String sxglbj) {
        return mManager.createRetrofitService(HomeService.class).queryGJInfoGatherList(page, size, tbbh, sssx, ssxz, sxglbj);
    }

    /**
     * The page type is BaseList of LZGDBean, a bean from the offline greendao package, so these
     * online results share the offline record class.
     */
    public Observable<BaseVo<BaseList<LZGDBean>>> queryInfoGatherHCList(int page, int size, String tbbh, String sssx, String ssxz,String mqzt,String mjqz) {
        return mManager.createRetrofitService(HomeService.class).queryInfoGatherHCList(page, size, tbbh, sssx, ssxz, mqzt, mjqz);
    }

    public Observable<BaseVo> deleteGatherInfoInterior(String tbbh, String gid) {
        return mManager.createRetrofitService(HomeService.class).deleteGatherInfoInterior(tbbh,gid);
    }

    /**
     * wkt and status are forwarded as plain strings with no parsing here.
     */
    public Observable<BaseVo> updateInfoGatherTBZB(String tbbh, String sssx,String wkt,String status) {
        return mManager.createRetrofitService(HomeService.class).updateInfoGatherTBZB(tbbh,sssx,wkt,status);
    }

    /**
     * Same wkt and status inputs as updateInfoGatherTBZB, but keyed by nfqs instead of tbbh, and
     * returning a list of Strings.
     */
    public Observable<BaseVo<List<String>>> querytOverlapGather(String nfqs, String sssx,String wkt,String status) {
        return mManager.createRetrofitService(HomeService.class).querytOverlapGather(nfqs,sssx,wkt,status);
    }

    /**
     * Nothing held to release.
     */
    @Override
    public void onDestroy() {

    }
}
