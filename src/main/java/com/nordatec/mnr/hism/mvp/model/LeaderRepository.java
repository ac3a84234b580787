/*
 * Serves the leader dashboard. The chart, today and list methods each take HomeService from the
 * stored IRepositoryManager and call its leader-prefixed endpoint. They pass the project and
 * district ids through and, where present, the load-time range strings unchanged.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.bean.LeaderLisResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.BarChartResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LeaderTodayResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PieChartResponseVo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LeaderRepository implements IModel {

    private IRepositoryManager mManager;

    public LeaderRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    public Observable<BaseVo<PieChartResponseVo>> peiChart(String projectId, String districtId, String loadTimeStart, String loadTimeEnd) {
        return mManager.createRetrofitService(HomeService.class).leaderPeiChart(projectId, districtId, loadTimeStart, loadTimeEnd);
    }

    public Observable<BaseVo<List<LeaderTodayResponseVo>>> today(String projectId, String districtId){
        return mManager.createRetrofitService(HomeService.class).leaderToday(projectId, districtId);
    }

    public Observable<BaseVo<BarChartResponseVo>> barChart(String projectId, String districtId, String loadTimeStart, String loadTimeEnd) {
        return mManager.createRetrofitService(HomeService.class).leaderBarChart(projectId, districtId, loadTimeStart, loadTimeEnd);
    }


    /**
     * Reorders the arguments for the service: page comes first, then the fixed 15, then projectId
     * and districtId. name moves ahead of loadTimeStart and loadTimeEnd, so although the caller
     * passes name last, the service receives it before the time range.
     */
    public Observable<BaseVo<LeaderLisResponseVo>> leaderList(int page,String projectId,String districtId, String loadTimeStart,String loadTimeEnd,String name) {
        return mManager.createRetrofitService(HomeService.class).leaderList(page,15, projectId, districtId, name, loadTimeStart, loadTimeEnd);
    }

    @Override
    public void onDestroy() {

    }
}
