/*
 * Shows a bottom dialog where the user enters one point in a chosen coordinate system and then
 * puts it on the map. Names and ids of the coordinate systems come from two parallel string
 * arrays. The selected index is stored as a String tag on et_coordinate_system, and the degree/DMS
 * choice is stored the same way on et_type; the confirm handler reads both tags. Confirm builds a
 * WKT POINT from the input. For the system whose id is "4490" it sends message 100 straight to
 * this object's handleMessage. For any other system it passes the message to MapPresenter.zbzh
 * with an "EPSG:" code. handleMessage acts only on what values 100 and 14, and it draws through
 * MapPresenter.wktToMap.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.MapUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class LocationDialog implements IView {
    private Context context;
    private MapWebViewHelper mapWebViewHelper;
    private ButtomDialogView mButtomDialogView;
    private MapPresenter mapPresenter;
    /**
     * Index 0 is plain degrees and index 1 is degrees-minutes-seconds; et_type's tag holds the
     * chosen index as text.
     */
    private String[] types = {"度", "度分秒"};
    /**
     * Matched by index with coordinateSystemIds: the name at position i in the menu maps to the id
     * at position i.
     */
    private String[] coordinateSystemNames;
    private String[] coordinateSystemIds;


    public LocationDialog(Context context, MapWebViewHelper mapWebViewHelper) {
        this.context = context;
        this.mapWebViewHelper = mapWebViewHelper;
        coordinateSystemNames = context.getResources().getStringArray(R.array.coordinateSystemName);
        coordinateSystemIds = context.getResources().getStringArray(R.array.coordinateSystemId);
        initButtomDialog();
    }

    void initButtomDialog() {
        // Built before the views so that the click handlers and handleMessage can use it.
        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(context), context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.location_dialog2, null);
        mButtomDialogView = new ButtomDialogView(context, dialogView, false, true);
        mButtomDialogView.show();
        TextView tv_lon = dialogView.findViewById(R.id.tv_lon);
        TextView tv_lat = dialogView.findViewById(R.id.tv_lat);
        final EditText et_lon = dialogView.findViewById(R.id.et_lon);
        final EditText et_lat = dialogView.findViewById(R.id.et_lat);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        TextView tv_clean = dialogView.findViewById(R.id.tv_clean);
        final TextView et_type = dialogView.findViewById(R.id.et_type);//类型：0、度，1、度分秒
        final TextView et_coordinate_system = dialogView.findViewById(R.id.et_coordinate_system);//坐标系
        RelativeLayout ll_type = dialogView.findViewById(R.id.ll_type);
        final RelativeLayout rl_lon_dfm = dialogView.findViewById(R.id.rl_lon_dfm);
        final RelativeLayout rl_lat_dfm = dialogView.findViewById(R.id.rl_lat_dfm);
        final EditText et_lon_d = dialogView.findViewById(R.id.et_lon_d);
        final EditText et_lon_f = dialogView.findViewById(R.id.et_lon_f);
        final EditText et_lon_m = dialogView.findViewById(R.id.et_lon_m);

        final EditText et_lat_d = dialogView.findViewById(R.id.et_lat_d);
        final EditText et_lat_f = dialogView.findViewById(R.id.et_lat_f);
        final EditText et_lat_m = dialogView.findViewById(R.id.et_lat_m);

        TextView tvTips = dialogView.findViewById(R.id.tvTips);
        // Both tags start at "0" so that confirm can call getTag().toString() even if the user
        // never opens a menu.
        et_type.setText(types[0]);
        et_type.setTag("0");
        et_coordinate_system.setText(coordinateSystemNames[0]);
        et_coordinate_system.setTag("0");
        //选中不同的坐标系,转换成相应的格式显示
        et_coordinate_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a FragmentActivity, or this cast throws ClassCastException.
                new MenuDialog.Builder((FragmentActivity) context)
                        .setList(coordinateSystemNames)
                        .settv_file_Gov(true, context)
                        .setCancel(null)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                et_coordinate_system.setText(text);
                                // Stored as text, for example "2", and turned back into an array
                                // index by Integer.valueOf in the confirm handler.
                                et_coordinate_system.setTag(position + "");
                                //第一个坐标系输入经纬度,可选度或度分秒
                                if (position == 0) {
                                    tv_lon.setText("经度");
                                    tv_lat.setText("纬度");
                                    ll_type.setVisibility(View.VISIBLE);
                                    if ("0".equals(et_type.getTag().toString())) {
                                        et_lon.setVisibility(View.VISIBLE);
                                        et_lon.setHint("请输入经度");
                                        et_lat.setVisibility(View.VISIBLE);
                                        et_lat.setHint("请输入纬度");
                                        rl_lon_dfm.setVisibility(View.GONE);
                                        rl_lat_dfm.setVisibility(View.GONE);
                                    } else {
                                        et_lon.setVisibility(View.GONE);
                                        et_lat.setVisibility(View.GONE);
                                        rl_lon_dfm.setVisibility(View.VISIBLE);
                                        rl_lat_dfm.setVisibility(View.VISIBLE);
                                    }
                                } else {//其他坐标系输入X/Y
                                    tv_lon.setText("X");
                                    tv_lat.setText("Y");
                                    et_lon.setHint("请输入X");
                                    et_lat.setHint("请输入Y");
                                    et_lon.setVisibility(View.VISIBLE);
                                    et_lat.setVisibility(View.VISIBLE);
                                    rl_lon_dfm.setVisibility(View.GONE);
                                    rl_lat_dfm.setVisibility(View.GONE);
                                    ll_type.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(R.style.DialogScaleAnim)
                        .show();
            }
        });

        //度/度分秒
        et_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog.Builder((FragmentActivity) context)
                        .setList(types)
                        .setCancel(null)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                et_type.setText(text);
                                et_type.setTag(position + "");
                                // The type row is shown only for the first system, so the labels
                                // go back to longitude/latitude after any pick.
                                tv_lon.setText("经度");
                                tv_lat.setText("纬度");
                                if (position == 0) {//度
                                    et_lon.setVisibility(View.VISIBLE);
                                    et_lon.setHint("请输入经度");
                                    et_lat.setVisibility(View.VISIBLE);
                                    et_lat.setHint("请输入纬度");
                                    rl_lon_dfm.setVisibility(View.GONE);
                                    rl_lat_dfm.setVisibility(View.GONE);

                                } else if (position == 1) {//度分秒
                                    et_lon.setVisibility(View.GONE);
                                    et_lat.setVisibility(View.GONE);
                                    rl_lon_dfm.setVisibility(View.VISIBLE);
                                    rl_lat_dfm.setVisibility(View.VISIBLE);
                                } else if (position == 2) {
                                    tv_lon.setText("X");
                                    tv_lat.setText("Y");
                                    et_lon.setHint("请输入X");
                                    et_lat.setHint("请输入Y");
                                    et_lon.setVisibility(View.VISIBLE);
                                    et_lat.setVisibility(View.VISIBLE);
                                    rl_lon_dfm.setVisibility(View.GONE);
                                    rl_lat_dfm.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(R.style.DialogScaleAnim)
                        .show();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lon = "";
                String lat = "";
                //只有第一个坐标系支持度分秒输入格式,其他坐标系直接输入X/Y
                if ("0".equals(et_coordinate_system.getTag().toString())) {
                    // The tag set above is a String, so comparing the raw object with "0" works
                    // without toString.
                    if ("0".equals(et_type.getTag())) {
                        lon = et_lon.getText() + "";
                        lat = et_lat.getText() + "";
                    } else {
                        // In DMS mode all six fields must be filled in; a single blank field stops
                        // confirm with a toast.
                        if (StringUtils.isEmpty(et_lon_d.getText()) ||
                                StringUtils.isEmpty(et_lon_f.getText()) ||
                                StringUtils.isEmpty(et_lon_m.getText()) ||
                                StringUtils.isEmpty(et_lat_d.getText()) ||
                                StringUtils.isEmpty(et_lat_f.getText()) ||
                                StringUtils.isEmpty(et_lat_m.getText())) {
                            ToastUtils.showShort(context, "请输入完整信息");
                            return;
                        }
                        // Joins the parts into one text, for example 110, 40 and 24 give
                        // "110°40'24". MapUtils.changeToDu converts that text, and its result is
                        // turned back into a String.
                        lon = et_lon_d.getText() + "°" + et_lon_f.getText() + "'" + et_lon_m.getText();
                        lat = et_lat_d.getText() + "°" + et_lat_f.getText() + "'" + et_lat_m.getText();
                        lon = MapUtils.changeToDu(lon) + "";
                        lat = MapUtils.changeToDu(lat) + "";
                    }
                } else {
                    lon = et_lon.getText() + "";
                    lat = et_lat.getText() + "";
                }

                // These checks matter for the plain-degree and X/Y paths; in the DMS path the
                // six-field check has already run.
                if (TextUtils.isEmpty(lon)) {
                    ToastUtils.showShort(context, "请输入经度");
                    return;
                }
                if (TextUtils.isEmpty(lat)) {
                    ToastUtils.showShort(context, "请输入纬度");
                    return;
                }
                try {
                    List<String> wktList = new ArrayList<>();
                    // The raw text goes into the WKT as is, for example "110.5" and "19.9" give
                    // "POINT(110.5 19.9)".
                    wktList.add("POINT(" + lon + " " + lat + ")");
                    // Targets this object, so the message is handled by the handleMessage override
                    // below.
                    Message msg = Message.obtain(LocationDialog.this);
                    // The tag indexes coordinateSystemIds. For the system whose id is "4490", the
                    // point goes straight to case 100 with no transformation.
                    if ("4490".equals(coordinateSystemIds[Integer.valueOf(et_coordinate_system.getTag().toString())])) {
                        msg.what = 100;
                        msg.obj = wktList;
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        // For any other system the id is prefixed with "EPSG:". The dialog stays
                        // open until a message with what 100 comes back to handleMessage.
                        mapPresenter.zbzh(msg,
                                "EPSG:" + coordinateSystemIds[Integer.valueOf(et_coordinate_system.getTag().toString())], wktList);
                    }

                } catch (NumberFormatException e) {
                    ToastUtils.showShort(context, "请正确输入经纬度");
                }
            }
        });
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtomDialogView.dismiss();
            }
        });
    }

    /**
     * Sends a fixed polygon WKT with isToCenter true, as JSON, to the page's
     * doJsAddVectorFeatureFromFile function.
     */
    private void doJsAddVectorFeatureFromFile() {
        String value = "POLYGON ((110.673191117479 19.9646944068046, 110.67353898662 19.9632974042745, 110.675252199874 19.9640733667083, 110.674922124103 19.9660219457037, 110.673191117479 19.9646944068046))";
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("geometry", value);
        dataMap.put("isToCenter", true);
        mapWebViewHelper.doJsMothed("doJsAddVectorFeatureFromFile", new Gson().toJson(dataMap));
    }

    /**
     * Presenter text messages are ignored here.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Both cases expect obj to be a List<String> of WKT; a null obj returns without doing
        // anything.
        switch (message.what) {
            case 100:
                if (message.obj == null) return;
                List<String> wktList = (List<String>) message.obj;
                // The location is recorded before drawing, even when the list then turns out to be
                // empty.
                mapPresenter.recordLocation();
                if (wktList.size() > 0) {
                    // Only the first WKT is drawn, centered on the map; the dialog then closes if
                    // it is still showing.
                    mapPresenter.wktToMap(mapWebViewHelper, wktList.get(0), true);
                    if (mButtomDialogView != null && mButtomDialogView.isShowing()) {
                        mButtomDialogView.dismiss();
                    }
                } else {
                    // With an empty list the dialog stays open and only a toast is shown.
                    ToastUtils.showShort(context, "文件内没有图形");
                }
                return;
            case 14:
                if (message.obj == null) return;
                List<String> shpWktList = (List<String>) message.obj;
                fileDrawMap(shpWktList);
                return;
        }
    }

    /**
     * Draws every WKT but centers only on the last one. For example, 3 items call wktToMap with
     * false, false, true; an empty list draws nothing.
     */
    void fileDrawMap(List<String> list) {
        boolean isToCenter = false;
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                isToCenter = true;
            }
            mapPresenter.wktToMap(mapWebViewHelper, list.get(i), isToCenter);
        }
    }


}
