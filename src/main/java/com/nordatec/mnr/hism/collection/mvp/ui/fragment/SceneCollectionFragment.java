/*
 * Builds a pick-list of collection types from the shared OptionsManager.typeList, shows it in a
 * RecyclerView, and on a tap hands the chosen entry back to the hosting activity and closes it.
 * Data goes one way: static options list, then the filtered local list, then the adapter, then the
 * click listener, then intentMap, then the activity result.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.CollectionClassifyPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.holder.SceneCollectionHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * @Description: 现场采集分类. Lists the terrain types (with the geometries each allows); tapping one
 * returns it, with the geometry chosen in its row, to the calling activity.
 */
public class SceneCollectionFragment extends MyBaseFragment<CollectionClassifyPresenter> implements IView {
    @BindView(R.id.rv_scene_collection)
    RecyclerView mRecyclerView;

    /**
     * Filled in initData before the adapter is built and never cleared, so running initData twice
     * on one instance would append every entry again.
     */
    private List<DictDetailVo.ContentBean> list = new ArrayList<>();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // the container is passed only so the root gets its layout params.
        return inflater.inflate(R.layout.fragment_scene_collection, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With typeList null the list stays empty and the screen shows no rows rather than
        // failing.
        if (OptionsManager.typeList != null) {
            for (DictDetailVo.ContentBean item : OptionsManager.typeList) {
                // value "1" is the programme line, offered by ProgrammeFragment; entries without
                // geometries cannot be drawn
                if ("1".equals(item.getValue()) || item.getSubDicts() == null) {
                    continue;
                }
                // Order follows typeList; for entries A (value "1"), B (no sub-dicts) and C, only
                // C is added.
                list.add(item);
            }
        }
        // Every row uses the same holder and layout, whatever viewType the adapter reports.
        DefaultAdapter<DictDetailVo.ContentBean> adapter = new DefaultAdapter<DictDetailVo.ContentBean>(list) {
            @NonNull
            @Override
            public BaseHolder<DictDetailVo.ContentBean> getHolder(@NonNull View v, int viewType) {
                return new SceneCollectionHolder(v);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.scene_collection_item;
            }
        };
        // LinearLayoutManager defaults to a vertical list.
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The cast holds because the adapter is built only over ContentBean items.
                intentMap((DictDetailVo.ContentBean) data);
            }
        });
    }

    private void intentMap(DictDetailVo.ContentBean dicContentBean) {
        Intent intent = new Intent();
        // initFlag 2 together with result 101 tells the caller a type was chosen here.
        intent.putExtra("initFlag", 2);
        intent.putExtra("data", dicContentBean);
        FragmentActivity activity = getActivity();
        // The result is set before finish, because finish sends the result code and data that are
        // set at that moment.
        activity.setResult(101, intent);
        activity.finish();
    }

    @Nullable
    @Override
    public CollectionClassifyPresenter obtainPresenter() {
        // The presenter gets its dependencies from the app component reached through the activity
        // context.
        return new CollectionClassifyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}
