/*
 * Subclasses supply the permission list and the two outcome callbacks. onPostCreate narrows the
 * list to the permissions still denied and requests only those, so the dialog never asks again for
 * one already held. The system's answer comes back through onRequestPermissionsResult, which turns
 * it into one of the callbacks.
 */
package tools.vpn;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查界面基类. 界面创建完成后检查 getNeedPermissions() 列出的权限: 都已授予时直接回调
 * permissionGrantedSuccess(), 否则向用户申请, 全部通过回调 permissionGrantedSuccess(), 否则回调
 * permissionGrantedFail(). Android 6.0 以下不做检查 (权限在安装时授予, 子类自行处理).
 */
public abstract class BaseCheckPermissionActivity extends Activity {

    /**
     * Results carrying any other code are passed over, so subclasses can run their own requests
     * alongside.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x7001;

    /**
     * 需要的功能权限
     */
    protected abstract String[] getNeedPermissions();

    /**
     * 权限全部授予
     */
    protected abstract void permissionGrantedSuccess();

    /**
     * 有权限未授予
     */
    protected abstract void permissionGrantedFail();

    /**
     * Runs once per creation, after the subclass's onCreate has set up its views, since the
     * success callback may read them.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A finishing screen skips the check, so it raises neither a dialog nor a callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isFinishing()) {
            return;
        }
        String[] missing = getMissingPermissions();
        // Example: if CAMERA and WRITE_EXTERNAL_STORAGE are needed and CAMERA is already held,
        // only WRITE_EXTERNAL_STORAGE is requested.
        if (missing.length == 0) {
            permissionGrantedSuccess();
        } else {
            ActivityCompat.requestPermissions(this, missing, PERMISSION_REQUEST_CODE);
        }
    }

    private String[] getMissingPermissions() {
        List<String> missing = new ArrayList<>();
        String[] permissions = getNeedPermissions();
        // A null list counts as needing nothing, so success is reported at once.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty result, as when the request is interrupted, counts as failure, as does an
        // answer covering fewer permissions than were asked.
        boolean allGranted = grantResults.length == permissions.length && grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            permissionGrantedSuccess();
        } else {
            permissionGrantedFail();
        }
    }
}
