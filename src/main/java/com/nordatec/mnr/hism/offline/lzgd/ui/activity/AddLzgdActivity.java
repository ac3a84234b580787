/*
 * Shows an edit screen for one LZGD record with two tabs, a form fragment and a photo fragment,
 * and saves it either to the server or to the local database. initData reads the optional
 * serialized bean and the offlineMode extra (1, the default, means online) before the private
 * initData builds the fragments from them, so that order must hold. The online path may first
 * fetch a graphic for TBBH, posts the record through CommonPresenter, uploads photos and ends in
 * saveSuccess once message 101 arrives; the offline path writes through DBManager and closes at
 * once. XZTBR and TBZT decide whether photos are editable.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.callback.ICommonCallback;
import com.nordatec.mnr.hism.mvp.callback.IDeleteOfflinePhoto;
import com.nordatec.mnr.hism.mvp.callback.ISaveGatherInfoCallback;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.presenter.CommonPresenter;
import com.nordatec.mnr.hism.mvp.ui.fragment.CommonPhotoFragment;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.offline.lzgd.greendao.db.DBManager;
import com.nordatec.mnr.hism.offline.lzgd.ui.fragment.DataFormInformationFragment;
import com.hjq.bar.TitleBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddLzgdActivity extends MyBaseActivity implements IView {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<String> mTitle = new ArrayList<String>();
    private DataFormInformationFragment informationFragment;
    private CommonPhotoFragment photoInformationFragment;
    /**
     * Time of the last accepted save click in milliseconds; it starts at 0, so the first click
     * always passes.
     */
    private long lastClickTime;
    private CommonPresenter commonPreenter;
    private LZGDBean lzgdBean;
    /**
     * 1 selects the online save path in toSaveData and any other value saves locally; the value is
     * also passed to both fragments.
     */
    private int offlineMode = 1;
    private DBManager dbManager;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_lzgd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState){
        super.initData(savedInstanceState);
        commonPreenter = new CommonPresenter(ArtUtils.obtainAppComponentFromContext(this),this);
        // The bean is present when an existing record is opened; without it the form starts empty
        // and lzgdBean stays null until a save assigns it.
        Serializable serializable = this.getIntent().getSerializableExtra("lzgdBean");
        if (serializable != null) {
            lzgdBean = (LZGDBean)serializable;
        }
        offlineMode = this.getIntent().getIntExtra("offlineMode", 1);
        title.setTitle("乱占耕地核实");
        title.setRightTitle("保存");
        dbManager = DBManager.getInstance(this);

        initData();
    }

    private void setSaveEnable(boolean b){
    }

    @Override
    public void onLeftClick(View v) {
        this.finish();
    }

    @Override
    public void onRightClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // Clicks within 10 seconds of the last accepted one are dropped, e.g. a click 5000 ms
        // after it does nothing. lastClickTime moves on whatever toSaveData does, so a rejected
        // form also starts a new 10-second wait.
        if (currentClickTime-lastClickTime>10000){
            toSaveData();
            lastClickTime = currentClickTime;
        }
    }

    /**
     * Returns false, after a toast, only when TBBH is empty.
     */
    private boolean varifyForm(LZGDBean lzgdBean) {
        if (StringUtils.isEmpty(lzgdBean.getTBBH())) {
            ToastUtils.showLong("请填写图斑编号");
            return false;
        }
        if (StringUtils.isEmpty(lzgdBean.getSSSX())) {
            ToastUtils.showLong("请选择所属市县");
        }
        return true;
    }

    /**
     * 在线保存数据
     */
    private void onlineSave(LZGDBean lzgdBean, List<CheckPhotoResponseVo> photoList) {
        // The record is saved first; photos are uploaded only from its success callback, as a
        // request body built from the list with the record's TBBH and SSSX, and completion then
        // arrives through handleMessage. With no photos saveSuccess runs straight away.
        commonPreenter.saveGatherInfoInterior(Message.obtain(this),
                this,
                lzgdBean,
                new ISaveGatherInfoCallback() {
                    @Override
                    public void onSuccess(){
                        // 批量保存图片
                        if (photoList != null && photoList.size() > 0) {
                            RequestBody body = commonPreenter.initRequestBody2(photoList,
                                    lzgdBean.getTBBH(),
                                    lzgdBean.getSSSX(),
                                    "");
                            commonPreenter.saveFlieInfoGatherInterior(body, Message.obtain(AddLzgdActivity.this));
                        } else {
                            saveSuccess();
                        }
                    }
                    @Override
                    public void onFail(){
                        setSaveEnable(true);
                    }
                });
    }

    private void toSaveData() {
        LZGDBean temp = informationFragment.getFormData();
        List<CheckPhotoResponseVo> photoList = photoInformationFragment.getAddList();

        if (offlineMode == 1) {
            // 在线
            boolean isFormOk = varifyForm(temp);
            if (!isFormOk) {
                return;
            }
            // Assigned before saving so saveSuccess later reads this form's id rather than the one
            // the screen was opened with.
            this.lzgdBean = temp;

            if(temp.getCJLX().equals("")){
                ToastUtils.showLong("请选择采集类型");
                return;
            }
            setSaveEnable(false);
            // 如果有ID，表示是修改的，此时需要下载一下图斑图形
            if (temp.getId() != null && temp.getId() > 0) {
                // The save continues only from the success branch, with TBZB filled from the
                // response; a failed lookup shows a toast and saves nothing.
                CheckInfoPresenter mPresenter = new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
                mPresenter.queryCjxxGraphics(Message.obtain(this),
                        temp.getTBBH(),
                        temp.getNFQS(),
                        new ICommonCallback<String>() {
                            @Override
                            public void onCommonCallback(BaseVo<String> response) {
                                if (response.isSuccess()) {
                                    temp.setTBZB(response.getData());
                                    onlineSave(temp, photoList);
                                } else {
                                    ToastUtils.showLong("未获取到该图斑编号的疑似图斑图形");
                                }
                            }
                        });
            } else {
                onlineSave(temp, photoList);
            }
        } else {
            // 离线
            temp.setCREATETIME(TimeUtils.getNowString());
            // Besides the CREATETIME stamp, the bean gets TBLY "A" and the current photo list, so
            // saveOrUpdateLzgd replaces its stored photos with that list; result code 1 tells the
            // caller a save happened.
            temp.setTBLY("A");
            temp.setAttachments(photoList);
            dbManager.saveOrUpdateLzgd(temp);
            ToastUtils.showShort("保存成功");
            setResult(1);
            finish();
        }
    }

    private void initData() {
        mTitle.add("核实信息");
        mTitle.add("照片信息");

        List<OptionVo> optionVoList = new ArrayList<>();
        OptionVo optionVo = new OptionVo("实地核实房屋照片", "10101");
        OptionVo optionVo1 = new OptionVo("其他佐证材料", "10102");
        optionVoList.add(optionVo);
        optionVoList.add(optionVo1);

        // Without a bean, TBBH, SSSX and TBZT fall back to empty strings, so the photo fragment
        // gets empty keys and editing stays allowed.
        String TBBH = this.lzgdBean == null ? "" : this.lzgdBean.getTBBH();
        String SSSX = this.lzgdBean == null ? "" : this.lzgdBean.getSSSX();
        String TBZT = this.lzgdBean == null ? "" : this.lzgdBean.getTBZT();
        boolean canEditFiles = true;
        // Only a record with no id is checked against the stored userName: if XZTBR is set and
        // names someone else, photos become read-only.
        if (this.lzgdBean != null && this.lzgdBean.getId() == null) {
            SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.init(this);
            String userName = preferencesUtils.getString("userName");
            // 判断当前用户是否是拾取人
            if (!StringUtils.isEmpty(this.lzgdBean.getXZTBR()) && !this.lzgdBean.getXZTBR().equals(userName)) {
                canEditFiles = false;
            }
        }
        if (canEditFiles && !StringUtils.isEmpty(TBZT)) {
            // A numeric TBZT above zero also locks editing; e.g. "2" gives 2 > 0, so canEditFiles
            // is false and the save label is blanked.
            int iZBZT = Integer.valueOf(TBZT);
            if (iZBZT > 0) {
                canEditFiles = false;
            }
        }
        if (canEditFiles) {
            title.setRightTitle("保存");
        } else {
            title.setRightTitle("");
        }
        //创建对应的fragment
        informationFragment = new DataFormInformationFragment();
        // Arguments are set only when a bean exists; a new form gets none.
        if (this.lzgdBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("lzgdBean", this.lzgdBean);
            bundle.putInt("type", 0);
            bundle.putInt("offlineMode", offlineMode);
            informationFragment.setArguments(bundle);
        }

        photoInformationFragment = new CommonPhotoFragment(optionVoList, TBBH, SSSX, 1, offlineMode, canEditFiles);
        // Deleting a photo in the fragment removes its row from the local database at once, not at
        // save time.
        photoInformationFragment.setiDeleteOfflinePhoto(new IDeleteOfflinePhoto() {
            @Override
            public void onDeletePhoto(CheckPhotoResponseVo checkPhotoResponseVo) {
                dbManager.deletePhoto(checkPhotoResponseVo);
            }
        });
        // Stored photos are loaded only for a record with a positive id, and their paths are
        // rewritten before the fragment shows them.
        if (this.lzgdBean != null && this.lzgdBean.getId() != null && this.lzgdBean.getId() > 0) {
            List<CheckPhotoResponseVo> photos = dbManager.queryPhotosByPid(this.lzgdBean.getId());
            if (photos != null && photos.size() > 0) {
                updateLocalFilePath(photos);
                photoInformationFragment.refreshData(photos);
            }
        }

        mFragment.add(informationFragment);
        mFragment.add(photoInformationFragment);

        //创建Adapter
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);

        // tablayout关联viewPager
        mTablayout.setupWithViewPager(mViewPager);

        // 设置一次拉动ViewPager保留的界面个数
        mViewPager.setOffscreenPageLimit(2);
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Message 101 marks the end of the photo upload: the photo fragment refreshes its list
        // before saveSuccess closes the screen.
        if (msg.what == 101) {
            photoInformationFragment.updateAll();
            saveSuccess();
        }
    }


    private void saveSuccess() {
        ToastUtils.showShort("保存成功", this);
        setSaveEnable(true);
        // A positive id is treated as a local row: it is deleted once the online save succeeds,
        // and the posted MESSAGE_SAVE_GD event lets subscribers react to the change.
        if (lzgdBean.getId() != null && lzgdBean.getId() > 0) {
            dbManager.deleteLzgdByKey(lzgdBean.getId());
        }
        MessageVo messageVo = MessageVo.getInstance("MESSAGE_SAVE_GD");
        EventBus.getDefault().post(messageVo);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are dropped; request code 100 is forwarded to the photo fragment.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            photoInformationFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        // Runs on the main thread; a TBBH picked elsewhere is written into the form field.
        if ("MESSAGE_PICK_TBBH_LZGD".equals(message.message)) {
            String tbbh = (String) message.getData();
            informationFragment.setTBBH(tbbh);
        }
    }


    /**
     * 更新LocalFilePath
     */
    private void updateLocalFilePath(List<CheckPhotoResponseVo> photos) {
        if (photos == null || photos.size() == 0) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            String localFilePath = photos.get(i).getLocalFilePath();
            // Paths under /data/user are re-pointed to the same file name under
            // FileUtil.initPath's directory, e.g. "/data/user/0/app/files/a.jpg" becomes that
            // directory plus "/a.jpg"; empty or other paths are kept.
            if (!com.nordatec.mnr.hism.app.utils.StringUtils.isEmpty(localFilePath) && localFilePath.startsWith("/data/user")) {
                // 处理一下路径
                File pictureFile = new File(localFilePath);
                String fileName = pictureFile.getName();
                String path = FileUtil.initPath(this.getApplicationContext());
                String targetPath = path + File.separator + fileName;
                photos.get(i).setLocalFilePath(targetPath);
            }
        }
    }
}
