package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.Receiver.DdPushReceiver;
import com.nordatec.mnr.hism.app.Receiver.JPushReceiver;
import com.nordatec.mnr.hism.app.Receiver.PushMessageNumListener;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.bean.HomeGraidBean;
import com.nordatec.mnr.hism.mvp.model.bean.NewsBean;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.NoticeListResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.HomePresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageCenterActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.HomeNoticeAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.HomeToolbarCloseAdapter;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.garsadex.ssl.IConstants;
import com.garsadex.ssl.GarsadexAuthManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AppHomeFragment extends MyBaseFragment<HomePresenter> implements IView, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.tv_num)TextView tv_num;
    @BindView(R.id.app_bar)AppBarLayout appBar;
    @BindView(R.id.bg_content)View bgContent;
    @BindView(R.id.include_toolbar_close)View toolbarClose;
    @BindView(R.id.bg_toolbar_close)View bgToolbarClose;
    @BindView(R.id.rv_toolbar_close)RecyclerView rvToolbarClose;
    @BindView(R.id.rv_toolbar_open)RecyclerView rvToolbarOpen;
    @BindView(R.id.iv_head_portrait)CircleImageView ivHead;
    @BindView(R.id.tv_user_name)TextView tvUserName;
    @BindView(R.id.tv_job)TextView tvJob;
    @BindView(R.id.tv_company)TextView tvCompany;
    @BindView(R.id.rv_notice)RecyclerView rv_notice;
    @BindView(R.id.rv_news)RecyclerView rv_news;

    public LoginInfoVo loginInfoVo;

    private MainActivity mainActivity;
    private HomeToolbarCloseAdapter closeAdapter,openAdapter;
    private HomeNoticeAdapter noticeAdapter;

    private List<HomeGraidBean> moudleList = new ArrayList<>();
    private List<NewsBean> newsList = new ArrayList<>();
    private List<NoticeListResponseVo.ContentBean> noticeList = new ArrayList<>();


    public static AppHomeFragment newInstance() {
        AppHomeFragment fragment = new AppHomeFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_home, container, false);
    }


    /**
     * The order is required: setView assigns loginInfoVo, initMoudleData reads it and fills
     * moudleList, and both grid adapters are then built over that same moudleList instance.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mainActivity = (MainActivity) getActivity();

        mPresenter.isGetAddress(getActivity());
        // The notice reply is handled in handleMessage, which uses noticeAdapter, so it must not
        // be delivered before noticeAdapter is assigned below.
        getNotice();
        setView();
        initMoudleData();

        appBar.addOnOffsetChangedListener(this);

        openAdapter = new HomeToolbarCloseAdapter(moudleList,"1",getActivity());
        initRecyclerView(rvToolbarOpen, new GridLayoutManager(getActivity(), 4), openAdapter);

        closeAdapter = new HomeToolbarCloseAdapter(moudleList,"2",getActivity());
        initRecyclerView(rvToolbarClose, new GridLayoutManager(getActivity(), 4), closeAdapter);

        noticeAdapter = new HomeNoticeAdapter(noticeList,getActivity());
        initRecyclerView(rv_notice, new LinearLayoutManager(getActivity()), noticeAdapter);
        noticeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                NoticeListResponseVo.ContentBean contentBean = (NoticeListResponseVo.ContentBean) data;
                mPresenter.intentNotice(getActivity(),contentBean);
            }
        });

        openAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                HomeGraidBean bean = (HomeGraidBean) data;
                intentMoudle(bean);
            }
        });
        closeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                HomeGraidBean bean = (HomeGraidBean) data;
                intentMoudle(bean);
            }
        });

        // One listener is shared by both push receivers. Each push asks the presenter for the
        // message count, and the reply updates the badge in handleMessage.
        PushMessageNumListener pushMessageNumListener = new PushMessageNumListener() {
            @Override
            public void messageNum() {
                mPresenter.getMessageNum(Message.obtain(AppHomeFragment.this));
            }
        };
        JPushReceiver.setMessageNumListener(pushMessageNumListener);
        DdPushReceiver.setMessageNumListener(pushMessageNumListener);
    }

    void getNotice(){
        mPresenter.noticeList(Message.obtain(this),0,5);
    }

    /**
     * Only type "0" is dispatched by code, and codes 200, 800 and 900 open the same grid fragment.
     * Type "3" passes the raw code to intentTask, while type "1", unknown types and unlisted codes
     * do nothing.
     */
    void intentMoudle(HomeGraidBean module){
        String code = module.getCode();
        String type = module.getType();
        String moudleName = module.getModelName();
        if("0".equals(type)){
            if("100".equals(code)){
                mPresenter.intentColletcion(getActivity(),loginInfoVo);
            }else if ("200".equals(code)){
                mainActivity.replaceGridHomeFragment(code,moudleName);
            }else if ("400".equals(code)){
                mainActivity.replaceMapFragment();
            }else if ("500".equals(code)){
                ToastUtils.showShort(getActivity(),"暂未开放");
            }else if ("300".equals(code)){
                mPresenter.intentNotice(getActivity());
            }else if("600".equals(code)){
                mPresenter.intentYhyz(getActivity(),loginInfoVo);
            }else if("800".equals(code) || "900".equals(code)){
                mainActivity.replaceGridHomeFragment(code,moudleName);
            }
        }else if("1".equals(type)){

        }else if ("3".equals(type)){
            mPresenter.intentTask(getActivity(),code);
        }
    }

    /**
     * title_left is bound here but falls through to default, so a click on it does nothing.
     */
    @OnClick({R.id.title_right,R.id.title_left,R.id.tv_notice_more})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_right:
                Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_notice_more:
                mPresenter.intentNotice(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * The argument key must match the caller's spelling exactly. A missing arguments bundle,
     * missing entry or null user throws here.
     */
    private void setView(){

        loginInfoVo = (LoginInfoVo)getArguments().getSerializable("loninInfoVo");

        tvUserName.setText(loginInfoVo.getUser().getName());
        tvJob.setText("职位信息："+loginInfoVo.getUser().getJob());
        tvCompany.setText("单位名称："+loginInfoVo.getUserDeptName());

    }

    private void initMoudleData(){
        // A null module list returns before the news entries are added, so newsList stays empty in
        // that case.
        if (loginInfoVo.getAppModuleList() == null)return;
        for (LoginInfoVo.AppModule appModule : loginInfoVo.getAppModuleList()){
            HomeGraidBean homeGraidBean = new HomeGraidBean();
            homeGraidBean.setCode(appModule.getCode());
            homeGraidBean.setModelName(appModule.getName());
            homeGraidBean.setType(appModule.getType());
            // Icons are joined onto Api.APP_DOMAIN, so getIcon must return a path relative to that
            // domain.
            homeGraidBean.setIcon(Api.APP_DOMAIN + appModule.getIcon());
            moudleList.add(homeGraidBean);
        }

        newsList.add(new NewsBean());
        newsList.add(new NewsBean());
    }

    private void initRecyclerView(RecyclerView rv, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        ArtUtils.configRecyclerView(rv, layoutManager);
        rv.setAdapter(adapter);
    }

    @Nullable
    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The header image is reloaded on every resume, not just once, so a header changed
        // elsewhere shows on return.
        Glide.with(getActivity()).load(LoginSpAPI.getHeader(getActivity())).into(ivHead);

        // The message count is fetched only while the status is VPNONLINE; otherwise the badge
        // keeps its last value.
        IConstants.VPNStatus vpnStatus = GarsadexAuthManager.getInstance().queryStatus();
        if (vpnStatus == IConstants.VPNStatus.VPNONLINE) {
            mPresenter.getMessageNum(Message.obtain(this));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0:
                NoticeListResponseVo responseVo = (NoticeListResponseVo)message.obj;
                // Replies are appended rather than replacing the list; onDestroyView clears the
                // list so a recreated view starts empty.
                noticeList.addAll(responseVo.getContent());
                noticeAdapter.refresh(noticeList);
                break;
            case 1:
                break;
            case 2:
                try {
                    String result = (String)message.obj;
                    // An empty result leaves the badge unchanged, "0" hides it and any other text
                    // is shown as the count. A non-String obj lands in the catch and also leaves
                    // it unchanged.
                    if(TextUtils.isEmpty(result))return;
                    if("0".equals(result)){
                        tv_num.setVisibility(View.GONE);
                    }else{
                        tv_num.setText(result);
                        tv_num.setVisibility(View.VISIBLE);
                    }

                }catch (Exception e){
                    return;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        appBar.removeOnOffsetChangedListener(this);
        // initMoudleData and the notice reply both append, so without this clear a recreated view
        // would show every entry twice.
        moudleList.clear();noticeList.clear();newsList.clear();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // verticalOffset is 0 when expanded and -scrollRange when fully collapsed. With
        // scrollRange 400 and offset 100, alpha is 63, so the content background fades in as the
        // bar collapses.
        int offset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        // Float division never throws. With scrollRange 0, 0/0f is NaN and (int) NaN is 0, so
        // alpha becomes 0 instead of the call crashing.
        float scale = (float) offset / scrollRange;
        int alpha = (int) (255 * scale);

        // The collapsed toolbar shows only over the second half of the scroll range
        if(offset <= scrollRange /2){
            toolbarClose.setVisibility(View.GONE);
            scale = (float) offset / (scrollRange/2);
        }else{
            toolbarClose.setVisibility(View.VISIBLE);
            scale = (float)(scrollRange - offset) / (scrollRange/2);
            int alpha2 = (int)(255 * scale);
            bgToolbarClose.setBackgroundColor(Color.argb(alpha2,255,255,255));
        }

        bgContent.setBackgroundColor(Color.argb(alpha,255,255,255));

    }

}
