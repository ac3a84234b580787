/*
 * Lists records kept in the local database through DBManager, a page at a time, with
 * pull-to-refresh, load-more, open-on-tap and delete after confirmation. onCreateView binds the
 * views, gets DBManager and registers with EventBus. initView then builds the adapter and calls
 * onRefresh, which resets to page 1 and queries. Load-more advances pageIndex and queries the next
 * page, and getOfflineDataList uses the returned row count to decide whether more pages may
 * follow. A confirmed delete or a MESSAGE_SAVE_GD event reruns onRefresh, and onDestroyView undoes
 * the binding and the registration.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.offline.lzgd.greendao.db.DBManager;
import com.nordatec.mnr.hism.offline.lzgd.ui.activity.AddLzgdActivity;
import com.nordatec.mnr.hism.offline.lzgd.ui.adapter.LZGDItemAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 离线记录
 */
public class OfflineLZGDFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * One-based page number passed to queryDataListByPage. onRefresh sets it back to 1, and
     * load-more raises it before each query.
     */
    private int pageIndex = 1;
    private Context context;

    private LZGDItemAdapter adapter;

    private View mView;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls recyclerView and
     * refreshLayout.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private DBManager dbManager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_lzgd_offline, container, false);
        context = getActivity();
        // Binding has to come before initView, which dereferences recyclerView and refreshLayout.
        unbinder = ButterKnife.bind(this, mView);

        dbManager = DBManager.getInstance(context);
        // Registration here is paired with unregister in onDestroyView. EventBus throws if an
        // already registered subscriber registers again when the view is recreated.
        EventBus.getDefault().register(this);

        initView();

        return mView;
    }

    private void initView() {
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new LZGDItemAdapter(context, R.layout.item_offline_lzgd, null);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.setAdapter(adapter);

        adapter.setEmptyView(getEmptyView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data directly, because no header is added.
                LZGDBean lzgdBean = (LZGDBean) adapter.getData().get(position);

                Intent intent = new Intent(context, AddLzgdActivity.class);
                intent.putExtra("lzgdBean", lzgdBean);
                intent.putExtra("offlineMode", 1);
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.deleteBtn) {
                    LZGDBean lzgdBean = (LZGDBean) adapter.getData().get(position);
                    deleteItem(lzgdBean);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the query so that it fetches the following page.
                pageIndex++;
                getOfflineDataList("","");
            }
        }, recyclerView);

        // Called last so the adapter, its listeners and the empty view exist before the first
        // load.
        onRefresh();
    }

    private void deleteItem(LZGDBean lzgdBean) {
        new MaterialDialog.Builder(context)
                .title("提示:")
                .content("是否确认删除?")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dbManager.deleteLzgdItem(lzgdBean);

                        ToastUtils.showShort("删除成功");

                        // Reloads from page 1, so the removed row disappears and the page
                        // boundaries are recomputed.
                        onRefresh();

                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * MAIN delivery lets onRefresh touch the adapter and views safely, whichever thread posted the
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        if ("MESSAGE_SAVE_GD".equals(message.message)) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // The data is cleared before querying, so an empty database shows the empty view instead
        // of stale rows. getOfflineDataList does nothing when the first page is empty.
        pageIndex = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // During a swipe the spinner is already showing. Otherwise it is started here, and
        // load-more is re-enabled in case an earlier loadMoreEnd switched it off.
        if (!refreshLayout.isRefreshing()) {
            setRefreshing(true);
            adapter.setEnableLoadMore(true);
        }
        getOfflineDataList("","");
    }

    /**
     * Queries synchronously on the calling thread. Both callers pass empty strings for type and
     * jszt.
     */
    private void getOfflineDataList(String type,String jszt) {
        List<LZGDBean> lzgdBeanList = dbManager.queryDataListByPage(pageIndex,type,jszt);

        // The spinner stops whether or not any rows came back.
        setRefreshing(false);

        if (!lzgdBeanList.isEmpty()) {
            if (pageIndex == 1) {
                adapter.setNewData(lzgdBeanList);
                adapter.loadMoreComplete();
                // Ten rows count as a full page. With 10 rows load-more stays active; with 4 rows,
                // loadMoreEnd marks the list complete.
                if (lzgdBeanList.size() >= 10) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.addData(lzgdBeanList);
                if (lzgdBeanList.size() >= 10) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        } else if (pageIndex > 1) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * The change is posted to the view's message queue. The second null check covers unbind
     * clearing refreshLayout before the Runnable runs.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    /**
     * Shown by the adapter while its data is empty. The layout's toBtn is hidden because this
     * screen offers no action there.
     */
    private View getEmptyView() {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_record_empty, null);
        TextView tv = layout.findViewById(R.id.emptyTipTV);
        tv.setText("暂无记录");
        Button btn = layout.findViewById(R.id.toBtn);
        btn.setVisibility(View.GONE);
        return layout;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
