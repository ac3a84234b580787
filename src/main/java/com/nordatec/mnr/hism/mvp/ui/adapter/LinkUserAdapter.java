/*
 * Supplies the row layout and holder for a list of user entries from ContactTabVo. Each row is a
 * UserHolder that gets the stored context, one shared callback and the iconType and isShare values
 * fixed at construction, so all rows share the same icon mode and share mode.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.ui.holder.UserHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class LinkUserAdapter extends DefaultAdapter<ContactTabVo.UserListBean> {

    private UserHolder.ICallback locationListener;
    private Context mContext;
    private int iconType;
    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    private boolean isShare = false;

    public LinkUserAdapter(Context context, List<ContactTabVo.UserListBean> infos, UserHolder.ICallback locationListener, int iconType, boolean isShare) {
        super(infos);
        this.mContext = context;
        this.locationListener = locationListener;
        this.iconType = iconType;
        this.isShare  = isShare;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user;
    }

    @NonNull
    @Override
    public BaseHolder<ContactTabVo.UserListBean> getHolder(@NonNull View v, int viewType) {
        // The same iconType and isShare go to every holder. No setters exist, so changing them
        // needs a new adapter.
        return new UserHolder(mContext, v, locationListener, iconType, isShare);
    }
}
