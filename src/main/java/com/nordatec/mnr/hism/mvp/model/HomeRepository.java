/*
 * Supplies the home screen's network calls. Every method obtains HomeService or CollectionService
 * from the IRepositoryManager stored at construction and returns that service's Observable. Most
 * forward their arguments, while a few add literal arguments that the caller cannot change. flowUp
 * builds its request Map from a flow id plus the logged-in user id read through LoginSpAPI. The
 * class holds no state besides the manager, so the methods can be called in any order.
 */
package com.nordatec.mnr.hism.mvp.model;

import android.content.Context;

import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.AddressResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HomeStatisticsResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HomeTaskListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageQueryStateResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.NoticeListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.YhqxResponseVo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HomeRepository implements IModel {

    private IRepositoryManager mManager;

    public HomeRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;

    }


    public Observable<BaseVo<List<YhqxResponseVo>>> yhqx(){
        return mManager.createRetrofitService(HomeService.class).yhqx();
    }

    /**
     * page and size go straight through with no range check here, so zero or negative values are
     * sent as given.
     */
    public Observable<BaseVo<TaskQueryResponseVo>> getTaskList(String key, int page, int size, String taskName) {
        return mManager.createRetrofitService(HomeService.class).getTaskList(key, page, size, taskName);
    }

    /**
     * Note the order: size comes before page here, the reverse of getTaskList.
     */
    public Observable<NoticeListResponseVo> noticeList(int size, int page) {
        return mManager.createRetrofitService(HomeService.class).noticeList(size, page);
    }

    /**
     * Adds the literals 0 and 10 ahead of the token, so only the token varies between calls.
     */
    public Observable<BaseVo<MessageQueryStateResponseVo>> queryMyTodoList(String token) {
        return mManager.createRetrofitService(HomeService.class).queryMyTodoList(0, 10, token);
    }

    public Observable<BaseVo<String>> getMessageNum(){
        return mManager.createRetrofitService(HomeService.class).getMessageNum();
    }

    public Observable<BaseVo> messageSataeChange(Map map){
        return mManager.createRetrofitService(HomeService.class).messageStateChange(map);
    }

    /**
     * Builds a raw HashMap with two keys: "flow" holds flowId, and "operatUserId" holds the user
     * id that LoginSpAPI returns for mContext.
     */
    public Observable<BaseVo> flowUp(String flowId, String taskId, Context mContext){
        Map map = new HashMap();
        map.put("flow", flowId);
        map.put("operatUserId", LoginSpAPI.getUserId(mContext));
        return mManager.createRetrofitService(HomeService.class).flowUp(map);
    }

    public Observable<BaseVo<List<HomeTaskListResponseVo>>> homeTaskList() {
        return mManager.createRetrofitService(HomeService.class).homeTaskList();
    }

    public Observable<BaseVo<HomeStatisticsResponseVo>> homeStatistics(String uuid) {
        return mManager.createRetrofitService(HomeService.class).homeStatistics(uuid);
    }

    /**
     * Returns the same response type as getAddressCheck, but this one is served by
     * CollectionService, while that one is served by HomeService's getCheckAddressList.
     */
    public Observable<BaseVo<AddressResponseVo>> getAddress() {
        return mManager.createRetrofitService(CollectionService.class).getAddress();
    }

    public Observable<BaseVo<AddressResponseVo>> getAddressCheck() {
        return mManager.createRetrofitService(HomeService.class).getCheckAddressList();
    }

    public Observable<BaseVo> uploadRid(Map map){
        return mManager.createRetrofitService(HomeService.class).uploadRid(map);
    }

    /**
     * Identical to LoginRepository.getType: the key plus the fixed 0 and 100 are sent to
     * CollectionService.getDictDetail.
     */
    public Observable<DictDetailVo> getType(String key) {
        return mManager.createRetrofitService(CollectionService.class).getDictDetail(key, 0, 100);
    }

    /**
     * Sends the fixed arguments "2", 0, 1000 and "rank", matching LoginRepository.icons.
     */
    public Observable<PlottingIconResponseVo> icons() {
        return mManager.createRetrofitService(HomeService.class).iconList("2", 0, 1000, "rank");
    }

    @Override
    public void onDestroy() {

    }
}
