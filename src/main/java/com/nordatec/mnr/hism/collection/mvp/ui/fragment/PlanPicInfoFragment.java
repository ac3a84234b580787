/*
 * Builds the photo part of a plan form: it loads the "plan_photo_type" dictionary through the
 * presenter and adds one titled four-column picture grid per returned type, and when a record is
 * being edited it also fetches that record's stored files and sorts them into the grids by type.
 * Each section's pictures, map pictures and adapter are kept in separate structures that share the
 * section's position in the type list as key. New photos come back through onActivityResult, and
 * removals happen in the adapter callbacks. setData acts as the save step: it asks for queued
 * deletions, uploads pending pictures and passes the upload result on to the basic-info fragment,
 * with messages 0, 1 and 2 carrying the presenter's replies.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.InfoSubmitActivity;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

@SuppressLint("ValidFragment")
public class PlanPicInfoFragment extends MyBaseFragment<SceneInfoPresenter> implements IView {
    @BindView(R.id.ll_pic_up)
    LinearLayout llPicUp;

    private RxPermissions rxPermissions;
    private List<DictDetailVo.ContentBean> imgTyeplist;
    private PlanBasicInfoFragment planBasicInfoFragment;
    /**
     * Keyed by section index, which is the type's position in imgTyeplist; each value is the same
     * list instance its adapter displays, so adding to it and notifying that adapter refreshes the
     * grid.
     */
    private Map<Integer, List<PicBean>> picListMap = new HashMap<>();
    /**
     * Index matches the section index only because addView is called in order from 0.
     */
    private List<PicAddAdapter> adapterList = new ArrayList<>();;
    /**
     * Ids of stored pictures removed while editing; sent to deleteFile on the next setData.
     */
    private List<Integer> deleteList = new ArrayList<>();
    /**
     * Holds a map picture per photo added through onActivityResult, keyed like picListMap; it is
     * never shown in a grid, and both maps go to initPicList.
     */
    private Map<Integer, List<PicBean>> picMapViewMap=new HashMap<>();
    /**
     * Non-null when editing an existing record; it turns on file loading and deletion tracking,
     * and it picks an empty list over null when there is nothing to upload.
     */
    private DataManagerResposenVo.ContentBean contentBean;
    private LoadingDialog loadingDialog;

    public PlanPicInfoFragment() {
    }

    @SuppressLint("ValidFragment")
    public PlanPicInfoFragment(DataManagerResposenVo.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_picinfo, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        rxPermissions = new RxPermissions(this);
        // The dictionary reply arrives as message 1 in handleMessage, which builds the sections.
        mPresenter.getType(Message.obtain(this),"plan_photo_type");
    }

    /**
     * Reused for every preview; picShow clears and refills it.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    /**
     * Creates the section for the type at index i; the grids, the lists and the adapter for this
     * index are registered together here.
     */
    private void addView(int i,DictDetailVo.ContentBean  contentBean) {
        InfoSubmitActivity infoSubmitActivity = (InfoSubmitActivity) getActivity();

        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pic_up_item, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_other);
        tv_title.setText(contentBean.getLabel());
        List<PicBean> picList = new ArrayList<>();
        List<PicBean> picMapViewList=new ArrayList<PicBean>();
        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 4));

        // Assumes the host activity is an InfoSubmitActivity and reads its edit flag from it.
        PicAddAdapter picAdapter = new PicAddAdapter(picList, getActivity(), infoSubmitActivity.isEdit);
        mRecyclerView.setAdapter(picAdapter);

        llPicUp.addView(view);
        adapterList.add(picAdapter);
        picListMap.put(i, picList);
        picMapViewMap.put(i,picMapViewList);
        picAdapter.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {

            @Override
            public void picAdd(int position) {
                // Passes the section index, not the clicked grid position, to the permission and
                // capture flow.
                mPresenter.getPermisssions(getActivity(), rxPermissions, i);
            }

            @Override
            public void picShow(int position) {

                if (pathList.size() > 0) {
                    pathList.clear();
                }
                // Uses the local path when one exists and falls back to the HTTP path otherwise,
                // so the preview can mix local and stored pictures.
                for (PicBean mBean : picAdapter.getInfos()) {

                    if (TextUtils.isEmpty(mBean.getPicPath())) {

                        pathList.add(mBean.getHttpPath());
                    } else {

                        pathList.add(mBean.getPicPath());
                    }
                }
                // The type is read from the section's first picture; every picture added to a
                // section gets that section's type value.
                mPresenter.startPhotoView(getActivity(), pathList, position,
                        picAdapter.getInfos().get(0).getType(), 0);
            }

            @Override
            public void picRemove(int position) {
                // When editing, the removed picture's id is queued so the server copy is deleted
                // on the next save.
                if(contentBean!=null){
                    deleteList.add(picList.get(position).getId());
                }
                picList.remove(position);
                picAdapter.notifyItemRemoved(position);
                // Rebinds the remaining items so their positions, used by later callbacks, match
                // the list after the shift.
                picAdapter.notifyItemRangeChanged(0, picAdapter.list.size());
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 means a photo was returned; "ivId" names the section, and the loop only acts
        // when it equals a valid index, so the default -1 or an out-of-range value adds nothing.
        if (resultCode == 101) {
            int ivId = data.getIntExtra("ivId", -1);
            PicBean picBean_pic = (PicBean) data.getSerializableExtra("picBean_pic");
            PicBean picBean_map = (PicBean) data.getSerializableExtra("picBean_map");
            for (int i = 0; i < imgTyeplist.size(); i++) {
                if (i == ivId) {
                    // Stamps the section's dictionary value on the picture so the upload knows its
                    // type.
                    picBean_pic.setType(imgTyeplist.get(i).getValue());
                    picListMap.get(i).add(picBean_pic);
                    picMapViewMap.get(i).add(picBean_map);
                    adapterList.get(i).notifyDataSetChanged();
                }
            }
        } else if (resultCode == 103) {
            // Code 103 means the camera permission check failed.
            ToastUtils.showShort(getActivity(), "请检查相机权限~");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sections are rebuilt when the view is created again, so the index-keyed lists are
        // emptied to keep indexes in step.
        picListMap.clear();
        adapterList.clear();
        deleteList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Nullable
    @Override
    public SceneInfoPresenter obtainPresenter() {

        return new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {
        // Queued deletions are sent before the upload starts.
        if(deleteList.size()>0){
            mPresenter.deleteFile(Message.obtain(this),deleteList);
        }
        // The caller must pass the PlanBasicInfoFragment; every branch below reports back to it.
        planBasicInfoFragment = (PlanBasicInfoFragment) data;

        List<PicBean> lte = mPresenter.initPicList(picListMap,picMapViewMap);
        if(lte.size()>0){
            // "2" is the same file category used when loading stored files in message 2.
            RequestBody requestBody = mPresenter.initRequestBody(lte, "2");
            mPresenter.imgUp(requestBody,Message.obtain(this));

        }else {
            // With nothing to upload, the receiver gets an empty list when editing and null for a
            // new record.
            if(contentBean!=null){
                planBasicInfoFragment.setData(new ArrayList<ImgUpResponsVo>());

            }else {
                planBasicInfoFragment.setData(null);

            }
        }


    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            // pictures uploaded
            case 0:
                ToastUtils.showShort(getActivity(), "上传成功");
                List<ImgUpResponsVo> list = (List<ImgUpResponsVo>) message.obj;
                // planBasicInfoFragment was set in setData before imgUp was called, so the result
                // has a receiver.
                planBasicInfoFragment.setData(list);
                break;
            // photo types loaded: one picture section per type
            case 1:
                // Sections must exist before stored files are requested, since message 2 fills
                // them by index.
                imgTyeplist = (List<DictDetailVo.ContentBean>) message.obj;
                for (int i = 0; i < imgTyeplist.size(); i++) {
                    addView(i,imgTyeplist.get(i));
                }
                if(contentBean!=null){
                    mPresenter.getFile(Message.obtain(this),contentBean.getId(),"2");
                }
                break;
            // existing files loaded: sort them into their type sections
            case 2:
                List<GetFileResponseVo> betalist = (List<GetFileResponseVo>) message.obj;
                // A file joins a section when its annex type string equals the type value as a
                // string, for example value 3 matches "3"; a file that matches no type is not
                // shown.
                for (int i=0;i<imgTyeplist.size();i++){
                    for (GetFileResponseVo adter:betalist){
                        if(adter.getAnnextype().equals(""+imgTyeplist.get(i).getValue())){
                            PicBean picBean = new PicBean(adter.getAngle(),null,adter.getUploadtime() + "",adter.getLon(), adter.getLat(), adter.getAnnextype() ,
                                    adter.getPath(),adter.getId());
                            picListMap.get(i).add(picBean);
                        }
                    }
                    // Each section is refreshed once, after all its matching files are added.
                    adapterList.get(i).notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }
}
