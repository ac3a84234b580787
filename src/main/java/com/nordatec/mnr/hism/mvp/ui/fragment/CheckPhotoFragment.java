/*
 * Shows a four-column grid of photos fetched for the key given to the constructor, and opens a
 * photo viewer when one is tapped. initData asks the presenter for the photos and sets up the
 * grid. handleMessage turns each item in the reply into a PicBean holding the remote path and id,
 * and appends it to picList. picList is the same list the adapter reads, so one notify redraws the
 * grid. A tap rebuilds pathList from the adapter's items, using each item's local path and falling
 * back to its remote path, and hands it to the viewer with the tapped position.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 巡查处置照片
 */
@SuppressLint("ValidFragment")
public class CheckPhotoFragment extends MyBaseFragment<CheckInfoPresenter> implements IView {
    /**
     * Assigned by CheckPhotoFragment_ViewBinding from the inflated layout, and set back to null
     * when that binding is unbound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PicAddAdapter adapter1;
    /**
     * Passed to the adapter as-is, so rows appended here appear once the adapter is notified.
     */
    private List<PicBean> picList = new ArrayList<>();
    /**
     * Kept across taps and refilled on each one, so it always has one entry per adapter item.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private List<CheckPhotoResponseVo> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * The record key from the constructor; initData sends it with the photo request.
     */
    private String tbbh;

    @SuppressLint("ValidFragment")
    public CheckPhotoFragment(String tbbh) {
        this.tbbh = tbbh;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_photo, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created once per initData call and captured by the click listener below, where it is
        // used only to open the photo viewer.
        SceneInfoPresenter sceneInfoPresenter=new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()),getActivity());
        // Message.obtain(this) targets this fragment, so the presenter's reply arrives in
        // handleMessage.
        mPresenter.getCheckPhoto(Message.obtain(this), tbbh);
        adapter1 = new PicAddAdapter(picList, getActivity(), false);
        // Four columns, so for example nine photos fill rows of 4, 4 and 1.
        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(adapter1);
        adapter1.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {
            @Override
            public void picAdd(int position) {

            }

            @Override
            public void picShow(int position) {
                // Emptied first so paths from an earlier tap do not pile up.
                if(pathList.size()>0){
                    pathList.clear();
                }
                // Adds one path per item in adapter order, so position still points at the tapped
                // photo; for example, an item with an empty or null local path contributes its
                // remote path.
                for (PicBean picBeanList : adapter1.getInfos()) {
                    if(TextUtils.isEmpty(picBeanList.getPicPath())){
                        pathList.add(picBeanList.getHttpPath());
                    }else{
                        pathList.add(picBeanList.getPicPath());
                    }
                }
                // The "3" and 0 arguments are passed through unchanged.
                sceneInfoPresenter.startPhotoView(getActivity(), pathList, position, "3", 0);
            }

            @Override
            public void picRemove(int position) {

            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call, and hideLoading dismisses only the most recent one.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having run first, because loadingDialog stays null until then.
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Any other what code is ignored.
        if (message.what == 0) {
            // Rows are appended to picList, which is not cleared here, so each reply adds its
            // items after any already shown.
            list = (List<CheckPhotoResponseVo>) message.obj;
            for (CheckPhotoResponseVo checkPhotoResponseVo : list) {
                // Only the remote path is set, so picShow falls back to it for these items.
                PicBean picBean=new PicBean();
                picBean.setHttpPath(checkPhotoResponseVo.getFilepath());
                picBean.setId(checkPhotoResponseVo.getId());
                picList.add(picBean);
            }
            adapter1.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public CheckInfoPresenter obtainPresenter() {
        return new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

}
