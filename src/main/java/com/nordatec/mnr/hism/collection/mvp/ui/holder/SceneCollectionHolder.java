/*
 * Shows a dictionary entry's label with up to three radio buttons for point, line and polygon, and
 * writes the chosen geometry type back into the entry. The buttons shown are those whose codes
 * appear in the entry's subDicts. Binding sets a default type from those codes before the listener
 * is attached, and later radio changes overwrite it.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;

import me.jessyan.art.base.BaseHolder;

public class SceneCollectionHolder extends BaseHolder<DictDetailVo.ContentBean> {
    private TextView tv_item_text;
    private RadioGroup rg_type;
    private RadioButton rb_dot, rb_line, rb_face;
    public SceneCollectionHolder(View itemView) {
        super(itemView);
        tv_item_text = itemView.findViewById(R.id.tv_item_text);
        rg_type = itemView.findViewById(R.id.rg_type);
        rb_dot = itemView.findViewById(R.id.rb_dot);
        rb_line = itemView.findViewById(R.id.rb_line);
        rb_face = itemView.findViewById(R.id.rb_face);
    }

    @Override
    public void setData(@NonNull DictDetailVo.ContentBean data, int position) {
        // All three buttons start hidden on each bind because the row may be recycled from an
        // entry with other codes.
        rb_dot.setVisibility(View.GONE);
        rb_line.setVisibility(View.GONE);
        rb_face.setVisibility(View.GONE);
        tv_item_text.setText(data.getLabel());
        // subDicts must not be null. It is a "-"-separated list of codes; for example, "1-3" makes
        // the dot and face buttons visible.
        String[] types = data.getSubDicts().split("-");
        // The listener is detached before getType checks buttons, so those setChecked calls cannot
        // go through the previous item's listener and write a type into that item's data.
        rg_type.setOnCheckedChangeListener(null);
        getType(types,data);
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_dot:
                        data.setType("Point");
                        break;
                    case R.id.rb_line:
                        data.setType("LineString");
                        break;
                    case R.id.rb_face:
                        data.setType("Polygon");
                        break;
                }
            }
        });
    }

    /**
     * Codes "1", "2" and "3" map to Point, LineString and Polygon; any other code is skipped. The
     * last known code decides both the checked button and the type, since checking a button in the
     * group unchecks the others. For example, "1-3" ends with face checked and the type set to
     * Polygon.
     */
    private void getType(String[] types,DictDetailVo.ContentBean data) {
        for (String item : types) {
            if ("1".equals(item)) {
                rb_dot.setChecked(true);
                rb_dot.setVisibility(View.VISIBLE);
                data.setType("Point");
            } else if ("2".equals(item)) {
                rb_line.setChecked(true);
                rb_line.setVisibility(View.VISIBLE);
                data.setType("LineString");
            } else if ("3".equals(item)) {
                rb_face.setChecked(true);
                rb_face.setVisibility(View.VISIBLE);
                data.setType("Polygon");
            }
        }
    }
}
