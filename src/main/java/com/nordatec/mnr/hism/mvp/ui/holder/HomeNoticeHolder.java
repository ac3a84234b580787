/*
 * Item holder for one notice row that finds its views by id in the constructor and fills them in
 * setData from a NoticeListResponseVo.ContentBean. The title goes to the content view, and the
 * update time is turned into display text through DataUtils. A divider line is shown above every
 * row except the first.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.model.vo.NoticeListResponseVo;

import me.jessyan.art.base.BaseHolder;

/**
 * 在 {@link BaseHolder#setData(Object data, int position)} 方法中可以拿到每个条目对应的实体类
 */
public class HomeNoticeHolder extends BaseHolder<NoticeListResponseVo.ContentBean> {

  private TextView tv_content;
  private View line;
  private TextView tv_see;
  private TextView tv_time;
  private Context context;

  public HomeNoticeHolder(View itemView, Context context) {
    super(itemView);
    tv_content = (TextView) itemView.findViewById(R.id.tv_notice_content);
    tv_see = (TextView) itemView.findViewById(R.id.tv_notice_see);
    line = itemView.findViewById(R.id.line);
    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    this.context = context;
  }

  @Override
  public void setData(@NonNull NoticeListResponseVo.ContentBean data, int position) {
      tv_content.setText(data.getTitle());
      // getUpdateTime() is joined with "" so that DataUtils.timeStampDate receives the value as a
      // String.
      tv_time.setText(DataUtils.timeStampDate(data.getUpdateTime() + ""));
      // Both branches set visibility explicitly because a recycled holder may come from another
      // position, for example one that was row 0 and had its line hidden.
      if (position == 0) {
          line.setVisibility(View.GONE);
      } else {
          line.setVisibility(View.VISIBLE);
      }
      tv_see.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

          }
      });
  }
}
