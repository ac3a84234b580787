/*
 * Item holder for a news row that finds its three child views once in the constructor and, on each
 * bind, loads the app's mipmap icon into the circular image through Glide. The Context passed in
 * is kept only as the Glide request scope.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.NewsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

/**
 * 在 {@link BaseHolder#setData(Object data, int position)} 方法中可以拿到每个条目对应的实体类
 */
public class HomeNewsHolder extends BaseHolder<NewsBean> {


  private CircleImageView iv_icon;
  private TextView tv_content;
  private TextView tv_time;
  private Context context;

  public HomeNewsHolder(View itemView, Context context) {
    super(itemView);
    iv_icon = (CircleImageView) itemView.findViewById(R.id.iv_news_icon);
    tv_content = (TextView) itemView.findViewById(R.id.tv_news_content);
    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    this.context = context;
  }

  @Override
  public void setData(@NonNull NewsBean data, int position) {

    // Glide loads the resource into iv_icon asynchronously, using the Context given to the
    // constructor.
    Glide.with(context)
            .load(R.mipmap.icon).into(iv_icon);
  }
}
