/*
 * Account page that shows the logged-in user's avatar, name and masked phone, and lets the user
 * edit birthday, sex, name, phone, password and avatar. Profile text is read in onResume from the
 * static MainActivity.loginInfoVo, which the editing screen updates before it closes, so returning
 * here shows the new values. Edits go through AccountManagerPresenter, which answers in
 * handleMessage: code 0 carries a birthday and code 1 the server path of an uploaded avatar.
 * Avatar changes chain through activity results: a camera or album image is cropped, and the crop
 * result is saved to a file and uploaded.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.CameraUtils;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.presenter.AccountManagerPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AccountManagerActivity extends MyBaseActivity<AccountManagerPresenter> implements IView {


    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.sb_position)
    SettingBar sb_position;
    @BindView(R.id.sb_name)
    SettingBar sb_name;
    @BindView(R.id.sb_sex)
    SettingBar sb_sex;
    @BindView(R.id.sb_birthday)
    SettingBar sbBirthday;
    @BindView(R.id.sb_phone)
    SettingBar sb_phone;
    private String name;
    private LoadingDialog loadingDialog;
    private Bitmap image;
    private String phone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The avatar is loaded once when the page is built; a later upload loads the new image
        // directly in handleMessage.
        Glide.with(this).load(LoginSpAPI.getHeader(this)).into(iv_header);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These values are re-read on every resume, not once in initData, so edits made on other
        // screens show up on return.
        name = MainActivity.loginInfoVo.getUser().getName();
        sb_name.setRightText(MainActivity.loginInfoVo.getUser().getName());
        phone = MainActivity.loginInfoVo.getUser().getPhone();

        // Only an 11-character phone is masked and shown, keeping the first three and last four
        // characters: "12345678901" becomes "123****8901". Any other value leaves the field
        // unchanged.
        if (!StringUtils.isEmpty(phone) && phone.length() == 11) {
            String phone1 = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            sb_phone.setRightText(phone1);
        }
    }

    @Override
    @Nullable
    public AccountManagerPresenter obtainPresenter() {
        return new AccountManagerPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call, and hideLoading dismisses the most recent one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        switch (message.what) {
            case 0:
                // Code 0 carries the chosen birthday; a saved sex sends none and leaves it as shown.
                if (message.obj != null) {
                    sbBirthday.setRightText(message.obj + "");
                }
                break;
            case 1:
                String path = (String) message.obj;
                // The presenter returns a path relative to the API domain. The full URL is stored
                // under "header" in shared preferences and then shown here.
                path = Api.APP_DOMAIN + path;
                SharedPreferencesUtils.init(this).putString("header", path);
                Glide.with(this).load(path).into(iv_header);
                toast("头像上传成功！");
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.sb_birthday, R.id.sb_change_psd, R.id.sb_name, R.id.sb_phone, R.id.sb_sex, R.id.iv_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_birthday:
                mPresenter.birthday(Message.obtain(this));
                break;
            case R.id.sb_change_psd:
                mPresenter.passwordReset();
                break;
            case R.id.sb_name:
                mPresenter.setInfo(1, name);
                break;
            case R.id.sb_phone:
                //跳转修改手机号接口
                Intent intent = new Intent(this, PhoneResetAcitity.class);
                intent.putExtra("content", phone);
                startActivityForResult(intent, 200);
                break;
            case R.id.sb_sex:
                // Both the labels and the source entries are passed in the same order, so a picked
                // position maps back to its dictionary entry.
                List<String> listShow = new ArrayList<>();
                for (DictDetailVo.ContentBean contentBean : OptionsManager.sexList) {
                    listShow.add(contentBean.getLabel());
                }
                mPresenter.selelct(Message.obtain(this), listShow, OptionsManager.sexList);
                break;
            case R.id.iv_header:
                new MenuDialog.Builder(this)
                        .setCancel("取消")
                        .setList("相机", "相册")
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String string) {
                                if (position == 0) {
                                    // Request code 2 matches the camera branch of
                                    // onActivityResult, which reads the photo from
                                    // CameraUtils.tempFile.
                                    CameraUtils.startMyCamera(AccountManagerActivity.this, 2);
                                } else {
                                    CameraUtils.getPicFromAlbm(AccountManagerActivity.this);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.DialogBottomAnim)
                        .show();
                break;


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes form a pipeline: 1 passes the returned image URI to cropping, 2 passes
        // the camera file to cropping, and 3 receives the cropped bitmap and uploads it.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    CameraUtils.cropPhoto(uri, this);//裁剪图片
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri contentUri = FileProvider.getUriForFile(this, "com.nordatec.mnr.hism", CameraUtils.tempFile);
                        CameraUtils.cropPhoto(contentUri, this);//裁剪图片
                    } else {
                        CameraUtils.cropPhoto(Uri.fromFile(CameraUtils.tempFile), this);//裁剪图片
                    }
                }
                break;
            case 3://裁剪返回
                // resultCode is not checked for the crop; a null intent or null extras is what
                // skips the upload.
                Bundle bundle = data != null ? data.getExtras() : null;
                if (bundle != null) {
                    image = bundle.getParcelable("data");//得到图片
                    // The bitmap is written to a file, and that file, not the bitmap, is handed to
                    // the presenter; a successful upload comes back as code 1.
                    String paht = FileUtil.saveBitmapHeader(getApplicationContext(), "hims",
                            image);
                    File file=new File(paht);
                    mPresenter.setHeader(Message.obtain(this),file);//切换头像
                }
                break;
        }
    }


}
