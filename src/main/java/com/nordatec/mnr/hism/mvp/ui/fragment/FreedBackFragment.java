/*
 * Lists feedback items for one status and opens FreedBackInfoActivity with the tapped item. The
 * status comes from the constructor and is copied into the arguments, and initData reads it back
 * from them. onResume asks FreedBackPresenter for that status's list on every resume, and
 * handleMessage with code 0 gives the response content to the adapter. showLoading and hideLoading
 * put up and dismiss a LoadingDialog for the presenter to call.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.mvp.model.vo.FreedBackResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.FreedBackPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.FreedBackInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.FreedBackAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Suppresses the lint check that flags the one-argument constructor below.
 */
@SuppressLint("ValidFragment")
public class FreedBackFragment extends MyBaseFragment<FreedBackPresenter> implements IView{

    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;
    private LoadingDialog loadingDialog;
    private FreedBackAdapter adapter;
    private List<FreedBackResponseVo.ContentBean> list = new ArrayList<>();
    /**
     * Stays null when the fragment has no arguments, and is then passed to the presenter as null.
     */
    private String status;

    /**
     * Used when the system recreates the fragment; status is then restored from the arguments in
     * initData.
     */
    public FreedBackFragment() {
    }

    /**
     * The status is kept in the arguments too, so a fragment the system recreates through the
     * no-arg constructor lists the same status.
     */
    @SuppressLint("ValidFragment")
    public FreedBackFragment(String status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_freed_back, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The arguments take precedence over the field, so a recreated fragment still lists the
        // status it was built with.
        if (getArguments() != null) status = getArguments().getString("status");
        ArtUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getActivity()));
        // The adapter is built on list and replaced only through refresh in handleMessage.
        adapter = new FreedBackAdapter(list);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                Intent intent = new Intent(getActivity(), FreedBackInfoActivity.class);
                intent.putExtra("data", (FreedBackResponseVo.ContentBean) data);
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public FreedBackPresenter obtainPresenter() {
        return new FreedBackPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested on every resume, so it reflects changes made in the detail screen.
        mPresenter.freedBackList(Message.obtain(this), status);
    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog, and hideLoading dismisses only the most recent one.
        loadingDialog = new LoadingDialog(getActivity());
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
        switch (message.what){
            // Code 0 carries the list response; all other codes are ignored.
            case 0:
                FreedBackResponseVo responseVo = (FreedBackResponseVo) message.obj;
                adapter.refresh(responseVo.getContent());
                break;
        }
    }
}
