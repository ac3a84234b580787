/*
 * Searches points of interest by keyword, using a location and range taken from the launching
 * intent, and returns the choice to the caller through setResult with RESULT_OK. Each text change
 * stores the keyword and sends a search with flag 1; pressing Enter sends flag 2, and the search
 * button sends flag 1. The presenter's replies arrive in handleMessage: a what-0 reply stores the
 * response and refreshes the list, and a what-1 reply returns the whole response when it has POIs.
 * Tapping a row returns that row together with the last stored response.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.IMapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPoiPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.MapPoiAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MapPoiActivity extends MyBaseActivity<MapPoiPresenter> implements IView {

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;//地图上的poi点列表
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_poi)
    EditText et_poi;

    private LoadingDialog loadingDialog;
    private MapPoiAdapter adapter;
    private MapPoiResponseVo mapPoiResponseVo;
    /**
     * Starts empty and is handed to the adapter; rows appear only after a presenter reply
     * refreshes it.
     */
    private List<IMapPoiResponseVo.PoisBean> list = new ArrayList<>();
    private String keyWord;
    private String locatioin;
    private String range;

    /**
     * Callers compare their request code against this value in onActivityResult to recognise POI
     * results.
     */
    public static final int CODE_POI_SEARCH = 3000;
    private InputMethodManager manager;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        locatioin = getIntent().getStringExtra("location");
        range = getIntent().getStringExtra("range");

        return R.layout.activity_map_poi;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        adapter = new MapPoiAdapter(list, 1, this, null);
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                Intent intent = new Intent();
                intent.putExtra("itemData", (IMapPoiResponseVo.PoisBean) data);
                intent.putExtra("MapPoiResponseVo", mapPoiResponseVo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });


        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        et_poi.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN makes one Enter press send one search; returning
                // false lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {


                    //按下回车键

                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(et_poi.getApplicationWindowToken(),
                                0);
                    }
                    search(2);
                }
                return false;
            }
        });
        et_poi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke updates keyWord and sends a new request; getData skips the
                // request when the text is empty.
                keyWord = et_poi.getText() + "";
                getData(1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_search, R.id.rb_tdt, R.id.rb_bddt, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:

                search(1);
                break;
            case R.id.iv_back:

                finish();
                break;
            // Both radio buttons rerun the current keyword search with flag 1; which button was
            // chosen is not passed to the presenter.
            case R.id.rb_tdt:

                getData(1);
                break;
            case R.id.rb_bddt:

                getData(1);
                break;

        }
    }

    /**
     * Unlike getData, an empty keyword shows a toast here instead of silently doing nothing.
     */
    private void search(int flag) {
        if (TextUtils.isEmpty(keyWord)) {
            toast("输入内容为空！");
            return;
        }
        getData(flag);
    }

    void getData(int flag) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // Each call gets a fresh Message bound to this view, so the presenter's answer comes back
        // through handleMessage.
        mPresenter.poiSearch(Message.obtain(this), keyWord, locatioin, flag, range);
    }

    @Nullable
    @Override
    public MapPoiPresenter obtainPresenter() {
        return new MapPoiPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }


    @Override
    public void showLoading() {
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
        switch (message.what) {

            case 0:
                // The stored response is kept for later what-1 replies and for row clicks.
                mapPoiResponseVo = (MapPoiResponseVo) message.obj;
                adapter.refresh(mapPoiResponseVo.getPois());
                break;
            case 1:
                // A what-1 reply uses the response stored by an earlier what-0 reply; it finishes
                // with the whole response only when that response has at least one POI, and
                // otherwise shows a toast and stays open.
                if (mapPoiResponseVo.getPois() != null && mapPoiResponseVo.getPois().size() > 0) {

                    Intent intent = new Intent();
                    intent.putExtra("MapPoiResponseVo", mapPoiResponseVo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    toast("视域内无查询结果！");
                }
                break;
        }
    }
}
