/*
 * Binds one feedback entry. The type label is found by matching the entry's type against the
 * values in the static OptionsManager.feedbackList. The holder also shows the content and the
 * feedback time formatted by DataUtils.timeStampDate. The reply time is shown only when status is
 * "1".
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.vo.FreedBackResponseVo;

import me.jessyan.art.base.BaseHolder;

public class FreedBackHolder extends BaseHolder<FreedBackResponseVo.ContentBean> {
    private TextView tv_type, tv_content, tv_time, tv_time_reply;

    public FreedBackHolder(View itemView) {
        super(itemView);
        tv_type = itemView.findViewById(R.id.tv_type);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_time_reply = itemView.findViewById(R.id.tv_time_reply);
    }

    @Override
    public void setData(@NonNull FreedBackResponseVo.ContentBean data, int position) {
        // If the list is null or nothing matches, tv_type is not set. getType() must be non-null,
        // because equals is called on it.
        if (OptionsManager.feedbackList != null) {
            list:
            for(DictDetailVo.ContentBean bean : OptionsManager.feedbackList) {
                if (data.getType().equals(bean.getValue())) {
                    tv_type.setText("类型：" + bean.getLabel());
                    // The labeled break stops at the first matching dictionary entry.
                    break list;
                }
            }
        }
        tv_content.setText("内容：" + data.getFeedbackSynopsis());
        // The numeric timestamp is turned into a string before it is passed to timeStampDate.
        tv_time.setText("反馈时间：" + DataUtils.timeStampDate(data.getFeedbackTime()+""));
        // Status is compared as a string, so any value other than "1", including null, hides the
        // reply time.
        if ("1".equals(data.getStatus())) {
            tv_time_reply.setText("回复时间：" + DataUtils.timeStampDate(data.getReplyTime()+""));
            tv_time_reply.setVisibility(View.VISIBLE);
        }else{
            tv_time_reply.setVisibility(View.GONE);
        }
    }
}
