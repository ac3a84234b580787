/*
 * Backs the scene and plan entry forms. It covers dictionary and file queries, photo upload, plan
 * and collection submission, file download and deletion, plus helpers that build the upload body,
 * open the camera or photo viewer, and show selection menus. The types chain together:
 * initPicList's output fits initRequestBody, whose body goes to imgUp, and imgUp's ImgUpResponsVo
 * results are what addPlan and editPlan take as imgList. All four submit methods share submitPlan,
 * which finishes the hosting Activity on success. The static selelct is also used by
 * HouseholdAddPresenter.
 */
package com.nordatec.mnr.hism.collection.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.collection.mvp.model.SceneInfoRepository;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.PhotoViewActivity;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 现场/预案采集信息. Answers: imgUp what 0 (List of ImgUpResponsVo), getType what 1 (dictionary
 * entries), getFile what 2 (List of GetFileResponseVo); addPlan/editPlan close the screen on success.
 */
public class SceneInfoPresenter extends BasePresenter<SceneInfoRepository> {
    private RxErrorHandler mErrorHandler;
    private Context context;

    /**
     * mModel is the scene info repository, and the error handler is shared by every subscriber
     * built here until onDestroy clears it.
     */
    public SceneInfoPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(SceneInfoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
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
                        // An empty response sends nothing, so no what 1 arrives.
                        if (dictDetailVo == null || dictDetailVo.getContent() == null) {
                            return;
                        }
                        msg.what = 1;
                        msg.obj = dictDetailVo.getContent();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 查询文件
     */
    public void getFile(Message msg, String businessNo, String fileType) {
        mModel.getFile(businessNo, fileType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<GetFileResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<GetFileResponseVo>> listBaseVo) {
                        // A failed or empty result is dropped without a toast, so the view simply
                        // gets no what 2.
                        if (!listBaseVo.isSuccess() || listBaseVo.getData() == null) {
                            return;
                        }
                        msg.what = 2;
                        msg.obj = listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 删除文件: one request per id; the ids are removed from the list once sent.
     */
    public void deleteFile(Message msg, List<Integer> ids) {
        // The ids are copied first and the caller's list is cleared at once, before any request
        // finishes. For example, [3, 7] sends two independent requests and leaves the list empty.
        // A failed delete only shows a toast; the id is not put back.
        List<Integer> sendIds = new ArrayList<>(ids);
        ids.clear();
        for (Integer id : sendIds) {
            mModel.deleteFile(id)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> addDispose(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                        @Override
                        public void onNext(BaseVo baseVo) {
                            // Each id gets its own subscriber, so one failure does not stop the
                            // others.
                            if (!baseVo.isSuccess()) {
                                ToastUtils.showShort(context, baseVo.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 上传图片
     */
    public void imgUp(RequestBody requestBody, Message msg) {
        mModel.upPic(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the calling thread because doOnSubscribe sits below
                    // subscribeOn, and doFinally hides the loading view on any ending.
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<ImgUpResponsVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<ImgUpResponsVo>> listBaseVo) {
                        if (!listBaseVo.isSuccess()) {
                            ToastUtils.showShort(context, "上传失败：" + listBaseVo.getMsg());
                            return;
                        }
                        msg.what = 0;
                        // A null data list becomes an empty list, so the receiver of what 0 never
                        // gets null.
                        msg.obj = listBaseVo.getData() == null ? new ArrayList<ImgUpResponsVo>() : listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 新增预案
     */
    public void addPlan(Message msg, String wkt, String title, String address, String planContent, String remarks, List<ImgUpResponsVo> imgList) {
        // graphics carries the wkt geometry string, and annexIds carries the uploaded pictures as
        // a list of {id} maps.
        Map<String, Object> map = new HashMap<>();
        map.put("graphics", wkt);
        map.put("title", title);
        map.put("locationTownship", address);
        map.put("planContent", planContent);
        map.put("planDescription", remarks);
        map.put("annexIds", annexIds(imgList));
        submitPlan(msg, mModel.addPlan(map));
    }

    /**
     * 编辑预案
     */
    public void editPlan(Message msg, String id, String title, String address, String planContent, String remarks, String createUserId, List<ImgUpResponsVo> imgList) {
        // Editing sends id and createUserId and sends no graphics entry, so the geometry is not
        // part of this request.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("title", title);
        map.put("locationTownship", address);
        map.put("planContent", planContent);
        map.put("planDescription", remarks);
        map.put("createUserId", createUserId);
        map.put("annexIds", annexIds(imgList));
        submitPlan(msg, mModel.editPlan(map));
    }

    /**
     * 新增采集
     */
    public void tBGather(Message msg, Map map) {
        // The caller's map is sent unchanged. Both collection methods reuse submitPlan and so also
        // close the screen on success.
        submitPlan(msg, mModel.tBGather(map));
    }

    /**
     * 编辑采集
     */
    public void editCollection(Message msg, Map map) {
        submitPlan(msg, mModel.editCollection(map));
    }

    /**
     * For example, upload results "a" and "b" become [{id: a}, {id: b}]. A null imgList gives an
     * empty list, so annexIds is always present in the request.
     */
    private List<Map<String, Object>> annexIds(List<ImgUpResponsVo> imgList) {
        List<Map<String, Object>> ids = new ArrayList<>();
        if (imgList != null) {
            for (ImgUpResponsVo vo : imgList) {
                Map<String, Object> id = new HashMap<>();
                id.put("id", vo.getResult());
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * On success a toast is shown and the screen closes. On failure the server message is shown
     * and the screen stays open.
     */
    private void submitPlan(Message msg, Observable<BaseVo> observable) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (!baseVo.isSuccess()) {
                            ToastUtils.showShort(context, "提交失败：" + baseVo.getMsg());
                            return;
                        }
                        ToastUtils.showShort(context, "提交成功");
                        // The screen is closed only when the stored context is an Activity;
                        // otherwise only the toast appears.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
    }

    /**
     * 下载文件 into the app's word folder under the given name.
     */
    public void downloadFile(String fileUrl, String fileName) {
        // The map step sits after subscribeOn and before observeOn, so saveFile writes on the io
        // thread. Any exception it throws reaches the error handler instead of onNext.
        mModel.downlaodFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .map(responseBody -> saveFile(responseBody, fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String path) {
                        ToastUtils.showShort(context, "文件已下载：" + path);
                    }
                });
    }

    private String saveFile(ResponseBody responseBody, String fileName) throws Exception {
        // The target folder is parent path / DST_FOLDER_NAME / WORD_FILE_PAHT, all taken from
        // Config.
        File dir = new File(Config.getParentPath(context).getAbsolutePath() + File.separator
                + Config.DST_FOLDER_NAME + File.separator + Config.WORD_FILE_PAHT);
        if (!dir.exists()) {
            // If the folder cannot be made, opening the output stream below throws and the
            // download ends in the error handler.
            dir.mkdirs();
        }
        // getName keeps only the last path segment, so "a/b/report.doc" is saved as "report.doc"
        // inside dir. An empty name falls back to the current millisecond time. An existing file
        // with that name is overwritten.
        String name = TextUtils.isEmpty(fileName) ? String.valueOf(System.currentTimeMillis()) : new File(fileName).getName();
        File file = new File(dir, name);
        // try-with-resources closes both streams, and the finally block also closes the response
        // body, even when a read or write fails.
        try (InputStream in = responseBody.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            responseBody.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * 待上传图片: the pictures taken on this device (with a local path) of every photo type, in type
     * order, followed by their map snapshots.
     */
    public List<PicBean> initPicList(Map<Integer, List<PicBean>> picListMap, Map<Integer, List<PicBean>> picMapViewMap) {
        List<PicBean> list = new ArrayList<>();
        // Copying into a TreeMap orders the groups by ascending type key whatever the order of the
        // map passed in. For example, keys 3 and 1 put the type 1 pictures first. picListMap must
        // not be null here, but picMapViewMap may be.
        for (List<PicBean> pics : new TreeMap<>(picListMap).values()) {
            for (PicBean picBean : pics) {
                // Pictures with an empty local path are skipped, which also keeps a null path out
                // of initRequestBody.
                if (!TextUtils.isEmpty(picBean.getPicPath())) {
                    list.add(picBean);
                }
            }
        }
        if (picMapViewMap != null) {
            for (List<PicBean> pics : new TreeMap<>(picMapViewMap).values()) {
                for (PicBean picBean : pics) {
                    if (!TextUtils.isEmpty(picBean.getPicPath())) {
                        list.add(picBean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 将图片等信息放入RequestBody: a "file" part per picture, followed by parts named after the file
     * carrying its photo type, longitude, latitude, direction and the business type flag.
     */
    public RequestBody initRequestBody(List<PicBean> picList, String typeFlag) {
        // Each picture adds six parts: a "file" part with its content, then five text parts all
        // named after the file. Those five carry, in order, type, longitude, latitude, direction
        // and typeFlag. For example, IMG_1.jpg yields "file" plus five parts named "IMG_1.jpg".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (PicBean picBean : picList) {
            // getPicPath must be non-null, since new File(null) throws. initPicList only returns
            // pictures that have a path.
            File file = new File(picBean.getPicPath());
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), body)
                    .addFormDataPart(file.getName(), String.valueOf(picBean.getType()))
                    .addFormDataPart(file.getName(), String.valueOf(picBean.getLongitude()))
                    .addFormDataPart(file.getName(), String.valueOf(picBean.getLatitude()))
                    .addFormDataPart(file.getName(), String.valueOf(picBean.getDirection()))
                    .addFormDataPart(file.getName(), typeFlag);
        }
        return builder.build();
    }

    /**
     * 相机权限: with the camera and storage permissions the camera opens for photo type index; without
     * them the user is told.
     */
    public void getPermisssions(FragmentActivity activity, RxPermissions rxPermissions, int index) {
        // The location permission is requested too. The emitted value is true only when all three
        // are granted, so a refused location also ends in the camera toast.
        addDispose(rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        startCamera1(activity, index);
                    } else {
                        ToastUtils.showShort(activity, "请检查相机权限~");
                    }
                }));
    }

    /**
     * 打开相机; the result comes back with request code 100 and the index as "ivId".
     */
    public void startCamera1(Activity activity, int index) {
        // The calling activity has to handle request code 100 in its result callback to receive
        // the photo.
        Intent intent = new Intent(activity, com.nordatec.mnr.hism.yhyz.ui.CameraActivity.class);
        intent.putExtra("ivId", index);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 查看大图
     */
    public void startPhotoView(Context mContext, ArrayList<String> list, int position, String typeId, int bType) {
        // The viewer gets the full path list plus the start position, and typeId and bType pass
        // through unchanged.
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("typeId", typeId);
        intent.putExtra("bType", bType);
        mContext.startActivity(intent);
    }

    /**
     * 选择: the chosen label goes into tv and the matching entry's value into its tag.
     */
    public void selelct(List<String> listShow, TextView tv, List<DictDetailVo.ContentBean> list) {
        // Delegates to the static version with the presenter's stored context, which must be a
        // FragmentActivity.
        selelct(context, listShow, tv, list);
    }

    /**
     * 选择 (shared with HouseholdAddPresenter): shows listShow in a menu dialog on context.
     */
    static void selelct(Context context, List<String> listShow, TextView tv, List<DictDetailVo.ContentBean> list) {
        // Unlike DataManagerPresenter's version, this one leaves the tag untouched when the
        // position has no dictionary entry, and it sends no message after a choice.
        if (listShow == null || listShow.size() == 0) {
            ToastUtils.showShort(context, "暂无可选项");
            return;
        }
        new MenuDialog.Builder((FragmentActivity) context)
                .setCancel(null)
                .setList(listShow)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        tv.setText(text);
                        if (list != null && position < list.size()) {
                            tv.setTag(list.get(position).getValue());
                        }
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
        // Clearing the handler after super.onDestroy means subscribers created after this point
        // would get a null handler.
        this.mErrorHandler = null;
    }
}
