/*
 * Shows a paged list of pending flow items for the flow id passed in the "taskNo" argument,
 * filtered by a keyword. getData asks MyTaskPresenter for one page, and the presenter answers
 * through handleMessage, whose what code chooses the handling: 2 appends a page, 3 reloads after a
 * withdraw, 5 handles a query check result. The scroll listener and handleMessage share page and
 * isLoadingMore. handleMessage sets isLoadingMore only while fewer items are loaded than the
 * reported total, and the listener uses it up to fetch the next page. Row buttons hand off to map,
 * record and detail screens, or to the presenters.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.ReportVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.WaitEventResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MapSpotPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MyTaskPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.MyEventAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.TaskListDialog;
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

import org.greenrobot.eventbus.EventBus;

/**
 * initData reads getArguments() directly, so the fragment must be created with arguments that hold
 * "taskNo".
 */
public class FlowToDoFragment extends MyBaseFragment<MyTaskPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_taskName)
    TextView et_taskName;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;
    @BindView(R.id.tv_probably)
    TextView tv_probably;
    @BindView(R.id.tv_query)
    TextView tv_query;

    private LoadingDialog loadingDialog;
    /**
     * Id picked in the task list dialog; a picked id of "-1" is stored as an empty string.
     */
    private String taskId;
    /**
     * Index of the last page requested; getData resets it and onLoadMore advances it by one.
     */
    private int page=0;
    /**
     * One-shot permit for the next page: handleMessage sets it when more items remain, and
     * onLoadMore clears it before requesting.
     */
    private boolean isLoadingMore=false;
    private MyEventAdapter adapter;
    /**
     * Backing list shared by the adapter and every row callback, which index into it by position.
     */
    private List<WaitEventResponseVo.ContentBean> list = new ArrayList();
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Filled by message code 0 and handed to TaskListDialog as its choices.
     */
    private List<TaskQueryResponseVo.ContentBean> taskList = new ArrayList<>();


    //流程待办单独使用 传值不一样 流程id
    private String taskId1;
    //关键字搜索
    private String keyWord;
    private MapPresenter mapPresenter;
    /**
     * Geometry and feature id of the row whose query button was last tapped, kept for the
     * screenshot request in message code 5.
     */
    private String queryWkt;
    private String queryFeatureId;
    private WaitEventResponseVo.ContentBean itemBean;
    private MapSpotPresenter mapSpotPresenter;
    //软键盘管理类
    private InputMethodManager manager;
    /**
     * Set to 1 by a row's query click; message code 5 reads it to decide whether to show the
     * waiting toast.
     */
    private int flag;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flow_todo_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        taskId1 = getArguments().getString("taskNo");
        manager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));

        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
        mapSpotPresenter = new MapSpotPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));

        // Every callback looks up list at the given position, so adapter positions must match list
        // indices.
        adapter=new MyEventAdapter(getActivity(),list, new MyEventHolder.ClickListener() {
            @Override
            public void onLocationClcic(int position) {
                WaitEventResponseVo.ContentBean contentBean = list.get(position);
                // Posting the geometry as a sticky EventBus event lets MapLocatinActivity receive
                // it after it starts and registers.
                MessageVo messageVo = MessageVo.getInstance("MESSAGE_ADD_FEATURE2MAP2EDIT");
                messageVo.setData(contentBean.getGraphics());
                EventBus.getDefault().postSticky(messageVo);
                Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                startActivity(intent);
            }

            @Override
            public void onWithdrawClick(int position) {
                mPresenter.withdrawDialog(getActivity(), Message.obtain(FlowToDoFragment.this), list.get(position).getFeatureId());
            }

            @Override
            public void onQueryClick(int position) {
                flag = 1;
                queryWkt = list.get(position).getGraphics();
                queryFeatureId = list.get(position).getFeatureId();
                mPresenter.flowQuery(Message.obtain(FlowToDoFragment.this),list.get(position).getFeatureId());

            }

            @Override
            public void handleClick(int position) {
                mapSpotPresenter.intentHandleREcord(getActivity(),list.get(position).getWorkId());
            }

            @Override
            public void lowreRecordClick(int position) {
                mapSpotPresenter.intentLowerRecord(getActivity(),list.get(position).getFeatureId());

            }
        });

        // The RecyclerView gets the wrapper rather than the adapter, so change notifications and
        // the footer state go through loadMoreWrapper.
        loadMoreWrapper=new LoadMoreWrapper(adapter);

        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {

                // Clearing the flag before requesting keeps further scroll events from asking for
                // the same page again. For example, with 20 of 45 loaded the flag is true, so the
                // first scroll to the end moves page from 0 to 1 and requests page 1.
                if (isLoadingMore){
                    isLoadingMore = false;
                    page=page+1;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                }else {
                    // No more pages are known, so the footer switches to its end state.
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });

        // Builds a ReportVo from the tapped row's flow, node, work and feature ids and opens
        // ClueCheckActivity with it; the type is fixed at 2 for this list.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                WaitEventResponseVo.ContentBean contentBean = list.get(position);
                ReportVo reportVo = new ReportVo();
                reportVo.setFK_Flow(contentBean.getFkFlow());
                reportVo.setWorkId(contentBean.getWorkId());
                reportVo.setFkNode(contentBean.getFkNode());
                reportVo.setTaskNo(contentBean.getTaskId());
                reportVo.setBillNo(contentBean.getFeatureId());
                reportVo.setfId(contentBean.getFid());
                reportVo.setIsRead(contentBean.getIsRead());
                reportVo.setAtpara(contentBean.getAtpara());
                reportVo.setType(2);
                Intent intent=new Intent(getActivity(), ClueCheckActivity.class);
                intent.putExtra("reportVo",reportVo);
                startActivity(intent);
            }
        });


        et_keyWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter searches, so the key-up of the same press does not
                // search twice. Returning false still lets the EditText handle the key.
                if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(et_keyWord.getApplicationWindowToken(), 0);
                    }
                    keyWordQuery();
                }
                return false;
            }
        });
    }

    /**
     * Reloads from page 0 on every resume, so the list is current after returning from a detail
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        getData(0);
    }

    @OnClick({R.id.et_taskName,R.id.tv_query})
    public void click(View view){
        switch (view.getId()){
            case R.id.et_taskName:
                // Choosing a task stores its id and reloads from the first page.
                TaskListDialog dialog=new TaskListDialog(getActivity(), taskList, new TaskListDialog.OnSelectListener() {
                    @Override
                    public void select(String name, String id) {
                        et_taskName.setText(name);
                        if ("-1".equals(id))
                            taskId = "";
                        else
                            taskId = id;
                        getData(0);
                    }
                });
                break;
            case R.id.tv_query:
                keyWordQuery();
                break;
        }
    }

    /**
     * Appending "" turns the box's text into a String. An empty box gives an empty, non-null
     * keyword, so getQueryParams stops falling back to the host's keyword.
     */
    void keyWordQuery(){
        keyWord = et_keyWord.getText() + "";
        getData(0);
    }
    /**
     * Uses the flow id from the arguments and the keyword entered here, or else the keyword held
     * by the parent activity.
     */
    void getData(int page){
        this.page=page;
        // reloading from the first page replaces the current items
        if (page == 0) {
            list.clear();
            if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        }
        // The page arrives later in handleMessage with what code 2.
        mPresenter.waitEventList(Message.obtain(this),taskId1,page,getQueryParams());
    }

    /**
     * Once keyWordQuery has run, this returns the keyword entered here, even if it is empty;
     * before that it asks the host activity.
     */
    private String getQueryParams() {
        return keyWord != null ? keyWord : getParent().getKeyWord();
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    public ClueCheckListActivity getParent(){
        return (ClueCheckListActivity) getActivity();
    }

    @Nullable
    @Override
    public MyTaskPresenter obtainPresenter() {
        return new MyTaskPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what){
            case 0:
                TaskQueryResponseVo taskQueryResponseVo=(TaskQueryResponseVo) message.obj;
                taskList.addAll(taskQueryResponseVo.getContent());
                break;
            // A response is appended, not replaced. getData clears list for page 0, so a first
            // page starts empty and later pages extend it.
            case 2:
                WaitEventResponseVo responseVo=(WaitEventResponseVo)message.obj;
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // The label shows the loaded count and the reported total, for example 20 and 45.
                tv_probably.setText("当前"+list.size()+"条，"+"共"+responseVo.getTotalElements()+"条");
                // With 20 loaded of 45, isLoadingMore turns true; at 45 of 45 it turns false, and
                // the next scroll shows the end footer.
                if (list.size()<responseVo.getTotalElements()){
                    isLoadingMore=true;
                }else {
                    isLoadingMore=false;
                }
                break;
            case 1:
                break;
            case 3:
                ToastUtils.showShort(getActivity(), "撤回申请已提交，请等待审批！");
                // Once a withdraw is submitted, the list reloads from the first page.
                getData(0);
                break;
            case 5:
                // A null result triggers a screenshot request for the stored geometry and feature
                // id. The toast appears only when the check came from a row's query click.
                if (message.obj == null){
                    if (flag == 1)
                        ToastUtils.myToastShow(getActivity(),"系统正在查询，请稍后去列表查看");
                    mapPresenter.screenshot(Message.obtain(this),"2",queryWkt,"","",queryFeatureId);
                    return;
                }
                if (flag == 2)
                    return;
                FlowQueryCheckResponseVo checkResponseVo = (FlowQueryCheckResponseVo) message.obj;
                // Only a total status of "1" opens the query result; any other value just tells
                // the user to check later.
                if (!"1".equals(checkResponseVo.getRequestStatuTotal())){
                    ToastUtils.showShort(getActivity(), "正在查询中，请稍后查看");
                    return;
                }
                mapPresenter.intentQuery(getActivity(),checkResponseVo.getId(), checkResponseVo.getRequestName());
                break;
            case 10:
                String obj = (String) message.obj;
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
