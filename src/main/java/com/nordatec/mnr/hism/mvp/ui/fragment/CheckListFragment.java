/*
 * Shows a paged list of CheckMapSpotInfoVo rows fetched through CheckListPresenter, appending each
 * page to one list that the adapter and LoadMoreWrapper both render. initData wires the adapter,
 * the scroll listener that requests the next page and the row click, then asks for page 0. Results
 * come back through handleMessage, keyed by message.what. The refresh event and queryData both
 * clear the list and restart at page 0, while later pages only append. A row's location button
 * asks a separate CheckInfoPresenter for spot details, and a reply with what 105 posts them as a
 * sticky event before opening the map screen.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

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
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.CheckInfo2Activity;
import com.nordatec.mnr.hism.mvp.ui.activity.CheckInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.CheckListAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.CheckListHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 县级疑似图斑
 */
@SuppressLint("ValidFragment")
public class CheckListFragment extends MyBaseFragment<CheckListPresenter> implements IView {
    /**
     * Package-private so CheckListFragment_ViewBinding can assign it directly; it is null again
     * after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_probably)
    TextView tvProbably;

    /**
     * Wraps the adapter to add a footer load state; the RecyclerView holds this wrapper, so every
     * change notification goes through it rather than the adapter.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private CheckListAdapter adapter;       //适配器

    //常量
    private final int PAFE_SIZE = 20;

    //成员变量
    private List<CheckMapSpotInfoVo> list = new ArrayList<>();
    /**
     * handleMessage sets this to true only while fewer rows are held than the server total.
     * onLoadMore clears it before requesting, so repeated scroll callbacks during one request
     * fetch no duplicate page.
     */
    private boolean isLoadingMore = false;
    /**
     * Starts at 0. onLoadMore increments it, and the refresh event and queryData reset it to 0.
     */
    private int page = 0;
    private CheckListRequestVo requestVo;
    private int tyepFlag;    // 0：待核查    1：已核查
    private int perfectInformation = 0;   // 0:检查详情  1：完善信息

    private LoadingDialog loadingDialog;

    /**
     * The request object is kept by reference, and getData later writes page and size into it, so
     * the caller's object sees those changes.
     */
    @SuppressLint("ValidFragment")
    public CheckListFragment(CheckListRequestVo requestVo, int tyepFlag, int perfectInformation) {
        this.requestVo = requestVo;
        this.tyepFlag = tyepFlag;
        this.perfectInformation = perfectInformation;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        adapter = new CheckListAdapter(list, new CheckListHolder.LocationListener() {
            @Override
            public void location(int position) {
                //查询翻牌信息
                CheckMapSpotInfoVo checkMapSpotInfoVo = list.get(position);
                CheckInfoPresenter presenter = new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
                // The reply arrives in handleMessage as what 105.
                presenter.queryGhdcWfjzzzZcByTbbh(getActivity(), Message.obtain(CheckListFragment.this), checkMapSpotInfoVo.getTbbh(), checkMapSpotInfoVo.getSssx());
            }
        });
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: after a reply where list.size() is 20 and the total is 45, the flag is
                // true, so page becomes 1. The flag stays false until that reply lands.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                } else {
                    // No more rows are expected, so the footer switches to its end state instead
                    // of requesting.
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);

                }
            }
        });

        //设置列表数据项点击监听
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                Intent intent = null;
                // A perfectInformation of 1 opens CheckInfo2Activity; any other value opens
                // CheckInfoActivity.
                if (perfectInformation == 1) {
                    intent = new Intent(getActivity(), CheckInfo2Activity.class);
                } else {
                    intent = new Intent(getActivity(), CheckInfoActivity.class);
                }
                CheckMapSpotInfoVo checkMapSpotInfoVo = (CheckMapSpotInfoVo) data;
                intent.putExtra("data", checkMapSpotInfoVo);
                // The row and the flag travel under the keys "data" and "tyepFlag", which the
                // detail activities read.
                intent.putExtra("tyepFlag", tyepFlag);
                startActivity(intent);
            }
        });

        getData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread, so the list and wrapper are touched on the UI thread; any other
     * message text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        if ("refreshCheckList".equals(message.message)) {
            page = 0;
            list.clear();
            // The event can arrive before initData has created the wrapper, hence the null check.
            if (loadMoreWrapper != null) {
                loadMoreWrapper.notifyDataSetChanged();
            }
            getData(0);
        }
    }

    /**
     * 获取县级核查列表数据
     */
    void getData(int page) {
        // Page and size are overwritten on the shared request before every call; the size is
        // PAFE_SIZE, 20.
        requestVo.setPage(page);
        requestVo.setSize(PAFE_SIZE);
        mPresenter.getCheckList(Message.obtain(this), requestVo);
    }

    /**
     * 回调结果处理
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            //获取县级图斑列表
            case 0:
                CheckListResponseVo responseVo = (CheckListResponseVo) message.obj;
                // Each reply appends to the list, so page order depends on replies arriving in
                // request order.
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                // Ends the footer's LOADING state that onLoadMore set.
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // The label is built from the rows held now and the server's total count.
                tvProbably.setText("\u5f53\u524d" + list.size() + "\u6761\uff0c\u5171" + responseVo.getTotalElements() + "\u6761");
                // Example with a total of 45: replies bring the list to 20, then 40 (flag true
                // both times), then 45 (flag false, so the next scroll shows the end state).
                if (list.size() < responseVo.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
                break;

            case 1:
                break;
            //地图定位图斑信息
            case 105:
                CheckMapSpotInfoVo vo = (CheckMapSpotInfoVo) message.obj;
                // Without WKT geometry there is nothing to place on the map, so the tap does
                // nothing.
                if (!StringUtils.isEmpty(vo.getWkt())) {
                    MessageVo messageVo = MessageVo.getInstance("MESSAGE_ADD_FEATURE2MAP2EDIT");
                    messageVo.setData(vo);
                    // Posted sticky so MapLocatinActivity can still receive it after it starts and
                    // subscribes.
                    EventBus.getDefault().postSticky(messageVo);
                    Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Replaces the filter and reloads from page 0. Clearing and notifying first stops the old rows
     * from staying on screen while the new first page loads.
     */
    public void queryData(CheckListRequestVo requestVo) {
        this.requestVo = requestVo;
        this.page = 0;
        list.clear();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.notifyDataSetChanged();
        }
        this.getData(this.page);
    }

    @Override
    public void showLoading() {
        // A new dialog is created on each call; hideLoading dismisses the most recently created
        // one.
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

    @Nullable
    @Override
    public CheckListPresenter obtainPresenter() {
        // Builds the presenter from the application component reached through the host activity.
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
