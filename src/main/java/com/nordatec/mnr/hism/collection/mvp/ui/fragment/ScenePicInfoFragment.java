/*
 * Shows the picture sections of a scene record and uploads them on submit. initData asks the
 * presenter for the photo_type dictionary. Its reply arrives in handleMessage as what 1 and builds
 * one titled four-column grid per type, indexed by position. For an existing record it also
 * requests the record's files, which come back as what 2 and are sorted into the grids. submit
 * deletes the removed server files, uploads the pictures and passes the upload reply (what 0) to
 * the basic info fragment's submint.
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
import butterknife.OnClick;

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
public class ScenePicInfoFragment extends MyBaseFragment<SceneInfoPresenter> implements IView {

  @BindView(R.id.ll_pic_up)
  LinearLayout llPicUp;
  private List<View> viewlist = new ArrayList<>();
  private Map<Integer, PicBean> picMap = new HashMap<>();
  /**
   * Both maps are keyed by a type's index in imgTyeplist. The picListMap entry is the very list
   * the row's adapter shows, so adding to it and notifying the adapter updates the grid.
   * picMapViewMap holds companion map pictures that no adapter shows.
   */
  private Map<Integer, List<PicBean>> picMapViewMap = new HashMap<>();
  private Map<Integer, List<PicBean>> picListMap = new HashMap<>();

  /**
   * Indexed in imgTyeplist order, because addView appends one adapter per type in that order.
   */
  private List<PicAddAdapter> adapterList = new ArrayList<>();
  private List<DictDetailVo.ContentBean> imgTyeplist;

  private SceneBasicInfoFragment sceneBasicInfoFragzment;
  private RxPermissions rxPermissions;
  /**
   * Server ids of pictures removed from an existing record; they are sent for deletion on submit.
   */
  private List<Integer> deleteList = new ArrayList<>();
  private ArrayList<String> pathList = new ArrayList<>();
  private String isreport;


  /**
   * Non-null only through the one-argument constructor; it turns on loading the record's files and
   * tracking deletions.
   */
  private DataManagerResposenVo.ContentBean contentBean;

  public ScenePicInfoFragment() {
  }

  @SuppressLint("ValidFragment")
  public ScenePicInfoFragment(DataManagerResposenVo.ContentBean contentBean) {
    this.contentBean = contentBean;
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_scene_pic_info, container, false);
  }

  /**
   * Rows must be added in index order so that adapterList lines up with imgTyeplist. The host must
   * be an InfoSubmitActivity, or the cast below throws.
   */
  private void addView(final int i, DictDetailVo.ContentBean s) {
    InfoSubmitActivity activity = (InfoSubmitActivity) getActivity();
    LinearLayout inflate = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pic_up_item, null);

    TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
    RecyclerView mRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_other);
    tvTitle.setText(s.getLabel());

    final List<PicBean> picList = new ArrayList<>();
    final List<PicBean> picMapViewList = new ArrayList<>();

    ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 4));
    final PicAddAdapter adapter = new PicAddAdapter(picList, getActivity(), activity.isEdit);
    mRecyclerView.setAdapter(adapter);
    llPicUp.addView(inflate);
    adapterList.add(adapter);

    picListMap.put(i, picList);
    picMapViewMap.put(i, picMapViewList);

    adapter.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {
      @Override
      public void picAdd(int position) {
        // The row index i, not the grid position, goes with the permission request.
        // onActivityResult matches its ivId extra against these indices.
        mPresenter.getPermisssions(getActivity(), rxPermissions, i);
      }

      @Override
      public void picShow(int position) {
        if (pathList.size() > 0) {
          pathList.clear();
        }
        for (PicBean bean : adapter.getInfos()) {
          // An item without a local picPath falls back to its httpPath.
          if (TextUtils.isEmpty(bean.getPicPath())) {
            pathList.add(bean.getHttpPath());
          } else {
            pathList.add(bean.getPicPath());
          }
        }
        mPresenter.startPhotoView(getActivity(), pathList, position, ((List<PicBean>) adapter.getInfos()).get(0).getType(), 0);
      }

      @Override
      public void picRemove(int position) {
        // Only files of an existing record need deleting on the server
        if (contentBean != null) {
          // Only pictures of an existing record are tracked for deletion on the server.
          deleteList.add(Integer.valueOf(picList.get(position).getId()));
        }
        picList.remove(position);
        adapter.notifyItemRemoved(position);
        // Every remaining item is rebound, not just the ones after the removed item, so their
        // positions stay current.
        adapter.notifyItemRangeChanged(0, adapter.list.size());
      }
    });
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    mPresenter.getType(Message.obtain(this), "photo_type");
    rxPermissions = new RxPermissions(this);
  }


  @Nullable
  @Override
  public SceneInfoPresenter obtainPresenter() {
    return new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  /**
   * data must be the SceneBasicInfoFragment. It and isreport are stored because submint runs
   * later, when the upload reply arrives as what 0.
   */
  public void submit(@Nullable Object data, String isreport) {
    sceneBasicInfoFragzment = (SceneBasicInfoFragment) data;
    this.isreport = isreport;
    // Deletion is requested separately and does not wait on the upload.
    if (deleteList.size() > 0) {
      mPresenter.deleteFile(Message.obtain(this), deleteList);
    }
    List<PicBean> picBeanList = mPresenter.initPicList(picListMap, picMapViewMap);

    if (picBeanList.size() > 0) {
      RequestBody picBody = mPresenter.initRequestBody(picBeanList, "1");
      mPresenter.imgUp(picBody, Message.obtain(this));
    } else {
      // With nothing to upload, an existing record goes straight to submint with an empty list;
      // for a new record nothing further happens.
      if (contentBean != null) {
        sceneBasicInfoFragzment.submint(new ArrayList<ImgUpResponsVo>(), isreport);
      }
    }

  }

  /**
   * 检测照片数量
   */
  public boolean checkPicSize() {
    // Returns true when the check fails, showing a toast if the first type's grid has fewer than
    // four pictures. Call it only after the types have loaded, because adapterList is empty and
    // imgTyeplist is null before then.
    List<PicBean> infos = adapterList.get(0).getInfos();
    if (infos.size() < 4) {
      ToastUtils.showShort(getActivity(), imgTyeplist.get(0).getLabel() + "至少录入四张！");
      return true;
    }
    return false;
  }

  @OnClick({})
  public void onClick(View view) {
    view.getId();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 brings back a captured picture for row ivId. If ivId is -1 or past the end of the type
    // list, no row changes.
    if (resultCode == 101) {

      int ivId = data.getIntExtra("ivId", -1);
      PicBean picBeanPic = (PicBean) data.getSerializableExtra("picBean_pic");
      PicBean picBeanMap = (PicBean) data.getSerializableExtra("picBean_map");

      for (int i = 0; i < imgTyeplist.size(); i++) {
        if (i == ivId) {
          // The picture takes its row's dictionary value; row 2, for example, gets
          // imgTyeplist.get(2).getValue().
          picBeanPic.setType(imgTyeplist.get(i).getValue());
          picListMap.get(i).add(picBeanPic);
          if (picBeanMap != null) {
            picMapViewMap.get(i).add(picBeanMap);
          }
          adapterList.get(i).notifyDataSetChanged();
        }
      }
    }
    if (resultCode == 103) {
      ToastUtils.showShort(getActivity(), "请检查相机权限~");
    }
  }

  @Override
  public void showMessage(@NonNull String message) {

  }

  @Override
  public void handleMessage(@NonNull Message message) {
    // what 0 is the upload reply, 1 the type dictionary and 2 the record's file list.
    switch (message.what) {
      case 0:
        List<ImgUpResponsVo> objVo = (List<ImgUpResponsVo>) message.obj;
        sceneBasicInfoFragzment.submint(objVo, isreport);
        break;
      case 1:
        imgTyeplist = (List<DictDetailVo.ContentBean>) message.obj;
        for (int i = 0; i < imgTyeplist.size(); i++) {
          addView(i, imgTyeplist.get(i));
        }
        // Files are requested only after every row exists, because what 2 adds to the rows by
        // index.
        if (contentBean != null) {
          mPresenter.getFile(Message.obtain(this), contentBean.getId(), "1");
        }
        break;
      case 2:
        List<GetFileResponseVo> list = (List<GetFileResponseVo>) message.obj;
        for (int index = 0; index < imgTyeplist.size(); index++) {
          for (GetFileResponseVo vo : list) {
            // A file joins a row when its annextype equals the type value as a string: a value of
            // 3 matches annextype "3". A file that matches no type is not shown.
            if (vo.getAnnextype().equals("" + imgTyeplist.get(index).getValue())) {
              PicBean picBean = new PicBean(vo.getAngle(), null, vo.getUploadtime() + "", vo.getLon(),
                  vo.getLat(), vo.getAnnextype(), vo.getPath(), vo.getId());
              picListMap.get(index).add(picBean);
            }
          }
          adapterList.get(index).notifyDataSetChanged();
        }
        for (GetFileResponseVo vo : list) {
          // Files whose annextype is "9" are also downloaded, whether or not a row shows them.
          if ("9".equals(vo.getAnnextype())) {
            mPresenter.downloadFile(vo.getPath(), vo.getAnnexname());
          }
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
    // Clearing keeps indices aligned if the view is recreated: what 1 then rebuilds rows from
    // index 0, and stale adapters would otherwise stay at those indices.
    picMap.clear();
    picMapViewMap.clear();
    picListMap.clear();
    adapterList.clear();
    deleteList.clear();
  }
}
