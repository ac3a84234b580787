package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FreedBackResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HelpManualResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageConfigVo;
import com.nordatec.mnr.hism.mvp.model.vo.OfflineMapCitryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.UserRequestVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * messageSwitch and setUser both PUT to /api/users and differ only in their body, so a change to
 * that endpoint affects both. Path arguments such as password and yzm are URL-encoded, so a "/" in
 * them stays within one segment. A null path argument throws before any request is sent.
 * freedBackList sends its argument as the status query parameter. Methods that take a RequestBody
 * send it as given, and its content type comes from the body the caller builds.
 */
public interface MyService {

    /**
     * Both are implicitly public static final compile-time constants, copied into callers at build
     * time.
     */
    String OFFLINEMAP_SW = "offlineSw";
    String GDCJ_SW = "gdcjSw";

    /**
     * 版本帮助信息
     * @return
     */
    @GET("/api/tSHelpApp")
    Observable<BaseVo<HelpManualResponseVo>> getHelp(@Query("versionCode")String versionCode);

    /**
     * 获取月度流量
     * @param queryMonth
     * @return
     */
    @GET("/api/tSFlow")
    Observable<BaseVo<FlowResponseVo>> getMonthFlow(@Query("queryMonth")String queryMonth);

    /**
     * 修改头像
     * @param img
     * @return
     */
    @POST("/api/users/updateAvatar")
    Observable<BaseVo> setHeader(@Body RequestBody img);

    /**
     * 修改密码 验证码模式
     * @param name
     * @param idcarl
     * @param code
     * @param pas
     * @return
     */
    @GET("/api/identifyCode/login/UpdatePwdByCheckCode")
    Observable<BaseVo> UpdatePwdByCheckCode(@Query("username")String name,@Query("uuid")String idcarl,@Query("checkcode")String code,@Query("newPwd")String pas);

    /**
     * 修改手机号 获取验证码
     * @param yPhone
     * @param newPhone
     * @return
     */
    @GET("/api/user/getIdntifyCode")
    Observable<BaseVo> phoneResetYZM(@Query("oldPhone")String yPhone,@Query("phone")String newPhone);

    /**
     * 修改手机号
     * @param result
     * @return
     */
    @PUT("/api/user/updateUserPhoneByUserId")
    Observable<BaseVo> phoneReset(@Body Map result);

    /**
     * 获取消息配置
     *
     * @param id
     * @return
     */
    @GET("/api/getUserMsgReceivConfigByUserId")
    Observable<BaseVo<MessageConfigVo>> messageConfig(@Query("userId") String id);

    /**
     * 消息开关
     * @return
     */
    @PUT("/api/users")
    Observable<BaseVo> messageSwitch(@Body Map map);

    /**
     * 修改个人信息
     * @return
     */
    @PUT("/api/users")
    Observable<BaseVo> setUser(@Body UserRequestVo userRequestVo);

    /**
     * 校验验证码
     * @param uuid
     * @param yzm
     * @return
     */
    @GET("/api/identifyCode/login/ValidCheckCode")
    Observable<BaseVo> ValidCheckCode(@Query("uuid")String uuid,@Query("CheckCode")String yzm);

    /**
     * 验证密码
     * @param pas
     * @return
     */
    @GET("/api/users/validPass/{password}")
    Observable<BaseVo> validPass(@Path("password")String pas);

    /**
     * 修改密码
     * @param pas
     * @return
     */
    @GET("/api/users/updatePass/{password}")
    Observable<BaseVo> updatePass(@Path("password")String pas);

    /**
     * 修改密码 传入用户名 旧密码 新密码
     * @return
     */
    @GET("/api/identifyCode/login/UpdatePwd")
    Observable<BaseVo> UpdatePwd(@Query("username")String userName,@Query("oldPwd")String pwd,@Query("newPwd")String newPwd);

    /**
     * 重置密码 获取验证码
     * @return
     */
    @GET("/api/identifyCode/login/ResetPwd")
    Observable<BaseVo> getResetPwd(@Query("userName")String name);

    /**
     * 内网修改密码
     * @param oldPwd
     * @param newPwd
     * @return
     */
    @GET("/api/updatePwdInterior")
    Observable<BaseVo> updatePwdInterior(@Query("oldPwd")String oldPwd,@Query("newPwd")String newPwd);

    /**
     * 忘记密码
     * @return
     */
    @POST("/api/register/userForget/{yzm}")
    Observable<BaseVo> forgetPass(@Path("yzm")String yzm,@Body Map map);

    /**
     * 反馈列表
     * @param userId
     * @return
     */
    @GET("/api/userTSFeedback")
    Observable<FreedBackResponseVo> freedBackList(@Query("status") String userId);

    /**
     * 意见反馈提交
     * @return
     */
    @POST("/api/tSFeedback")
    Observable<BaseVo> freedBackSubmit(@Body Map info);

    /**
     * 使用图片文件上传
     * @param body
     * @return
     */
    @POST("/api/appUploadFiles")
    Observable<BaseVo<List<ImgUpResponsVo>>> upPic(@Body RequestBody body);


    /**
     * 上传文件解析经纬度
     * @param body
     * @return
     */
    @POST("/api/getLonlatFromFile")
    Observable<BaseVo> submitFileForParser(@Body RequestBody body);

    /**
     * 上传cad文件解析
     * @param body
     * @return
     */
    @POST("/api/submitCADForParser")
    Observable<BaseVo> submitCADForParser(@Body RequestBody body);

    /**
     * 获取离线地图
     * @return
     */
    @GET("/api/queryTreeOfflineMap")
    Observable<BaseVo<OfflineMapCitryResponseVo>> offLine();
}
