/*
 * Shows one clue report, passed in the intent as "reportVo", on two tabbed pages: a web form and a
 * photo list. formatUrlRepost builds the web form's URL from the report, and the save button hands
 * control to that web page's save. saveAttachment stores the work id it is given in mWorkId. It
 * then either uploads the photos added on the photo page through the presenter or goes straight to
 * saveInfoGather2Interior. Presenter replies come back through handleMessage: what 101 refreshes
 * the photos and runs the interior save, and what 102 announces success and closes the screen.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.model.vo.ReportVo;
import com.nordatec.mnr.hism.mvp.presenter.CommonPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.CommonPhotoFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.WebFragment;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IView so that each Message obtained with this activity as target brings the
 * presenter's reply to handleMessage.
 */
public class ClueCheckActivity extends MyBaseActivity implements IView {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Parallel to mFragment: the title at index i labels page i, so both lists must stay in the
     * same order and have the same length.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    private FragmentPagerAdapter fragmentPagerAdapter;
    private WebFragment webFragment;
    private CommonPhotoFragment commonPhotoFragment;
    private LoadingDialog loadingDialog;
    private ReportVo reportVo;
    /**
     * Starts empty and is set only by saveAttachment. saveInfoGather2Interior sends it, so an
     * interior save that runs before saveAttachment sends the empty value.
     */
    private String mWorkId ="";
    private CommonPresenter commonPreenter;
    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_info;
    }

    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("线索核实");
        // Read once here; initComponent, formatUrlRepost and both save paths all use this object.
        reportVo = (ReportVo)getIntent().getSerializableExtra("reportVo");
        // Created before initComponent, so the presenter exists before any page can trigger a
        // save.
        commonPreenter = new CommonPresenter(ArtUtils.obtainAppComponentFromContext(this),this);
        initComponent();
    }

    private void initComponent() {
        if("6".equals(reportVo.getTaskType())){
            titleBar.setTitle("信息采集");
        }
        mTitle.add("核实信息");
        mTitle.add("照片信息");
        List<OptionVo> optionVos=new ArrayList<>();
        // Task type "6" gets two photo categories (codes 10101 and 10102); every other type gets
        // only 10101.
        if("6".equals(reportVo.getTaskType())){
            optionVos.add(new OptionVo("核实材料","10101"));
            optionVos.add(new OptionVo("其他材料","10102"));
        }else{
            optionVos.add(new OptionVo("核实材料","10101"));
        }
        commonPhotoFragment = new CommonPhotoFragment(optionVos,reportVo.getBillNo(),reportVo.getWorkId(),reportVo.getSssx());
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        // The web page receives its address through the "url" argument.
        bundle.putString("url",formatUrlRepost(reportVo));
        webFragment.setArguments(bundle);
        mFragment.add(webFragment);
        mFragment.add(commonPhotoFragment);
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return mTitle.get(position);
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);
        mTablayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count (2) keeps both pages alive while tabs switch. The web
        // form and the photo lists therefore keep their state until save.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Picks one of four URLs. An empty work id gives the first-collection form carrying location,
     * area and district fields. Otherwise report type 2 gives MyFlowGener, type 5 gives MyFlow
     * with user id and WorkID, and any other type gives a read-only FrmView. Example: work id
     * "123" with type 5 yields APP_DOMAIN +
     * "/CCMobile/MyFlow.htm?From=evenList201902&token=…&userId=…&FK_Flow=…&WorkID=123&BillNo=…&From=close".
     */
    private String formatUrlRepost(ReportVo reportVo) {
        String url;
        if(StringUtils.isEmpty(reportVo.getWorkId())){//首次采集
            url = Api.APP_DOMAIN + "/CCMobile/MyFlow.htm?From=evenList201902"+
                    "&token=" + LoginSpAPI.getToken(this) +
                    "&graphics=" + reportVo.getGraphics() +
                    "&districtId=" + reportVo.getDistrictId() +
                    "&FK_Flow=" + reportVo.getFK_Flow() +
                    "&TaskNo=" + reportVo.getTaskNo()+
                    "&sssx="+reportVo.getSssx()+
                    "&ssxz="+reportVo.getSsxz()+
                    "&ssxzc="+ (StringUtils.isEmpty(reportVo.getSsxzc())? "0":reportVo.getSsxzc())+
                    "&BillNo="+ reportVo.getBillNo()+
                    "&Lon="+ reportVo.getLon() +
                    "&Lat=" + reportVo.getLat() +
                    "&TBLY=" + reportVo.getTbly() +
                    "&MJ=" + reportVo.getMJ() +
                    "&ZYGDMJ=" + reportVo.getZYGDMJ() +
                    "&ZYJBNTMJ=" + reportVo.getZYJBNTMJ() +
                    "&isXSHS=1"+
                    "&From=close";
        } else {
            // The report type is consulted only when a work id already exists.
            if(2 == reportVo.getType()){
                url = Api.APP_DOMAIN + "/CCMobile/MyFlowGener.htm?token=" + LoginSpAPI.getToken(this) + "&FK_flow=" + reportVo.getFK_Flow()
                        + "&FK_Node=" + reportVo.getFkNode() + "&WorkID=" + reportVo.getWorkId() + "&FID=" + reportVo.getfId() + "&IsRead=" + reportVo.getIsRead() + "&Paras=" + reportVo.getAtpara()
                        + "&From=close";
            }else if(5 == reportVo.getType()){
                url = Api.APP_DOMAIN + "/CCMobile/MyFlow.htm?From=evenList201902" +
                        "&token=" + LoginSpAPI.getToken(this) +
                        "&userId=" + LoginSpAPI.getUserId(this) +
                        "&FK_Flow=" + reportVo.getFK_Flow() +
                        "&WorkID=" + reportVo.getWorkId() +
                        "&BillNo=" + reportVo.getBillNo() +
                        "&From=close";
            }else{
                // The form id is "ND" followed by the node, and the work id fills OID and PKVal,
                // so the page opens that work read-only.
                url = Api.APP_DOMAIN + "/CCMobile/FrmView.htm?DoType=HttpHandler&DoMethod=Frm_Init&HttpHandlerName=BP.WF.HttpHandler.WF_CCForm&IsEdit=0&IsLoadData=0" +
                        "&IsReadonly=1&FormType=10&FromWorkOpt=1&FK_MapData=ND" + reportVo.getFkNode() +
                        "&FK_Node=" + reportVo.getFkNode() +
                        "&FK_Flow=" + reportVo.getFK_Flow() +
                        "&OID=" + reportVo.getWorkId() +
                        "&PK=OID" +
                        "&PKVal=" + reportVo.getWorkId() +
                        "&t=90382934494920" +
                        "&token=" + LoginSpAPI.getToken(this)
                        + "&From=close";
            }
        }
        return url;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Not cancelable, so the user cannot dismiss it while a request is running.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onLeftClick(View v){
        finish();
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is dropped for every request code, including 100.
        if(data ==null){
            return ;
        }
        switch (requestCode) {
            // Only request code 100 is forwarded, and it goes to the photo page.
            case 100:
                commonPhotoFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 101:
                // Refreshes the photo page before the interior save starts.
                commonPhotoFragment.updateAll();
                saveInfoGather2Interior();
                break;
            case 102:
                ToastUtils.showShort(this,"保存成功");
                // Posts a MESSAGE_SAVE_GD MessageVo on the default EventBus before finishing, so
                // subscribers learn the save completed.
                MessageVo messageVo = MessageVo.getInstance("MESSAGE_SAVE_GD");
                EventBus.getDefault().post(messageVo);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Public entry point that receives the work id for the upload. A null or empty add list skips
     * the upload and goes straight to the interior save. Otherwise the added photos are packed
     * with bill number, sssx and work id into one request body and uploaded; the reply returns to
     * handleMessage.
     */
    public void saveAttachment(String workid){
        mWorkId = workid;
        List<String> delList = new ArrayList<String>();
        delList.addAll(commonPhotoFragment.getDeleteList());
        List<CheckPhotoResponseVo> photoVos = commonPhotoFragment.getAddList();
        if(photoVos==null || photoVos.size()==0){
            saveInfoGather2Interior();
            return;
        }
        if(photoVos.size()>0){
            RequestBody requestBody = commonPreenter.initRequestBody2(photoVos,reportVo.getBillNo(), reportVo.getSssx(),workid);
            commonPreenter.upPicClue(requestBody, Message.obtain(this));
        }else{
            saveInfoGather2Interior();
        }
    }

    private void saveInfoGather2Interior() {
        // Only task type "6" sends the interior save, so for every other type this method does
        // nothing and no what 102 reply is triggered here.
        if("6".equals(reportVo.getTaskType())){
            commonPreenter.saveInfo2Interior(Message.obtain(this), this, reportVo.getBillNo(), mWorkId, reportVo.getTaskNo(), reportVo.getSssx());
        }
    }

    private void save(){
        // Saving starts in the web form; the flow continues in the web page.
        webFragment.save();
    }
}
