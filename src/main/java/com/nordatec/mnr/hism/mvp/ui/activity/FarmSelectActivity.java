/*
 * List picker for farms and the sub-fields inside them. With no "no" extra it asks the presenter
 * for the farm list, and otherwise for the sub-fields under that number. Results come back through
 * handleMessage, which replaces the list and refreshes the adapter. Tapping a row returns that
 * row's name and number to the caller, with result code 101 for a farm or 102 for a sub-field, and
 * closes the screen.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.DepartmentAdapter;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 农场地块选择
 */
public class FarmSelectActivity extends MyBaseActivity<CheckInfoPresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DepartmentAdapter adapter;
    private List<DeptBean> list = new ArrayList<>();
    private String titleNmae;//标题
    /**
     * Empty or absent means the top level is being chosen, and this value also decides the result
     * code.
     */
    private String parentno;//上级编号

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        titleNmae = getIntent().getStringExtra("titleName");
        parentno = getIntent().getStringExtra("no");
        return R.layout.activity_farm_select;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle(titleNmae);
        // Which request is sent depends on the same empty check used later when a row is tapped.
        if (TextUtils.isEmpty(parentno)) {
            mPresenter.getFarmList(Message.obtain(this));
        } else {
            mPresenter.getSubFieldList(Message.obtain(this), parentno);
        }
        adapter = new DepartmentAdapter(list, this, 1);
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                DeptBean deptBean = (DeptBean) data;
                Intent intent = new Intent();
                intent.putExtra("name", deptBean.getName());
                intent.putExtra("no", deptBean.getNo());
                // The result code tells the caller which level was picked: 101 for a farm, 102 for
                // a sub-field.
                if(TextUtils.isEmpty(parentno)){
                    setResult(101, intent);
                }else {
                    setResult(102, intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the title, the parent number and the rows when the screen is destroyed.
        titleNmae = "";
        parentno = "";
        list.clear();
    }

    @Nullable
    @Override
    public CheckInfoPresenter obtainPresenter() {
        // The presenter gets only the app component, and its replies reach handleMessage through
        // the Message obtained for this view in initData.
        return new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Codes 0 and 1 are handled the same way: message.obj is cast unchecked to List<DeptBean>,
     * replaces the list, and is pushed to the adapter. Any other code is ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:
                // Reassigning list changes this field's reference, so the refresh call is what
                // hands the new rows to the adapter.
                list = (List<DeptBean>) message.obj;
                adapter.refresh(list);
                break;
            case 1:
                list = (List<DeptBean>) message.obj;
                adapter.refresh(list);
                break;
            default:
                break;
        }
    }
}
