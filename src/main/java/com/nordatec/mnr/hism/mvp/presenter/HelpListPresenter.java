/*
 * Fills a help screen's list with either app function entries or edition entries fetched from the
 * repository. It writes straight into the adapter's own backing list, so the adapter and this
 * presenter share one List. Loading is shown and hidden on the IView given to the constructor.
 * Requests run on the io scheduler and are registered with addDispose.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import com.nordatec.mnr.hism.mvp.model.Bean.HelpEdition;
import com.nordatec.mnr.hism.mvp.model.Bean.HelpFunction;
import com.nordatec.mnr.hism.mvp.model.HelpListRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HelpListPresenter extends BasePresenter<HelpListRepository> {
    private RxErrorHandler mErrorHandler;
    private IView view;
    private List mData;
    private DefaultAdapter mAdapter;

    public HelpListPresenter(AppComponent appComponent, IView view) {
        super(appComponent.repositoryManager().createRepository(HelpListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.view = view;
    }

    /**
     * The list is cleared and the adapter notified before the request, so old rows disappear at
     * once even if the fetch fails. HelpType 0 loads functions and 1 loads editions. Any other
     * value leaves the list empty and sends no request.
     */
    public void requestData(DefaultAdapter adapter, int HelpType) {
        mData = adapter.getInfos();
        mData.clear();
        adapter.notifyDataSetChanged();
        switch (HelpType) {
            case 0:
                mModel.getFunctions("yzltapp").subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> {
                            addDispose(disposable);
                            view.showLoading();
                        }).observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> view.hideLoading())
                        .subscribe(new ErrorHandleSubscriber<List<HelpFunction>>(mErrorHandler) {
                            @Override
                            public void onNext(List<HelpFunction> VoList) {
                                // Results are appended to the shared list and the adapter is told
                                // to redraw. Because the list was emptied first, the new items
                                // become its whole content.
                                mData.addAll(VoList);
                                adapter.notifyDataSetChanged();
                            }

                            // Only delegates, so errors reach mErrorHandler as they would without
                            // this override.
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        });
                break;
            case 1:
                mModel.getEditions("yzltapp").subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> view.hideLoading())
                        .subscribe(new ErrorHandleSubscriber<List<HelpEdition>>(mErrorHandler) {
                            @Override
                            public void onNext(List<HelpEdition> VoList) {
                                // Same append-and-notify step as the functions branch, here with
                                // edition entries.
                                mData.addAll(VoList);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        });
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the held references after the base cleanup.
        this.mAdapter = null;
        this.mErrorHandler = null;
    }
}
