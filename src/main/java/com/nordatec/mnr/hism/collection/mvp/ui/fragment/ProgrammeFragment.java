/*
 * Shows three choices, point, line and polygon, for drawing a planning boundary and asks the
 * presenter for the "GraphicsType" dictionary on load, though no reply is handled here. A click
 * builds a dictionary entry that carries only the chosen geometry type, returns it to the host
 * CollectionClassifyActivity as result 101 with initFlag 2, and closes that activity.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.CollectionClassifyPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.CollectionClassifyActivity;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * @Description: 编制规划界线
 */
public class ProgrammeFragment extends MyBaseFragment<CollectionClassifyPresenter> implements IView {


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_programme, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The presenter call receives the activity, not a Message, so nothing comes back through
        // handleMessage.
        mPresenter.getType(getActivity(),"GraphicsType");
    }

    @Nullable
    @Override
    public CollectionClassifyPresenter obtainPresenter() {
        return new CollectionClassifyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @OnClick({R.id.rl_dot, R.id.rl_line, R.id.rl_face})
    public void onClick(View view) {
        // A fresh entry per click; only its type is set, and the other fields keep their defaults.
        DictDetailVo.ContentBean dicContentBean=new DictDetailVo.ContentBean();
        switch (view.getId()) {
            case R.id.rl_dot:
                // The three type strings match the GeoJSON geometry names Point, LineString and
                // Polygon.
                dicContentBean.setType("Point");
                intentMap(dicContentBean);
                break;
            case R.id.rl_line:
                dicContentBean.setType("LineString");
                intentMap(dicContentBean);
                break;
            case R.id.rl_face:
                dicContentBean.setType("Polygon");
                intentMap(dicContentBean);
                break;
        }
    }

    private void intentMap(DictDetailVo.ContentBean dicContentBean) {
        Intent intent = new Intent();
        // initFlag 2 travels with the chosen type so the receiver of result 101 can tell where the
        // choice came from.
        intent.putExtra("initFlag", 2);
        intent.putExtra("data",dicContentBean);
        // Assumes the host activity is a CollectionClassifyActivity; another host would fail with
        // a ClassCastException here.
        CollectionClassifyActivity activity = (CollectionClassifyActivity) getActivity();
        // The result is set before finish so it is delivered to whoever started the activity.
        activity.setResult(101,intent);
        activity.finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
    }
}
