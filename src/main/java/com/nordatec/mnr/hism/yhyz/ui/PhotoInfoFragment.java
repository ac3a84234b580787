/*
 * Builds one titled picture grid per attachment type and keeps, for each type, the pictures to
 * show and upload, plus the server pictures to delete. The types come from a fixed option list
 * chosen by sfwf. Their position in imgTyeplist is the key shared by adapterList, picListMap and
 * picMapViewMap, so all four must be filled in the same order. Existing server attachments are
 * placed in setPicView, camera shots arrive through onActivityResult, and removals queue ids in
 * deleteList. submit checks the form through HjInfoFragment, deletes queued files and uploads new
 * pictures, and handleMessage then passes the upload result to HjInfoFragment.submit.
 */
package com.nordatec.mnr.hism.yhyz.ui;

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
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.yhyz.model.vo.PicResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzInfoRequestVo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

@SuppressWarnings("ALL")
@SuppressLint("ValidFragment")
public class PhotoInfoFragment extends MyBaseFragment<SceneInfoPresenter> implements IView {

    @BindView(R.id.ll_pic_up)
    LinearLayout llPicUp;

    private List<View> viewlist = new ArrayList<>();
    private RxPermissions rxPermissions;
    private Map<Integer, PicBean> picMap = new HashMap<>();
    /**
     * Map pictures for each section, filled alongside picListMap and passed with it to initPicList
     * when the upload list is built.
     */
    private Map<Integer, List<PicBean>> picMapViewMap = new HashMap<>();
    private DataManagerResposenVo.ContentBean contentBean;
    /**
     * Pictures shown in each section, keyed by section index. Each list is the same object that
     * section's adapter was created with.
     */
    private Map<Integer, List<PicBean>> picListMap = new HashMap<>();
    private List<PicAddAdapter> adapterList = new ArrayList<>();
    private HjInfoFragment hjInfoFragment;
    /**
     * Server ids of removed pictures, sent in one deleteFile call at submit.
     */
    private List<Integer> deleteList = new ArrayList<>();
    private List<DictDetailVo.ContentBean> imgTyeplist;
    /**
     * Reused by picShow for the preview path list and cleared before each use.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private YhyzInfoRequestVo requestVo;
    private String isreport;
    private String sfwf;
    private YhyzHjInfoResponseVo yhyzHjInfoResponseVo;


    /**
     * The no-argument form leaves requestVo, the record and sfwf null. With a null sfwf the
     * non-"是" type list is used, and no existing pictures are loaded.
     */
    public PhotoInfoFragment() {
    }

