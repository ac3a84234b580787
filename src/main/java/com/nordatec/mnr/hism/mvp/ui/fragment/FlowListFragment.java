/*
 * Shows a list of map spots for a given id and tab, one page at a time, with a load-more footer,
 * and starts follow-up screens or requests from each row. initData reads the arguments, builds the
 * adapter on the shared list and asks MapSpotPresenter for page 0. Replies come back as Messages
 * to handleMessage, where the what code selects the branch. A reply with what 0 appends rows and
 * decides whether scrolling may fetch another page, while what 2, 5 and 13 carry the row query
 * flow and the district report. Between replies, the query path keeps its state in flag, wktFlag,
 * queryWkt and queryFeatureId.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapSpotListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.ReportVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MapSpotPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MyTaskPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.WorkFlowAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.WorkFlowHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.yhyz.presenter.YhyzPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class FlowListFragment extends MyBaseFragment<MapSpotPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_probably)
    TextView tv_probably;

    /**
     * Zero-based page index: getData(0, ...) resets the list, and onLoadMore increments the index
     * before each further request.
     */
    private int page = 0;
    private String id;
    private int tabId = 0;
    /**
     * True only while the last reply left fewer loaded rows than the server total. onLoadMore
     * clears it before requesting, so another scroll event during that request shows the end
     * footer instead of asking for the next page again.
     */
    private boolean isLoadingMore = false;
    private WorkFlowAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * The same list object is handed to WorkFlowAdapter, so adding or clearing here changes the
     * rows once the wrapper is notified; the reference must not be replaced.
     */
    private List<MapSpotListResponseVo.ContentBean> list = new ArrayList<>();
    private String keyWord = "";
    private String districtId = "";
    private LoadingDialog loadingDialog;
    private MapPresenter mapPresenter;
    private MyTaskPresenter taskPresenter;
    private YhyzPresenter yhyzPresenter;
    private String taskNo, iTbbh, fk_flow, wkt, sfhc,taskType;
    /**
     * wktFlag, queryWkt, queryFeatureId and flag carry a row query from onQueryClick through the
     * replies handled in handleMessage.
     */
    private String wktFlag, taskName,queryWkt,queryFeatureId;
    private int flag;

    public FlowListFragment() {
    }

    /**
     * Keeps its arguments in the Bundle too, so a fragment rebuilt by the system through the
     * no-argument constructor lists the same spots.
     */
    @SuppressLint("ValidFragment")
    public FlowListFragment(String id, int tabId,String taskType) {
        this.id = id;
        this.tabId = tabId;
        this.taskType=taskType;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("tabId", tabId);
        args.putString("taskType", taskType);
        setArguments(args);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flow_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Values from the arguments win over the constructor fields. This matters after the system
        // recreates the fragment through the empty constructor, when only the Bundle survives.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            tabId = getArguments().getInt("tabId");
            taskType = getArguments().getString("taskType");
        }
        // These presenters are built directly rather than through obtainPresenter; each call below
        // hands them a Message whose target is this fragment.
        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
        taskPresenter = new MyTaskPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
        yhyzPresenter = new YhyzPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
        adapter = new WorkFlowAdapter(getActivity(), list, new WorkFlowHolder.ClickListener() {
            @Override
            public void onLocationClcic(int position) {
                MapSpotListResponseVo.ContentBean contentBean = list.get(position);
                MessageVo messageVo = MessageVo.getInstance("MESSAGE_ADD_FEATURE2MAP2EDIT");
                messageVo.setData(contentBean.getGraphics());
                // A sticky post keeps the event until a subscriber takes it, so MapLocatinActivity
                // can receive the shape even though it registers after this post.
                EventBus.getDefault().postSticky(messageVo);
                Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                startActivity(intent);
            }

            @Override
            public void onQueryClick(int position) {
                MapSpotListResponseVo.ContentBean bean = list.get(position);
                // flag 1 and wktFlag 3 mark a query started by the user: case 5 then shows the
                // in-progress toast, and case 2 routes a fetched shape back into flowQuery.
                flag=1;
                wktFlag = "3";
                // The row's graphics and feature id are kept so later replies can retry the query
                // or take a screenshot without needing the position.
                queryWkt=list.get(position).getGraphics();
                queryFeatureId=list.get(position).getFeatureId();
                taskPresenter.flowQuery(Message.obtain(FlowListFragment.this), list.get(position).getFeatureId());
            }

            @Override
            public void handleClick(int position) {
                ((MapSpotPresenter) mPresenter).intentHandleREcord(getActivity(), list.get(position).getWorkId());
            }

            @Override
            public void lowreRecordClick(int position) {
                ((MapSpotPresenter) mPresenter).intentLowerRecord(getActivity(), list.get(position).getFeatureId());
            }

            @Override
            public void withdrawClick(int position) {
                taskPresenter.requestWithdraw(Message.obtain(FlowListFragment.this), list.get(position).getFeatureId());
            }

            @Override
            public void xfxq(int position) {
                MapSpotListResponseVo.ContentBean bean = list.get(position);
                // Rows are not opened when id is 5; any other id opens the flow info for the row's
                // feature id.
                if (!id.equals("5")) {
                    mapPresenter.intentFlowInfo(getActivity(), list.get(position).getFeatureId());
                }

            }
        });
        // The wrapper adds the footer row, so notifications and load states go to it rather than
        // to the adapter.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: after a reply with 20 of 45 rows the flag is true, so the next scroll
                // to the end requests page 1 and shows the loading footer; at 45 of 45 the flag
                // stays false and the footer shows the end.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page, id, keyWord, sfhc);
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                MapSpotListResponseVo.ContentBean contentBean = list.get(position);
                //保存待办信息,流程信息，做核查
                ReportVo reportVo = new ReportVo();
                // Copies the row's identifiers into a ReportVo, which is passed as an extra to
                // ClueCheckActivity together with this fragment's taskType.
                reportVo.setFK_Flow(contentBean.getFkFlow());
                reportVo.setWorkId(contentBean.getWorkId());
                reportVo.setFkNode(contentBean.getFkNode());
                reportVo.setTaskNo(contentBean.getTaskId());
                reportVo.setBillNo(contentBean.getFeatureId());
                reportVo.setSssx(contentBean.getSssxCode());
                reportVo.setTaskType(taskType);
                // The type is set only on tab 5; other tabs leave the ReportVo at its default.
                if (tabId == 5) {
                    reportVo.setType(tabId);
                }
                Intent intent = new Intent(getActivity(), ClueCheckActivity.class);
                intent.putExtra("reportVo", reportVo);
                startActivity(intent);
            }
        });
        // The first request runs with an empty keyWord, and sfhc is still null at this point.
        getData(0, id, keyWord, sfhc);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Page 0 drops the loaded rows first, so the reply replaces the list instead of appending to
     * it. keyWord and sfhc are stored so the later pages requested by onLoadMore reuse them, while
     * the request itself carries tabId, id, page and keyWord.
     */
    public void getData(int page, String id, String keyWord, String sfhc) {
        if (page == 0) {
            list.clear();
        }
        this.sfhc = sfhc;
        this.keyWord = keyWord;
        mPresenter.mapSpotList(Message.obtain(this), tabId, id, page, keyWord, "");
    }

    private String getQueryParams() {
        return getParent().getKeyWord();
    }

    public MyBaseActivity getParent() {
        return (MyBaseActivity) getActivity();
    }

    @Nullable
    @Override
    public MapSpotPresenter obtainPresenter() {
        return new MapSpotPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and keeps only the latest one, which is the one
        // hideLoading dismisses.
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

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void handleMessage(@NonNull Message message) {
        // The what codes come from the presenters' replies; codes 1 and 10 are received but change
        // nothing here.
        switch (message.what) {
            case 0:
                MapSpotListResponseVo responseVo = (MapSpotListResponseVo) message.obj;
                // Rows are appended in reply order; for page 0 they start from the list that
                // getData cleared.
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // The label shows the loaded count followed by the server total, for example 20
                // and 45.
                tv_probably.setText("当前" + list.size() + "条" + "，共" + responseVo.getTotalElements() + "条");
                // More pages remain while the loaded rows are fewer than the total: 20 of 45 sets
                // the flag, and 45 of 45 clears it.
                if (list.size() < responseVo.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
                break;
            case 1:
                break;
            case 2:
                // The shape string is kept in wkt, which case 13 later sends with the report.
                wkt = (String) message.obj;
                if ("1".equals(wktFlag)) {
                    yhyzPresenter.intentMap(getActivity(), wkt, taskName, false);
                } else if ("2".equals(wktFlag)) {
                    mapPresenter.getDistrictFlow(message, wkt, "POLYGON");
                } else if ("3".equals(wktFlag)) {
                    // On the query path the fetched shape fills queryWkt, and flowQuery is
                    // repeated so that a null reply in case 5 now reaches the screenshot branch.
                    queryWkt = wkt;
                    taskPresenter.flowQuery(Message.obtain(this), queryFeatureId);
                }
                break;
            case 10:
                String obj = (String) message.obj;
                break;
            case 13:
                // Walks the district chain by grade. Normally the grade 2, 3 and 4 ids fill sssx,
                // ssxz and ssxzc. When the grade-2 name is one of the two listed cities, each
                // lower grade moves up one slot: grade 3 fills sssx, grade 4 fills ssxz, and ssxzc
                // stays empty. districtId, a local that hides the field, ends as the id of the
                // last graded entry seen. The shift applies only if the grade-2 entry comes before
                // the lower grades in the list.
                List<DistrictVo> districtVoList = (List<DistrictVo>) message.obj;
                boolean isSpecial = false;//是否为特殊地区海口、三亚
                String sssx = "", ssxz = "", ssxzc = "", districtId = "";
                for (DistrictVo districtVo : districtVoList) {
                    if ("2".equals(districtVo.getGrade())) {
                        if ("海口市".equals(districtVo.getName()) || "三亚市".equals(districtVo.getName()))
                            isSpecial = true;
                        if (!isSpecial) {
                            sssx = districtVo.getId();
                            districtId = districtVo.getId();
                        }
                    } else if ("3".equals(districtVo.getGrade())) {
                        if (isSpecial) {
                            sssx = districtVo.getId();
                        } else {
                            ssxz = districtVo.getId();
                        }
                        districtId = districtVo.getId();
                    } else if ("4".equals(districtVo.getGrade())) {
                        if (isSpecial) {
                            ssxz = districtVo.getId();
                        } else {
                            ssxzc = districtVo.getId();
                        }
                        districtId = districtVo.getId();
                    }
                }
                // Reads the current WGS84 position from MapFragment's static listener, so that
                // listener and its wgs84Bean must already be set when this reply arrives.
                mapPresenter.report(wkt, districtId, sssx, ssxz, ssxzc, fk_flow, taskNo, MapFragment.mListener.wgs84Bean.getWgLon(), MapFragment.mListener.wgs84Bean.getWgLat(), iTbbh);
                break;
            case 5://无结果时获取截图，否则查看查询状态
                // A null reply means the flow query found no result. Without a stored shape, the
                // code first fetches one for the feature; otherwise it requests a screenshot of
                // queryWkt.
                if (message.obj == null) {
                    if(TextUtils.isEmpty(queryWkt)){
                        yhyzPresenter.tbbhCqWkt(getActivity(),Message.obtain(this),queryFeatureId,"2");
                    }else {
                        if(flag==1){
                            ToastUtils.myToastShow(getActivity(),"系统正在查询，请稍后去列表查看");
                        }
                        mapPresenter.screenshot(Message.obtain(this), "2", queryWkt, "", "", queryFeatureId);
                    }
                } else {
                    // A non-null reply is cast to FlowQueryCheckResponseVo, unless flag is 2, in
                    // which case it is ignored.
                    if(flag==2){
                        return;
                    }
                    FlowQueryCheckResponseVo checkResponse = (FlowQueryCheckResponseVo) message.obj;
                    // Status 1 opens the query result by its id and name; any other status only
                    // shows a toast saying the analysis is still running.
                    if ("1".equals(checkResponse.getRequestStatuTotal())) {
                        mapPresenter.intentQuery(getActivity(), checkResponse.getId(), checkResponse.getRequestName());
                    } else {
                        ToastUtils.showShort(getActivity(), "正在分析中，请稍后查看");
                    }
                }
                break;
        }
    }
}
