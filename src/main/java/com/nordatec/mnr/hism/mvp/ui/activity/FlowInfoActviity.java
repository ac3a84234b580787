/*
 * Shows the details of one record whose id comes from the launching intent. initData creates a
 * MapPresenter request for that id; the what 0 reply fills form rows, brief rows, a picture grid
 * and a document list. Tapping a document opens a local copy if one exists, otherwise it starts a
 * download whose saved path returns as what 10 and is then opened. Tapping a picture passes the
 * paths of all pictures to a viewer started through SceneInfoPresenter. All three presenters
 * report back to this activity.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.download.DownloadPresenter;
import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.app.helper.FileOpenHelper;
import com.nordatec.mnr.hism.app.utils.FileUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.bean.FileBean;
import com.nordatec.mnr.hism.mvp.model.vo.FlowInfoResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.NoticeFileAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class FlowInfoActviity extends MyBaseActivity<MapPresenter> implements IView {


    @BindView(R.id.ll_formInfo)
    LinearLayout ll_formInfo;
    @BindView(R.id.ll__briefInfo)
    LinearLayout ll__briefInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_pic)
    TextView tv_pic;
    @BindView(R.id.tv_file)
    TextView tv_file;

    private String id;
    private List<FlowInfoResponseVo.FormInfoBean> formInfoList;
    private List<FlowInfoResponseVo.BriefInfoBean> briefInfoList;
    private List<FlowInfoResponseVo.AttrInfoBean> documentInfoList;
    private List<FlowInfoResponseVo.AttrInfoBean> picInfoList;
    private LoadingDialog loadingDialog;
    private DownloadPresenter downloadPresenter;
    private SceneInfoPresenter sceneInfoPresenter;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Read in initView, which runs before initData, so the id is ready when the request is
        // sent.
        id = getIntent().getStringExtra("id");
        return R.layout.actviity_flow_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both extra presenters share the app component and this activity as view. Their replies,
        // such as the download result, arrive in handleMessage.
        sceneInfoPresenter = new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
        downloadPresenter = new DownloadPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
        mPresenter.flowInfo(Message.obtain(this), id);
    }


    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public
    @Nullable
    MapPresenter obtainPresenter() {
        return new MapPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (message.what == 0) {
            // Each list may be null, and every init method returns early in that case. Rows and
            // pictures are appended rather than replaced, so a second reply adds to those already
            // shown.
            FlowInfoResponseVo responseVo = (FlowInfoResponseVo) message.obj;
            formInfoList = responseVo.getFormInfo();
            briefInfoList = responseVo.getBriefInfo();
            documentInfoList = responseVo.getDocumentInfo();
            picInfoList = responseVo.getPictureInfo();
            initFormInfo();
            initBriefInfo();
            initPicInfo();
            initAttrInfo();
        } else if (message.what == 10) {
            String path = (String) message.obj;
            // The path is opened through runOnUiThread, which runs at once on the UI thread and
            // otherwise posts the work there.
            runOnUiThread(() -> openFile(path));
        }

    }

    void initFormInfo() {
        if (formInfoList == null) {
            return;
        }
        for (FlowInfoResponseVo.FormInfoBean bean : formInfoList) {
            // Each row is inflated without a parent and then added to the container, one row per
            // bean.
            LinearLayout ll_settingbar = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.settingbat_item, null);
            SettingBar settingBar = ll_settingbar.findViewById(R.id.settingBar);
            settingBar.setLeftText(bean.getName());
            // An empty or null value shows the 待核查 placeholder instead of a blank cell.
            if (TextUtils.isEmpty(bean.getValue())) {
                settingBar.setRightText("待核查");
            } else {
                settingBar.setRightText(bean.getValue());
            }
            ll_formInfo.addView(ll_settingbar);
        }
    }

    void initBriefInfo() {
        if (briefInfoList == null) {
            return;
        }
        for (FlowInfoResponseVo.BriefInfoBean bean : briefInfoList) {
            LinearLayout ll_settingbar = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.settingbat_item, null);
            SettingBar settingBar = ll_settingbar.findViewById(R.id.settingBar);
            settingBar.setLeftText(bean.getName());
            // Brief values are shown as given, with no placeholder for empty values.
            settingBar.setRightText(bean.getValue());
            ll__briefInfo.addView(ll_settingbar);
        }
    }

    void initAttrInfo() {
        if (documentInfoList == null) {
            return;
        }
        // The file heading is made visible only when there is at least one document; otherwise it
        // keeps the visibility set in the layout.
        if (documentInfoList.size() > 0) {
            tv_file.setVisibility(View.VISIBLE);
        }
        List<FileBean> noticeFileBeanList = new ArrayList<>();
        for (FlowInfoResponseVo.AttrInfoBean info : documentInfoList) {
            FileBean bean = new FileBean();
            bean.setFileName(info.getFilename());
            bean.setFilePath(info.getFilefullname());
            noticeFileBeanList.add(bean);
        }
        NoticeFileAdapter adapter = new NoticeFileAdapter(noticeFileBeanList);
        ArtUtils.configRecyclerView(recyclerView2, new LinearLayoutManager(this));
        recyclerView2.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                FileBean bean = (FileBean) data;
                //下载文件
                String filePath = Api.APP_DOMAIN + bean.getFilePath();
                String fielName = FileUtils.getFileName(filePath);
                String path = DownloadUtils.getFilePath(FlowInfoActviity.this, Config.WORD_FILE_PAHT, fielName);
                //现判断文件是否存在或已经加载
                if (FileUtils.fileIsExists(path)) {
                    openFile(path);
                    return;
                }
                downloadPresenter.downloadFile(Message.obtain(FlowInfoActviity.this), filePath, Config.WORD_FILE_PAHT, fielName);
            }
        });
    }

    void openFile(String path) {
        File file = new File(path);
        FileOpenHelper fileOpenHelper = new FileOpenHelper(FlowInfoActviity.this);
        fileOpenHelper.openFile(file);

    }

    void initPicInfo() {
        if (picInfoList == null) {
            return;
        }
        if (picInfoList.size() > 0) {
            tv_pic.setVisibility(View.VISIBLE);
        }
        for (FlowInfoResponseVo.AttrInfoBean info : picInfoList) {
            PicBean picBean = new PicBean();
            // Only the remote path is set here; picShow falls back to it whenever no local picPath
            // is present.
            picBean.setHttpPath(info.getFilefullname());
            picList.add(picBean);
        }
        PicAddAdapter adapter = new PicAddAdapter(picList, this, false);
        // Pictures are laid out in a grid four columns wide.
        ArtUtils.configRecyclerView(recyclerView, new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        adapter.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {
            @Override
            public void picAdd(int position) {

            }

            @Override
            public void picShow(int index) {
                // pathList is reused between taps, so it is emptied before being rebuilt.
                if (pathList.size() > 0) {
                    pathList.clear();
                }
                for (PicBean bean : adapter.getInfos()) {
                    // Each picture contributes its local path if one is set, otherwise its remote
                    // path. This keeps pathList in the same order as the adapter, so index points
                    // to the tapped picture.
                    if (TextUtils.isEmpty(bean.getPicPath())) {
                        pathList.add(bean.getHttpPath());
                    } else {
                        pathList.add(bean.getPicPath());
                    }
                }
                sceneInfoPresenter.startPhotoView(FlowInfoActviity.this, pathList, index, "3", 0);
            }

            @Override
            public void picRemove(int position) {

            }
        });

    }

    /**
     * Field shared by every picShow call and rebuilt on each tap.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Holds the pictures given to the grid adapter. initPicInfo appends to it and never clears it.
     */
    private List<PicBean> picList = new ArrayList<>();

}
