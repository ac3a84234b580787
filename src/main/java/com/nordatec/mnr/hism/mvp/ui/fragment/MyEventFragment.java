/*
 * A list page with no presenter: it sets up an empty vertical list when its data is initialised
 * and shows rows only once setData receives an adapter.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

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

import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 我的事件: a list page whose rows are given by its host through the list's adapter.
 */
public class MyEventFragment extends MyBaseFragment<IPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Inflates without attaching (attachToRoot false), because the fragment host adds the returned
     * view to container itself.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_event, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // LinearLayoutManager with only a context lays items out vertically; no adapter is set
        // here.
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
    }

    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        // Returns no presenter, so nothing on this page loads data by itself.
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {
        // Any value that is not an adapter, including null, is ignored. mRecyclerView must already
        // be bound, so this may only be called once the view exists.
        if (data instanceof RecyclerView.Adapter) {
            mRecyclerView.setAdapter((RecyclerView.Adapter) data);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}
