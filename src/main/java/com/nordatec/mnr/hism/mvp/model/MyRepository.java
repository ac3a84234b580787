/*
 * Serves the user settings screens: message configuration and its switches, monthly data flow,
 * help manual and file download. Four calls go through MyService and return BaseVo-wrapped
 * results. downlaodFile uses DownloadService instead and returns the raw ResponseBody.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.app.download.DownloadService;
import com.nordatec.mnr.hism.mvp.model.api.service.MyService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HelpManualResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageConfigVo;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.ResponseBody;

public class MyRepository implements IModel {
    private IRepositoryManager mManager;

    public MyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取消息配置详情
     *
     * @param userId
     * @return
     */
    public Observable<BaseVo<MessageConfigVo>> messageConfig(String userId) {
        // userId selects whose configuration comes back and is passed as given.
        return mManager.createRetrofitService(MyService.class).messageConfig(userId);
    }

    /**
     * 消息配置开关
     *
     * @param map
     * @return
     */
    public Observable<BaseVo> messageSwitch(Map map) {
        // The caller's map carries the switch values and is sent unchanged.
        return mManager.createRetrofitService(MyService.class).messageSwitch(map);
    }

    /**
     * 月流量信息
     *
     * @param month
     * @return
     */
    public Observable<BaseVo<FlowResponseVo>> getMonthFlow(String month) {
        return mManager.createRetrofitService(MyService.class).getMonthFlow(month);
    }

    /**
     * 下载文件
     *
     * @param url
     * @return
     */
    public Observable<ResponseBody> downlaodFile(String url) {
        // Returns the raw body, not a BaseVo, so the caller reads and closes the stream and writes
        // the file itself.
        return mManager.createRetrofitService(DownloadService.class).downloadFile(url);
    }

    /**
     * 获取帮助手册
     *
     * @param version
     * @return
     */
    public Observable<BaseVo<HelpManualResponseVo>> getHelp(String version) {
        // version is the only parameter sent.
        return mManager.createRetrofitService(MyService.class).getHelp(version);
    }

}
