/*
 * Shows the detail form for one 图斑: initView reads tbbh from the intent, initData asks
 * YhyzPresenter.tbxq for that record, and handleMessage turns the response's BriefInfo list into
 * one SettingBar row per entry, appended to ll_formInfo. An entry with a null or empty value is
 * shown as "待核查". Messages with a null obj or a non-zero code change nothing.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzTbxqResponseVo;
import com.nordatec.mnr.hism.yhyz.presenter.YhyzPresenter;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 图斑详情
 */
public class YhyzTbInfoActivity extends MyBaseActivity<YhyzPresenter> implements IView{
    @BindView(R.id.ll_formInfo)
    LinearLayout ll_formInfo;
    private LoadingDialog loadingDialog;
    private String tbbh;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Null if the extra is absent; it is passed unchanged to the presenter.
        tbbh = getIntent().getStringExtra("tbbh");  //图斑编号
        return R.layout.yhyz_tb_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The message is built for this view, so the presenter's reply comes back through
        // handleMessage.
        mPresenter.tbxq(this, Message.obtain(this), tbbh);
    }

    /**
     * 初始化表单信息
     * @param list
     */
    void initFormInfo(List<YhyzTbxqResponseVo.BriefInfoBean> list){
        for(YhyzTbxqResponseVo.BriefInfoBean formInfoBean : list){
            // Each entry gets its own inflated row; with a null parent, layout attributes on the
            // root of settingbat_item are not applied.
            LinearLayout item = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.settingbat_item, null);
            SettingBar settingBar = (SettingBar)item.findViewById(R.id.settingBar);
            settingBar.setLeftText(formInfoBean.getKey());
            // TextUtils.isEmpty is true for both null and "", so either shows "待核查".
            if(TextUtils.isEmpty(formInfoBean.getValue())){
                settingBar.setRightText("待核查");
            }else{
                settingBar.setRightText(formInfoBean.getValue());
            }
            // Rows are appended, never replaced: a second what-0 reply would list the entries
            // twice.
            ll_formInfo.addView(item);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Calling this before showLoading throws NullPointerException, since loadingDialog is
        // still null.
        loadingDialog.dismiss();
    }

    @Nullable
    @Override
    public YhyzPresenter obtainPresenter() {
        // Unlike the home screen, no view is passed here; results reach this activity only through
        // the Message given in initData.
        return new YhyzPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // A reply without a payload is dropped silently and the form stays empty.
        if(message.obj == null)
            return;
        if(message.what == 0){
            YhyzTbxqResponseVo responseVo = (YhyzTbxqResponseVo)message.obj;
            List<YhyzTbxqResponseVo.BriefInfoBean> list = responseVo.getBriefInfo();
            // A null or empty list leaves the form blank.
            if(list != null && list.size() > 0){
                initFormInfo(list);
            }

        }
    }
}
