// Stand-in for MVPArt's me.jessyan.art.mvp.BasePresenter (not served by any registry), written from the app's callers.
package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;

    public BasePresenter(M model) {
        this.mModel = model;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    /**
     * Does nothing here; MVPArt's registers the presenter with EventBus.
     */
    @Override
    public void onStart() {
    }

    /** Keeps the subscription so that {@link #onDestroy()} can cancel it. */
    public void addDispose(Disposable disposable) {
        synchronized (this) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
        }
        mCompositeDisposable.add(disposable);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mCompositeDisposable = null;
    }
}
