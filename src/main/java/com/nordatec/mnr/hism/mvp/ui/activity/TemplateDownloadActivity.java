/*
 * Lists downloadable templates and either saves a chosen one to local storage or tells the user
 * where it already is. initData asks PlottingPresenter for the template list. The reply arrives in
 * handleMessage as code 0 and fills the shared list behind TemplateAdapter. Tapping a row passes
 * the item's relative file path to dwonLoad, which either shows the saved-folder dialog at once or
 * hands the full URL to DownloadPresenter. Message code 10 leads to the same dialog through the
 * main-thread handler.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.download.DownloadPresenter;
import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.app.utils.FileUtils;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.TemplateResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.PlottingPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.TemplateAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

public class TemplateDownloadActivity extends MyBaseActivity<PlottingPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TemplateAdapter adapter;
    /**
     * Backing list owned by this activity and shared with the adapter; each code-0 reply appends
     * to it rather than replacing it.
     */
    private List<TemplateResponseVo.ContentBean> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private DownloadPresenter downloadPresenter;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_template_download;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        downloadPresenter = new DownloadPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
        mPresenter.templateDownload(me.jessyan.art.mvp.Message.obtain(this));
        adapter = new TemplateAdapter(list);
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                TemplateResponseVo.ContentBean contentBean = (TemplateResponseVo.ContentBean) data;
                dwonLoad(contentBean.getFilePath());
            }
        });
    }

    /**
     * Prefixes Api.APP_DOMAIN onto the server's relative path, derives the local file name from
     * the full URL, and checks the TEMPLATE_DOWNLOAD folder first. A template already on disk is
     * not requested again; only a missing file starts a download.
     */
    public void dwonLoad(String url) {
        url = Api.APP_DOMAIN + url;
        String fielName = FileUtils.getFileName(url);
        String filePath = DownloadUtils.getFilePath(this, Config.TEMPLATE_DOWNLOAD, fielName);
        if (FileUtils.fileIsExists(filePath)) {
            filePositionHint();
        } else {
            downloadPresenter.downloadFile(me.jessyan.art.mvp.Message.obtain(this), url, Config.TEMPLATE_DOWNLOAD, fielName);
        }
    }

    /**
     * Builds the folder path parent/DST_FOLDER_NAME/TEMPLATE_DOWNLOAD and swaps the external
     * storage root for a display label, so the user sees a path relative to phone storage. If the
     * parent is not under that root, replace finds nothing and the raw path is shown.
     */
    void filePositionHint() {
        String filedPath = Config.getParentPath(this).getAbsolutePath() + File.separator + Config.DST_FOLDER_NAME + File.separator + Config.TEMPLATE_DOWNLOAD;
        String genPath = String.valueOf(Environment.getExternalStorageDirectory());
        filedPath = filedPath.replace(genPath, "手机存储");
        String messageName = "模版已保存到:\n" + filedPath;
        // Both listener callbacks are empty, so closing the dialog has no further effect.
        new MessageDialog.Builder(this)
                .setMessage(messageName)
                // 确定按钮文本
                .setConfirm("确定")
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    @Nullable
    @Override
    public PlottingPresenter obtainPresenter() {
        return new PlottingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call and made non-cancelable, so the back key cannot close
        // it while a request runs; hideLoading dismisses the one made last.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is tied to
     * the main thread's looper; code 1 shows the saved-location dialog there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                filePositionHint();
            }
        }
    };

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        switch (message.what) {
            case 0:
                // A reply without a body is ignored, leaving the list as it was.
                if (message.obj == null) return;
                TemplateResponseVo responseVo = (TemplateResponseVo) message.obj;
                list.addAll(responseVo.getContent());
                adapter.refresh(list);
                break;
            case 10:
                // A zero delay still queues the dialog on the main thread, so it appears after the
                // current callback returns rather than from inside it.
                android.os.Message handMessage = new android.os.Message();
                handMessage.what = 1;
                handler.sendMessageDelayed(handMessage, 0);
                break;
        }

    }
}
