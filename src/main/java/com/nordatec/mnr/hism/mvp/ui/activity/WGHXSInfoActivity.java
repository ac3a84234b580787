/*
 * Shows a clue record received through the intent and drives its check flow. data2View fills the
 * text fields and, unless status is 1, asks CheckInfoPresenter whether the clue is already
 * reported. The reply, message code 1000, disables btn_hc when it is. Pressing btn_hc sets
 * mCurrnetActionType to "A" and repeats the query, so a negative reply then opens
 * MapLocatinActivity for drawing. The drawn shape returns through onActivityResult with request
 * 1000, and go2Check packs it into a ReportVo for ClueCheckActivity.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo3;
import com.nordatec.mnr.hism.mvp.model.vo.ReportVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class WGHXSInfoActivity extends MyBaseActivity<CheckInfoPresenter> implements IView {

    @BindView(R.id.tv_tbbh)
    TextView tv_tbbh;
    @BindView(R.id.tv_sssxname)
    TextView tv_sssxname;
    @BindView(R.id.tv_ssxzname)
    TextView tv_ssxzname;
    @BindView(R.id.tv_ssxzcname)
    TextView tv_ssxzcname;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_spot_empty)
    TextView tv_spot_empty;
    @BindView(R.id.ll_spot_list)
    LinearLayout ll_spot_list;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.btn_hc)
    Button btn_hc;

    /**
     * Required clue from the dataVo extra; every later step reads it, so initData finishes the
     * screen when it is absent.
     */
    private ClueVo dataVo;
    private String taskNo;
    private String fk_flow;
    private LoadingDialog loadingDialog;
    /**
     * Pending-action flag, set to "A" only by btn_hc and cleared once a reply acts on it, so the
     * first query from data2View never opens the map.
     */
    private String mCurrnetActionType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wgh_xs_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataVo = (ClueVo) getIntent().getSerializableExtra("dataVo");
        // The return keeps data2View from running on null after finish is requested.
        if (dataVo == null) {
            ToastUtils.show(this, "线索信息不能为空", 1000);
            finish();
            return;
        }
        taskNo = getIntent().getStringExtra("taskNo");
        fk_flow = getIntent().getStringExtra("fk_flow");
        data2View(dataVo);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void data2View(ClueVo dataVo) {
        tv_tbbh.setText(dataVo.getNo());
        tv_sssxname.setText(dataVo.getCityname());
        tv_ssxzname.setText(dataVo.getTownname());
        tv_ssxzcname.setText(dataVo.getVillagename());
        tv_address.setText(dataVo.getAddress());
        tv_name.setText(dataVo.getName());
        tv_content.setText(dataVo.getContent());
        tv_description.setText(dataVo.getDescribe());
        // Status 1 hides the action bar and skips the query. Otherwise the bar is made visible
        // only for the named role; for anyone else it keeps the layout's visibility, but the query
        // still runs.
        if (dataVo.getStatus() == 1) {
            bottom.setVisibility(View.GONE);
        } else {
            if (RoleManager.getInstance().hasRole("综合监管子系统网格员")) {
                bottom.setVisibility(View.VISIBLE);
            }
            mPresenter.queryClueIsCheck(Message.obtain(this), this, dataVo.getNo(), taskNo, "", "");
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Nullable
    @Override
    public CheckInfoPresenter obtainPresenter() {
        return new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1000:
                BaseVo<List<GraphicsVo3>> graphicsVo3BaseVo = (BaseVo<List<GraphicsVo3>>) message.obj;
                // A successful reply means the clue is already reported, so btn_hc is locked with
                // a waiting message. A failed reply opens the map only when btn_hc started the
                // query; the flag is cleared first, so one press opens the map once.
                if (graphicsVo3BaseVo.isSuccess()) {
                    btn_hc.setText("该线索已上报，等待市县管理员审核");
                    btn_hc.setEnabled(false);
                } else {
                    if (mCurrnetActionType == "A") {
                        mCurrnetActionType = "";
                        go2DrawPolygon();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.btn_hc, R.id.btn_cf, R.id.btn_hb})
    public void onClick(View v) {
        // btn_cf and btn_hb set no intent, so a click on either has no effect.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_hc:
                mCurrnetActionType = "A";
                mPresenter.queryClueIsCheck(Message.obtain(this), this, dataVo.getNo(), taskNo, "", "");
                break;
            case R.id.btn_cf:
                break;
            case R.id.btn_hb:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Reads the drawn shape from the graphicsVo extra. If it is present, this opens
     * ClueCheckActivity with a ReportVo holding the bill number, flow, task, area codes and shape.
     * If it is absent, a toast asks the user to draw again.
     */
    private void go2Check(Intent data) {
        MapResponseBean mapResponseBean = (MapResponseBean) data.getSerializableExtra("graphicsVo");
        if (mapResponseBean != null) {
            Intent intent = new Intent(this, ClueCheckActivity.class);
            ReportVo reportVo = new ReportVo();
            reportVo.setBillNo(dataVo.getNo());
            reportVo.setFK_Flow(fk_flow);
            reportVo.setTaskNo(taskNo);
            reportVo.setSssx(dataVo.getCitycode());
            reportVo.setSsxz(dataVo.getTowncode());
            reportVo.setSsxzc(dataVo.getVillagecode());
            reportVo.setDistrictId(dataVo.getCitycode());
            if (!StringUtils.isEmpty(dataVo.getWkt())) {
                String wkt = dataVo.getWkt();
                // For "POINT (116.3 39.9)" the prefix and the closing parenthesis are removed,
                // leaving "116.3 39.9", which splits into lon 116.3 and lat 39.9. Only an
                // all-upper or all-lower prefix is recognized, and with fewer than two parts both
                // values stay unset.
                if (wkt.startsWith("POINT") || wkt.startsWith("point")) {
                    wkt = wkt.replace("POINT (", "").replace("point (", "");
                    wkt = wkt.replace(")", "");
                    String[] split = wkt.split(" ");
                    if (split.length > 1) {
                        reportVo.setLon(split[0]);
                        reportVo.setLat(split[1]);
                    }
                }
            }
            reportVo.setGraphics(mapResponseBean.getWkt());
            intent.putExtra("reportVo", reportVo);
            startActivity(intent);
        } else {
            ToastUtils.showShort(this, "未获取到图形数据,请点击核实去地图页面绘制图形进行核实");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results for request 1000, the map drawing started by go2DrawPolygon, are
        // handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    go2Check(data);
                    break;
            }
        }
    }

    private void go2DrawPolygon() {
        Intent intent = new Intent(this, MapLocatinActivity.class);
        // Task type 5 and the clue's existing wkt go to the map screen; request code 1000 routes
        // its result to go2Check.
        intent.putExtra("taskType", "5");
        intent.putExtra("wkt", dataVo.getWkt());
        startActivityForResult(intent, 1000);
    }
}
