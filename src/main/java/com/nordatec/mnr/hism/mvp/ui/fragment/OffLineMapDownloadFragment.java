/*
 * Lists offline map downloads in a swipe-menu list, where each row can be paused or resumed and
 * can be deleted after a confirmation dialog. The list is shared through DownloadManager. If
 * DownloadManager has no list yet, the download presenter queries one, and the reply reaches
 * handleMessage, which sets every item to state "2" and stores the list back. Deletion is a chain
 * of calls. Confirming stores the row in downloadDb and asks the map presenter to delete its file,
 * then what 1 asks the download presenter to delete the record, and what 3 removes the row from
 * the list. Event-bus subscribers redraw the list on progress events and append new items.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.download.DownloadManager;
import com.nordatec.mnr.hism.app.download.DownloadPresenter;
import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.presenter.OffLineMapPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.OffLineMapAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.OffLineMapHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

public class OffLineMapDownloadFragment extends MyBaseFragment<OffLineMapPresenter> implements IView {
    private OffLineMapAdapter adapter;


    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * After loading, this is the same list object that DownloadManager holds, so adding or
     * removing items here also changes the manager's list.
     */
    private List<OffLineMapDownload> queryList;
    /**
     * Holds the row from the most recent delete confirmation and is read again when the what 1 and
     * what 3 replies arrive, so a second confirmation before those replies replaces it.
     */
    OffLineMapDownload downloadDb;
    private DownloadPresenter downloadPresenter;
    private LoadingDialog loadingDialog;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_map_download, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built here rather than in obtainPresenter. Within this class, mPresenter is used only to
        // delete map files, while this presenter handles downloads and the stored download
        // records.
        downloadPresenter = new DownloadPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
        initSlide();
    }

    void initSlide() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setText("删除").setBackgroundColor(getResources().getColor(R.color.red))
                        .setTextColor(Color.WHITE).setTextSize(15)
                        .setWidth(ArtUtils.dip2px(getActivity(), 90)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                rightMenu.addMenuItem(deleteItem);
            }
        };
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); 
                // Declared final so the confirm callback can read the swiped row's position after
                // the menu has closed.
                final int adapterPosition = menuBridge.getAdapterPosition(); 
                int menuPosition = menuBridge.getPosition(); 
                new MessageDialog.Builder(getActivity())
                        .setMessage("确定删除吗？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The row is looked up only when Confirm is pressed, using the
                                // position captured when the menu was swiped.
                                downloadDb = adapter.getInfos().get(adapterPosition);
                               
                                // The Message is obtained for this fragment so the presenter can
                                // reply through handleMessage.
                                mPresenter.deleteOffLineMapDb(me.jessyan.art.mvp.Message.obtain(OffLineMapDownloadFragment.this), getActivity(),
                                        downloadDb.getFilePath());
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        };

        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // queryList has not been loaded at this point. Rows reach the adapter later, through
        // refresh below or through the what 2 reply.
        adapter = new OffLineMapAdapter(queryList, getActivity(), new OffLineMapHolder.DownloadListener() {
            @Override
            public void download(int position) {
                OffLineMapDownload offLineMapDownload = adapter.getInfos().get(position);
                // For example, if the item URL is "a/b.zip" and serviceId is "s1", the file goes
                // into Config.OFFLINE_MAP + "/s1" under a name that DownloadUtils derives from the
                // full URL.
                String url = Api.APP_DOMAIN + offLineMapDownload.getUrl();
                String serviceId = offLineMapDownload.getServiceId();
                String fielName = DownloadUtils.getFileName(url);
                String filed = Config.OFFLINE_MAP + File.separator + serviceId;
               
                // In state "1", the button sets the pause flag for the file path. In state "2", it
                // clears that flag and restarts the download. Any other state does nothing.
                if ("1".equals(offLineMapDownload.getState())) {
                    DownloadUtils.setPauseDownLoad(offLineMapDownload.getFilePath(), true);
                } else if ("2".equals(offLineMapDownload.getState())) {
                    DownloadUtils.setPauseDownLoad(offLineMapDownload.getFilePath(), false);
                    downloadPresenter.offlineMapDowload(handler, url, filed, fielName, offLineMapDownload);
                }
            }
        });
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Reuses the list cached in DownloadManager so that reopening this screen keeps the
        // current download states. The list is queried only when nothing is cached.
        queryList = DownloadManager.getInstance().getDataList();
        if (queryList == null) {
            downloadPresenter.queryOfflineDownLoad(me.jessyan.art.mvp.Message.obtain(this));
        } else {
            adapter.refresh(queryList);
        }

    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
        }
    };

    /**
     * The payload is ignored, and each event redraws every row.
     */
    @Subscriber(tag = "offlineMap_progress")
    public void setProgress(String data) {
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "offlineMap_addlist")
    public void addList(OffLineMapDownload offLineMapDownload) {
        // The item is appended to the manager's shared list itself rather than to a copy.
        queryList = DownloadManager.getInstance().getDataList();
        queryList.add(offLineMapDownload);
        adapter.notifyDataSetChanged();
    }


    @Nullable
    @Override
    public OffLineMapPresenter obtainPresenter() {
        return new OffLineMapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        // what 1 continues a delete after the file is removed, what 2 delivers the queried list,
        // and what 3 confirms that the record was deleted.
        switch (message.what) {
            case 1:
                downloadPresenter.deleteDownloadItme(me.jessyan.art.mvp.Message.obtain(this),downloadDb);
                break;
            case 2:
                // Each loaded item is set to state "2", so its first tap resumes the download
                // instead of pausing it.
                queryList = (List<OffLineMapDownload>) message.obj;
                for (OffLineMapDownload offLineMapDownload : queryList) {
                    offLineMapDownload.setState("2");
                }
                DownloadManager.getInstance().setDataList(queryList);
                adapter.refresh(queryList);
                break;
            case 3:
                // Removes the row saved at confirmation time by object equality, then redraws the
                // list.
                queryList.remove(downloadDb);
              
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
