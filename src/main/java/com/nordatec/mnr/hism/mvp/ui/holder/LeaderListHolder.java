/*
 * Renders one LeaderLisResponseVo.ContentBean as a stack of key-value rows inside ll_add, rebuilt
 * from scratch on each bind.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.LeaderLisResponseVo;

import me.jessyan.art.base.BaseHolder;

public class LeaderListHolder extends BaseHolder<LeaderLisResponseVo.ContentBean> {
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    private Context context;

    public LeaderListHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void setData(@NonNull LeaderLisResponseVo.ContentBean data, int position) {
        // Clearing first keeps a recycled row from piling up the rows of earlier items.
        ll_add.removeAllViews();
        String ajmc;
        // The second row's value falls back to getTitle when getAjmc is null or empty.
        if (TextUtils.isEmpty(data.getAjmc())) {
            ajmc = data.getTitle();
        } else {
            ajmc = data.getAjmc();
        }
        // Six rows are added in this fixed order, and they are displayed in the order of the
        // calls.
        addView("图斑编号", data.getFeatureId());
        addView("案件名称", ajmc);
        addView("案件状态", data.getStatus());
        addView("发起日期", data.getRdt());
        addView("停留节点", data.getNodename());
        addView("当前处理人", data.getTodoemps());
    }

    /**
     * Inflates key_value_item, whose root must be a LinearLayout for the cast, fills its tv_key
     * and tv_value, and appends it to ll_add; context must be set and ll_add bound first.
     */
    void addView(String key, String value) {
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.key_value_item, null);
        TextView tv_key = (TextView) itemView.findViewById(R.id.tv_key);
        TextView tv_value = (TextView) itemView.findViewById(R.id.tv_value);
        tv_key.setText(key);
        tv_value.setText(value);
        ll_add.addView(itemView);
    }
}
