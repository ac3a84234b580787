/*
 * Lists the message types from OptionsManager.messageConfigList with a switch per row and saves
 * the user's receive settings. initData asks the presenter for the stored configuration. When a
 * reply with what 0 comes back, handleMessage parses its JSON string into a map from type id to
 * "0" or "1" and builds the adapter with it. Each switch change updates that map and sends the
 * whole map back as JSON through the presenter.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageConfigVo;
import com.nordatec.mnr.hism.mvp.presenter.MyPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.MessageConfigAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.MessageConfigHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MessageConfigAcitivity extends MyBaseActivity<MyPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The activity's own list, filled from the shared type list in initData; row positions from
     * the switch callback index into it.
     */
    private List<DictDetailVo.ContentBean> list = new ArrayList<>();

    private LoadingDialog loadingDialog;
    private MessageConfigAdapter adapter;
    private String userId;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_config;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The user id read here is used for the fetch and for every later save.
        userId = LoginSpAPI.getUserId(this);
        // Message.obtain(this) addresses the reply to this activity, which receives it in
        // handleMessage.
        mPresenter.getMessageConfig(Message.obtain(this), userId);
        // The rows are filled before the reply arrives, but no adapter is set until handleMessage
        // runs, so the list shows nothing until then.
        list.addAll(OptionsManager.messageConfigList);
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call and hideLoading dismisses only the latest one, so
        // hideLoading expects showLoading to have run first.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 0, the configuration reply, is handled; other messages are ignored.
        if (message.what == 0) {
            MessageConfigVo messageConfigVo = (MessageConfigVo) message.obj;
            String config = messageConfigVo.getMsgReceivConfig();

            final Gson gson = new Gson();
            Map<String, String> mapTemp = null;
            // An empty stored string gives an empty map, so no type starts with an entry;
            // otherwise the JSON object is read as string keys to string values.
            if (TextUtils.isEmpty(config)) {
                mapTemp = new HashMap<>();
            } else {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                mapTemp = gson.fromJson(config, type);
            }
            // The final copy lets the switch callback update the same map the adapter was given.
            final Map<String, String> map = mapTemp;
            adapter = new MessageConfigAdapter(this.list, mapTemp, new MessageConfigHolder.SwitchButtonCheckedListener() {
                @Override
                public void checked(int position, boolean isChecked) {
                    list.get(position).getId();
                    // A checked switch stores "0" and an unchecked one "1". Example: turning off
                    // the row with id "x" in {"x":"0"} gives {"x":"1"}, and the full map is sent,
                    // not just the changed entry.
                    map.put(list.get(position).getId(), isChecked ? "0" : "1");
                    String json = gson.toJson(map);
                    mPresenter.messageSwitch(Message.obtain(MessageConfigAcitivity.this), userId, json);
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    @Nullable
    public MyPresenter obtainPresenter() {
        return new MyPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }
}
