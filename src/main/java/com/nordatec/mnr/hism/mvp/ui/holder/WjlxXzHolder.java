package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;

import me.jessyan.art.base.BaseHolder;

/**
 * 文件类型细则
 */
public class WjlxXzHolder extends BaseHolder<OptionVo> {
    /**
     * One selectable option row. The checkbox writes back into the bound OptionVo.
     */
    @BindView(R.id.cb_select)
    CheckBox checkBox;
    @BindView(R.id.tv_content)
    TextView tv_content;
    public WjlxXzHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull OptionVo data, int position) {
        tv_content.setText(data.getLabel());
        // The state is set before the new listener is attached. On a recycled row the previous
        // item's listener is detached first, so setChecked does not update that earlier
        // item's OptionVo.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(data.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 data.setChecked(isChecked);
            }
        });
    }
}
