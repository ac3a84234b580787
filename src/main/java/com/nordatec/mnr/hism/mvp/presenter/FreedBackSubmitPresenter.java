/*
 * Handles the feedback form: taking or picking photos, uploading them, previewing and downloading
 * images, and submitting the text with the ids of uploaded images. Results reach the view through
 * an art Message whose what code tells them apart: 0 for upload results, 1 for a finished submit,
 * 2 for downloaded file data. freedBackSubmit builds its annex list from the ImgUpResponsVo items
 * that imgUp delivers, so uploads come first. Network calls run on the io scheduler and are
 * registered with addDispose.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.CameraUtils;
import com.nordatec.mnr.hism.app.utils.PermissionSettingPage;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.FileIdRequestVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.PhotoViewActivity;
import com.nordatec.mnr.hism.mvp.model.FreedBackSubmitRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FreedBackSubmitPresenter extends BasePresenter<FreedBackSubmitRepository> {
    /**
     * Menu labels shown by startCamera. Position 0 opens the camera and any other position the
     * album, so the order here must match onSelected.
     */
    public String[] list = new String[]{"相机", "相册"};
    private RxErrorHandler mErrorHandler;

    public FreedBackSubmitPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FreedBackSubmitRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 图片上传
     *
     * @param requestBody
     * @param msg
     */
    public void imgUp(RequestBody requestBody, Message msg) {
        // Loading is shown on subscribe. Only a successful wrapper reaches the view, so a failed
        // upload ends with the indicator hidden and no message sent.
        mModel.upPic(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).doFinally(() -> msg.getTarget().hideLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<ImgUpResponsVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<ImgUpResponsVo>> vo) {
                        if (vo.isSuccess()) {
                            msg.what = 0;
                            msg.obj = vo.getData();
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

    public RequestBody initRequestBody(List<PicBean> pics, String id) {
        List<File> files = new ArrayList<>();
        for (PicBean pic : pics) {
            File file = new File(pic.getPicPath());
            files.add(file);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            PicBean pic = pics.get(i);
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

        }
        RequestBody requestBody = builder.build();
        return requestBody;
    }

    /**
     * 调用相机
     *
     * @param context
     * @param type
     */
    public void startCamera(Context context, int type) {
        // Without the permissions CameraUtils checks for, the user gets a toast and is sent to the
        // settings page, and no menu is shown.
        if (!CameraUtils.getPermisssions(context)) {
            ToastUtils.showShort(context, "请授权储存和拍照权限，否则不能使用该功能");
            PermissionSettingPage.start(context, false);
            return;
        }
        // context must be a FragmentActivity for the menu and an Activity for the camera and album
        // calls, or the casts throw.
        new MenuDialog.Builder((FragmentActivity) context)
                .setCancel("取消")
                .setList(list)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String string) {
                        if (position == 0) {
                            CameraUtils.startMyCamera((Activity) context, 2);
                        } else {
                            CameraUtils.getPicFromAlbm((Activity) context);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.DialogBottomAnim)
                .show();
    }

    /**
     * 图片预览
     *
     * @param context
     * @param file
     * @param position
     * @param type
     */
    public void startPhotoView(Context context, ArrayList<String> file, int position, String type) {
        // Passes the start index, the image list and the type under the extras "position", "list"
        // and "typeId". The receiving screen must read the same keys.
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("list", file);
        intent.putExtra("typeId", type);
        context.startActivity(intent);
    }

    /**
     * 下载img
     *
     * @param msg
     * @param imgId
     * @param type
     */
    public void getFile(Message msg, String imgId, String type) {
        // No loading indicator and no success check here. Whatever data the wrapper holds,
        // possibly null, is passed on with what 2.
        mModel.getFile(imgId, type).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<GetFileResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<GetFileResponseVo>> s) {
                        List<GetFileResponseVo> vo = s.getData();
                        msg.what = 2;
                        msg.obj = vo;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 反馈提交
     *
     * @param msg
     * @param type
     * @param content
     * @param imgList
     */
    public void freedBackSubmit(Message msg, String type, String content, List<ImgUpResponsVo> imgList) {
        // Each upload result's getResult value becomes one FileIdRequestVo. A null or empty
        // imgList yields an empty annexIds list, so feedback without pictures still sends the key.
        List<FileIdRequestVo> requestVoList = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            for (ImgUpResponsVo src : imgList) {
                requestVoList.add(new FileIdRequestVo(src.getResult()));
            }
        }
        // The map carries the form fields: type, the text under feedbackSynopsis, and the image
        // ids under annexIds.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("feedbackSynopsis", content);
        map.put("annexIds", requestVoList);
        mModel.freedBackSubmit(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo vo) {
                        // what 1 is sent for any reply that reaches onNext without checking its
                        // success flag. obj is left as it was from earlier use of msg.
                        msg.what = 1;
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
