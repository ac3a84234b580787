/*
 * Binds a list of map layers, one row per layer, using the item_tl_layer layout. Each row shows
 * the layer name above a nested RecyclerView that lists the layer's legends in three columns
 * through LegendAdapter. The adapter passes its Context to every holder it creates, and the holder
 * uses it to build the nested list on each bind.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.SpaceItemDecoration;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.LegendAdapter;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class TLLayerAdapter extends DefaultAdapter<LegendResponseVo.LayersBean> {
    private Context context;

    public TLLayerAdapter(Context context, List<LegendResponseVo.LayersBean> infos) {
        super(infos);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<LegendResponseVo.LayersBean> getHolder(@NonNull View v, int viewType) {
        // Each row gets the adapter's Context so the holder can build the nested legend grid.
        return new TLLayerHolder(context, v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_tl_layer;
    }

    /**
     * Holds one layer row; it finds its views once and fills them again on each bind.
     */
    static class TLLayerHolder extends BaseHolder<LegendResponseVo.LayersBean> {
        private TextView tv_LayerName;
        private RecyclerView mListView;
        private Context context;

        public TLLayerHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            tv_LayerName = itemView.findViewById(R.id.tv_layerName);
            mListView = itemView.findViewById(R.id.mListView);
            // added once per row view, so a recycled row keeps the same gaps when bound again
            mListView.addItemDecoration(new SpaceItemDecoration(0, ArtUtils.dip2px(context, 10)));
        }

        @Override
        public void setData(@NonNull LegendResponseVo.LayersBean data, int position) {

            tv_LayerName.setText(data.getLayerName());
            // A new LegendAdapter and a new three-column GridLayoutManager are installed on every
            // bind, so a recycled row lists only the current layer's legends.
            LegendAdapter adapter = new LegendAdapter(data.getLegneds(), context);
            ArtUtils.configRecyclerView(mListView, new GridLayoutManager(context, 3));
            mListView.setAdapter(adapter);
        }
    }
}
