package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.collection.mvp.model.vo.ContactsResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.model.vo.DepartmentVo;
import com.nordatec.mnr.hism.mvp.model.vo.DeptResponseVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MailListService {

    /**
     * 部门通讯录
     * @param departId
     * @param page
     * @param size
     * @return
     */
    @GET("/api/mailList/contacts")
    Observable<BaseVo<ContactsResponseVo>> getContacts(@Query("departId") String departId, @Query("page") int page, @Query("size") int size);

    /**
     * 按姓名查询联系人
     * @param name
     * @return
     */
    @GET("/api/mailList/contactsQuery")
    Observable<ContactQueryResponseVo> contactsQuery(@Query("name") String name);

    /**
     * 通讯录页签
     * @return
     */
    @GET("/api/mailList/contactTabs")
    Observable<BaseVo<List<ContactTabVo>>> getContactTabs();

    /**
     * 所有部门
     * @return
     */
    @GET("/api/mailList/depts")
    Observable<BaseVo<DeptResponseVo>> getDeptList();

    /**
     * 组织机构树
     * @param deptId
     * @return
     */
    @GET("/api/mailList/orgTree")
    Observable<BaseVo<List<DepartmentVo>>> getOrgTreeList(@Query("deptId") String deptId);

    /**
     * 组织机构下的人员
     * @param deptId
     * @param orgId
     * @return
     */
    @GET("/api/mailList/orgUsers")
    Observable<BaseVo<List<ContactTabVo.UserListBean>>> getOrgUserList(@Query("deptId") String deptId, @Query("orgId") String orgId);

    /**
     * 部门人员
     * @param departId
     * @return
     */
    @GET("/api/mailList/users")
    Observable<BaseVo<List<ContactTabVo.UserListBean>>> getUserList(@Query("departId") String departId);

    /**
     * 好友列表
     * @param key
     * @return
     */
    @GET("/api/mailList/friends")
    Observable<BaseVo<List<ContactTabVo.UserListBean>>> getFriends(@Query("key") String key);

    /**
     * 添加好友
     * @param acceptUserId
     * @param reason
     * @return
     */
    @POST("/api/mailList/addFriend")
    Observable<BaseVo> addFriend(@Query("acceptUserId") String acceptUserId, @Query("reason") String reason);

    /**
     * 好友申请处理
     * @param requestId
     * @param state
     * @param reason
     * @return
     */
    @POST("/api/mailList/addFriendResponse")
    Observable<BaseVo> addFriendResponse(@Query("requestId") String requestId, @Query("state") String state, @Query("reason") String reason);

    /**
     * 删除好友
     * @param userId
     * @param deleteId
     * @return
     */
    @DELETE("/api/mailList/deleteFriend")
    Observable<BaseVo> deleteFriend(@Query("userId") String userId, @Query("deleteId") String deleteId);
}
