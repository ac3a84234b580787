/*
 * Fetches one page of the map spot list, choosing one of five HomeService endpoints from the tab
 * id and returning that endpoint's Observable directly.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapSpotListResponseVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MapSpotrepository implements IModel {
    private IRepositoryManager mManager;

    public MapSpotrepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 图斑列表
     *
     * @param tabId      页签，1、2、3、5 对应各自的列表接口，其余走待核查列表
     * @param taskId
     * @param page
     * @param size
     * @param keyWord
     * @return
     */
    public Observable<BaseVo<MapSpotListResponseVo>> mapSpotList(int tabId, String taskId, int page, int size, String keyWord, String districtId) {
        // Tab 5 maps to mapSpotList4, and any other unlisted value, such as 4 or 0, falls through
        // to tbHcDhc. Tab 3 is the only branch that drops districtId.
        if (tabId == 1) {
            // page, size and keyWord pass through unchanged in every branch.
            return mManager.createRetrofitService(HomeService.class).mapSpotList1(taskId, page, size, keyWord, districtId);
        } else if (tabId == 2) {
            return mManager.createRetrofitService(HomeService.class).mapSpotList2(taskId, page, size, keyWord, districtId);
        } else if (tabId == 3) {
            return mManager.createRetrofitService(HomeService.class).mapSpotList3(taskId, page, size, keyWord);
        } else if (tabId == 5) {
            return mManager.createRetrofitService(HomeService.class).mapSpotList4(taskId, page, size, keyWord, districtId);
        } else {
            return mManager.createRetrofitService(HomeService.class).tbHcDhc(taskId, page, size, keyWord, districtId);
        }
    }
}
