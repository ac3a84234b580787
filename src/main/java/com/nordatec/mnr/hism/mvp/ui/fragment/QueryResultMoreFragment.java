/*
 * Builds a vertical stack of result cards, one per map-query result bean, inside a single
 * LinearLayout. initData walks the list given to the constructor and calls addView for each bean.
 * addView inflates a card, fills its labels from the bean's fields, and passes image loading and
 * attribute-table building to the presenter. Each card's radio buttons reload its screenshot from
 * either the result path or the base result path, and its toggle text shows or hides the attribute
 * table. mPresenter must exist before initData runs, since every card calls into it.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.github.chrisbanes.photoview.PhotoView;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;
import com.nordatec.mnr.hism.mvp.presenter.QueryResultPresenter;

import java.util.Collections;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Holds its data in a constructor argument rather than arguments, so a fragment recreated by the
 * system through the no-arg path gets an empty list; the lint check is suppressed for that reason.
 */
@SuppressLint("ValidFragment")
public class QueryResultMoreFragment extends MyBaseFragment<QueryResultPresenter> implements IView {

    /**
     * Container that the cards are appended to; despite its name it is a plain LinearLayout filled
     * by addView, with no adapter.
     */
    @BindView(R.id.recyclerView)
    LinearLayout mRecyclerView;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_query_result_more, container, false);
    }

    /**
     * Beans to render, one card each; the list constructor stores the reference as passed, so a
     * null list makes the for-each loop in initData throw NullPointerException.
     */
    private List<QueryResultResponsVo.RequestMapResultVosBean> mapResultVosBeans;

    public QueryResultMoreFragment() {
        // With an empty list the loop in initData runs zero times and the container stays empty.
        this.mapResultVosBeans = Collections.emptyList();
    }

    @SuppressLint("ValidFragment")
    public QueryResultMoreFragment(List<QueryResultResponsVo.RequestMapResultVosBean> mapResultVosBeans) {
        this.mapResultVosBeans = mapResultVosBeans;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Cards are appended in list order, so the first bean's card is at the top of the stack.
        for (QueryResultResponsVo.RequestMapResultVosBean mapResultVosBean : mapResultVosBeans) {
            addView(mapResultVosBean);
        }
    }

    //图斑数据
    void addView(QueryResultResponsVo.RequestMapResultVosBean data) {
        // Inflated with a null parent, so the card root's own layout_ attributes are not applied.
        // The card is attached to mRecyclerView at the end, in both branches of the headers check.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_query_result_one, null);
        RelativeLayout rl_viewPager = view.findViewById(R.id.rl_viewPager);
        PhotoView iv_screenshot = view.findViewById(R.id.iv_screenshot);
        LinearLayout ll_attribute = view.findViewById(R.id.ll_attribute);
        RelativeLayout rl_showHide = view.findViewById(R.id.rl_showhide);
        TextView tv_serviceName = view.findViewById(R.id.tv_serviceName);

        TextView tv_shwoHide = view.findViewById(R.id.tv_shwo_hide);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        TextView tv_data_sources = view.findViewById(R.id.tv_data_sources);
        TextView tv_satellite = view.findViewById(R.id.tv_satellite);
        TextView tv_shot_time = view.findViewById(R.id.tv_shot_time);
        final RadioGroup rg_jt = view.findViewById(R.id.rg_jt);
        final RadioButton rb_jt = view.findViewById(R.id.rb_jt);
        final RadioButton rb_ztt = view.findViewById(R.id.rb_ztt);
        final RadioButton rb_tdt = view.findViewById(R.id.rb_tdt);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_satellite);

        // This first pass is partly overridden by the base-map check below, which sets rg_jt's
        // visibility again. For example, with isImage "2" this branch shows the group and hides
        // rb_tdt, then the later check hides the whole group.
        if ("1".equals(data.getIsImage())) {
            rg_jt.setVisibility(View.GONE);
        } else {
            rg_jt.setVisibility(View.VISIBLE);
            rb_tdt.setVisibility(View.GONE);
        }

        //切换的按钮
        Drawable drawableLeft4 = getActivity().getResources().getDrawable(R.drawable.selector_checked_bg_right);
        // Bounds come from the drawable's minimum size. The drawable is applied as a background
        // only on API 16 and above, where View.setBackground exists.
        drawableLeft4.setBounds(0, 0, drawableLeft4.getMinimumWidth(), drawableLeft4.getMinimumHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rb_ztt.setBackground(drawableLeft4);
        }

        //底图
        if (!TextUtils.isEmpty(data.getBaseResultPath()) && "0".equals(data.getIsImage())) {
            rb_ztt.setVisibility(View.VISIBLE);
            rg_jt.setVisibility(View.VISIBLE);
        } else {
            rb_ztt.setVisibility(View.GONE);
            rg_jt.setVisibility(View.GONE);
        }
        // The show/hide row is always visible; the status check below and the headers branch
        // decide whether its toggle text stays visible.
        rl_showHide.setVisibility(View.VISIBLE);

        if ("0".equals(data.getRequestStatu())) {
            tv_shwoHide.setVisibility(View.GONE);//1为有数据，0为没有数据
        }

        // Each optional label is filled only when its field is non-empty; otherwise the layout's
        // own default text and visibility remain.
        if (!TextUtils.isEmpty(data.getServiceDescription())) {
            tv_data_sources.setText("数据来源:" + data.getServiceDescription());
            tv_data_sources.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.getSatelliteSource())) {
            relativeLayout.setVisibility(View.VISIBLE);
            tv_satellite.setText("卫星来源：" + data.getSatelliteSource());
        }

        if (!TextUtils.isEmpty(data.getMultitDate())) {
            tv_shot_time.setText("拍摄时间：" + data.getMultitDate());
        }

        tv_serviceName.setText(data.getServiceName());

        // Built once per card and passed to every initImg call for that card, so the same hint
        // text is used whichever image is loaded.
        final String tvContent = "查询的范围不涉及" + data.getServiceName();

        // The first load uses the result path, the same path that the rb_jt button reloads.
        mPresenter.initImg(data.getResultPath(), iv_screenshot, data.getRequestStatu(), tv_hint, tvContent, rg_jt);

        iv_screenshot.setScaleType(ImageView.ScaleType.CENTER);

        //影像
        rb_jt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screenshot is made visible again before reloading, so a click brings the
                // image back even if it was hidden.
                iv_screenshot.setVisibility(View.VISIBLE);
                mPresenter.initImg(data.getResultPath(), iv_screenshot, data.getRequestStatu(), tv_hint, tvContent, rg_jt);
            }
        });
        //底图
        rb_ztt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_screenshot.setVisibility(View.VISIBLE);
                // Same call as the rb_jt listener but with the base result path. Each listener
                // captures its own bean and views, so a card's buttons affect only that card's
                // image.
                mPresenter.initImg(data.getBaseResultPath(), iv_screenshot, data.getRequestStatu(), tv_hint, tvContent, rg_jt);
            }
        });

        // The attribute toggle is attached only when there are headers.
        if (data.getHeaders() != null && data.getHeaders().size() > 0) {
            // Fills ll_attribute from the bean's headers. This branch runs only for a non-null,
            // non-empty headers list, so the table and its toggle are set up only when there is
            // data.
            mPresenter.addAttributeLayout(data, ll_attribute);

            //占比，结果未使用
            Double.valueOf(mPresenter.getTotalAreas());
            mRecyclerView.addView(view);

            //显示隐藏属性列表
            tv_shwoHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isShown is true only when the table and all its ancestors are visible, so
                    // the toggle reads the table's on-screen state. The label, icon and visibility
                    // always change together.
                    if (ll_attribute.isShown()) {
                        tv_shwoHide.setText("显示统计表");
                        setDrawableLeft(R.mipmap.show, tv_shwoHide);
                        ll_attribute.setVisibility(View.GONE);
                    } else {
                        tv_shwoHide.setText("隐藏统计表");
                        setDrawableLeft(R.mipmap.hide, tv_shwoHide);
                        ll_attribute.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else {
            // Without headers there is no table to toggle, so the text is hidden whatever the
            // request status is.
            tv_shwoHide.setVisibility(View.GONE);
            mRecyclerView.addView(view);

        }

    }


    /**
     * Sets a left compound drawable at its minimum size and clears the top, right and bottom
     * drawables.
     */
    void setDrawableLeft(Integer resid, TextView textView) {
        Drawable drawable = getActivity().getResources().getDrawable(resid);
        /// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The IView callbacks do nothing; this fragment gets all its data through the constructor.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
    }

    @Nullable
    @Override
    public QueryResultPresenter obtainPresenter() {
        // Builds the presenter from the activity's app component, so getActivity must be non-null
        // when this is called.
        return new QueryResultPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }

}
