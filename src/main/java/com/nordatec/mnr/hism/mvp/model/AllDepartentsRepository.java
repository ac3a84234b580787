/*
 * Exposes contact-list and organisation queries by forwarding each to the MailListService Retrofit
 * interface and returning its Observable untouched.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.MailListService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.model.vo.DepartmentVo;
import com.nordatec.mnr.hism.mvp.model.vo.DeptResponseVo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AllDepartentsRepository implements IModel {
    /**
     * Sole state; each method asks it for MailListService on every call.
     */
    private IRepositoryManager mManager;

    public AllDepartentsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseVo<DeptResponseVo>> getDeptList() {
        return mManager.createRetrofitService(MailListService.class).getDeptList();

    }

    /**
     * Result typing differs per call: a list of DepartmentVo here, a DeptResponseVo wrapper in
     * getDeptList.
     */
    public Observable<BaseVo<List<DepartmentVo>>> getOrgTreeList(String deptId) {
        return mManager.createRetrofitService(MailListService.class).getOrgTreeList(deptId);
    }

    /**
     * Argument order deptId then orgId must stay aligned with the service method's parameters.
     */
    public Observable<BaseVo<List<ContactTabVo.UserListBean>>> getOrgUserList(String deptId, String orgId) {
        return mManager.createRetrofitService(MailListService.class).getOrgUserList(deptId, orgId);
    }

    public Observable<BaseVo> addFriend(String accept ,String name) {
        return mManager.createRetrofitService(MailListService.class).addFriend(accept, name);
    }

    /**
     * Empty because the repository holds nothing beyond the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
