/*
 * Presenter that runs the yhyz network requests through YhyzRepository and opens the related
 * screens. Each request method builds the same chain: work is subscribed on the io scheduler, and
 * subscribing registers the disposable and shows loading on the message's target. Results are
 * observed on the main thread, and doFinally hides loading after success, error or disposal. Most
 * handlers check isSuccess, then either set message.what and message.obj and hand the message to
 * its target, or show the server's msg as a toast. Transport errors go to the shared
 * RxErrorHandler. The what codes are 4, 5, 2, 10 and 3 for single-purpose calls, while detail,
 * member query, submit and list all use 0.
 */
package com.nordatec.mnr.hism.yhyz.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.yhyz.model.YhyzRepository;
import com.nordatec.mnr.hism.yhyz.model.vo.PicVo;
import com.nordatec.mnr.hism.yhyz.model.vo.SfWfVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzInfoRequestVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzListResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzTbxqResponseVo;
import com.nordatec.mnr.hism.yhyz.ui.YhyzHjAddActivity;
import com.nordatec.mnr.hism.yhyz.ui.YhyzTbInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class YhyzPresenter extends BasePresenter<YhyzRepository> {

    /**
     * Taken from the app component and handed to every ErrorHandleSubscriber so that failed
     * requests are reported in one place; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public YhyzPresenter(AppComponent appComponent) {
        // The repository created here becomes mModel, which every request method calls.
        super(appComponent.repositoryManager().createRepository(YhyzRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 按图斑编号调用 yhyzTh
     *
     * @param context
     * @param message
     * @param tbbh
     */
    public void yhyzTh(Context context, Message message, String tbbh) {
        // Raw map with the single key tbbh; a null tbbh is put as-is.
        Map param = new HashMap();
        param.put("tbbh", tbbh);
        mModel.yhyzTh(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Registering the disposable ties the request to the presenter's lifetime so
                    // BasePresenter can cancel it on destroy; loading is shown as soon as the
                    // request is subscribed.
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (!baseVo.isSuccess()) {
                            ToastUtils.showShort(context, baseVo.getMsg());
                            return;
                        }
                        // Reached only on success, since the failure branch returns early after
                        // the toast.
                        message.what = 4;
                        message.obj = baseVo.getData();
                        // Delivered without recycling, unlike handleMessageToTarget used by
                        // tbbhQuery and tbbhSfWf, so this Message object stays usable after the
                        // target handles it.
                        message.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 流程查询
     *
     * @param message
     * @param tbbh
     */
    public void zhcxWcf(Message message, String tbbh) {
        // The tbbh string is sent as the whole flowQuery parameter.
        mModel.flowQuery(tbbh).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<BaseVo<FlowQueryCheckResponseVo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        // There is no isSuccess check here: every response reaches the target with
                        // what 5 and whatever getData returns, so the view has to cope with an
                        // empty result.
                        message.what = 5;
                        message.obj = baseVo.getData();
                        message.handleMessageToTargetUnrecycle();
                    }
                });
    }


    /**
     * 按图斑编号查询图形 WKT
     *
     * @param context
     * @param message
     * @param tbbh
     */
    public void tbbhCqWkt(Context context, Message message, String tbbh,String type) {
        // type is forwarded to the repository, where only "1" selects tbbhCxWkt and anything else
        // selects tbbhCxWkt2.
        mModel.tbbhCxWkt(tbbh,type).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo<String> baseVo) {
                        if (baseVo.isSuccess()) {
                            // obj carries the response's String payload.
                            message.what = 2;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * 户籍删除
     *
     * @param context
     * @param message
     * @param id
     */
    public void hjcySc(Context context, Message message, String id) {
        // The id string is sent as the whole hjcySc parameter.
        mModel.hjcySc(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            // what 10 is used only by this method, so the view can tell a
                            // completed deletion apart from the other results.
                            message.what = 10;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }


    public void intentMap(Context context, String wktGeometry, String bianhao, boolean isLoaction) {
        // Launches the map screen with a fixed taskType "1", the given number as taskName, and the
        // geometry and location flag as passed; the extra keys must match what MapLocatinActivity
        // reads.
        Intent intent = new Intent(context, MapLocatinActivity.class);
        intent.putExtra("taskType", "1");
        intent.putExtra("taskName", bianhao);
        intent.putExtra("isLoaction", isLoaction);
        intent.putExtra("wktGeometry", wktGeometry);
        context.startActivity(intent);
    }

    public void intentTbxq(Context context, String tbbh) {
        Intent intent = new Intent(context, YhyzTbInfoActivity.class);
        intent.putExtra("tbbh", tbbh);
        context.startActivity(intent);
    }

    /**
     * 图斑详情
     *
     * @param context
     * @param message
     * @param tbbh
     */
    public void tbxq(Context context, Message message, String tbbh) {
        mModel.tbxq(tbbh).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<BaseVo<YhyzTbxqResponseVo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            // what 0 is shared with tbbhQuery, yhyzSubmit and yhyzList, so a view
                            // that sends more than one of these must tell the results apart by its
                            // own state.
                            message.what = 0;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }


    /**
     * 选择户后 获取该户成员信息
     *
     * @param context
     * @param message
     * @param params
     */
    public void tbbhQuery(Context context, Message message, String params) {
        // params goes through unchanged as the member query argument.
        mModel.tbbhQuery(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .subscribe(new ErrorHandleSubscriber<BaseVo<YhyzHjInfoResponseVo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            message.what = 0;
                            message.obj = baseVo.getData();
                            // Unlike most methods here, this uses handleMessageToTarget, which
                            // recycles the Message after the target handles it, so the caller
                            // should not reuse this Message object.
                            message.handleMessageToTarget();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * 是否外房
     *
     * @param context
     * @param message
     * @param params
     */
    public void tbbhSfWf(Context context, Message message, String params) {
        mModel.tbbhSfWf(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .subscribe(new ErrorHandleSubscriber<BaseVo<SfWfVo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            // obj holds the SfWfVo and what 3 is used only here; delivery recycles
                            // the Message, as in tbbhQuery.
                            message.what = 3;
                            message.obj = baseVo.getData();
                            message.handleMessageToTarget();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }


    /**
     * Builds a fresh list in input order, one PicVo per upload result, with only its id set from
     * getResult. An empty input gives an empty list, while a null list throws NullPointerException
     * in the loop.
     */
    public List<PicVo> builPicList(List<ImgUpResponsVo> list) {
        List<PicVo> lst = new ArrayList<>();
        for (ImgUpResponsVo lzdc : list) {
            PicVo ip = new PicVo();
            ip.setId(lzdc.getResult());
            lst.add(ip);
        }
        return lst;
    }


    /**
     * 提交  1编辑  其他 新建
     *
     * @param context
     * @param message
     * @param objsBean
     * @param isBj
     */
    public void yhyzSubmit(Context context, Message message, YhyzInfoRequestVo objsBean, String isBj) {
        // isBj is forwarded as is: only "1" posts to the edit endpoint, and any other value,
        // including null, creates a new record; both outcomes report with what 0.
        mModel.yhyzSubmit(objsBean,isBj).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            message.what = 0;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * 列表
     *
     * @param context
     * @param message
     * @param cur
     * @param zcType
     * @param status
     * @param tbbh
     */
    public void yhyzList(Context context, Message message, int cur, String zcType, String status, String tbbh) {
        // All four filters are forwarded unchanged, and the repository adds the fixed page size of
        // 15.
        mModel.yhyzList(cur, zcType, status, tbbh).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //指定主线程
                .doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<BaseVo<YhyzListResponseVo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo<YhyzListResponseVo> baseVo) {
                        if (baseVo.isSuccess()) {
                            message.what = 0;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }

    public void intentAddHj(Context context, String hh, String sfwf, YhyzHjInfoVo infoRsponse, boolean isEdit) {
        // TextUtils.isEmpty treats both null and "" as missing, so an unset household number stops
        // here with a toast and no screen is opened.
        if (TextUtils.isEmpty(hh)) {
            ToastUtils.showShort(context, "请先输入户号");
            return;
        }
        Intent intent = new Intent(context, YhyzHjAddActivity.class);
        intent.putExtra("sfwf", sfwf);
        intent.putExtra("hh", hh);
        // Put as a Serializable extra, which is why YhyzHjInfoVo implements Serializable; passing
        // null is allowed, and the receiver then reads back null.
        intent.putExtra("infoRsponse", infoRsponse);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first so BasePresenter can dispose the subscriptions registered
        // through addDispose before the error handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
