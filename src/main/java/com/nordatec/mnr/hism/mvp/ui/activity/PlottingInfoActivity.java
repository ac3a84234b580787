/*
 * Builds one plot record from a map geometry plus a form of title, description and style, and
 * hands it to the presenter to insert or update. initView reads the extras and chooses the
 * geometry and poltType. initData then picks one of three starts: an existing bean shown at once,
 * an id looked up through the presenter, or a new plot given default styles and a serial-number
 * request. Style values live in the views' tags and text, which the presenter's pickers write and
 * save reads back. handleMessage receives the lookup result, the serial number and the save
 * outcome.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.constant.ResultConstant;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.PoltSerialVo;
import com.nordatec.mnr.hism.mvp.presenter.PlottingPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 标绘信息: title, description and style of one plot, saved in the local plot table (psdb.pspolt)
 * through PlottingPresenter.
 * <p>
 * Entry paths (extras):
 * <ul>
 * <li>"geometry" (WKT drawn on the map) with "data" (a proposed name): a new plot (poltType 1);</li>
 * <li>"locus" (WKT of a recorded track): a new track plot (poltType 3);</li>
 * <li>"contentBean" (PlottingListResponseVo.ContentBean) or "id" (local plot id, with "shareUser"
 * when it came from a share): an existing plot, edited in place.</li>
 * </ul>
 * The rows shown follow the geometry type: point = icon, icon size, show name; line = line colour and
 * width; polygon = line colour and width and fill colour. A successful save sets
 * ResultConstant.RESULT_UPDATE_PLOT and closes the screen.
 */
