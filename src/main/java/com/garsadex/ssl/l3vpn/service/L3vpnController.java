/*
 * Drives the L3 VPN side of a login session for the UI. After register supplies an Activity and
 * Handler, initL3VPNService loads the twfid, login-auth settings, conf data and resource list from
 * the auth forwarder into the settings singletons. startVPNBusiness then checks the manifest, and
 * either asks for VPN consent or binds the time-query service and starts EasyappSvpnService with a
 * launch mode and login state. Status changes from VpnServiceManager arrive in onVpnStatusChanged
 * and become Handler messages. svpnLogout stops the time-query thread and runs a background
 * LogoutTask, whose callbacks update mLogoutTaskState and, on finish, clear cookies, the twfid,
 * the module work flags and the time-query binding.
 */
package com.garsadex.ssl.l3vpn.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.GarsadexAuthManager;
import com.garsadex.ssl.common.AsyncTask.AsyncResult;
import com.garsadex.ssl.common.AsyncTask.AsyncTaskCallback;
import com.garsadex.ssl.common.AsyncTask.AsyncTaskState;
import com.garsadex.ssl.common.AsyncTask.AsyncTaskType;
import com.garsadex.ssl.easyapp.GarsadexAuthForward;
import com.garsadex.ssl.service.setting.GlobalSettingUtils;
import com.garsadex.ssl.service.setting.ResourceManager;
import com.garsadex.ssl.service.setting.SettingManager;
import com.garsadex.ssl.service.setting.SystemConfiguration;
import com.garsadex.ssl.service.timeqry.TimeQryService;
import com.garsadex.ssl.service.utils.network.HttpConnect;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One shared controller that serves as the callback for its own LogoutTask and as the status
 * listener it registers with VpnServiceManager.
 */
