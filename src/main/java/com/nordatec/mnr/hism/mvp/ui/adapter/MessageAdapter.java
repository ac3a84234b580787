/*
 * Lists MessageListResponseVo.ContentBean messages with the message_item layout and keeps a
 * parallel list of selection flags. Each time a holder is created, booleanlist is cleared and
 * refilled from every item's isSelector value. The same list object is passed to the new holder
 * and returned by getBooleanList, so holders and callers share one instance.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.MessageListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.MessageHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MessageAdapter extends DefaultAdapter<MessageListResponseVo.ContentBean> {
    private MessageHolder.SelectorListener selectorListener;
    /**
     * Refers only to the most recently created holder, because each getHolder call replaces it.
     */
    private MessageHolder holder;
    private List<MessageListResponseVo.ContentBean> list = new ArrayList<>();
    /**
     * Index i mirrors getInfos().get(i).isSelector() as of the latest getHolder call; clearing and
     * refilling, rather than replacing the list, keeps the shared instance.
     */
    public List<Boolean> booleanlist = new ArrayList<>();
    private String isReaded;

    public MessageAdapter(List<MessageListResponseVo.ContentBean> infos, String isReaded, MessageHolder.SelectorListener selectorListener) {
        super(infos);
        this.isReaded = isReaded;
        this.list = infos;
        this.selectorListener = selectorListener;
    }

    @NonNull
    @Override
    public BaseHolder<MessageListResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        booleanlist.clear();
        for (MessageListResponseVo.ContentBean contentBean : getInfos()) {
            booleanlist.add(contentBean.isSelector());
        }

        holder = new MessageHolder(v, isReaded, booleanlist, selectorListener);
        return holder;
    }

    /**
     * Returns the live shared list, not a snapshot.
     */
    public List<Boolean> getBooleanList() {
        return booleanlist;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.message_item;
    }
}
