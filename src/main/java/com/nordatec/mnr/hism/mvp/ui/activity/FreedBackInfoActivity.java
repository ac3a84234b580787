/*
 * Shows one feedback entry as read-only. initData reads the entry passed as the serializable
 * intent extra "data" and fills the text, type and time views. It shows the reply block only when
 * the status is "1". It then sets up a three-column picture grid and asks the presenter for the
 * entry's attached files by its id. The presenter answers through handleMessage with what 2, which
 * turns each file into a PicBean in picList and refreshes the grid. Tapping a picture rebuilds
 * pathList from the adapter and opens the presenter's photo viewer at that index.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.model.vo.FreedBackResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.FreedBackSubmitPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class FreedBackInfoActivity extends MyBaseActivity<FreedBackSubmitPresenter> implements IView {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_freedback_time)
    TextView tv_freedback_time;
    @BindView(R.id.tv_reply_content)
    TextView tv_reply_content;
    @BindView(R.id.tv_reply_time)
    TextView tv_reply_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rl_reply)
    RelativeLayout rl_reply;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PicAddAdapter adapter;

    /**
     * Paths handed to the photo viewer. handleMessage appends to it, and every picture tap clears
     * and refills it, so at tap time it mirrors the adapter's items in order.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Passed to the adapter at construction; handleMessage appends to it before calling
     * notifyDataSetChanged.
     */
    private List<PicBean> picList= new ArrayList<>();

    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    /**
     * The feedback entry from the launching intent; initData uses it without a null check, so the
     * "data" extra must be present.
     */
    private FreedBackResponseVo.ContentBean data;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.actviity_freedback_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The cast requires the extra "data" to hold a FreedBackResponseVo.ContentBean; its id is
        // used again at the end of this method to fetch the attachments.
        data = (FreedBackResponseVo.ContentBean) getIntent().getSerializableExtra("data");

        tv_content.setText(data.getFeedbackSynopsis());
        // Type "1" shows the suggestion label; any other value, including null, shows the opinion
        // label. Comparing from the literal keeps a null type from throwing.
        if ("1".equals(data.getType())) {
            tv_type.setText("类型：建议");
        } else {
            tv_type.setText("类型：意见");
        }
        // The time is concatenated with "" before formatting, so a numeric or null value reaches
        // DataUtils.timeStampDate as text; null becomes "null".
        tv_freedback_time.setText("反馈时间："+ DataUtils.timeStampDate(""+data.getFeedbackTime()));

        // Status "1" shows and fills the reply block; any other status hides it and leaves the
        // reply fields untouched.
        if ("1".equals(data.getStatus())) {
            rl_reply.setVisibility(View.VISIBLE);
            tv_reply_time.setText("回复时间："+ DataUtils.timeStampDate(""+data.getReplyTime()));
            tv_reply_content.setText(data.getReplySynopsis());
        } else {
            rl_reply.setVisibility(View.GONE);
        }

        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(this, 3));
        // The third argument is false here, while the submit screen passes true; the remove and
        // add callbacks below do nothing on this screen.
        adapter = new PicAddAdapter(picList, this, false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {
            @Override
            public void picShow(int position) {
                //1.添加的图片列表
                if (pathList.size() > 0) {
                    pathList.clear();
                }
                // Each item gives one path, preferring the local path and falling back to the HTTP
                // path when the local one is empty, so each index in pathList matches a grid
                // position.
                for (PicBean picBean : adapter.getInfos()) {
                    if (TextUtils.isEmpty(picBean.getPicPath()))
                        pathList.add(picBean.getHttpPath());
                    else
                        pathList.add(picBean.getPicPath());
                }
                //2.点击图片
                mPresenter.startPhotoView(FreedBackInfoActivity.this, pathList, position, "3");
            }

            @Override
            public void picRemove(int position) {
            }

            @Override
            public void picAdd(int position) {
            }
        });
        // The reply arrives in handleMessage; the same "3" argument is also passed to
        // startPhotoView above.
        mPresenter.getFile(Message.obtain(this), data.getId(), "3");
    }

    @Nullable
    @Override
    public FreedBackSubmitPresenter obtainPresenter() {
        return new FreedBackSubmitPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 2:
                // Unchecked cast: what 2 is read as the list of attached files.
                List<GetFileResponseVo> fileList = (List<GetFileResponseVo>) message.obj;
                // A null or empty list hides the whole picture section rather than showing an
                // empty grid.
                if(fileList!=null && fileList.size()>0){
                    //显示图片信息
                    ll_img.setVisibility(View.VISIBLE);
                    for (GetFileResponseVo getFileResponseVo : fileList) {
                        // Copies each file's angle, upload time as text, coordinates, attachment
                        // type, path and id into a PicBean for the grid.
                        PicBean picBean = new PicBean(getFileResponseVo.getAngle(), null,
                                ""+ getFileResponseVo.getUploadtime(),getFileResponseVo.getLon(),
                                getFileResponseVo.getLat(),getFileResponseVo.getAnnextype(),
                                getFileResponseVo.getPath(),getFileResponseVo.getId());
                        picList.add(picBean);
                        pathList.add(picBean.getPicPath());
                    }
                    // One full refresh after the loop instead of one per item.
                    adapter.notifyDataSetChanged();
                }else{
                    ll_img.setVisibility(View.GONE);
                }
                break;
        }

    }
}
