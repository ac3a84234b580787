/*
 * Covers the task screens: a feature's flow, the task and pending lists, return records and
 * withdrawal requests. All five calls go to HomeService and hand back its Observable; the
 * repository only fixes a few paging arguments.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LowerRecordResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.WaitEventResponseVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyTaskRepository implements IModel {
    private IRepositoryManager mManager;

    public MyTaskRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * 查询流程
     *
     * @return
     */
    public Observable<BaseVo<FlowQueryCheckResponseVo>> flowQuery(String featureId) {
        // featureId is sent as the only parameter.
        return mManager.createRetrofitService(HomeService.class).flowQuery(featureId);
    }

    /**
     * 我的事务列表
     *
     * @return
     */
    public Observable<BaseVo<TaskQueryResponseVo>> getTaskList(String ssmk, int page, int size) {
        // An empty string is always sent as the fourth argument, while size comes from the caller.
        return mManager.createRetrofitService(HomeService.class).getTaskList(ssmk, page, size, "");
    }


    /**
     * 业务待办查询
     *
     * @return
     */
    public Observable<BaseVo<WaitEventResponseVo>> waitEventList(String taskId, int page, String keyWord) {
        // Page size is fixed at 15 here, unlike getTaskList where the caller picks it.
        return mManager.createRetrofitService(HomeService.class).waitEventList(taskId, page, 15, keyWord);
    }

    /**
     * 任务退回记录
     *
     * @param tbbh
     * @return
     */
    public Observable<BaseVo<List<LowerRecordResponseVo>>> lowerRecord(String tbbh) {
        // Records are looked up by tbbh and come back as a list.
        return mManager.createRetrofitService(HomeService.class).lowerRecord(tbbh);
    }

    /**
     * 申请退回
     *
     * @param map
     * @return
     */
    public Observable<BaseVo> requestWithdraw(Map map) {
        // The withdrawal map is sent exactly as the caller built it.
        return mManager.createRetrofitService(HomeService.class).requestWithdraw(map);
    }

}
