/*
 * Builds one photo section per picture type and tracks the pictures taken for each. addData picks
 * the type list, and addView inflates a titled four-column grid for each type. It registers that
 * grid's adapter and picture lists under the section's index in adapterList, picListMap and
 * picMapViewMap. Taking a photo passes the index to the camera screen, and onActivityResult uses
 * the returned ivId to add the picture to the matching section. Removing a picture may record its
 * id in deleteList.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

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
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.presenter.HouseholdPhotoPresenter;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.yhyz.ui.HjInfoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HouseholdPhotoFragment extends BaseFragment<HouseholdPhotoPresenter> implements IView {

    @BindView(R.id.ll_pic_up)
    LinearLayout llPicUp;
    /**
     * Compared with 是 in addData to choose between the two picture-type lists.
     */
    private String sfwf;
    private DataManagerResposenVo.ContentBean contentBean;
    private List<DictDetailVo.ContentBean> imgTyeplist;
    private HjInfoFragment hjInfoFragment;
    private List<View> viewlist = new ArrayList<>();
    private Map<Integer, PicBean> picMap = new HashMap<>();
    /**
     * Both maps are keyed by section index, the position of the type in imgTyeplist, and each
     * holds one list per section.
     */
    private Map<Integer, List<PicBean>> picMapViewMap = new HashMap<>();
    private Map<Integer, List<PicBean>> picListMap = new HashMap<>();
    /**
     * Index-aligned with imgTyeplist, because addView appends one adapter per type in order.
     */
    private List<PicAddAdapter> adapterList = new ArrayList<>();
    /**
     * Ids of removed pictures, collected by picRemove.
     */
    private List<Integer> deleteList = new ArrayList<>();
    /**
     * Reused buffer of paths for the photo viewer, rebuilt on each picShow.
     */
    private ArrayList<String> pathList = new ArrayList<>();


    public static HouseholdPhotoFragment newInstance() {
        HouseholdPhotoFragment fragment = new HouseholdPhotoFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // imgTyeplist must exist before addData appends to it and before any activity result is
        // matched against it.
        imgTyeplist = new ArrayList<>();
        addData();
        setPicView();
    }

    @Nullable
    @Override
    public HouseholdPhotoPresenter obtainPresenter() {
        return new HouseholdPhotoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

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
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照的请求标志
        if (resultCode == 101) {
            // ivId is the section index that picAdd sent to the camera screen; -1 is used if the
            // extra is missing.
            int ivId = data.getIntExtra("ivId", -1);
            PicBean picBean_pic = (PicBean) data.getSerializableExtra("picBean_pic");
            PicBean picBean_map = (PicBean) data.getSerializableExtra("picBean_map");
            // The loop acts only on i == ivId, so an ivId of -1 or past the end of the list adds
            // nothing; the new picture takes its section's type value.
            for (int i = 0; i < imgTyeplist.size(); i++) {
                if (i == ivId) {
                    picBean_pic.setType(imgTyeplist.get(i).getValue());
                    picListMap.get(i).add(picBean_pic);
                    // picBean_map is optional, and only when present is it kept in the section's
                    // parallel list.
                    if(picBean_map!=null){
                        picMapViewMap.get(i).add(picBean_map);
                    }
                    adapterList.get(i).notifyDataSetChanged();
                }
            }

        }
        // Result code 103 only shows a toast about camera permission.
        if (resultCode == 103) {
            ToastUtils.showShort(getActivity(), "请检查相机权限~");
        }
    }

    void addData() {
        // sfwf equal to 是 selects OptionsManager.yhyzfjWf; any other value, including null,
        // selects yhyzfj.
        if ("是".equals(sfwf)) {
            imgTyeplist.addAll(OptionsManager.yhyzfjWf);
        } else {
            imgTyeplist.addAll(OptionsManager.yhyzfj);
        }
        for (int i = 0; i < imgTyeplist.size(); i++) {
            addView(i, imgTyeplist.get(i));
        }
    }

    void setPicView() {
    }

    private void addView(int i, final DictDetailVo.ContentBean contentBean) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pic_up_item, null);
        TextView tvTitle = (TextView) linearLayout.findViewById(R.id.tv_title);
        RecyclerView mRecyclerView = (RecyclerView) linearLayout.findViewById(R.id.rv_other);
        tvTitle.setText(contentBean.getLabel());
        List<PicBean> picList = new ArrayList<>();
        List<PicBean> picMapViewList = new ArrayList<>();
        // Four pictures per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        ArtUtils.configRecyclerView(mRecyclerView, gridLayoutManager);
        final PicAddAdapter adapter1 = new PicAddAdapter(picList, getActivity(), true);
        mRecyclerView.setAdapter(adapter1);

        // The adapter and lists are registered right after the view is added, so their index in
        // adapterList and their map key both equal i.
        llPicUp.addView(linearLayout);
        adapterList.add(adapter1);
        picListMap.put(i, picList);
        picMapViewMap.put(i, picMapViewList);
        adapter1.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {
            // The section index i, not the grid position, goes to the camera screen and comes back
            // as ivId.
            @Override
            public void picAdd(int position) {
                ((HouseholdPhotoPresenter) mPresenter).startCamera1(getActivity(), i);
            }

            @Override
            public void picShow(int position) {
                // Collects every picture of this section in adapter order, preferring the local
                // path and using the http path when the local one is empty, so position still
                // points at the tapped picture.
                if (pathList.size() > 0) {
                    pathList.clear();
                }
                for (PicBean bean : adapter1.getInfos()) {
                    if (TextUtils.isEmpty(bean.getPicPath())) {
                        pathList.add(bean.getHttpPath());
                    } else {
                        pathList.add(bean.getPicPath());
                    }
                }
                ((HouseholdPhotoPresenter) mPresenter).startPhotoView(getActivity(), pathList, position, "3");
            }

            @Override
            public void picRemove(final int position) {
                // contentBean here is the addView parameter, which shadows the field; when it is
                // non-null, the removed picture's id goes to deleteList before the entry is
                // dropped.
                if (contentBean != null) {
                    deleteList.add(Integer.valueOf(picList.get(position).getId()));
                }
                picList.remove(position);
                // The range change refreshes the remaining items so their positions shift down;
                // for example, removing position 1 of 3 makes the old position 2 become 1.
                adapter1.notifyItemRemoved(position);
                adapter1.notifyItemRangeChanged(0, adapter1.list.size());
            }
        });
    }

}
