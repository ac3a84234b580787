/*
 * Shows one message setting as a label with an on/off switch. The switch position comes from the
 * map passed in, keyed by the dictionary item's id. User changes are reported with the row
 * position to a SwitchButtonCheckedListener, and the map itself is not updated here.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.ui.widget.SwitchButton;

import java.util.Map;

import me.jessyan.art.base.BaseHolder;

public class MessageConfigHolder extends BaseHolder<DictDetailVo.ContentBean> {
    private TextView tv_title;
    private SwitchButton mSwitchButton;
    private SwitchButtonCheckedListener checkedListener;
    /**
     * Maps an item id to its stored state; "0" or a missing entry means on.
     */
    private Map<String,String> map;

    public MessageConfigHolder(View itemView, SwitchButtonCheckedListener mlistener,Map map) {
        super(itemView);
        this.checkedListener=mlistener;
        this.map = map;
        tv_title = itemView.findViewById(R.id.tv_title);
        mSwitchButton = itemView.findViewById(R.id.switchButton);
    }

    @Override
    public void setData(@NonNull DictDetailVo.ContentBean data, int position) {
        tv_title.setText(data.getLabel());
        String state = this.map.get(data.getId());
        // The old listener is removed first, so that setting the switch for this item does not
        // report a change for the previously bound position.
        mSwitchButton.setOnCheckedChangeListener(null);
        // For example, state "1" leaves the switch off, while "0", "" or no entry turns it on.
        if("0".equals(state)||TextUtils.isEmpty(state)) {   // 默认开启
            mSwitchButton.setChecked(true);
        }else{
            mSwitchButton.setChecked(false);
        }
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(checkedListener==null){
                    return;
                }
                checkedListener.checked(position,isChecked);
            }
        });
    }

    public interface SwitchButtonCheckedListener{
         void checked(int position,boolean isChecked);
    }

}
