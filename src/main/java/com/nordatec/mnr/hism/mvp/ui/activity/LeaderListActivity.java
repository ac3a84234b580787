/*
 * A paged, filterable list of leader records for one task. The task id, node name, district id and
 * pie chart data come from intent extras. initData fills the filter views from them, builds the
 * node choices from the pie chart series, requests page 0 and wraps LeaderListAdapter in a
 * LoadMoreWrapper. getData reads the filter views again on every request and sends them, with the
 * page, to LeaderPresenter.leaderList. Replies with what 0 reach handleMessage, which appends to
 * the shared list and sets the isLoadingMore flag that the scroll listener reads. Messages with
 * what 4 or 5 restart the query from page 0.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.bean.LeaderLisResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PieChartResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.LeaderPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MapSpotPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.LeaderListAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.TaskListDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class LeaderListActivity extends MyBaseActivity<LeaderPresenter> implements IView{
@BindView(R.id.recyclerView) RecyclerView recyclerView;
@BindView(R.id.et_taskName) TextView et_taskName;
@BindView(R.id.tv_start_time) TextView tv_start_time;
@BindView(R.id.tv_end_time) TextView tv_end_time;
@BindView(R.id.et_district) TextView tv_district;
    /**
     * Rows handed to LeaderListAdapter. getData clears them for page 0 and handleMessage appends
     * each page's content.
     */
    private List<LeaderLisResponseVo.ContentBean> list = new ArrayList<>();
    /**
     * Choices for the node-name dialog, built once from the pie chart series in initNodeList.
     */
    private List<TaskQueryResponseVo.ContentBean> nodeList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    private boolean isLoadingMore = false;
    /**
     * Zero-based index of the last requested page. onLoadMore increments it, and getData stores
     * whatever page it is given.
     */
    private int page = 0;
    private LoadingDialog loadingDialog;
    /**
     * Starts as the intent extra. It is then kept as the district view's tag and read back from
     * that tag before each request.
     */
    private String districtId;
    private MapSpotPresenter mapSpotPresenter;
    private String nodeName;
    private String taskId;
    private PieChartResponseVo pieChartResponseVo;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The extras are read here so initData can use them. pieChartResponseVo must be present,
        // because initNodeList iterates its series directly.
        taskId=getIntent().getStringExtra("taskId");
        nodeName=getIntent().getStringExtra("nodeName");
        districtId=getIntent().getStringExtra("districtId");
        pieChartResponseVo=(PieChartResponseVo)getIntent().getSerializableExtra("pieChartResponseVo");
        return R.layout.activity_leader_list;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A second presenter, used only to open the detail for a tapped row.
        mapSpotPresenter = new MapSpotPresenter(ArtUtils.obtainAppComponentFromContext(this));
        et_taskName.setText(nodeName);
        // The district id is carried in the view's tag rather than its text, and getData reads it
        // back with + "". A null tag therefore becomes the text null.
        tv_district.setTag(districtId);
        initNodeList();
        // Page 0 clears the list and sends the first request with the filters as they stand now.
        getData(0);
        LeaderListAdapter personLisAdapter = new LeaderListAdapter(list, this);
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        // The wrapper holds the load state (LOADING, LOADING_COMPLETE, LOADING_END) that
        // onLoadMore and handleMessage set.
        loadMoreWrapper = new LoadMoreWrapper(personLisAdapter);
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // isLoadingMore is set by handleMessage, true while fewer items are loaded than
                // getTotalElements, and cleared when a request starts; otherwise load state 3 is
                // shown and no request is made.
                if(isLoadingMore){
                    isLoadingMore = false;
                    // Example: after pages 0 and 1 have loaded and rows remain, scrolling to the
                    // end requests page 2.
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                }else{
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
        personLisAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // data is the tapped row's ContentBean. Its node, flow and work ids are passed to
                // intentInfo to open the matching record.
                LeaderLisResponseVo.ContentBean contentBean = (LeaderLisResponseVo.ContentBean) data;

                mapSpotPresenter.intentInfo(LeaderListActivity.this, contentBean.getFkNode(), contentBean.getFkFlow(), contentBean.getWorkid());
            }
        });
    }
    void initNodeList() {
        // Each series entry becomes one dialog choice carrying the entry's name. Every choice gets
        // the fixed id 1, and the select callback uses only the name.
        List<PieChartResponseVo.SDataBean>  list=pieChartResponseVo.getSData();
        for (PieChartResponseVo.SDataBean sDataBean : list) {
            TaskQueryResponseVo.ContentBean contentBean=new TaskQueryResponseVo.ContentBean();
            contentBean.setId(1);
            contentBean.setName(sDataBean.getName());
            nodeList.add(contentBean);
        }
    }
    void getData(int page) {
        // Stores the page so that later load-more calls continue from it.
        this.page = page;
        // Page 0 means a new query, so the old rows are dropped before the reply appends new ones.
        if(page==0){
            list.clear();
        }
        // Appending "" turns each CharSequence into a String. Because the filters are read from
        // the views on every call, the latest picks always apply.
        String starttime = tv_start_time.getText() + "";
        String endtime = tv_end_time.getText() + "";
        districtId = tv_district.getTag() + "";
        nodeName = et_taskName.getText() + "";
        mPresenter.leaderList(this, Message.obtain(this), page, taskId, districtId, starttime, endtime, nodeName);
    }
    /**
     * The time and district views hand their own view to a presenter picker. The task name view
     * builds a node dialog whose choice sets the name and reloads from page 0.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.et_district, R.id.et_taskName}) public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                mPresenter.selectTime(this, Message.obtain(this), "请选择开始时间", tv_start_time);
                break;
            case R.id.tv_end_time:
                mPresenter.selectTime(this, Message.obtain(this), "请选择结束时间", tv_end_time);
                break;
            case R.id.et_district:
                mPresenter.selectAddress(this, Message.obtain(this), tv_district);
                break;
            case R.id.et_taskName:
                TaskListDialog taskListDialog = new TaskListDialog(this, nodeList,new TaskListDialog.OnSelectListener(){
                    @Override
                    public void select(String name, String id) {
                            et_taskName.setText(name);
                            getData(0);
                    }
                });
                break;
        }
    }
    @Override
    public void showMessage(@NonNull String message) {

    }
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0://获取数据
                // A null result returns without touching the list or the load state.
                if (message.obj == null) {
                    return;
                }
                LeaderLisResponseVo leaderLisResponseVo =(LeaderLisResponseVo)message.obj;
                list.addAll(leaderLisResponseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // Example: if each page returns 20 rows and the total is 45, the list holds 40 <
                // 45 after page 1, so loading stays allowed. After page 2 it holds 45, so it
                // stops.
                if(list.size()<leaderLisResponseVo.getTotalElements()){
                    isLoadingMore=true;
                }else{
                    isLoadingMore=false;
                }
                break;
            // Codes 4 and 5 both restart the query from page 0 with the current filters.
            case 4:
                getData(0);
                break;
            case 5:
                getData(0);
                break;
        }
    }
    @Override
    public void showLoading() {
        // A new dialog is made for each showLoading call, and hideLoading dismisses the most
        // recent one.
        loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
    }
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
    @Nullable
    @Override
    public LeaderPresenter obtainPresenter() {
        return new LeaderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
