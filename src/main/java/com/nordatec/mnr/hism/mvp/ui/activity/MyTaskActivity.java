/*
 * Shows a paged list of tasks for the module code passed in the launching intent, and sends each
 * row's three buttons to the detail, map-spot and report screens. initData asks the presenter for
 * page 0. It then builds the adapter, wraps it in LoadMoreWrapper to get a footer load state, and
 * attaches an endless-scroll listener that requests further pages. Each response arrives in
 * handleMessage, which appends the rows and decides whether another page may be requested.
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
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MyTaskPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.MyTaskAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.MyTaskHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MyTaskActivity extends MyBaseActivity<MyTaskPresenter> implements IView {

    /**
     * Read from the launching intent in initView and sent unchanged with every page request.
     */
    private String moudleCode;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MyTaskAdapter adapter;
    /**
     * Rows are only ever appended here, never cleared, and the click handlers use the adapter
     * position as an index into this list.
     */
    private List<TaskQueryResponseVo.ContentBean> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * True only when the last response reported more rows than are loaded and no next-page request
     * is pending, so it both signals that more pages exist and blocks duplicate requests.
     */
    private boolean isLoadingMore = false;
    /**
     * Zero-based index of the last page requested, advanced by one on each accepted scroll-to-end.
     */
    private int page = 0;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        moudleCode = getIntent().getStringExtra("moudleCode");
        return R.layout.activity_my_task;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first page is requested here, before the adapter and wrapper below are built.
        getData(0);
        adapter = new MyTaskAdapter(list, new MyTaskHolder.ClickListener() {
            @Override
            public void onEventClick(int position) {//事件详情
                TaskQueryResponseVo.ContentBean itemBean = list.get(position);
                mPresenter.intentInfo(MyTaskActivity.this, itemBean);
            }

            @Override
            public void onMapSpotClick(int position) {//查看图斑
                TaskQueryResponseVo.ContentBean itemBean = list.get(position);
                // The numeric id is turned into a String by concatenation, because the presenter
                // takes it as text.
                mPresenter.intentMapSpotList(MyTaskActivity.this, "" + itemBean.getId());
            }

            @Override
            public void onReportClick(int position) {//上报
                TaskQueryResponseVo.ContentBean itemBean = list.get(position);
                // The report screen gets the task type, the flow number under the key FK_Flow, the
                // id as a String under TaskNo, and the task name.
                Intent intent = new Intent(MyTaskActivity.this, MainActivity.class);
                intent.putExtra("taskType", itemBean.getTaskType());
                intent.putExtra("FK_Flow", itemBean.getWfNo());
                intent.putExtra("TaskNo", "" + itemBean.getId());
                intent.putExtra("taskName", itemBean.getName());
                startActivity(intent);
            }
        });
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        //使用RecyclerView
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        //为mRecyclerView设置适配器
        mRecyclerView.setAdapter(loadMoreWrapper);

        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The flag is cleared before the request and set again only by handleMessage, so
                // repeated scroll callbacks during one load fall into the else branch and show the
                // end footer instead of asking for the same page twice.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
        //设置item的点击事件
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {

            }
        });
    }

    /**
     * @param page 获取数据
     */
    void getData(int page) {
        // Pages hold 15 rows; MyWaitEventActivity calls the same presenter method with 1000 rows
        // and a last argument of 0.
        mPresenter.getTaskList(Message.obtain(this), moudleCode, page, 15, 1);
    }

    @Override
    @Nullable
    public MyTaskPresenter obtainPresenter() {
        return new MyTaskPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // A message with what 0 is handled as a TaskQueryResponseVo page.
        if (message.what == 0) {
            TaskQueryResponseVo responseVo = (TaskQueryResponseVo) message.obj;
            list.addAll(responseVo.getContent());
            loadMoreWrapper.notifyDataSetChanged();
            loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
            loadMoreWrapper.notifyDataSetChanged();
            // For example, with 40 rows in total: after page 0 the list holds 15 and after page 1
            // it holds 30, both below 40, so loading stays enabled; after page 2 it holds 40, so
            // the flag becomes false and the next scroll shows LOADING_END.
            if (list.size() < responseVo.getTotalElements()) {
                isLoadingMore = true;
            } else {
                isLoadingMore = false;
            }
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call, and hideLoading dismisses only the one created
        // last.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