    @SuppressLint("ValidFragment")
    public PhotoInfoFragment(YhyzInfoRequestVo requestVo, YhyzHjInfoResponseVo yhyzHjInfoResponseVo,String sfwf) {
        this.requestVo = requestVo;
        this.yhyzHjInfoResponseVo = yhyzHjInfoResponseVo;
        this.sfwf = sfwf;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    void setPicView() {
        // For every annex group and every type index i, each file whose annextype equals the type
        // value as text (value 2 matches "2") becomes a PicBean with no local path and joins
        // section i. The missing local path is what makes picShow use the server path and
        // picRemove queue the id for deletion.
        for (PicResponseVo picResponseVo : yhyzHjInfoResponseVo.getHouseholdRegisterAnnexInfo()) {
            List<GetFileResponseVo> list1 = picResponseVo.getAnnexList();
            for (int i = 0; i < imgTyeplist.size(); i++) {
                for (GetFileResponseVo getFileResponseVo : list1) {
                    if (getFileResponseVo.getAnnextype().equals("" + imgTyeplist.get(i).getValue())) {
                        PicBean picBean = new PicBean(getFileResponseVo.getAngle(),
                                null, getFileResponseVo.getUploadtime() + "", getFileResponseVo.getLon(),
                                getFileResponseVo.getLat(), getFileResponseVo.getAnnextype(), getFileResponseVo.getPath(), getFileResponseVo.getId());
                        // picListMap and adapterList must already hold entry i, so addData has to
                        // run before this.
                        picListMap.get(i).add(picBean);
                    }
                }
                // Each section is refreshed once per type, even when no file matched.
                adapterList.get(i).notifyDataSetChanged();
            }
        }
    }

    private void addView(int i, DictDetailVo.ContentBean contentBean) {
        // The adapter reads the host's isEdit once, at creation, so a later change to isEdit does
        // not reach sections already built.
        final InfoActivity activity = (InfoActivity) getActivity();
        //设置动态标题
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pic_up_item, null);
        TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
        final RecyclerView mRecyclerView = linearLayout.findViewById(R.id.rv_other);
        tvTitle.setText(contentBean.getLabel());
        final List<PicBean> picList = new ArrayList<>();
        final List<PicBean> picMapViewList = new ArrayList<>();
        // Four pictures per row.
        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 4));
        final PicAddAdapter adapter = new PicAddAdapter(picList, getActivity(), activity.isEdit);
        mRecyclerView.setAdapter(adapter);
        llPicUp.addView(linearLayout);
        adapterList.add(adapter);
        // Index i registers this section in both maps, while adapterList gets it by appending,
        // which matches i only while sections are added in order from 0.
        picListMap.put(i, picList);
        picMapViewMap.put(i, picMapViewList);
        adapter.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {
            @Override
            public void picAdd(int position) {
                // The section index i, not the clicked position, is handed to the camera so the
                // shot can be filed under this section.
                mPresenter.startCamera1(getActivity(), i
                );
            }

            @Override
            public void picShow(int position) {
                // pathList is rebuilt from the adapter on every preview, so its positions match
                // the grid. A picture with an empty local path falls back to its server path.
                if (pathList.size() > 0) {
                    pathList.clear();
                }
                for (PicBean value : adapter.getInfos()) {
                    if (TextUtils.isEmpty(value.getPicPath())) {
                        pathList.add(value.getHttpPath());
                        continue;
                    }
                    pathList.add(value.getPicPath());
                }
                mPresenter.startPhotoView(getActivity(), pathList, position,
                        "3", 0
                );
            }

            @Override
            public void picRemove(int position) {
                // Pictures without a local path came from the server, so their ids are queued
                // for deletion.
                if (TextUtils.isEmpty(picList.get(position).getPicPath())) {
                    deleteList.add(Integer.valueOf(picList.get(position).getId()));
                }
                picList.remove(position);
                adapter.notifyItemRemoved(position);
                // Every remaining item is rebound so that items after the removed one pick up
                // their positions, which have shifted down by one.
                adapter.notifyItemRangeChanged(0, adapter.list.size());
            }
        });
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.imgTyeplist = new ArrayList<>();
        // Sections are built before existing pictures load, because setPicView writes into the
        // lists and adapters that addView creates.
        addData();
        if(yhyzHjInfoResponseVo!=null&&yhyzHjInfoResponseVo.getHouseholdRegisterAnnexInfo()!=null){
            setPicView();
        }
    }
    void addData(){
        // "是" selects the yhyzfjWf type list. Any other value, including null, selects yhyzfj.
        if("是".equals(sfwf)){
            imgTyeplist.addAll(OptionsManager.yhyzfjWf);
        }else{
            imgTyeplist.addAll(OptionsManager.yhyzfj);
        }
        for (int i = 0; i < imgTyeplist.size(); i++) {
            addView(i, imgTyeplist.get(i));
        }
    }

    @Nullable
    @Override
    public SceneInfoPresenter obtainPresenter() {
        return new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    public void submit(@Nullable Object data) {
        this.hjInfoFragment = (HjInfoFragment) data;
        // If the basic-info check fails, submission stops before any file is deleted or uploaded.
        if (!hjInfoFragment.checkInfo()) {
            return;
        }
        this.isreport = isreport;
        //删除图片信息
        if (deleteList.size() > 0) {
            // Deletion is requested on its own and does not wait for the upload that follows, nor
            // does the upload wait for it.
            mPresenter.deleteFile(Message.obtain(this), deleteList);
        }
        //获取图片组成图片对象上传
        List<PicBean> picBeanList = mPresenter.initPicList(picListMap, picMapViewMap);
        // With pictures to send, the data submission waits for the upload reply (handleMessage
        // what 0). With none, hjInfoFragment.submit is called at once with an empty list.
        if (picBeanList.size() > 0) {
            RequestBody requestBody = mPresenter.initRequestBody(picBeanList, "1");
            mPresenter.imgUp(requestBody, Message.obtain(this));
        } else {
            hjInfoFragment.submit(new ArrayList<>());
        }
    }


    public boolean checkPicSize() {
        // Only the first type's section is checked. Fewer than four pictures, for example three,
        // shows a toast and returns true, so true means the check failed.
        List<PicBean> picList1 = adapterList.get(0).getInfos();
        if (picList1.size() < 4) {
            ToastUtils.showShort(getActivity(), imgTyeplist.get(0).getLabel() + "至少录入四张！");
            return true;
        }
        return false;
    }


    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            // ivId is the section index sent to the camera, and the default -1 matches no section,
            // so the result is dropped. For the matching section, the picture is tagged with that
            // type's value, and a map picture, when present, goes into the parallel map list.
            int iv_id = data.getIntExtra("ivId", -1);
            PicBean picBean_pic = (PicBean) data.getSerializableExtra("picBean_pic");
            PicBean picBean_map = (PicBean) data.getSerializableExtra("picBean_map");
            for (int i = 0; i < imgTyeplist.size(); i++) {
                if (i == iv_id) {
                    picBean_pic.setType(imgTyeplist.get(i).getValue());
                    picListMap.get(i).add(picBean_pic);
                    if (picBean_map != null) {
                        picMapViewMap.get(i).add(picBean_map);
                    }
                    adapterList.get(i).notifyDataSetChanged();
                }
            }
        }
        if (resultCode == 103) {
            // Result code 103 shows a prompt to check camera permission.
            ToastUtils.showShort(getActivity(), "请检查相机权限~");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // what 0 carries the upload results and passes them to the hjInfoFragment stored by
        // submit, so submit must run first. what 1 replaces the type list with one from the server
        // and adds a section for each entry.
        switch (message.what) {
            case 0:
                List<ImgUpResponsVo> list = (List<ImgUpResponsVo>) message.obj;
                hjInfoFragment.submit(list);
                break;
            case 1:
                imgTyeplist = (List<DictDetailVo.ContentBean>) message.obj;
                for (int i = 0; i < imgTyeplist.size(); i++) {
                    addView(i, imgTyeplist.get(i));
                }
                if (contentBean != null) {
                    mPresenter.getFile(Message.obtain(this),
                            contentBean.getId(), "1"
                    );
                }
                break;
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The section lists and adapters belong to the destroyed views, so they are dropped,
        // letting a later build register sections from index 0 again.
        picMap.clear();
        picMapViewMap.clear();
        picListMap.clear();
        adapterList.clear();
        deleteList.clear();
    }
}
