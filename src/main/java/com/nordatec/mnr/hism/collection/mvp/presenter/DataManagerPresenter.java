/*
 * Loads paged lists of collection records or plan records, plus dictionary types, and reports each
 * result to the view through the framework Message. getTypeData uses the separately created
 * collection home repository, while getType and queryPlan use the presenter's own repository. Both
 * list paths end in showPage, which appends to the adapter's info list held by this presenter, so
 * rows from successive calls pile up in that one list. selelct casts the context to
 * FragmentActivity, so the presenter must be built with one for that method to work.
 */
package com.nordatec.mnr.hism.collection.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.CollectionHomeRepository;
import com.nordatec.mnr.hism.collection.mvp.model.DataManagerRepository;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionListRequestVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.DataManagerAdapter;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 采集/预案数据管理. The rows of each page are appended to the shared adapter's list, then the view gets
 * what 1 (more pages remain) or what 0 (all loaded), followed by what 3 with objs {loaded count, total}.
 * getType answers with what 2 and the dictionary entries; selelct answers with what 5 after a choice.
 */
public class DataManagerPresenter extends BasePresenter<DataManagerRepository> {
    /**
     * Handed to every ErrorHandleSubscriber created here; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * showPage casts this adapter's info list to a ContentBean list and fills it in place, so the
     * adapter must hold ContentBean items.
     */
    private DataManagerAdapter adapter;
    /**
     * Used for toasts and, in selelct, cast to FragmentActivity to build the menu dialog.
     */
    private Context context;
    /**
     * The collection list query lives in the collection home repository.
     */
    private CollectionHomeRepository collectionHomeRepository;

    public DataManagerPresenter(AppComponent appComponent, DataManagerAdapter adapter, Context context) {
        // mModel (the data manager repository) serves getType and queryPlan, and the collection
        // list query goes to the second repository created just below from the same manager.
        super(appComponent.repositoryManager().createRepository(DataManagerRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.collectionHomeRepository = appComponent.repositoryManager().createRepository(CollectionHomeRepository.class);
        this.adapter = adapter;
        this.context = context;
    }

    /**
     * 获取字典类型
     */
    public void getType(Message msg, String type) {
        // The request runs on an io thread and onNext runs on the main thread. The disposable is
        // registered through addDispose so the presenter can dispose it.
        mModel.getType(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DictDetailVo>(mErrorHandler) {
                    @Override
                    public void onNext(DictDetailVo dictDetailVo) {
                        // An empty response sends nothing, so the view gets no what 2 at all.
                        if (dictDetailVo == null || dictDetailVo.getContent() == null) {
                            return;
                        }
                        msg.what = 2;
                        msg.obj = dictDetailVo.getContent();
                        // The unrecycle variant keeps the Message usable after delivery, which the
                        // other methods rely on when they send the same msg more than once.
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 按地类查询采集数据
     */
    public void getTypeData(Message msg, int page, String terrainType) {
        CollectionListRequestVo requestVo = new CollectionListRequestVo();
        requestVo.setTerrainType(terrainType);
        collectionHomeRepository.getCollectioinTypeData(page, requestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Because doOnSubscribe sits below subscribeOn, this runs on the calling
                    // thread as soon as subscribe is called. doFinally hides the loading view
                    // again on completion, error or disposal.
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo<DataManagerResposenVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<DataManagerResposenVo> baseVo) {
                        // On failure the server message is shown and showPage is skipped, so the
                        // view receives neither what 1/0 nor what 3 for this page.
                        if (!baseVo.isSuccess() || baseVo.getData() == null) {
                            ToastUtils.showShort(context, baseVo.getMsg());
                            return;
                        }
                        showPage(msg, baseVo.getData());
                    }
                });
    }

    /**
     * 查询预案
     */
    public void queryPlan(Message msg, int page, String terrainType) {
        // This response is not wrapped in BaseVo, so there is no success check before showPage.
        mModel.queryPlan(page, terrainType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<DataManagerResposenVo>(mErrorHandler) {
                    @Override
                    public void onNext(DataManagerResposenVo resposenVo) {
                        showPage(msg, resposenVo);
                    }
                });
    }

    private void showPage(Message msg, DataManagerResposenVo resposenVo) {
        // This is the adapter's live list. Rows are added here but the adapter is not notified in
        // this method, so the view has to refresh when it gets the messages below.
        List<DataManagerResposenVo.ContentBean> infos = (List<DataManagerResposenVo.ContentBean>) adapter.getInfos();
        if (resposenVo.getContent() != null) {
            infos.addAll(resposenVo.getContent());
        }
        // For example, 20 rows held and a total of 45 sends what 1 (more to load). A later page
        // that brings the count to 45 sends what 0. A null content adds no rows, but the
        // comparison still runs.
        msg.what = infos.size() < resposenVo.getTotalElements() ? 1 : 0;
        msg.handleMessageToTargetUnrecycle();
        // The same msg is reused. Its what is overwritten only after the first delivery, and the
        // second send carries the counts in objs, for example {45, 45}.
        msg.what = 3;
        msg.objs = new Object[]{infos.size(), resposenVo.getTotalElements()};
        msg.handleMessageToTargetUnrecycle();
    }

    /**
     * 选择地类: the chosen label is shown in tv and its value kept as tv's tag.
     */
    public void selelct(Message msg, List<String> listShow, TextView tv, List<DictDetailVo.ContentBean> list) {
        // If there is nothing to choose from, a toast is shown and no dialog opens.
        if (listShow == null || listShow.size() == 0) {
            ToastUtils.showShort(context, "暂无可选类型");
            return;
        }
        new MenuDialog.Builder((FragmentActivity) context)
                .setCancel(null)
                .setList(listShow)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        tv.setText(text);
                        // A position past the end of the dictionary list, or a null list, clears
                        // the tag, so a value from an earlier choice cannot remain.
                        if (list != null && position < list.size()) {
                            tv.setTag(list.get(position).getValue());
                        } else {
                            tv.setTag(null);
                        }
                        // what 5 is sent after every selection, including those that left the tag
                        // null.
                        msg.what = 5;
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
