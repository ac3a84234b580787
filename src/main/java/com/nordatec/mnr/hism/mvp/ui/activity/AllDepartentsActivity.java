/*
 * Lists departments in a RecyclerView. initData attaches the adapter and then asks the presenter
 * for the list, and the presenter's reply comes back to handleMessage with what 0, where it
 * replaces the adapter data. The extras are read in initView, which returns the layout id that
 * initData then uses. So they are set before any tap can forward them with the chosen department.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;
import com.nordatec.mnr.hism.mvp.model.vo.DeptResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.presenter.AllDepartentsPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.DepartmentAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 全部部门: lists every department; tapping one opens its contacts in ContactsActivity. The share
 * extras from the mail list (flag, bId, requestId, wgsLon, wgsLat, plottingRequestVo) are passed on
 * so that a contact picked there can still complete the share.
 */
public class AllDepartentsActivity extends MyBaseActivity<AllDepartentsPresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.rv_department)
    RecyclerView mRecyclerView;

    private DepartmentAdapter adapter;
    /**
     * The same list object is given to the adapter and later to refresh, so handleMessage clears
     * and refills it in place.
     */
    private List<DeptBean> deptList = new ArrayList<>();
    private LoadingDialog loadingDialog;

    private String flag;
    private int bId;
    private String requestId;
    private double wgsLon;
    private double wgsLat;
    private PlottingRequestVo plottingRequestVo;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        flag = getIntent().getStringExtra("flag");
        // Missing extras are forwarded as they are: -1 for bId, wgsLon and wgsLat, and null for
        // the strings and plottingRequestVo.
        bId = getIntent().getIntExtra("bId", -1);
        requestId = getIntent().getStringExtra("requestId");
        wgsLon = getIntent().getDoubleExtra("wgsLon", -1);
        wgsLat = getIntent().getDoubleExtra("wgsLat", -1);
        plottingRequestVo = (PlottingRequestVo) getIntent().getSerializableExtra("plottingRequestVo");
        return R.layout.activity_all_departents;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("全部部门");
        adapter = new DepartmentAdapter(deptList, this, 1);
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The tapped department and all six share extras go to ContactsActivity under the
                // same keys they arrived with.
                DeptBean deptBean = (DeptBean) data;
                Intent intent = new Intent(AllDepartentsActivity.this, ContactsActivity.class);
                intent.putExtra("deptBean", deptBean);
                intent.putExtra("flag", flag);
                intent.putExtra("bId", bId);
                intent.putExtra("requestId", requestId);
                intent.putExtra("wgsLon", wgsLon);
                intent.putExtra("wgsLat", wgsLat);
                intent.putExtra("plottingRequestVo", plottingRequestVo);
                startActivity(intent);
            }
        });
        // The request is started only after the adapter is set, so a reply always finds an adapter
        // to refresh.
        mPresenter.getDeptList(this, Message.obtain(this));
    }

    @Override
    @Nullable
    public AllDepartentsPresenter obtainPresenter() {
        return new AllDepartentsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call, and hideLoading dismisses the most recent one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 0 is handled; any other code is ignored.
        switch (message.what) {
            // All departments: the list is replaced by the reply; a reply without content empties it.
            case 0:
                // For example, a reply whose content holds 3 departments leaves deptList with
                // exactly those 3, whatever was shown before. A null reply or null content leaves
                // an empty list.
                DeptResponseVo responseVo = (DeptResponseVo) message.obj;
                deptList.clear();
                if (responseVo != null && responseVo.getContent() != null) {
                    deptList.addAll(responseVo.getContent());
                }
                adapter.refresh(deptList);
                break;
        }
    }
}
