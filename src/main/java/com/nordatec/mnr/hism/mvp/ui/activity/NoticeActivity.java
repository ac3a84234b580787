/*
 * Sets up an empty notice list and its adapter, then asks HomePresenter for the notices with a
 * message that targets this view. The reply arrives in handleMessage with what 0 and replaces the
 * list contents. noticeList is the single list shared with the adapter, so it is cleared and
 * refilled in place rather than swapped. A tap on a row passes the row's ContentBean to the
 * presenter, which handles opening it.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.NoticeListResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.HomePresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.HomeNoticeAdapter;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 通知公告: the full notice list (the home page shows only the first five). Tapping a notice opens
 * it in NoticeWebActivity.
 */
public class NoticeActivity extends MyBaseActivity<HomePresenter> implements IView {
    /**
     * One request brings the whole list; the home page asks for 5 with the same call.
     */
    private static final int NOTICE_PAGE_SIZE = 100;

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;

    private HomeNoticeAdapter noticeAdapter;
    /**
     * Owned by this activity and handed to the adapter once; every update must go through this
     * same instance.
     */
    private List<NoticeListResponseVo.ContentBean> noticeList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("通知公告");
        // The adapter is built before the request is sent, so the reply handled below finds it
        // ready.
        noticeAdapter = new HomeNoticeAdapter(noticeList, this);
        ArtUtils.configRecyclerView(rvNotice, new LinearLayoutManager(this));
        rvNotice.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                NoticeListResponseVo.ContentBean contentBean = (NoticeListResponseVo.ContentBean) data;
                mPresenter.intentNotice(NoticeActivity.this, contentBean);
            }
        });
        // The Message is obtained for this activity, so the presenter's reply comes back through
        // handleMessage below.
        mPresenter.noticeList(Message.obtain(this), 0, NOTICE_PAGE_SIZE);
    }

    @Override
    @Nullable
    public HomePresenter obtainPresenter() {
        // Built from the application component found through this context, which supplies the
        // presenter's dependencies.
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            // Notice list reply: replaces what is shown.
            case 0:
                NoticeListResponseVo responseVo = (NoticeListResponseVo) message.obj;
                // Cleared even when the reply or its content is null, so such a reply shows an
                // empty list instead of stale rows; a reply with 3 notices leaves exactly 3 rows.
                noticeList.clear();
                if (responseVo != null && responseVo.getContent() != null) {
                    noticeList.addAll(responseVo.getContent());
                }
                // refresh is given the same list the adapter was built with.
                noticeAdapter.refresh(noticeList);
                break;
        }
    }
}
