/*
 * Logs in again in the background with the credentials saved in SharedPreferences. On success it
 * rewrites the stored profile and token, loads the user's roles, derives the offline-mode flag
 * from them, and starts the push server. IntentService runs onHandleIntent on a worker thread. The
 * login request runs on the io scheduler and its result is handled on the main thread, so
 * onHandleIntent returns before the response arrives.
 */
package com.nordatec.mnr.hism.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.nordatec.mnr.hism.app.base.BaseApplication;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.LoginRepository;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import tools.ddpush.DdPushHelper;

public class LoginService extends IntentService {

    public LoginService() {
        super("LoginService");
    }

    @Override
    protected void onHandleIntent(@Nullable  Intent intent){
        // The repository comes from the application's component graph, so the application must be
        // a BaseApplication.
        LoginRepository loginMode = ((BaseApplication) getApplication()).getAppComponent().repositoryManager().createRepository(LoginRepository.class); //登录Model
        // A missing username or password defaults to an empty string, and the request is still
        // sent.
        String account = SharedPreferencesUtils.init(this).getString("userName","");
        final String password = SharedPreferencesUtils.init(this).getString("password","");
        Map<String, String> requestMap = new HashMap<>(2);
        // The password value is the MD5 digest, then '#', then the plain text. For example,
        // password abc becomes the digest of abc followed by #abc. Only the username is trimmed.
        String psdMd5 = ArtUtils.encodeToMD5(password);
        requestMap.put("username", account.trim());
        requestMap.put("password", psdMd5 + "#" + password);
        loginMode.login(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<LoginInfoVo>(((BaseApplication) getApplication()).getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(LoginInfoVo loginInfoVo) {
                       // Each value is written through its own SharedPreferencesUtils call.
                       // Readers elsewhere must use these exact keys, including tonken for the
                       // token.
                       SharedPreferencesUtils.init(LoginService.this).putString("userName", loginInfoVo.getUser().getUsername());
                       SharedPreferencesUtils.init(LoginService.this).putString("name", loginInfoVo.getUser().getName());
                       SharedPreferencesUtils.init(LoginService.this).putString("tonken", loginInfoVo.getToken());
                       // Stores the password read at the start of this call, not anything returned
                       // by the server.
                       SharedPreferencesUtils.init(LoginService.this).putString("password", password);
                       SharedPreferencesUtils.init(LoginService.this).putString("userId", loginInfoVo.getUser().getId());
                       SharedPreferencesUtils.init(LoginService.this).putBoolean("enabled", loginInfoVo.getUser().isEnabled());
                       // The avatar path from the response is prefixed with Api.APP_DOMAIN to form
                       // the full header URL.
                       SharedPreferencesUtils.init(LoginService.this).putString("header", Api.APP_DOMAIN + loginInfoVo.getUser().getAvatar());
                       SharedPreferencesUtils.init(LoginService.this).putString("radius", loginInfoVo.getRadius());
                        SharedPreferencesUtils.init(LoginService.this).putString("area", loginInfoVo.getArea());
                       SharedPreferencesUtils.init(LoginService.this).putBoolean("isLogin", true);
                        // Roles must be loaded before hasRole below, or the offline-mode check
                        // would see the previous user's roles.
                        RoleManager.getInstance().initRole(loginInfoVo.getUserRoleList());

                        // Offline mode is switched on only when the user holds this exact role
                        // name, and switched off otherwise.
                        boolean isOffLineModer = RoleManager.getInstance().hasRole("农村乱占耕地建房乱占耕地乡镇信息填报员");
                        SharedPreferencesUtils.init(LoginService.this).putBoolean("IS_OPEN_OFFLINE_MODEL", isOffLineModer);

                        // Runs after all preferences are saved and uses the registration ID
                        // returned with the user.
                        DdPushHelper.getInstance().startPushServer(LoginService.this, loginInfoVo.getUser().getRegistrationId());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }
}
