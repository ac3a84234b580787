/*
 * Shows a paged list of InfoGatherVo rows in a RecyclerView, with a text line giving the loaded
 * and total counts. initData builds the adapter and its LoadMoreWrapper footer, wires row taps to
 * a detail screen and location taps to a map lookup, then requests page 0. getData completes
 * requestVo with page, size and district, then passes its filters to CheckListPresenter.
 * handleMessage appends each returned page and sets isLoadingMore while rows remain, and the
 * scroll listener uses that flag to request the next page. queryData and the refreshCheckList
 * event both clear the rows and start again from page 0.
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
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherListVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.InfoGatherInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.InfoGatherAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.InfoGatherHolder;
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

@SuppressLint("ValidFragment")
public class InfoGatherListFragment extends MyBaseFragment<CheckListPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_probably)
    TextView tvProbably;

    /**
     * Read from the arguments in initData and forwarded with each row to the detail screen; it
     * stays null if no arguments were set.
     */
    private String taskNo;

    private String fk_flow;

    private String taskType;

    /**
     * Rows per request. It is set on requestVo and also passed to the presenter directly.
     */
    private final int PAFE_SIZE = 20;

    /**
     * Filter used by every query. It comes from the constructor or queryData, and getData writes
     * page, size and possibly sssx into it.
     */
    private CheckListRequestVo requestVo;

    /**
     * Shared with the adapter, so it is changed in place and the wrapper is notified rather than
     * the list being replaced.
     */
    private List<InfoGatherVo> list = new ArrayList<>();

    private InfoGatherAdapter adapter;

    private LoadMoreWrapper loadMoreWrapper;

    /**
     * True only when the last page left list.size() below the server's total.
     */
    private boolean isLoadingMore = false;

    /**
     * Index of the last page requested, starting at 0.
     */
    private int page = 0;

    private LoadingDialog loadingDialog;

    /**
     * getData uses requestVo without a null check, so this argument must be non-null.
     */
    @SuppressLint("ValidFragment")
    public InfoGatherListFragment(CheckListRequestVo requestVo) {
        this.requestVo = requestVo;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            taskNo = getArguments().getString("taskNo");
            fk_flow = getArguments().getString("fk_flow");
            taskType = getArguments().getString("taskType");
        }
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        // A location tap queries geometry for the row's TBBH, SSSX and NFQS through a new
        // CheckInfoPresenter. The reply returns to handleMessage via Message.obtain(this), where
        // case 205 opens the map.
        adapter = new InfoGatherAdapter(list, new InfoGatherHolder.LocationListener() {
            @Override
            public void location(int position) {
                InfoGatherVo infoGatherVo = list.get(position);

                CheckInfoPresenter presenter = new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));

                presenter.queryCjxxGraphics(getActivity(), Message.obtain(InfoGatherListFragment.this), infoGatherVo.getTBBH(), infoGatherVo.getSSSX(), "", infoGatherVo.getNFQS());


            }
        });
        // The RecyclerView gets the wrapper so it can show the loading footer. List changes are
        // therefore notified on the wrapper, not the adapter.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // isLoadingMore is set only after a page arrives, and cleared while the next one
                // loads, so scrolling meanwhile shows the end state (3) instead of requesting a
                // page.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    // Example with 45 rows in total: page 0 returns 20 rows and sets the flag, and
                    // this increment requests page 1.
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
        // Opens the detail screen with the tapped row and the three argument values. The position
        // indexes list directly, which matches the adapter's data because they share the same
        // list.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {

                InfoGatherVo infoGatherVo = list.get(position);
                Intent intent = new Intent(getActivity(), InfoGatherInfoActivity.class);
                intent.putExtra("fk_flow", fk_flow);
                intent.putExtra("taskNo", taskNo);
                intent.putExtra("taskType", taskType);
                intent.putExtra("infoGatherVo", infoGatherVo);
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
     * EventBus calls this on the main thread. Only the refreshCheckList text resets and reloads;
     * before initData the wrapper is still null, hence the check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        if ("refreshCheckList".equals(message.message)) {
            list.clear();
            if (loadMoreWrapper != null) {
                loadMoreWrapper.notifyDataSetChanged();
            }
            page = 0;
            getData(0);
        }
    }


    /**
     * The parameter shadows the page field, so the caller's value is sent. An empty sssx is taken
     * from the stored userSSSXid, except that 460000 becomes an empty string. Once a non-empty
     * value is set, it persists on requestVo across pages.
     */
    void getData(int page) {
        requestVo.setPage(page);
        requestVo.setSize(PAFE_SIZE);
        if (StringUtils.isEmpty(requestVo.getSssx())) {
            String userDistrictId = SharedPreferencesUtils.init(getActivity()).getString("userSSSXid");
            if ("460000".equals(userDistrictId)) {
                requestVo.setSssx("");
            } else {
                requestVo.setSssx(userDistrictId);
            }
        }
        String nfqs = requestVo.getNfqs();
        String sfhc = requestVo.getSfhc();
        // Logs the district and township filters actually sent.
        Log.e("showmap", "sssx = " + requestVo.getSssx() + "&ssxz = " + requestVo.getSsxzcode());
        // Besides paging, this query sends tbbh, sssx, ssxzcode, sfhc, nfqs and lwsfxh.
        mPresenter.queryInfoGatherList(Message.obtain(InfoGatherListFragment.this), getActivity(), page, PAFE_SIZE, requestVo.getTbbh(),
                requestVo.getSssx(), requestVo.getSsxzcode(), sfhc, nfqs, requestVo.getLwsfxh());
    }

    /**
     * Swaps in a new filter and restarts at page 0. Rows are cleared first, so the new results
     * fill an empty list.
     */
    public void queryData(CheckListRequestVo requestVo) {
        this.requestVo = requestVo;
        page = 0;
        list.clear();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.notifyDataSetChanged();
        }
        getData(page);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Each call creates a new dialog, and hideLoading dismisses the one from the latest call. This
     * relies on showLoading having run first.
     */
    @Override
    public void showLoading() {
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

    /**
     * Handles presenter replies by what: 0 carries an InfoGatherListVo page, 10 empties the list,
     * and 205 carries a geometry string.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:
                InfoGatherListVo responseVo = (InfoGatherListVo) message.obj;
                // Appending lets pages accumulate. The wrapper is refreshed around the switch of
                // the footer to its complete state.
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();

                tvProbably.setText("当前" + list.size() + "条，共" + responseVo.getTotalElements() + "条");
                // Example: 20 loaded of 45 keeps paging on; 45 of 45 turns it off, so the next
                // scroll shows the end footer.
                if (list.size() < responseVo.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
                break;
            case 10:
                list.clear();
                loadMoreWrapper.notifyDataSetChanged();

                // Only the rows and the count text reset; page and isLoadingMore are left
                // unchanged.
                tvProbably.setText("当前0" + "条，共0" + "条");

                break;
            case 205:
                String wktGeometry = (String) message.obj;
                // An empty geometry string opens nothing.
                if (!StringUtils.isEmpty(wktGeometry)) {
                    Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                    intent.putExtra("wktGeometry", wktGeometry);
                    getActivity().startActivity(intent);
                }

                break;
        }
    }

    /**
     * Supplies the CheckListPresenter that getData calls through mPresenter.
     */
    @Nullable
    @Override
    public CheckListPresenter obtainPresenter() {
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
