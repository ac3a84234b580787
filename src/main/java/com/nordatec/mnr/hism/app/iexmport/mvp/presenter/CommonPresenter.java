/*
 * Runs the upload and zbzh requests for the import screens and reports results through a
 * caller-supplied Message. Parsers first build a multipart body with one of the init helpers, then
 * pass it with a Message to a submit method. That method subscribes to the CommonRepository call
 * on the io scheduler and shows and hides the target's loading state. On a successful BaseVo it
 * writes what=100 and the data into the Message and hands it to its target. Each subscription is
 * registered with addDispose so the presenter can cancel it.
 */
package com.nordatec.mnr.hism.app.iexmport.mvp.presenter;

import android.content.Context;

import com.nordatec.mnr.hism.app.iexmport.mvp.model.CommonRepository;
import com.nordatec.mnr.hism.app.utils.FileUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ZbzhRequestVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;
    private Context mContext;

    public CommonPresenter(AppComponent appComponent, Context context) {
        // Obtains the repository from the app component's repository manager and gives it to
        // BasePresenter, which exposes it as mModel to the submit methods.
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mContext = context;
    }

    public void submitCADForParser(RequestBody files, Message msg) {
        mModel.submitCADForParser(files)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // When isSuccess is false nothing is sent to the target; only a successful
                        // response produces a message, with what=100 and obj holding the BaseVo
                        // data.
                        if (baseVo.isSuccess()) {
                            msg.what = 100;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hides loading here as well, then lets the ErrorHandleSubscriber
                        // superclass pass the error to mErrorHandler.
                        msg.getTarget().hideLoading();
                        super.onError(t);
                    }
                });
    }

    public RequestBody initSHPZIPRequestBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String fileName = null;
        try {
            // URL-encodes the name so a spaced or non-ASCII name fits the part header, e.g. "a
            // b.zip" becomes "a+b.zip". If encoding threw, fileName would stay null.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.addFormDataPart("json", "{\"outSR\":\"4490\",\"isVaild\":\"\",\"spatialReference\":\"\",\"geometry\":\"\"}");
        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("*/*"), file));
        RequestBody requestBody = builder.build();
        return requestBody;
    }

    public RequestBody initRequestBody(File file, String fileType) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String fileName = null;
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("image/*"), file));
        RequestBody requestBody = builder.build();
        return requestBody;
    }

    public RequestBody initFileRequestBody(File file, String spatialreference) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String fileName = null;
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.addFormDataPart("json", spatialreference);
        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("*/*"), file));
        RequestBody requestBody = builder.build();
        return requestBody;
    }

    /**
     * Works like submitCADForParser but also reports failures: a BaseVo with isSuccess false sends
     * what=-9999 with the server message in obj. A non-empty deleteFile names a file that is
     * removed once the request ends.
     */
    public void submitFileForParser(RequestBody files, Message msg, String deleteFile) {
        mModel.submitFileForParser(files)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Deletion sits in doFinally, so it happens after success, error or disposal.
                    // Any exception from the delete is swallowed and cannot reach the finished
                    // request.
                    if (!StringUtils.isEmpty(deleteFile)) {
                        try {
                            FileUtils.deleteFile(deleteFile);
                        } catch (Exception e) {
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 100;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = -9999;
                            msg.obj = baseVo.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        msg.getTarget().hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the caller's zbzh body and, on success, puts the returned list of strings in msg.obj
     * with what=100; a failed BaseVo sends nothing.
     */
    public void zbzh(ZbzhRequestVo zbzhRequestVo, Message msg) {
        mModel.zbzh(zbzhRequestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 100;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        msg.getTarget().hideLoading();
                        super.onError(t);
                    }
                });
    }
}
