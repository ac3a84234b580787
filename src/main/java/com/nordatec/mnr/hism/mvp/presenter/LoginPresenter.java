/*
 * Runs the login screen's work: it checks the input, sends either a password login or a
 * phone-plus-code login, and on success saves the returned profile, token and password to shared
 * preferences, then sets up roles, permissions and push. It then starts a batch of dictionary,
 * icon and layer requests. Each request raises requertCount before subscribing and lowers it in
 * both onNext and onError, and onError also raises errorCount. When the count reaches zero with no
 * errors, MainActivity starts and message what=2 goes back to the view; otherwise only the loading
 * indicator is hidden. It also builds the auto-login, SMS-code, disclaimer-countdown and
 * password-help flows.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.constant.PermissionConstant;
import com.nordatec.mnr.hism.app.helper.LocalLayerHelper;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.config.ServiceConstant;
import com.nordatec.mnr.hism.mvp.model.LoginRepository;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.IdentifyCodeVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.LayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.ForgetPsdActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.RegisterActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.LayerManagerComponent;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

import tools.db.MySQLiteManager;
import tools.ddpush.DdPushHelper;

/**
 * Presenter whose mModel is the LoginRepository. The stored context is used for preferences,
 * intents and dialogs, and the MessageDialog helpers cast it to FragmentActivity, so it must be
 * one for those calls.
 */
public class LoginPresenter extends BasePresenter<LoginRepository> {
    private RxErrorHandler mErrorHandler;
    private Context context;
    /**
     * Read by getMsg after a failed login to decide whether to show the prompt to change the
     * default password.
     */
    public static String getLoginPresenterMsg = "";
    /**
     * Filled only in the login onError and passed as an extra by forgetPsd(String); until a login
     * fails it stays null.
     */
    private String getUserName;
    private String getPassWord;
    private IView view;

