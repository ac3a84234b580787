/*
 * Home screen of the 一户一宅 module: it reads the LoginInfoVo passed in the intent, shows the user's
 * name and job, and fills the today and cumulative counter panels. Tapping the collection card
 * opens MapLocatinActivity for task "1", and either counter panel opens YhyzListActivity with flag
 * "2". The presenter reports back through handleMessage, which stores a CollectionHomeResponseVo
 * when message.what is 0; the panels shown at start are filled by bindView1 with fixed "0" counts
 * and do not read that response. onResume reloads the avatar each time the screen comes back.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionHomeResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.StatisticsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.CollectionHomePresenter;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 *一户一宅
 */
public class YhyzSyActivity extends MyBaseActivity implements IView{
    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rl_house_today)
    View rl_houseToday;
    @BindView(R.id.rl_house_cumulative)
    View rl_houseCumlative;
    //登录信息
    private LoginInfoVo loginInfoVo;
    /**
     * Replaced by a new dialog on every showLoading; hideLoading dismisses only the latest one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until handleMessage receives what 0; bindView reads it, so calling bindView
     * before then throws NullPointerException.
     */
    private CollectionHomeResponseVo responseVo;

    private StatisticsVo statisticsVo;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_yhyzsy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extra must be present: setHeaderView dereferences it right away, so starting this
        // screen without "loginInfoVo" throws NullPointerException.
        loginInfoVo = (LoginInfoVo)getIntent().getSerializableExtra("loginInfoVo");
        setHeaderView();
        // Both panels include the same layout, so each call looks up its children inside the panel
        // it is given.
        bindView1(rl_houseToday, 1);
        bindView1(rl_houseCumlative, 2);
    }

    /**
     * 绑定数据
     * @param view
     * @param state   1： 今日
     *                2： 累计
     */
    void bindView(View view, int state){
        // Lookups are scoped to the passed panel view because both panels reuse the same child
        // ids.
        ImageView iv_icon = (ImageView)view.findViewById(R.id.iv_icon);
        TextView tv_lowerHairNum = (TextView)view.findViewById(R.id.tv_lower_hair_num);
        TextView tv_addNum = (TextView)view.findViewById(R.id.tv_add_num);
        RelativeLayout layout = (RelativeLayout)
                view.findViewById(R.id.rl_house_lower_hair); //下发
        RelativeLayout layout1 = (RelativeLayout)
                view.findViewById(R.id.rl_house_add);  //新增
        // Any state other than 1 takes the cumulative branch, not just 2.
        if(state == 1){
            iv_icon.setImageResource(R.mipmap.other_today);
            iv_icon.setBackgroundColor(Color.parseColor("#ffcb01"));
            tv_lowerHairNum.setText(responseVo.getTodaCollectCount());
            tv_addNum.setText(responseVo.getTodayInsertCount());
        }else{
            iv_icon.setImageResource(R.mipmap.other_cumulative);
            iv_icon.setBackgroundColor(getResources().getColor(R.color.title_color));
            tv_lowerHairNum.setText(responseVo.getTotalCollectCount());
            tv_addNum.setText(responseVo.getTotalInsertCount());
        }
    }

    void bindView1(View view, int state){
        ImageView iv_icon = (ImageView)view.findViewById(R.id.iv_icon);
        TextView tv_lowerHairNum = (TextView)view.findViewById(R.id.tv_lower_hair_num);
        TextView tv_addNum = (TextView)view.findViewById(R.id.tv_add_num);
        RelativeLayout layout = (RelativeLayout)
                view.findViewById(R.id.rl_house_lower_hair); //下发
        RelativeLayout layout1 = (RelativeLayout)
                view.findViewById(R.id.rl_house_add);  //新增
        // Hides the new-record sub-panel, so only the issued count is visible in either panel.
        layout1.setVisibility(View.GONE);
        if(state == 1){
            iv_icon.setImageResource(R.mipmap.other_today);
            iv_icon.setBackgroundColor(Color.parseColor("#ffcb01"));
            // Both counts are fixed at "0" here whatever responseVo holds.
            tv_lowerHairNum.setText("0");
            tv_addNum.setText("0");
        }else{
            iv_icon.setImageResource(R.mipmap.other_cumulative);
            iv_icon.setBackgroundColor(getResources().getColor(R.color.title_color));
            tv_lowerHairNum.setText("0");
            tv_addNum.setText("0");
        }
    }

    /**
     * 设置头部
     */
    private void setHeaderView(){
        // getUser() must be non-null or this throws NullPointerException.
        tvUserName.setText(loginInfoVo.getUser().getName());
        tvJob.setText("职位信息：" + loginInfoVo.getUser().getJob());
    }

    @OnClick({R.id.cv_lower_hair, R.id.rl_house_today, R.id.rl_house_cumulative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_lower_hair:
                //地图——宅基地信息采集
                Intent intent = new Intent(this, MapLocatinActivity.class);
                // The task type, task name and isLoaction flag are passed for MapLocatinActivity
                // to read.
                intent.putExtra("taskType", "1");
                intent.putExtra("taskName", "一户一宅信息采集");
                intent.putExtra("isLoaction", true);
                startActivity(intent);
                break;
            // Both counter panels open the same list, so the list cannot tell today from cumulative.
            case R.id.rl_house_today:
                startYhyzListActivity();
                break;
            case R.id.rl_house_cumulative:
                startYhyzListActivity();
                break;
        }
    }

    void startYhyzListActivity(){
        Intent intent = new Intent(this, YhyzListActivity.class);
        // This screen always passes flag "2" to the list, whichever panel was tapped.
        intent.putExtra("flag", "2");
        startActivity(intent);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume rather than initData, so an avatar changed on another screen is shown
        // on return.
        Glide.with(this).load(LoginSpAPI.getHeader(this)).into(ivHead);
    }

    @Nullable
    @Override
    public CollectionHomePresenter obtainPresenter() {
        // The presenter is given this activity as its view, so its results arrive in
        // handleMessage.
        return new CollectionHomePresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showMessage(@NonNull String message) {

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


    @Override
    public void handleMessage(@NonNull Message message) {
        // Other message codes are ignored and responseVo keeps its previous value.
        if(message.what == 0){
            responseVo = (CollectionHomeResponseVo)message.obj;
        }
    }
}
