package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ComppanyListVo;
import com.nordatec.mnr.hism.mvp.model.vo.IdentifyCodeVo;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.PostListVo;
import com.nordatec.mnr.hism.mvp.model.vo.RegisterVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for login, verification codes and registration. Paths begin with "/", so
 * Retrofit resolves them against the host of the base URL and drops any path the base URL has.
 * login answers a bare LoginInfoVo while every other call is wrapped in BaseVo, so its result has
 * no success flag or message from the envelope.
 */
public interface LoginService {

    /**
     * 登录 用户名密码或手机号验证码
     * @param map
     * @return
     */
    @POST("/api/login")
    Observable<LoginInfoVo> login(@Body Map map);

    /**
     * 登录 获取验证码
     * @param phone
     * @return
     */
    @GET("/api/login/identifyCode")
    Observable<BaseVo<IdentifyCodeVo>> getIdentifyCode(@Query("phone") String phone);

    /**
     * 忘记密码 根据用户名获取联系电话
     * @param userName
     * @return
     */
    @GET("/api/login/userPhone")
    Observable<BaseVo<IdentifyCodeVo>> getPhoneNu(@Query("username") String userName);

    /**
     * 忘记密码 获取验证码
     * @param userName
     * @param phone
     * @return
     */
    @GET("/api/login/checkCode")
    Observable<BaseVo<IdentifyCodeVo>> getCheckCode(@Query("username") String userName, @Query("phone") String phone);

    /**
     * 所有单位
     * @return
     */
    @GET("/api/login/depts")
    Observable<BaseVo<ComppanyListVo>> getAllDepts();

    /**
     * 单位下的岗位
     * @param deptId
     * @param page
     * @param size
     * @return
     */
    @GET("/api/login/posts")
    Observable<BaseVo<PostListVo>> getPost(@Query("deptId") int deptId, @Query("page") int page, @Query("size") int size);

    /**
     * 注册 用户名、手机号、验证码、姓名、密码
     * @param map
     * @return
     */
    @POST("/api/login/register")
    Observable<BaseVo<RegisterVo>> regist(@Body Map map);
}
