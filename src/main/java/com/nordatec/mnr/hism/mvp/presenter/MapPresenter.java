/*
 * Drives a map screen: it opens menus, dialogs and activities, sends geometry and query requests
 * through MapRepository, and hands results back to the view by setting a Message's what and obj
 * and then dispatching it. Most requests run on the io scheduler, register their Disposable with
 * addDispose, show and hide the target's loading indicator, and switch to the main thread before
 * onNext. Track points are stored locally through TrajectoryDao. A timer started by timeUpload
 * reads them, uploads them and deletes the uploaded rows, while locusTips reads them to open the
 * plotting page.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.helper.LocalLayerHelper;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.sqllite.MyDataBase;
import com.nordatec.mnr.hism.app.sqllite.bean.Trajectory;
import com.nordatec.mnr.hism.app.sqllite.dao.TrajectoryDao;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.mvp.config.ServiceConstant;
import com.nordatec.mnr.hism.mvp.model.MapRepository;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.bean.WxShareBean;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;
import com.nordatec.mnr.hism.mvp.model.vo.EventInfoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowInfoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherVo;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MultiPhaseImageResponesVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryWktResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.RequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBVo;
import com.nordatec.mnr.hism.mvp.model.vo.ZbzhRequestVo;
import com.nordatec.mnr.hism.mvp.ui.activity.CheckInfo2Activity;
import com.nordatec.mnr.hism.mvp.ui.activity.FileImportListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.FlowInfoActviity;
import com.nordatec.mnr.hism.mvp.ui.activity.GeoImportListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.InfoGatherInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.LWYSTBInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MailListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.NewQueryResultActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PlottingInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.QueryListAcitvity;
import com.nordatec.mnr.hism.mvp.ui.activity.TemplateDownloadActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.tl.TLServiceAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LegendDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.LocationDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.ShareDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.db.MySQLiteManager;
import tools.filepicker.LFilePicker;

/**
 * MVP的Presenter层
 */
public class MapPresenter extends BasePresenter<MapRepository> {

    /**
     * Used for every dialog, intent, toast and resource lookup. Many methods cast it to
     * FragmentActivity or Activity, so the presenter must be built with an activity context, not
     * an application context.
     */
    private Context context;
    /**
     * Handed to every ErrorHandleSubscriber built below, so failures reach the framework's shared
     * handler unless a subscriber overrides onError. It is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Holds the interval subscription from timeUpload. That subscription is not registered with
     * addDispose, so this field is the only way onDestroy can stop it. Each call to timeUpload
     * replaces the reference.
     */
    private Disposable disposableTime;
    /**
     * Per-presenter cache of layer lists keyed by businessType. getLayers reads it before making a
     * request and fills it after a response. Nothing in this class removes entries, so a cached
     * list lasts as long as the presenter.
     */
    private HashMap<String, List<MapLayersResponseVo>> mapLayersResponseVo = new HashMap<>();

    /**
     * Parallel arrays loaded once in the constructor. The menu in zbxz shows wkValues, and the
     * chosen position indexes wkIds. Both resources must therefore have the same length and order.
     */
    private String[] wkValues;
    private String[] wkIds;

    /**
     * The repository comes from the framework's repositoryManager and becomes mModel in the base
     * class. The two coordinate-system arrays are read here once, so later resource changes are
     * not picked up.
     */
    public MapPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(MapRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
        wkValues = context.getResources().getStringArray(R.array.planeCoordinateSystemName);
        wkIds = context.getResources().getStringArray(R.array.planeCoordinateSystemId);
    }

