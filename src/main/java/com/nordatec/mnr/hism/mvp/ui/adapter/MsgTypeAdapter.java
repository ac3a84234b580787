/*
 * Shows OptionVo choices in the common_textview layout. Each MsgTpyeHolder is built from the
 * context and view, then receives the shared callback through setmCallback before it is returned,
 * so every row reports through one callback.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.ui.holder.MsgTpyeHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MsgTypeAdapter extends DefaultAdapter<OptionVo> {

    private Context mContext;
    /**
     * Package-private, unlike the other fields; it is assigned once in the constructor.
     */
    MsgTpyeHolder.ICallback mCallback;

    public MsgTypeAdapter(Context context, List<OptionVo> infos, MsgTpyeHolder.ICallback callback) {
        super(infos);
        mContext = context;
        mCallback = callback;
    }

    @NonNull
    @Override
    public BaseHolder<OptionVo> getHolder(@NonNull View v, int viewType) {
        MsgTpyeHolder viewHolder = new MsgTpyeHolder(mContext, v);
        viewHolder.setmCallback(mCallback);
        return viewHolder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.common_textview;
    }


}
