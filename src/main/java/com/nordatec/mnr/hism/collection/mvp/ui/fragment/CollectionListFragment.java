/*
 * Shows a paged list of collection records. The query depends on a statistics type and a request
 * filter, both given at construction. onResume and queryData reset to page 0, clear the shared
 * list and call getData, which picks one of three presenter calls by statisticsType. Results
 * return through handleMessage, which appends them, updates the "current of total" text and sets
 * isLoadingMore. The scroll listener reads that flag to decide whether to request the next page,
 * and tapping a row opens InfoSubmitActivity with that record.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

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
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionListRequestVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.CollectionHomePresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.InfoSubmitActivity;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.DataManagerAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

@SuppressLint("ValidFragment")
public class CollectionListFragment extends MyBaseFragment<CollectionHomePresenter> implements IView {

    @BindView(R.id.rv_datamanager)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_probably)
    TextView tvProbably;
    private DataManagerAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Backing list shared with the adapter. It is only cleared in place and appended to, never
     * replaced, so the adapter always sees the current rows.
     */
    private List<DataManagerResposenVo.ContentBean> list = new ArrayList<>();
    /**
     * Zero-based index of the most recently requested page.
     */
    private int page = 0;
    /**
     * True when the server reports more records than are loaded, meaning another page may be
     * requested.
     */
    private boolean isLoadingMore = false;
    // 0：今日 1：累计 2:其他
    private String statisticsType;
    private LoadingDialog loadingDialog;
    private CollectionListRequestVo requestVo;

    @SuppressLint("ValidFragment")
    public CollectionListFragment(String statisticsType, CollectionListRequestVo requestVo) {
        this.statisticsType = statisticsType;
        this.requestVo = requestVo;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datamanager, container, false); // 绑定布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        adapter = new DataManagerAdapter(list, 1, OptionsManager.typeList);
        // The RecyclerView holds the wrapper rather than the adapter, so change notifications go
        // through loadMoreWrapper.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                DataManagerResposenVo.ContentBean contentBean = (DataManagerResposenVo.ContentBean) data;
                Intent intent = new Intent(getActivity(), InfoSubmitActivity.class);
                intent.putExtra("contentBean", contentBean);
                // The record is passed under "contentBean", together with initFlag 1.
                intent.putExtra("initFlag", 1);
                startActivity(intent);

            }
        });

        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The flag is cleared before the request, so scroll events that arrive during the
                // load fall into the else branch instead of requesting the same page twice.
                // handleMessage sets it again if more records remain.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                } else {
                    // Shows the end-of-list footer when everything is loaded or a load is still
                    // running.
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from InfoSubmitActivity, reloads from page 0. The null
        // check covers a call that comes before initData has created the wrapper.
        page = 0;
        list.clear();
        if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        getData(page);
    }

    void getData(int page) {
        // Nothing is fetched without a request filter, and a statisticsType other than "0", "1" or
        // "2" sends no request either.
        if (requestVo == null) {
            return;
        }
        if ("0".equals(this.statisticsType)) {
            mPresenter.todayList(Message.obtain(this), page, requestVo);
        }
        else if  ("1".equals(this.statisticsType)){
            mPresenter.cumulativeList(Message.obtain(this),page,requestVo);
        }
        else if  ("2".equals(this.statisticsType)){
            mPresenter.getCollectioinTypeData(Message.obtain(this),page,requestVo);
        }
    }

    /**
     * Replaces the filter and restarts from page 0, discarding rows loaded under the old filter.
     */
    public void queryData(CollectionListRequestVo requestVo){
        this.requestVo = requestVo;
        page = 0;
        list.clear();
        if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        getData(page);
    }

    @Nullable
    @Override
    public CollectionHomePresenter obtainPresenter() {
        return new CollectionHomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog; hideLoading dismisses the most recent one.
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
        // Only what == 0 is handled. It carries a DataManagerResposenVo page whose content is
        // appended to the list.
        if (message.what == 0) {
            DataManagerResposenVo resposenVo = (DataManagerResposenVo) message.obj;
            list.addAll(resposenVo.getContent());
            loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
            loadMoreWrapper.notifyDataSetChanged();
            tvProbably.setText("当前" + list.size() + "条，" + "共" + resposenVo.getTotalElements() + "条");
            // Example: page 0 returns 10 rows out of 25 total. Since 10 < 25, isLoadingMore
            // becomes true and the next scroll requests page 1. Once 25 of 25 are loaded, it turns
            // false and the footer shows the end state.
            if (list.size() < resposenVo.getTotalElements())
                isLoadingMore = true;
            else
                isLoadingMore = false;

        }
    }

}
