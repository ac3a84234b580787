/*
 * Shows DeptBean items with a layout chosen by flag: 1 gives department_item and any other value
 * gives dept_title_item. Each DepartmentHolder receives the context, the flag and the adapter's
 * whole item list.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;
import com.nordatec.mnr.hism.mvp.ui.holder.DepartmentHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class DepartmentAdapter extends DefaultAdapter<DeptBean> {
    private Context context;
    private int flag;

    public DepartmentAdapter(List<DeptBean> infos, Context context, int flag) {
        super(infos);
        this.context = context;
        this.flag = flag;
    }

    @NonNull
    @Override
    public BaseHolder<DeptBean> getHolder(@NonNull View v, int viewType) {

        // mInfos, the base adapter's list, is passed as a reference, so holders see the same list
        // object the adapter binds from.
        return new DepartmentHolder(v, context, flag, mInfos);

    }

    @Override
    public int getLayoutId(int layoutId) {
        // The argument is ignored and the choice depends only on flag, so every row of one adapter
        // shares a layout.
        if (flag == 1) {
            return R.layout.department_item;
        } else {
            return R.layout.dept_title_item;
        }
    }
}