    /**
     * 选择是否结束轨迹记录
     */
    public void locusTips(ImageView imageView) {
        // Confirming starts queryAll with flag "2". That reads every stored track point off the
        // main thread and, if any exist, opens the plotting page with them as a point or line. The
        // image view is hidden at once, without waiting for that query to finish. Cancelling
        // leaves both the view and the stored points untouched.
        new MessageDialog.Builder((FragmentActivity) context)
                .setMessage("确定结束本次轨迹记录吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        queryAll("2");
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 跳转标绘信息页面
     *
     * @param list
     */
    public void intentPlottingInfo(List<Trajectory> list) {
        // Turns stored track rows into one WKT string for PlottingInfoActivity. Each row's
        // position is JSON array text such as "[110.1,19.2]", the form insertPostion writes. Two
        // rows, "[110.1,19.2]" and "[110.3,19.4]", become "LINESTRING(110.1 19.2,110.3 19.4)".
        // queryAll only calls this with a non-empty list. A row whose position fails to parse has
        // its exception printed and adds no coordinates.
        Intent intent = new Intent(context, PlottingInfoActivity.class);
        StringBuffer stringBuffer = new StringBuffer();
        // A single row becomes "POINT(x y)", because a line needs at least two vertices. Every
        // larger list becomes a LINESTRING.
        if (list.size() == 1) {
            //点
            try {
                JSONArray jsonArray = new JSONArray(list.get(0).getPosition());
                stringBuffer.append("POINT(" + jsonArray.get(0) + " " + jsonArray.get(1) + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            //线
            stringBuffer.append("LINESTRING(");
            for (int i = 0; i < list.size(); i++) {
                // The separator goes before every vertex except the first, so no trailing comma is
                // left before the closing parenthesis.
                if (i != 0) {
                    stringBuffer.append(",");
                }
                try {
                    JSONArray jsonArray = new JSONArray(list.get(i).getPosition());
                    stringBuffer.append(jsonArray.get(0) + " " + jsonArray.get(1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            stringBuffer.append(")");
        }
        // The receiving activity reads this WKT under the key "locus". That key is shared only
        // with that activity, so both sides must change together.
        intent.putExtra("locus", stringBuffer.toString());
        context.startActivity(intent);
    }

    /**
     * 转换所有选择的子图形
     */
    public void zbxz(Context context, Message msg, List<String> wktList) {
        // Shows the coordinate systems from wkValues. The chosen position picks the matching entry
        // in wkIds, which is prefixed with "EPSG:" and passed to zbzh with the unchanged WKT list.
        // If the chosen entry's id were "X", the request would carry "EPSG:X". The dialog uses the
        // method's context parameter, not the field, so that parameter must be a FragmentActivity.
        new MenuDialog.Builder((FragmentActivity) context)
                .setList(wkValues)
                .setCancel(null)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        zbzh(msg, "EPSG:" + wkIds[position], wktList);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    /**
     * 转换坐标系
     */
    public void zbzh(Message msg, String wkId, List<String> wktList) {
        // Sends the target coordinate-system id and the WKT list to the server for conversion.
        // When the response reports success, the converted list goes to the view as what 100. When
        // it reports failure, only its message is shown as a toast. Transport errors go to
        // mErrorHandler. The loading indicator is shown on subscribe and hidden in doFinally,
        // whatever the outcome.
        ZbzhRequestVo zbzhRequestVo = new ZbzhRequestVo();
        zbzhRequestVo.setWkId(wkId);
        zbzhRequestVo.setWktList(wktList);
        mModel.zbzh(zbzhRequestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (!baseVo.isSuccess()) {
                            //查询失败
                            ToastUtils.showShort(context, baseVo.getMsg());
                            return;
                        }
                        // createPersonalLayer also dispatches what 100, but sets str to a marker
                        // instead of obj. A handler serving both must tell them apart by those
                        // fields.
                        msg.what = 100;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 定位选取弹窗
     *
     * @param mapWebViewHelper
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void locationSelect(MapWebViewHelper mapWebViewHelper) {
        // Entry 0 builds a LocationDialog with the map helper, and entry 1 opens the import-folder
        // menu. Only two entries are listed, so position can only be 0 or 1. The annotation means
        // callers must be running on API 18 or later.
        new MenuDialog.Builder((FragmentActivity) context)
                .setList("输入定位", "文件导入")
                .setCancel(null)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        if (position == 0) {
                            new LocationDialog(context, mapWebViewHelper);
                        } else if (position == 1) {
                            //文件导入
                            fileSelect();
                        } else {
                            Intent intent = new Intent(context, GeoImportListActivity.class);
                            context.startActivity(intent);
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

    /**
     * 文件导入目录选择
     */
    public void fileSelect() {
        // The first two entries each try a folder under Android/data first and then an older
        // folder at the storage root. The tip dialog appears only when neither exists. The path
        // passed on is relative to the external storage root, because fileSelector prepends that
        // root. Entry 2 passes a fixed marker string that fileSelector swaps for the app's
        // template folder. Entry 3 opens the template download screen.
        new MenuDialog.Builder((FragmentActivity) context)
                .setList("从微信目录导入", "从QQ目录导入", "从本地目录导入", "模板下载")
                .setCancel(null)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        if (position == 0) {
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg/Download";
                            File file = new File(path);
                            // The existence check runs before the picker opens, so the picker
                            // never starts in a folder that is not there. The fallback path is
                            // tried only when this one is missing.
                            if (file.exists()) {
                                fileSelector(context, "/Android/data/com.tencent.mm/MicroMsg/Download");
                            } else {
                                String path2 = Environment.getExternalStorageDirectory() + "/tencent/MicroMsg/Download";
                                File file2 = new File(path2);
                                if (file2.exists()) {
                                    fileSelector(context, "/tencent/MicroMsg/Download");
                                } else {
                                    passWordTip(context, "微信文件夹不存在");
                                }
                            }
                        } else if (position == 1) {
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
                            File file = new File(path);
                            if (file.exists()) {
                                fileSelector(context, "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
                            } else {
                                String path2 = Environment.getExternalStorageDirectory() + "/tencent/QQfile_recv";
                                File file2 = new File(path2);
                                if (file2.exists()) {
                                    fileSelector(context, "/tencent/QQfile_recv");
                                } else {
                                    passWordTip(context, "QQ文件夹不存在");
                                }

                            }
                        } else if (position == 2) {
                            // This literal must equal the one fileSelector compares with equals.
                            // Changing either side alone would send the picker to a folder at the
                            // storage root with this text as its name.
                            fileSelector(context, "从本地目录导入");
                        } else {
                            context.startActivity(new Intent(context, TemplateDownloadActivity.class));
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

    /**
     * A menu-free variant of the folder choice that checks only the Android/data folders, with no
     * fallback to the root-level ones. Positions 0, 1 and 3 open the picker. Any other value shows
     * the tip dialog with its fixed message.
     */
    public void getFile(int position) {
        if (position == 0) {
            String path = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg/Download";
            File file = new File(path);
            if (file.exists()) {
                fileSelector(context, "/Android/data/com.tencent.mm/MicroMsg/Download");
            } else {
                passWordTip(context, "微信文件夹不存在");
            }
        } else if (position == 1) {
            String path = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
            File file = new File(path);
            if (file.exists()) {
                fileSelector(context, "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
            } else {
                passWordTip(context, "QQ文件夹不存在");
            }
        } else if (position == 3) {
            fileSelector(context, "从本地目录导入");
        } else {
            passWordTip(context, "微信分享");
        }
    }

    /**
     * A one-button notice with a fixed title, used here to report a missing import folder. Both
     * listener methods are empty, so the dialog only informs and triggers nothing.
     */
    public void passWordTip(Context context, String message) {
        MessageDialog.Builder messageDialog = new MessageDialog.Builder((FragmentActivity) context)
                .setMessage(message)
                .setTitle("温馨提示")
                .setCancel("")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        messageDialog.show();
    }

    /**
     * 记录定位的接口
     */
    public void recordLocation() {
        // Fire-and-forget call. There is no observeOn, the loading indicator is not touched and
        // onNext ignores the response, so only transport errors have any effect, through
        // mErrorHandler.
        mModel.recordLocation()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                    }
                });
    }

    /**
     * 选取图层类型
     */
    public void layerSelect(Message message, List<String> wktList) {
        // Builds one PlottingRequestVo per WKT and sends them together through createBatchPolts.
        // Menu position 0 sets poltType "1", 1 sets "3" and 2 sets "2", so the order differs from
        // the menu order. Every item in a batch shares the same name: "No.BH" plus today's
        // eight-digit year-month-day stamp. Style fields depend on the geometry keyword each WKT
        // starts with.
        new MenuDialog.Builder((FragmentActivity) context)
                .setList("标绘图层", "轨迹图层", "导入图层")
                .setCancel(null)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        List<PlottingRequestVo> plottingRequestVos = new ArrayList<>();
                        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMdd");
                        for (int i = 0; i < wktList.size(); i++) {
                            PlottingRequestVo plottingRequestVo = new PlottingRequestVo();
                            plottingRequestVo.setDataSource("1");
                            plottingRequestVo.setCollection("0");
                            plottingRequestVo.setName("No.BH" + sdfTime.format(new Date()));
                            plottingRequestVo.setGraphics(wktList.get(i));
                            if (position == 0) {
                                //标绘图层
                                plottingRequestVo.setPoltType("1");
                            } else if (position == 1) {
                                //轨迹
                                plottingRequestVo.setPoltType("3");
                            } else if (position == 2) {
                                //导入图层
                                plottingRequestVo.setPoltType("2");
                            }
                            // Matching is case-insensitive on the prefix, so "POINT(110 19)" and
                            // "point (110 19)" both take the point branch. Prefixes such as
                            // MULTIPOINT or MULTIPOLYGON match none of the three branches, and
                            // those items carry only the shared fields. The point branch reads the
                            // first icon from OptionsManager.iconResponseVo, which must already be
                            // loaded and non-empty.
                            if (wktList.get(i).toLowerCase().startsWith("Point".toLowerCase())) {
                                //点
                                plottingRequestVo.setGraphicsType("1");
                                plottingRequestVo.setIconPath(OptionsManager.iconResponseVo.getContent().get(0).getPath());
                                plottingRequestVo.setIconSize("30");
                                plottingRequestVo.setIsShow("0");
                            } else if (wktList.get(i).toLowerCase().startsWith("LineString".toLowerCase())) {
                                //线
                                plottingRequestVo.setGraphicsType("2");
                                plottingRequestVo.setStrokeColorNormal("#2a68f6");
                                plottingRequestVo.setStokeWith("2");
                                plottingRequestVo.setTransparency("100");
                            } else if (wktList.get(i).toLowerCase().startsWith("Polygon".toLowerCase())) {
                                plottingRequestVo.setGraphicsType("3");
                                plottingRequestVo.setStrokeColorNormal("#2a68f6");
                                plottingRequestVo.setStokeWith("2");
                                plottingRequestVo.setTransparency("100");
                                plottingRequestVo.setFillColorNormal("#2a68f6");
                            }
                            plottingRequestVos.add(plottingRequestVo);
                        }
                        // The batch is sent even when wktList is empty. In that case the list
                        // passed on has no items.
                        createBatchPolts(message, plottingRequestVos);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    /**
     * 创建个人图层
     */
    public void createPersonalLayer(Message message, List<String> wktList) {
        // Opens a writable database, saves the WKT list as a local layer and closes the database
        // before any UI work. The layer name is message.str up to its last dot, so "roads.kml"
        // becomes "roads". That makes a dot in str a precondition: without one, lastIndexOf
        // returns -1 and substring throws. The refresh message is sent whether the insert
        // succeeded or not.
        SQLiteDatabase db = new MySQLiteManager(context).getInstance().getWritableDatabase();
        String layername = message.str.substring(0, message.str.lastIndexOf("."));
        boolean flag = LocalLayerHelper.insertLocalLayer(db, layername, wktList);
        db.close();
        ToastUtils.showShort(context, flag ? "导入成功" : "导入失败");
        //成功后刷新个人图层
        message.what = 100;
        // Reuses the caller's Message. The marker in str, not obj, tells the view to reload local
        // layers, since what 100 is shared with zbzh.
        message.str = "refreshLocalLayers";
        message.handleMessageToTargetUnrecycle();
    }

    /**
     * 查询个人图层
     */
    public void queryLocalLayers() {
        // Opens the database, lets LocalLayerHelper run its query and then closes it. The helper's
        // return value is not kept here.
        SQLiteDatabase db = new MySQLiteManager(context).getInstance().getWritableDatabase();
        LocalLayerHelper.queryLocalLayers(db);
        db.close();
    }

    /**
     * 批量标绘
     */

    public void createBatchPolts(Message message, List<PlottingRequestVo> plottingRequestVos) {
        // The server answers with a map whose counts arrive as strings. The casts to String need
        // the JSON values to be strings, because Gson would turn JSON numbers into Double and the
        // cast would fail. If successList is non-empty, its graphics and name values are collected
        // in order and the graphics go to the view as what 102. The toast then reports the success
        // count, plus the failure count when failSize parses above zero.
        mModel.createBatchPolts(plottingRequestVos)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<LinkedTreeMap<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<LinkedTreeMap<String, Object>> baseVo) {
                        if (!baseVo.isSuccess()) {
                            //查询失败
                            ToastUtils.showShort(context, baseVo.getMsg());
                            return;
                        }
                        LinkedTreeMap<String, Object> object = baseVo.getData();
                        // These are casts, not conversions. A missing key yields null, and with
                        // null counts the toast text shows "null".
                        String totalSize = (String) object.get("totalSize");
                        String successSize = (String) object.get("successSize");
                        String failSize = (String) object.get("failSize");
                        List<LinkedTreeMap<String, Object>> successList = (List<LinkedTreeMap<String, Object>>) object.get("successList");

                        if (successList != null && successList.size() > 0) {
                            List<String> wkts = new ArrayList<>();
                            List<String> names = new ArrayList<>();
                            for (int i = 0; i < successList.size(); i++) {
                                wkts.add((String) successList.get(i).get("graphics"));
                                names.add((String) successList.get(i).get("name"));
                            }
                            message.what = 102;
                            message.obj = wkts;
                            message.handleMessageToTargetUnrecycle();
                            saveDB(wkts, names);
                        }
                        // Example: successSize "3" with failSize "2" gives the two-count toast.
                        // failSize "0", empty or missing gives the success-only toast. A
                        // non-numeric failSize makes Integer.valueOf throw inside onNext.
                        if (!TextUtils.isEmpty(failSize) && Integer.valueOf(failSize) > 0) {
                            ToastUtils.showShort(context, "导入成功" + successSize + "个图形，导入失败" + failSize + "个图形");
                        } else {
                            ToastUtils.showShort(context, "导入成功" + successSize + "个图形");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void saveDB(List<String> wkts, List<String> names) {
    }

    private void location2Map() {
    }

    /**
     * Serializes the three options with Gson and calls the page's draw function through the
     * helper. The map is always centred with animation, and isFitExtent is sent as false.
     */
    public void wktToMap(MapWebViewHelper mapWebViewHelper, String wktGeometry, boolean isFitExtent) {
        Map<String, Object> object = new HashMap<>();
        object.put("wktGeometry", wktGeometry);
        object.put("isCenterAnimate", true);
        object.put("isFitExtent", false);
        mapWebViewHelper.doJsMothed("doJsDrawFeatureInMap", new Gson().toJson(object));
    }

    /**
     * 文件选择器
     */
    public void fileSelector(Context context, String setPath) {
        // Resolves the folder the picker starts in. The marker text from fileSelect selects the
        // app's template folder under Config's parent path. Any other value is appended to the
        // external storage root, so it must begin with a separator. The picker's result comes back
        // to the activity's onActivityResult with request code 1000, and the context must be an
        // Activity because of the cast. The size limit 500 * 1024 equals 512000 bytes.
        int REQUESTCODE_FROM_ACTIVITY = 1000;
        String path = "";
        if (setPath.equals("从本地目录导入")) {
            path = Config.getParentPath(context).getAbsolutePath() +
                    File.separator +
                    Config.DST_FOLDER_NAME +
                    File.separator +
                    Config.TEMPLATE_DOWNLOAD;
        } else {
            path = Environment.getExternalStorageDirectory() + setPath;
        }
        new LFilePicker()
                .withActivity((Activity) context)
                .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                .withStartPath(path)//指定初始显示路径
                .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                .withFileSize(500 * 1024)//指定文件大小为500K
                .withMutilyMode(false)//多选功能
                .withFileFilter(new String[]{".txt", ".kml", ".xls", ".dwg", ".DWG", ".dxf",
                        ".DXF", ".xlsx", ".KMZ", ".kmz", ".csv", ".zip"})
                .start();
    }

    /**
     * Always starts in the template folder. Its extension filter is narrower than the other
     * overload's, without dxf or zip.
     */
    public void fileSelector(Context context) {
        int REQUESTCODE_FROM_ACTIVITY = 1000;
        String path = Config.getParentPath(context).getAbsolutePath() +
                File.separator +
                Config.DST_FOLDER_NAME +
                File.separator +
                Config.TEMPLATE_DOWNLOAD;
        new LFilePicker()
                .withActivity((Activity) context)
                .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                .withStartPath(path)//指定初始显示路径
                .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                .withFileSize(500 * 1024)//指定文件大小为500K
                .withMutilyMode(false)//多选功能
                .withFileFilter(new String[]{".txt", ".kml", ".xls", ".dwg", ".DWG", ".xlsx", ".KMZ", ".kmz", ".csv"})
                .start();
    }

    /**
     * 跳转文件导入列表
     */
    public void getFIleImportListActivity() {
        Intent intent = new Intent(context, FileImportListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转标绘信息页
     */
    public void intentPlottingInfo(String name, String geometry) {
        // Started for a result with request code 1001, so the calling activity's onActivityResult
        // must handle that code. The name and geometry travel under the keys "data" and
        // "geometry".
        Intent intent = new Intent(context, PlottingInfoActivity.class);
        intent.putExtra("data", name);
        intent.putExtra("geometry", geometry);
        ((Activity) context).startActivityForResult(intent, 1001);
    }

    /**
     * 根据编号查询wkt
     */
    public void queryWkt(Message msg, String tbbh) {
        // Only the first record of the response is forwarded, as what 14. A successful but empty
        // or null list dispatches nothing and shows no toast, so the view gets no signal in that
        // case.
        mModel.queryWkt(tbbh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<QueryWktResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<QueryWktResponseVo>> listBaseVo) {
                        if (!listBaseVo.isSuccess()) {
                            //查询失败
                            ToastUtils.showShort(context, listBaseVo.getMsg());
                            return;
                        }
                        List<QueryWktResponseVo> queryWktResponseVoList = listBaseVo.getData();
                        if (queryWktResponseVoList != null && queryWktResponseVoList.size() > 0) {
                            QueryWktResponseVo queryWktResponseVo = queryWktResponseVoList.get(0);
                            msg.what = 14;
                            msg.obj = queryWktResponseVo;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    /**
     * 跳转流程信息列表
     */
    public void intentFlowInfo(Context context, String tbbh) {
        // Uses the context parameter, so it works even when the caller passes a context other than
        // the field.
        Intent intent = new Intent(context, FlowInfoActviity.class);
        intent.putExtra("id", tbbh);
        context.startActivity(intent);
    }

    /**
     * 流程信息
     */
    public void flowInfo(Message msg, String tbbh) {
        // Forwards the data as what 0 without checking isSuccess. A failed response therefore
        // reaches the view with whatever getData returns, possibly null.
        mModel.flowInfo(tbbh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<FlowInfoResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<FlowInfoResponseVo> flowInfoResponseVoBaseVo) {
                        msg.what = 0;
                        msg.obj = flowInfoResponseVoBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 微信分享
     *
     * @param wgsLat
     * @param wgsLon
     */
    public void share(double wgsLon, double wgsLat) {
        // Builds a point WKT with longitude first, matching WKT's x-then-y order. For lon 110.5
        // and lat 19.8 the WKT is "POINT(110.5 19.8)", and the same text is appended to the share
        // URL. The app icon is decoded as the share thumbnail, and the ShareDialog is constructed
        // with the finished bean.
        WxShareBean wxShareBean = new WxShareBean();
        wxShareBean.setTitle("位置分享");
        wxShareBean.setContent(LoginSpAPI.getName(context) + "分享的位置");
        wxShareBean.setLon(wgsLon);
        wxShareBean.setLat(wgsLat);
        String wkt = "POINT(" + wgsLon + " " + wgsLat + ")";
        wxShareBean.setWkt(wkt);
        String webUrl = Api.APP_DOMAIN + "/CCMobile/share/capture.html?wkt=" + wkt;
        wxShareBean.setWebUrl(webUrl);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon, null);
        wxShareBean.setBitmap(bitmap);
        new ShareDialog(context, wxShareBean);
    }

    /**
     * Asks the server whether the WKT lies within roleDistrict. report passes an empty district
     * and reportByDistrict passes the chosen one. Success sends what 12 with the caller's type in
     * obj. Failure shows the server message and sends what 121 with obj unchanged. Here doFinally
     * follows observeOn, so hideLoading runs on the main thread.
     */
    public void isRange(Message msg, String wkt, String type, String roleDistrict) {
        mModel.queryDistrict(wkt, roleDistrict)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 12;
                            msg.obj = type;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                            msg.what = 121;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    /**
     * 打开事件
     */
    public void openEventInfo(JSONObject jsonObject) {
        // Reads "url" and "toTrajectory" from the page's JSON. If either key is missing or has the
        // wrong type, getString or getBoolean throws JSONException, which is printed, and nothing
        // opens. The URL gets "&from=close" appended directly, so the incoming url is expected to
        // already contain a query string.
        try {
            String url = jsonObject.getString("url");
            boolean toTrajectory = jsonObject.getBoolean("toTrajectory");
            //格式化
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(Api.APP_DOMAIN);
            stringBuffer.append("/CCMobile/");
            stringBuffer.append(url + "&from=close");
            // Both branches call the same method and differ only in the flag, which eventInfo
            // stores under the "title" extra.
            if (toTrajectory) {
                //查看详情
                eventInfo(stringBuffer.toString(), true);
            } else {
                //上报事件
                eventInfo(stringBuffer.toString(), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图例
     */
    public void getLegend(Message msg, String serviceId) {
        // Forwards the legend list as what 11 without checking isSuccess.
        mModel.getLegend(serviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<LegendResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<LegendResponseVo>> listBaseVo) {
                        msg.what = 11;
                        msg.obj = listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void initlegend(List<LegendResponseVo> layerList) {
        LegendDialog layerManagerDialog = new LegendDialog(context, layerList);
        layerManagerDialog.show();
    }

    /**
     * 显示图层列表
     */
    public void showMapLayerTL(List<LegendResponseVo> listQB, RecyclerView mListView, LinearLayout bottom_sheet, BottomSheetBehavior behavior) {
        //动态阻塞我的标绘和我的轨迹
        for (int i = 0; i < listQB.size(); i++) {
            // Removes both fixed service names from the caller's list in place, so the caller's
            // list is changed too. The i-- after each removal keeps the index on the element that
            // slid into the removed slot. For example, with the two names at positions 1 and 2,
            // the loop removes index 1, steps back, and then removes the second name from index 1
            // as well.
            if ("我的标绘".equals(listQB.get(i).getServiceName())) {
                listQB.remove(i);
                i--;
            } else if ("我的轨迹".equals(listQB.get(i).getServiceName())) {
                listQB.remove(i);
                i--;
            }
        }
        // When every entry was filtered out, only a toast is shown and the bottom sheet keeps its
        // previous adapter and visibility.
        if (listQB.size() == 0) {
            ToastUtils.showShort(context, "暂无显示图层，请先打开图层");
            return;
        }
        TLServiceAdapter tlServiceAdapter = new TLServiceAdapter(context, listQB);
        //填充Adapter
        mListView.setAdapter(tlServiceAdapter);
        bottom_sheet.setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * 上报
     */
    public void report(Message msg, Context context, MapResponseBean responseBean, MapWebViewHelper mapWebViewHelper) {
        //判断上报是否在区域内
        //调用接口检测
        isRange(msg, responseBean.getWkt(), "1", "");

        //清除面积
        mapWebViewHelper.doJsMothed("doJsMeasureClean");
    }

    /**
     * 上报指定区县
     */
    public void reportByDistrict(Message msg, Context context, MapResponseBean responseBean, MapWebViewHelper mapWebViewHelper, String districtId) {
        //判断上报是否在区域内
        //调用接口检测
        isRange(msg, responseBean.getWkt(), "1", districtId);

        //清除面积
        mapWebViewHelper.doJsMothed("doJsMeasureClean");
    }

    /**
     * 范围查询
     */
    public void rangeQuery(Message msg, Context context, MapResponseBean responseBean, MapWebViewHelper mapWebViewHelper) {
        // Both values are parsed as doubles, so a non-numeric area from either side throws
        // NumberFormatException. For example, a drawn area "2.5" against an allowed "2" is
        // rejected with a toast, and no request is made. Only a passing area goes on to
        // queryDistrict with type "2", after which the measurement drawing is cleared.
        if (Double.parseDouble(responseBean.getArea()) > Double.parseDouble(LoginSpAPI.getArea(context))) {
            ToastUtils.showShort(context, "您绘制的范围超过了您的权限范围，请重新绘制。");
            return;
        }
        //判断上报是否在区域内
        //调用接口检测
        queryDistrict(msg, "2", responseBean.getWkt());
        //清除面积
        mapWebViewHelper.doJsMothed("doJsMeasureClean");
    }

    /**
     * 判断上报是否在区域内
     */
    public void queryDistrict(Message msg, String type, String wkt) {
        // Uses the same server check as isRange with an empty district. Success sends what 10 with
        // the caller's type. Failure shows only a toast, so the view gets no message in that case.
        mModel.queryDistrict(wkt, "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 10;
                            msg.obj = type;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * 缓冲区分析
     */
    public void createBuffer(Message msg, String wkt, String distance) {
        // Requests a buffer of the WKT at the given distance, with the spatial reference fixed to
        // "4326". Success sends the resulting WKT as what 150. Because onError is overridden with
        // an empty body, failures reach neither mErrorHandler nor the view, and only doFinally
        // still hides the loading indicator.
        mModel.createBuffer(wkt, "4326", distance)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> stringBaseVo) {
                        if (stringBaseVo.isSuccess()) {
                            msg.what = 150;
                            msg.obj = stringBaseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 事件上报信息
     *
     * @param responseVo
     */
    public void eventInfo(EventInfoResponseVo responseVo) {
        // Builds the read-only form URL from the response's ids and the login token. With workId
        // "55" and fkNode "101", the query carries PKVal=55, FK_Node=101, FK_MapData=ND101 and
        // OID=55. The values are concatenated without URL encoding.
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("url", Api.APP_DOMAIN + "/CCMobile/FrmView.htm?" +
                "DoType=HttpHandler&DoMethod=Frm_Init&HttpHandlerName=BP.WF.HttpHandler.WF_CCForm&" +
                "IsEdit=0&IsLoadData=0&IsReadonly=1&FormType=10&FromWorkOpt=1&" +
                "PK=OID&token=" + LoginSpAPI.getToken(context) +
                "&PKVal=" + responseVo.getWorkId() +
                "&FK_Node=" + responseVo.getFkNode() +
                "&FK_Flow=" + responseVo.getFkFlow() +
                "&FK_MapData=ND" + responseVo.getFkNode() +
                "&OID=" + responseVo.getWorkId() + "&From=close");
        context.startActivity(intent);
    }

    /**
     * 图层查询
     */

    public void iResultQuery(Message msg, String id, String layerId, String serviceId, String idFieldType) {
        // A failed response shows a generic toast instead of the server message. Success forwards
        // the data as what 9.
        mModel.iResultQuery(id, layerId, serviceId, idFieldType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (!baseVo.isSuccess()) {
                            ToastUtils.showShort(context, "数据异常，请稍后重试");
                            return;
                        }
                        msg.what = 9;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 图层查询
     */
    public void mapIQuery(Message msg, MapIQueryRequestVo requestVo) {
        // Forwards the query results as what 8 without checking isSuccess.
        mModel.mapIQuery(requestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<MapIQueryResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<MapIQueryResponseVo>> listBaseVo) {
                        msg.what = 8;
                        msg.obj = listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 事件上报信息
     *
     * @param url
     */
    public void eventInfo(String url, boolean flag) {
        // The boolean is stored under "title", so the web activity must read that key as a
        // boolean.
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", flag);
        context.startActivity(intent);
    }

    /**
     * 事件上报信息
     */
    public void eventInfo(Message msg, String workId) {
        // Success forwards the event list as what 4. Failure shows a fixed toast and sends no
        // message.
        mModel.eventInfo(workId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<EventInfoResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 4;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, "未查询到该事件的图斑");
                        }
                    }
                });
    }

    /**
     * 上报
     * 跳上报流程
     * wkt 地块wkt
     * districtId 区县编号
     * sssx 所属市县
     * tbbh 图斑编号
     */
    public void report(String wkt, String districtId, String sssx, String ssxz, String ssxzc, String FK_FlOW, String TaskNo, double lon, double lat, String tbbh) {
        // Joins every argument into the flow URL without encoding, so the WKT's spaces and
        // parentheses go in as they are. The coordinates are appended only when both are above
        // zero. For example, lon 110.2 with lat 0 leaves them out.
        Intent intent = new Intent(context, MyWebViewActivity.class);
        String url = Api.APP_DOMAIN + "/CCMobile/MyFlow.htm?From=evenList201902&token=" + LoginSpAPI.getToken(context)
                + "&userId=" + LoginSpAPI.getUserId(context) + "&graphics=" + wkt + "&districtId=" + districtId + "&FK_Flow=" + FK_FlOW
                + "&TaskNo=" + TaskNo + "&sssx=" + sssx + "&ssxz=" + ssxz + "&ssxzc=" + ssxzc + "&BillNo=" + tbbh + "&From=close";
        if (lon > 0 && lat > 0) {
            url = url + "&lon=" + lon + "&lat=" + lat;
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 根据地块wkt查询region信息
     *
     * @param msg
     * @param wkt 地块wkt
     */
    public void getDistrict(Message msg, String wkt, String geometryType) {
        // Both a failed response and a transport error send what 5, so the view always hears back
        // once the request ends. A successful response sends what 3 with the district data.
        // screenshot2 also uses what 3 for its success message.
        Map map = new HashMap<>();
        map.put("geometry", wkt);
        map.put("geometryType", geometryType);
        mModel.getDistrict(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 3;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.what = 5;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        msg.what = 5;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 流程查询区县信息
     *
     * @param msg
     */
    public void getDistrictFlow(Message msg, String wkt, String type) {
        // Success sends the district list as what 13. A failed response only shows a toast, while
        // a transport error sends what 5, the same code getDistrict uses for its failures.
        Map map = new HashMap<>();
        map.put("geometry", wkt);
        map.put("geometryType", type);
        mModel.getDistrictFlow(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<DistrictVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 13;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, "数据异常！");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        msg.what = 5;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void shareIntent(double wgsLon, double wgsLat) {
        Intent intent = new Intent(context, MailListActivity.class);
        intent.putExtra("bId", 1);
        intent.putExtra("wgsLon", wgsLon);
        intent.putExtra("wgsLat", wgsLat);
        context.startActivity(intent);
    }

    /**
     * Each call fetches the DAO from MyDataBase.getInstance, so the track methods below do not
     * keep a DAO of their own.
     */
    public TrajectoryDao getTrajectoryDao(Context context) {
        return MyDataBase.getInstance(context).trajectoryDao();
    }

    /**
     * 定时上传轨迹到服务器
     *
     * @param timeInterval 间隔毫秒数
     */
    public void timeUpload(int timeInterval) {
        // Observable.interval uses timeInterval as both the first delay and the period. With
        // 30000, the first upload attempt comes 30 seconds after this call and then every 30
        // seconds. Each tick runs queryAll("1") on the main thread, which reads the points off the
        // main thread and uploads them if any exist. The subscription lives until onDestroy
        // disposes it.
        disposableTime = Observable.interval(timeInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                queryAll("1");
                            }
                        });
    }

    /**
     * 上传轨迹点
     */
    public void upLoadTrajectory(List<Trajectory> list) {
        // Joins the stored position strings into one JSON array text. Rows "[110.1,19.2]" and
        // "[110.3,19.4]" give "[[110.1,19.2],[110.3,19.4]]". The same list object is later passed
        // to deleteAll, so only these rows are removed.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(list.get(i).getPosition());
        }
        stringBuffer.append("]");

        Map<String, Object> map = new HashMap<>();
        map.put("track", stringBuffer);
        map.put("userId", LoginSpAPI.getUserId(context));
        mModel.upLoadTrajectory(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // Deletes exactly the uploaded rows only after the server answers, so
                        // points inserted during the upload are kept. The rows are kept when the
                        // server's BaseVo reports failure.
                        if (!baseVo.isSuccess()) {
                            return;
                        }
                        deleteAll(list);
                    }
                });
    }

    /**
     * Stores the point as "[lon,lat]" text, the form upLoadTrajectory and intentPlottingInfo
     * parse. For example, 110.2 and 19.5 become "[110.2,19.5]". A negative coordinate returns
     * before onNext, so nothing is inserted or logged for that point. The insert runs on the io
     * scheduler because the DAO touches the database.
     */
    public void insertPostion(double longitude, double latitude) {
        TrajectoryDao trajectoryDao = getTrajectoryDao(context);
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                if (longitude < 0 || latitude < 0) {
                    return;
                }
                long state = trajectoryDao.insert(new Trajectory("[" + longitude + "," + latitude + "]"));
                e.onNext(state);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                    @Override
                    public void onNext(Long state) {
                        Log.d("xxx", state + "-----------");
                    }
                });
    }

    /**
     * 删除所有轨迹点
     */
    public void deleteAll(List<Trajectory> list) {
        // Deletes exactly the given rows on the io scheduler and logs the count the DAO returns.
        TrajectoryDao trajectoryDao = getTrajectoryDao(context);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                int state = trajectoryDao.deleteAll(list);
                e.onNext(state);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer state) {
                        Log.d("xxx", "删除了" + state + "条数据");
                    }
                });
    }

    /**
     * 删除所有轨迹点
     */
    public void deleteAll() {
        // Clears every stored point through the DAO's no-argument deleteAll, whatever has or has
        // not been uploaded.
        TrajectoryDao trajectoryDao = getTrajectoryDao(context);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                int state = trajectoryDao.deleteAll();
                e.onNext(state);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer state) {
                        Log.d("xxx", "删除了" + state + "条数据");
                    }
                });
    }

    /**
     * Reads all stored points on the io scheduler and then branches on the main thread. Flag "1",
     * used by the timer, uploads them. Any other flag, such as "2" from locusTips, opens the
     * plotting page. With no stored points neither branch runs.
     */
    public void queryAll(String flag) {
        TrajectoryDao trajectoryDao = getTrajectoryDao(context);
        Observable.create(new ObservableOnSubscribe<List<Trajectory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Trajectory>> e) throws Exception {
                List<Trajectory> list = trajectoryDao.getAll();
                e.onNext(list);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<Trajectory>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Trajectory> list) {
                        if (list != null && list.size() > 0) {
                            if ("1".equals(flag)) {
                                upLoadTrajectory(list);
                            } else {
                                intentPlottingInfo(list);
                            }
                        }
                    }
                });
    }

    /**
     * 跳转查询列表页
     */
    public void intentQueryList() {
        Intent intent = new Intent(context, QueryListAcitvity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转现势图斑
     *
     * @param tbbh
     * @param sssx
     * @param wkt
     * @param geometry
     */
    public void intentSpot(String tbbh, String sssx, String wkt, String geometry, String operationType) {
        // The extra key "tyepFlag" must stay spelled exactly as the receiving activity reads it.
        // Both overloads set it to 1.
        Intent intent = new Intent(context, CheckInfo2Activity.class);
        intent.putExtra("tbbh", tbbh);
        intent.putExtra("sssx", sssx);
        intent.putExtra("wkt", wkt);
        intent.putExtra("arcgisGeometry", geometry);
        intent.putExtra("tyepFlag", 1);
        intent.putExtra("operationType", operationType);
        context.startActivity(intent);
    }

    /**
     * 跳转现势图斑
     *
     * @param wkt
     * @param geometry
     */
    public void intentSpot(String wkt, String geometry, String operationType, YSTBVo ystbVo) {
        // Passes the YSTBVo itself as an extra, so that type must be Serializable or Parcelable
        // for putExtra to accept it.
        Intent intent = new Intent(context, CheckInfo2Activity.class);
        intent.putExtra("wkt", wkt);
        intent.putExtra("arcgisGeometry", geometry);
        intent.putExtra("tyepFlag", 1);
        intent.putExtra("ystbVo", ystbVo);
        intent.putExtra("operationType", operationType);
        context.startActivity(intent);
    }

    /**
     * 多时相图层
     */
    public void multPhaseImage(Message msg) {
        // Runs without the loading indicator and forwards the image list as what 2 without
        // checking isSuccess.
        mModel.multPhaseImage()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<MultiPhaseImageResponesVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<MultiPhaseImageResponesVo>> listBaseVo) {
                        msg.what = 2;
                        msg.obj = listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 跳转图层查询详情
     *
     * @param context
     * @param position
     * @param title
     */
    public void intentQuery(Context context, int position, String title) {
        Intent intent = new Intent(context, NewQueryResultActivity.class);
        intent.putExtra("id", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 截图
     */
    public void screenshot(Message msg, String requestType, String wkt, String geometry, String extent, String fid) {
        // The featureId entry is added only for a non-empty fid, so graphicsInDistrict, which
        // passes an empty fid, sends no such key. Success sends what 1 with the whole BaseVo in
        // obj. A failed response sends nothing. A transport error also sends what 1 but leaves obj
        // holding whatever the message carried before, so the handler must check obj's type.
        Map<String, String> map = new HashMap<>();
        map.put("requestType", requestType);
        map.put("graphics", wkt);
        map.put("arcgisGeometry", geometry);
        map.put("extent", extent);
        if (!TextUtils.isEmpty(fid)) {
            map.put("featureId", fid);
        }
        mModel.screenshot(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<RequestVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<RequestVo> baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 1;
                            msg.obj = baseVo;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 截图
     */
    public void screenshot2(Message msg, String requestType, String wkt, String geometry, String extent, String fid) {
        // Sends the same request as screenshot. Success is reported as what 3, and a transport
        // error as what 1 with obj left unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("requestType", requestType);
        map.put("graphics", wkt);
        map.put("arcgisGeometry", geometry);
        map.put("extent", extent);
        if (!TextUtils.isEmpty(fid)) {
            map.put("featureId", fid);
        }
        mModel.screenshot(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<RequestVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<RequestVo> baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 3;
                            msg.obj = baseVo;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 获取查询图层
     */
    public void getLayers(Message msg, String businessType) {
        // A cache hit is delivered at once on the calling thread, with no request and no loading
        // indicator. An empty businessType skips both the cache read and the later store, so it
        // always triggers a request.
        if (!TextUtils.isEmpty(businessType)) {
            List<MapLayersResponseVo> temp = mapLayersResponseVo.get(businessType);
            if (temp != null) {
                msg.what = 0;
                msg.obj = temp;
                msg.handleMessageToTargetUnrecycle();
                return;
            }
        }

        mModel.getLayers(businessType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<MapLayersResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<MapLayersResponseVo>> listBaseVo) {
                        msg.what = 0;
                        msg.obj = listBaseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                        // The data is stored after the view has been notified. A null data value
                        // is stored too, but reads back as null and is then treated as a miss.
                        if (!TextUtils.isEmpty(businessType)) {
                            mapLayersResponseVo.put(businessType, listBaseVo.getData());
                        }
                    }

                    // An empty onError means a failed request leaves the view without any message
                    // and keeps mErrorHandler from seeing it.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * The response is a DictDetailVo rather than a BaseVo. Only the "TERRAIN_TYPE" code is
     * forwarded, as what 7 with its content. For any other code the result is dropped.
     */
    public void getType(Message msg, String code) {
        mModel.getType(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DictDetailVo>(mErrorHandler) {
                    @Override
                    public void onNext(DictDetailVo dictDetailVo) {
                        if ("TERRAIN_TYPE".equals(code)) {
                            msg.what = 7;
                            msg.obj = dictDetailVo.getContent();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    /**
     * 根据标识查询几何图形
     */
    public void doGetFeatureGeometry(Message msg, MapIQueryResponseVo entity) {
        // The layer and service ids are parsed from strings before the request is built, so a
        // non-numeric value throws NumberFormatException in the caller's thread and no request is
        // sent. On success, the WKT is written into the caller's entity, which is changed in
        // place, and that entity is sent as what 101.
        String id = entity.getId();
        int layerId = Integer.valueOf(entity.getLayerId());
        Long serviceId = Long.valueOf(entity.getServiceId());
        String idFieldType = entity.getIdFieldType();
        mModel.doGetFeatureGeometry(id, layerId, serviceId, idFieldType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> stringBaseVo) {
                        if (stringBaseVo.isSuccess()) {
                            msg.what = 101;
                            String wktGeometry = stringBaseVo.getData();
                            entity.setWktGeometry(wktGeometry);
                            msg.obj = entity;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, stringBaseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * 根据图斑编号和年份期数查询图形
     *
     * @param tbbh
     * @param nfqs
     */
    public void queryGeometryByTBBH_NFQS(Context context, Message msg, String tbbh, String nfqs) {
        // The toast uses the context parameter, which shadows the field inside the anonymous
        // subscriber. Success sends the geometry as what 205. Failure shows the server message.
        mModel.queryGeometryByTBBH_NFQS(tbbh, nfqs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<GraphicsVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<GraphicsVo> baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what = 205;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a fixed extent WKT to the page's full-extent function. A JSONException while building
     * the object is ignored, and nothing is sent.
     */
    public void setFullExtent(MapWebViewHelper mapWebViewHelper) {
        try {
            JSONObject object = new JSONObject();
            object.put("wkt", "POLYGON ((108.3 18.149458474757893, 111.2 20.166817878058463))");
            mapWebViewHelper.doJsMothed("doJsSetFullExtent", object.toString());
        } catch (JSONException e) {

        }
    }

    /**
     * 去选择界面
     *
     * @param context
     * @param entity
     */
    public void go2Pick(Context context, MapIQueryResponseVo entity) {
        // Acts only for the service equal to SETVICE_NAME_GD. It returns that feature's property
        // as a RESULT_OK result and finishes the activity, so the context must be the activity
        // started for a result. A missing property shows a toast for 1000 ms and leaves the
        // activity open. Other services do nothing.
        if (ServiceConstant.SETVICE_NAME_GD.equals(entity.getServiceName())) {
            JsonElement tbbhResult = entity.getResultMap().get("图斑编号");
            if (tbbhResult == null) {
                ToastUtils.show(context, "未能获取到该图斑的图斑编号", 1000);
                return;
            }
            String tbbh = tbbhResult.getAsString();
            Intent intent = new Intent();
            intent.putExtra("tbbh", tbbh);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
    }

    /**
     * 去查询界面
     * @param context
     * @param entity
     */
    public void go2Check(Context context, MapIQueryResponseVo entity) {
        // The first branch matches when the service name occurs anywhere inside SETVICE_NAME_LW,
        // not only on equality. Because this test runs first, a name that also equals
        // SETVICE_NAME_GD takes this branch. Each branch needs both properties and stops with a
        // toast naming the one that is missing.
        if (ServiceConstant.SETVICE_NAME_LW.indexOf(entity.getServiceName()) > -1) {
            JsonObject jsonObject = entity.getResultMap();
            JsonElement tbbhResult = jsonObject.get("图斑编号");
            if (tbbhResult == null) {
                ToastUtils.show(context, "未能获取到该图斑的图斑编号", 1000);
                return;
            }
            JsonElement sssxResult = jsonObject.get("市县行政区划码");
            if (sssxResult == null) {
                ToastUtils.show(context, "未能获取到该图斑市县代码", 1000);
                return;
            }

            String tbbh = tbbhResult.getAsString();
            String sssx = sssxResult.getAsString();
            // Only this branch shortens the value, keeping its first six characters. For example,
            // "123456789" becomes "123456", while the other two branches pass it through
            // unchanged.
            if (sssx.length() > 6) {
                sssx = sssx.substring(0, 6);
            }
            Intent intent = new Intent(context, LWYSTBInfoActivity.class);
            YSTBVo entityObject = new YSTBVo();
            entityObject.setTBBH(tbbh);
            entityObject.setSSSX(sssx);
            intent.putExtra("isFromMap", true);
            intent.putExtra("ystbInfo", entityObject);
            context.startActivity(intent);
        } else if (ServiceConstant.SETVICE_NAME_GD.equals(entity.getServiceName())) {
            JsonObject jsonObject = entity.getResultMap();
            JsonElement tbbhResult = jsonObject.get("图斑编号");
            if (tbbhResult == null) {
                ToastUtils.show(context, "未能获取到该图斑的图斑编号", 1000);
                return;
            }
            JsonElement sssxResult = jsonObject.get("市县行政区划码");
            if (sssxResult == null) {
                ToastUtils.show(context, "未能获取到该图斑市县代码", 1000);
                return;
            }

            String tbbh = tbbhResult.getAsString();
            String sssx = sssxResult.getAsString();

            Intent intent = new Intent(context, InfoGatherInfoActivity.class);
            InfoGatherVo entityObject = new InfoGatherVo();
            entityObject.setTBBH(tbbh);
            entityObject.setSSSX(sssx);
            entityObject.setNFQS("GD01");

            intent.putExtra("fk_flow", "015");
            intent.putExtra("taskNo", "76");
            intent.putExtra("taskType", "6");
            intent.putExtra("isFromMap", true);
            intent.putExtra("infoGatherVo", entityObject);
            context.startActivity(intent);
        } else if (ServiceConstant.SETVICE_NAME_GD2.equals(entity.getServiceName())) {
            JsonObject jsonObject = entity.getResultMap();
            JsonElement tbbhResult = jsonObject.get("图斑编号");
            if (tbbhResult == null) {
                ToastUtils.show(context, "未能获取到该图斑的图斑编号", 1000);
                return;
            }
            JsonElement sssxResult = jsonObject.get("市县行政区划码");
            if (sssxResult == null) {
                ToastUtils.show(context, "未能获取到该图斑市县代码", 1000);
                return;
            }

            String tbbh = tbbhResult.getAsString();
            String sssx = sssxResult.getAsString();

            Intent intent = new Intent(context, InfoGatherInfoActivity.class);
            InfoGatherVo entityObject = new InfoGatherVo();
            entityObject.setTBBH(tbbh);
            entityObject.setSSSX(sssx);
            entityObject.setNFQS("GD02");

            intent.putExtra("fk_flow", "015");
            intent.putExtra("taskNo", "76");
            intent.putExtra("taskType", "6");
            intent.putExtra("isFromMap", true);

            intent.putExtra("infoGatherVo", entityObject);
            context.startActivity(intent);
        }
    }

    /**
     * Sends the same three options as wktToMap, built with org.json instead of Gson. Any exception
     * is swallowed, so a failure draws nothing and reports nothing.
     */
    public void doDrawFeature2Map(MapWebViewHelper mapWebViewHelper, String wktGeometry) {
        try {
            JSONObject object = new JSONObject();
            object.put("wktGeometry", wktGeometry);
            object.put("isCenterAnimate", true);
            object.put("isFitExtent", false);
            mapWebViewHelper.doJsMothed("doJsDrawFeatureInMap", object.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Turns typed vertices, one per line, into a closed polygon WKT, or returns "" for input it
     * rejects. Each line is split on a comma, else a space, else a tab, and must yield exactly two
     * parts. For example, "1,2\n3,4\n5,6" becomes "POLYGON ((1 2,3 4,5 6,1 2))". Fewer than three
     * lines return "" before any parsing.
     */
    private String transformCoordiantes2Wkt(String inputGeometryValue) {
        if (StringUtils.isEmpty(inputGeometryValue)) {
            return "";
        }
        String[] gs = inputGeometryValue.split("\n");
        if (gs.length < 3) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("POLYGON ((");
        String firstX = "";
        String firstY = "";
        String endX = "";
        String endY = "";
        for (int i = 0; i < gs.length; i++) {
            String[] rs = null;
            // The separator must sit after the first character (indexOf > 0), so a line that
            // starts with it falls through to the next separator test.
            if (gs[i].indexOf(",") > 0) {
                rs = gs[i].split(",");
                if (rs.length != 2) {
                    return "";
                }
                sb.append(rs[0] + " " + rs[1]);
            } else {
                if (gs[i].indexOf(" ") > 0) {
                    rs = gs[i].split(" ");
                    if (rs.length != 2) {
                        return "";
                    }
                    sb.append(rs[0] + " " + rs[1]);
                } else {
                    if (gs[i].indexOf("\t") > 0) {
                        rs = gs[i].split("\t");
                        if (rs.length != 2) {
                            return "";
                        }
                        sb.append(rs[0] + " " + rs[1]);
                    }
                }
            }
            if (i != gs.length - 1) {
                sb.append(",");
            }
            // 记录第一个有效坐标
            if (StringUtils.isEmpty(firstX) || StringUtils.isEmpty(firstY)) {
                if (rs != null && rs.length > 0) {
                    firstX = rs[0];
                    firstY = rs[1];
                }

            }
            if (i == gs.length - 1) {
                if (rs != null && rs.length > 0) {
                    endX = rs[0];
                    endY = rs[1];
                }
            }
        }
        // 首尾不同时闭合多边形
        if (!firstX.equals(endX) || !firstY.equals(endY)) {
            sb.append(",");
            sb.append(firstX + " " + firstY);
        }
        sb.append("))");
        return sb.toString();
    }

    /**
     * autoDismiss(false) stops the buttons from closing the dialog on their own, so each callback
     * dismisses it itself. Both buttons clear the drawn feature layer. Only the positive one
     * starts the district check with type "2".
     */
    private void showConfirmQuery(Message message, Context context, MapWebViewHelper mapWebViewHelper, String wkt) {
        new MaterialDialog.Builder(context).title("确认是否查询？")
                .negativeText("关闭")
                .positiveText("查询")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        graphicsInDistrict(message, "2", wkt);
                        dialog.dismiss();
                        mapWebViewHelper.doJsMothed("doJsClearDrawFeatureLayer");
                    }
                })
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mapWebViewHelper.doJsMothed("doJsClearDrawFeatureLayer");
                    }
                }).show();
    }

    /**
     * Runs the same district check as queryDistrict, but on success it goes straight to screenshot
     * with the WKT and empty geometry, extent and fid. The view therefore hears back through
     * screenshot's what 1, not through a district message. Failure shows the server message.
     */
    public void graphicsInDistrict(Message msg, String type, String wkt) {
        mModel.queryDistrict(wkt, "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            screenshot(msg, type, wkt, "", "", "");
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * The timer is disposed here because timeUpload never registered it with addDispose. The null
     * check covers presenters whose timer was never started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        if (disposableTime != null) {
            disposableTime.dispose();
        }
    }

    /**
     * State for the vertex-input dialog. The two arrays are reloaded each time
     * showInputGeometryDialog runs. getcoordinateSystemIdNew holds the id of the system currently
     * chosen there and is reset to the first id each time the dialog opens.
     */
    private String[] coordinateSystemNames;
    private String[] coordinateSystemIdNew;
    private String getcoordinateSystemIdNew;

    /**
     * The dialog is shown before its coordinate-system label is set up. That works because the
     * fields are read only when a button or the label is clicked. Confirming requires non-empty
     * label text and a WKT that transformCoordiantes2Wkt accepts. It then either draws the shape
     * directly or converts it on the server first, and either way asks before querying.
     */
    public void showInputGeometryDialog(Message msg, Context context, MapWebViewHelper mapWebViewHelper) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context).title("拐点输入")
                .customView(R.layout.common_input_geometry, true)
                .negativeText("关闭")
                .positiveText("确认")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        TextView get_et_coordinate_guaidian = (TextView) dialog.findViewById(R.id.et_coordinate_guaidian);
                        String zbx = String.valueOf(get_et_coordinate_guaidian.getText());
                        if (StringUtils.isEmpty(zbx)) {
                            ToastUtils.showShort(context, "请选择坐标系！");
                            return;
                        }
                        ToastUtils.showShort(context, "坐标系为：" + zbx);
                        EditText inputGeomrtry = (EditText) dialog.findViewById(R.id.et_input_geometry);
                        String inputGeometryValue = inputGeomrtry.getText().toString();
                        String wkt = transformCoordiantes2Wkt(inputGeometryValue);
                        if (StringUtils.isEmpty(wkt)) {
                            ToastUtils.showShort(context, "请输入合法坐标！");
                            return;
                        }
                        List<String> wktList = Collections.singletonList(wkt);
                        if (wktList.size() <= 0) {
                            ToastUtils.showShort(context, "文件内没有图形");
                            return;
                        }
                        // Only the id "4490" skips conversion. That id's shape is drawn and
                        // confirmed at once, while any other id is sent to the server with the
                        // "EPSG:" prefix.
                        if (getcoordinateSystemIdNew.equals("4490")) {
                            doDrawFeature2Map(mapWebViewHelper, wkt);
                            dialog.dismiss();
                            showConfirmQuery(msg, context, mapWebViewHelper, wkt);
                        } else {
                            zbzh_guaidian(msg, "EPSG:" + getcoordinateSystemIdNew, wktList, mapWebViewHelper, dialog);
                        }
                    }
                })
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
        // These arrays must have matching order, because the label shows a name while
        // getcoordinateSystemIdNew takes the id at the same position.
        coordinateSystemNames = context.getResources().getStringArray(R.array.coordinateSystemName);
        coordinateSystemIdNew = context.getResources().getStringArray(R.array.coordinateSystemId);
        // 默认坐标系与显示的第一项一致
        getcoordinateSystemIdNew = coordinateSystemIdNew[0];
        TextView et_coordinate_guaidian = (TextView) materialDialog.findViewById(R.id.et_coordinate_guaidian);
        et_coordinate_guaidian.setText(coordinateSystemNames[0]);
        et_coordinate_guaidian.setTag("0");
        // Picking an entry updates the label text, its tag and the selected id with the same
        // position. All three stay in step until the next pick or until the dialog is opened
        // again.
        et_coordinate_guaidian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog.Builder((FragmentActivity) context)
                        .setList(coordinateSystemNames)
                        .settv_file_Gov(true, context)
                        .setCancel(null)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                et_coordinate_guaidian.setText(text);
                                et_coordinate_guaidian.setTag(position + "");
                                getcoordinateSystemIdNew = coordinateSystemIdNew[position];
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
    }

    /**
     * Uses the same conversion request as zbzh, but the result stays inside the dialog flow
     * instead of going to the view. The first converted WKT is drawn, the input dialog is
     * dismissed and the query confirmation opens. A successful response must hold at least one
     * WKT, because get(0) is called without a size check. A failed response leaves the input
     * dialog open after its toast.
     */
    public void zbzh_guaidian(Message message, String wkId, List<String> wktList, MapWebViewHelper mapWebViewHelper, MaterialDialog dialog) {
        ZbzhRequestVo zbzhRequestVo = new ZbzhRequestVo();
        zbzhRequestVo.setWkId(wkId);
        zbzhRequestVo.setWktList(wktList);
        mModel.zbzh(zbzhRequestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();//显示进度条
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (!baseVo.isSuccess()) {
                            //查询失败
                            ToastUtils.showShort(context, baseVo.getMsg());
                            return;
                        }
                        List<String> wktList = (List<String>) baseVo.getData();
                        doDrawFeature2Map(mapWebViewHelper, wktList.get(0));
                        dialog.dismiss();
                        showConfirmQuery(message, context, mapWebViewHelper, wktList.get(0));
                    }
                });
    }
}
