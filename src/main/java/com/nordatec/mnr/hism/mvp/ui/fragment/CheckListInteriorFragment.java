/*
 * Shows a paged list of YSTBVo rows, using the same page, flag and footer handling as
 * CheckListFragment, but fetches through queryYSTBXX, passing page, size and the request's filter
 * fields as separate arguments. A null content in a reply counts as an empty page, and a what of
 * 10 empties the list. A row's location button asks CheckInfoPresenter for geometry by TBBH and
 * NFQS. A reply with what 205, or with 105, opens MapLocatinActivity with the WKT as an intent
 * extra. Tapping a row opens LWYSTBInfoActivity with that row.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBListVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.LWYSTBInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.CheckListInteriorAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.CheckListInteriorHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 领务疑似图斑
 */
@SuppressLint("ValidFragment")
public class CheckListInteriorFragment extends MyBaseFragment<CheckListPresenter> implements IView {
    /**
     * Package-private so CheckListInteriorFragment_ViewBinding can assign it directly.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;// 列表view
    @BindView(R.id.tv_probably)
    TextView tvProbably;//条数

    /**
     * The RecyclerView holds this wrapper rather than the adapter, so list changes are announced
     * through it.
     */
    private LoadMoreWrapper loadMoreWrapper;//上拉加载
    private CheckListInteriorAdapter adapter;//列表数据适配器

    //常量
    private final int PAFE_SIZE = 20;

    //成员变量
    private List<YSTBVo> list = new ArrayList<>();//列表数据列表
    /**
     * True only while the held rows are fewer than the server total. onLoadMore clears it before
     * each request so that a single scroll burst fetches one page.
     */
    private boolean isLoadingMore = false;//是否加载更多
    private int page = 0;//页码
    /**
     * getData overwrites its page and size before each call and reads nfqs, sfhc, tbbh, sssx and
     * ssxzcode from it as query parameters; queryData replaces it.
     */
    private CheckListRequestVo requestVo;
    private int tyepFlag;    // 0：待核查    1：已核查
    private int perfectInformation = 0;   // 0:检查详情  1：完善信息

    private LoadingDialog loadingDialog;//进度加载指示框

    /**
     * 带参数的构造方法
     */
    @SuppressLint("ValidFragment")
    public CheckListInteriorFragment(CheckListRequestVo requestVo, int tyepFlag, int perfectInformation) {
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

        adapter = new CheckListInteriorAdapter(list, new CheckListInteriorHolder.LocationListener() {

            @Override
            public void location(int position) {

                //获取领务疑似图斑空间geometry
                YSTBVo ystbVo = list.get(position);
                CheckInfoPresenter presenter = new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
                // The geometry reply comes back to handleMessage as what 205.
                presenter.queryGeometryByTBBH_NFQS(getActivity(), Message.obtain(CheckListInteriorFragment.this), ystbVo.getTBBH(),ystbVo.getNFQS());
            }
        });
        //为列表适配器设置上拉监听器
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with 20 of 45 rows held, page goes from 0 to 1 and the footer shows
                // LOADING until the reply's LOADING_COMPLETE.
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

        //设置列表数据项点击监听
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Reads the row from list by position rather than casting the data argument.
                YSTBVo ystbVo = list.get(position);
                Intent intent = new Intent(getActivity(), LWYSTBInfoActivity.class);
                intent.putExtra("ystbInfo", ystbVo);
                startActivity(intent);

            }
        });

        // The first load; later pages come only from onLoadMore.
        getData(0);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        if ("refreshCheckList".equals(message.message)) {
            page = 0;
            list.clear();
            // The wrapper is null until initData runs, so an early event only resets state before
            // requesting.
            if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
            getData(0);
        }
    }

    /**
     * 获取领务疑似图斑列表数据
     */
    void getData(int page) {
        // The page and size go both into the request object and as separate arguments to
        // queryYSTBXX.
        requestVo.setPage(page);
        requestVo.setSize(PAFE_SIZE);
        String nfqs = requestVo.getNfqs();
        String sfhc=requestVo.getSfhc();
        // Logs the two area filters at error level under the tag "showmap".
        Log.e("showmap", "sssx = " + requestVo.getSssx() + "&ssxz = " + requestVo.getSsxzcode());
        mPresenter.queryYSTBXX(Message.obtain(this), getActivity(), page, PAFE_SIZE, nfqs, sfhc, requestVo.getTbbh(), requestVo.getSssx(), requestVo.getSsxzcode());
    }

    /**
     * 回调结果处理
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            //获取图斑列表
            case 0:
                YSTBListVo responseVo = (YSTBListVo) message.obj;
                // ArrayList.addAll throws on null, so a missing content is replaced with an empty
                // list before appending.
                if (responseVo.getContent() == null) {
                    responseVo.setContent(new ArrayList<YSTBVo>());
                }
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();//更新列表
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // The label is built from the rows held now and the reply's total.
                tvProbably.setText("\u5f53\u524d" + list.size() + "\u6761\uff0c\u5171" + responseVo.getTotalElements() + "\u6761");
                // Example with a total of 45: the list reaches 20, then 40 (flag true), then 45
                // (flag false, so the end state shows on the next scroll).
                if (list.size() < responseVo.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
                break;

            //清空列表
            case 10:
                // Empties the rows and shows a zero label; page is left as it is until queryData
                // or a refresh resets it.
                list.clear();
                loadMoreWrapper.notifyDataSetChanged();
                tvProbably.setText("\u5f53\u524d0\u6761\uff0c\u51710\u6761");
                break;
            //地图定位
            case 105:
                CheckMapSpotInfoVo vo = (CheckMapSpotInfoVo) message.obj;
                // Without WKT geometry the map is not opened.
                if (!StringUtils.isEmpty(vo.getWkt())) {
                    Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                    // Unlike CheckListFragment, the geometry goes to the map screen as the
                    // "wktGeometry" extra, not as a sticky event.
                    intent.putExtra("wktGeometry",vo.getWkt());
                    getActivity().startActivity(intent);
                }
                break;
            //查询领务疑似图斑空间
            case 205:
                GraphicsVo graphicsVo = (GraphicsVo) message.obj;
                // The reply to queryGeometryByTBBH_NFQS; as in case 105, an empty WKT opens
                // nothing.
                if (!StringUtils.isEmpty(graphicsVo.getWkt())) {
                    Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                    intent.putExtra("wktGeometry",graphicsVo.getWkt());
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Replaces the filter and restarts at page 0. The list is cleared and the wrapper notified
     * first, so the old rows disappear before the new first page arrives.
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
        // Each call creates a new dialog; hideLoading dismisses only the latest.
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
