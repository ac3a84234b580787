/*
 * Drives the home screen. It shows the signed-in user's profile from a LoginInfoVo in the fragment
 * arguments, two four-column grids of shortcut tiles, a list of overtime items and two event
 * counts. initData fills both grids with fixed tiles, requests the task list, and wires the
 * adapters and click handlers. onResume reloads the avatar and requests statistics. Replies come
 * back through handleMessage, keyed by message.what, which updates counts and appends task tiles
 * to the grid in rv_toolbar_open. App bar scrolling drives onOffsetChanged, which shows the
 * collapsed toolbar and fades backgrounds.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.bean.HomeGraidBean;
import com.nordatec.mnr.hism.mvp.model.vo.HomeStatisticsResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HomeTaskListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.presenter.HomePresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.CheckListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.HomeToolbarCloseAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.OverTimeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @description 首页
 */
public class GridHomeFragment extends MyBaseFragment<HomePresenter> implements IView, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.title_left)
    ImageView titleLeft;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.bg_content)
    View bgContent;
    @BindView(R.id.include_toolbar_close)
    View toolbarClose;
    @BindView(R.id.bg_toolbar_close)
    View bgToolbarClose;
    @BindView(R.id.rv_toolbar_close)
    RecyclerView rvToolbarClose;
    @BindView(R.id.rv_toolbar_open)
    RecyclerView rvToolbarOpen;
    @BindView(R.id.rv_overtime)
    RecyclerView rvOverTime;
    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHead;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_report_num)
    TextView tv_reportNum;
    @BindView(R.id.tv_complete_num)
    TextView tv_completeNum;


    @BindView(R.id.iv_tips)
    ImageView iv_tips;

    /**
     * closeAdapter shows moudleList in rv_toolbar_close, and openAdapter shows moudleList2 in
     * rv_toolbar_open. Only the open grid also receives task tiles from the task list reply.
     */
    private HomeToolbarCloseAdapter closeAdapter;
    private HomeToolbarCloseAdapter openAdapter;
    private OverTimeAdapter overTimeAdapter;
    private MainActivity mainActivity;

    /**
     * Sent with the statistics request and when opening the task list and statistics screens;
     * nothing in this class reassigns it.
     */
    private String moudleCode = "200";
    /**
     * moudleList and moudleList2 start with the same four fixed tiles, and refresh keeps indexes 0
     * and 1 of both in step. Only moudleList2 grows, with task tiles.
     */
    private List<HomeGraidBean> moudleList = new ArrayList<>();
    private List<HomeGraidBean> moudleList2 = new ArrayList<>();
    /**
     * Filled from each statistics reply and emptied in onResume before the next request.
     */
    private List<HomeStatisticsResponseVo.OverTimeBean> overTimeList = new ArrayList<>();
    /**
     * Set from the fragment arguments in setView and read by setRanking.
     */
    public LoginInfoVo loginInfoVo;
    private String rankingFlag;


    /**
     * Returns a fragment with no arguments attached. setView needs a LoginInfoVo under the key
     * "loninInfoVo", so the caller must set arguments before the view is created.
     */
    public static GridHomeFragment newInstance() {
        GridHomeFragment fragment = new GridHomeFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The task list request goes out first. Its reply reaches handleMessage case 1, which
        // appends to moudleList2 and refreshes openAdapter.
        mPresenter.homeTaskList(Message.obtain(this), getActivity());
        // The cast requires the host to be MainActivity; the title_left click and task tile clicks
        // call methods on it.
        mainActivity = (MainActivity) getActivity();
        setView();
        initMoudleData();

        // Registered once per view and removed in onDestroyView.
        appBar.addOnOffsetChangedListener(this);

        openAdapter = new HomeToolbarCloseAdapter(moudleList2, "1", getActivity());
        initRecyclerView(rvToolbarOpen, new GridLayoutManager(getActivity(), 4), openAdapter);
        closeAdapter = new HomeToolbarCloseAdapter(moudleList, "2", getActivity());
        initRecyclerView(rvToolbarClose, new GridLayoutManager(getActivity(), 4), closeAdapter);
        overTimeAdapter = new OverTimeAdapter(overTimeList);
        initRecyclerView(rvOverTime, new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false), overTimeAdapter);
        // An overtime row opens its item through the presenter, using the row's flow, node and
        // work id.
        overTimeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                HomeStatisticsResponseVo.OverTimeBean overTimeBean = (HomeStatisticsResponseVo.OverTimeBean) data;
                mPresenter.intentOverTime(getActivity(), overTimeBean.getFkFlow(), overTimeBean.getFkNode(), overTimeBean.getWorkid());
            }
        });
        openAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Task tiles are routed by task type rather than by position. Type "0" reports an
                // event with the task number and flow; any other type goes to lowerHair with the
                // model name.
                HomeGraidBean bean = (HomeGraidBean) data;
