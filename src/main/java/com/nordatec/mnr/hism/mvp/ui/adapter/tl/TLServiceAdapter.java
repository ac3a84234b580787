/*
 * Binds a list of legend services, one row per service, using item_tl_service. Each row shows the
 * service name above a LinearLayout; setData clears that container and calls addViewLayer once per
 * layer, which inflates an item_tl_layer block with the layer name and a three-column legend grid.
 * Tapping the service name hides or shows the whole container, and tapping a layer name hides or
 * shows that layer's grid. In both cases setDrawableRigeht swaps the arrow drawable on the right
 * of the tapped text to match the new state.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.SpaceItemDecoration;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.LegendAdapter;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class TLServiceAdapter extends DefaultAdapter<LegendResponseVo> {
    private Context context;

    public TLServiceAdapter(Context context, List<LegendResponseVo> infos) {
        super(infos);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<LegendResponseVo> getHolder(@NonNull View v, int viewType) {
        return new TLServiceHolder(context, v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_tl_service;
    }

    static class TLServiceHolder extends BaseHolder<LegendResponseVo> {
        private TextView tv_ServiceName;
        /**
         * Despite its name this is a LinearLayout, the container that receives one inflated block
         * per layer.
         */
        private LinearLayout mListView;
        private Context context;

        public TLServiceHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            tv_ServiceName = itemView.findViewById(R.id.tv_serviceName);
            mListView = itemView.findViewById(R.id.mListView);
        }

        /**
         * Old layer blocks are removed from mListView before the new ones are appended, so a
         * recycled holder shows only the layers of the service it is bound to.
         */
        @Override
        public void setData(@NonNull LegendResponseVo data, int position) {
            tv_ServiceName.setText(data.getServiceName());

            mListView.removeAllViews();
            List<LegendResponseVo.LayersBean> layersBeanList = data.getLayers();
            // Blocks are appended in the order getLayers returns them, so on screen the layers
            // keep that order.
            for (LegendResponseVo.LayersBean layersBean : layersBeanList) {
                List<LegendResponseVo.LayersBean.LegnedsBean> legnedsBeanList =
                        layersBean.getLegneds();
                addViewLayer(layersBean.getLayerName(), legnedsBeanList, mListView);
            }

            // setOnClickListener replaces the previous listener, so a recycled row toggles only
            // its current container. The arrow changes only after a tap; no drawable is set at
            // bind time.
            tv_ServiceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isShown is true only when the view and all its ancestors are visible, so a
                    // tap hides the container and shows icon_left, and the next tap shows it again
                    // with icon_bottom.
                    if (mListView.isShown()) {
                        mListView.setVisibility(View.GONE);
                        setDrawableRigeht(context, tv_ServiceName, R.mipmap.icon_left);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        setDrawableRigeht(context, tv_ServiceName, R.mipmap.icon_bottom);
                    }
                }
            });
        }

        void addViewLayer(String title, List<LegendResponseVo.LayersBean.LegnedsBean> legnedsBeanList, LinearLayout mContainer) {
            // Inflated with no parent; the block joins the row only through the addView call at
            // the end of this method.
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tl_layer, null);
            RecyclerView mListViewLayer = contentView.findViewById(R.id.mListView);
            TextView tv_layerName = contentView.findViewById(R.id.tv_layerName);
            tv_layerName.setText(title);
            //设置展开关闭
            tv_layerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle as the service header, but with the primary-colored arrows and
                    // acting on this block's own grid only.
                    if (mListViewLayer.isShown()) {
                        mListViewLayer.setVisibility(View.GONE);
                        setDrawableRigeht(context, tv_layerName, R.mipmap.icon_left_primary);

                    } else {
                        mListViewLayer.setVisibility(View.VISIBLE);
                        setDrawableRigeht(context, tv_layerName, R.mipmap.icon_bottom_primary);

                    }
                }
            });

            LegendAdapter adapter = new LegendAdapter(legnedsBeanList, context);
            // The block and its RecyclerView are new on every call, so this decoration is added
            // once per grid: no column gap and 10 dp converted to pixels.
            mListViewLayer.addItemDecoration(new SpaceItemDecoration(0, ArtUtils.dip2px(context, 10)));
            ArtUtils.configRecyclerView(mListViewLayer, new GridLayoutManager(context, 3));
            mListViewLayer.setAdapter(adapter);

            mContainer.addView(contentView);
        }

        /**
         * setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set to
         * its minimum size first. Left, top and bottom drawables are cleared.
         */
        public void setDrawableRigeht(Context context, TextView tv, int resourceId) {
            Drawable nav_up = context.getResources().getDrawable(resourceId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(null, null, nav_up, null);
        }
    }
}
