/*
 * Shows a paged list of clues with a "current of total" count line, fetching 20 rows per page
 * through the presenter. Each request carries the parent activity's keyword, a district id for the
 * user's role, and a role type. Replies arrive in handleMessage: what 0 appends the page to list
 * and sets isLoadingMore when the total has not been reached, and the scroll listener checks that
 * flag before asking for the next page. queryData and the "refreshCheckList" event both reset page
 * and list, then fetch page 0. Tapping an item opens a detail screen with taskNo and fk_flow from
 * the arguments. Other message codes, and each row's location button, open the map.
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
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVo;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVoList;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.WGHXSInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.ClueCheckAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.ClueCheckHolder;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网格核实Fragment
 */
@SuppressLint("ValidFragment")
public class ClueCheckFragment extends MyBaseFragment<CheckListPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_probably)
    TextView tvProbably;

    private ClueCheckAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private LoadingDialog loadingDialog;

    /**
     * Rows per request; together with page it selects which slice the presenter asks for.
     */
    private final int PAFE_SIZE = 20;

    /**
     * Read from the arguments in initData; item taps need both this and taskNo to be non-empty.
     */
    private String fk_flow;

    private String taskNo;//任务件编号

    /**
     * Shared with the adapter; every page reply is appended here, and only a refresh or what 10
     * empties it.
     */
    private List<ClueVo> list = new ArrayList<>();
    /**
     * Starts false, so scrolling to the end before the first reply shows the end state instead of
     * loading.
     */
    private boolean isLoadingMore = false;
    /**
     * Zero-based page index: raised by one on each load-more and reset to 0 by queryData and the
     * refresh event.
     */
    private int page = 0;

    public ClueCheckFragment() {

    }

    @SuppressLint("ValidFragment")
    public ClueCheckFragment(CheckListRequestVo requestVo) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments both values stay null, so every item tap shows the error toast instead
        // of opening details.
        if (getArguments() != null) {
            taskNo = getArguments().getString("taskNo");
            fk_flow = getArguments().getString("fk_flow");
        }
        //初始化主列表控件
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        // position indexes list directly, and the clue's WKT is handed to location2Map.
        adapter = new ClueCheckAdapter(list, new ClueCheckHolder.LocationListener() {
            @Override
            public void location(int position) {
                ClueVo ystbVo = list.get(position);
                location2Map(ystbVo.getWkt());
            }
        });
        // The RecyclerView is given the wrapper rather than the adapter, so data changes are
        // announced through loadMoreWrapper, which also shows the footer load state.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // isLoadingMore is cleared while a page loads and set from the last reply: true
                // while fewer items are loaded than the total. State 1 marks loading and state 3
                // marks no more data.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    // The page counter goes up before the request, so the first load-more asks for
                    // page 1.
                    page += 1;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }


            }
        });

        //页面点击事件
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Both values come from the arguments; if either is missing, no screen opens and
                // only the toast is shown.
                if (!StringUtils.isEmpty(fk_flow) && !StringUtils.isEmpty(taskNo)) {
                    ClueVo clueVo = (ClueVo) data;
                    Intent intent = new Intent(getActivity(), WGHXSInfoActivity.class);
                    intent.putExtra("dataVo", clueVo);
                    intent.putExtra("fk_flow", fk_flow);
                    intent.putExtra("taskNo", taskNo);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getActivity(), "参数不正确");
                }
            }
        });


        // First page, sent as soon as the views are set up.
        getData(0);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        if ("refreshCheckList".equals(message.message)) {
            // Clears the list before refetching page 0, because handleMessage appends with addAll
            // and never replaces. page is reset here, so the next load-more continues from page 1.
            page = 0;
            list.clear();
            // Guarded because loadMoreWrapper is created only in initData.
            if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
            getData(0);
        }
    }

    void getData(int page) {
        // The keyword comes from the host activity on every request, so a new page uses whatever
        // keyword is current.
        String key = getQueryParams();
        String districtId = RoleManager.getInstance().getRoleDistrictID("综合监管子系统");
        String tpe = "";
        // Roles are checked in order and the first match wins; a user with neither role sends an
        // empty type.
        if (RoleManager.getInstance().hasRole("综合监管子系统网格员")) {
            tpe = "网格员";
        } else if (RoleManager.getInstance().hasRole("综合监管子系统市县网格管理员")) {
            tpe = "市县管理员";
        }
        mPresenter.queryClueList(Message.obtain(this), getActivity(), page, PAFE_SIZE, key, districtId, tpe, "", "");
    }

    private String getQueryParams() {
        ClueCheckListActivity parentActivity = getParent();
        // Fails with ClassCastException if the fragment is hosted by any activity other than
        // ClueCheckListActivity.
        return parentActivity.getKeyWord();
    }

    public ClueCheckListActivity getParent() {
        return (ClueCheckListActivity) getActivity();
    }

    public void queryData() {
        // Restarts from page 0 with the current keyword, clearing the shown rows first because
        // replies append.
        page = 0;
        list.clear();
        if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        getData(page);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having run first, because loadingDialog stays null until then.
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 0: {
                ClueVoList responseVo = (ClueVoList) msg.obj;
                // Appends rather than replaces; resetting list is left to queryData and the
                // refresh event.
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                // After each page the footer leaves its loading state.
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // Example: after two pages with a total of 45, this reads 40 of 45 and
                // isLoadingMore becomes true. The third page adds 5, making 45, which is not less
                // than 45, so the flag becomes false and the next scroll shows the end state.
                tvProbably.setText("当前" + list.size() + "条，共" + responseVo.getTotalElements() + "条");
                if (list.size() < responseVo.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
            }
            break;
            case 105: {
                // Opens the map with the WKT as the "wktGeometry" extra, but only when the WKT is
                // non-empty; otherwise nothing happens.
                CheckMapSpotInfoVo checkMapSpotInfoVo = (CheckMapSpotInfoVo) msg.obj;
                if (!StringUtils.isEmpty(checkMapSpotInfoVo.getWkt())) {
                    Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                    intent.putExtra("wktGeometry", checkMapSpotInfoVo.getWkt());
                    getActivity().startActivity(intent);
                }
            }
            break;
            case 10: {
                // Empties the list and shows zero counts; isLoadingMore and page are left as they
                // were.
                list.clear();
                loadMoreWrapper.notifyDataSetChanged();
                tvProbably.setText("当前0条，共0条");
            } break;
            case 205://地图点位
                // Same map launch as what 105, but it reads the WKT from a GraphicsVo.
                GraphicsVo graphicsVo = (GraphicsVo) msg.obj;
                if (!StringUtils.isEmpty(graphicsVo.getWkt())) {
                    Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                    intent.putExtra("wktGeometry", graphicsVo.getWkt());
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public CheckListPresenter obtainPresenter() {
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * 当前项目定位到地图
     */
    private void location2Map(String graphics) {
        // Posted sticky so the map activity started next still receives it after it registers; the
        // geometry travels in this event rather than as an intent extra.
        MessageVo messageVo = MessageVo.getInstance("MESSAGE_ADD_FEATURE2MAP2EDIT");
        messageVo.setData(graphics);
        EventBus.getDefault().postSticky(messageVo);
        Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
        startActivity(intent);
    }
}
