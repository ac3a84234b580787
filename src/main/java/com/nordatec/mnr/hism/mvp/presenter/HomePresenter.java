/*
 * Acts as the home screen's presenter: it turns user choices into Activity launches that carry
 * Intent extras, and it turns repository calls into RxJava streams whose results reach the view.
 * Each network method subscribes on the io scheduler and registers its subscription through
 * addDispose. Those that feed the UI observe on the main thread, write a what code and a payload
 * into the caller's Message, and hand it to its target. The address methods instead stay on io,
 * write JSON files, and save the file paths in shared preferences, which isGetAddress checks
 * before fetching. Errors flow to the RxErrorHandler taken from the AppComponent, which onDestroy
 * releases.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.utils.AssetsUtils;
import com.nordatec.mnr.hism.app.utils.FileUtils;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.AddressResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.CollectionHomeActivity;
import com.nordatec.mnr.hism.mvp.model.HomeRepository;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.bean.NoticeBean;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HomeStatisticsResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HomeTaskListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageQueryStateResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.NoticeListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.YhqxResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.CheckListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.CheckListInteriorActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.InfoGatherListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.LeaderActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapSpotListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyTaskActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWordShowActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.NoticeActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.NoticeWebActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PasswordResetActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.SignInAcitivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.RankingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.yhyz.ui.YhyzListActivity;
import com.nordatec.mnr.hism.yhyz.ui.YhyzSyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Extends BasePresenter with HomeRepository as mModel and keeps no screen state besides the error
 * handler, so every method takes the Context or Message it works on.
 */
public class HomePresenter extends BasePresenter<HomeRepository> {
    /**
     * Given to every ErrorHandleSubscriber built here at construction time, so clearing this field
     * later does not take the handler away from subscribers that already exist.
     */
    private RxErrorHandler mErrorHandler;

