/*
 * Shows a help manual document inside readLayout through the TBS reader. On start the presenter
 * fetches the manual's metadata, and code 0 of handleMessage takes the first content entry and
 * builds a download URL and a local file path. A file already on disk is opened at once; otherwise
 * DownloadPresenter downloads it, and code 10 hides the loading dialog and posts a handler message
 * that opens the file. filePath is set in case 0 and read in the handler, so case 0 must run
 * before any open. onDestroy closes the reader.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.download.DownloadPresenter;
import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.app.utils.FileUtils;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.HelpManualResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MyPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.tencent.smtt.sdk.TbsReaderView;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

/**
 * 功能手册
 */

public class HelpManualActivity extends MyBaseActivity<MyPresenter> implements IView,TbsReaderView.ReaderCallback {


    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.readLayout)
    FrameLayout readLayout;
    /**
     * Last metadata response, kept from case 0 of handleMessage.
     */
    private HelpManualResponseVo responseVo;
    private DownloadPresenter downloadPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Local path of the manual, set in case 0 and read when the handler opens the file.
     */
    private String filePath;
    private  String fielName;
    /**
     * Created with the thread that builds the activity, so the open call runs on that thread's
     * queue.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 1 opens the file; any other message is passed through without action.
            if(msg.what==1){
                FileUtils.openFileTBS(HelpManualActivity.this,filePath,readLayout);
            }
        }
    };

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help_manua;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        downloadPresenter=new DownloadPresenter(ArtUtils.obtainAppComponentFromContext(this),this);
        // The presenter's reply arrives in handleMessage with code 0.
        mPresenter.getHelp(me.jessyan.art.mvp.Message.obtain(this));
    }

    @OnClick({ R.id.tv_help})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    @Nullable
    public MyPresenter obtainPresenter() {
        return new MyPresenter(ArtUtils.obtainAppComponentFromContext(this),this);
    }

    @Override
    public void showLoading() {
        // A dialog already showing is kept, so repeated calls do not stack dialogs.
        if ((loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Made not cancelable so a back press cannot dismiss it during the request.
        loadingDialog.setCancelable(false);
    }


    @Override
    public void hideLoading() {
        // Safe before any showLoading; an existing dialog is simply dismissed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        switch (message.what) {
            case 0:
                responseVo = (HelpManualResponseVo) message.obj;
                List<HelpManualResponseVo.ContentBean> list = responseVo.getContent();
                // Missing or empty content returns without opening anything.
                if (list == null || list.size() <= 0) {
                    return;
                }
                // Only the first entry is used; any others are ignored.
                HelpManualResponseVo.ContentBean bean=list.get(0);
                // The file path is appended directly to the domain, so it must carry whatever
                // separator the domain lacks.
                String fileUrl=Api.APP_DOMAIN+bean.getFilePath();
                fielName=FileUtils.getFileName(fileUrl);
                filePath= DownloadUtils.getFilePath(this, Config.WORD_FILE_PAHT,fielName);
                // A copy already on disk is reused instead of being downloaded again.
                if(FileUtils.fileIsExists(filePath)){
                    FileUtils.openFileTBS(this,filePath,readLayout);
                }else{
                    downloadPresenter.downloadFile(me.jessyan.art.mvp.Message.obtain(this),fileUrl,Config.WORD_FILE_PAHT,fielName);
                }
                break;
            case 10:
                hideLoading();
                android.os.Message m = new android.os.Message();
                m.what = 1;
                // A zero delay still queues the open behind the current message instead of running
                // it inline.
                handler.sendMessageDelayed(m, 0);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reader resources are released after the base teardown.
        FileUtils.closeTBS();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }
}
