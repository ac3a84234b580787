/*
 * Gives the contacts screens their network calls. Each method asks the IRepositoryManager held
 * from construction for a Retrofit service interface (query, map, home or mail-list) and returns
 * that service's Observable, forwarding the arguments almost unchanged. The only state is the
 * manager reference, so the calls need no particular order. Only sharePosition does more than
 * forward: it wraps the coordinates in a request object first.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.vo.ContactsResponseVo;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.api.service.MailListService;
import com.nordatec.mnr.hism.mvp.model.api.service.MapService;
import com.nordatec.mnr.hism.mvp.model.api.service.QueryService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.model.vo.DepartmentVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.SharePositionRequestVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ContactsRepository implements IModel {

    /**
     * Set once by the constructor and read by every request method; a null manager would make each
     * call throw NullPointerException.
     */
    private IRepositoryManager mManager;

    public ContactsRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    /**
     * Passes the raw Map through untouched, so its key names and value types are whatever the
     * caller puts in.
     */
    public Observable<BaseVo> queryReusyltShare(Map params) {
        return mManager.createRetrofitService(QueryService.class).queryResultShare(params);
    }

    /**
     * Packs the coordinates into the content bean's position list, longitude first and then
     * latitude, so (116.4, 39.9) becomes [116.4, 39.9]; swapping the two adds would send a
     * different point. The receiving user id sits on the outer request, not inside the content.
     */
    public Observable<BaseVo> sharePosition(double longitude, double latitude, String userId) {
        SharePositionRequestVo vo = new SharePositionRequestVo();
        SharePositionRequestVo.ContentBean bean = new SharePositionRequestVo.ContentBean();
        List<Double> listPosition = new ArrayList<>();
        listPosition.add(longitude);
        listPosition.add(latitude);
        bean.setPosition(listPosition);
        vo.setContent(bean);
        vo.setReceiveUserId(userId);
        return mManager.createRetrofitService(MapService.class).sharePosition(vo);
    }

    public Observable<BaseVo> sharePlotting(PlottingRequestVo vo) {
        return mManager.createRetrofitService(HomeService.class).sharePlotting(vo);
    }

    /**
     * Appends the fixed arguments 0 and 1000 after the department id, so callers cannot change
     * them.
     */
    public Observable<BaseVo<ContactsResponseVo>> getContacts(String departId) {
        return mManager.createRetrofitService(MailListService.class).getContacts(departId, 0, 1000);
    }

    public Observable<ContactQueryResponseVo> contactsQuery(String name) {
        return mManager.createRetrofitService(MailListService.class).contactsQuery(name);
    }


    public Observable<BaseVo<List<ContactTabVo>>> getContactTabs() {
        return mManager.createRetrofitService(MailListService.class).getContactTabs();
    }

    public Observable<BaseVo<List<DepartmentVo>>> getOrgTreeList(String orgId) {
        return mManager.createRetrofitService(MailListService.class).getOrgTreeList(orgId);
    }

    public Observable<BaseVo<List<ContactTabVo.UserListBean>>> getOrgUserList(String key, String departId) {
        return mManager.createRetrofitService(MailListService.class).getOrgUserList(key, departId);
    }

    public Observable<BaseVo<List<ContactTabVo.UserListBean>>> getUserList(String departId) {
        return mManager.createRetrofitService(MailListService.class).getUserList(departId);
    }

    public Observable<BaseVo<List<ContactTabVo.UserListBean>>> getFriends(String key) {
        return mManager.createRetrofitService(MailListService.class).getFriends(key);
    }

    public Observable<BaseVo> addFriend(String userId, String reason) {
        return mManager.createRetrofitService(MailListService.class).addFriend(userId, reason);
    }

    /**
     * Forwards to the service method addFriendResponse, keeping the argument order requestId,
     * state, reason.
     */
    public Observable<BaseVo> responseFriend(String requestId, String state, String reason) {
        return mManager.createRetrofitService(MailListService.class).addFriendResponse(requestId, state, reason);
    }

    public Observable<BaseVo> deleteFriend(String userId, String deleteId) {
        return mManager.createRetrofitService(MailListService.class).deleteFriend(userId, deleteId);
    }

    /**
     * Empty because the repository owns nothing beyond the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
