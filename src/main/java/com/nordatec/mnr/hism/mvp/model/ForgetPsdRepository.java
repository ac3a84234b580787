/*
 * Gathers the password-recovery and password-change requests. Each method fetches a LoginService
 * or MyService instance from the stored IRepositoryManager and returns its Observable, forwarding
 * the arguments in the same order. The class keeps no state besides the manager, so it imposes no
 * call order, and any sequence between these calls is left to the caller.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.LoginService;
import com.nordatec.mnr.hism.mvp.model.api.service.MyService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.IdentifyCodeVo;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ForgetPsdRepository implements IModel {

    private IRepositoryManager mManager;

    public ForgetPsdRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    /**
     * Code requests go to LoginService, while the update and validation methods below go to
     * MyService.
     */
    public Observable<BaseVo<IdentifyCodeVo>> getdentifyCode(String key) {
        return mManager.createRetrofitService(LoginService.class).getIdentifyCode(key);
    }

    public Observable<BaseVo<IdentifyCodeVo>> getPhoneNu(String key) {
        return mManager.createRetrofitService(LoginService.class).getPhoneNu(key);
    }

    public Observable<BaseVo<IdentifyCodeVo>> getCheckCode(String key, String userName) {
        return mManager.createRetrofitService(LoginService.class).getCheckCode(key,userName);
    }

    public Observable<BaseVo> updatePass(String pass) {
        return mManager.createRetrofitService(MyService.class).updatePass(pass);
    }

    public Observable<BaseVo> validPass(String pass) {
        return mManager.createRetrofitService(MyService.class).validPass(pass);
    }

    public Observable<BaseVo> updatePwdInterior(String oldPwd, String newPass) {
        return mManager.createRetrofitService(MyService.class).updatePwdInterior(oldPwd, newPass);
    }

    /**
     * One of two forgetPass overloads, chosen by arity: this one forwards the gsonStr string and
     * the nonce Map as they are.
     */
    public  Observable<BaseVo> forgetPass(String gsonStr, Map nonce){
        return  mManager.createRetrofitService(MyService.class).forgetPass(gsonStr,nonce);
    }

    /**
     * Although it shares the name, this overload forwards oldPwd, userName and newPass to the
     * service's UpdatePwd method, not to forgetPass.
     */
    public Observable<BaseVo> forgetPass(String oldPwd, String userName, String newPass) {
        return mManager.createRetrofitService(MyService.class).UpdatePwd(oldPwd, userName, newPass);
    }

    public Observable<BaseVo> ValidCheckCode(String key, String checkCode) {
        return mManager.createRetrofitService(MyService.class).ValidCheckCode(key, checkCode);
    }

    /**
     * Calls the service's three-argument UpdatePwd with key, oldPwd and newPass in that order, the
     * same service method that the three-string forgetPass overload reaches.
     */
    public Observable<BaseVo> UpdatePwd(String key, String oldPwd, String newPass) {
        return mManager.createRetrofitService(MyService.class).UpdatePwd(key, oldPwd, newPass);
    }

    public Observable<BaseVo> getResetPwd(String key){
        return mManager.createRetrofitService(MyService.class).getResetPwd(key);
    }

    public Observable<BaseVo> UpdatePwdByCheckCode(String key,String oldPwd,String userName, String newPass){
        return mManager.createRetrofitService(MyService.class).UpdatePwdByCheckCode(key,oldPwd, userName, newPass);
    }

    @Override
    public void onDestroy() {

    }
}
