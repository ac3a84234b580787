/*
 * Binds task ContentBean entries from TaskQueryResponseVo into home task rows and keeps one yhqx
 * value shared by every row. The value is given to each holder when it is created and again on
 * every bind, and the button listener is handed to each holder. Changing yhqx through the setter
 * redraws all rows, so the holders pick up the new value.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.HomeTaskHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HomeTaskAdapter extends DefaultAdapter<TaskQueryResponseVo.ContentBean> {

    private HomeTaskHolder.BtnClickListener listener;
    private String yhqx;

    public String getYhqx() {
        return yhqx;
    }

    /**
     * notifyDataSetChanged makes every visible row bind again, and onBindViewHolder then pushes
     * the new value into each holder.
     */
    public void setYhqx(String yhqx) {
        this.yhqx = yhqx;
        notifyDataSetChanged();
    }

    public HomeTaskAdapter(List<TaskQueryResponseVo.ContentBean> infos, String yhqx, HomeTaskHolder.BtnClickListener listener) {
        super(infos);
        this.listener = listener;
        this.yhqx = yhqx;
    }

    /**
     * Holders are recycled, so the yhqx a holder got in its constructor can be out of date. The
     * value is set before super binds the data, so the holder already has the current value when
     * it fills the row. The cast holds because getHolder only creates HomeTaskHolder instances.
     */
    @Override
    public void onBindViewHolder(BaseHolder<TaskQueryResponseVo.ContentBean> holder, int position) {
        HomeTaskHolder homeTaskHolder = (HomeTaskHolder) holder;
        homeTaskHolder.setYhqx(yhqx);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_task_item;
    }

    @NonNull
    @Override
    public BaseHolder<TaskQueryResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new HomeTaskHolder(v, listener, yhqx);
    }
}
