/*
 * Wraps three HomeService calls behind the message screen: changing message state, deleting
 * messages and paging through the list. Each returns the service's Observable directly.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageListResponseVo;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyEventRepository implements IModel {
    private IRepositoryManager mManager;

    public MyEventRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 消息状态变更
     *
     * @param map
     * @return
     */
    public Observable<BaseVo> messageSataeChange(Map map) {
        // The map goes out exactly as the caller built it; this class adds no keys.
        return mManager.createRetrofitService(HomeService.class).messageStateChange(map);
    }

    /**
     * 删除消息
     *
     * @param ids
     * @return
     */
    public Observable<BaseVo> deleteMessage(String ids) {
        // ids is one string and is sent as is, with no splitting or checks here.
        return mManager.createRetrofitService(HomeService.class).deleteMessage(ids);
    }

    /**
     * 消息列表
     *
     * @param page
     * @param isReaded 是否已读
     * @return
     */
    public Observable<BaseVo<MessageListResponseVo>> messageList(int page, String isReaded, String msgTypes) {
        // Page size is fixed at 10; isReaded and msgTypes pass through unchanged.
        return mManager.createRetrofitService(HomeService.class).messageList(page, 10, isReaded, msgTypes);
    }

}
