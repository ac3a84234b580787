package com.nordatec.mnr.hism.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Toast;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

/**
 * 项目中界面的基类：标题栏（{@link #getTitleBarId()}，左键返回）、toast、列表页的搜索关键字。
 */
public abstract class MyBaseActivity<P extends IPresenter> extends BaseActivity<P> implements OnTitleBarListener {

    private TitleBar mTitleBar;

    /**
     * The id of the screen's TitleBar in its layout, 0 for none.
     */
    public int getTitleBarId() {
        // Override with the TitleBar's id. 0 or a negative value skips the title bar setup.
        return 0;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The title bar is looked up after the layout is inflated. Only this int overload does the
        // lookup.
        super.setContentView(layoutResID);
        initTitleBar();
    }

    private void initTitleBar() {
        if (getTitleBarId() <= 0) {
            return;
        }
        View view = findViewById(getTitleBarId());
        // A view of any other type is ignored, and getTitleBar() then stays null.
        if (view instanceof TitleBar) {
            mTitleBar = (TitleBar) view;
            mTitleBar.setOnTitleBarListener(this);
        }
    }

    @Nullable
    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Screens that build their presenters themselves keep the default: no presenter in mPresenter.
     */
    @Nullable
    @Override
    public P obtainPresenter() {
        return null;
    }

    /**
     * 标题栏左边的 View 被点击了：关闭界面
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * 标题栏中间的 View 被点击了
     */
    @Override
    public void onTitleClick(View v) {
    }

    /**
     * 标题栏右边的 View 被点击了
     */
    @Override
    public void onRightClick(View v) {
    }

    /**
     * The search text of list screens, read by their child fragments; screens without one give "".
     */
    public String getKeyWord() {
        return "";
    }

    public void toast(CharSequence text) {
        // Posted so that callers on background threads can use it. On the UI thread runOnUiThread
        // runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyBaseActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void toast(@StringRes int id) {
        toast(getString(id));
    }
}
