/*
 * Backs the personal-settings screen. It loads and saves message settings, fetches monthly data
 * usage and help entries, downloads files to local storage, and opens the related screens and
 * dialogs. The Context passed to the constructor is used by the navigation methods, the download,
 * the help request and logout, and loginOut also needs it to be a FragmentActivity. Network calls
 * run on an io thread and are registered with addDispose; where a reply is expected it goes back
 * to the view through the given Message with what 0.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.download.DownloadListener;
import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.MyRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HelpManualResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageConfigVo;
import com.nordatec.mnr.hism.mvp.ui.activity.AboutActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.AccountManagerActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.FlowActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.FreedBackActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.HelpListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.LoginActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageConfigAcitivity;
import com.nordatec.mnr.hism.mvp.ui.activity.OffLineMapAcitivty;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.SoftwareShareDialog;
import com.garsadex.ssl.GarsadexAuthManager;
import com.xuexiang.xupdate.utils.UpdateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import tools.vpn.VpnLoginActivity;

public class MyPresenter extends BasePresenter<MyRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Shared by every method that starts an activity, builds a dialog or resolves a file path.
     */
    private Context context;
    public MyPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(MyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context=context;
    }

    /**
     * 获取消息设置
     */
    public void getMessageConfig(Message msg, String userid) {
        // Loading shows at subscription and hides in doFinally after the reply, an error or
        // disposal.
        mModel.messageConfig(userid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo<MessageConfigVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                            // The data is forwarded with what 0 whatever isSuccess reports.
                            msg.what=0;
                            msg.obj=baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 消息设置开关
     */
    public void messageSwitch(Message msg,String userid,String json){
        // The settings are sent as a map: id holds userid and msgReceivConfig holds the caller's
        // json string unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("id", userid);
        params.put("msgReceivConfig", json);
        mModel.messageSwitch(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    // No reply is sent to the view; the caller sees only the loading indicator
                    // appear and disappear, and failures go to the error handler.
                    @Override
                    public void onNext(BaseVo baseVo) {
                    }
                });
    }

    /**
     * 获取月流量
     */
    public void getMonthFlow(Message msg, String time) {
        // time is passed to the repository as given; the data comes back with what 0 without an
        // isSuccess check.
        mModel.getMonthFlow(time).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo<FlowResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        msg.what=0;
                        msg.obj=baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 下载文件
     * @param viewGroup 父容器
     */
    public void downloadFile(String fileUrl, String fileName , ViewGroup viewGroup) {
        // No Message is involved, so the caller gets no completion signal from this method.
        mModel.downlaodFile(fileUrl).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(Schedulers.io())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // initFile resolves the target under Config.WORD_FILE_PAHT with fileName,
                        // and writeFile2Disk writes the body into it; every listener callback is
                        // empty, so progress, finish and failure are not passed on.
                        DownloadUtils.writeFile2Disk(responseBody,
                                DownloadUtils.initFile(context,Config.WORD_FILE_PAHT,fileName), new DownloadListener() {
                                    @Override
                                    public void onStart(String postfix) {
                                    }
                                    @Override
                                    public void onProgress(int progress, long total) {
                                    }

                                    @Override
                                    public void onPaused() {
                                    }
                                    @Override
                                    public void onFinish(String path) {
                                        }
                                    @Override
                                    public void onFailure() {
                                    }
                                });
                    }
                });
    }

    /**
     * 帮助列表
     */
    public void getHelp(Message msg) {
        // The value sent is the version code as a string, for example code 12 becomes "12",
        // whatever the variable name says.
        String versionName = UpdateUtils.getVersionCode(context)+"";
        mModel.getHelp(versionName).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .subscribe(new ErrorHandleSubscriber<BaseVo<HelpManualResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<HelpManualResponseVo> baseVo) {
                        // Only a successful response reaches the view, as what 0 with its data.
                        if (baseVo.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }
    /**
     * 帮助与手册
     */
    public void helpManual() {
        // This and the navigation methods that follow start a screen straight from the stored
        // context with no extras, unlike loginOut.
        Intent intent = new Intent(context, HelpListActivity.class);
        context.startActivity(intent);
    }
    /**
     * 个人信息
     */
    public void initAccount() {
        Intent intent = new Intent(context, AccountManagerActivity.class);
        context.startActivity(intent);
    }
    /**
     * 流量管理
     */
    public void initFlow() {
        Intent intent = new Intent(context, FlowActivity.class);
        context.startActivity(intent);
    }
    /**
     * 意见反馈
     */
    public void initFreedBack() {
        Intent intent = new Intent(context, FreedBackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 关于软件
     */
    public void about() {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
    /**
     * 软件分享
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void softwareShare() {
        // The method is annotated for API 21 (LOLLIPOP) and above, so callers must check the
        // version first; the dialog is built from context and no reference to it is kept.
        new SoftwareShareDialog(context);
    }
    /**
     * 消息设置
     */
    public void messageConfig() {
        Intent intent = new Intent(context, MessageConfigAcitivity.class);
        context.startActivity(intent);
    }
    /**
     * 离线地图
     */
    public void offLineMap() {
        Intent intent = new Intent(context, OffLineMapAcitivty.class);
        context.startActivity(intent);
    }
    /**
     * 退出登录
     */
    public void loginOut() {
        // Casting context to FragmentActivity throws ClassCastException if the presenter was built
        // with any other Context.
        new MessageDialog.Builder((FragmentActivity) context)
                .setMessage("确定退出吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // On confirm, this removes the stored "tonken" and "address" preference
                        // entries, opens LoginActivity with bLogOut set to true, and then passes
                        // MainActivity's simple name to AppManager.killAll; cancelling does
                        // nothing.
                        SharedPreferencesUtils.init(context).remove("tonken");
                        SharedPreferencesUtils.init(context).remove("address");
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("bLogOut", true);
                        context.startActivity(intent);
                        AppManager.getAppManager().killAll(MainActivity.class.getSimpleName());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }
    /**
     * vpn登录
     */
    public void vpnLogin() {
        Intent intent= new Intent(context, VpnLoginActivity.class);
        context.startActivity(intent);
    }
    /**
     * vpn登出
     */
    public void vpnLogout(){
        // Delegates straight to the auth manager singleton's vpnLogout, with no callback to the
        // view.
        GarsadexAuthManager.getInstance().vpnLogout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
