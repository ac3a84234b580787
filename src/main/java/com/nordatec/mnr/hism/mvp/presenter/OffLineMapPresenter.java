/*
 * Presenter for offline maps. It loads the list of downloadable cities through the repository and
 * reports it to the view with what code 0. It also deletes a downloaded map file in three steps:
 * set the pause flag for that path, close any open SQLCipher database registered under the same
 * path, then delete the file. A successful delete is reported with what code 1, and a failed one
 * only shows a toast.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.content.Context;

import com.cjt2325.cameralibrary.util.FileUtil;
import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.app.offlinemap.OffLineDbHelper;
import com.nordatec.mnr.hism.mvp.model.OffLineMapRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.OfflineMapCitryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 离线地图业务类
 */
public class OffLineMapPresenter extends BasePresenter<OffLineMapRepository> {

    /**
     * Passed to every request subscriber and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public OffLineMapPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OffLineMapRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取离线地图的城市列表
     */
    public void getOffLineMap(Message msg) {
        // Here observeOn comes before doFinally, so hideLoading runs on the main thread after
        // success, error or dispose.
        mModel.offLineMap().subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();//显示进度条
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            msg.getTarget().hideLoading();//隐藏进度条
        }).subscribe(new ErrorHandleSubscriber<BaseVo<OfflineMapCitryResponseVo>>(mErrorHandler) {
            @Override
            public void onNext(BaseVo baseVo) {
                // The city list response is unwrapped into obj under what code 0.
                msg.what = 0;
                msg.obj = baseVo.getData();
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }


    /**
     * 删除离线地图数据
     *
     * @param msg
     * @param context
     * @param filePath
     */
    public void deleteOffLineMapDb(Message msg, Context context, String filePath) {
        // The pause flag is keyed by the same filePath that is used below to find the database and
        // to delete the file.
        DownloadUtils.setPauseDownLoad(filePath, true);//添加暂停标识
        //1.先关闭数据库
        Map<String, SQLiteDatabase> map = OffLineDbHelper.getInstance(context).getAllDbMap();
        // The helper's databases are keyed by file path, and null means nothing is open for this
        // file, so closing is skipped.
        SQLiteDatabase sqLiteDatabase = map.get(filePath);
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
        //2.再删除离线地图文件
        boolean isDelete = FileUtil.deleteFile(filePath);
        if (isDelete) {
            // The success message carries no obj; the target relies on what code 1 alone.
            msg.what = 1;
            msg.handleMessageToTargetUnrecycle();
        } else {
            ToastUtils.showShort(context, "删除失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after the base cleanup, so a request started afterwards would get a
        // null handler.
        this.mErrorHandler = null;
    }
}
