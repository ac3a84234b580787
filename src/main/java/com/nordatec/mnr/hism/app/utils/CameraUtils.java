/*
 * Starts the system camera, the gallery picker and the crop screen through startActivityForResult,
 * so results come back to the activity's onActivityResult. The camera path keeps its photo file in
 * the static tempFile. The result handler must read that file before another camera start replaces
 * it.
 */
package com.nordatec.mnr.hism.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.nordatec.mnr.hism.app.download.Config;

import java.io.File;

/**
 * 系统相机拍照、相册选图、系统裁剪；请求码：相册1，相机由调用方给出，裁剪3
 */
public class CameraUtils {
    /** 相册请求码 */
    public static final int REQUEST_ALBUM = 1;
    /** 裁剪请求码 */
    public static final int REQUEST_CROP = 3;
    /** 拍照保存的文件 */
    public static File tempFile;

    /**
     * 是否已有储存和拍照权限
     */
    public static boolean getPermisssions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 打开系统相机，照片存到tempFile
     */
    public static void startMyCamera(Activity activity, int requestCode) {
        File dir = new File(Config.getParentPath(activity), Config.DST_FOLDER_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Each photo is named by a millisecond timestamp, so earlier photos are not overwritten.
        tempFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
            // covers the folder.
            uri = FileProvider.getUriForFile(activity, "com.nordatec.mnr.hism", tempFile);
            // Lets the camera app read and write the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tempFile);
        }
        // With EXTRA_OUTPUT the camera writes the full photo to the file instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选图
     */
    public static void getPicFromAlbm(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 系统裁剪为300x300正方形，结果以"data"返回位图
     */
    public static void cropPhoto(Uri uri, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data the crop result carries the bitmap in the intent extras, and the
        // 300x300 size keeps that bitmap small.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
