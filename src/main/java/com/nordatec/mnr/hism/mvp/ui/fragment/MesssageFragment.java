/*
 * Shows a paged list of messages, filtered by the read state given to getInstance, and offers a
 * selection mode for deleting selected messages or marking them read. initData wraps the adapter
 * in a LoadMoreWrapper. Each onResume calls refreshData, which resets all list and selection state
 * and requests page 0. The presenter answers through handleMessage: code 0 appends a page, and
 * codes 1 and 2 ask the host activity to refresh. Selected ids gather in idList, from the adapter
 * callback or from select-all, and buildIds joins them into ids just before a delete or mark-read
 * request.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.helper.JPushIntentHepler;
import com.nordatec.mnr.hism.mvp.model.vo.MessageListResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MyEventPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageCenterActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.MessageAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.MessageHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MesssageFragment extends MyBaseFragment<MyEventPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_remove)
    TextView tv_remove;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom; //下方删除

    @BindView(R.id.tv_all_read)
    TextView tv_all_read;  //全部阅读(没有阅读才有)
    @BindView(R.id.tv_read)
    TextView tv_read; //阅读
    @BindView(R.id.rl_all) //下方全选
            RelativeLayout rl_all;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;//下方全选文字
    @BindView(R.id.cb_select)
    CheckBox cb_select;//下方全选
    private MessageAdapter adapter;
    private List<MessageListResponseVo.ContentBean> list = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Read-state argument taken from the fragment arguments; it goes to the adapter and to every
     * list request, and "1" hides both mark-read buttons.
     */
    private String isReaded;
    private boolean isLoadingMore = false;
    /**
     * Zero-based page index; refreshData resets it to 0 and onLoadMore increments it before each
     * further request.
     */
    private int page = 0;
    /**
     * Static, so one flag is shared by every instance of this fragment; setSelector sets it, and
     * refreshData and onDestroyView clear it.
     */
    public static boolean selector = false;
    /**
     * Comma-joined form of idList, rebuilt by buildIds right before a request that needs it.
     */
    private String ids = "";
    private List<String> idList = new ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Expects the "isReaded" argument that getInstance stores.
        isReaded = getArguments().getString("isReaded");
        // The adapter reports a selected row by position, and its id is appended to idList as a
        // string.
        adapter = new MessageAdapter(list, isReaded, new MessageHolder.SelectorListener() {
            @Override
            public void selector(int position) {
                //填充id
                idList.add(adapter.getInfos().get(position).getId() + "");
            }
        });
        // The RecyclerView gets the wrapper, not the adapter, so change notifications that must
        // also redraw the load-more footer go through loadMoreWrapper.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(loadMoreWrapper);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                MessageListResponseVo.ContentBean bean = (MessageListResponseVo.ContentBean) data;
                JPushIntentHepler jPushIntentHepler = new JPushIntentHepler();
                jPushIntentHepler.intentActivity(getActivity(), bean.getContent(), bean.getTypeId(), bean.getId());
            }
        });
        // A long press on any row enters selection mode, whatever row was pressed.
        adapter.setOnItemLongCLickListener(new DefaultAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                setSelector(true);
            }
        });
        // Checking the bottom box selects every loaded row and fills idList; unchecking deselects
        // them all and empties it.
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setALlChecked(isChecked);
                if (isChecked) tv_all_select.setText("取消全选");
                else tv_all_select.setText("全选");
            }
        });
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // isLoadingMore is cleared while a page loads and set in handleMessage, once the
                // loaded count is compared with the server total. When it is true, another page
                // exists.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    //加载中
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                } else {
                    adapter.notifyDataSetChanged();
                    //已加载到底
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
        // In the read list the mark-read actions have nothing to act on, so they are hidden.
        if ("1".equals(isReaded)) {
            tv_read.setVisibility(View.GONE);
            tv_all_read.setVisibility(View.GONE);
        }
    }

    /**
     * Every action except tv_clean works on ids and sends a presenter request whose reply arrives
     * in handleMessage.
     */
    @OnClick({R.id.tv_remove, R.id.tv_all_read, R.id.tv_read, R.id.rl_all,R.id.tv_clean})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.tv_clean:
                //取消选择
                setSelector(false);
                break;
            case R.id.tv_remove:
                //删除
                buildIds();
                // With nothing selected, a toast is shown and no request is sent.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showShort(getActivity(), "请先选中数据，再进行操作");
                    return;
                }
                new MessageDialog.Builder(getActivity())
                        .setMessage("确定要删除吗？")
                        .setCancel("取消")
                        .setConfirm("确定")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Reads the ids field when the user confirms; codes 1 and 2 in
                                // handleMessage then refresh the host.
                                mPresenter.deleteMessage(Message.obtain(MesssageFragment.this), ids);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
                break;
            case R.id.tv_all_read:
                //全部已读
                mPresenter.messageSataeChange(Message.obtain(this), "", "1");
                break;
            case R.id.tv_read:
                //已读
                buildIds();
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showShort(getActivity(), "请先选中数据，再进行操作");
                    return;
                }
                mPresenter.messageSataeChange(Message.obtain(this), ids, "");
                break;

        }
    }

    /**
     * Loads a further page with an empty filter, unlike refreshData, which forwards its own
     * filter.
     */
    void getData(int page) {
        mPresenter.messageList(Message.obtain(this), page, isReaded, "");
    }

    /**
     * Resets ids and idList, then sets each loaded bean and the boolean at the same index to
     * isChecked. This relies on the boolean list holding at least one entry per loaded row, which
     * handleMessage keeps.
     */
    void setALlChecked(boolean isChecked) {
        List<Boolean> list = adapter.getBooleanList();
        idList.clear();
        ids = "";
        List<MessageListResponseVo.ContentBean> list1 = adapter.getInfos();
        for (int i = 0; i < list1.size(); i++) {
            MessageListResponseVo.ContentBean bean = list1.get(i);
            bean.setSelector(isChecked);
            list.set(i, isChecked);
            if (isChecked) idList.add(bean.getId() + "");
        }
        // Notifies through the wrapper so the footer row is redrawn too.
        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * 获取选中的
     */
    void buildIds() {
        ids = "";
        for (int i = 0; i < idList.size(); i++) {
            if (i == 0) ids += idList.get(i);
            else ids += "," + idList.get(i);
        }
    }

    /**
     * Entering selection mode drops any earlier selection. Leaving it unchecks the select-all box;
     * if the box was checked, its listener then runs setALlChecked(false), which clears every
     * row's flag and idList.
     */
    public void setSelector(boolean selector) {
        if (selector) {
            ids = "";
            idList.clear();
            ll_bottom.setVisibility(View.VISIBLE);
            rl_all.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
            rl_all.setVisibility(View.GONE);
            cb_select.setChecked(false);
        }
        // Updated after the bar is shown or hidden, then the wrapper is notified so rows redraw.
        MesssageFragment.selector = selector;
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData("");
    }

    /**
     * Clears the rows and their booleans together so indexes stay aligned, leaves selection mode
     * and starts again from page 0 with the given filter. The cb_select change can trigger
     * setALlChecked, which then loops over the already emptied list.
     */
    public void refreshData(String dics) {
        list.clear();
        adapter.getBooleanList().clear();
        ll_bottom.setVisibility(View.GONE);
        rl_all.setVisibility(View.GONE);
        selector = false;
        cb_select.setChecked(false);
        page = 0;
        mPresenter.messageList(Message.obtain(this), page, isReaded, dics);
    }

    @Override
    public void onDestroyView() {
        // Clears the shared flag so a later instance does not start in selection mode.
        selector = false;
        super.onDestroyView();
    }

    /**
     * Stores the read-state filter in the arguments that initData reads back.
     */
    public static MesssageFragment getInstance(String isReaded) {
        MesssageFragment fragment = new MesssageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isReaded", isReaded);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public MyEventPresenter obtainPresenter() {
        return new MyEventPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Dismisses a dialog that is still showing before creating a new one, so only one stays
        // visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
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

    @Override
    public void handleMessage(@NonNull Message message) {
        // The casts in cases 1 and 2 require the host activity to be a MessageCenterActivity.
        switch (message.what) {
            case 0:
                //列表
                MessageListResponseVo responseVo = (MessageListResponseVo) message.obj;
                // A page with null content leaves the load state and isLoadingMore unchanged.
                if (responseVo.getContent() == null) return;
                list.addAll(responseVo.getContent());
                List<Boolean> booleans = adapter.getBooleanList();
                // This loops over the new page only, so the boolean list stays in step with the
                // accumulated rows.
                for (MessageListResponseVo.ContentBean bean: responseVo.getContent()){
                    booleans.add(bean.isSelector());
                }
                //加载完成
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                // With a total of 25 and pages of 10, the sizes 10 and 20 keep loading on; at 25
                // the flag turns false, so the next scroll shows the end state.
                if (list.size() < responseVo.getTotal()) isLoadingMore = true;
                else isLoadingMore = false;
                break;
            case 1:
                ((MessageCenterActivity)getActivity()).refresh();
                break;
            case 2:
                ((MessageCenterActivity)getActivity()).refresh();
                break;


        }
    }

}
