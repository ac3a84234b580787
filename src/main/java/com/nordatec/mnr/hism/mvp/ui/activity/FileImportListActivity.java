/*
 * Four buttons each ask a MapPresenter to fetch files: btn_QQ passes 1, btn_MM 0, btn_loca 3 and
 * btn_MMsard 4. The first three use a presenter created in initData, and the last uses the
 * framework-supplied mPresenter. initView also stores this activity in a public static field that
 * any code can read. Messages show as snackbars, and handleMessage acts on no code.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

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

public class FileImportListActivity extends MyBaseActivity<MapPresenter> implements IView {
    @BindView(R.id.btn_QQ)
    Button btn_QQ;
    @BindView(R.id.btn_MM)
    Button btn_MM;
    @BindView(R.id.btn_loca)
    Button btn_loca;
    @BindView(R.id.btn_MMsard)
    Button btn_MMsard;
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
        // Set on every initView, so the static field points at the most recently created instance,
        // and nothing here clears it.
        FileImportListActivitycontext = this;
        return R.layout.activity_file_import_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A second MapPresenter, separate from mPresenter, with this activity as its view. It
        // serves the first three buttons.
        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
        btn_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPresenter.getFile(1);
            }
        });
        btn_MM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPresenter.getFile(0);
            }
        });
        btn_loca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPresenter.getFile(3);
            }
        });
        btn_MMsard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button calls mPresenter rather than the mapPresenter used by the other
                // three.
                mPresenter.getFile(4);
            }
        });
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
        switch (message.what) {
        }
    }

    /**
     * Public static reference filled in initView.
     */
    public static Activity FileImportListActivitycontext;
}
