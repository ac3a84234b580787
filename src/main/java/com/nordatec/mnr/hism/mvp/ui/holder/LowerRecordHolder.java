/*
 * Shows one LowerRecordResponseVo as three texts: getJsr and getXfr after their labels, and
 * getXfsj on its own.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.LowerRecordResponseVo;

import me.jessyan.art.base.BaseHolder;

public class LowerRecordHolder extends BaseHolder<LowerRecordResponseVo>  {
    @BindView(R.id.tv_jsr)
    TextView tv_jsr;
    @BindView(R.id.tv_xfr)
    TextView tv_xfr;
    @BindView(R.id.tv_time)
    TextView tv_time;
    public LowerRecordHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull LowerRecordResponseVo data, int position) {
        // String concatenation turns a null getJsr or getXfr into the text null after the label.
        tv_jsr.setText("接收人：" + data.getJsr());
        tv_xfr.setText("下发人：" + data.getXfr());
        tv_time.setText(data.getXfsj());
    }
}
