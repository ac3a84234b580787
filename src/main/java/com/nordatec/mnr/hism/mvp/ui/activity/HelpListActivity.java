/*
 * Shows one of two help lists chosen by the "helplisttype" intent extra. The choice sets the
 * title, builds the matching adapter, attaches it to the matching RecyclerView and makes that view
 * visible. The adapter starts empty and is passed with the type to the presenter, which is asked
 * to fill it.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.presenter.HelpListPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.HelpEditionAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.HelpFunctionAdapter;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Binds both RecyclerViews and the title bar, but initData shows only the list matching the type.
 */
public class HelpListActivity extends MyBaseActivity<HelpListPresenter> implements IView {


    @BindView(R.id.rv_edition_list)
    RecyclerView rvEditionList;
    @BindView(R.id.rv_function_list)
    RecyclerView rvFunctionList;
    @BindView(R.id.tb_helplist_title)
    TitleBar tbHelplistTitle;
    /**
     * Holds whichever adapter the type selected; it is the object handed to the presenter.
     */
    private DefaultAdapter mAdapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help_list;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent=getIntent();
        // 0: function list, 1: edition list
        int type=intent.getIntExtra("helplisttype",0);
        // Any type other than 0 or 1 sets up neither list and leaves mAdapter null, and that null
        // is what reaches requestData.
        switch (type){
            case 0:
                tbHelplistTitle.setTitle(R.string.function_title);
                mAdapter=new HelpFunctionAdapter(new ArrayList<>());
                rvFunctionList.setAdapter(mAdapter);
                ArtUtils.configRecyclerView(rvFunctionList,new LinearLayoutManager(this));
                // Only the selected list is made visible here; the other view's visibility is left
                // as the layout sets it.
                rvFunctionList.setVisibility(View.VISIBLE);
                break;
            case 1:
                tbHelplistTitle.setTitle(R.string.edition_title);
                mAdapter=new HelpEditionAdapter(new ArrayList<>());
                rvEditionList.setAdapter(mAdapter);
                ArtUtils.configRecyclerView(rvEditionList,new LinearLayoutManager(this));
                rvEditionList.setVisibility(View.VISIBLE);
                break;
            default:break;
        }

        // Called after the switch so the presenter gets the adapter that matches the type.
        mPresenter.requestData(mAdapter,type);
    }


    @Override
    @Nullable
    public HelpListPresenter obtainPresenter() {
        return new HelpListPresenter(ArtUtils.obtainAppComponentFromContext(this),this);
    }


    @Override
    public int getTitleBarId() {
        // Same view id that initData sets the title on.
        return R.id.tb_helplist_title;
    }


    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
    }



}
