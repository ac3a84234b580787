/*
 * Shows one query result in three parts: a screenshot that switches between the result image and
 * the base map, an embedded web map that can show imagery layers and the result's geometry, and an
 * attribute table. initData reads the bean given to the constructor, decides which switches
 * appear, sets up the web map helper through the presenter, and loads the first image. All button
 * clicks go through onClick. Choosing the imagery button shows the web view and posts a delayed
 * message; the handler for that message adds the image and text layers and draws the graphics.
 * mapWebViewHelper is set only in initData, so the zoom and imagery actions depend on initData
 * having run with a bean.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.helper.MapServiceHelper;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.WebViewLifecycleUtils;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;
import com.nordatec.mnr.hism.mvp.presenter.QueryResultPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

/**
 * 查询结果第一个碎片
 */

@SuppressLint("ValidFragment")
public class QueryResultOneFragment extends MyBaseFragment<QueryResultPresenter> implements IView {

    @BindView(R.id.iv_screenshot)
    PhotoView iv_screenshot;
    @BindView(R.id.ll_attribute)
    LinearLayout ll_attribute;
    @BindView(R.id.rl_viewPager)
    RelativeLayout rl_viewPager;
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.rg_jt)
    RadioGroup rg_jt;
    @BindView(R.id.rb_ztt)
    RadioButton rb_ztt;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_data_sources)
    TextView tv_data_sources;
    @BindView(R.id.ll_map_zoom)
    LinearLayout ll_map_zoom;

    /**
     * Hint text built once in initData and reused by every initImg call from onClick.
     */
    private String tvContent;

    /**
     * Set from the presenter in initData. It stays null until then, and stays null for good when
     * no bean was given.
     */
    private MapWebViewHelper mapWebViewHelper;

    /**
     * Null when the fragment is built with the no-arg constructor, in which case initData returns
     * before touching any view.
     */
    private QueryResultResponsVo.RequestMapResultVosBean requestMapResultVosBean;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_query_result_one, container, false);
    }

    public QueryResultOneFragment() {
    }

    @SuppressLint("ValidFragment")
    public QueryResultOneFragment(QueryResultResponsVo.RequestMapResultVosBean requestMapResultVosBean) {
        this.requestMapResultVosBean = requestMapResultVosBean;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Returning here leaves every view at its layout defaults and mapWebViewHelper null.
        if (requestMapResultVosBean == null) {
            return;
        }
        ll_attribute.setVisibility(View.VISIBLE);
        rg_jt.setVisibility(View.VISIBLE);

        // The base-map button and its divider line are hidden unless there is a base path and
        // isImage is exactly "0". For example, isImage null hides them, because "0".equals(null)
        // is false.
        if (TextUtils.isEmpty(requestMapResultVosBean.getBaseResultPath()) || (!"0".equals(requestMapResultVosBean.getIsImage()))) {
            rb_ztt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        //点击图片放大缩小
        iv_screenshot.setScaleType(ImageView.ScaleType.CENTER);

        if (!TextUtils.isEmpty(requestMapResultVosBean.getServiceDescription())) {
            tv_data_sources.setText("数据来源:" + requestMapResultVosBean.getServiceDescription());
            tv_data_sources.setVisibility(View.VISIBLE);
        }

        //地图服务类型
        mapWebViewHelper = mPresenter.initMapView(mWebView);

        // Built before the first initImg call so the same text is ready for the later reloads in
        // onClick.
        tvContent = "查询的范围不涉及" + requestMapResultVosBean.getServiceName();
        mPresenter.initImg(requestMapResultVosBean.getResultPath(), iv_screenshot, requestMapResultVosBean.getRequestStatu(), tv_hint, tvContent, rg_jt);

        //动态添加属性
        initAttribute();

    }

    @OnClick({R.id.rb_jt, R.id.rb_tdt, R.id.rb_ztt, R.id.iv_map_zoom_in, R.id.iv_map_zoom_out})
    public void onClick(View view) {
        // Each button's case sets visibility first and then loads content, so the visible view
        // always matches the content being loaded.
        switch (view.getId()) {
            //隐藏影像地图
            case R.id.rb_jt:
                // Going back to the screenshot hides the web map and its zoom controls, then
                // reloads the result image.
                mWebView.setVisibility(View.GONE);
                ll_map_zoom.setVisibility(View.GONE);
                iv_screenshot.setVisibility(View.VISIBLE);
                mPresenter.initImg(requestMapResultVosBean.getResultPath(), iv_screenshot, requestMapResultVosBean.getRequestStatu(), tv_hint, tvContent, rg_jt);
                break;
            //切换影像地图服务
            case R.id.rb_tdt:
                //影像图层和原图切换
                mWebView.setVisibility(View.VISIBLE);
                ll_map_zoom.setVisibility(View.VISIBLE);
                iv_screenshot.setVisibility(View.GONE);

                // Layers are not added here. They are added 800 ms later by handler case 0, after
                // the web view has been made visible. Each tap posts one more message.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessageDelayed(msg, 800);
                break;
            //底图
            case R.id.rb_ztt:
                mWebView.setVisibility(View.GONE);
                ll_map_zoom.setVisibility(View.GONE);
                iv_screenshot.setVisibility(View.VISIBLE);
                mPresenter.initImg(requestMapResultVosBean.getBaseResultPath(), iv_screenshot, requestMapResultVosBean.getRequestStatu(), tv_hint, tvContent, rg_jt);
                break;
            //地图加
            case R.id.iv_map_zoom_in:
                // The zoom buttons only pass a JavaScript function name to the helper, so they
                // need initData to have created mapWebViewHelper.
                mapWebViewHelper.doJsMothed("doJsZoomOut");
                break;
            //地图减
            case R.id.iv_map_zoom_out:
                mapWebViewHelper.doJsMothed("doJsZoomIn");
                break;
            default:
                break;
        }
    }

    //设置viewpager长度==宽度
    void setViewPagerWith() {
        // Makes rl_viewPager a square with the full display width as its side; for example, a 1080
        // px wide display gives 1080 by 1080. The cast requires the parent to be a LinearLayout.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);
        //手机屏幕的宽度
        int widthPixels = outMetrics.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_viewPager.getLayoutParams();
        layoutParams.width = widthPixels;
        layoutParams.height = widthPixels;
        rl_viewPager.setLayoutParams(layoutParams);
    }

    void initAttribute() {
        // With null or empty headers, ll_attribute is left empty but visible, because initData has
        // already made it visible.
        if (requestMapResultVosBean.getHeaders() == null || requestMapResultVosBean.getHeaders().size() <= 0)
            return;
        mPresenter.addAttributeLayout(requestMapResultVosBean, ll_attribute);//动态生成布局
    }


    //WebView生命周期同步
    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's resume and pause to the web view, so its state follows the
        // fragment.
        WebViewLifecycleUtils.onResume(mWebView);
    }

    @Override
    public void onPause() {
        super.onPause();
        WebViewLifecycleUtils.onPause(mWebView);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears the web view down when the fragment's view is destroyed, which can happen before
        // the fragment itself is destroyed.
        WebViewLifecycleUtils.onDestroy(mWebView);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {

    }

    @Nullable
    @Override
    public QueryResultPresenter obtainPresenter() {
        return new QueryResultPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }

    /**
     * A Handler built with no arguments uses the creating thread's looper. When the fragment is
     * created on the main thread, the delayed layer work runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //显示影像图层并绘制图形
                case 0:
                    // Each layer held by the shared MapServiceHelper is marked shown and sent to
                    // the map as JSON. A missing layer is skipped, but the graphics are drawn
                    // either way.
                    if (MapServiceHelper.getInstance().getMapServiceImage() != null) {
                        MapServiceHelper.getInstance().getMapServiceImage().setShow(true);
                        mapWebViewHelper.doJsMothed("doJsAddOrRemoveArcGisLayer", new Gson().toJson(MapServiceHelper.getInstance().getMapServiceImage()));
                    }

                    if (MapServiceHelper.getInstance().getMapServiceText() != null) {
                        MapServiceHelper.getInstance().getMapServiceText().setShow(true);
                        mapWebViewHelper.doJsMothed("doJsAddOrRemoveArcGisLayer", new Gson().toJson(MapServiceHelper.getInstance().getMapServiceText()));
                    }

                    // Draws the result's geometry from the bean's graphics string after the layers
                    // have been sent.
                    mapWebViewHelper.doJsMothed("doJsDrawGraphicsByWkt", requestMapResultVosBean.getGraphics());
                    break;
            }
        }
    };
}
