/*
 * Lists locally stored geo import rows in a RecyclerView, 20 at a time, reading each page from the
 * database in getData on the calling thread. The adapter is wrapped in LoadMoreWrapper, whose
 * footer state is set on every fetch and scroll-end event. The list, page and isLoadingMore fields
 * are shared: getData appends rows and sets the flag, and the scroll listener reads the flag to
 * decide whether to fetch the next page. Tapping a row's location posts that row's geo string as a
 * sticky EventBus event, then opens MapLocatinActivity.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.sqllite.MyDataBase;
import com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.GeoImportListPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.GeoImportAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.GeoImportHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * 导入数据列表
 */

public class GeoImportListActivity extends MyBaseActivity<GeoImportListPresenter> implements IView {


    /**
     * Assigned by GeoImportListActivity_ViewBinding before initData runs.
     */
    @BindView(R.id.rv_geo_import_list)
    RecyclerView mRecyclerView;
    private GeoImportAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private LoadingDialog loadingDialog;
    /**
     * Rows per database page; a page that comes back exactly this full allows one more fetch.
     */
    private final int PAFE_SIZE=20;
    /**
     * This same instance is handed to the adapter, appended to by getData and indexed by the
     * location callback, so it must never be replaced.
     */
    private List<GeoImportData> list=new ArrayList<>();
    /**
     * True only when the last fetched page was full; onLoadMore reads it to choose between
     * fetching and showing the end state.
     */
    private boolean isLoadingMore=false;
    /**
     * Zero-based page index, incremented just before each extra fetch so the offset advances by
     * PAFE_SIZE.
     */
    private int page=0;
    private MapPresenter mapPresenter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_geo_import_list;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mapPresenter=new MapPresenter(ArtUtils.obtainAppComponentFromContext(this),this);
        ArtUtils.configRecyclerView(mRecyclerView,new LinearLayoutManager(this));
        // position indexes into the shared list, so it must match the adapter's row order.
        adapter=new GeoImportAdapter(list,new GeoImportHolder.LocationListener() {
            @Override
            @RequiresApi(api = 18)
            public void location(int position) {
                GeoImportData geoImportData=list.get(position);
                MessageVo vo=MessageVo.getInstance("MESSAGE_ADD_FEATURE2MAP2EDIT");
                vo.setData(geoImportData.getGeoString());
                // Posted sticky and before startActivity, so the event is still held when the map
                // screen subscribes after it starts.
                EventBus.getDefault().postSticky(vo);
                Intent intent=new Intent(GeoImportListActivity.this,MapLocatinActivity.class);
                GeoImportListActivity.this.startActivity(intent);
            }
        });
        // The RecyclerView gets the wrapper, not the adapter, so the footer row and its load state
        // can be shown below the data rows.
        loadMoreWrapper=new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(){
            @Override
            public void onLoadMore() {
                // Example: page 0 returns 20 rows, so the flag is true; at the list end page
                // becomes 1 and rows 20 to 39 are read; if only 7 come back, the next scroll shows
                // LOADING_END.
                if(isLoadingMore){
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);
                }else{
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
        // The first fetch uses page 0, which matches the field's initial value, so later
        // increments stay in step.
        getData(0);
    }


    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        // Only code 0 is handled, and it does nothing.
        Preconditions.checkNotNull(message);
        switch (message.what){
           case 0:

               break;
       }
    }


    @Override
    @Nullable
    public GeoImportListPresenter obtainPresenter() {
        return new GeoImportListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public int getTitleBarId() {
        return R.id.title;
    }



    void  getData(int page){
        // Reads one page of PAFE_SIZE rows starting at page*PAFE_SIZE, e.g. page 2 gives offset
        // 40. The rows are appended to the adapter's list and the wrapper is notified afterwards.
        List<GeoImportData> list=MyDataBase.getInstance(this).geoImportDataDao().queryByPage(PAFE_SIZE,page*PAFE_SIZE);
        // A null or empty result stops further fetches but still ends the loading footer below.
        if(list!=null&&list.size()>0){
            this.list.addAll(list);
            // Example: with exactly 40 rows, page 1 is full, so a third fetch runs, returns
            // nothing and takes the empty branch.
            if(list.size()==PAFE_SIZE){
                isLoadingMore=true;
            }else{
                isLoadingMore=false;
            }
        }else{
            isLoadingMore=false;
        }
        // Hides the footer and notifies the wrapper.
        loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
    }
}
