/*
 * Builds a stack of titled four-column photo grids inside llPicUp, one per option, and keeps each
 * grid's backing list and adapter in two maps keyed by the option value, which is also the
 * filetype used to route photos. Photos arrive from a presenter reply (message 1002), from a list
 * passed to refreshData(list) and shown on first visibility, or from the camera result in
 * onActivityResult. How a photo is removed depends on bType and offlineMode. A caller reads new
 * photos with getAddList and removed paths with getDeleteList, then updateAll gives the new photos
 * id 1.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.mvp.callback.IDeleteFileInfoGatherCallback;
import com.nordatec.mnr.hism.mvp.callback.IDeleteOfflinePhoto;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.presenter.CommonPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.PicAdapter;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

@SuppressLint("ValidFragment")
public class CommonPhotoFragment extends MyBaseFragment<SceneInfoPresenter> implements IView{

    /**
     * Holds one inflated pic_up_item row per option; it is bound from the view, so methods that
     * rebuild rows need the view to exist.
     */
    @BindView(R.id.ll_pic_up)
    LinearLayout llPicUp;

	private RxPermissions rxPermissions;

	/**
	 * File paths of removed photos with a nonzero id, collected only when bType is not 1; emptied
	 * in onDestroyView.
	 */
	private List<String> deleteList = new ArrayList<>();
	/**
	 * Both maps share keys, and each list in picListMap is the same object its adapter was built
	 * with, so adding to the list and notifying the adapter updates that grid.
	 */
	private Map<String, PicAdapter> picAdapterMap = new HashMap<>();
	private Map<String, List<CheckPhotoResponseVo>> picListMap = new HashMap<>();

	/**
	 * Selects the query in refreshData (0 uses queryPicData, 1 uses queryFlieInfoGatherInterior)
	 * and the removal path in picRemove; it is also passed to every PicAdapter and to the photo
	 * viewer.
	 */
	private int bType = 0;

	private int offlineMode = 1; //bType=1时表示走的在线还是离线【0-离线 1-在线】
	
	private boolean bEdit =true;
	
	private String tbbh;
	private String sssx;
	private List<OptionVo> optionVos;
	
	private CommonPresenter commonPreenter;
	private String workid;
	
	/**
	 * Leaves optionVos null, so initPicData returns early until message 1001 supplies options;
	 * setOptionVos also needs a bound view because it clears llPicUp first.
	 */
	public CommonPhotoFragment() {
		super();
	}

	@SuppressLint("ValidFragment")
	public CommonPhotoFragment(List<OptionVo> optionVos, String tbbh, String sssx) {
		super();
		this.tbbh = tbbh;
		this.sssx = sssx;
		this.optionVos = optionVos;
	}

    @SuppressLint("ValidFragment")
    public CommonPhotoFragment(List<OptionVo> optionVos, String tbbh, String sssx,int bType, int offlineMode,boolean bEdit) {
        super();
        this.tbbh = tbbh;
        this.sssx = sssx;
        this.optionVos = optionVos;
        this.bType = bType;
        this.offlineMode = offlineMode;
        this.bEdit = bEdit;
    }



    /**
     * Forces bType to 1 while offlineMode keeps its default of 1, so refreshData uses the interior
     * file-info query.
     */
    @SuppressLint("ValidFragment")
	public CommonPhotoFragment(List<OptionVo> optionVos, String tbbh,
			String workid ,String sssx) {
		super();
		this.tbbh = tbbh;
		this.sssx = sssx;
		this.optionVos = optionVos;
		this.workid = workid;
		bType = 1;
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater,
						 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_photo,
				container, false);
	}

	/**
	 * The presenter must exist before initPicData, because refreshData calls it.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		commonPreenter = new CommonPresenter( ArtUtils.obtainAppComponentFromContext(getActivity()),getActivity());
		initPicData();
	}
	
	@Override
	public @Nullable
	SceneInfoPresenter obtainPresenter() {
		return new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()),getActivity());
	}

	@Override
	public void setData(@Nullable Object data) {
		
	}

	/**
	 * Drops every row and both maps before rebuilding, so values from the old options no longer
	 * receive photos; refreshData then queries even when tbbh is empty.
	 */
	public void setOptionVos(List<OptionVo> optionVos) {
		this.optionVos = optionVos;
		
		llPicUp.removeAllViews();
		picListMap.clear();
		picAdapterMap.clear();
		initPicView();
		refreshData();
	}

	/**
	 * With no options there are no grids to fill; with an empty tbbh the grids are built but stay
	 * empty.
	 */
	private void initPicData() {
		if (optionVos == null || optionVos.size() == 0)
			return;
		
		initPicView();
		if (StringUtils.isEmpty(tbbh))
			return;
		
		refreshData();
	}

	/**
	 * Called before a 1002 reply is loaded so the reply replaces the grids' contents instead of
	 * appending to them.
	 */
	private void clear() {
		llPicUp.removeAllViews();
		picListMap.clear();
		picAdapterMap.clear();
		initPicView();
	}
	
	/**
	 * Other combinations, such as bType 1 with offlineMode 0, send no query at all.
	 */
	private void refreshData() {
		if (0 == bType)
			commonPreenter.queryPicData(Message.obtain(this), tbbh);
		else if(1 == bType && offlineMode == 1)
			commonPreenter.queryFlieInfoGatherInterior(Message.obtain(this), tbbh, sssx);
	}

	@Override
	public void handleMessage(@NonNull Message msg) {
		switch (msg.what) {
			case 0:
				List<CheckPhotoResponseVo> picInfos = (List<CheckPhotoResponseVo>)msg.obj;
				break;
			case 1:
				break;
			case 1001:
				// A 1001 reply supplies the options and builds the grids from them.
				optionVos = (List<OptionVo>)msg.obj;
				initPicData();
				break;
			case 1002:
				List<CheckPhotoResponseVo> photoResponseVos = (List<CheckPhotoResponseVo>)msg.obj;
				clear();
				data2Adapter(photoResponseVos);
				break;
		}
	}

	@Override
	public void showMessage(@NonNull String message) {

	}
	
	boolean isFirstVisible = false;

	/**
	 * Runs its body only the first time the fragment becomes visible, because data2Adapter appends
	 * and a second pass would show each stored photo twice.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// 懒加载
		if (isVisibleToUser && !isFirstVisible) {
			isFirstVisible = true;
			if (photoResponseVos == null)
				return;
			data2Adapter(photoResponseVos);
		}
	}

	private List<CheckPhotoResponseVo> photoResponseVos;

	/**
	 * Only stores the list; it reaches the grids through setUserVisibleHint.
	 */
	public void refreshData(List<CheckPhotoResponseVo> photoResponseVos) {
		this.photoResponseVos = photoResponseVos;
	}

    /**
     * Creates a fresh list per option and registers it under the option value; if two options
     * share a value, the later row overwrites the map entries and only its grid receives photos.
     */
    private void initPicView() {
        for (int i = 0; i < optionVos.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pic_up_item, null);
            TextView textView = (TextView) linearLayout.findViewById(R.id.tv_title);
            RecyclerView mRecyclerView = (RecyclerView) linearLayout.findViewById(R.id.rv_other);
            textView.setText(optionVos.get(i).getLabel());
            List<CheckPhotoResponseVo> picList = new ArrayList<>();

            ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 4));
            PicAdapter picAdapter = factoryAdapter(picList, optionVos.get(i).getValue());
            mRecyclerView.setAdapter(picAdapter);

            llPicUp.addView(linearLayout);
            picListMap.put(optionVos.get(i).getValue(), picList);
            picAdapterMap.put(optionVos.get(i).getValue(), picAdapter);
        }
    }

    /**
     * Appends each photo to the grid whose key equals its filetype; a photo whose filetype has no
     * grid is skipped.
     */
    private void data2Adapter(List<CheckPhotoResponseVo> picList) {
        if (picList == null) return;
        for (int i = 0; i < picList.size(); i++) {
            CheckPhotoResponseVo temp = picList.get(i);
            PicAdapter adapter = picAdapterMap.get(temp.getFiletype());
            List<CheckPhotoResponseVo> checkPhotoResponseVos = picListMap.get(temp.getFiletype());
            if (adapter != null && checkPhotoResponseVos != null) {
                checkPhotoResponseVos.add(temp);
                adapter.notifyDataSetChanged();
            }

        }
    }
	
	/**
	 * dicValue is captured so that adding a photo opens the camera for this category, and
	 * onActivityResult reads a dicValue extra to route the new photo.
	 */
	private PicAdapter factoryAdapter(final List<CheckPhotoResponseVo> picList, final String dicValue) {
		
		final PicAdapter picAdapter = new PicAdapter(picList, getActivity(), bEdit,bType);
		picAdapter.setOnPicCLickListener(new PicAdapter.OnPicCLickListener() {

			@Override
			public void picAdd(int position) {
				commonPreenter.gotoTakePhoto(getActivity(), dicValue);
			}

			@Override
			public void picShow(int position) {
				// Paths are listed in adapter order so that position selects the tapped photo; an
				// entry without a remote path falls back to its local path with a localfile:
				// prefix.
				ArrayList<String> tempPathList = new ArrayList<>();
				for (CheckPhotoResponseVo picBean : picAdapter.getInfos()) {
					if (!TextUtils.isEmpty(picBean.getFilepath())) {
						tempPathList.add(picBean.getFilepath());
					}else{
						tempPathList.add("localfile:" + picBean.getLocalFilePath());
					}
				}

				mPresenter.startPhotoView(getActivity(), tempPathList, position, "3", bType);
			}

			@Override
			public void picRemove(int position) {
				// The entry is read before any removal, because the offline callback and the
				// server delete both need it.
				CheckPhotoResponseVo checkPhotoResponseVo = picAdapter.checkPhotoResponseVos.get(position);
				if (bType != 1) {
					if (checkPhotoResponseVo.getId() != 0)
						deleteList.add(checkPhotoResponseVo.getFilepath());

					removePosition(picAdapter, picList, position);
				} else {
					// Without a callback set, nothing is removed; otherwise the row is removed
					// locally before the callback is told.
					if (offlineMode == 0) { //离线，使用接口回调删除
						if (iDeleteOfflinePhoto == null)
							return;

						removePosition(picAdapter, picList, position);
						iDeleteOfflinePhoto.onDeletePhoto(checkPhotoResponseVo);
					} else {
						// An id of 0 is removed locally; any other id is removed only after the
						// server reports success, and a failure shows the returned message.
						if (checkPhotoResponseVo.getId() == 0) {
							removePosition(picAdapter, picList, position);
						} else {
							commonPreenter.deleteFlieInfoGatherInterior(Message.obtain(CommonPhotoFragment.this), tbbh, sssx, checkPhotoResponseVo, new IDeleteFileInfoGatherCallback() {
								@Override
								public void onFileDelete(BaseVo baseVo) {
									if (baseVo.isSuccess()) {
										removePosition(picAdapter, picList, position);
									} else {
										ToastUtils.showShort(getActivity(), baseVo.getMsg());
									}
								}
							});
						}
					}
				}
			}
		});
		return picAdapter;
	}
	
	/**
	 * After the removal, every remaining row is rebound so the positions they report match the
	 * shorter list; for example, removing index 1 of 3 rebinds the two remaining rows as 0 and 1.
	 */
	private void removePosition(final PicAdapter picAdapter, final List<CheckPhotoResponseVo> picList, int position) {
		picList.remove(position);
		picAdapter.notifyItemRemoved(position);
		picAdapter.notifyItemRangeChanged(0, picAdapter.checkPhotoResponseVos.size());
	}
	
	public List<String> getDeleteList() {
		return deleteList;
	}
	
	/**
	 * With offlineMode 0 every photo is returned; with 1 only photos whose id is 0. For example, a
	 * grid holding ids 0, 5 and 0 gives two photos online and three offline.
	 */
	public List<CheckPhotoResponseVo> getAddList() {
		// the stored photos of a tab never shown are taken too
		setUserVisibleHint(true);
		List<CheckPhotoResponseVo> addList = new ArrayList<>();
		for (int i = 0; i < optionVos.size(); i++) {
			PicAdapter picAdapter = picAdapterMap.get(optionVos.get(i).getValue());
			if(picAdapter != null){
				for (int k = 0; k < picAdapter.checkPhotoResponseVos.size(); k++) {
                    if (offlineMode == 0)
					    addList.add(picAdapter.checkPhotoResponseVos.get(k));
                    else if(offlineMode == 1 && picAdapter.checkPhotoResponseVos.get(k).getId() == 0){ // 在线，需要新增的
                        addList.add(picAdapter.checkPhotoResponseVos.get(k));
                    }
				}
			}			
		}

		// The check runs after collecting, and a null return (with a toast) means the caller has
		// to tell it apart from an empty list.
		if(StringUtils.isEmpty(sssx) && bType!=1) {
			ToastUtils.showShort(getActivity(), "请选择行政区信息");
			return null;
		}
		return addList;
	}
	
	/**
	 * Stamping id 1 keeps later online getAddList calls from returning these photos again, and a
	 * later removal then goes through the server path.
	 */
	public void updateAll() {
		for (int i = 0; i < optionVos.size(); i++) {
			PicAdapter picAdapter = picAdapterMap.get(optionVos.get(i).getValue());
			if (picAdapter != null) {
				for (int k = 0; k < picAdapter.checkPhotoResponseVos.size(); k++) {
					if (picAdapter.checkPhotoResponseVos.get(k).getId() == 0){
					    picAdapter.checkPhotoResponseVos.get(k).setId(1);
                    }
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 carries a captured photo; its local path, filetype, azimuth and coordinates become a
		// new entry in the matching grid.
		if (resultCode == 101) {
			String dicValue =data.getStringExtra("dicValue");
			if (StringUtils.isEmpty(dicValue)) {
				ToastUtils.showShort(getActivity(),"程序错误~");
				return;
			}
			
			// A dicValue that has no grid is ignored.
			if (picListMap.containsKey(dicValue)) {
				PicBean picBean_pic = (PicBean)data.getSerializableExtra("picBean_pic");

				Log.e("showmap", "lon = " + picBean_pic.getLongitude());
				Log.e("showmap", "lat = " + picBean_pic.getLatitude());
				CheckPhotoResponseVo checkPhotoResponseVo = new CheckPhotoResponseVo();
				checkPhotoResponseVo.setLocalFilePath(picBean_pic.getPicPath());
				checkPhotoResponseVo.setFiletype(dicValue);
				checkPhotoResponseVo.setAzimuth(picBean_pic.getDirection());
				checkPhotoResponseVo.setLon(picBean_pic.getLongitude());
				checkPhotoResponseVo.setLat(picBean_pic.getLatitude());
				
				picListMap.get(dicValue).add(checkPhotoResponseVo);		
				picAdapterMap.get(dicValue).notifyDataSetChanged();
			}
		}
		
		if (resultCode == 103) {
			ToastUtils.showShort(getActivity(),"请检查相机权限~");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * After the view is gone, getDeleteList returns an empty list and any held list passed to
	 * refreshData is no longer shown anywhere.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		picAdapterMap.clear();
		picListMap.clear();
		deleteList.clear();
	}

	public IDeleteOfflinePhoto getiDeleteOfflinePhoto() {
		return iDeleteOfflinePhoto;
	}

	/**
	 * Must be set before an offline removal, or picRemove does nothing in that mode.
	 */
	public void setiDeleteOfflinePhoto(IDeleteOfflinePhoto iDeleteOfflinePhoto) {
		this.iDeleteOfflinePhoto = iDeleteOfflinePhoto;
	}

	private IDeleteOfflinePhoto iDeleteOfflinePhoto;
}