public class PlottingInfoActivity extends MyBaseActivity<PlottingPresenter> implements IView {
    /**
     * Geometry type codes as stored in pspolt.graphicsType.
     */
    private static final String GRAPHICS_TYPE_POINT = "1";
    private static final String GRAPHICS_TYPE_LINE = "2";
    private static final String GRAPHICS_TYPE_POLYGON = "3";
    /**
     * Picker labels for the show-name row; setIsShow shows code 0 as the first entry and 1 as the
     * second.
     */
    private static final String[] IS_SHOW_ITEMS = {"是", "否"};
    /**
     * Line widths offered by the picker; save sends the chosen text as it is.
     */
    private static final String[] LINE_WIDTH_ITEMS = {"1", "2", "3", "4", "5"};
    /**
     * Palette for both colour pickers; its first entry is the default line and fill colour. Each
     * click passes a fresh ArrayList copy, so the picker never works on this fixed-size constant.
     */
    private static final List<String> COLORS = Arrays.asList("#2a68f6", "#ff0000", "#ffcb01", "#00b050",
            "#7030a0", "#000000", "#ffffff");

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.ll_point_style)
    LinearLayout llPointStyle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.et_icon_size)
    EditText etIconSize;
    @BindView(R.id.et_is_show)
    TextView etIsShow;
    @BindView(R.id.ll_line_style)
    LinearLayout llLineStyle;
    @BindView(R.id.et_line_color)
    TextView etLineColor;
    @BindView(R.id.et_line_width)
    TextView etLineWidth;
    @BindView(R.id.ll_fill_style)
    LinearLayout llFillStyle;
    @BindView(R.id.et_fill_color)
    TextView etFillColor;
    @BindView(R.id.btn_save)
    Button btnSave;

    private LoadingDialog loadingDialog;
    /**
     * The plot being edited; null while a new plot is created.
     */
    private PlottingListResponseVo.ContentBean contentBean;
    /**
     * Local plot id, taken from the extra or, for a bean, from bean.getId(); sent only when
     * editing.
     */
    private String id;
    private String shareUser;
    /**
     * Proposed name from the "data" extra; used as the title only for a new plot.
     */
    private String name;
    /**
     * WKT of the shape; save refuses to run while it is empty.
     */
    private String graphics;
    /**
     * Type code "1", "2" or "3", or null for WKT of another kind; with null no style row is shown.
     */
    private String graphicsType;
    /**
     * "3" for a recorded track and "1" otherwise; a non-empty poltType on an existing bean
     * replaces it.
     */
    private String poltType;
    /**
     * Filled by the serial-number reply (message 4); only new plots send it.
     */
    private String serialNumber;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        contentBean = (PlottingListResponseVo.ContentBean) getIntent().getSerializableExtra("contentBean");
        id = getIntent().getStringExtra("id");
        shareUser = getIntent().getStringExtra("shareUser");
        name = getIntent().getStringExtra("data");
        String geometry = getIntent().getStringExtra("geometry");
        String locus = getIntent().getStringExtra("locus");
        // locus wins when both extras are present: a track passed together with a geometry is
        // still stored as poltType "3".
        if (!TextUtils.isEmpty(locus)) {
            graphics = locus;
            poltType = "3";
        } else {
            graphics = geometry;
            poltType = "1";
        }
        return R.layout.activity_plotting_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("标绘信息");
        // The three starts are exclusive and ordered: a bean beats an id, and the screen is set up
        // as a new plot only when neither is present.
        if (contentBean != null) {
            // Overrides any "id" extra, so an edit always targets the bean's own id.
            id = String.valueOf(contentBean.getId());
            setViewData(contentBean);
        } else if (!TextUtils.isEmpty(id)) {
            // The form stays empty until message 1 arrives with the stored plot.
            mPresenter.queryPlotting(this, Message.obtain(this), id);
        } else {
            // For a new plot the type comes from the WKT alone. For example, "  POLYGON((...))" is
            // trimmed and lowercased to "polygon((...))", which gives "3" and shows the line and
            // fill rows.
            graphicsType = getGraphicsType(graphics);
            showStyleRows(graphicsType);
            setDefaultStyle(graphicsType);
            // Asynchronous: the reply may arrive after the user has typed, and it fills the title
            // only if the title is still empty.
            mPresenter.getPoltSerialNumberByUser(this, Message.obtain(this));
        }
        // Runs after every start; setViewData never touches this label, while a serial-number
        // reply on a new plot overwrites it.
        if (!TextUtils.isEmpty(shareUser)) {
            tvSerialNumber.setText("分享人：" + shareUser);
        }
    }

    /**
     * Geometry type code from the WKT prefix, ignoring case; null when the WKT is missing or of
     * another kind.
     */
    private String getGraphicsType(String wkt) {
        if (wkt == null) {
            return null;
        }
        // Only these three prefixes are known. For example, "MultiPolygon(...)" lowercases to
        // "multipolygon(...)", which starts with none of them, so the result is null.
        String lower = wkt.trim().toLowerCase();
        if (lower.startsWith("point")) {
            return GRAPHICS_TYPE_POINT;
        } else if (lower.startsWith("linestring")) {
            return GRAPHICS_TYPE_LINE;
        } else if (lower.startsWith("polygon")) {
            return GRAPHICS_TYPE_POLYGON;
        }
        return null;
    }

    private void showStyleRows(String type) {
        // Point shows only the point row, line only the line row, and polygon both the line and
        // fill rows; null hides all three.
        llPointStyle.setVisibility(GRAPHICS_TYPE_POINT.equals(type) ? View.VISIBLE : View.GONE);
        llLineStyle.setVisibility(GRAPHICS_TYPE_LINE.equals(type) || GRAPHICS_TYPE_POLYGON.equals(type) ? View.VISIBLE : View.GONE);
        llFillStyle.setVisibility(GRAPHICS_TYPE_POLYGON.equals(type) ? View.VISIBLE : View.GONE);
    }

    /**
     * The same defaults MapPresenter gives imported plots.
     */
    private void setDefaultStyle(String type) {
        // The proposed name is set first, so a later serial-number reply leaves it as the title.
        if (!TextUtils.isEmpty(name)) {
            etTitle.setText(name);
        }
        if (GRAPHICS_TYPE_POINT.equals(type)) {
            // The first icon of the shared option list is the default. Without a loaded list the
            // icon stays unset and tvIcon has no tag.
            if (OptionsManager.iconResponseVo != null && OptionsManager.iconResponseVo.getContent() != null
                    && OptionsManager.iconResponseVo.getContent().size() > 0) {
                setIcon(OptionsManager.iconResponseVo.getContent().get(0).getPath());
            }
            // Points default to size 30 with the name shown; other types get the first palette
            // colour and width 2, and polygons also get that colour as the fill.
            etIconSize.setText("30");
            setIsShow("0");
        } else {
            setColor(etLineColor, "#2a68f6");
            etLineWidth.setText("2");
            if (GRAPHICS_TYPE_POLYGON.equals(type)) {
                setColor(etFillColor, "#2a68f6");
            }
        }
    }

    /**
     * Shows an existing plot.
     */
    private void setViewData(PlottingListResponseVo.ContentBean bean) {
        contentBean = bean;
        // The stored geometry replaces whatever came from the extras, so saving an edit keeps the
        // stored shape.
        graphics = bean.getGraphics();
        graphicsType = bean.getGraphicsType();
        // A record with no type code falls back to parsing its WKT.
        if (TextUtils.isEmpty(graphicsType)) {
            graphicsType = getGraphicsType(graphics);
        }
        if (!TextUtils.isEmpty(bean.getPoltType())) {
            poltType = bean.getPoltType();
        }
        showStyleRows(graphicsType);
        etTitle.setText(bean.getName());
        etDescribe.setText(bean.getDescription());
        if (!TextUtils.isEmpty(bean.getIconPath())) {
            setIcon(bean.getIconPath());
        }
        // Every style field is filled whatever the type, hidden rows included; save reads only the
        // ones that belong to the type.
        etIconSize.setText(bean.getIconSize());
        setIsShow(bean.getIsShow());
        setColor(etLineColor, bean.getStrokeColorNormal());
        etLineWidth.setText(bean.getStokeWith());
        setColor(etFillColor, bean.getFillColorNormal());
    }

    private void setIcon(String iconPath) {
        // The tag holds the relative path that save sends; the image itself loads from
        // Api.APP_DOMAIN followed by that path.
        tvIcon.setTag(iconPath);
        Glide.with(this).load(Api.APP_DOMAIN + iconPath).into(ivIcon);
    }

    /**
     * "0" shows the name on the map, "1" hides it; the tag keeps the code as PlottingPresenter.select
     * does.
     */
    private void setIsShow(String isShow) {
        // Any other value, null included, leaves both the text and the tag unchanged.
        if ("0".equals(isShow)) {
            etIsShow.setText("是");
            etIsShow.setTag("0");
        } else if ("1".equals(isShow)) {
            etIsShow.setText("否");
            etIsShow.setTag("1");
        }
    }

    /**
     * Same display as PlottingPresenter.colorSelect: the colour fills the field and is kept in its
     * tag. A colour the platform cannot parse is left unset.
     */
    private void setColor(TextView textView, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            // parseColor throws IllegalArgumentException for a colour it does not know. The tag
            // and hint are then left as they were, because they are set only after parsing
            // succeeds.
            textView.setBackgroundColor(Color.parseColor(color));
            textView.setTag(color);
            textView.setHint("");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_icon, R.id.et_is_show, R.id.et_line_color, R.id.et_line_width, R.id.et_fill_color, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_icon:
                // Icon choices come from the static OptionsManager list; the picker writes the
                // image and the path tag.
                mPresenter.setIcon(this, OptionsManager.iconResponseVo, ivIcon, tvIcon);
                break;
            case R.id.et_is_show:
                mPresenter.select(this, IS_SHOW_ITEMS, etIsShow);
                break;
            case R.id.et_line_color:
                mPresenter.colorSelect(this, new ArrayList<>(COLORS), etLineColor);
                break;
            case R.id.et_line_width:
                mPresenter.select(this, LINE_WIDTH_ITEMS, etLineWidth);
                break;
            case R.id.et_fill_color:
                mPresenter.colorSelect(this, new ArrayList<>(COLORS), etFillColor);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // Checked before the form, so a screen without geometry, whether new or from a bean
        // without graphics, cannot save.
        if (TextUtils.isEmpty(graphics)) {
            toast("缺少标绘图形");
            return;
        }
        // checkInfo receives every field; on false nothing is built or sent.
        if (!mPresenter.checkInfo(this, etTitle, etDescribe, tvIcon, etIconSize, etIsShow, etLineColor, etLineWidth, etFillColor)) {
            return;
        }
        PlottingRequestVo requestVo = new PlottingRequestVo();
        requestVo.setName(etTitle.getText().toString().trim());
        // The description is not trimmed, unlike the title and icon size.
        requestVo.setDescription(etDescribe.getText().toString());
        requestVo.setGraphics(graphics);
        requestVo.setGraphicsType(graphicsType);
        requestVo.setPoltType(poltType);
        if (GRAPHICS_TYPE_POINT.equals(graphicsType)) {
            // Picker-driven values are read from tags, where a picker stores a code or colour.
            // Typed or shown values are read from the views' text.
            requestVo.setIconPath((String) tvIcon.getTag());
            requestVo.setIconSize(etIconSize.getText().toString().trim());
            requestVo.setIsShow((String) etIsShow.getTag());
        } else {
            requestVo.setStrokeColorNormal((String) etLineColor.getTag());
            requestVo.setStokeWith(etLineWidth.getText().toString());
            // New lines and polygons get transparency "100"; an edit replaces it with the stored
            // value when there is one.
            requestVo.setTransparency("100");
            if (GRAPHICS_TYPE_POLYGON.equals(graphicsType)) {
                requestVo.setFillColorNormal((String) etFillColor.getTag());
            }
        }
        // contentBean is non-null both for a bean extra and after an id lookup has run
        // setViewData, so both cases go through plottingEdit.
        if (contentBean != null) {
            // Editing keeps what the form does not show.
            requestVo.setId(id);
            requestVo.setDataSource(contentBean.getDataSource());
            requestVo.setCollection(contentBean.getCollection());
            requestVo.setAcceptUserId(contentBean.getAcceptUserId());
            requestVo.setSendUserId(contentBean.getSendUserId());
            requestVo.setIconPathSel(contentBean.getIconPathSel());
            requestVo.setStrokeColorSel(contentBean.getStrokeColorSel());
            requestVo.setFillColorSel(contentBean.getFillColorSel());
            if (!GRAPHICS_TYPE_POINT.equals(graphicsType) && !TextUtils.isEmpty(contentBean.getTransparency())) {
                requestVo.setTransparency(contentBean.getTransparency());
            }
            mPresenter.plottingEdit(this, Message.obtain(this), requestVo);
        } else {
            // New plots get data source "1", collection "0", and the serial number from message 4.
            // That number is still null if the reply has not arrived yet.
            requestVo.setDataSource("1");
            requestVo.setCollection("0");
            requestVo.setSerialNumber(serialNumber);
            // The argument order differs from plottingEdit: here the Message comes first, then the
            // activity.
            mPresenter.plottingSave(Message.obtain(this), this, requestVo);
        }
    }

    @Override
    @Nullable
    public PlottingPresenter obtainPresenter() {
        // The presenter gets no view reference; the activity is passed to each call instead, both
        // directly and inside each Message.
        return new PlottingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // A new dialog on each call; hideLoading dismisses only the most recent one.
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
            // Saved (new plot) or updated (existing plot).
            case 0:
                toast("保存成功");
                // The caller receives ResultConstant.RESULT_UPDATE_PLOT rather than RESULT_OK.
                setResult(ResultConstant.RESULT_UPDATE_PLOT);
                finish();
                break;
            // The stored plot found by id.
            case 1:
                PlottingListResponseVo.ContentBean bean = (PlottingListResponseVo.ContentBean) message.obj;
                // A null obj leaves the form empty and contentBean null, so unless a geometry
                // extra was also given, save stops at its geometry check.
                if (bean != null) {
                    setViewData(bean);
                }
                break;
            // Serial number of the new plot; its name is the default title.
            case 4:
                PoltSerialVo poltSerialVo = (PoltSerialVo) message.obj;
                if (poltSerialVo != null) {
                    // Kept for plottingSave. The name goes to the label and also to the title, but
                    // only if neither the user nor setDefaultStyle has filled the title.
                    serialNumber = poltSerialVo.getSerialNumber();
                    tvSerialNumber.setText(poltSerialVo.getName());
                    if (TextUtils.isEmpty(etTitle.getText())) {
                        etTitle.setText(poltSerialVo.getName());
                    }
                }
                break;
        }
    }
}