    public LoginPresenter(AppComponent appComponent,Context context,IView view) {
        // The repository built here becomes mModel, and every network call below goes through it.
        super(appComponent.repositoryManager().createRepository(LoginRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context=context;
        this.view=view;
    }

    /**
     * Only logs the lifecycle event; no state is set up here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        Timber.d("onCreate");
    }

    /**
     * flag 0 means username/password and flag 1 means phone plus verification code (yzm). Any
     * other flag passes checkInput through its password branch but adds no keys, so an empty map
     * is sent.
     */
    public void loginPsd(final Message msg, final String username, final String password, int flag, String yzm){
        if(checkInput(username,password,flag, yzm)) {
            Map map = new HashMap();
            if (flag == 0) {
                // The password field is the MD5 of the password, then "#", then the raw password,
                // e.g. "abc" gives md5("abc") + "#abc". The username is trimmed but the password
                // is not.
                String psdMd5 = ArtUtils.encodeToMD5(password);
                map.put("username", username.trim());
                map.put("password", psdMd5 + "#" + password);
            }else if(flag == 1){
                map.put("phone",username.trim());
                map.put("yzm",yzm.trim());
            }
            // The request runs on an IO thread and its results come back on the main thread.
            // showLoading fires at subscription, and on success it is not hidden here:
            // MainActivity takes over, or getAndDecrement hides it if any dictionary request
            // fails.
            mModel.login(map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        addDispose(disposable);
                        view.showLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {})
                    .subscribe(new ErrorHandleSubscriber<LoginInfoVo>(mErrorHandler) {
                        @Override
                        public void onNext(LoginInfoVo loginInfoVo) {
                            // Keys such as "tonken" and "userSSSXid" are written exactly as other
                            // code reads them; renaming one here without changing its readers
                            // breaks them. The raw password is stored so autoaticLogin can log in
                            // again.
                            OptionsManager.username = loginInfoVo.getUser().getUsername();
                            SharedPreferencesUtils.init(context).putString("userName", loginInfoVo.getUser().getUsername());
                            SharedPreferencesUtils.init(context).putString("name", loginInfoVo.getUser().getName());
                            SharedPreferencesUtils.init(context).putString("tonken", loginInfoVo.getToken());
                            SharedPreferencesUtils.init(context).putString("password", password);
                            SharedPreferencesUtils.init(context).putString("userId", loginInfoVo.getUser().getId());
                            SharedPreferencesUtils.init(context).putBoolean("enabled", loginInfoVo.getUser().isEnabled());
                            // Stored as a full URL: Api.APP_DOMAIN with the avatar path returned
                            // by the server appended.
                            SharedPreferencesUtils.init(context).putString("header", Api.APP_DOMAIN+loginInfoVo.getUser().getAvatar());
                            SharedPreferencesUtils.init(context).putString("radius", loginInfoVo.getRadius());
                            SharedPreferencesUtils.init(context).putString("area", loginInfoVo.getArea());
                            SharedPreferencesUtils.init(context).putBoolean("isLogin", true);
                            SharedPreferencesUtils.init(context).putString("userDistrictId", loginInfoVo.getUserDistrictId());
                            SharedPreferencesUtils.init(context).putString("userSSSXid", loginInfoVo.getUserSSSXId());
                            RoleManager.getInstance().initRole(loginInfoVo.getUserRoleList());
                            // Permissions are cleared before being loaded, so a re-login does not
                            // keep authorities from an earlier user in this process.
                            PermissionConstant.clearPermission();
                            PermissionConstant.initPermission(loginInfoVo.getUser().getAuthorities());
                            //加载离线模式
                            boolean openOfflineModel = RoleManager.getInstance().hasRole("农村乱占耕地建房乱占耕地乡镇信息填报员");
                            SharedPreferencesUtils.init(context).putBoolean("IS_OPEN_OFFLINE_MODEL", openOfflineModel);

                            DdPushHelper.getInstance().startPushServer(context, loginInfoVo.getUser().getRegistrationId());

                            // msg.obj must hold the login result before the batch starts, because
                            // getAndDecrement serializes msg.obj into the MainActivity bundle once
                            // the last request finishes.
                            msg.obj=loginInfoVo;
                            initDictionaries(msg);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            view.hideLoading();
                            // Kept so passWordTip's confirm button can pass the failed credentials
                            // on to ForgetPsdActivity.
                            getUserName = username.trim();
                            getPassWord = password;
                            getMsg();
                        }
                    });
        }
    }

    /**
     * Launches 23 counted requests: icons, the completion dictionaries, 19 getType codes, building
     * types and map layers. Because this runs in a main-thread onNext and every response is
     * delivered on the main thread, all 23 increments happen before any decrement, so the count
     * cannot reach zero partway through. errorCount is reset so a retry after a failed batch can
     * still open the main screen.
     */
    private void initDictionaries(Message msg){
        errorCount.set(0);
        getIcons(msg);
        initLwZcZd(msg);
        getType(msg,"TERRAIN_TYPE");
        getType(msg,"construction_progress");
        getType(msg,"STRUCTURE_TYPE");
        getType(msg,"stuct_statu_type");
        getType(msg,"sex");
        getType(msg,"relation");
        getType(msg,"relation_Village");
        getType(msg,"feedback_type");
        getType(msg,"message_type");
        getType(msg,"MDDC_SFYHYZ");
        getType(msg,"YHYZQKJL_PHOTO");
        getType(msg,"WF_YHYZQKJL_PHOTO");
        getType(msg,"YHYZQKJL_HJCY_PHOTO");
        getType(msg,"WF_YHYZQKJL_HJCY_PHOTO");
        getType(msg,"YHYZ_HKLB");
        getType(msg,"YHYZ_HZHYHZGX");
        getType(msg,"if_statu");
        getType(msg,"BASE_LAYER_NAMES");
        getType(msg,"ZXDC_Service_Constant");
        queryJzLx(msg);
        queryMapLayersByRoleNew(msg,"4");
        // Runs synchronously on the calling thread and is not counted, so its work finishes before
        // any counted response can arrive.
        queryLocalLayers();
    }

    /**
     * Number of counted requests still outstanding; all changes happen on the main thread during a
     * batch.
     */
    private AtomicInteger requertCount = new AtomicInteger();
    /**
     * Number of failed requests in the current batch; any value above zero keeps the user on the
     * login screen.
     */
    private AtomicInteger errorCount = new AtomicInteger();
    private void getAndIncrement(){
        requertCount.getAndIncrement();
    }

    // 所有请求结束后，全部成功才进入主页
    private void getAndDecrement(Message msg){
        requertCount.getAndDecrement();
        if(requertCount.get() == 0){
            if(errorCount.get() == 0){
                Intent intent = new Intent(context, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("loninInfoVo",(Serializable)msg.obj);
                intent.putExtra("bundle",bundle);
                context.startActivity(intent);
                msg.what=2;
                // what=2 tells the view that navigation happened; a new Message is not obtained
                // here, so the same msg instance that carried what from the caller is reused.
                msg.handleMessageToTargetUnrecycle();
            } else {
                view.hideLoading();
            }

        }
    }

    /**
     * Opens a writable database, lets LocalLayerHelper load local layers from it, and closes it
     * before returning, so the helper must not keep the handle.
     */
    private void queryLocalLayers() {
        SQLiteDatabase db = new MySQLiteManager(context).getInstance().getWritableDatabase();
        LocalLayerHelper.queryLocalLayers(db);
        db.close();
    }

    /**
     * The module value is sent as given; initDictionaries passes "4". A reply whose wrapper is not
     * a success still counts as a success for the gate, because errorCount only changes in
     * onError.
     */
    public void queryMapLayersByRoleNew(Message msg, String module){
        getAndIncrement();
        mModel.queryMapLayersByRoleNew(module)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .doFinally(()->{})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<LayerGroupVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<LayerGroupVo>> baseVo) {
                        // The decrement comes before the layer list is stored. If this is the last
                        // reply, startActivity is called first, but the list is still set within
                        // this same callback.
                        getAndDecrement(msg);
                        if (baseVo.isSuccess()) {
                            OptionsManager.setLayerGroupVoList(baseVo.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        errorCount.getAndIncrement();
                        getAndDecrement(msg);
                    }
                });
    }

    public void queryJzLx(final Message msg) {
        getAndIncrement();
        mModel.queryJzLx()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .doFinally(()->{})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<OptionVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<OptionVo>> baseVo) {
                        // Null data leaves the previous building-type options in place and still
                        // counts toward the gate.
                        if (baseVo.getData() != null) {
                            OptionsManager.getInstance().optionVosJzlx = baseVo.getData();
                        }
                        getAndDecrement(msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        errorCount.getAndIncrement();
                        getAndDecrement(msg);
                    }
                });
    }

