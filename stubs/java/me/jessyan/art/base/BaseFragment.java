// Stand-in for MVPArt's me.jessyan.art.base.BaseFragment (not served by any registry), written from the app's
// callers: a support Fragment whose onCreate obtains the presenter, onCreateView runs initView and
// ButterKnife.bind(this, view), onActivityCreated runs initData and registers with the event buses it subscribes to;
// onDestroy unregisters, unbinds the views and destroys the presenter.
package me.jessyan.art.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.integration.EventBusManager;
import me.jessyan.art.mvp.IPresenter;

public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    protected Context mContext;
    protected P mPresenter;
    private Unbinder mUnbinder;
    private boolean mEventBusRegistered;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = obtainPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            releaseBindings();
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
        if (useEventBus() && !mEventBusRegistered) {
            EventBusManager.getInstance().register(this);
            mEventBusRegistered = true;
        }
    }

    /**
     * The bound views stay set until onDestroy: subclasses still use them after super.onDestroyView().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEventBusRegistered) {
            EventBusManager.getInstance().unregister(this);
            mEventBusRegistered = false;
        }
        releaseBindings();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    private void releaseBindings() {
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    /** Whether the fragment is registered with the event buses (only buses it has subscriber methods for). */
    public boolean useEventBus() {
        return true;
    }

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    public abstract P obtainPresenter();

    /** Lets the host hand data to the fragment. */
    public void setData(@Nullable Object data) {
    }
}