    public HomePresenter(AppComponent appComponent){
        // The repository manager creates the HomeRepository that BasePresenter exposes as mModel;
        // every request method below goes through it.
        super(appComponent.repositoryManager().createRepository(HomeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Fetches the list behind mModel.yhqx and sends its data to the view with what 0 only when the
     * response reports success; otherwise the server message is toasted and the view receives
     * nothing. The loading indicator is shown at subscription and hidden in doFinally, which also
     * runs if the stream is disposed before it finishes.
     */
    public void yhqx(Context context,Message message){
        mModel.yhqx().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // doOnSubscribe sits below subscribeOn, so this runs on the thread that calls
                    // yhqx rather than on the io scheduler.
                    message.getTarget().showLoading();
                })
                .doFinally(()->{
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<YhqxResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<YhqxResponseVo>> listBaseVo) {
                        if (listBaseVo.isSuccess()){
                            message.what = 0;
                            message.obj = listBaseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,listBaseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * 辖区调查和圈定通用事件
     * @param context
     * @param taskType
     * @param taskName
     * @param wfNo
     * @param taskId
     * @param yhqx
     */
    public void intentList1(Context context, String taskType, String taskName, String wfNo, String taskId,String yhqx){
        // Maps the taskType string to a target screen and its extras; the literal is the receiver
        // of equals, so a null taskType matches nothing without throwing. The parameter order puts
        // wfNo before taskId, the reverse of intentList, so arguments copied between the two must
        // be reordered. For a taskType outside 0, 1, 2, 4, 5 and 6, no class is set on the Intent
        // before startActivity.
        Intent intent = new Intent();
        if ("1".equals(taskType)){
            intent.setClass(context, MapSpotListActivity.class);
            intent.putExtra("taskId",taskId);
            //辖区调查圈定的关键字flag
            intent.putExtra("flag", "1");
            intent.putExtra("taskType",taskType);
            intent.putExtra("taskName",taskName);
        }else if ("2".equals(taskType)){
            intent.setClass(context, YhyzListActivity.class);
            //辖区调查圈定的关键字flag
            intent.putExtra("flag", "1");
            intent.putExtra("taskName",taskName);
        }else if ("0".equals(taskType)){
            intent.setClass(context, MainActivity.class);
            intent.putExtra("taskType",taskType);
            intent.putExtra("taskName",taskName);
            intent.putExtra("FK_Flow", wfNo);
            intent.putExtra("TaskNo", taskId);
        }else if ("4".equals(taskType)){
            // Types 4 and 6 both open MapLocatinActivity with operationType "B"; only type 6 adds
            // task extras and a role district.
            intent.setClass(context, MapLocatinActivity.class);
            intent.putExtra("operationType","B");
        }else if ("5".equals(taskType)){
            intent.setClass(context, ClueCheckListActivity.class);
            intent.putExtra("taskType",taskType);
            intent.putExtra("taskName",taskName);
            intent.putExtra("FK_Flow", wfNo);
            intent.putExtra("TaskNo", taskId);
        }else if("6".equals(taskType)){
            intent.setClass(context, MapLocatinActivity.class);
            intent.putExtra("taskType",taskType);
            intent.putExtra("taskName",taskName);
            intent.putExtra("FK_Flow", wfNo);
            intent.putExtra("TaskNo", taskId);
            intent.putExtra("operationType","B");
            // The district looked up for the fixed role name is forwarded as roleDistrict; this is
            // the only branch of this method that consults RoleManager.
            String roleDistrict = RoleManager.getInstance().getRoleDistrictID("农村乱占耕地建房乱占耕地乡镇信息填报员");
            intent.putExtra("roleDistrict",roleDistrict);
        }
        context.startActivity(intent);
    }

    /**
     * 点击事件列表
     * 在【辖区调查和圈定】菜单中点击待办列表中任务，直接进入到对应的辖区调查列表页
     * @param context
     * @param taskType
     * @param taskName
     * @param taskId
     */
    public void intentList(Context context,String taskType,String taskName,String taskId,String yhqx,String wfNo){
        // Uses the same taskType keys as intentList1 but mostly different destinations, and flag
        // "2" instead of "1". For example, "0" opens MapSpotListActivity here but MainActivity in
        // intentList1, and "6" opens InfoGatherListActivity instead of MapLocatinActivity. Types 3
        // and 4 pass only perfectInformation.
        Intent intent = new Intent();
        if ("1".equals(taskType)){
            intent.setClass(context,MapSpotListActivity.class);
            intent.putExtra("taskId",taskId);
            intent.putExtra("taskType",taskType);
            intent.putExtra("taskName",taskName);
            //事件任务的关键字flag
            intent.putExtra("flag", "2");
        }else if ("2".equals(taskType)){
            intent.setClass(context,YhyzListActivity.class);
            //事件任务的关键字flag
            intent.putExtra("flag", "2");
            intent.putExtra("taskName",taskName);
            // Only this entry point forwards yhqx; the type 2 branch of intentList1 leaves it out.
            intent.putExtra("yhqx",yhqx);
        }else if ("0".equals(taskType)){
            intent.setClass(context,MapSpotListActivity.class);
            intent.putExtra("flag", "2");
            intent.putExtra("taskName",taskName);
            intent.putExtra("taskId",taskId);
            intent.putExtra("taskType",taskType);
        }else if ("3".equals(taskType)){
            // Sent as an int, unlike the string extras elsewhere, so CheckListActivity and
            // CheckListInteriorActivity must read it with an int getter; the value is 0 here and 1
            // for type 4.
            intent.putExtra("perfectInformation",0);
            intent.setClass(context,CheckListActivity.class);
        }else if ("4".equals(taskType)){
            intent.putExtra("perfectInformation",1);
            intent.setClass(context,CheckListInteriorActivity.class);
        }else if ("5".equals(taskType)){
            intent.setClass(context, ClueCheckListActivity.class);
            intent.putExtra("taskType",taskType);
            intent.putExtra("taskName",taskName);
            intent.putExtra("FK_Flow", wfNo);
            intent.putExtra("TaskNo", taskId);
        }else if ("6".equals(taskType)){
            intent.setClass(context, InfoGatherListActivity.class);
            intent.putExtra("taskType",taskType);
            intent.putExtra("taskName",taskName);
            intent.putExtra("FK_Flow", wfNo);
            intent.putExtra("TaskNo", taskId);
        }
        context.startActivity(intent);
    }

    /**
     * 查看代办项
     */
    public void intentDb(Context context,String taskType,String taskName,String taskId,String yhqx){

    }

    public void intentMapSpot(Context context){
        // Opens MainActivity with only operationType "B" and no task extras, unlike the type 0
        // branch of intentList1.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("operationType","B");
        context.startActivity(intent);
    }

    /**
     * 待办任务列表
     * @param msg
     */
    public void getTaskList(Message msg,String ssmk,int page, int size,int flag,String keyword){
        // Requests one page of the task list for module ssmk, filtered by keyword, and forwards
        // the data with what 10. Unlike yhqx, there is no isSuccess check, so a failed response
        // still reaches the view with whatever getData returns, and no loading indicator is shown.
        mModel.getTaskList(ssmk,page,size,keyword).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseVo<TaskQueryResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<TaskQueryResponseVo> baseVo) {
                        msg.what = 10;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 农村用海点击
     * @param context
     * @param loginInfoVo
     */
    public void intentYhyz(Context context, LoginInfoVo loginInfoVo){
        // putExtra only accepts this object because LoginInfoVo is Serializable or Parcelable; the
        // receiving screen reads it under the key "loginInfoVo".
        Intent intent = new Intent(context,YhyzSyActivity.class);
        intent.putExtra("loginInfoVo",loginInfoVo);
        context.startActivity(intent);
    }

    public void intentStatistics(String  moduleCode,Context context){
        // Only module codes "200" and "900" open a page; any other moduleCode, including null,
        // does nothing.
        if ("200".equals(moduleCode)){
            Intent intent= new Intent(context,MyWebViewActivity.class);
            // The session token is appended directly to the base address, so Api.HOME_STATISTICS
            // must end where the token value starts.
            String url = Api.HOME_STATISTICS + LoginSpAPI.getToken(context);
            intent.putExtra("url", url);
            intent.putExtra("title", true);
            context.startActivity(intent);
        }else if ("900".equals(moduleCode)){
            Intent intent = new Intent(context, MyWebViewActivity.class);
            String roleDistrict = RoleManager.getInstance().getRoleDistrictID("农村乱占耕地建房乱占耕地乡镇信息填报员");
            // With no district recorded for the fixed role, the fixed default district code is
            // used, so the query parameter is never empty.
            if (StringUtils.isEmpty(roleDistrict)){
                roleDistrict = "460000";
            }
            String userName = SharedPreferencesUtils.init(context).getString("userName");
            // Example: district "A1" and userName "u1" give the base address followed by
            // "?sssx=A1&userName=u1".
            String url = Api.URL_LZGD_STATICS_HOME + "?sssx=" + roleDistrict + "&userName=" +userName;
            intent.putExtra("url", url);
            intent.putExtra("title", true);
            context.startActivity(intent);
        }

    }

    public void showCzjdpm(Context context){
        // Like HOME_STATISTICS, the ranking address is the base constant with the token appended,
        // and it is shown in a RankingDialog instead of a separate screen.
        String url = Api.CZJDPM + LoginSpAPI.getToken(context);
        RankingDialog rankingDialog = new RankingDialog(context,url);
        rankingDialog.show();
    }

    public void noticeList(Message msg,int page,int size){
        // The repository takes size before page, the reverse of this method's parameters. The
        // whole response object, not a data field, is sent with what 0.
        mModel.noticeList(size, page).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .doFinally(()->{})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NoticeListResponseVo>(mErrorHandler) {
                    @Override
                    public void onNext(NoticeListResponseVo noticeListResponseVo) {
                        msg.what = 0;
                        msg.obj = noticeListResponseVo;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void intentNotice(Context context, NoticeListResponseVo.ContentBean contentBean) {
        // Passes the notice's title, HTML body and id so NoticeWebActivity can render the content
        // without fetching it again.
        Intent intent = new Intent(context, NoticeWebActivity.class);
        intent.putExtra("titleName",contentBean.getTitle());
        intent.putExtra("html",contentBean.getContent());
        intent.putExtra("id",contentBean.getId());
        context.startActivity(intent);
    }

    public void intentNotice(Context context){
        // This overload takes no notice and opens the full notice list.
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    public void intentResetPassword(Context context) {
        // Casts context to FragmentActivity, so callers must pass one or the cast throws
        // ClassCastException. The prompt has an empty cancel label and an empty onCancel, so the
        // only action it offers is confirm, which opens PasswordResetActivity with force set to 1.
        MessageDialog.Builder builder = new MessageDialog.Builder((FragmentActivity) context)
                .setConfirm("确定")
                .setCancel("")
                .setMessage("为保证您的数据安全，本次登录需要您修改密码")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent intent = new Intent(context,PasswordResetActivity.class);
                        intent.putExtra("force",1);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        builder.setCancelable1(false);
        builder.show();

    }

    /**
     * Returns true at once below API 23, or when the usage-stats app op is MODE_ALLOWED for this
     * app's uid and package; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all count as not granted.
     * Otherwise it shows a prompt and returns false right away, before the user answers, so a
     * grant made on the settings screen only shows up on a later call.
     */
    public boolean hasPermissionToReadNetworkStats(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        }

        // Needs a FragmentActivity as well, so the same cast precondition as intentResetPassword
        // applies here.
        MessageDialog.Builder builder = new MessageDialog.Builder((FragmentActivity) context)
                .setConfirm("确定")
                .setCancel("")
                .setMessage("应用要使用流量监控功能，请手动打开应用的使用情况访问权限，否则不能正常使用。")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                              // Confirming leaves the app for the system settings screen; nothing
                              // in this presenter observes the outcome.
                              requestReadNetworkStats(context);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        builder.setCancelable1(false);
        builder.show();
        return false;
    }

    private void requestReadNetworkStats(Context context) {
        // ACTION_USAGE_ACCESS_SETTINGS opens the system list where the user toggles usage access
        // for apps; no result is returned to this presenter.
        Intent intent=new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        context.startActivity(intent);

    }

    public void openNoticePdf(Context context, NoticeBean noticeBean) {
        // Copies the asset named by the notice's file name into the word-file directory and then
        // opens the copied file, so the asset name and the opened file name are always the same
        // string.
        String filePath = FileUtils.buildFilePath(context, Config.WORD_FILE_PAHT);
        AssetsUtils.putAssetsToSDCard(context,noticeBean.getFileName(),filePath,noticeBean.getFileName());
        //打开word文件
        Intent intent1 = new Intent(context, MyWordShowActivity.class);
        intent1.putExtra("filePath", filePath + File.separator+noticeBean.getFileName());
        // The title is the text before the first dot: "guide.v2.doc" gives "guide", and a name
        // with no dot is used whole.
        intent1.putExtra("titleName",noticeBean.getFileName().split("\\.")[0]);
        context.startActivity(intent1);
    }

    public void queryMyTodoList(Message msg,String workId){
        // Looks up the state for one workId and forwards the response data with what 0; the view
        // must cast msg.obj to the type it expects.
        mModel.queryMyTodoList(workId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseVo<MessageQueryStateResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        msg.what = 0;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void getMessageNum(Message msg){
        // The data, a String according to the subscriber's type parameter, goes to the view with
        // what 2.
        mModel.getMessageNum().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        msg.what = 2;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 已读未读状态修改
     * @param messageId
     */
    public void messageSataeChange(int messageId){
        // Marks message messageId as read by sending isReaded "1" together with the id. Both
        // onNext and onError are overridden with empty bodies, so success is ignored and failures
        // never reach mErrorHandler; the caller gets no signal either way.
        Map map = new HashMap();
        map.put("id",messageId);
        map.put("isReaded","1");
        mModel.messageSataeChange(map).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 上报flow与时间
     * @param flow
     * @param time
     * @param context
     */
    public void flowUp(String flow,String time,Context context){
        // Reports flow and time through the repository, which also receives context. Like
        // messageSataeChange, it overrides onError with an empty body, so errors are dropped
        // without reaching the global handler.
        mModel.flowUp(flow, time, context).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 地图
     */
    public void intentMap(){

    }

    public void homeTaskList(Message msg,Context context){
        // Sends the home task list data with what 1 and shows no loading indicator, unlike
        // homeStatistics.
        mModel.homeTaskList().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<HomeTaskListResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        msg.what = 1;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 打开只读表单页面
     * @param context
     * @param fkFLow
     * @param fkNode
     * @param workId
     */
    public void intentOverTime(Context context, String fkFLow, String fkNode, String workId){
        // Builds the read-only form address: the form key is "ND" followed by fkNode, and workId
        // is used as both OID and PKVal. Example: fkNode "101" and workId "55" give
        // "&FK_MapData=ND101&FK_Node=101" and "&OID=55&PKVal=55", with the token inserted before
        // them.
        Intent intent = new Intent(context, MyWebViewActivity.class);
        String url = Api.APP_DOMAIN + "/CCMobile/FrmView.htm?DoType=HttpHandler"
                +"&DoMethod=Frm_Init&HttpHandlerName=BP.WF.HttpHandler.WF_CCForm"
                +"&IsEdit=0&IsLoadData=0&IsReadonly=1&FormType=10"
                +"&FromWorkOpt=1&PK=OID&token=" +  LoginSpAPI.getToken(context)
                +"&FK_MapData=ND"+ fkNode + "&FK_Node="+ fkNode
                + "&FK_Flow="+ fkFLow +"&OID="+ workId
                +"&PKVal=" + workId +"&from=close" ;
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * 首页统计数据
     * @param msg
     * @param moudleCode
     */
    public void homeStatistics(Message msg, String moudleCode){
        // Loads the statistics for one module code and sends the data with what 0, without an
        // isSuccess check. The loading indicator brackets the request.
        mModel.homeStatistics(moudleCode).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // doFinally is placed after observeOn, so hideLoading runs on the main thread,
                    // where view calls must run.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<HomeStatisticsResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<HomeStatisticsResponseVo> vo) {
                        msg.what = 0;
                        msg.obj = vo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 上传设备标识ID
     * @param context
     * @param rid
     */
    public void uploadRid(Context context,String rid){
        // Pairs the stored user id with the device registration id rid. The response is ignored,
        // but because onError is not overridden, failures still go to mErrorHandler, unlike
        // flowUp.
        Map map = new HashMap();
        map.put("id", LoginSpAPI.getUserId(context));
        map.put("registrationId", rid);
        mModel.uploadRid(map).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {

                    }
                });
    }

    /**
     * 跳转采集模块
     * @param context
     * @param loginInfoVo
     */
    public void intentColletcion(Context context,LoginInfoVo loginInfoVo){
        Intent intent = new Intent(context, CollectionHomeActivity.class);
        intent.putExtra("loginInfoVo",loginInfoVo);
        context.startActivity(intent);
    }

    public void intentTask(Context context, String moudleCode){
        Intent intent = new Intent(context, MyTaskActivity.class);
        // The extra key keeps the spelling "moudleCode", so MyTaskActivity must read that exact
        // key.
        intent.putExtra("moudleCode",moudleCode);
        context.startActivity(intent);
    }

    /**
     * 显示事件列表
     */
    public void intentEventList(Context context, String id,String flag){
        // Opens MapSpotListActivity with only id and flag, without the taskId and taskType that
        // the list entry points send.
        Intent intent = new Intent(context, MapSpotListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    /**
     * 领导清单列表
     * @param context
     */
    public void intentLeader(Context context){
        Intent intent = new Intent(context, LeaderActivity.class);
        context.startActivity(intent);
    }

    /**
     * 点击事件
     * @param context
     * @param taskType
     * @param taskName
     * @param taskId
     */
    public void intentEvent(Context context,String taskType,String taskName,String taskId,String yhqx,String wfNo){
        // Opens ClueCheckListActivity whatever taskType is, with the same extras as the type 5
        // branch of intentList.
        Intent intent = new Intent(context, ClueCheckListActivity.class);
        intent.putExtra("taskType",taskType);
        intent.putExtra("taskName",taskName);
        intent.putExtra("FK_Flow", wfNo);
        intent.putExtra("TaskNo", taskId);
        context.startActivity(intent);
    }

    /**
     * 跳转签到打卡
     * @param context
     * @param flag
     */
    public void intentSignIn(Context context,int flag){
        Intent intent = new Intent(context, SignInAcitivity.class);
        // flag is sent as an int, so SignInAcitivity must read it with an int getter.
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Fetches both address sets only when no path is stored under "address". The "chekcAddress"
     * entry is not checked, so the check set is refreshed only together with the main one. The two
     * requests run independently and may finish in either order.
     */
    public void isGetAddress(Context context) {
        /** 更新地址层级数据 */
        if(TextUtils.isEmpty(SharedPreferencesUtils.init(context).getString("address"))){
            getAddress(context);
            getAddressCheck(context);
        }
    }

    /**
     * 拉取地址数据
     * @param context
     */
    public void getAddress(Context context){
        // Observes on io rather than the main thread, so onNext and its file write stay off the UI
        // thread. The old file is deleted before writing, and the preference is set only after the
        // write call, so isGetAddress keeps triggering a fetch until an onNext has reached that
        // point.
        mModel.getAddress()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(Schedulers.io())
                .doFinally(()-> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<AddressResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<AddressResponseVo> baseVo) {
                        AddressResponseVo addressResponseVo = baseVo.getData();
                        String path = FileUtils.getPath(context) + "/province.json";
                        FileUtils.deleteFile(path);
                        FileUtils.writeStringToFile(new Gson().toJson(addressResponseVo.getContent()), path);
                        SharedPreferencesUtils.init(context).put("address", path);
                        Log.d("xxx", "------province写入完成");
                    }
                });
    }

    /**
     * 拉取检查人地址
     * @param context
     */
    public void getAddressCheck(Context context){
        // Mirrors getAddress but writes check_province.json and stores its path under
        // "chekcAddress"; the two methods share no state, so either one can succeed without the
        // other.
        mModel.getAddressCheck()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(Schedulers.io())
                .doFinally(()-> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<AddressResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<AddressResponseVo> baseVo) {
                        AddressResponseVo addressResponseVo = baseVo.getData();
                        String path = FileUtils.getPath(context) + "/check_province.json";
                        FileUtils.deleteFile(path);
                        FileUtils.writeStringToFile(new Gson().toJson(addressResponseVo.getContent()), path);
                        SharedPreferencesUtils.init(context).put("chekcAddress", path);
                        Log.d("xxx", "------check_province写入完成");
                    }
                });
    }

    /**
     * 获取标绘图标
     * @param message
     */
    public void getIcons(Message message) {
        // Forwards the whole PlottingIconResponseVo, not a data field, with what 27.
        mModel.icons().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).doFinally(() -> {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PlottingIconResponseVo>(mErrorHandler) {
                    @Override
                    public void onNext(PlottingIconResponseVo plottingIconResponseVoBaseVo) {
                        message.what =27;
                        message.obj = plottingIconResponseVoBaseVo;
                        message.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 获取字典表内容
     * @param msg
     * @param type
     */
    public void getType(Message msg, String type){
        // Picks msg.what from the dictionary type name, then sends the content. Example: "sex"
        // sets what 5 and "MDDC_NC" sets 18, while both "photo_type" and "plan_photo_type" set 1.
        // Matching is exact and case-sensitive, so an unknown type leaves msg.what as the caller
        // set it.
        mModel.getType(type).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).doFinally(()->{})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DictDetailVo>(mErrorHandler) {
                    @Override
                    public void onNext(DictDetailVo dictDetailVo) {
                        if ("photo_type".equals(type)||"plan_photo_type".equals(type)){
                            msg.what = 1;
                        } else if ("construction_progress".equals(type)){
                            msg.what = 2;
                        }else if ("STRUCTURE_TYPE".equals(type)){
                            msg.what = 3;
                        }else if ("stuct_statu_type".equals(type)){
                            msg.what = 4;
                        }else if ("sex".equals(type)){
                            msg.what = 5;
                        }else if ("relation".equals(type)){
                            msg.what = 6;
                        }else if ("TERRAIN_TYPE".equals(type)){
                            msg.what = 7;
                        }else if ("relation_Village".equals(type)){
                            msg.what = 8;
                        }else if ("message_type".equals(type)){
                            msg.what = 9;
                        }else if("feedback_type".equals(type)){
                            msg.what = 10;
                        }else if ("MDDC_CLQK".equals(type)){
                            msg.what = 11;
                        }else if ("MDDC_CLZL".equals(type)){
                            msg.what = 12;
                        }else if ("MDDC_JGLX".equals(type)){
                            msg.what = 13;
                        }else if ("MDDC_JSJD".equals(type)){
                            msg.what = 14;
                        }else if ("MDDC_DSRSF".equals(type)){
                            msg.what = 15;
                        }else if ("MDDC_WJLX".equals(type)){
                            msg.what = 16;
                        }else if ("MDDC_JZLXFL".equals(type)){
                            msg.what = 17;
                        }else if ("MDDC_NC".equals(type)){
                            msg.what = 18;
                        }else if ("MDDC_SFYHYZ".equals(type)){
                            msg.what = 19;
                        }else if ("YHYZQKJL_PHOTO".equals(type)){
                            msg.what = 20;
                        }else if ("WF_YHYZQKJL_PHOTO".equals(type)){
                            msg.what = 21;
                        }else if ("YHYZQKJL_HJCY_PHOTO".equals(type)){
                            msg.what = 22;
                        }else if ("WF_YHYZQKJL_HJCY_PHOTO".equals(type)){
                            msg.what = 23;
                        }else if ("YHYZ_HKLB".equals(type)){
                            msg.what = 24;
                        }else if ("YHYZ_HZHYHZGX".equals(type)){
                            msg.what = 25;
                        }else if ("if_statu".equals(type)){
                            msg.what = 26;
                        }

                        // The content is sent for every type, matched or not, so the caller's what
                        // value decides how an unmatched result is handled.
                        msg.obj = dictDetailVo.getContent();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's own reference after BasePresenter's teardown; subscribers created
        // earlier keep the handler they were given.
        this.mErrorHandler = null;
    }
}
