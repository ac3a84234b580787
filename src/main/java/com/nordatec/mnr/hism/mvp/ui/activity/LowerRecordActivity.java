/*
 * Shows the dispatch records for the item whose key arrives as the "tbbh" extra. initData asks
 * MyTaskPresenter for the records and attaches an adapter backed by an empty list. When
 * handleMessage receives code 0, it refreshes the adapter with the returned list, or toasts
 * "无下发记录" and closes if the list is null or empty.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.LowerRecordResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MyTaskPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.LowerRecordAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class LowerRecordActivity extends MyBaseActivity<MyTaskPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LoadingDialog loadingDialog;
    /**
     * Taken from the intent in initView and passed unchanged to lowerRecord.
     */
    private String tbbh;

    private LowerRecordAdapter adapter;
    private List<LowerRecordResponseVo> list = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        tbbh = getIntent().getStringExtra("tbbh");
        return R.layout.activity_lower_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //请求下发记录
        mPresenter.lowerRecord(Message.obtain(this), tbbh);

        // The adapter starts on the empty list; records appear only when handleMessage refreshes
        // it.
        adapter = new LowerRecordAdapter(list);
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public MyTaskPresenter obtainPresenter() {
        return new MyTaskPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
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
        if (message.what == 0) {
            // The field is replaced by the presenter's list, so later refreshes use the new object
            // rather than the initial empty one.
            list = (List<LowerRecordResponseVo>) message.obj;
            if (list != null && list.size() > 0) {
                adapter.refresh(list);
            } else {
                ToastUtils.showShort(this, "无下发记录");
                finish();
            }
        }
    }
}
