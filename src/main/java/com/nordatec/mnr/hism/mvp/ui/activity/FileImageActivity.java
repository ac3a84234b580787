/*
 * Screen that inflates activity_file_image and creates a MapPresenter with itself as the view.
 * initData has no body, so the screen shows only its layout. Messages appear as snackbars, and
 * handleMessage acts on no code.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.GeoImportAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class FileImageActivity extends MyBaseActivity<MapPresenter> implements IView {
    private MapPresenter mapPresenter;
    private GeoImportAdapter adapter;
    private LoadingDialog loadingDialog;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Paging state: 20 rows per page, a page index that starts at 0, and a flag for a load in
     * progress.
     */
    private final int PAFE_SIZE = 20;
    private List<GeoImportData> list = new ArrayList<>();
    private boolean isLoadingMore = false;
    private int page = 0;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_file_image;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public MapPresenter obtainPresenter() {
        // This activity is passed as the view, so presenter replies come back to handleMessage.
        return new MapPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // After the null check, the switch has no cases, so every message is dropped.
        switch (message.what) {
        }
    }
}
