/*
 * Loads pages of records through YhyzPresenter.yhyzList and receives the reply and later replies
 * in handleMessage, keyed by message.what. Code 0 appends a page, code 2 carries a string used to
 * open the map or start zhcxWcf, code 4 confirms a return, and code 5 answers the query check. The
 * scroll listener, gated by isLoadingMore, drives paging, while onResume and getData with page 0
 * restart from an empty list. Row buttons pass the row's getTbbh value to the presenter, and
 * wktFlag and tbbh carry the chosen action over to the code-2 reply.
 */
package com.nordatec.mnr.hism.yhyz.ui;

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
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzListResponseVo;
import com.nordatec.mnr.hism.yhyz.presenter.YhyzPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Shows one status list ("1", "2" or "3" from zcType) with paging. The two-argument constructor
 * keeps zcType and taskName in the arguments too, so a fragment the system recreates through the
 * empty constructor lists the same status.
 */
@SuppressLint("ValidFragment")
public class YhyzListFragment extends MyBaseFragment<YhyzPresenter> implements IView {

    @BindView(R.id.rv_datamanager)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_probably)
    TextView tvProbably;
    /**
     * Zero-based page index; zero means start over with an empty list.
     */
    private int page = 0;
    /**
     * The filters that onResume and paging send; they start as "" so requests never carry null.
     */
    private String keyWord = "";
    private String xzqid = "";
    private LoadMoreWrapper loadMoreWrapper;
    private YhyzListAdapter adapter;
    /**
     * True only while the last reply reported more records than the list holds.
     */
    private boolean isLoadingMore = false;
    private List<YhyzListResponseVo.ContentBean> list = new ArrayList<>();
    private String zcType;

    public YhyzListFragment() {
    }

    @SuppressLint("ValidFragment")
    public YhyzListFragment(String zcType, String taskName) {
        this.zcType = zcType;
        this.taskName = taskName;
        Bundle args = new Bundle();
        args.putString("zcType", zcType);
        args.putString("taskName", taskName);
        setArguments(args);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_datamanager, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After the system recreates the fragment only the arguments hold values, so they take
        // precedence over the fields.
        if (getArguments() != null) {
            zcType = getArguments().getString("zcType");
            taskName = getArguments().getString("taskName");
        }
        // A second presenter, used only by case 5 for screenshot and intentQuery.
        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());

        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        // The callbacks index list by row position, and list is the same object the adapter was
        // given.
        adapter = new YhyzListAdapter(list, getActivity(), zcType, new YhyzListHolder.ClickListener() {
            @Override
            public void tbxqClick(int position) {
                mPresenter.intentTbxq(getActivity(), list.get(position).getTbbh());
            }

            @Override
            public void thClick(int position) {
                mPresenter.yhyzTh(getActivity(), Message.obtain(YhyzListFragment.this), list.get(position).getTbbh());
            }

            @Override
            public void dwClick(int position) {
                // Marks the coming code-2 reply as a request to open the map.
                wktFlag = "1";
                mPresenter.tbbhCqWkt(getActivity(), Message.obtain(YhyzListFragment.this), list.get(position).getTbbh(), "1");

            }

            @Override
            public void zhcxClick(int position) {
                // Marks the coming code-2 reply as a request to start zhcxWcf, and keeps tbbh for
                // that call and for case 5.
                wktFlag = "2";
                tbbh = list.get(position).getTbbh();
                mPresenter.tbbhCqWkt(getActivity(), Message.obtain(YhyzListFragment.this), list.get(position).getTbbh(), "1");

            }
        });
        // The wrapper adds the load-more footer, and changes are signalled to it because it is
        // what the RecyclerView holds.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                YhyzListResponseVo.ContentBean infoBean = (YhyzListResponseVo.ContentBean) data;
                Intent intent = new Intent(getActivity(), InfoActivity.class);
                intent.putExtra("tbbh", infoBean.getTbbh());
                startActivity(intent);
            }
        });
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The flag is cleared before the request so that more scroll events cannot ask for
                // the same page. With 10 of 25 records it is true, one event asks for page+1, and
                // later events show the end state until the reply sets the flag again.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page, keyWord, xzqid);
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
    }

    public void getData(int page, String keyWord, String xzqId) {
        // Clearing before the request means the reply's rows land in an empty list instead of
        // after the old ones.
        if (page == 0) {
            list.clear();
            // The null check covers getData being called from the activity before initData has
            // built the wrapper.
            if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        }
        mPresenter.yhyzList(getActivity(), Message.obtain(this), page, zcType, keyWord, xzqId);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen, for example back from InfoActivity or the map, reloads from
        // page 0.
        page = 0;
        getData(page, keyWord, xzqid);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:
                YhyzListResponseVo responseVo = (YhyzListResponseVo) message.obj;
                // Replies are only appended here; the reset happens in getData when page is 0.
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                // Shows held and total counts, for example 20 of 45.
                tvProbably.setText("当前" + list.size() + "条，" + "共" + responseVo.getTotalElements() + "条");
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // With 20 of 45 the next scroll loads more; at 45 of 45 the footer shows the end.
                if (list.size() < responseVo.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
                break;
            case 2:
                // Kept in a field because case 5 passes it to screenshot later.
                wkt = (String) message.obj;
                if("1".equals(wktFlag)){
                    mPresenter.intentMap(getActivity(), wkt, taskName,false);
                }else if("2".equals(wktFlag)){
                    mPresenter.zhcxWcf(Message.obtain(this),tbbh);
                }

                break;
            case 4:
                ToastUtils.showShort(getActivity(), "已退回");
                break;
            case 5:
                // A null result starts a screenshot request with the stored wkt and tbbh.
                // Otherwise status "1" opens the query by its id and name, and any other status
                // only shows a toast.
                if (message.obj == null) {
                    ToastUtils.myToastShow(getActivity(),"系统正在查询，请稍后去列表查看");
                    mapPresenter.screenshot(Message.obtain(this), "2", wkt, "", "", tbbh);
                } else {
                    FlowQueryCheckResponseVo checkResponse = (FlowQueryCheckResponseVo) message.obj;
                    if ("1".equals(checkResponse.getRequestStatuTotal())) {
                        mapPresenter.intentQuery(getActivity(), checkResponse.getId(), checkResponse.getRequestName());

                    } else {
                        ToastUtils.showShort(getActivity(),"正在查询中，请稍后查看");
                    }
                }
                break;
        }
    }
    @Nullable
    @Override
    public YhyzPresenter obtainPresenter() {
        return new YhyzPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    private MapPresenter mapPresenter;
    private String wkt;
    private String wktFlag;
    private String tbbh;
    private String taskName;

    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        // Each call creates a new dialog, and hideLoading dismisses the most recent one.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
