/*
 * Shows HomeGraidBean grid items in one of two row layouts, chosen by a flag fixed at
 * construction. Every row uses the same layout because viewType is ignored, and each row gets a
 * HomeToolbarCloseHolder built with the stored context.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.HomeGraidBean;
import com.nordatec.mnr.hism.mvp.ui.holder.HomeToolbarCloseHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HomeToolbarCloseAdapter extends DefaultAdapter<HomeGraidBean> {
    /**
     * Read by getLayoutId on each call; it has no setter, so the layout choice stays fixed for the
     * adapter's life.
     */
    private String flag;
    private Context context;
    public HomeToolbarCloseAdapter(List<HomeGraidBean> infos, String flag, Context context) {
        super(infos);
        this.flag = flag;
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The flag must not be null, since equals is called on it. For example, "1" selects the
        // open item layout, and "0" or any other string selects the close item layout.
        if (flag.equals("1")) {
            return R.layout.home_toolbar_open_item;
        } else {
            return R.layout.home_toolbar_close_item;
        }
    }

    @NonNull
    @Override
    public BaseHolder<HomeGraidBean> getHolder(@NonNull View v, int viewType) {
        return new HomeToolbarCloseHolder(v, context);
    }
}