public class L3vpnController extends AsyncTaskCallback implements
        IVpnStatusChangedListener {
    private static final String TAG = "L3vpnController";
    /**
     * Created lazily by getInstance; quit only drops this reference, so the next getInstance
     * builds a fresh controller that needs register again.
     */
    private static L3vpnController instance = null;
    /**
     * Weak, so the long-lived controller does not keep the Activity alive; startVPNBusiness gives
     * up when it has been collected.
     */
    private WeakReference<Activity> mActivity = null;
    /**
     * Static, so it survives quit; every send*Message method posts to it and fails with a
     * NullPointerException if register was never called.
     */
    private static Handler mHandler = null;
    private VpnServiceManager mL3vpnManager = null;

    /**
     * Application context from register, used to start, bind and stop services without holding an
     * Activity.
     */
    private Context mContext = null;
    /**
     * Set when the time-query service binds and cleared on disconnect; the thread helpers only log
     * while it is null.
     */
    private TimeQryService mTimeQueryservice;
    /**
     * Non-null once a bind has been requested; bindTimeQueryService uses it to choose between
     * binding and starting the thread, and unbindTimeQueryService resets it.
     */
    private ServiceConnection mTimeQryServiceConnection;

    /**
     * Records the logout task's stage and logout type, written by svpnLogout and by the task
     * callbacks.
     */
    private LogoutTaskState mLogoutTaskState;


    /**
     * Private, so instances come only from getInstance; the context and time-query fields stay
     * null until register and binding fill them.
     */
    private L3vpnController(){
        mContext = null;
        mTimeQueryservice = null;
        mTimeQryServiceConnection = null;
        mLogoutTaskState = new LogoutTaskState();
    }

    public static L3vpnController getInstance() {
        if (instance == null) {
            instance = new L3vpnController();
        }
        return instance;
    }

    /**
     * Must run before any method that uses the context, the manager or the handler; it also passes
     * this controller to registerListener so status and revoke callbacks reach it.
     */
    public void register(Activity activity, Handler handler) {
        mActivity = new WeakReference<>(activity);
        mHandler = handler;
        mContext = activity.getApplicationContext();
        mL3vpnManager = VpnServiceManager.getInstance();
        mL3vpnManager.registerListener(this);
    }

    /**
     * 初始化L3VPN配置
     */
    public boolean initL3VPNService() {
        // The steps run in order, and each returns false when its data is empty or fails to parse;
        // later steps are skipped after the first failure.
        if (!initVpnConf()) {
            return false;
        }
        if (!initLoginAuthConf()) {
            return false;
        }
        if (!initConf()) {
            return false;
        }
        if (!initResource()) {
            return false;
        }
        Log.info(TAG, "initL3VPNService success!");

        return true;
    }

    /**
     * 解析twfid
     *
     * @return 是否成功
     */

    private boolean initVpnConf() {
        String twfid = GarsadexAuthForward.getInstance().nGetTwfid();
        if (TextUtils.isEmpty(twfid)) {
            Log.info(TAG, "init l3vpn conf failed, twfid is empty");
            return false;
        }

        // 更新twfid到设置模块
        GlobalSettingUtils.updateTwfid(twfid);
        // 设置cookie
        String host = (String) SettingManager.getInstance().getGlobalValue(
                "global_host");

        // Both TWFID and MOBILETWFID cookies carry the same twfid for the configured global_host.
        HttpConnect conn = new HttpConnect();
        conn.setCookie(host, "TWFID", twfid);
        conn.setCookie(host, "MOBILETWFID", twfid);
        Log.info(TAG, "init l3vpn twfid success");

        return true;
    }

    /**
     * 解析登陆认证配置信息
     *
     * @return 是否成功
     */
    private boolean initLoginAuthConf() {
        String loginAuthConfXML = GarsadexAuthForward.getInstance()
                .nGetResultProperty("result.loginAuth.key");
        if (TextUtils.isEmpty(loginAuthConfXML)) {
            Log.info(TAG, "init l3vpn conf failed, login auth conf is empty");
            return false;
        }

        // The first argument selects how SystemConfiguration.parse treats the XML: 2 here, while
        // initConf passes 3.
        if (!SystemConfiguration.getInstance().parse(
                2, loginAuthConfXML)) {

            Log.info(TAG,
                    "init l3vpn conf failed, login auth conf parse failed");
            return false;
        }
        Log.info(TAG, "init l3vpn login auth conf success");

        return true;
    }

    /**
     * 解析conf.csp信息
     *
     * @return 是否成功
     */
    private boolean initConf() {
        String confXML = GarsadexAuthForward.getInstance()
                .nGetResultProperty("result.conf.key");
        if (TextUtils.isEmpty(confXML)) {
            Log.info(TAG, "init l3vpn conf failed, conf.csp info is empty");
            return false;
        }

        if (!SystemConfiguration.getInstance().parse(
                3, confXML)) {

            Log.info(TAG, "init l3vpn conf failed, parse conf.csp info failed");
            return false;
        }
        Log.info(TAG, "init l3vpn conf.csp info success");

        return true;
    }

    /**
     * 解析资源列表
     *
     * @return 是否成功
     */
    private boolean initResource() {
        String resourceXML = GarsadexAuthForward.getInstance()
                .nGetResultProperty("result.rclist.key");
        if (TextUtils.isEmpty(resourceXML)) {
            Log.info(TAG, "init l3vpn conf failed, resource info is empty");
            return false;
        }

        ResourceManager resourceManager = ResourceManager.getInstance();
        // The parsed list later answers containL3vpnRc in isNeedVpnService.
        if (!resourceManager.parseRcXml(resourceXML)) {
            Log.info(TAG, "init l3vpn conf failed, parse resource info failed");
            return false;
        }
        Log.info(TAG, "init l3vpn parse resource info success");

        return true;
    }

    // event handler
    public synchronized void respondShutdown() {
        // Reached from status code 8. It is synchronized like svpnLogout, so the two do not
        // interleave on this controller.
        stopTimeQryThread();
        mL3vpnManager.setShutDownStatus(true);
    }

    private void sendLogoutMessage() {
        // Posts what 2, arg1 3, arg2 17 to the UI handler.
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 3;
        msg.arg2 = 17;
        Log.info(TAG, "L3vpn send logout message.");
        mHandler.sendMessage(msg);
    }

    // 发送状态变化的消息给UI
    @SuppressLint("HandlerLeak")
    public void sendStatusChangedMessage(int reasonCode) {
        // reasonCode travels in arg2 with what 8 and arg1 7; the handler's receiver decides what
        // it means.
        Message msg = new Message();
        msg.what = 8;
        msg.arg1 = 7;
        msg.arg2 = reasonCode;
        Log.info(TAG, "L3vpn send status changed message. reasonCode: " + reasonCode);
        mHandler.sendMessage(msg);
    }

    // 发送L3VPN状态为正常状态
    @SuppressLint("HandlerLeak")
    private void sendNormalMessage(int result) {
        // result goes in arg1 under what 2; onVpnStatusChanged passes 5 once a virtual IP is set.
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = result;
        Log.info(TAG, "L3vpn send normal message. result: " + result);
        mHandler.sendMessage(msg);
    }

    // 发送非logout的异常状态给UI
    @SuppressLint("HandlerLeak")
    private void sendRebootMessage(String err) {
        Message msg = new Message();
        msg.what = 2;
        // arg1 is -6 here, not the -3 of sendErrorMessage, so the UI can tell the system
        // VpnService start failure (code 32) apart from other errors.
        msg.arg1 = -6;
        Log.error(TAG, err);
        mHandler.sendMessage(msg);
    }

    // 发送L3VPN异常状态给UI
    @SuppressLint("HandlerLeak")
    private void sendErrorMessage(String err) {
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = -3;
        Log.error(TAG, err);
        mHandler.sendMessage(msg);
    }

    // 发送L3VPN隧道已经建立
    public void sendTunnelOKMessage(int result) {
        Message msg = new Message();
        // Each connected status posts the same fixed values: what 2, arg1 2, arg2 100.
        msg.what = 2;
        msg.arg1 = 2;
        msg.arg2 = 100;
        mHandler.sendMessage(msg);
    }

    // 发送需要重连的消息给UI
    @SuppressLint("HandlerLeak")
    private void sendReloginMessage() {
        Message msg = new Message();
        // Sent with what 6, only when status 35 arrives after a shutdown was recorded.
        msg.what = 6;
        Log.info(TAG, "L3vpn send relogin message.");
        mHandler.sendMessage(msg);
    }

    public static void quit() {
        // Drops the singleton but leaves the static handler as it is.
        instance = null;
    }

    public boolean isIsolationEnable() {
        SystemConfiguration sysCong = SystemConfiguration.getInstance();
        return sysCong.isIsolationEnable();
    }

    public boolean startVpnService(Context context)
            throws IllegalStateException {
        LaunchMode mode;
        boolean bRet = false;
        LaunchMode launchMode = LaunchMode.LAUNCH_TYPE_LAST;
        // Picks isolation or plain VPN mode from SystemConfiguration and always starts as online;
        // the permission check in the overload may throw.
        if (isIsolationEnable() == true) {
            mode = LaunchMode.NET_TYPE_ISOLATION;
        } else {
            mode = LaunchMode.NET_TYPE_VPN;
        }

        LoginState loginState = LoginState.LOGIN_STATE_ONLINE;
        bRet = startVpnService(context, mode, loginState);

        return bRet;
    }

    private boolean startVpnService(Context context, LaunchMode mode,
                                    LoginState state) throws IllegalStateException {
        // A non-null intent from prepare means consent is still missing, so this throws instead of
        // launching the service.
        if(mL3vpnManager.prepare(context) != null) {
            throw new IllegalStateException("vpnservice permission is not enable, please request permission.");
        }

        // Only logs the state; the state reaches the service through the intent extra.
        switch (state) {
            case LOGIN_STATE_ONLINE:
                Log.info(TAG, "LOGIN_STATE_ONLINE");
                break;
            case LOGIN_STATE_OFFLINE:
                Log.info(TAG, "LOGIN_STATE_OFFLINE");
                break;
            default:
                break;
        }
        Intent vpnIntent = new Intent(context, EasyappSvpnService.class);
        // Mode and state go as their int values; for example, isolation while online gives nettype
        // 1 and loginstate 0.
        vpnIntent.putExtra("vpnservice.launch.nettype", mode.intValue());
        vpnIntent.putExtra("vpnservice.launch.loginstate",
                state.intValue());
        // From API 26, a service started from the background must use startForegroundService, and
        // the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) //Build.VERSION_CODES.O
        {
            context.startForegroundService(vpnIntent);//新增加的启动服务接口
        } else {
            context.startService(vpnIntent);
        }
        return true;
    }

    public boolean updateVpnServiceState(LoginState state) {
        // Restarts the service with a new login state and keeps the current mode. The
        // IllegalStateException from the permission check is not caught here.
        Log.info(TAG, "update vpn service state:" + state.name());
        if (isIsolationEnable() == true) {
            startVpnService(mContext, LaunchMode.NET_TYPE_ISOLATION, state);
        } else {
            startVpnService(mContext, LaunchMode.NET_TYPE_VPN, state);
        }
        return true;
    }

    public synchronized void svpnLogout(
            LogoutTaskState.LogoutType logoutType) {
        Log.info(TAG, "svpn logout, logoutType:" + logoutType.name());
        // The time-query thread is stopped before its service is stopped, and the logout type is
        // stored before the task is queued on the shared auth executor.
        mLogoutTaskState.taskState = AsyncTaskState.TASK_PRE_EXECUTED;

        // 停止异步线程
        stopTimeQryThread();

        Intent intent = new Intent("com.garsadex.ssl.vpn.sdk.action.ACTION_TIMEQRY");
        intent.setPackage(mContext.getPackageName());
        // The action and package match those used for binding; a still-bound service is not
        // destroyed until handleLogoutTaskResult unbinds it.
        mContext.stopService(intent);

        mLogoutTaskState.logoutType = logoutType;
        // The task keeps this controller as its callback, which is how onTaskStart and
        // onTaskFinish below are reached.
        LogoutTask mLogoutTask = new LogoutTask(this);
        mLogoutTask.executeOnExecutor(GarsadexAuthManager.VPN_AUTH_TASK_EXECUTOR);
    }

    /**
     * 绑定TimeQry Service 服务
     */
    private void bindTimeQueryService() {
        // A connection object means a bind was already requested, so only the thread is started;
        // if the binder has not arrived yet, startTimeQryThread just logs and onServiceConnected
        // starts the thread later.
        if (mTimeQryServiceConnection != null) {
            startTimeQryThread();
        } else {
            mTimeQryServiceConnection = new TimeQueryServiceConnection();

            Intent intent = new Intent("com.garsadex.ssl.vpn.sdk.action.ACTION_TIMEQRY");
            intent.setPackage(mContext.getPackageName());
            // BIND_AUTO_CREATE creates the service if needed; the connection field stays set even
            // when binding fails, so a later call takes the first branch.
            boolean ret = mContext.bindService(intent, mTimeQryServiceConnection, Context.BIND_AUTO_CREATE);
            if (!ret) {
                Log.warn(TAG, "fail to bind Service");
            }
        }
    }

    /**
     * 解绑TimeQry Service服务
     */
    private void unbindTimeQueryService() {
        if (mTimeQryServiceConnection != null) {
            // The null check avoids unbinding twice, which Android rejects with an exception.
            mContext.unbindService(mTimeQryServiceConnection);
            mTimeQryServiceConnection = null;
        }
    }

    public boolean isNeedVpnService(StringBuilder errInfo) {
        boolean res = false;
        // errInfo is emptied first and gets a reason on each false return.
        errInfo.setLength(0);

        // 只支持Android 4.0及以上
        if (!SystemConfiguration.getInstance().isL3vpnServiceSupported()) {
            errInfo.append("只支持Android4.0及以上的手机");
            return res;
        }

        // 如果VPN网络已经准备好，需要使用VPN服务
        if (SystemConfiguration.getInstance().isVpnLineEnable()) {
            return true;
        }

        // VPN服务端没有配置L3VPN资源
        if (!ResourceManager.getInstance().containL3vpnRc()) {
            errInfo.append("VPN服务端没有配置L3VPN资源");
            return res;
        }

        res = true;

        return res;
    }

    /**
     * 处理L3VPN逻辑
     */
    public void handleL3VpnService() {
        Log.info(TAG, "handle vpn service");
        // Uses the context from register and may throw IllegalStateException if consent is
        // missing.
        startVpnService(mContext);
    }

    @Override
    public void onVpnStatusChanged(VpnStatus status, int errcode) {
        GarsadexAuthForward.getInstance();
        // Every status goes to the auth forwarder first, before any UI message below.
        GarsadexAuthForward.vpnStatusCallback(status.intValue());
        if (status == VpnStatus.VPN_STATUS_CONNECTED) {
            Log.info(TAG, "cur vpnstatus is connected!");
            sendTunnelOKMessage(100);
        }

        // Only a disconnected status looks at errcode; statuses other than connected and
        // disconnected produce nothing beyond the callback above.
        if (status == VpnStatus.VPN_STATUS_DISCONNECTED) {
            Log.info(TAG, "cur vpnstatus is disconnected! status change code="
                    + errcode);
            // Codes 4 to 7 and 31 send error messages, 8 shuts down, 9 reports a virtual IP, 32
            // asks for a reboot and 35 may ask for relogin; 10 to 12 and unknown codes are only
            // logged.
            switch (errcode) {
                case 4:
                    // 收到ip冲突的信号
                    sendErrorMessage("service ip conflict!");
                    break;
                case 5:
                    // 收到IP不足的信号
                    sendErrorMessage("service ip shortage!");
                    break;
                case 6:
                    // 收到已被踢下线的信号
                    sendErrorMessage("service ip kicked!");
                    break;
                case 7:
                    // 收到虚拟IP错误的信号
                    sendErrorMessage("service ip other error!");
                    break;
                case 8:
                    // 收到关闭的信号
                    Log.info(TAG, "Receive shutdown command!");
                    respondShutdown();
                    break;
                case 9:
                    // SVPN已经正常设置了虚拟IP，
                    Log.info(TAG, "service recv virIP!");
                    sendNormalMessage(5);
                    break;
                case 10:
                    Log.info(TAG, "service ip reset!");
                    break;
                case 11:
                    Log.info(TAG, "service ip reconnect!");
                    break;
                case 12:
                    Log.info(TAG, "service native exit!");
                    break;
                case 31:
                    sendErrorMessage("Start SvpnService failed!");
                    break;
                case 32:
                    sendRebootMessage("system VpnService start failed, need reboot your phone!");
                    break;

                case 35:
                    // startVPNBusiness clears shutdown_state, and the false default covers a
                    // missing key; when the flag is true it is reset before relogin, so a repeated
                    // 35 does not ask twice.
                    boolean isShutDown = ((Boolean) SettingManager.getInstance()
                            .getGlobalValue("shutdown_state",
                                    false)).booleanValue();
                    if (isShutDown == true) {
                        SettingManager.getInstance().setGlobalValue(
                                "shutdown_state", false);
                        sendReloginMessage();
                    } else {
                        Log.info(TAG, "Relogining ShutDown=" + isShutDown);
                    }

                    break;
                default:
                    // Ignore invalid signal
                    Log.info(TAG,
                            "Ignore invalid signal! + errcode=" + errcode);
                    break;
            }
        }
    }

    //IVpnStatusChangedListener
    @Override
    public void onPermissionRevoke() {
        Log.info(TAG, "Vpn permission revoke");
        // Revoked consent ends the session with the VPN_REVOKE_LOGOUT type.
        L3vpnController.getInstance().svpnLogout(LogoutTaskState.LogoutType.VPN_REVOKE_LOGOUT);
    }

    @Override
    public void onTaskStart(AsyncTaskType type) {
        super.onTaskStart(type);
        // Only TYPE_LOGOUT changes state here; other task types only reach the base callback.
        switch (type) {
            case TYPE_LOGOUT:
                mLogoutTaskState.taskState = AsyncTaskState.TASK_STARTED;
                break;
        }
    }

    @Override
    public void onTaskFinish(AsyncTaskType type, AsyncResult result) {
        super.onTaskFinish(type, result);
        switch (type) {
            case TYPE_LOGOUT:
                // The stage is set to finished before cleanup, which runs on the main thread
                // because onPostExecute calls in from there.
                mLogoutTaskState.taskState = AsyncTaskState.TASK_FINISHED;
                handleLogoutTaskResult();
                break;
        }
    }

    /**
     * Checks that EasyappSvpnService is declared with BIND_VPN_SERVICE and that TimeQryService is
     * declared; only the first match of the VPN service query is checked for the permission.
     */
    public boolean checkManifest() {
        try
        {
            Intent intentVpnService = new Intent(mContext, EasyappSvpnService.class);
            List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentServices(intentVpnService, 0);
            if (resInfo == null || resInfo.isEmpty())
            {
                Log.error(TAG, "in AndroidManifest.xml not declare EasyappSvpnService!");
                return false;
            }

            // With the constant first, a service declared without a permission fails the check
            // instead of throwing.
            if (!android.Manifest.permission.BIND_VPN_SERVICE.equals(resInfo.get(0).serviceInfo.permission))
            {
                Log.error(TAG, "in AndroidManifest.xml EasyappSvpnService not declare android.permission.BIND_VPN_SERVICE");
                return false;
            }
            resInfo.clear();

            Intent intentTimeQry = new Intent(mContext, TimeQryService.class);
            resInfo = mContext.getPackageManager().queryIntentServices(intentTimeQry, 0);
            if (resInfo == null || resInfo.isEmpty())
            {
                Log.error(TAG, "in AndroidManifest.xml not declare TimeQryService!");
                return false;
            }
        }
        catch (Exception ex)
        {
            Log.error(TAG, "checkManifest failed!", ex);
        }

        return true;
    }

    public boolean startVPNBusiness() {
        // Order: manifest check, then clearing the shutdown flag that status 35 reads, then init
        // of the manager with the context, then either a direct start or a consent request.
        if(!checkManifest())
        {
            return false;
        }

        // 清除关闭状态
        SettingManager.getInstance().setGlobalValue("shutdown_state",
                false);

        mL3vpnManager.init(mContext);

        StringBuilder errorInfo = new StringBuilder("");
        if (isNeedVpnService(errorInfo)) {
            Intent intent = mL3vpnManager.prepare(mContext);
            // A null intent means consent was already given.
            if (null == intent) {
                // 已获得VPN权限，直接启动VPN服务
                bindTimeQueryService();
                handleL3VpnService();
            } else {// 需要请求VPN权限

                //只要在合适时机获取一个顶层activity对象的启动模式，只要不是SINGLE_INSTANCE,即可使用startActivityForResult来启动
                Activity activity = mActivity.get();
                // The Activity may have been collected since register, and without it the consent
                // screen cannot be shown.
                if (null == activity) {
                    Log.info(TAG, "onL3vpn, activity weakReference get null");
                    return false;
                }

                PackageManager pManager = activity.getPackageManager();
                ComponentName cName = activity.getComponentName();
                try {
                    ActivityInfo activityInfo = pManager.getActivityInfo(cName, 0);
                    Log.info(TAG, "Activity launchMode:" + activityInfo.launchMode);
                    // A result requested from a singleInstance activity comes back at once as
                    // cancelled instead of carrying the consent result.
                    if (activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
                        Log.info(TAG, "L3VPN startActivityForResult launchMode should not be singleInstance!!!!");
                        return false;
                    }
                } catch (Exception e) {
                   Log.info(TAG, "get activity launchMode failed.");
                    e.printStackTrace();
                    return false;
                }

                // The consent result arrives in the Activity's onActivityResult with request code
                // 1; nothing on this path starts the service.
                activity.startActivityForResult(intent,
                        1);
            }

            // true means the flow began, not that the tunnel is up; tunnel state arrives later
            // through onVpnStatusChanged.
            return true;
        }
        else {
            if(errorInfo.toString().equals("")){
                sendErrorMessage("onL3vpn, can't support l3vpn");
            }
            else
                sendErrorMessage("onL3vpn, can't support l3vpn, "+errorInfo.toString());
            return false;
        }
    }

    /**
     * 在logout任务结束以后，一些相关的处理
     */
    private void handleLogoutTaskResult() {
        // 清除cookies
        Log.debug(TAG, "clear all http cookies");
        // Cleanup undoes setup: cookies first, then the stored twfid with a logout marker, then
        // the isAbleWork flags of the three setting modules, and last the time-query binding.
        HttpConnect.initializeCookies();

        SettingManager settingManager = SettingManager.getInstance();

        // 更新登陆状态
        GlobalSettingUtils.updateTwfid("");
        settingManager.set("twfid.logout", true);

        // 结束模块工作
        SystemConfiguration.isAbleWork = false;
        ResourceManager.isAbleWork = false;
        SettingManager.isAbleWork = false;

        unbindTimeQueryService();

        Log.info(TAG, "logout complete!");
    }

    /**
     * 开启异步线程
     */
    public void startTimeQryThread() {
        // Null until onServiceConnected runs, and null again after a disconnect.
        if (mTimeQueryservice == null) {
            Log.error(TAG, "TimeQuery IBinder service is null.");
            return;
        }
        mTimeQueryservice.startThread();
    }

    /**
     * 停止异步线程
     */
    public void stopTimeQryThread() {
        if (mTimeQueryservice == null) {
            Log.error(TAG, "TimeQuery IBinder service is null.");
            return;
        }
        mTimeQueryservice.stopThread();
    }

    /***
     *  开启急速查询模式
     */
    public void sendTimeQuery() {
        if (mTimeQueryservice == null) {
            Log.error(TAG, "TimeQuery IBinder service is null.");
            return;
        }
        // Only switches turbo mode on in the bound service; it does not start or stop the thread.
        mTimeQueryservice.setTurboMode(true);
    }

    /**
     * Static nested class, so it holds no implicit controller reference and reaches the controller
     * only through mCallback. onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs on the executor.
     */
    private static class LogoutTask extends
            AsyncTask<Void, Void, Void> {

        private AsyncTaskCallback mCallback;

        LogoutTask(AsyncTaskCallback callback) {
            this.mCallback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.info(TAG, "Start logout task.");
            mCallback.onTaskStart(AsyncTaskType.TYPE_LOGOUT);
        }

        @Override
        protected Void doInBackground(Void... params) {
            mCallback.onTaskRunning(AsyncTaskType.TYPE_LOGOUT);
            // The VPN service is stopped before the native logout; below API 14, only the native
            // logout runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                VpnServiceManager.getInstance().stopService();
            }
            // logout认证资源
            GarsadexAuthForward.getInstance().nVpnLogout(false);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.info(TAG, "Logout task finish." + Log.getTimestamp());
            // Passes a null result, which onTaskFinish in the controller does not read.
            mCallback.onTaskFinish(AsyncTaskType.TYPE_LOGOUT, null);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation only reaches onTaskCancel, which the controller does not override, so
            // mLogoutTaskState keeps its last stage and no cleanup runs.
            mCallback.onTaskCancel(AsyncTaskType.TYPE_LOGOUT);
        }

    }

    /**
     * Inner class, so the callbacks can write the controller's mTimeQueryservice; they arrive on
     * the main thread.
     */
    private class TimeQueryServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because the bind targets the app's own TimeQryService; the thread
            // starts as soon as the binder arrives.
            mTimeQueryservice = ((TimeQryService.TimeQryBinder) service).getService();
            Log.info(TAG, "TimeQry onService Connected");
            startTimeQryThread();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the binder is dropped; mTimeQryServiceConnection stays set, so a later
            // bindTimeQueryService only tries to start the thread.
            mTimeQueryservice = null;
            Log.info(TAG, "TimeQry onService Disconnected");
        }

    }

}
