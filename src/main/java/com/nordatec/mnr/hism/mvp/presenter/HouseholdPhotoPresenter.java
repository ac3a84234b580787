/*
 * Opens the screens used for household photos: two camera screens started for a result, and a
 * photo viewer. Both camera launches pass the caller's id under the extra key "ivId" and use
 * request code 100, so the calling activity's onActivityResult sees code 100 from either one. The
 * viewer receives the path list, the start position and a type id. The error handler is taken in
 * the constructor and dropped in onDestroy.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nordatec.mnr.hism.collection.mvp.ui.activity.CameraActivity;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.InfoSubmitActivity;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.PhotoViewActivity;
import com.nordatec.mnr.hism.mvp.model.HouseholdPhotoRepository;

import java.util.ArrayList;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 家庭信息提交
 */
public class HouseholdPhotoPresenter extends BasePresenter<HouseholdPhotoRepository> {
    private RxErrorHandler mErrorHandler;

    public HouseholdPhotoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HouseholdPhotoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void startCamera(Context mContext, int id) {
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra("ivId", id);
        // The context must be an InfoSubmitActivity, because the result is requested through it;
        // any other context throws ClassCastException here.
        InfoSubmitActivity infoSubmitActivity = (InfoSubmitActivity) mContext;
        infoSubmitActivity.startActivityForResult(intent, 100);
    }

    public void startCamera1(Activity mContext, int id) {
        // Uses the camera screen from the yhyz package and accepts any Activity as the caller.
        Intent intent = new Intent(mContext, com.nordatec.mnr.hism.yhyz.ui.CameraActivity.class);
        intent.putExtra("ivId", id);
        mContext.startActivityForResult(intent, 100);
    }

    public void startPhotoView(Context mContext, ArrayList<String> list, int position, String typeId) {
        Intent intent1 = new Intent(mContext, PhotoViewActivity.class);
        intent1.putExtra("position", position);
        intent1.putStringArrayListExtra("list", list);
        intent1.putExtra("typeId", typeId);
        mContext.startActivity(intent1);
    }
}
