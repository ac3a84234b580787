/*
 * Shows ContactQueryResponseVo.ContentBean items in contacts_item rows, the layout the contact
 * list also uses. Each ContactQueryHolder receives the context, mode flag, current user id and a
 * share callback, all fixed at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ContactQueryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.ContactQueryHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ContactQueryAdapter extends DefaultAdapter<ContactQueryResponseVo.ContentBean> {
    private Context context;
    private String flag;
    private String userId;
    /**
     * Typed as ContactAdapter.ShareListener, so one callback implementation can serve both
     * adapters. Unlike ContactAdapter, this adapter has no setter, so the listener can only be
     * supplied through the constructor.
     */
    private ContactAdapter.ShareListener shareListener;

    public ContactQueryAdapter(List<ContactQueryResponseVo.ContentBean> infos, Context context, String flag, String userId, ContactAdapter.ShareListener shareListener) {
        super(infos);
        this.context = context;
        this.flag = flag;
        this.userId = userId;
        this.shareListener = shareListener;
    }

    @NonNull
    @Override
    public BaseHolder<ContactQueryResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // Every holder shares these four values; the adapter keeps no per-row state of its own.
        return new ContactQueryHolder(v, context, flag, userId, shareListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.contacts_item;
    }

}
