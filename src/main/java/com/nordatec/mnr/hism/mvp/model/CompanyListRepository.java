/*
 * Fetches company and post listings by forwarding to LoginService through the repository manager,
 * returning each Observable unchanged.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.LoginService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ComppanyListVo;
import com.nordatec.mnr.hism.mvp.model.vo.PostListVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CompanyListRepository implements IModel {
    private IRepositoryManager mManager;

    public CompanyListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseVo<ComppanyListVo>> getAllDepts() {
        Observable<BaseVo<ComppanyListVo>> allDepts = mManager.createRetrofitService(LoginService.class).getAllDepts();
        return allDepts;
    }

    /**
     * pageNO is passed to getPost as its second argument; all three ints go through unchecked, so
     * zero or negative values reach the request.
     */
    public Observable<BaseVo<PostListVo>> getPostList(int deptId, int pageNO, int size) {
       return mManager.createRetrofitService(LoginService.class).getPost(deptId, pageNO, size);
    }

    /**
     * Nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
