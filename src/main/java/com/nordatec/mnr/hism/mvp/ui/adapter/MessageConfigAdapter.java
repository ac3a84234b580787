/*
 * Binds DictDetailVo.ContentBean entries to rows of message_config_item, creating a
 * MessageConfigHolder for each row with the shared switch listener and the map given at
 * construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.ui.holder.MessageConfigHolder;

import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MessageConfigAdapter extends DefaultAdapter<DictDetailVo.ContentBean> {

    private MessageConfigHolder.SwitchButtonCheckedListener checkedListener;
    private Map<String, String> map;

    /**
     * The map arrives as a raw Map and is stored as Map<String, String> without a check; the same
     * instance goes to every holder.
     */
    public MessageConfigAdapter(List<DictDetailVo.ContentBean> infos, Map map, MessageConfigHolder.SwitchButtonCheckedListener listener) {
        super(infos);
        checkedListener = listener;
        this.map = map;
    }

    @NonNull
    @Override
    public BaseHolder<DictDetailVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new MessageConfigHolder(v, checkedListener,map);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.message_config_item;
    }
}
