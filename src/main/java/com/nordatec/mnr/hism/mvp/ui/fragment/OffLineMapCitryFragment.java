/*
 * Lists offline map areas for download: it requests the area list and the saved download records
 * together, and builds the adapter only after both have arrived. Download events posted under
 * "offlineMap_download" start a file download whose completion, reported to a Handler, refreshes
 * the saved records and announces the item under "offlineMap_addlist".
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.download.DownloadPresenter;
import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.OfflineMapCitryResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.OffLineMapPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.OfflineMapCitryAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.io.File;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OffLineMapCitryFragment extends MyBaseFragment<OffLineMapPresenter> implements IView {
    private LoadingDialog loadingDialog;
    private DownloadPresenter downloadPresenter;
    private OfflineMapCitryAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * True once saved download records have arrived; it is never reset, so every later reply of
     * either kind rebuilds the adapter.
     */
    private boolean queryDbFlag =false;
    private List<OffLineMapDownload> queryList;
    private   OffLineMapDownload offLineMapDownload;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment; what 1 is
     * the download manager's completion signal.
     */
    private Handler handler = new Handler()
    {@Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.what==1){
            ToastUtils.showShort(getActivity(),"已经添加到下载管理中");
            // The re-query answers as case 2, which rebuilds the list with the new records.
            downloadPresenter.queryOfflineDownLoad(me.jessyan.art.mvp.Message.obtain(OffLineMapCitryFragment.this));
            // Holds the last item passed to download; if none has come in, nothing is posted.
            if (offLineMapDownload != null){
                EventBus.getDefault().post(offLineMapDownload, "offlineMap_addlist");
            }
        }

    }
    };
    private OfflineMapCitryResponseVo responesVo;
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_map_citry,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        downloadPresenter = new DownloadPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()),getActivity());
        // The two replies arrive as cases 2 and 0 in either order; initRecyclerView waits for
        // both.
        downloadPresenter.queryOfflineDownLoad(me.jessyan.art.mvp.Message.obtain(this));
        mPresenter.getOffLineMap(me.jessyan.art.mvp.Message.obtain(this));

    }
    @Subscriber(tag = "offlineMap_download")
    public void download(OffLineMapDownload downloadbean){
        offLineMapDownload = downloadbean;
        // The item's relative url is appended to APP_DOMAIN; files go in OFFLINE_MAP/serviceId,
        // and the pause flag is cleared for that full path before the download starts.
        String url0 = Api.APP_DOMAIN+downloadbean.getUrl();
        //文件名
        String fielName = DownloadUtils.getFileName(url0);
        String filed = Config.OFFLINE_MAP+File.separator+downloadbean.getServiceId();
        DownloadUtils.setPauseDownLoad(Config.getParentPath(getActivity()).getAbsolutePath()+ File.separator+ Config.DST_FOLDER_NAME+File.separator+filed+File.separator+fielName, false);

        downloadPresenter.offlineMapDowload(handler, url0, filed, fielName, downloadbean);

    }

    public void initRecyclerView(){
        // For example, if the area list arrives first, nothing is shown until the records arrive;
        // an empty or missing content list keeps the list unbuilt.
        if (responesVo!=null&&responesVo.getContent()!=null&&responesVo.getContent().size()>0&&queryDbFlag){
            // Only the first content entry is passed on, together with the saved records.
            adapter = new OfflineMapCitryAdapter(responesVo.getContent().get(0),getActivity(),1,queryList);
            ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public OffLineMapPresenter obtainPresenter() {
        return new OffLineMapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadingDialog = new  LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        switch (message.what){
            case 0:
                responesVo = (OfflineMapCitryResponseVo)message.obj;
                initRecyclerView();
                break;
            case 1:
                break;
            case 2:
                 queryList = ( List<OffLineMapDownload>)message.obj;
                 queryDbFlag = true;
                initRecyclerView();
                break;
        }
    }
}
