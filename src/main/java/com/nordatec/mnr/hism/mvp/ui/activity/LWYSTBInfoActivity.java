/*
 * Fills eight labelled text views from a YSTBVo through setViewData. It first uses the spot passed
 * in and, when called from the map, uses the first spot returned by the lookup, which also becomes
 * the spot the check button sends. If no spot was passed, initData shows a toast and returns, so
 * the views stay unset and the button does nothing. Only reply code what 0 is handled.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBListVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 疑似图斑信息 (两违 interior check): shows one suspected spot, passed as the extra "ystbInfo". From the
 * map identify result ("isFromMap" = true) only its number and county code are known, so the spot is
 * looked up first with CheckListPresenter.queryYSTBXX. "核查" opens CheckInfo2Activity on the spot
 * (operation "A").
 */
public class LWYSTBInfoActivity extends MyBaseActivity<CheckListPresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tv_tbbh)
    TextView tvTbbh;
    @BindView(R.id.tv_sssx)
    TextView tvSssx;
    @BindView(R.id.tv_ssxz)
    TextView tvSsxz;
    @BindView(R.id.tv_nfqs)
    TextView tvNfqs;
    @BindView(R.id.tv_tbly)
    TextView tvTbly;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.tv_fwnd)
    TextView tvFwnd;
    @BindView(R.id.tv_sfhc)
    TextView tvSfhc;
    @BindView(R.id.btn_check)
    Button btnCheck;

    /**
     * Replaced by the lookup result when one arrives, so the check button forwards the looked-up
     * record rather than the one passed in.
     */
    private YSTBVo ystbVo;
    private boolean isFromMap;
    private LoadingDialog loadingDialog;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ystbVo = (YSTBVo) getIntent().getSerializableExtra("ystbInfo");
        // Defaults to false, so a caller that omits the flag skips the lookup.
        isFromMap = getIntent().getBooleanExtra("isFromMap", false);
        return R.layout.activity_lwystb_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("疑似图斑信息");
        if (ystbVo == null) {
            toast("未获取到图斑信息");
            return;
        }
        setViewData(ystbVo);
        if (isFromMap) {
            // Only the spot number and county code come from the passed spot; every other argument
            // is fixed. The reply arrives in handleMessage as what 0, and until then the views
            // show the passed values.
            mPresenter.queryYSTBXX(Message.obtain(this), this, 0, 1, "", "", ystbVo.getTBBH(), ystbVo.getSSSX(), "");
        }
    }

    private void setViewData(YSTBVo vo) {
        tvTbbh.setText("图斑编号：" + text(vo.getTBBH()));
        tvSssx.setText("所属市县：" + text(vo.getSSSXNAME()));
        tvSsxz.setText("所属乡镇：" + text(vo.getSSXZNAME()));
        tvNfqs.setText("年份期数：" + text(vo.getNFQS()));
        tvTbly.setText("图斑来源：" + text(vo.getTBLY()));
        tvMj.setText("面积：" + vo.getMJ());
        tvFwnd.setText("房屋年代：" + text(vo.getFWND()));
        tvSfhc.setText("是否核查：" + text(vo.getSFHC()));
    }

    /**
     * Maps null to an empty string so a missing value leaves only the label, for example "所属乡镇：".
     */
    private String text(String value) {
        return value == null ? "" : value;
    }

    @OnClick({R.id.btn_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                // Nothing happens when no spot was passed, matching the early return in initData.
                if (ystbVo == null) {
                    return;
                }
                Intent intent = new Intent(this, CheckInfo2Activity.class);
                intent.putExtra("ystbVo", ystbVo);
                // The key is spelled "tyepFlag". Extras are read back by exact key, so
                // CheckInfo2Activity has to use the same spelling.
                intent.putExtra("tyepFlag", 1);
                intent.putExtra("operationType", "A");
                startActivity(intent);
                break;
        }
    }

    @Override
    @Nullable
    public CheckListPresenter obtainPresenter() {
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog, and hideLoading dismisses the latest one.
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
            // The spot found by number and county; nothing is found when the list is empty.
            case 0:
                YSTBListVo responseVo = (YSTBListVo) message.obj;
                // If there is more than one match, only the first is used. For example, a content
                // list of two spots shows and forwards the first.
                if (responseVo != null && responseVo.getContent() != null && responseVo.getContent().size() > 0) {
                    ystbVo = responseVo.getContent().get(0);
                    setViewData(ystbVo);
                } else {
                    toast("未查询到该图斑信息");
                }
                break;
        }
    }
}
