/*
 * Handles plotting data: listing own and shared plots; creating, editing, deleting and submitting
 * plots; downloading templates; fetching a serial number and a geometry center. Every method
 * except getWktGeometryCenter uses HomeService, which goes to CommonGISService.
 * HomeService.queryPlotting is reached through three overloads: the four-argument and
 * seven-argument plottingList and the single-id queryPlotting.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.CommonGISService;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.PoltSerialVo;
import com.nordatec.mnr.hism.mvp.model.vo.TemplateResponseVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PlottingRepository implements IModel {
    private IRepositoryManager mManager;

    public PlottingRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 我的标绘-共享
     *
     * @param page
     * @return
     */
    public Observable<BaseVo<MessageListResponseVo>> shareList(int page) {
        // Page size 15 and the fixed values 2 and "0" are always sent; only page comes from the
        // caller.
        return mManager.createRetrofitService(HomeService.class).shareList(page, 15, 2, "0");
    }

    /**
     * 模板下载
     */
    public Observable<BaseVo<TemplateResponseVo>> templateDownload() {
        // Sends the fixed arguments 0 and 1000, and nothing from the caller changes the request.
        return mManager.createRetrofitService(HomeService.class).templateDownload(0, 1000);
    }


    /**
     * 删除标绘
     *
     * @param id
     * @return
     */
    public Observable<BaseVo> deletePlotting(String id) {
        return mManager.createRetrofitService(HomeService.class).deletePlotting(id);
    }

    /**
     * 获取标绘列表
     *
     * @param page
     * @param size
     * @param poltType 标绘类型
     * @return
     */
    public Observable<BaseVo<PlottingListResponseVo>> plottingList(int page, int size, String poltType, String dataSource) {
        // Shorter overload that filters only by type and data source.
        return mManager.createRetrofitService(HomeService.class).queryPlotting(page, size, poltType, dataSource);
    }

    /**
     * 获取标绘列表
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<BaseVo<PlottingListResponseVo>> plottingList(int page, int size, String startDate, String endDate, String poltType, String keyWord, String graphicsType) {
        // Adds the date range, keyword and graphics type; none of them are checked for null before
        // sending.
        return mManager.createRetrofitService(HomeService.class).queryPlotting(page, size, startDate, endDate, poltType, keyWord, graphicsType);
    }

    /**
     * 新增标绘
     *
     * @param requestVo
     * @return
     */
    public Observable<BaseVo> plottingSave(PlottingRequestVo requestVo) {
        // Save and edit take the same PlottingRequestVo type but go to different endpoints:
        // addPlotting here and plottingEdit below.
        return mManager.createRetrofitService(HomeService.class).addPlotting(requestVo);
    }

    /**
     * 编辑标绘
     *
     * @param requestVo
     * @return
     */
    public Observable<BaseVo> plottingEdit(PlottingRequestVo requestVo) {
        return mManager.createRetrofitService(HomeService.class).plottingEdit(requestVo);
    }

    /**
     * 我的标绘 - 查询
     *
     * @param id
     * @return
     */
    public Observable<BaseVo<PlottingListResponseVo.ContentBean>> queryPlotting(String id) {
        // Returns a single ContentBean, the same element type that the list calls page through.
        return mManager.createRetrofitService(HomeService.class).queryPlotting(id);
    }

    /**
     * 标绘提交时获取编号
     *
     * @return
     */
    public Observable<BaseVo<PoltSerialVo>> getPoltSerialNumberByUser() {
        // The serial number is only returned here; nothing in this class puts it into the request
        // passed to tBPoltShare.
        return mManager.createRetrofitService(HomeService.class).getPoltSerialNumberByUser();
    }

    /**
     * 提交标绘
     *
     * @param requestVo
     * @return
     */
    public Observable<BaseVo> tBPoltShare(PlottingRequestVo requestVo) {
        return mManager.createRetrofitService(HomeService.class).tBPoltShare(requestVo);
    }

    /**
     * 获取中心点
     *
     * @return
     */
    public Observable<BaseVo<String>> getWktGeometryCenter(String wktGeometry) {
        // The WKT text is sent as is, and the center comes back as a string inside BaseVo.
        return mManager.createRetrofitService(CommonGISService.class).getWktGeometryCenter(wktGeometry);
    }
}
