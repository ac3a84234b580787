/*
 * Holds one shared VPN login setup (mode, server address, user name, password, session) and
 * forwards login and listener calls to the GarsadexAuthManager instance it takes at construction.
 * Callers reach it through getInstance, register listeners, then call one of the two login
 * starters. Each starter builds the server URL once and starts a login only while the VPN reports
 * offline. Login and permission flags are plain fields that callers set and read.
 */
package tools.vpn;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.IConstants;
import com.garsadex.ssl.LoginResultListener;
import com.garsadex.ssl.OnStatusChangedListener;
import com.garsadex.ssl.SFException;
import com.garsadex.ssl.GarsadexAuthManager;
import com.nordatec.mnr.hism.mvp.model.api.ServerSetting;

import java.net.MalformedURLException;
import java.net.URL;

public class VpnLoginManager {
    private final static String TAG = "VpnLoginManager";
    private GarsadexAuthManager mSFManager = null;
    private static volatile VpnLoginManager mInstance = null;
    public IConstants.VPNMode mVpnMode = IConstants.VPNMode.L3VPN;
    public String mVpnAddress = ServerSetting.host("https://203.0.113.10:8443");
    /**
     * Built from mVpnAddress on the first login attempt and then reused, so changing mVpnAddress
     * afterwards does not affect later logins.
     */
    public URL mVpnAddressURL = null;
    public String mUserName = "vpnuser";
    public String mUserPassword = "YOUR_VPN_PASSWORD";
    public String mSession;
    // 判断是否在登录中
    public boolean onLogin = false;
    public  boolean login = false;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Read and written only through isLogin and setLogin.
     */
    private boolean isLogin = false;
    private VpnLoginManager() {
        mSFManager = GarsadexAuthManager.getInstance();
    }

    /**
     * Only setPermissionGrantedSuccess sets this, and only to true, so once granted it stays true
     * for the life of the instance.
     */
    private boolean permissionGrantedSuccess;

    public void setPermissionGrantedSuccess(){
        permissionGrantedSuccess = true;
    }

    public boolean getPermissionGrantedSuccess(){
        return permissionGrantedSuccess;
    }

    /**
     * The volatile field lets the unlocked null check see a fully built instance, and the second
     * check inside the lock stops two threads from each creating one.
     */
    public static VpnLoginManager getInstance() {
        if(mInstance == null) {
            synchronized (VpnLoginManager.class) {
                if(mInstance == null) {
                    mInstance = new VpnLoginManager();
                }
            }
        }
        return mInstance;
    }

    public GarsadexAuthManager getSFManager() {
        return mSFManager;
    }

    public void setAuthConnectTimeOut(int second) {
        mSFManager.setAuthConnectTimeOut(second);
    }

    /**
     * An SFException here is logged and not rethrown, so callers get no sign that the listener was
     * not set.
     */
    public void setLoginResultListener(LoginResultListener listener) {
        try {
            mSFManager.setLoginResultListener(listener);
        } catch (SFException e) {
            Log.info(TAG, "SFException:%s", e);
        }
    }

    /**
     * Unlike setLoginResultListener, these pass SFException on to the caller.
     */
    public void addStatusChangedListener(OnStatusChangedListener listener) throws SFException {
        mSFManager.addStatusChangedListener(listener);
    }

    public void removeStatusChangedListener(OnStatusChangedListener listener) throws SFException {
        mSFManager.removeStatusChangedListener(listener);
    }


    public void startPasswordAuthLogin(Application app, Activity activity) {
        try {
            if (mVpnAddressURL == null) {
                    mVpnAddressURL = new URL(mVpnAddress);
            }
            IConstants.VPNStatus vpnStatus = GarsadexAuthManager.getInstance().queryStatus();
            // Any status other than VPNOFFLINE skips the login, so calling again while connecting
            // or online does not start a second login.
            if (vpnStatus == IConstants.VPNStatus.VPNOFFLINE) {
                mSFManager.startPasswordAuthLogin(app, activity, mVpnMode, mVpnAddressURL, mUserName,
                        mUserPassword);
            }
        } catch (SFException | MalformedURLException e) {
            // A malformed address leaves mVpnAddressURL null, so the next call parses it again.
            Log.info(TAG, "SFException:%s", e);
        }
    }

    public void startSessionAuthLogin(Application app, Activity activity) {
        // A null or empty session returns before the URL is built or the status is queried.
        if (TextUtils.isEmpty(mSession)) {
            return;
        }
        try {
            if (mVpnAddressURL == null) {
                mVpnAddressURL = new URL(mVpnAddress);
            }
            IConstants.VPNStatus vpnStatus = GarsadexAuthManager.getInstance().queryStatus();
            if (vpnStatus == IConstants.VPNStatus.VPNOFFLINE) {
                mSFManager.startSessionAuthLogin(app, activity, mVpnMode, mVpnAddressURL, mSession);
            }
        } catch (SFException | MalformedURLException e) {
            Log.info(TAG, "SFException:%s", e);
        }
    }
}
