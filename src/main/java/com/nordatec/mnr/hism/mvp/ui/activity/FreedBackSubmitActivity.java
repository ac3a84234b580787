/*
 * Lets the user submit a feedback entry with optional pictures. initData fills the type choices
 * from OptionsManager.feedbackList, preselects the first one, and sets up an editable three-column
 * picture grid whose add callback starts the presenter's camera flow. Pictures come back through
 * onActivityResult and are added to picList and pathList together. The title bar's right button
 * checks the text. If there are pictures, it uploads them first, and handleMessage submits once
 * what 0 brings the upload results; otherwise it submits at once. A what 1 message confirms
 * success and closes the screen.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.FileUtil;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.CameraUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.presenter.FreedBackSubmitPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

/**
 * @ Describe：反馈建议提交页面
 */
public class FreedBackSubmitActivity extends MyBaseActivity<FreedBackSubmitPresenter> implements IView {

    /**
     * 意见类型
     */
    @BindView(R.id.tv_advice)
    TextView tv_advice;
    /**
     * Type labels and their ids. initList fills both in the same order, so one index addresses
     * both; the menu position and the preselected index 0 rely on this.
     */
    private List<String> typeNameList = new ArrayList<>();
    private List<String> typeIdList = new ArrayList<>();
    /**
     * 描述
     */
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Replaced on each showLoading call; hideLoading dismisses only the most recent one.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_freedback_submit;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PicAddAdapter adapter;
    /**
     * Pictures to upload, kept parallel to pathList: every add and remove changes both at the same
     * index.
     */
    private List<PicBean> picList = new ArrayList<>();

    private ArrayList<String> pathList = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The lists must be filled before index 0 is read below; index 0 is read only when
        // feedbackList supplied at least one entry.
        initList();

        // With no types loaded nothing is preselected and tv_advice's tag stays unset, so a submit
        // then passes a null type id.
        if (!typeNameList.isEmpty()) {
            tv_advice.setText(typeNameList.get(0));
            tv_advice.setTag(typeIdList.get(0));
        }

        //图片适配
        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(this, 3));
        // Unlike the detail screen, the third argument is true here, and the remove and add
        // callbacks below act.
        adapter = new PicAddAdapter(picList, this, true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {
            @Override
            public void picShow(int position) {
                //1.添加的图片列表
                if (pathList.size() > 0) {
                    pathList.clear();
                }
                for (PicBean picBean : adapter.getInfos()) {
                    // The local path wins and the HTTP path fills in when the local one is empty,
                    // giving one entry per grid item in order.
                    if (TextUtils.isEmpty(picBean.getPicPath()))
                        pathList.add(picBean.getHttpPath());
                    else
                        pathList.add(picBean.getPicPath());
                }
                //2.点击图片
                mPresenter.startPhotoView(FreedBackSubmitActivity.this, pathList, position, "3");
            }

            @Override
            public void picRemove(int position) {
                //移除图片信息
                picList.remove(position);
                // Removing at the same index from both lists keeps them aligned; removing from
                // only one would mismatch every later picture.
                pathList.remove(position);
                adapter.notifyItemRemoved(position);
                // After the removal notice, all remaining rows are rebound, so rows after the
                // removed one report their shifted positions on later clicks.
                adapter.notifyItemRangeChanged(0, adapter.list.size());
            }

            @Override
            public void picAdd(int position) {
                // 添加图片
                mPresenter.startCamera(FreedBackSubmitActivity.this, position);
            }
        });
    }

    /**
     * Copies each option's label and value in list order; a null or empty feedbackList leaves both
     * lists empty. It is called once from initData, and a second call would append duplicates.
     */
    void initList() {
        if (OptionsManager.feedbackList != null && OptionsManager.feedbackList.size() > 0) {
            for (DictDetailVo.ContentBean contentBean : OptionsManager.feedbackList) {
                typeNameList.add(contentBean.getLabel());
                typeIdList.add(contentBean.getValue());
            }
        }
    }

    @Nullable
    @Override
    public FreedBackSubmitPresenter obtainPresenter() {
        return new FreedBackSubmitPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick(R.id.tv_advice)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_advice:
                // The menu lists typeNameList, and the chosen position indexes typeIdList. This
                // works only because initList keeps the two lists the same length and order.
                new MenuDialog.Builder(this)
                        .setCancel(null)
                        .setList(typeNameList)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String string) {
                                tv_advice.setText(string);
                                // The id is stored in the view's tag, so onRightClick and
                                // handleMessage read the current choice from the view.
                                tv_advice.setTag(typeIdList.get(position));
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(R.style.DialogScaleAnim)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three result routes: request 100 with result 101 brings a ready PicBean in the extra
        // "picBean_pic"; request 1 brings a content Uri from the album; request 2 means a photo
        // was written to CameraUtils.tempFile.
        switch (requestCode) {
            case 100:
                if (resultCode == 101) {//拍照返回
                    //路径加入至集合
                    PicBean picBean_pic = (PicBean) data.getSerializableExtra("picBean_pic");
                    picList.add(picBean_pic);
                    pathList.add(picBean_pic.getPicPath());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {//选择相册返回
                    //1.获取查询路径
                    Uri uri = data.getData();
                    //2.返回路径获取位图信息
                    Bitmap bit = null;
                    try {
                        // The bitmap is decoded from the content Uri and saved to a local file
                        // through FileUtil.saveBitmapHeader with "hims", so the lists hold a file
                        // path rather than the Uri. If the stream cannot be opened, the exception
                        // is printed and no picture is added.
                        bit = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                        String path = FileUtil.saveBitmapHeader(getApplicationContext(), "hims", bit);
                        File file = new File(path);
                        picList.add(new PicBean(path));
                        pathList.add(path);
                        adapter.notifyDataSetChanged();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {//相机返回
                    // The same temp file path goes into both lists, keeping them aligned.
                    picList.add(new PicBean(CameraUtils.tempFile.getPath()));
                    pathList.add(CameraUtils.tempFile.getPath());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Empty text stops here with a toast; the type and the pictures are not checked.
        if (TextUtils.isEmpty(et_content.getText())) {
            toast("请先输入内容！");
            return;
        }
        // With pictures, the submit waits for the upload. For example, two pictures and the text
        // "ok" lead to initRequestBody(picList, "1"), then imgUp, then freedBackSubmit with "ok"
        // and the upload list from handleMessage. Without pictures, the submit runs now with null
        // as the picture list.
        if (picList.size() > 0) {
            //1.影像上传信息集合
            RequestBody requestBody = mPresenter.initRequestBody(picList, "1");
            //2.文件上传
            mPresenter.imgUp(requestBody, Message.obtain(this));
        }else{
            //直接调用提交
            mPresenter.freedBackSubmit(Message.obtain(this),(String)tv_advice.getTag(), ""+et_content.getText(),null);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Not cancelable, so the back key cannot dismiss the dialog while a request is running.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:
                // Unchecked cast: what 0 is read as the upload results, which become the submit's
                // picture list.
                List<ImgUpResponsVo> list= (List<ImgUpResponsVo>) message.obj;

                //图片上传成功之后执行提交
                mPresenter.freedBackSubmit(Message.obtain(this),(String)tv_advice.getTag(),""+et_content.getText(),list);

                break;
            case 1:
                // Success shows a toast and closes the screen; any other what value is ignored.
                toast("反馈提交成功！");
                finish();
                break;
        }
    }
}
