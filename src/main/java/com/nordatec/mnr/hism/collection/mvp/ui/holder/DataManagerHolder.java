/*
 * Fills one list row from a record in one of two layouts, chosen by flag. Flag 1 shows the type,
 * owner, location, time and saved or reported state. Any other flag shows the title, content and
 * time. The type code is turned into text through the typeList dictionary. Tapping the location
 * icon opens EventLocationMapActivity for the record, passing either its geometry or a fixed layer
 * name.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.holder;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.app.utils.ValueGetStringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.ui.activity.EventLocationMapActivity;

import java.util.List;

import me.jessyan.art.base.BaseHolder;

public class DataManagerHolder extends BaseHolder<DataManagerResposenVo.ContentBean> {
    private TextView tv_type,tv_time,tv_location,tv_state,tv_title,tv_content,tv_time2,tv_people;
    private ImageView iv_location;
    /**
     * Set once per holder. The views of the branch not taken in the constructor are never looked
     * up and stay null, so setData must follow the same branch, and it does by reading this field.
     */
    private int flag;
    private List<DictDetailVo.ContentBean> typeList;
    public DataManagerHolder(View itemView, int flag, List<DictDetailVo.ContentBean> typeList) {
        super(itemView);
        this.flag=flag;
        this.typeList = typeList;
        if (flag==1){
            tv_type=itemView.findViewById(R.id.tv_type_value);
            tv_people=itemView.findViewById(R.id.tv_people);
            tv_location=itemView.findViewById(R.id.tv_location_value);
            tv_time=itemView.findViewById(R.id.tv_time_value);
            tv_state=itemView.findViewById(R.id.tv_state);
        }else {
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_content=itemView.findViewById(R.id.tv_content_value);
            tv_time2=itemView.findViewById(R.id.tv_time);
        }
        iv_location=itemView.findViewById(R.id.iv_location);
    }

    @Override
    public void setData(@NonNull DataManagerResposenVo.ContentBean data, int position) {
        if (flag==1){
            tv_type.setText(ValueGetStringUtils.valueToString(data.getTerrainType(), typeList));
            // The stamp is concatenated with an empty string so timeStampDate receives text, and
            // the formatted result is trimmed.
            tv_time.setText(DataUtils.timeStampDate(data.getCreateTime()+"").trim());
            tv_location.setText(data.getLocationDescription());
            tv_people.setText("所有人："+data.getOwner());
            // Only an isreport of exactly "0" counts as saved; any other value, null included,
            // shows the reported state.
            if ("0".equals(data.getIsreport()))
                tv_state.setText("状态：已保存");
            else tv_state.setText("状态：已上报");
        }else {
            tv_title.setText("标题："+data.getTitle());
            tv_content.setText(data.getPlanContent());
            tv_time2.setText("时间："+DataUtils.timeStampDate(data.getCreateTime()+"").trim());

        }
        // A new listener replaces the previous one on every bind, so a recycled row opens the map
        // for the record it now shows.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(iv_location.getContext(), EventLocationMapActivity.class);
                intent.putExtra("bLocation",2);
                // Flag 2 sends layerName "99" and no geometry. Every other flag sends the record's
                // graphics under wktGeometry. Both send bLocation 2 and the record id.
                if (flag==2) {
                    intent.putExtra("layerName", "99");
                }else {
                    intent.putExtra("wktGeometry", data.getGraphics());
                }
                intent.putExtra("featureId",data.getId());
                iv_location.getContext().startActivity(intent);
            }
        });
    }
}
