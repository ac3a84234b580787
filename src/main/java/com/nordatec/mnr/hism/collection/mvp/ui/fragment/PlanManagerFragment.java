/*
 * Shows a paged list of plans with scroll-triggered loading of more pages and opens a tapped plan
 * for editing. The presenter owns the loading: it fills the adapter created in obtainPresenter,
 * then reports back through handleMessage whether more pages exist, the type dictionary, and the
 * current and total counts. isLoadingMore is the handshake between those replies and the scroll
 * listener, which asks for the next page only after the presenter has reported that more exist.
 * Each onResume clears the list and loads again from page 0, so returning from the edit screen
 * shows fresh data.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.DataManagerPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.InfoSubmitActivity;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.DataManagerAdapter;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 预案管理
 */

public class PlanManagerFragment extends MyBaseFragment<DataManagerPresenter> implements IView {
    @BindView(R.id.rv_datamanager)
    RecyclerView rvDataManager;//预案列表
    @BindView(R.id.tv_probably)
    TextView tvProbably;//预计多少条
    @BindView(R.id.rl_type)
    RelativeLayout rlType;//种类布局
    @BindView(R.id.tv_type)
    TextView tvType;//预案种类

    /**
     * The adapter's backing list; the presenter adds rows to it and onResume clears it through
     * adapter.getInfos().
     */
    private List<DataManagerResposenVo.ContentBean> list = new ArrayList<>();
    private List<DictDetailVo.ContentBean> typeList;
    /**
     * Labels kept in the same order as typeList, so an index picked in one list matches the other.
     */
    private List<String> typeListShow = new ArrayList<>();
    private DataManagerAdapter adapter;
    /**
     * Zero-based page index; onResume resets it to 0 and each accepted scroll request adds one.
     */
    private int page = 0;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * True only between a presenter reply of what 1 and the next scroll request, which prevents
     * one page from being requested twice.
     */
    private boolean isLoadingMore;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datamanager, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The type picker is hidden, so onClick cannot be reached from it while it stays gone.
        rlType.setVisibility(View.GONE);
        ArtUtils.configRecyclerView(rvDataManager, new LinearLayoutManager(getActivity()));
        // Relies on obtainPresenter having already created adapter; the wrapper adds the
        // loading-state footer around its rows.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        rvDataManager.setAdapter(loadMoreWrapper);
        // The reply arrives in handleMessage as what 2 and fills the two type lists.
        mPresenter.getType(Message.obtain(this), "TERRAIN_TYPE");
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                DataManagerResposenVo.ContentBean bean = (DataManagerResposenVo.ContentBean) data;
                Intent intent = new Intent(getActivity(), InfoSubmitActivity.class);
                intent.putExtra("contentBean", bean);
                // The value 2 is passed as initFlag together with the tapped record to
                // InfoSubmitActivity.
                intent.putExtra("initFlag", 2);
                startActivity(intent);
            }
        });
        rvDataManager.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Clearing the flag before requesting means later scroll callbacks show the end
                // footer until the presenter replies with what 1 again.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    // 加载中
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    mPresenter.queryPlan(Message.obtain(PlanManagerFragment.this), page, "");
                } else {
                    // 已全部加载
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
    }

    @OnClick({R.id.rl_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type:
                // Both the label list and the bean list are passed so the presenter can map the
                // chosen label back to its bean.
                mPresenter.selelct(Message.obtain(this), typeListShow, tvType, typeList);
                break;
        }
    }


    @Nullable
    @Override
    public DataManagerPresenter obtainPresenter() {
        // The adapter is built here, before the presenter that needs it; 2 and null go to the
        // adapter as given.
        adapter = new DataManagerAdapter(list, 2, null);
        return new DataManagerPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), adapter, getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                // What 1 means more pages exist, which allows the next scroll to load one.
                isLoadingMore = true;
                break;
            case 0:
                // What 0 means no more pages, so the next scroll only shows the end footer.
                isLoadingMore = false;
                break;
            case 2:
                typeList = (List<DictDetailVo.ContentBean>) message.obj;
                // Labels are appended, so the two lists stay index-aligned only while typeListShow
                // starts empty, as it does after a single getType call.
                for (DictDetailVo.ContentBean bean : typeList) {
                    typeListShow.add(bean.getLabel());
                }
                break;
            case 3:
                int currentCount = (int) message.objs[0];
                int totalCount = (int) message.objs[1];
                // For example currentCount 20 and totalCount 45 give "当前20条，共45条".
                tvProbably.setText("当前" + currentCount + "条，共" + totalCount + "条");
                // 加载完成
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first prevents the reload from page 0 from being appended after rows that are
        // already shown.
        adapter.getInfos().clear();
        if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        page = 0;
        // This request also does the first load, since initData never asks for plans itself.
        mPresenter.queryPlan(Message.obtain(this), page, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
