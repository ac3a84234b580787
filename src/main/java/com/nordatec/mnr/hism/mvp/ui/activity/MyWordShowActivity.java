/*
 * Shows a document from a local path inside a frame layout and, when a remote file URL was passed,
 * lets the user share a link to it. initView only copies the title, path and URL from the
 * launching intent; initData then fills the title bar and opens the file into readLayout. The
 * title bar's right button leads to share, and onDestroy calls FileUtils.closeTBS before the base
 * teardown.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.FileUtils;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.bean.WxShareBean;
import com.nordatec.mnr.hism.mvp.ui.dialog.ShareDialog;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class MyWordShowActivity extends MyBaseActivity implements IView {
    @BindView(R.id.readLayout)
    FrameLayout readLayout;
    @BindView(R.id.title)
    TitleBar titleBar;
    private String filePath;
    private String titleName;
    private boolean isShare;
    private String fileUrl;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        titleName = getIntent().getStringExtra("titleName");
        filePath = getIntent().getStringExtra("filePath");
        fileUrl = getIntent().getStringExtra("fileUrl");
        return R.layout.activity_word_show;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle(titleName);
        // The right title is offered only for a non-empty fileUrl, because share builds its link
        // from that value.
        if (!TextUtils.isEmpty(fileUrl)) {
            titleBar.setRightTitle("分享");
        }
        FileUtils.openFileTBS(this, filePath, readLayout);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
    }

    @Override
    public void onRightClick(View v) {
        share();
    }

    /**
     * Builds the share payload from a fixed title, the logged-in name from LoginSpAPI plus fixed
     * text, a link of Api.APP_DOMAIN, a preview path and fileUrl as its query value, and the app
     * icon bitmap.
     */
    void share() {
        WxShareBean shareBean = new WxShareBean();
        shareBean.setTitle("报告书分享");
        shareBean.setContent(LoginSpAPI.getName(this) + "分享的报告书");
        String url = Api.APP_DOMAIN + "/CCMobile/share/reportPreview.html?fileUrl=" + fileUrl;
        shareBean.setWebUrl(url);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon, null);
        shareBean.setBitmap(bitmap);
        // No reference to the dialog is kept here.
        new ShareDialog(this, shareBean);
    }

    @Override
    protected void onDestroy() {
        // Closes the document view before the base class tears the activity down.
        FileUtils.closeTBS();
        super.onDestroy();
    }
}