    /**
     * Loads the completion dictionaries in one call and hands the whole data object to
     * OptionsManager, whatever the wrapper's success flag says.
     */
    public void initLwZcZd(Message msg){
        getAndIncrement();
        mModel.queryGhdcWfjzzzZd()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<InfoCompleteDicsVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<InfoCompleteDicsVo> baseVo) {
                        InfoCompleteDicsVo infoCompleteDicsVo = baseVo.getData();
                        OptionsManager.getInstance().initCompleteOptionVos(infoCompleteDicsVo);
                        getAndDecrement(msg);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        errorCount.getAndIncrement();
                        getAndDecrement(msg);
                    }

                });
    }

    /**
     * The icon response is stored whole, with no success check, before the request is counted as
     * done.
     */
    public void getIcons( Message msg) {
        getAndIncrement();
        mModel.icons()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .doFinally(() -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PlottingIconResponseVo>(mErrorHandler) {
                    @Override
                    public void onNext(PlottingIconResponseVo plottingIconResponseVoBaseVo) {
                        OptionsManager.iconResponseVo= plottingIconResponseVoBaseVo;
                        getAndDecrement(msg);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        errorCount.getAndIncrement();
                        getAndDecrement(msg);
                    }

                });
    }

    /**
     * Each call captures its own type string, so the shared callback code knows which
     * OptionsManager field to fill. A type with no matching branch, or the two photo types, still
     * decrements the counter without storing anything.
     */
    public void getType(final Message msg, final String type){
        getAndIncrement();
        mModel.getType(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .doFinally(()->{})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DictDetailVo>(mErrorHandler) {
                    @Override
                    public void onNext(DictDetailVo dictDetailVo) {
                        if ("photo_type".equals(type) || "plan_photo_type".equals(type)){

                        } else if("construction_progress".equals(type)) {
                            OptionsManager.buildProgressList=dictDetailVo.getContent();
                        } else if ("STRUCTURE_TYPE".equals(type)) {
                            OptionsManager.structureTypeList=dictDetailVo.getContent();
                        } else if ("stuct_statu_type".equals(type)) {
                            OptionsManager.structureTypeStateList=dictDetailVo.getContent();
                        } else if ("sex".equals(type)) {
                            OptionsManager.sexList=dictDetailVo.getContent();
                        } else if ("relation".equals(type)) {
                            OptionsManager.householderRelationList=dictDetailVo.getContent();
                        } else if ("TERRAIN_TYPE".equals(type)) {
                            // The raw terrain list has to be stored before initTerrainList, which
                            // reads OptionsManager.typeList.
                            OptionsManager.typeList=dictDetailVo.getContent();
                            initTerrainList();
                        } else if ("relation_Village".equals(type)) {
                            OptionsManager.villageRelationList=dictDetailVo.getContent();
                        } else if ("message_type".equals(type)) {
                            OptionsManager.messageConfigList=dictDetailVo.getContent();
                        } else if ("feedback_type".equals(type)) {
                            OptionsManager.feedbackList=dictDetailVo.getContent();
                        }else if("MDDC_SFYHYZ".equals(type)) {
                            OptionsManager.mddcSfyhyzList=dictDetailVo.getContent();
                        }else if("YHYZQKJL_PHOTO".equals(type)) {
                            OptionsManager.yhyzfj=dictDetailVo.getContent();
                        }else if("WF_YHYZQKJL_PHOTO".equals(type)) {
                            OptionsManager.yhyzfjWf=dictDetailVo.getContent();
                        }else if("YHYZQKJL_HJCY_PHOTO".equals(type)) {
                            OptionsManager.yhyzHj=dictDetailVo.getContent();
                        }else if("WF_YHYZQKJL_HJCY_PHOTO".equals(type)) {
                            OptionsManager.yhyzHjWf=dictDetailVo.getContent();
                        }else if("YHYZ_HKLB".equals(type)) {
                            OptionsManager.yhyzHb=dictDetailVo.getContent();
                        }else if("YHYZ_HZHYHZGX".equals(type)) {
                            OptionsManager.yhyzHzgx=dictDetailVo.getContent();
                        }else if("if_statu".equals(type)) {
                            OptionsManager.yhyzSf=dictDetailVo.getContent();
                        }else if("BASE_LAYER_NAMES".equals(type)) {
                            // Base layer names and service constants go to their own holders, not
                            // to OptionsManager fields.
                            LayerManagerComponent.initBaseLayer(dictDetailVo.getContent());
                        }else if("ZXDC_Service_Constant".equals(type)) {
                            ServiceConstant.initValue(dictDetailVo.getContent());
                        }
                        getAndDecrement(msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        errorCount.getAndIncrement();
                        getAndDecrement(msg);
                    }
                });
    }

    /**
     * Sorts terrain types into point, polyline and polygon lists. The lists are rebuilt from
     * scratch, so running it again does not duplicate entries. Each item needs a non-null
     * subDicts.
     */
    public void initTerrainList(){
        OptionsManager.pointList=new ArrayList<>();
        OptionsManager.polyLineList=new ArrayList<>();
        OptionsManager.polyGonList=new ArrayList<>();
        for (DictDetailVo.ContentBean item:OptionsManager.typeList) {
            //剔除值为“1”的类型
            if ("1".equals(item.getValue())) {
                continue;
            }
            String subDicts=item.getSubDicts();

            // Matching is by substring, so one item can land in several lists: subDicts "1,3" adds
            // it to pointList and polyGonList, and a value like "12" would match both "1" and "2".
            if (subDicts.contains("1")) {
                OptionsManager.pointList.add(item);
            }

            if (subDicts.contains("2")) {
                OptionsManager.polyLineList.add(item);
            }

            if (subDicts.contains("3")) {
                OptionsManager.polyGonList.add(item);
            }
        }
    }

    /**
     * Informational dialog: its cancel text is empty and both listener callbacks do nothing, so
     * confirming only closes it.
     */
    public void offline(Context context,String msg){
        new MessageDialog.Builder((FragmentActivity) context)
                .setMessage(msg)
                .setTitle("下线通知")
                .setCancel("")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Same no-op dialog as offline, but with a different title.
     */
    public void forgetPassWord(Context context,String msg){
        new MessageDialog.Builder((FragmentActivity) context)
                .setMessage(msg)
                .setTitle("温馨提示")
                .setCancel("")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * With both a saved username and password, the view gets what=0 and both values to fill its
     * fields, and a password-mode login follows only if LoginSpAPI reports a login flag. With only
     * a username it gets what=1. With neither, nothing is sent.
     */
    public void autoaticLogin(Message msg){
        String userName = SharedPreferencesUtils.init(context).getString("userName", null);
        String psd = SharedPreferencesUtils.init(context).getString("password", null);
        if(userName != null && psd != null){
            msg.what=0;
            msg.objs= new String[]{userName,psd};
            msg.handleMessageToTargetUnrecycle();
            if(LoginSpAPI.isLogin(context)){
                // Uses the stored raw password with flag 0, so loginPsd computes the MD5#raw field
                // again exactly as for a manual login.
                loginPsd(msg,userName,psd,0,null);
            }
        }else if(userName != null){
            msg.what=1;
            msg.obj= userName;
            msg.handleMessageToTargetUnrecycle();
        }
    }

    /**
     * Requires exactly 11 characters after trimming, with no check that they are digits. On a bad
     * length the countdown the caller started is reset and no request is made.
     */
    public void sendVerificationCode(String phoneNum, CountdownView mCountdownView){
        if(phoneNum.trim().length() != 11){
            mCountdownView.resetState();
            ToastUtils.showShort(context,context.getResources().getString(R.string.phone_input_error));
            return;
        }
        mModel.getdentifyCode(phoneNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .subscribe(new ErrorHandleSubscriber<BaseVo<IdentifyCodeVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<IdentifyCodeVo> s) {
                        // On a failed wrapper the countdown is reset and the server's message is
                        // shown, so the user can retry.
                        if (!s.isSuccess()) {
                            mCountdownView.resetState();
                            ToastUtils.showShort(context, s.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows a non-cancelable disclaimer whose agree button starts grey and non-clickable. Clicking
     * it closes the dialog and sends what=4. A timer sends what=3 once a second so the view can
     * update the button.
     */
    public void disclaimer(Message message){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_disclaimer,null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        final AlertDialog mDialog = dialog.setView(view).setCancelable(false).create();
        TextView textView = (TextView) view.findViewById(R.id.tv_disclaimer_close);
        textView.setText("同意(5秒)");
        textView.setBackgroundColor(context.getResources().getColor(R.color.darkgray));
        textView.setOnClickListener(v -> {
            mDialog.dismiss();
            // A new Message is obtained from the passed one for each send, so the click and every
            // timer tick deliver separate instances.
            Message msg = Message.obtain(message);
            msg.what = 4;
            msg.handleMessageToTargetUnrecycle();
        });
        mDialog.show();
        textView.setClickable(false);
        textView.setFocusable(false);

        // On phones the dialog is enlarged to 95% of the screen width and 80% of its height, e.g.
        // 1080x1920 gives 1026x1536; tablets keep the default size.
        if(!DeviceUtils.isTablet(context) ){
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = (int) (dm.widthPixels * 9.5 / 10);
            params.height = (dm.heightPixels * 8 / 10);
            mDialog.getWindow().setAttributes(params);
        }

        // TimerTask runs on the timer's own thread, so the countdown reaches the UI only through
        // messages. Starting after 1 s, it sends arg1 = 4, 3, 2, 1, 0 and cancels itself after the
        // tick that reaches 0.
        Timer timer = new Timer();
        int[] count = {5};
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                count[0] --;
                Message msg = Message.obtain(message);
                msg.what = 3;
                msg.arg1 = count[0];
                // The button itself travels in obj so the view's handler can change it on the main
                // thread.
                msg.obj = textView;
                msg.handleMessageToTargetUnrecycle();
                if(count[0]<=0){
                    timer.cancel();
                }
            }
        }, 1000, 1000);
    }

    public void regist(){
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public void forgetPsd(){
        Intent intent = new Intent(context, ForgetPsdActivity.class);
        context.startActivity(intent);
    }

    /**
     * TextUtils.isEmpty is true for null or an empty string, so whitespace-only input passes here.
     * In code mode the password is not checked, and in password mode the code is not checked.
     */
    public boolean checkInput(String username, String password,int flag, String yzm){
        if(TextUtils.isEmpty(username)){
            ToastUtils.showShort(context,"请输入手机号或用户名");
            return false;
        }

        if(flag == 1){
            if(TextUtils.isEmpty(yzm)){
                ToastUtils.showShort(context,"请输入验证码");
                return false;
            }
        } else {
            if(TextUtils.isEmpty(password)){
                ToastUtils.showShort(context,"请输入密码");
                return false;
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // The error handler is dropped once the presenter is destroyed; subscribers made earlier
        // already hold their own reference.
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Shows the change-password prompt only when the shared message exactly equals the server's
     * text refusing a login with the default password.
     */
    private void getMsg() {
        if(getLoginPresenterMsg.equals("不能使用默认密码登录，请修改用户密码")) {
            passWordTip(context,"请修改默认密码");
        }
    }

    public void passWordTip(Context context,String msg){
        new MessageDialog.Builder((FragmentActivity) context)
                .setMessage(msg)
                .setTitle("温馨提示")
                .setCancel("")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Sends the user to ForgetPsdActivity with the title key "LoginUpdatePwd"
                        // and the credentials saved when the login failed.
                        forgetPsd("LoginUpdatePwd");
                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Unlike forgetPsd(), this adds a title key and the last failed username and password, which
     * are null if no login has failed yet.
     */
    public void forgetPsd(String setTitleName){
        Intent intent = new Intent(context, ForgetPsdActivity.class);
        intent.putExtra("setTitleName",setTitleName);
        intent.putExtra("setUserName",getUserName);
        intent.putExtra("setPassWord",getPassWord);
        context.startActivity(intent);
    }
}
