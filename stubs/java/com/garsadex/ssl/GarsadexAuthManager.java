// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the login manager. A login checks that the VPN address it is given answers: a TCP connection to its host and
// port (the URL's port, else 443 for https and 80 for http) within the auth time-out, on VPN_AUTH_TASK_EXECUTOR.
// When it answers the status becomes VPNONLINE, a new session id is issued and onLoginSuccess() follows; when it
// does not the status is VPNOFFLINE and onLoginFailed(ErrorCode, message) follows. Password and certificate data
// are checked for presence only (there is no VPN gateway to judge them). Listeners are called on the main thread.
package com.garsadex.ssl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.common.ErrorCode;
import com.garsadex.ssl.easyapp.GarsadexAuthForward;
import com.garsadex.ssl.service.setting.SettingManager;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GarsadexAuthManager {

    private static final String TAG = "GarsadexAuthManager";

    /** Runs the SDK's authentication and logout work. */
    public static final Executor VPN_AUTH_TASK_EXECUTOR = Executors.newCachedThreadPool();

    private static volatile GarsadexAuthManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnStatusChangedListener> statusListeners = new CopyOnWriteArrayList<>();
    private volatile IConstants.VPNStatus status = IConstants.VPNStatus.VPNOFFLINE;
    private volatile LoginResultListener loginResultListener;
    private volatile int authConnectTimeOutSeconds = 20;
    private volatile String session;
    private volatile URL lastAddress;
    private volatile boolean byPassMode = false;

    private GarsadexAuthManager() {
    }

    public static GarsadexAuthManager getInstance() {
        if (instance == null) {
            synchronized (GarsadexAuthManager.class) {
                if (instance == null) {
                    instance = new GarsadexAuthManager();
                }
            }
        }
        return instance;
    }

    public IConstants.VPNStatus queryStatus() {
        return status;
    }

    /** The session id of the current login (null when offline). */
    public String getSession() {
        return session;
    }

    public void setLoginResultListener(LoginResultListener listener) throws SFException {
        if (listener == null) {
            throw new SFException("LoginResultListener cannot be null");
        }
        this.loginResultListener = listener;
    }

    public void addStatusChangedListener(OnStatusChangedListener listener) throws SFException {
        if (listener == null) {
            throw new SFException("OnStatusChangedListener cannot be null");
        }
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeStatusChangedListener(OnStatusChangedListener listener) throws SFException {
        if (listener == null) {
            throw new SFException("OnStatusChangedListener cannot be null");
        }
        statusListeners.remove(listener);
    }

    /** Limit of one authentication, in seconds. */
    public void setAuthConnectTimeOut(int seconds) {
        this.authConnectTimeOutSeconds = seconds > 0 ? seconds : 20;
    }

    /** Lets traffic bypass the tunnel (this stand-in builds no tunnel, so it is only recorded). */
    public void enableByPassMode() {
        byPassMode = true;
        Log.info(TAG, "bypass mode enabled");
    }

    /** Ticket login needs the vendor's VPN client app on the device, which this stand-in does not have. */
    public boolean ticketAuthAvailable(Context context) {
        return false;
    }

    public void startTicketAuthLogin(Application application, Activity activity, IConstants.VPNMode mode)
            throws SFException {
        throw new SFException("ticket auth is not available");
    }

    public void startPasswordAuthLogin(Application application, Activity activity, IConstants.VPNMode mode,
                                       URL address, String userName, String password) throws SFException {
        if (TextUtils.isEmpty(userName)) {
            throw new SFException("user name is empty");
        }
        startLogin(address, null);
    }

    public void startCertificateAuthLogin(Application application, Activity activity, IConstants.VPNMode mode,
                                          URL address, String certPath, String certPassword) throws SFException {
        if (TextUtils.isEmpty(certPath)) {
            throw new SFException("certificate path is empty");
        }
        final File certificate = new File(certPath);
        if (!certificate.isFile() || !certificate.canRead()) {
            checkAddress(address);
            fail(ErrorCode.SF_ERROR_AUTH_FAILED, "证书文件不可读：" + certPath);
            return;
        }
        startLogin(address, null);
    }

    public void startSessionAuthLogin(Application application, Activity activity, IConstants.VPNMode mode,
                                      URL address, String session) throws SFException {
        if (TextUtils.isEmpty(session)) {
            throw new SFException("session is empty");
        }
        startLogin(address, session);
    }

    /** A further password step: logs in again at the last address with these credentials. */
    public void doPasswordAuth(String userName, String password) throws SFException {
        if (lastAddress == null) {
            throw new SFException("no login in progress");
        }
        if (TextUtils.isEmpty(userName)) {
            throw new SFException("user name is empty");
        }
        startLogin(lastAddress, null);
    }

    /** Results of requests the SDK itself started; this stand-in starts none. */
    public void onActivityResult(int requestCode, int resultCode) {
        Log.info(TAG, "onActivityResult requestCode=%s resultCode=%s", requestCode, resultCode);
    }

    public void vpnLogout() {
        VPN_AUTH_TASK_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                GarsadexAuthForward.getInstance().nVpnLogout(false);
                session = null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setStatus(IConstants.VPNStatus.VPNOFFLINE, StatusChangedReason.LOGOUT);
                    }
                });
            }
        });
    }

    private static void checkAddress(URL address) throws SFException {
        if (address == null || TextUtils.isEmpty(address.getHost())) {
            throw new SFException("VPN address is empty");
        }
    }

    private void startLogin(final URL address, final String existingSession) throws SFException {
        checkAddress(address);
        if (status == IConstants.VPNStatus.VPNCONNECTING) {
            throw new SFException("a login is already running");
        }
        lastAddress = address;
        if (status == IConstants.VPNStatus.VPNONLINE) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LoginResultListener listener = loginResultListener;
                    if (listener != null) {
                        listener.onLoginSuccess();
                    }
                }
            });
            return;
        }
        setStatus(IConstants.VPNStatus.VPNCONNECTING, StatusChangedReason.AUTH_STARTED);
        final int timeoutMillis = authConnectTimeOutSeconds * 1000;
        VPN_AUTH_TASK_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int port = address.getPort() != -1 ? address.getPort() : address.getDefaultPort();
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(address.getHost(), port), timeoutMillis);
                } catch (IOException e) {
                    Log.info(TAG, "VPN address %s does not answer: %s", address, e);
                    fail(ErrorCode.SF_ERROR_CONNECT_VPN_FAILED, "无法连接VPN服务器(" + e.getMessage() + ")");
                    return;
                } finally {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
                succeed(address, existingSession != null ? existingSession
                        : UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }

    private void succeed(final URL address, final String newSession) {
        session = newSession;
        GarsadexAuthForward.getInstance().setTwfid(newSession);
        SettingManager.getInstance().setGlobalValue("global_host", address.getHost());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setStatus(IConstants.VPNStatus.VPNONLINE, StatusChangedReason.AUTH_SUCCESS);
                LoginResultListener listener = loginResultListener;
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }
        });
    }

    private void fail(final ErrorCode errorCode, final String message) {
        session = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setStatus(IConstants.VPNStatus.VPNOFFLINE, StatusChangedReason.AUTH_FAILED);
                LoginResultListener listener = loginResultListener;
                if (listener != null) {
                    listener.onLoginFailed(errorCode, message);
                }
            }
        });
    }

    private void setStatus(IConstants.VPNStatus newStatus, StatusChangedReason reason) {
        boolean changed = status != newStatus;
        status = newStatus;
        if (changed) {
            for (OnStatusChangedListener listener : statusListeners) {
                listener.onStatusCallback(newStatus, reason);
            }
        }
    }
}
