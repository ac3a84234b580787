/*
 * Runs POI searches through the repository on an io thread and sends each result back to the
 * calling view through the given Message on the main thread. Both search methods use one reply
 * scheme: flag 1 gives what 0 and any other flag gives what 1, with the response in obj. Only
 * poiSearch shows and hides the view's loading indicator, and only when flag is 2. Each
 * subscription is registered with addDispose.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.content.Context;

import com.nordatec.mnr.hism.mvp.model.MapPoiRepository;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiLanResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiResponseVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Describe: 地图搜索
 */
public class MapPoiPresenter extends BasePresenter<MapPoiRepository> {
    private RxErrorHandler mErrorHandler;
    private Context context;

    public MapPoiPresenter(AppComponent appComponent,Context context) {
        super(appComponent.repositoryManager().createRepository(MapPoiRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context=context;
    }
    /**
     * POI搜索，flag为2时显示加载框
     */
    public void poiSearch(Message msg, String keyWord, String location, int flag,String range){
        // The third repository argument is fixed at 0 here, while baiduPoiSearch passes its
        // pageNumber in that place.
        mModel.poiSearch(keyWord,location,0,range).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
            addDispose(disposable);
            // This runs on the subscribing thread when the request starts; with flag 2 the loading
            // view appears, and the matching hide in doFinally runs on completion, error or
            // disposal.
            if (flag==2){
            msg.getTarget().showLoading();}
        })
        .doFinally(() -> {
            if (flag==2){
                msg.getTarget().hideLoading();}
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<MapPoiResponseVo>(mErrorHandler) {
            @Override
            public void onNext(MapPoiResponseVo responseVo) {
                // Responses of the MapPoiLanResponseVo subtype get their pois set from toPois()
                // before delivery, so the view can read pois for either response type.
                if (responseVo instanceof MapPoiLanResponseVo){
                    MapPoiLanResponseVo vo=(MapPoiLanResponseVo)responseVo;
                    vo.setPois(vo.toPois());
                }
                // Example: flag 2 shows loading and still replies with what 1; flag 1 shows
                // nothing and replies with what 0.
                if (flag==1){
                    msg.what=0;
                }else {
                    msg.what=1;
                }
                msg.obj=responseVo;
                msg.handleMessageToTargetUnrecycle();

            }
        });
    }

    /**
     * 百度POI搜索
     */
    public void baiduPoiSearch(Message msg, String keyWord, String location, int flag,String range,int pageNumber){
        mModel.baiduSearch(keyWord,location,pageNumber,range).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<MapPoiResponseVo>(mErrorHandler) {
                    @Override
                    public void onNext(MapPoiResponseVo responseVo) {
                        if (flag==1){
                            msg.what=0;
                        }else {
                            msg.what=1;
                        }
                        msg.obj=responseVo;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
