/*
 * Shows the details of one suspected land-parcel record and leads the user from it into a
 * field-check form. The record comes in as an intent extra; when opened from the map it is fetched
 * again by TBBH and the first hit is shown, otherwise it is shown directly. Each button tags a
 * graphics lookup with action "A", "C" or "D", and the answers chain through handleMessage cases
 * 205, 1000 and 206 (plus a map drawing round trip for "C" and "D") until go2CCFlow opens
 * AddLzgdActivity. mCurrnetActionType carries the chosen action across these asynchronous
 * callbacks.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.constant.DistrictNational;
import com.nordatec.mnr.hism.app.utils.DistrictUtils;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherHCTBListVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherHCTBVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherListVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.offline.lzgd.ui.activity.AddLzgdActivity;
import com.nordatec.mnr.hism.offline.lzgd.ui.utils.DistrictBean;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 疑似图斑详情
 */

public class InfoGatherInfoActivity extends MyBaseActivity<CheckInfoPresenter> implements IView  {

    /**
     * Read-only labels bound by ButterKnife to views in activity_info_gather_info and filled by
     * data2View from the matching InfoGatherVo getters.
     */
    @BindView(R.id.tv_TBLX)
    TextView tv_TBLX;
    @BindView(R.id.tv_QSX)
    TextView tv_QSX;
    @BindView(R.id.tv_HSX)
    TextView tv_HSX;
    @BindView(R.id.tv_YSTBLY)
    TextView tv_YSTBLY;
    @BindView(R.id.tv_XFRQ)
    TextView tv_XFRQ;
    @BindView(R.id.tv_QQYXMC)
    TextView tv_QQYXMC;
    @BindView(R.id.tv_DQYXMC)
    TextView tv_DQYXMC;
    @BindView(R.id.tv_CJPC)
    TextView tv_CJPC;
    @BindView(R.id.tv_BZ)
    TextView tv_BZ;
    @BindView(R.id.tv_tbbh)
    TextView tv_tbbh;
    @BindView(R.id.tv_lwsfxh)
    TextView tv_lwsfxh;
    @BindView(R.id.tv_lwtbbh)
    TextView tv_lwtbbh;
    @BindView(R.id.tv_sssxname)
    TextView tv_sssxname;
    @BindView(R.id.tv_ssxzname)
    TextView tv_ssxzname;
    @BindView(R.id.MJ)
    TextView MJ;
    @BindView(R.id.ZYGDMJ)
    TextView ZYGDMJ;
    @BindView(R.id.ZYJBNTMJ)
    TextView ZYJBNTMJ;
    @BindView(R.id.YGDGX)
    TextView YGDGX;
    @BindView(R.id.tv_nypblx)
    TextView tv_nypblx;
    @BindView(R.id.tv_jzlxrjfl)
    TextView tv_jzlxrjfl;
    @BindView(R.id.tv_kgsj)
    TextView tv_kgsj;
    @BindView(R.id.tv_sflrzgjsyd)
    TextView tv_sflrzgjsyd;
    @BindView(R.id.tv_sflrxzjsyd)
    TextView tv_sflrxzjsyd;
    @BindView(R.id.tv_sflrslysthx)
    TextView tv_sflrslysthx;
    @BindView(R.id.tv_sflrshysthx)
    TextView tv_sflrshysthx;
    @BindView(R.id.tv_sflrzgyhjbnt)
    TextView tv_sflrzgyhjbnt;
    @BindView(R.id.tv_sflrzgyhld)
    TextView tv_sflrzgyhld;
    /**
     * Bar holding the three action buttons; it is shown only for the town-level reporter role, and
     * addYSTBHC later hides it or narrows it to the split button.
     */
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.btn_cf)
    Button btn_cf;
    @BindView(R.id.btn_hb)
    Button btn_hb;
    @BindView(R.id.btn_hc)
    Button btn_hc;
    /**
     * Rows for already mapped check parcels, rebuilt on each list callback (what 207);
     * tv_spot_empty replaces them whenever that list is null or empty.
     */
    @BindView(R.id.ll_spot_list)
    LinearLayout ll_spot_list;
    @BindView(R.id.tv_spot_empty)
    TextView tv_spot_empty;

    /**
     * Record being shown; replaced by the first query hit when opened from the map, and its TBBH,
     * SSSX and NFQS feed the later requests.
     */
    private InfoGatherVo infoGatherVo;
    /**
     * Read from the intent in initData; taskNo is passed to every queryClueIsCheck call.
     */
    private String taskNo,fk_flow,taskType;
    private LoadingDialog loadingDialog;
    /**
     * Action of the flow in progress: "A" from btn_hc, "C" from btn_cf, "D" from btn_hb, or empty
     * once go2CCFlow has started the form, which makes a later failed check-status answer open
     * nothing.
     */
    private String mCurrnetActionType;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_info_gather_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing record ends the screen at once, before any other extra is read or any request
        // is sent.
        infoGatherVo = (InfoGatherVo) getIntent().getSerializableExtra("infoGatherVo");
        if (infoGatherVo == null) {
            ToastUtils.show(InfoGatherInfoActivity.this, "疑似图斑信息不能为空", 1000);
            finish();
            return;
        }
        taskNo = getIntent().getStringExtra("taskNo");
        fk_flow = getIntent().getStringExtra("fk_flow");
        taskType = getIntent().getStringExtra("taskType");
        // Defaults to false, so a caller that omits the flag gets the passed record shown
        // directly.
        boolean isFromMap = getIntent().getBooleanExtra("isFromMap", false);
        if (isFromMap){
            //查询疑似列表
            CheckListPresenter checkListPresenter = new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(this));
            // The district filter is the user's own district id from preferences, not the record's
            // SSSX.
            String sssx = (String) SharedPreferencesUtils.init(this).getString("userSSSXid");
            // The answer arrives in handleMessage as what 0, where the first item replaces
            // infoGatherVo before display.
            checkListPresenter.queryInfoGatherList(Message.obtain(this),this,0,10,infoGatherVo.getTBBH(),sssx,"","",infoGatherVo.getNFQS(),"");
        }
        if (!isFromMap){
            data2View(infoGatherVo);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Copies the record into the labels, turning coded fields into readable text, and for the
     * reporter role reveals the buttons and requests the mapped check parcels (answered as what
     * 207).
     */
    private void data2View(InfoGatherVo infoGatherVo) {
        tv_tbbh.setText(infoGatherVo.getTBBH());
        tv_sssxname.setText(infoGatherVo.getSSSXNAME());
        tv_ssxzname.setText(infoGatherVo.getSSXZNAME());
        tv_sflrxzjsyd.setText(infoGatherVo.getSFLRXZJSYD());
        tv_sflrzgjsyd.setText(infoGatherVo.getSFLRZGJSYD());
        tv_sflrslysthx.setText(infoGatherVo.getSFLRSLYSTHX());
        tv_sflrshysthx.setText(infoGatherVo.getSFLRSHYSTHX());
        tv_sflrzgyhjbnt.setText(infoGatherVo.getSFLRZGYHJBNT());
        tv_sflrzgyhld.setText(infoGatherVo.getSFLRZGYHLD());
        tv_lwsfxh.setText(infoGatherVo.getLWSFXH());
        tv_lwtbbh.setText(infoGatherVo.getLWTBBH());
        // Areas are shown as the raw value plus a square-metre unit, e.g. 120.5 becomes "120.5
        // 平方米".
        MJ.setText(infoGatherVo.getMJ()+" 平方米");
        ZYGDMJ.setText(infoGatherVo.getZYGDMJ()+" 平方米");
        ZYJBNTMJ.setText(infoGatherVo.getZYJBNTMJ()+" 平方米");
        YGDGX.setText(infoGatherVo.getYGDGX());
        tv_nypblx.setText(infoGatherVo.getNYPBLX());
        tv_jzlxrjfl.setText(infoGatherVo.getJZLXEJFL());
        tv_kgsj.setText(infoGatherVo.getKGSJ());
        // TBLY codes "11" to "14" map to four building categories; any other code, null included,
        // shows "未知", since equals is called on the literal.
        if ("11".equals(infoGatherVo.getTBLX())){
            tv_TBLX.setText("疑似一般房屋");
        }else if ("12".equals(infoGatherVo.getTBLX())){
            tv_TBLX.setText("疑似房地产");
        }else if ("13".equals(infoGatherVo.getTBLX())){
            tv_TBLX.setText("疑似厂矿");
        }else if ("14".equals(infoGatherVo.getTBLX())){
            tv_TBLX.setText("疑似简易房");
        }else {
            tv_TBLX.setText("未知");
        }
        tv_QSX.setText(infoGatherVo.getQSX());
        tv_HSX.setText(infoGatherVo.getHSX());
        // YSTBLY "1" means issued by the province and "2" issued by the nation; anything else
        // shows unknown.
        if ("1".equals(infoGatherVo.getYSTBLY())){
            tv_YSTBLY.setText("省级下发");
        }else if ("2".equals(infoGatherVo.getYSTBLY())){
            tv_YSTBLY.setText("国家下发");
        }else {
            tv_YSTBLY.setText("未知");
        }
        tv_XFRQ.setText(infoGatherVo.getXFRQ());
        tv_QQYXMC.setText(infoGatherVo.getQQYXMC());
        tv_DQYXMC.setText(infoGatherVo.getDQYXMC());
        tv_CJPC.setText(infoGatherVo.getCJPC());
        tv_BZ.setText(infoGatherVo.getBZ());
        // Only this role gets the buttons and the check-parcel list request; for other users
        // neither is touched here.
        if (RoleManager.getInstance().hasRole("农村乱占耕地建房乱占耕地乡镇信息填报员")){
            bottom.setVisibility(View.VISIBLE);
            mPresenter.queryYstbHCTBList(Message.obtain(this),this,infoGatherVo.getSSSX(),infoGatherVo.getTBBH());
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

    /**
     * The dialog is created on first use and reused afterwards.
     */
    @Override
    public void showLoading() {
        if(loadingDialog == null)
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
        // Presenter answers are routed by message.what: 0 record query, 205 graphics lookup, 1000
        // check status, 206 new parcel number, 207 mapped check list.
        switch (message.what) {
            case 0: {
                //疑似展示
                InfoGatherListVo responseVo = (InfoGatherListVo) message.obj;
                // An empty result closes the screen, as there is nothing to show or check.
                if (responseVo.getContent() == null || responseVo.getContent().size() == 0) {
                    ToastUtils.showShort(InfoGatherInfoActivity.this, "未查询到该图斑的详情");
                    finish();
                    return;
                }
                infoGatherVo = responseVo.getContent().get(0);
                data2View(infoGatherVo);
                break;
            }
            // Answer to queryCjxxGraphics: obj is the linked WKT geometry, left empty when null,
            // and str is the action type that started the lookup.
            case 205://采集信息图形回调
               String wktGeometryTemp = "";
               if (message.obj != null){
                   wktGeometryTemp = (String) message.obj;
               }
               String actionType = message.str;
               // Kept because the following callbacks and the map result no longer carry the
               // action type.
               mCurrnetActionType =  actionType;
               // Asks whether the record is already checked; the WKT travels along and comes back
               // in message.str of case 1000.
               mPresenter.queryClueIsCheck(Message.obtain(this),this,infoGatherVo.getTBBH(),taskNo,"",wktGeometryTemp);
                break;
            case 1000:{
                BaseVo baseVo = (BaseVo) message.obj;
                String wktGeometry = (String) message.str;
                // Success means the record is already checked, so the buttons are locked and no
                // form opens.
                if(baseVo.isSuccess()){
                    btn_hc.setText("已核查");
                    btn_cf.setVisibility(View.GONE);
                    btn_hb.setVisibility(View.GONE);
                    btn_hc.setEnabled(false);
                }else {
                   // An empty action type means no button flow is pending, as after the save-event
                   // refresh, so a failed answer then opens nothing.
                   if (!StringUtils.isEmpty(mCurrnetActionType)){
                       // Split and hb need a new shape, so the map opens with the current geometry
                       // as a start; the drawing returns through onActivityResult.
                       if ("C".equals(mCurrnetActionType) || "D".equals(mCurrnetActionType)){
                           //拆分  核补
                           //图斑绘制
                           go2DrawPolygon(wktGeometry);
                       }else {
                           // The check action keeps the record's own geometry and areas, copying
                           // TBBH, district, town and NFQS into a new form bean.
                           LZGDBean lzgdBean = new LZGDBean();
                           lzgdBean.setTBBH(infoGatherVo.getTBBH());
                           lzgdBean.setSSSX(infoGatherVo.getSSSX());
                           lzgdBean.setSSXZCODE(infoGatherVo.getSSXZCODE());
                           lzgdBean.setTBZB(wktGeometry);
                           lzgdBean.setZYTDMJ((infoGatherVo.getMJ()));
                           lzgdBean.setZYGDMJ(infoGatherVo.getZYGDMJ());
                           lzgdBean.setZYNTMJ((infoGatherVo.getZYJBNTMJ()));
                           lzgdBean.setNFQS(infoGatherVo.getNFQS());
                           go2RealCheck(lzgdBean);
                       }
                   }
                }
                break;
            }
            // Answer to factoryNewTbbh: str is the generated parcel number and obj the bean passed
            // in; an empty number ends the flow without feedback.
            case 206: {//自动生成图斑编号回调
                if (!StringUtils.isEmpty(message.str)){
                    String newTbbh = (String) message.str;
                    LZGDBean lzgdBean = (LZGDBean) message.obj;
                    lzgdBean.setTBBH(newTbbh);
                    // TBLY stores which action ("C" or "D") produced the new parcel number.
                    lzgdBean.setTBLY(mCurrnetActionType);
                    go2CCFlow(lzgdBean);
                }
                break;
            }
            case 207: {//已上图疑似核查图斑列表回调
                // A null result is shown the same way as an empty list.
                if (message.obj == null){
                    ll_spot_list.removeAllViews();
                    tv_spot_empty.setVisibility(View.VISIBLE);
                    return;
                }
                InfoGatherHCTBListVo infoGatherHCTBListVo = (InfoGatherHCTBListVo) message.obj;
                if (infoGatherHCTBListVo.getContent() != null && infoGatherHCTBListVo.getContent().size() > 0){
                    tv_spot_empty.setVisibility(View.GONE);
                    addYSTBHC(infoGatherHCTBListVo.getContent());
                }else {
                    ll_spot_list.removeAllViews();
                    tv_spot_empty.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;

        }
    }

    /**
     * Only a successful return from the drawing map (request 1000) continues the flow; a cancelled
     * drawing leaves mCurrnetActionType as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1000:
                    go2Check(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * "A" keeps the existing TBBH and opens the form at once; "C" and "D" first ask for a new
     * number built from the action, district, original TBBH and geometry, and continue in case
     * 206.
     */
    private void go2RealCheck(LZGDBean lzgdBean){
        if ("A".equals(mCurrnetActionType)){
            lzgdBean.setTBLY(mCurrnetActionType);
            go2CCFlow(lzgdBean);
        }else {
            mPresenter.factoryNewTbbh(Message.obtain(this),this,mCurrnetActionType,lzgdBean.getSSSX(),infoGatherVo.getTBBH(),lzgdBean.getTBZB(),lzgdBean);
        }
    }

    /**
     * Builds the bean from the drawn shape: area, WKT, district and town come from the map result,
     * while TBBH stays the original record's.
     */
    private void go2Check(Intent data){
        MapResponseBean mapResponseBean = (MapResponseBean) data.getSerializableExtra("graphicsVo");
        if (mapResponseBean == null){
            ToastUtils.showShort(InfoGatherInfoActivity.this,"未获取到图形数据,请点击核实去地图页面绘制图形进行核实");
            return;
        }
        // The area arrives as text, e.g. "356.2" becomes 356.2; a null or non-numeric value makes
        // parseDouble throw.
        double area = Double.parseDouble(mapResponseBean.getArea());
        String sssx = DistrictUtils.spitialSSSX(mapResponseBean.getSssx());
        LZGDBean lzgdBean = new LZGDBean();
        lzgdBean.setTBBH(infoGatherVo.getTBBH());
        lzgdBean.setSSSX(sssx);
        lzgdBean.setSSXZCODE(mapResponseBean.getSsxz());
        lzgdBean.setZYTDMJ(area);
        lzgdBean.setTBZB(mapResponseBean.getWkt());
        go2RealCheck(lzgdBean);
    }


    /**
     * Last step of every flow: resolves the town from the district tree, forces NFQS and opens
     * AddLzgdActivity in offline mode 1 with the bean.
     */
    private void go2CCFlow(LZGDBean lzgdBean){
        // Cleared first so a later check-status answer, such as the one after the save event,
        // cannot start another form.
        mCurrnetActionType = "";
        //读取市县乡
        if (DistrictNational.getRootDistrict() == null) {
            //读取省市县行政区域信息
            String districtStr = ResourceUtils.readAssets2String("district.json");
            Gson gson = new Gson();
            DistrictBean districtLibrary = gson.fromJson(districtStr, DistrictBean.class);
            DistrictNational.setRootDistrict(districtLibrary);
        }
        DistrictBean districtBean = DistrictNational.getSSXZ(lzgdBean.getSSSX(),lzgdBean.getSSXZCODE());
        // An unknown district and town pair clears every town and village field rather than
        // leaving a code without its name.
        if (districtBean == null){
            lzgdBean.setSSXZCODE("");
            lzgdBean.setSSXZNAME("");
            lzgdBean.setSSXZCCODE("");
            lzgdBean.setSSXZCNAME("");
        }else {
            lzgdBean.setSSXZCODE(districtBean.getId());
            lzgdBean.setSSXZNAME(districtBean.getName());
        }
        // NFQS is overwritten with "GD02" for every bean, replacing the value copied from the
        // record in case 1000.
        lzgdBean.setNFQS("GD02");
        Intent intent = new Intent();
        intent.setClass(this, AddLzgdActivity.class);
        intent.putExtra("lzgdBean",lzgdBean);
        intent.putExtra("offlineMode", 1);
        startActivity(intent);
    }


    /**
     * Opens the map for drawing with taskType "6", the current WKT and the district bound to the
     * reporter role; the drawing returns with request code 1000.
     */
    private void go2DrawPolygon(String wktGeometry){
        Intent intent = new Intent(this, MapLocatinActivity.class);
        intent.putExtra("taskType", "6");
        intent.putExtra("wkt",wktGeometry);
        String roleDistrict = RoleManager.getInstance().getRoleDistrictID("农村乱占耕地建房乱占耕地乡镇信息填报员");
        intent.putExtra("roleDistrict", roleDistrict);
        startActivityForResult(intent,1000);
    }


    /**
     * Each button only starts a graphics lookup tagged "C", "D" or "A"; the rest of the flow runs
     * through handleMessage.
     */
    @OnClick({R.id.btn_cf, R.id.btn_hc, R.id.btn_hb})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_cf:
                queryCjxxGraphics(infoGatherVo.getTBBH(),"C");
                break;
            case R.id.btn_hb:
                queryCjxxGraphics(infoGatherVo.getTBBH(),"D");
                break;
            case R.id.btn_hc:
                queryCjxxGraphics(infoGatherVo.getTBBH(),"A");
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * 获取采集信息关联图形
     *
     * @param tbbh       图斑编号
     */
    private void queryCjxxGraphics(String tbbh,String actionType) {
        // A new presenter is built for each lookup in place of the activity's mPresenter; its
        // answer reaches this activity through the Message obtained for it.
        CheckInfoPresenter mPresenter = new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
        mPresenter.queryCjxxGraphics(InfoGatherInfoActivity.this,Message.obtain(this),tbbh,infoGatherVo.getSSSX(),actionType,infoGatherVo.getNFQS());
    }

    /**
     * 将疑似图斑已上图核查列表展示到页面上
     *
     * @param list
     */
    private void addYSTBHC(List<InfoGatherHCTBVo> list) {
        // Old rows are removed first, so each callback replaces the list rather than appending to
        // it.
        ll_spot_list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            final InfoGatherHCTBVo vo = list.get(i);
            View view = inflater.inflate(R.layout.layout_lw_ystb_hc, null);
            TextView spotNum = (TextView) view.findViewById(R.id.tv_spot_num);
            TextView spotAlter = (TextView) view.findViewById(R.id.tv_spot_alter);
            TextView spotDelete = (TextView) view.findViewById(R.id.tv_spot_delete);
            ImageView spotLocation = (ImageView) view.findViewById(R.id.iv_spot_location);
            spotNum.setText(vo.getTBBH());
            view.setTag(vo.getTBBH());
            // Edit, delete and locate controls are hidden, so the listeners set below cannot be
            // clicked while the rows stay like this.
            spotAlter.setVisibility(View.GONE);
            spotDelete.setVisibility(View.GONE);
            spotLocation.setVisibility(View.GONE);
            spotAlter.setOnClickListener((View v) -> {
            });
            spotDelete.setOnClickListener((View v) -> {
                Message nMessage = Message.obtain(this);
                ((CheckInfoPresenter)mPresenter).deleteDCMDXX(this,nMessage, vo.getSSSX(), vo.getTBBH());
            });
            spotLocation.setOnClickListener((View v) -> {
                //定位图斑  联网查询
                ((CheckInfoPresenter) mPresenter).queryGhdcWfjzzzZcByTbbh(this, Message.obtain(this), vo.getTBBH(), vo.getSSSX());
            });
            ll_spot_list.addView(view);
        }
        // If any mapped parcel number has "C" in its middle part, the record has already been
        // split, so only a "继续拆分" button stays; otherwise the whole bar is hidden.
        boolean toCf = false;
        for (int i = 0; i < list.size(); i++) {
            InfoGatherHCTBVo vo = list.get(i);
            if (isSpotNoContains("C", vo.getTBBH())){
                toCf = true;
                break;
            }
        }
        if(toCf){
            bottom.setVisibility(View.VISIBLE);
            btn_cf.setVisibility(View.VISIBLE);
            btn_hc.setVisibility(View.GONE);
            btn_hb.setVisibility(View.GONE);
            btn_cf.setText("继续拆分");
        }else {
            bottom.setVisibility(View.GONE);
        }
    }
    /**
     * Checks only the part of the number without its first two and last two characters, e.g.
     * "510C012345" gives "0C0123", which contains "C"; a number shorter than four characters makes
     * substring throw.
     */
    private boolean isSpotNoContains(String type,String tbbh){
        String tbbhSub = tbbh.substring(2, tbbh.length() - 2);
        if(tbbhSub.contains(type)){
            return true;
        }
        return false;
    }

    /**
     * Sticky, so a save event posted earlier is still delivered, on the main thread, once this
     * subscriber is registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        if ("MESSAGE_SAVE_GD".equals(message.message)){
            // mCurrnetActionType is empty by now, so a failed status changes nothing while a
            // success locks the buttons; the list reload then shows the newly saved parcel.
            mPresenter.queryClueIsCheck(Message.obtain(this),this,infoGatherVo.getTBBH(),taskNo,"","");
            mPresenter.queryYstbHCTBList(Message.obtain(this),this,infoGatherVo.getSSSX(),infoGatherVo.getTBBH());
        }
    }
}
