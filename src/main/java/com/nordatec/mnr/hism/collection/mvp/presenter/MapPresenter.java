/*
 * Fetches map layers, dictionary types and the details of a single collection or plan spot,
 * answering the view through the Message. It also hands navigation to an external map app.
 * layerCollection and layerPlan differ only in the repository call and the what code, and both run
 * through showSpot. showSpot shows and hides the loading view and checks for success before
 * answering. route needs no server call; it builds a geo: intent from the destination and starts
 * it from the stored context.
 */
package com.nordatec.mnr.hism.collection.mvp.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nordatec.mnr.hism.collection.mvp.model.MapRepository;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 资料采集地图. Answers: getLayers what 0 (List of MapLayersResponseVo), getType what 7 (dictionary
 * entries), layerCollection what 8 and layerPlan what 9 (the record, DataManagerResposenVo.ContentBean).
 */
public class MapPresenter extends BasePresenter<MapRepository> {
    private RxErrorHandler mErrorHandler;
    private Context context;

    /**
     * mErrorHandler is taken from the app component and shared by all subscribers created here;
     * onDestroy clears it.
     */
    public MapPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(MapRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
    }

    /**
     * 获取图层
     */
    public void getLayers(Message msg, String takePartInModel) {
        mModel.getLayers(takePartInModel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<MapLayersResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<MapLayersResponseVo>> listBaseVo) {
                        // There is no success check here, so the view gets what 0 with the data
                        // exactly as returned, which may be null.
                        msg.what = 0;
                        msg.obj = listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 获取字典类型
     */
    public void getType(Message msg, String type) {
        mModel.getType(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DictDetailVo>(mErrorHandler) {
                    @Override
                    public void onNext(DictDetailVo dictDetailVo) {
                        // Unlike the other getType methods, this one forwards the content even
                        // when it is null.
                        msg.what = 7;
                        msg.obj = dictDetailVo.getContent();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 查询采集图斑详情
     */
    public void layerCollection(Message msg, String siteId) {
        // The record comes back to the view as what 8.
        showSpot(msg, mModel.layerCollection(siteId), 8);
    }

    /**
     * 查询预案图斑详情
     */
    public void layerPlan(Message msg, String siteId) {
        showSpot(msg, mModel.layerPlan(siteId), 9);
    }

    /**
     * The caller chooses what, so the view can tell a collection spot (8) from a plan spot (9)
     * while both share this code.
     */
    private void showSpot(Message msg, Observable<BaseVo<DataManagerResposenVo.ContentBean>> observable, int what) {
        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the calling thread because doOnSubscribe sits below
                    // subscribeOn. doFinally hides the loading view on every ending.
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo<DataManagerResposenVo.ContentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<DataManagerResposenVo.ContentBean> baseVo) {
                        // A failure and an empty result both get the same fixed toast, and nothing
                        // is sent to the view.
                        if (!baseVo.isSuccess() || baseVo.getData() == null) {
                            ToastUtils.showShort(context, "未查询到该图斑信息");
                            return;
                        }
                        msg.what = what;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 导航: hands the route from (startLat, startLon) to (endLat, endLon) to a map app on the device
     * through a geo: intent; without such an app the user is told so.
     */
    public void route(double startLat, double startLon, double endLat, double endLon, String content) {
        // A zero or negative end coordinate counts as no destination. For example, endLat 0 shows
        // the toast and no intent is started.
        if (endLat <= 0 || endLon <= 0) {
            ToastUtils.showShort(context, "未获取到目的地位置");
            return;
        }
        String label = content == null ? "" : content;
        // For example, end (30.5, 114.3) with content "A B" gives
        // "geo:30.5,114.3?q=30.5,114.3(A%20B)". A null content yields an empty label "()".
        Uri uri = Uri.parse("geo:" + endLat + "," + endLon + "?q=" + endLat + "," + endLon + "(" + Uri.encode(label) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The start point travels only as extras; the geo URI itself carries just the destination.
        intent.putExtra("startLat", startLat);
        intent.putExtra("startLon", startLon);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // This throws ActivityNotFoundException when no installed app handles geo: URIs, and
            // that case is caught below.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context, "请先安装地图导航应用");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
