/*
 * Shows one point of interest with its name, address and distance in a list item. The flag passed
 * in picks how the layout is used. Only when the flag is 2 is the route button looked up and given
 * a click handler, which forwards the row position to a RouteListener set through setRoute.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.IMapPoiResponseVo;

import me.jessyan.art.base.BaseHolder;

public class MapPoiHolder extends BaseHolder<IMapPoiResponseVo.PoisBean> {
    private TextView tv_name;
    private TextView tv_address;
    private TextView tv_distance;
    private RelativeLayout rl_route;
    private int flag;//判断是显示poi列表  还是显示查询poi列表的返回列表
    private RouteListener routeListener;
    private Context context;
    public MapPoiHolder(View itemView, int flag,Context context) {
        super(itemView);
        this.flag=flag;
        this.context=context;
        tv_name=itemView.findViewById(R.id.tv_name);
        tv_address=itemView.findViewById(R.id.tv_address);
        tv_distance=itemView.findViewById(R.id.tv_distance);
        // For any other flag rl_route stays null, and setData never touches it.
        if(flag==2){
            rl_route=itemView.findViewById(R.id.rl_route);
        }

    }

    @Override
    public void setData(@NonNull IMapPoiResponseVo.PoisBean data, int position) {
        tv_address.setText(data.getAddress());
        tv_name.setText(data.getName());

        // The distance is shown as given with an "m" suffix, for example 350 becomes "350m".
        tv_distance.setText(data.getDistance()+"m");

        if(flag==2){
            rl_route.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setRoute may be called before or
                    // after binding.
                    if(routeListener!=null){
                        routeListener.route(position);
                    }
                }
            });
        }
    }

    public void setRoute(RouteListener route){
        routeListener=route;
    }


     public interface RouteListener{
        void route(int position);
     }
}
