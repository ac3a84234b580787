/*
 * Base class for the app's fragments; it accepts setData and discards the data without acting on
 * it.
 */
package com.nordatec.mnr.hism.app.base;

import android.support.annotation.Nullable;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;

/**
 * 项目中 Fragment 的基类
 */
public abstract class MyBaseFragment<P extends IPresenter> extends BaseFragment<P> {

    @Override
    public void setData(@Nullable Object data) {
    }
}
