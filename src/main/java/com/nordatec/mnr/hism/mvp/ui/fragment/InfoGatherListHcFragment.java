/*
 * Shows a paged list of LZGDBean records fetched through CheckListPresenter, with a summary line
 * of loaded versus total counts. getData writes page, size and district into the request object
 * and asks the presenter; handleMessage appends each returned page and sets isLoadingMore, which
 * the scroll listener reads to decide whether to fetch the next page. queryData and the
 * refreshCheckList event clear the list and reset page before fetching page 0 again. Row actions
 * open the map, show return opinions, delete a record, or start a geometry edit whose result is
 * applied by updateGeometryWKT to the record held in currentLZGDBean.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.callback.ICommonCallback;
import com.nordatec.mnr.hism.mvp.model.vo.BaseList;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.InfoGatherHcAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.InfoGatherHcHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.offline.lzgd.ui.activity.AddLzgdActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class InfoGatherListHcFragment extends MyBaseFragment<CheckListPresenter> implements IView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_probably)
    TextView tvProbably;

    /**
     * Page size set on requestVo and passed to the presenter for every fetch.
     */
    private final int PAFE_SIZE = 20;
    private CheckListRequestVo requestVo;
    private List<LZGDBean> list = new ArrayList<>();
    private InfoGatherHcAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Set true by handleMessage when fewer rows are loaded than the reported total; onLoadMore
     * resets it to false before requesting, so another scroll-end while that page is pending shows
     * LOADING_END instead of fetching the same page twice.
     */
    private boolean isLoadingMore = false;
    /**
     * Zero-based index of the last requested page; onLoadMore increments it, and queryData and the
     * refresh event reset it to 0.
     */
    private int page = 0;
    private LoadingDialog loadingDialog;


    /**
     * Set by updateGeometryInterior and read by updateGeometryWKT; while it is null,
     * updateGeometryWKT does nothing.
     */
    private LZGDBean currentLZGDBean; //用于更新农村乱占耕地代表图斑的四至范围


    @SuppressLint("ValidFragment")
    public InfoGatherListHcFragment(CheckListRequestVo requestVo) {
        this.requestVo = requestVo;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        // Each row callback reads list by adapter position, so list must stay in step with what
        // the adapter displays.
        adapter = new InfoGatherHcAdapter(getActivity(), list, new InfoGatherHcHolder.LocationListener() {
            @Override
            public void location(int position) {
                LZGDBean infoGatherVo = list.get(position);
                String TBZB = infoGatherVo.getTBZB();
                Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                intent.putExtra("wktGeometry", TBZB);
                getActivity().startActivity(intent);
            }

            @Override
            public void show(int position) {
                LZGDBean infoGatherVo = list.get(position);
                showThyj(infoGatherVo);
            }

            @Override
            public void delete(int position) {
                LZGDBean infoGatherVo = list.get(position);
                deleteInterior(infoGatherVo);
            }

            @Override
            public void updateGeometry(int position) {
                LZGDBean infoGatherVo = list.get(position);
                updateGeometryInterior(infoGatherVo);
            }
        });
        // The RecyclerView gets the wrapper, not the adapter, so data changes are announced
        // through loadMoreWrapper, which also shows the footer load state.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);

        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: page 0 returns 20 of 45 rows, so the flag is true; reaching the end
                // flips it false, sets page to 1 and fetches; 40 of 45 sets it true again; after
                // page 2 gives 45 of 45 it stays false and the footer shows LOADING_END.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page = page + 1;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });


        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                LZGDBean lzgdBean = list.get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddLzgdActivity.class);
                intent.putExtra("lzgdBean", lzgdBean);
                // Opens the tapped record in AddLzgdActivity with offlineMode set to 1.
                intent.putExtra("offlineMode", 1);
                startActivity(intent);
            }
        });

        // First fetch, made once the adapter, wrapper and scroll listener are in place.
        getData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        // Clears and refetches page 0, resetting page so a later load-more continues from page 1.
        if ("refreshCheckList".equals(message.message)) {
            page = 0;
            list.clear();
            // The null check lets the event arrive before initData has created the wrapper.
            if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
            getData(0);
        }
    }

    /**
     * Fills in the paging fields, supplies a district when none is set, then passes the filter
     * fields to the presenter; handleMessage handles what 0 (a page of results) and what 10 (an
     * empty result).
     */
    void getData(int page) {


        requestVo.setPage(page);
        requestVo.setSize(PAFE_SIZE);

        // An empty district filter is filled from the stored userSSSXid, except that a stored
        // 460000 becomes an empty filter, so the check runs again on the next call.
        if (StringUtils.isEmpty(requestVo.getSssx())) {
            String userDistrictId = SharedPreferencesUtils.init(getActivity()).getString("userSSSXid");
            if ("460000".equals(userDistrictId)) {
                requestVo.setSssx("");
            } else {
                requestVo.setSssx(userDistrictId);
            }
        }


        mPresenter.queryInfoGatherHCList(Message.obtain(this), getActivity(), page,
                PAFE_SIZE, requestVo.getTbbh(), requestVo.getSssx(), requestVo.getSsxzcode(),
                requestVo.getSfhc(), requestVo.getNfqs());
    }

    /**
     * 查询数据
     *
     * @param requestVo
     */
    public void queryData(CheckListRequestVo requestVo) {
        this.requestVo = requestVo;
        page = 0;
        list.clear();
        loadMoreWrapper.notifyDataSetChanged();
        getData(page);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0: {
                BaseList<LZGDBean> resultData = (BaseList) message.obj;
                // Appends rather than replaces, so anyone starting over must clear list first, as
                // queryData and the refresh event do.
                list.addAll(resultData.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();

                // Example: after the first page of a 45-row result the text reads 当前20条，共45条.
                tvProbably.setText("当前" + list.size() + "条" + "，" + "共" + resultData.getTotalElements() + "条");

                // Another page is allowed while loaded rows are fewer than the total; at 45 of 45
                // the flag becomes false.
                if (list.size() < resultData.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
                break;
            }
            case 10: {
                // Empties the rows and zeroes the counts but leaves page and isLoadingMore
                // unchanged.
                list.clear();
                loadMoreWrapper.notifyDataSetChanged();

                tvProbably.setText("当前" + 0 + "条" + "，" + "共" + 0 + "条");
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call and hideLoading dismisses the latest one, so
        // hideLoading needs a prior showLoading or loadingDialog is null.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Nullable
    @Override
    public CheckListPresenter obtainPresenter() {
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * 查看退回意见
     *
     * @param lzgdBean
     */
    private void showThyj(LZGDBean lzgdBean) {

        // Adds each non-empty opinion (XZTHYJ, SXTHYJ, SJTHYJ) as its own labelled line, in that
        // order; if all three are empty the dialog body is empty.
        StringBuilder stringBuilder = new StringBuilder();

        if (!StringUtils.isEmpty(lzgdBean.getXZTHYJ())) {
            stringBuilder.append("乡镇退回意见：" + lzgdBean.getXZTHYJ());
            stringBuilder.append("\n");
        }

        if (!StringUtils.isEmpty(lzgdBean.getSXTHYJ())) {
            stringBuilder.append("市县退回意见：" + lzgdBean.getSXTHYJ());
            stringBuilder.append("\n");
        }

        if (!StringUtils.isEmpty(lzgdBean.getSJTHYJ())) {
            stringBuilder.append("省级退回意见：" + lzgdBean.getSJTHYJ());
            stringBuilder.append("\n");
        }


        new MaterialDialog.Builder(getActivity())
                .title("退回意见")
                .content(stringBuilder.toString())
                .show();
    }


    /**
     * 删除内部数据
     *
     * @param lzgdBean
     */
    private void deleteInterior(LZGDBean lzgdBean) {
        // Nothing is deleted until the user confirms; success reloads the list, and failure shows
        // the server's message as a toast.
        new MessageDialog.Builder(getActivity())
                .setMessage("确认删除？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The record to delete is identified by its TBBH and SSSX values.
                        mPresenter.deleteGatherInfoInterior(Message.obtain(InfoGatherListHcFragment.this), lzgdBean.getTBBH(), lzgdBean.getSSSX(), new ICommonCallback() {
                            @Override
                            public void onCommonCallback(BaseVo baseVo) {
                                if (baseVo.isSuccess()) {
                                    ToastUtils.showShort(getActivity(), "删除成功！");
                                    queryData(requestVo);
                                } else {
                                    ToastUtils.showShort(getActivity(), baseVo.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 更新农村乱占耕地的代表图斑的四至范围
     *
     * @param lzgdBean
     */
    private void updateGeometryInterior(LZGDBean lzgdBean) {
        // Kept so that updateGeometryWKT can tell which record the edited shape belongs to.
        currentLZGDBean = lzgdBean;
        Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
        intent.putExtra("taskType", "6");
        intent.putExtra("wkt", lzgdBean.getTBZB());
        String roleDistrict = RoleManager.getInstance().getRoleDistrictID("农村乱占耕地建房乱占耕地乡镇信息填报员");
        intent.putExtra("roleDistrict", roleDistrict);
        // Because the activity starts it, the result with request code 1000 goes to the activity's
        // onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, 1000);
    }


    /**
     * 修改农村乱占耕地图斑圈划范围
     *
     * @param wkt
     * @param area
     */
    public void updateGeometryWKT(String wkt, String area) {
        if (currentLZGDBean == null) {
            return;
        }

        // Rounds the area to one decimal, e.g. 123.456 becomes 123.5; a non-numeric area makes
        // Double.valueOf throw NumberFormatException before any request is sent.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String zytdmj = decimalFormat.format(Double.valueOf(area));


        // Sends the new WKT and the rounded area for the held record; currentLZGDBean is not
        // cleared afterwards, so a later call updates the same record again.
        mPresenter.updateInfoGatherTBZB(Message.obtain(InfoGatherListHcFragment.this), currentLZGDBean.getTBBH(), currentLZGDBean.getSSSX(), wkt, zytdmj, new ICommonCallback() {
            @Override
            public void onCommonCallback(BaseVo baseVo) {
                if (baseVo.isSuccess()) {
                    ToastUtils.showShort(getActivity(), "修改成功！");
                    queryData(requestVo);
                } else {
                    ToastUtils.showShort(getActivity(), baseVo.getMsg());
                }
            }
        });
    }
}
