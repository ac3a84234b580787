/*
 * Presenter for the parcel screens that runs repository calls on an IO thread, then reports
 * results on the main thread through a Message or a caller-supplied callback. Queries send their
 * data with a `what` code: 1001 for options, 1002 for each material query, 101 for uploads and the
 * field-check save, and 102 for the gather save. Upload bodies are built by the two
 * initRequestBody methods and then passed to upPic, upPicClue or saveFlieInfoGatherInterior. Each
 * subscription is registered with addDispose. Some calls show a loading state on the message
 * target, while the upload and save calls use this presenter's own dialog.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.mvp.callback.IDeleteFileInfoGatherCallback;
import com.nordatec.mnr.hism.mvp.callback.ISaveGatherInfoCallback;
import com.nordatec.mnr.hism.mvp.model.CommonRepositiory;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionsVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.yhyz.ui.CameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 查询图斑基本信息通用的presenter
 */
public class CommonPresenter extends BasePresenter<CommonRepositiory> {
    /**
     * Taken from the app component in the constructor; every ErrorHandleSubscriber here reports
     * failed requests through it.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * One dialog is built once and reused by every call that shows loading, so when requests
     * overlap, the first one to finish hides it for all of them.
     */
    private LoadingDialog loadingDialog;
    /**
     * Used by the loading dialog and by the failure toast in saveFlieInfoGatherInterior.
     */
    private Context context;

    public CommonPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(CommonRepositiory.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
        loadingDialog = new LoadingDialog(context, "请稍等...");
    }

