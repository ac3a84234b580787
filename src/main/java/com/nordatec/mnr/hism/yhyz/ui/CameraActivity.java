package com.nordatec.mnr.hism.yhyz.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.MySensorEventListener;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.CameraUtils;
import com.nordatec.mnr.hism.app.utils.Wgs84Bean;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;

import java.io.File;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 拍照: takes one picture with the system camera (CameraUtils.startMyCamera) and returns it to the
 * caller. Result 101 carries "picBean_pic" (PicBean with the local file path, direction and position) and echoes the caller's
 * "ivId" and "dicValue" extras so the photo lands in the grid that asked for it; result 103 means the
 * camera permission is missing. Cancelling the camera closes the screen without a result.
 */
public class CameraActivity extends MyBaseActivity implements IView {
    public static final int RESULT_PICTURE = 101;
    public static final int RESULT_NO_PERMISSION = 103;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_PERMISSION = 10;

    private int ivId;
    private String dicValue;
    private MySensorEventListener sensorListener;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // -1 when the caller sent no ivId; it is echoed back unchanged either way.
        ivId = getIntent().getIntExtra("ivId", -1);
        dicValue = getIntent().getStringExtra("dicValue");
        return R.layout.activity_camera;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Started before the camera opens so a compass reading can exist when the photo returns,
        // and started again on recreation because onDestroy stops the old instance's listener.
        sensorListener = new MySensorEventListener(this);
        sensorListener.start();
        // A recreated screen (rotation while the camera is open) waits for the running capture.
        if (savedInstanceState != null) {
            return;
        }
        if (CameraUtils.getPermisssions(this)) {
            startCamera();
        } else {
            // Camera and storage are requested together; the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    /**
     * With no app to handle the camera intent, the screen closes without setResult, so the caller
     * sees RESULT_CANCELED.
     */
    private void startCamera() {
        try {
            CameraUtils.startMyCamera(this, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            toast("未找到可用的相机");
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // An empty result, as when the request is interrupted, counts as refused, and so does any
        // single denial.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            startCamera();
        } else {
            setResult(RESULT_NO_PERMISSION);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // The picture is read from CameraUtils.tempFile, not from data; a missing or zero-length
        // file counts as no photo even with RESULT_OK.
        File file = CameraUtils.tempFile;
        if (resultCode == RESULT_OK && file != null && file.exists() && file.length() > 0) {
            Intent intent = new Intent();
            // taken facing the device's direction ("0" without a compass reading) at its last known position
            Wgs84Bean position = MyLocationListener.getInstance(null, this).wgs84Bean;
            // The angle is rounded to whole degrees, e.g. 87.6 gives "88"; longitude comes before
            // latitude.
            intent.putExtra("picBean_pic", new PicBean(String.valueOf(Math.round(sensorListener.getAngle())), file.getAbsolutePath(), null,
                    String.valueOf(position.getWgLon()), String.valueOf(position.getWgLat()), null, null, 0));
            intent.putExtra("ivId", ivId);
            intent.putExtra("dicValue", dicValue);
            setResult(RESULT_PICTURE, intent);
        }
        // Reached on every path; without RESULT_PICTURE the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the listener this instance started, so it does not outlive the screen.
        sensorListener.stop();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}
