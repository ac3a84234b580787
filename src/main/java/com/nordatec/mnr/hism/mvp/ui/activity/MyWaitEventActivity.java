/*
 * Lists the events waiting under a task, filtered by a keyword and by a task chosen from a picker,
 * and lets each row be withdrawn, queried, traced to its records or located on a map. Three
 * presenters share the work, and every request passes Message.obtain(this), so each result comes
 * back to handleMessage, which dispatches on message.what. The fields flag, queryWkt,
 * queryFeatureId and itemBean carry state from a click to the later response. Every resume,
 * keyword query and completed withdrawal clears the list and reloads page 0.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.WaitEventResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MapSpotPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MyTaskPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.MyEventAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.TaskListDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment;
import com.nordatec.mnr.hism.mvp.ui.holder.MyEventHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MyWaitEventActivity extends MyBaseActivity<MyTaskPresenter> implements IView {
    /**
     * Used only to load the task picker's entries.
     */
    private String moudleCode;
    /**
     * Sent as an empty keyword until keyWordQuery reads the edit text.
     */
    private String keyWord = "";
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;
    @BindView(R.id.et_taskName)
    TextView et_taskName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_probably)
    TextView tv_probably;
    @BindView(R.id.tv_query)
    TextView tv_query;
    /**
     * Used only to hide the soft keyboard when Enter is pressed in the keyword field.
     */
    private InputMethodManager manager;
    private MapSpotPresenter mapSpotPresenter;
    /**
     * Zero-based page index; getData resets it whenever a fresh query starts at page 0.
     */
    private int page = 0;
    private MapPresenter mapPresenter;
    /**
     * Has the same meaning as in MyTaskActivity: more rows exist and no next-page request is
     * pending.
     */
    private boolean isLoadingMore = false;
    private LoadingDialog loadingDialog;
    private LoadMoreWrapper loadMoreWrapper;
    private MyEventAdapter adapter;
    private List<WaitEventResponseVo.ContentBean> list = new ArrayList<>();
    /**
     * Picker entries: the sentinel added by initTaskList comes first, followed by every task
     * returned for moudleCode.
     */
    private List<TaskQueryResponseVo.ContentBean> taskList = new ArrayList<>();
    /**
     * Saved when a row is clicked, so that the what 5 response can pass the row's feature id and
     * geometry on to the screenshot request.
     */
    private String queryFeatureId;
    private String queryWkt;
    /**
     * The row tapped last; the what 13 branch reads its geometry, flow, task id and feature id.
     */
    private WaitEventResponseVo.ContentBean itemBean;
    /**
     * taskId1 comes from the intent and drives paging; once a task is picked, keyword queries
     * replace it with taskId, the picker choice.
     */
    private String taskId1;
    /**
     * Stays null until the picker is used, and holds the empty string when the sentinel entry is
     * chosen.
     */
    private String taskId;
    /**
     * Set to 1 by the query button and to 2 by tapping a row without a workId; it decides how the
     * what 5 response is handled.
     */
    private int flag;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        moudleCode = getIntent().getStringExtra("moudleCode");
        taskId1 = getIntent().getStringExtra("taskId");
        return R.layout.activity_my_wait_event;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
        mapSpotPresenter = new MapSpotPresenter(ArtUtils.obtainAppComponentFromContext(this));
        // The sentinel is added synchronously before the asynchronous task request, so the
        // returned tasks are appended after it and it stays first.
        initTaskList();
        getTaskList(0);

        adapter = new MyEventAdapter(this, list, new MyEventHolder.ClickListener() {


            @Override
            public void onWithdrawClick(int position) {//撤销
                // After a withdrawal is submitted, what 3 reloads the list.
                mPresenter.withdrawDialog(MyWaitEventActivity.this, Message.obtain(MyWaitEventActivity.this), list.get(position).getFeatureId());
            }

            @Override
            public void onQueryClick(int position) {//查询
                flag = 1;
                queryWkt = list.get(position).getGraphics();
                queryFeatureId = list.get(position).getFeatureId();
                mPresenter.flowQuery(Message.obtain(MyWaitEventActivity.this), list.get(position).getFeatureId());
            }

            @Override
            public void lowreRecordClick(int position) {//下发记录
                mapSpotPresenter.intentLowerRecord(MyWaitEventActivity.this, list.get(position).getFeatureId());
            }

            @Override
            public void handleClick(int position) {//处置记录
                mapSpotPresenter.intentHandleREcord(MyWaitEventActivity.this, list.get(position).getWorkId());
            }

            @Override
            public void onLocationClcic(int position) {//点位
                WaitEventResponseVo.ContentBean itemBean = list.get(position);
                mPresenter.intentLocation2(MyWaitEventActivity.this, itemBean.getGraphics(), "疑似图斑核查", "1");

            }
        });
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        //使用RecyclerView
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        //为mRecyclerView设置适配器
        recyclerView.setAdapter(loadMoreWrapper);

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Same guard as in MyTaskActivity: clearing the flag before requesting stops
                // repeated scroll callbacks from asking for the same page twice.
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
                itemBean = (WaitEventResponseVo.ContentBean) data;
                // A row with no workId starts two requests at once: a flow query (what 5) and a
                // district lookup (what 13). The district response is the one that builds the
                // report.
                if (TextUtils.isEmpty(itemBean.getWorkId())) {//疑似图斑
                    flag = 2;
                    queryWkt = list.get(position).getGraphics();
                    queryFeatureId = list.get(position).getFeatureId();
                    mPresenter.flowQuery(Message.obtain(MyWaitEventActivity.this), itemBean.getFeatureId());
                    mapPresenter.getDistrictFlow(Message.obtain(MyWaitEventActivity.this), itemBean.getGraphics(), "POLYGON");
                } else {
                    mPresenter.eventInfo(MyWaitEventActivity.this, itemBean);
                }
            }
        });
        et_keyWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Matching ACTION_DOWN only makes one Enter press run the query once rather than
                // on both key down and key up.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//隐藏键盘
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(et_keyWord.getApplicationWindowToken(), 0);
                    }
                    keyWordQuery();
                }
                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first event page is requested here, not in initData, so every return to the screen
        // also reloads from page 0.
        list.clear();
        if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        getData(0);
    }

    @OnClick({R.id.et_taskName, R.id.tv_query})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.et_taskName://选择名称
                TaskListDialog tdd = new TaskListDialog(MyWaitEventActivity.this, taskList, new TaskListDialog.OnSelectListener() {
                    @Override
                    public void select(String content, String id) {
                        et_taskName.setText(content);
                        // The sentinel's id of -1 (set in initTaskList) becomes an empty task id.
                        if ("-1".equals(id)) {
                            taskId = "";
                        } else {
                            taskId = id;
                        }
                        // Picking a task immediately reruns the query with the current keyword.
                        keyWordQuery();
                    }
                });
                break;
            case R.id.tv_query://查询
                keyWordQuery();
                break;
        }
    }

    void keyWordQuery() {
        keyWord = "" + et_keyWord.getText();
        list.clear();
        if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        // Always asks for page 0 with the chosen task id; later pages loaded by scrolling go
        // through getData with the same task id and keyword.
        if (taskId != null)
            taskId1 = taskId;
        getData(0);
    }

    /**
     * @param page 获取数据
     */
    void getData(int page) {
        // Storing the page lets later scroll loads continue from the page this query started at,
        // not from an older query's page.
        this.page = page;
        mPresenter.waitEventList(Message.obtain(this), taskId1, page, keyWord);
    }

    /**
     * @param page 获取数据
     */
    void getTaskList(int page) {
        // Asks for up to 1000 tasks in one page so the picker needs no paging.
        mPresenter.getTaskList(Message.obtain(this), moudleCode, page, 1000, 0);
    }

    void initTaskList() {
        TaskQueryResponseVo.ContentBean contentBean = new TaskQueryResponseVo.ContentBean();
        contentBean.setName("全部");
        contentBean.setId(-1);
        taskList.add(contentBean);
    }

    @Override
    public void showLoading() {
        // Overlapping requests, such as the two sent by one row tap, would otherwise open stacked
        // dialogs that a single hideLoading could not all close.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // hideLoading can run before any dialog was shown.
        if (loadingDialog != null)
            loadingDialog.dismiss();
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
        switch (message.what) {
            case 5:
                // A null result means no earlier query exists for this feature, so a screenshot
                // request is sent with the saved geometry and feature id; the waiting toast is
                // shown only when the query button started it.
                if (message.obj == null) {
                    if (flag == 1) {
                        ToastUtils.myToastShow(this, "系统正在查询，请稍后去列表查看");
                    }
                    mapPresenter.screenshot(Message.obtain(this), "2", queryWkt, "", "", queryFeatureId);
                } else {
                    // For a row tap with an existing result, nothing more happens here; the report
                    // is driven by the district response instead.
                    if (flag == 2) {
                        return;
                    }
                    FlowQueryCheckResponseVo responseVo2 = (FlowQueryCheckResponseVo) message.obj;
                    // A status of "1" opens the stored result by its id and name; any other status
                    // only shows a wait toast.
                    if ("1".equals(responseVo2.getRequestStatuTotal())) {
                        mapPresenter.intentQuery(this, responseVo2.getId(), responseVo2.getRequestName());
                    } else {
                        ToastUtils.showShort(this, "正在查询中，请稍后查看");
                    }
                }
                break;
            case 0:
                // Returned tasks are appended after the picker's sentinel entry.
                TaskQueryResponseVo responseVo1 = (TaskQueryResponseVo) message.obj;
                taskList.addAll(responseVo1.getContent());
                break;
            case 1:
                break;
            case 2:
                WaitEventResponseVo responseVo = (WaitEventResponseVo) message.obj;
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // The label shows the loaded count and the total reported by the server.
                tv_probably.setText("当前" + list.size() + "条，共" + responseVo.getTotalElements() + "条");
                // For example, with 32 rows in total: pages that leave 15 or 30 rows loaded keep
                // loading enabled, and the page that brings the count to 32 turns it off.
                if (list.size() < responseVo.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
                break;
            case 3:
                ToastUtils.showShort(this, "撤回申请已提交，请等待审批！");
                //刷新列表
                list.clear();
                if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
                getData(0);
                break;
            case 10:
                String eventId = (String) message.obj;
                break;
            case 13:
                //查询地市
                List<DistrictVo> districtVoList = (List<DistrictVo>) message.obj;
                String sssx = "";
                String ssxz = "";
                String ssxzc = "";
                boolean isSpecial = false;
                // Grades 2, 3 and 4 normally fill sssx, ssxz and ssxzc. When the grade-2 name is
                // one of the two listed, each level moves up one: grade 3 fills sssx, grade 4
                // fills ssxz, and ssxzc stays empty.
                for (DistrictVo districtVo : districtVoList) {
                    if ("2".equals(districtVo.getGrade())) {
                        if ("海口市".equals(districtVo.getName()) || "三亚市".equals(districtVo.getName())) {
                            isSpecial = true;
                        }
                        // isSpecial is set when its grade-2 entry is visited, so the shift applies
                        // only to grade-3 and grade-4 entries that come after that entry in the
                        // list.
                        if (!isSpecial) {
                            sssx = districtVo.getId();
                        }
                    } else if ("3".equals(districtVo.getGrade())) {
                        if (isSpecial) {
                            sssx = districtVo.getId();
                        } else {
                            ssxz = districtVo.getId();
                        }
                    } else if ("4".equals(districtVo.getGrade())) {
                        if (isSpecial) {
                            ssxz = districtVo.getId();
                        } else {
                            ssxzc = districtVo.getId();
                        }
                    }
                }
                // The geometry, flow and ids come from the row tapped last, and the longitude and
                // latitude from MapFragment.mListener.wgs84Bean.
                mPresenter.report(MyWaitEventActivity.this, itemBean.getGraphics(), sssx,
                        ssxz, ssxzc, itemBean.getFkFlow(), "" + itemBean.getTaskId(),
                        itemBean.getFeatureId(), MapFragment.mListener.wgs84Bean.getWgLon(), MapFragment.mListener.wgs84Bean.getWgLat());
                break;
        }
    }
}
