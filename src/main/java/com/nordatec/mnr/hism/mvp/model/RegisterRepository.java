package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.LoginService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.IdentifyCodeVo;
import com.nordatec.mnr.hism.mvp.model.vo.RegisterVo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Repository for the registration screen: the SMS code for the phone and the registration itself,
 * both through LoginService (no token yet).
 */
public class RegisterRepository implements IModel {

    private IRepositoryManager mManager;

    public RegisterRepository(IRepositoryManager mRepositoryManager) {
        // The manager is the only dependency; no service is created until a request method is
        // called.
        this.mManager = mRepositoryManager;
    }

    public Observable<BaseVo<IdentifyCodeVo>> getdentifyCode(String key) {
        return mManager.createRetrofitService(LoginService.class).getIdentifyCode(key);
    }

    /**
     * Sends the new account as one body: username, phone, yzm (the SMS code), name and password.
     */
    public Observable<BaseVo<RegisterVo>> regist(String userName, String phone, String yzm, String name, String password) {
        // These keys become the body's field names, so renaming one changes what the server
        // receives. HashMap accepts null values, so a null argument is stored rather than
        // rejected.
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("phone", phone);
        map.put("yzm", yzm);
        map.put("name", name);
        map.put("password", password);
        return mManager.createRetrofitService(LoginService.class).regist(map);
    }

    /**
     * No resources are held, so this stays empty.
     */
    @Override
    public void onDestroy() {

    }
}
