/*
 * Drives file downloads for a view and keeps a database record of each offline map download. A
 * download is requested through DownloadRepository on an io thread, and the response body goes to
 * DownloadUtils. DownloadUtils' DownloadListener callbacks then update either a progress dialog or
 * the OffLineMapDownload record. Results return to the caller as Message codes (10 finished, 2
 * list loaded, 3 deleted); offline maps instead use a Handler message and EventBus posts tagged
 * offlineMap_progress. Insert, query and delete run on io threads and deliver their results on the
 * main thread.
 */
package com.nordatec.mnr.hism.app.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.nordatec.mnr.hism.app.sqllite.MyDataBase;
import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;
import com.nordatec.mnr.hism.app.sqllite.dao.OffLineMapDao;
import com.nordatec.mnr.hism.app.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

public class DownloadPresenter extends BasePresenter<DownloadRepository> {

    /**
     * Passed to each ErrorHandleSubscriber so that stream errors go to the app's shared error
     * handler.
     */
    private RxErrorHandler mErrorHandler;
    private Context context;
    /**
     * Holds the last list loaded by queryOfflineDownLoad.
     */
    private List<OffLineMapDownload> itmeList;

    /**
     * The repository is created through the app component's repository manager and becomes mModel.
     */
    public DownloadPresenter(AppComponent appComponent, Context context){
        super(appComponent.repositoryManager().createRepository(DownloadRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
    }
    /**
     * When msg.str is empty, the file goes to hims/folderName/fileNam; otherwise msg.str is taken
     * as the full target path. Completion is reported on msg with what set to 10 and the local
     * path in obj.
     */
    public void downloadFile(Message msg,String downloadUrl,String folderName,String fileNam){

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgress(0);
        progressDialog.setTitle("下载中，请稍候....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // A blank number format leaves only the percent shown beside the bar.
        progressDialog.setProgressNumberFormat(" ");

        mModel.downlaodFile(downloadUrl)
                .subscribeOn(Schedulers.io())  //请求需要运行在子线程
                .doOnSubscribe(disposable ->
                {
                    // Hands the subscription to the presenter's addDispose and shows the dialog as
                    // the call starts.
                    addDispose(disposable);
                    progressDialog.show();
                })
                .observeOn(Schedulers.io())
                .doFinally(()->{
                    progressDialog.cancel();
                })

                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        File file;
                        if(TextUtils.isEmpty(msg.str)){
                            file = DownloadUtils.initFile(context,folderName,fileNam);
                        }else {
                            //在已存在的文件夹下创建文件
                            FileUtils.creatFile(msg.str.substring(0,msg.str.length()-fileNam.length()-1),fileNam);
                            file = new File(msg.str);
                        }
                        DownloadUtils.writeFile2Disk(responseBody, file, new DownloadListener() {


                            @Override
                            public void onStart(String filePath) {
                            }

                            @Override
                            public void onPaused() {

                            }

                            @Override
                            public void onProgress(int bracketingProgress,long range) {
                                // Progress is a percent from 0 to 100, matching the dialog's max.
                                progressDialog.setProgress(bracketingProgress);
                            }

                            @Override
                            public void onFinish(String localRoute) {
                                msg.what = 10;
                                msg.obj = localRoute;
                                msg.handleMessageToTargetUnrecycle();
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }


                });
    }

    /**
     * Starts or resumes an offline map download into hims/folderName/fileNam and tracks it in
     * bean. If the file exists, the download resumes at the range stored in bean and ends at the
     * file's length; a range equal to that length means the download is complete, so nothing is
     * requested. For a new file the request starts at byte 0 with an open-ended range.
     */
    public void offlineMapDowload(Handler handler,String downloadUrl,String folderName, String fileNam, OffLineMapDownload bean){

        String folderPath = Config.getParentPath(context).getAbsolutePath() + File.separator + Config.DST_FOLDER_NAME + File.separator + folderName;
        File fileDir = new File(folderPath);
        if(!fileDir.exists()){
            fileDir.mkdirs();
        }
        File fileOut = new File(folderPath,fileNam);
        long range = 0L;
        String unit = "-";
        int percent = 0;
        if(fileOut.exists()){
            range = bean.getRange();
            unit = unit + fileOut.length();
            // For example, a range of 400 in a 1000-byte file gives 40.
            percent = (int)(range * 100 / fileOut.length());

            if(range == fileOut.length()){
                //下载完成
                return;
            }
        }else {
            try {
                fileDir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A final copy of range for the anonymous listener. It is the byte offset where writing
        // resumes.
        long finalRange = range;
        // Header example: resuming at 400 of 1000 bytes sends bytes=400-1000, and a fresh start
        // sends bytes=0-.
        mModel.downlaodFile2("bytes=" + range + unit, downloadUrl)
                .subscribeOn(Schedulers.io())  //请求需要运行在子线程
                .doOnSubscribe(disposable ->
                {
                    addDispose(disposable);

                })
                .observeOn(Schedulers.io())
                .doFinally(()->{

                })

                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        // The writer seeks to finalRange in fileOut and reports each new absolute
                        // offset through onProgress.
                        DownloadUtils.writeFileDisk(context,finalRange,responseBody, fileOut, downloadUrl, new DownloadListener() {


                            @Override
                            public void onStart(String filePath) {
                                // A what of 1 tells the handler that the download began. The
                                // record, now holding its file path, is then inserted
                                // asynchronously.
                                android.os.Message message =  new android.os.Message();
                                message.what = 1;
                                handler.sendMessageDelayed(message,0);
                                bean.setFilePath(fileOut.getPath());
                                insertOffLineMapDb(bean);
                            }

                            @Override
                            public void onPaused() {
                                // State 2 marks paused and state 1 downloading. Each change is
                                // announced on EventBus under offlineMap_progress.
                                bean.setState("2");
                                EventBus.getDefault().post("1","offlineMap_progress");
                            }

                            @Override
                            public void onProgress(int bracketingProgress,long range) {
                                // Writes range and progress to the database on the writer's io
                                // thread, so a later resume starts from the saved offset.
                                upadateDownloadProgress(bean,bracketingProgress,range);
                                bean.setProgress(bracketingProgress);
                                bean.setState("1");
                                EventBus.getDefault().post("1","offlineMap_progress");
                            }

                            @Override
                            public void onFinish(String localRoute) {
                            }

                            @Override
                            public void onFailure() {
                                Log.e("DownloadUtils","下载异常");
                                // a broken download stops as a paused one does, so it can be resumed
                                bean.setState("2");
                                EventBus.getDefault().post("1","offlineMap_progress");
                            }
                        });
                    }


                });
    }
    /**
     * Looks up the DAO through MyDataBase.getInstance on every call.
     */
    private OffLineMapDao getOffLineMapDao(Context context){
        MyDataBase db = MyDataBase.getInstance(context);
        OffLineMapDao offLineMapDao = db.offLineMapDao();
        return offLineMapDao;
    }


    /**
     * Inserts the record on an io thread and logs the new row id on the main thread. Errors are
     * logged here rather than passed to the error handler.
     */
    public void insertOffLineMapDb(OffLineMapDownload offLineMapDownload){
        OffLineMapDao dao = getOffLineMapDao(context);
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> observableEmitter) throws Exception {
                long id =dao.insert(offLineMapDownload);
                observableEmitter.onNext(id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
            @Override
            public void onNext(Long aLong) {

                Log.d("DownloadUtils", "插入了" + aLong + "-----------");

            }

            @Override
            public void onError(Throwable t) {
                Log.e("xxx",t.getMessage());

            }
        });
    }
    /**
     * Loads all offline map records on an io thread and keeps them in itmeList. It delivers them
     * on the main thread through msg with what set to 2.
     */
    public void queryOfflineDownLoad(Message msg){
        OffLineMapDao dao = getOffLineMapDao(context);
        Observable.create(new ObservableOnSubscribe<List<OffLineMapDownload>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OffLineMapDownload>> observableEmitter) throws Exception {
                List<OffLineMapDownload> items = dao.getAll();
                observableEmitter.onNext(items);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<OffLineMapDownload>>(mErrorHandler) {
                    @Override
                    public void onNext(List<OffLineMapDownload> offLineMapDownloads) {
                        itmeList = offLineMapDownloads;
                        msg.what = 2;
                        msg.obj = itmeList;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    /**
     * Runs synchronously on the caller's thread, unlike the other DAO methods here, because it is
     * called from inside the download loop.
     */
    public void upadateDownloadProgress(OffLineMapDownload offLineMapDownload,int progress,long range){
        OffLineMapDao dao = getOffLineMapDao(context);
        offLineMapDownload.setRange(range);
        offLineMapDownload.setProgress(progress);
        dao.update(offLineMapDownload);
    }

    /**
     * Deletes the record on an io thread, then sends msg with what set to 3 on the main thread.
     * The deleted row count is only logged.
     */
    public void deleteDownloadItme(Message msg,OffLineMapDownload offLineMapDownload){
        OffLineMapDao dao = getOffLineMapDao(context);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> observableEmitter) throws Exception {
                int num = dao.delete(offLineMapDownload);
                observableEmitter.onNext(num);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
            @Override
            public void onNext(Integer integer) {

                Log.e("xxx","删除了" + integer);
                msg.what = 3;
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }


}