//                跳转任务处理
                if (bean.isTask()) {
                    MainActivity act = (MainActivity) getActivity();
                    if ("0".equals(bean.getTaskType())) {
                        act.reportEvent(bean.getTaskType(), bean.getTaskNo(), bean.getFkFlow(), "");
                    } else {
                        act.lowerHair(bean.getTaskType(), bean.getModelName());
                    }
                } else {
                    // Fixed tiles are matched by adapter position, so reordering initMoudleData
                    // changes what each tile opens. Position 0 does nothing here, 1 opens the task
                    // list with moudleCode, and 2 and 3 open sign-in with arguments 1 and 2.
                    switch (position) {
//                            待办案件
                        case 0:
                            break;
//                                任务列表
                        case 1:
                            mPresenter.intentTask(getActivity(), moudleCode);
                            break;
//                                签到
                        case 2:
                            mPresenter.intentSignIn(getActivity(), 1);
                            break;
                        case 3:
                            mPresenter.intentSignIn(getActivity(), 2);
                            break;
//                                 核查清单
                        case 4:
                            Intent checkListIntent = new Intent(getActivity(), CheckListActivity.class);
                            getActivity().startActivity(checkListIntent);
                            break;
                        case 5:
                            mPresenter.intentLeader(getActivity());
                            break;
                    }
                }
            }
        });
        closeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Same position mapping as the open grid's fixed tiles. No task tiles are ever
                // added to moudleList, so no task check is made.
                switch (position) {
//                            待办案件
                    case 0:
                        break;
                    case 1:
                        mPresenter.intentTask(getActivity(), moudleCode);
                        break;
                    case 2:
                        mPresenter.intentSignIn(getActivity(), 1);
                        break;
                    case 3:
                        mPresenter.intentSignIn(getActivity(), 2);
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * When the login info enables disposal progress, this sets rankingFlag to "1", calls
     * showCzjdpm and shows iv_tips; otherwise iv_tips is hidden. It reads loginInfoVo, so it must
     * run after setView.
     */
    void setRanking() {
        if (loginInfoVo.isOpenDisposalProgress()) {
            rankingFlag = "1";
            mPresenter.showCzjdpm(getActivity());
            iv_tips.setVisibility(View.VISIBLE);
        } else {
            iv_tips.setVisibility(View.GONE);
        }
    }

    /**
     * Each bound id maps to one action. cv_event_report and cv_event_finish open the event list
     * with an empty string and type "1" or "2" respectively.
     */
    @OnClick({R.id.title_right, R.id.title_left, R.id.cv_event_report, R.id.cv_event_finish, R.id.iv_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                mPresenter.intentStatistics(moudleCode, getActivity());
                break;
            case R.id.title_left:
                mainActivity.replaceAppHomeFragment();
                break;
            case R.id.cv_event_report:
                mPresenter.intentEventList(getActivity(), "", "1");
                break;
            case R.id.cv_event_finish:
                mPresenter.intentEventList(getActivity(), "", "2");
                break;
            case R.id.iv_tips:
                mPresenter.showCzjdpm(getActivity());
                break;
        }
    }

    private void setView() {
        // Both the arguments Bundle and the stored value are dereferenced. A missing Bundle or a
        // missing key therefore ends in a NullPointerException here or on the next line.
        loginInfoVo = (LoginInfoVo) getArguments().getSerializable("loninInfoVo");
        tvUserName.setText(loginInfoVo.getUser().getName());
        tvJob.setText("职位信息：" + loginInfoVo.getUser().getJob());
        tvCompany.setText("单位名称：" + loginInfoVo.getUserDeptName());
    }

    /**
     * Runs on every initData. onDestroyView clears both lists so a recreated view does not get the
     * tiles twice. Order matters: click handlers and refresh address these tiles by index 0 to 3.
     */
    private void initMoudleData() {
        moudleList.add(new HomeGraidBean(R.mipmap.home_event, "待办案件"));
        moudleList.add(new HomeGraidBean(R.mipmap.home_task, "任务列表"));
        moudleList.add(new HomeGraidBean(R.mipmap.home_sign_inpng, "签到"));
        moudleList.add(new HomeGraidBean(R.mipmap.home_trajectory, "轨迹"));

        moudleList2.add(new HomeGraidBean(R.mipmap.home_event, "待办案件"));
        moudleList2.add(new HomeGraidBean(R.mipmap.home_task, "任务列表"));
        moudleList2.add(new HomeGraidBean(R.mipmap.home_sign_inpng, "签到"));
        moudleList2.add(new HomeGraidBean(R.mipmap.home_trajectory, "轨迹"));
    }

    /**
     * ArtUtils applies the layout manager to the RecyclerView first; the adapter is attached
     * afterwards.
     */
    private void initRecyclerView(RecyclerView rv, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        ArtUtils.configRecyclerView(rv, layoutManager);
        rv.setAdapter(adapter);
    }

    @Nullable
    @Override
    public HomePresenter obtainPresenter() {
        // Built from the app component obtained through the host activity.
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume, from the header value stored by LoginSpAPI.
        Glide.with(getActivity())
                .load(LoginSpAPI.getHeader(getActivity()))
                .into(ivHead);
        // Cleared before requesting because handleMessage appends the reply's overtime items with
        // addAll. Without this, each resume would duplicate them.
        overTimeList.clear();
        mPresenter.homeStatistics(Message.obtain(this), moudleCode);
    }

    /**
     * Index 0 gets the work count and index 1 the total task count, in both grids. Both adapters
     * are then notified because each holds one of these lists.
     */
    void refresh(HomeStatisticsResponseVo responseVo) {
        moudleList.get(0).setNum(responseVo.getGenerEmpWorksCount());
        moudleList2.get(0).setNum(responseVo.getGenerEmpWorksCount());

        moudleList.get(1).setNum(responseVo.getTotalTaskCount());
        moudleList2.get(1).setNum(responseVo.getTotalTaskCount());

        openAdapter.notifyDataSetChanged();
        closeAdapter.notifyDataSetChanged();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // home statistics
            case 0:
                HomeStatisticsResponseVo responseVo = (HomeStatisticsResponseVo) message.obj;

                // The "complete" view gets the done count and the "report" view gets the total
                // count. The values are passed to setText as they arrive from the response.
                tv_completeNum.setText(responseVo.getDoneEventCount());
                tv_reportNum.setText(responseVo.getTotalEventCount());

                // Appends to the list emptied in onResume; the adapter is then refreshed with that
                // same list.
                overTimeList.addAll(responseVo.getOvertimeList());

                refresh(responseVo);
                overTimeAdapter.refresh(overTimeList);
                break;
            // home task list
            case 1:
                // Each task becomes a tile with the event icon and the task's name. It is flagged
                // as a task so the open grid's click handler routes it by type. Tiles are appended
                // after whatever entries moudleList2 already holds.
                List<HomeTaskListResponseVo> taskList = (List<HomeTaskListResponseVo>) message.obj;
                for (HomeTaskListResponseVo vo : taskList) {
                    HomeGraidBean bean = new HomeGraidBean(R.mipmap.home_event, vo.getTaskName());
                    bean.setFkFlow(vo.getNo());
                    // The id is stored both as a string task number, which is passed when
                    // reporting an event, and as the bean id.
                    bean.setTaskNo("" + vo.getId());
                    bean.setId(vo.getId());
                    bean.setTask(true);
                    bean.setTaskType(vo.getTaskType());
                    moudleList2.add(bean);
                }
                openAdapter.refresh(moudleList2);
                break;
        }
    }

    /**
     * The listener is removed so the app bar does not call back into an unbound fragment.
     * All three lists are cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        appBar.removeOnOffsetChangedListener(this);
        // initMoudleData adds tiles on each initData, so clearing here keeps a recreated view from
        // doubling the grids.
        moudleList.clear();
        moudleList2.clear();
        overTimeList.clear();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A collapsing AppBarLayout reports zero or negative offsets, so the absolute value is how
        // far it has scrolled.
        verticalOffset = Math.abs(verticalOffset);
        int height = appBarLayout.getTotalScrollRange();
        // Past half of the scroll range the collapsed toolbar is shown; below it the toolbar is
        // hidden. For example, with height 400 the switch happens once the offset exceeds 200.
        if (verticalOffset > height / 2) {
            toolbarClose.setVisibility(View.VISIBLE);
            // The collapsed toolbar background goes from opaque at the halfway point to
            // transparent at full collapse. With height 400 and offset 300: (400 - 300) / 200 =
            // 0.5, giving alpha 127. The divisor uses integer division.
            float scale = ((float) (height - verticalOffset)) / (height / 2);
            int alpha = (int) (scale * 255);
            bgToolbarClose.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        } else {
            toolbarClose.setVisibility(View.GONE);
            float scale = ((float) (verticalOffset)) / (height / 2);
        }
        // The content background fades to white across the whole range. With height 400 and offset
        // 300: 300 / 400 = 0.75, giving alpha 191. At offset 0 it is transparent, and at 400 fully
        // white.
        float scale = ((float) (verticalOffset)) / (height);
        int alpha = (int) (scale * 255);
        bgContent.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }
}