    /**
     * 初始化下拉数据
     *
     * @param msg
     * @param typeId
     */
    public void initOptions(Message msg, String typeId) {

        // There is no loading indicator and no success check here: the content of any response is
        // sent as `what` 1001. A failed request reaches only the error handler, and the target
        // gets no message.
        mModel.initOptions(typeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .doFinally(() -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<OptionsVo>(mErrorHandler) {
                    @Override
                    public void onNext(OptionsVo optionsVo) {
                        msg.what = 1001;
                        msg.obj = optionsVo.getContent();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 2.根据图斑编号获取现场检查相关资料
     *
     * @param msg
     * @param tbbh
     */
    public void queryPicData(Message msg, String tbbh) {
        mModel.getWfjzzzMaterialByTbbh(tbbh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Loading is shown on the message target (the view), not on the presenter's
                    // dialog. doFinally hides it again on completion, error or disposal.
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<CheckPhotoResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<CheckPhotoResponseVo>> responseVo) {
                        // When the response is not successful, the target is sent nothing, and the
                        // only visible effect is that loading is hidden.
                        if (responseVo.isSuccess()) {
                            // This code 1002 is shared with queryClueMaterialByTbbh and
                            // queryFlieInfoGatherInterior, so a view cannot tell from `what` alone
                            // which query answered.
                            msg.what = 1002;
                            msg.obj = responseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    public void queryClueMaterialByTbbh(Message msg, String tbbh,String workid) {
        // Works the same way as queryPicData, but the lookup uses both tbbh and workid. Its result
        // reuses code 1002.
        mModel.queryClueMaterialByTbbh(tbbh,workid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<CheckPhotoResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<CheckPhotoResponseVo>> responseVo) {
                        if (responseVo.isSuccess()) {
                            msg.what = 1002;
                            msg.obj = responseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    /**
     * 中央移动采集 - 查询数据采集资料
     *
     * @param msg
     * @param tbbh
     * @param sssx
     */
    public void queryFlieInfoGatherInterior(Message msg, String tbbh, String sssx) {
        // Works the same way as queryPicData but is keyed by tbbh and sssx. A successful list is
        // also delivered as 1002.
        mModel.queryFlieInfoGatherInterior(tbbh, sssx)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<CheckPhotoResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<CheckPhotoResponseVo>> responseVo) {
                        if (responseVo.isSuccess()) {
                            msg.what = 1002;
                            msg.obj = responseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    /**
     * 中央移动采集 - 删除数据采集资料
     *
     * @param msg
     * @param tbbh
     * @param sssx
     * @param checkPhotoResponseVo
     */
    public void deleteFlieInfoGatherInterior(Message msg, String tbbh, String sssx, CheckPhotoResponseVo checkPhotoResponseVo, IDeleteFileInfoGatherCallback deleteCallback) {
        // The record's id is turned into a string by concatenating it with "". Its name, path and
        // type are passed through unchanged to identify the file to delete.
        mModel.deleteFlieInfoGatherInterior(tbbh, sssx,
                checkPhotoResponseVo.getId() + "",
                checkPhotoResponseVo.getFilename(),
                checkPhotoResponseVo.getFilepath(),
                checkPhotoResponseVo.getFiletype()
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // The callback gets the raw BaseVo whether or not the deletion succeeded,
                        // so the caller must check isSuccess itself. Network errors go to the
                        // error handler and never reach the callback.
                        deleteCallback.onFileDelete(baseVo);
                    }
                });
    }


    public void gotoTakePhoto(Activity context, String dicValue) {
        // The chosen dictionary value is passed to CameraActivity under the key "dicValue". The
        // caller's onActivityResult must match request code 100 to receive the photo.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("dicValue", dicValue);
        context.startActivityForResult(intent, 100);
    }

    /**
     * 将图片等信息放入RequestBody
     *
     * @param uploadBeanList
     * @param tbbh
     * @return
     */
    public RequestBody initRequestBody(List<CheckPhotoResponseVo> uploadBeanList, String tbbh, String sssx, String nfqs) {
        // Builds a File for each bean's local path, kept in the same order, so index i in fileList
        // and in uploadBeanList refers to the same photo. A null local path makes the File
        // constructor throw.
        List<File> fileList = new ArrayList<>();
        for (CheckPhotoResponseVo upladBean : uploadBeanList) {
            File file = new File(upladBean.getLocalFilePath());
            fileList.add(file);
        }
        //Create a representation of our form data with MultipartBody
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //Add all form controls
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            // Each photo adds one "file" part holding the image bytes. It then adds four text
            // parts whose name is the file's own name: the file type with its dots removed (".jpg"
            // becomes "jpg"), tbbh, sssx and nfqs. The server can therefore link these values to
            // the image only by name and order.
            CheckPhotoResponseVo picBean = uploadBeanList.get(i);
            //Define my binaries
            RequestBody body = RequestBody.create(
                    MediaType.parse("image/*"),
                    file
            );
            //Add photo, and set what element im uploading
            builder.addFormDataPart(
                    "file",
                    file.getName(),
                    body
            ).addFormDataPart(
                    file.getName(),
                    picBean.getFiletype().replace(".", "")
            ).addFormDataPart(
                    file.getName(),
                    tbbh
            ).addFormDataPart(
                    file.getName(),
                    sssx
            ).addFormDataPart(
                    file.getName(),
                    nfqs
            );
        }
        //Generate my composed MultipartBody construct
        RequestBody requestBody = builder.build();
        // With an empty uploadBeanList no parts are added, and OkHttp's
        // MultipartBody.Builder.build() throws IllegalStateException, because a multipart body
        // needs at least one part.
        return requestBody;
    }

    /**
     * 将图片等信息放入RequestBody
     *
     * @param uploadBeanList
     * @param tbbh
     * @return
     */
    public RequestBody initRequestBody2(List<CheckPhotoResponseVo> uploadBeanList, String tbbh, String sssx, String workid) {
        // Makes the same parallel File list as initRequestBody: index i links each file to its
        // bean.
        List<File> fileList = new ArrayList<>();
        for (CheckPhotoResponseVo upladBean : uploadBeanList) {
            File file = new File(upladBean.getLocalFilePath());
            fileList.add(file);
        }
        //Create a representation of our form data with MultipartBody
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //Add all form controls
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            CheckPhotoResponseVo bean = uploadBeanList.get(i);

            // The azimuth is formatted to exactly two decimals, so 87.5 becomes "87.50" and
            // 123.456 becomes "123.46". DecimalFormat uses the default locale's symbols, so the
            // decimal separator follows the device locale.
            DecimalFormat myformat = new DecimalFormat("0.00");
            String azimuth = myformat.format(Double.valueOf(bean.getAzimuth()));//方位角
            //Define my binaries
            RequestBody body = RequestBody.create(
                    MediaType.parse("image/*"),
                    file
            );
            //Add photo, and set what element im uploading
            builder.addFormDataPart("file", file.getName(), body)
                    .addFormDataPart(file.getName(), "0")//照片高程
                    .addFormDataPart(file.getName(), azimuth)
                    .addFormDataPart(file.getName(), bean.getLon())
                    .addFormDataPart(file.getName(), bean.getLat())
                    .addFormDataPart(file.getName(), bean.getFiletype())
                    .addFormDataPart(file.getName(), "0")
                    .addFormDataPart(file.getName(), sssx)
                    .addFormDataPart(file.getName(), tbbh)
                    .addFormDataPart(file.getName(),workid);
        }
        //Generate my composed MultipartBody construct
        RequestBody requestBody = builder.build();
        // As in initRequestBody, an empty list leaves the builder with no parts, so build()
        // throws.
        return requestBody;
    }

    /**
     * 上传文件
     *
     * @param requestBody
     * @param msg
     */
    public void upPic(RequestBody requestBody, Message msg) {
        // Sends a body built by initRequestBody or initRequestBody2. Loading uses the presenter's
        // own dialog, not the message target.
        mModel.upPic(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    showLoading();
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<ImgUpResponsVo>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo<List<ImgUpResponsVo>> listBaseVo) {
                        // The data is sent as code 101 without checking isSuccess, so a response
                        // that reports failure still reaches the view, with whatever data it
                        // carries.
                        msg.what = 101;
                        msg.obj = listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The dialog is hidden before the error handler reacts. doFinally also
                        // calls dismiss afterwards.
                        hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 上传文件
     *
     * @param requestBody
     * @param msg
     */
    public void upPicClue(RequestBody requestBody, Message msg) {
        // Same flow as upPic, but sent through the repository's clue upload. The result also uses
        // code 101.
        mModel.upPicClue(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    showLoading();
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<ImgUpResponsVo>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo<List<ImgUpResponsVo>> listBaseVo) {
                        msg.what = 101;
                        msg.obj = listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 保存现场核查信息
     *
     * @param requestBody
     * @param msg
     */
    public void saveFlieInfoGatherInterior(RequestBody requestBody, Message msg) {
        // Unlike the upload methods, this checks isSuccess. On success the data goes out as 101.
        // On failure the server message is shown as a toast using the context field.
        mModel.saveFlieInfoGatherInterior(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    showLoading();
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 101;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 中央移动采集保存核查信息
     *
     * @param msg
     * @param context
     * @param tbbh    位图斑编号
     * @param sssx
     */
    public void saveInfo2Interior(Message msg, Context context, String tbbh, String workId, String taskId, String sssx) {
        // The context parameter shadows the field, so the failure toast uses the caller's context.
        mModel.saveInfo2Interior(tbbh, workId, taskId, sssx)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    showLoading();
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            //更新中央移动数据状态
                            msg.what = 102;
                            // The code 102 goes out with no obj set, so the target must not rely
                            // on msg.obj for this case.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 保存中央移动数据
     *
     * @param msg
     * @param context
     * @param lzgdBean
     * @param saveGatherInfoCallback s
     */
    public void saveGatherInfoInterior(Message msg, Context context, LZGDBean lzgdBean, ISaveGatherInfoCallback saveGatherInfoCallback) {

        // The result is reported only through the callback. msg.what is set to 102, but the
        // message is never handed to its target.
        mModel.saveGatherInfoInterior(lzgdBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    showLoading();
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            //更新中央移动数据状态
                            msg.what = 102;
                            // With no callback, a success has no visible effect beyond the dialog
                            // closing.
                            if (saveGatherInfoCallback == null){
                                return;
                            }
                            saveGatherInfoCallback.onSuccess();
                        } else {
                            // A false success flag shows the server message and then calls onFail
                            // when a callback exists. Network errors go to the error handler
                            // instead and do not call onFail.
                            ToastUtils.showShort(context, baseVo.getMsg());
                            if (saveGatherInfoCallback != null) {
                                saveGatherInfoCallback.onFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 显示加载对话框
     */
    public void showLoading() {
        // setCancelable(false) is applied on every show, so the user cannot dismiss the dialog
        // while a request runs. It closes only through hideLoading.
        loadingDialog.show();
        loadingDialog.setCancelable(false);
    }

    /**
     * 关闭加载对话框
     */
    public void hideLoading() {
        loadingDialog.dismiss();
    }

}
