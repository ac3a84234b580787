/*
 * Binds one map query result entry to a list row: it shows the service name, has
 * QueryResultPresenter fill a container with attribute rows, and wires a text toggle that shows or
 * hides that container. Views are looked up once in the constructor and reused on each bind, while
 * the helper, the presenter and the click listener are created anew on every setData call.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;
import com.nordatec.mnr.hism.mvp.presenter.QueryResultPresenter;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

public class QueryResultMoreHolder extends BaseHolder<QueryResultResponsVo.RequestMapResultVosBean > {


    /**
     * Kept for building the presenter on each bind and for loading the toggle icons.
     */
    private Context context;
    private BridgeWebView webView;
    private RelativeLayout rl_viewPager;
    private PhotoView iv_screenshot;
    private LinearLayout ll_attribute;
    private RelativeLayout rl_showHide;
    private TextView tv_shwoHide,tv_serviceName;
    /**
     * Each row view is looked up by id once here, so that later setData calls only change their
     * content.
     */
    public QueryResultMoreHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        rl_viewPager = itemView.findViewById(R.id.rl_viewPager);
        iv_screenshot = itemView.findViewById(R.id.iv_screenshot);
        ll_attribute = itemView.findViewById(R.id.ll_attribute);
        rl_showHide = itemView.findViewById(R.id.rl_showhide);
        tv_serviceName = itemView.findViewById(R.id.tv_serviceName);
        tv_shwoHide = itemView.findViewById(R.id.tv_shwo_hide);
    }

    @Override
    public void setData(@NonNull QueryResultResponsVo.RequestMapResultVosBean data, int position) {

        new MapWebViewHelper(webView,context);

        // The toggle row is set visible on every bind, whatever state a recycled row left it in.
        rl_showHide.setVisibility(View.VISIBLE);
        // A new presenter is built on each bind from the app component reached through the
        // Context, and it is not kept after this method returns.
        QueryResultPresenter queryResultPresenter = new QueryResultPresenter(ArtUtils.obtainAppComponentFromContext(context),context);
        //根据属性添加linearLayout
        queryResultPresenter.addAttributeLayout(data,ll_attribute);

        tv_serviceName.setText(data.getServiceName());
        // Each bind replaces the earlier listener. The branch follows ll_attribute.isShown(),
        // which is also false when an ancestor is hidden, so in that case a click shows the table
        // instead of hiding it.
        tv_shwoHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (ll_attribute.isShown()){
                        tv_shwoHide.setText("显示统计表");
                        setDrawableLeft(R.mipmap.show);
                        ll_attribute.setVisibility(View.GONE);
                    }else {
                        tv_shwoHide.setText("隐藏统计表");
                        setDrawableLeft(R.mipmap.hide);
                        ll_attribute.setVisibility(View.VISIBLE);
                    }
            }
        });
    }

    /**
     * Puts the given icon to the left of the toggle text, sized to the drawable's minimum width
     * and height, because setCompoundDrawables draws each drawable within the bounds it already
     * has.
     */
    void setDrawableLeft(Integer id){
        Drawable drawable= context.getResources().getDrawable(id);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_shwoHide.setCompoundDrawables(drawable, null, null, null);
    }

}
