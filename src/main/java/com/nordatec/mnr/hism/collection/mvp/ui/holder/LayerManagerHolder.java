/*
 * Binds one map-layer row of a layer manager dialog and drives a map web view through JavaScript
 * calls made by MapWebViewHelper. Flag 2 rows hold a service layer bean and toggle it with
 * doJsAddOrRemoveArcGisLayer, keeping the dialog's serviceIdList in step. Other rows hold a
 * dictionary entry, wrapped in a MapLayerBean and toggled with doJsAddOrRemoveGatherLayer. Every
 * row writes its checkbox state into checkedList at its position. After each toggle the whole list
 * is scanned to tell the AllCheckedListener whether all rows are checked. The seek bar sends a
 * per-layer opacity, and the info icon shows the layer's description in a dialog.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.holder;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.JsonUtils;
import com.nordatec.mnr.hism.app.utils.ListUtils;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapLayerBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.collection.mvp.ui.dialog.LayerManagerDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseHolder;

import org.json.JSONObject;

public class LayerManagerHolder extends BaseHolder {
    /**
     * Supplies the serviceIdList that flag 2 rows add their service id to and remove it from.
     */
    private LayerManagerDialog layerManagerDialog;
    private String jsDataStr;
    private Context context;
    /**
     * Indexed by adapter position. Each row writes only its own index, while isAllChecked reads
     * every entry.
     */
    private List<Boolean> checkedList;
    private TextView tv_layer_name, tv_transparency;

    public interface AllCheckedListener {
        void setAllChecked(boolean checked);
    }

    private ImageView iv_layer, iv_layer_info;
    private LinearLayout ll_select_progress;
    private CheckBox cb_select_progress;
    private SeekBar sb_transparency;
    /**
     * Must hold an entry for every id shown with flag 1. A missing id gives null, and unboxing it
     * for setImageResource throws NullPointerException.
     */
    private Map<String, Integer> layerIconMap;
    private MapWebViewHelper mapWebViewHelper;
    private int flag;
    /**
     * Assigned in setData only for flag 2. The listeners read this field rather than a local copy,
     * so they use the bean from the most recent bind.
     */
    private MapLayersResponseVo.SubListBean subListBean;
    private final RelativeLayout rl_progress;
    private int intentFlag;
    private AllCheckedListener checkedListener;

    public LayerManagerHolder(View itemView, Context context, MapWebViewHelper mapWebViewHelper, Map<String, Integer> layerIconMap, int flag, int intentFlag, AllCheckedListener checkedListener, List<Boolean> checkedList, LayerManagerDialog layerManagerDialog) {
        super(itemView);
        this.context = context;
        this.mapWebViewHelper = mapWebViewHelper;
        this.layerIconMap = layerIconMap;
        this.flag = flag;
        this.intentFlag = intentFlag;
        this.checkedListener = checkedListener;
        this.checkedList = checkedList;
        this.layerManagerDialog = layerManagerDialog;
        // iv_layer is looked up and used only for flag 1, so other row layouts need not contain
        // it.
        if (flag == 1) {
            iv_layer = itemView.findViewById(R.id.iv_layer);
        }
        // This view may be absent from the layout; initView checks it for null before attaching a
        // click listener.
        ll_select_progress = itemView.findViewById(R.id.ll_select_progress);
        cb_select_progress = itemView.findViewById(R.id.cb_select_progress);
        sb_transparency = itemView.findViewById(R.id.sb_transparency);
        tv_layer_name = itemView.findViewById(R.id.tv_layer_name);
        tv_transparency = itemView.findViewById(R.id.tv_transparency);
        rl_progress = itemView.findViewById(R.id.rl_progress);
        iv_layer_info = itemView.findViewById(R.id.iv_layer_info);
    }

    @Override
    public void setData(@NonNull Object data, int position) {
        if (flag == 2) {
            subListBean = (MapLayersResponseVo.SubListBean) data;
            // The login token is written into the bean so the JSON sent to the map carries it.
            subListBean.setToken(LoginSpAPI.getToken(context));
            // The show state starts from the default selection, so the first map call in initView
            // adds or removes the layer to match it.
            subListBean.setShow(subListBean.isAllElection());
            initView(subListBean.getName(), subListBean.getId() + "", subListBean.isAllElection(), position, ((MapLayersResponseVo.SubListBean) data).getServiceIntroduce());
        } else {
            //我的图层
            DictDetailVo.ContentBean contentBean = (DictDetailVo.ContentBean) data;
            // Dictionary rows use the label as the name and the value as the id. They pass no
            // description, so their info icon only shows a toast.
            initView(contentBean.getLabel(), contentBean.getValue(), contentBean.isAllElection(), position, "");
        }
    }

    /**
     * Runs on every bind. It first syncs the map with the row's default state, then sets the name,
     * icon and checkbox and records the state in checkedList. Last, it replaces the click, seek
     * and info listeners so they capture this bind's position, id, layer bean and description.
     */
    public void initView(String name, String id, boolean checked, int position, String serviceIntroduce) {
        //将layer实体类进行加载
        final MapLayerBean layerBean = new MapLayerBean();
        layerBean.setLayerName(id);
        // Gather-layer JSON takes its token from SharedPreferences under the key "tonken", not
        // from LoginSpAPI as flag 2 does.
        layerBean.setToken(SharedPreferencesUtils.init(context).getString("tonken"));
        layerBean.setShow(checked);
        //1.加载已默认选中的layer
        if (flag == 2) {
            // Re-sent on each bind, so a recycled row sends add or remove again for the layer it
            // now shows.
            setShowOrHideLayer(subListBean);
            // Only a default-selected service layer is passed to ListUtils.cancelRepeat with the
            // dialog's serviceIdList here.
            if (subListBean.isAllElection())
                ListUtils.cancelRepeat(layerManagerDialog.serviceIdList, subListBean.getId() + "");
        } else {
            setShowOrHideMyLayer(layerBean);
        }
        //2.设置名称
        tv_layer_name.setText(name);
        //3.设置图标
        if (flag == 1) {
            // An id with no entry in layerIconMap makes this line throw NullPointerException.
            iv_layer.setImageResource(layerIconMap.get(id));
        }
        //4初始化复选框的状态
        cb_select_progress.setChecked(checked);
        // Adds an entry on the first bind of a position and overwrites it on later binds; later
        // set(position, …) calls rely on index position already being there.
        if (position < checkedList.size()) checkedList.set(position, cb_select_progress.isChecked());
        else checkedList.add(cb_select_progress.isChecked());
        //5.单选框事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already flipped itself before onClick runs, so isChecked gives
                // the new state.
                if (cb_select_progress.isChecked()) {
                    // Checking a layer resets the bar to 100. If the progress was lower, this
                    // fires onProgressChanged and sends an opacity of 1.0.
                    sb_transparency.setProgress(100);
                    if (flag == 2) {
                        subListBean.setShow(true);
                        setShowOrHideLayer(subListBean);
                        ListUtils.cancelRepeat(layerManagerDialog.serviceIdList, subListBean.getId() + "");
                    } else {
                        layerBean.setShow(true);
                        setShowOrHideMyLayer(layerBean);
                    }
                    //5.1被选中则将集合中该项改true
                    checkedList.set(position, true);
                } else {
                    if (flag == 2) {
                        subListBean.setShow(false);
                        setShowOrHideLayer(subListBean);
                        // Removes only the first matching id string from the dialog's list.
                        layerManagerDialog.serviceIdList.remove(subListBean.getId() + "");
                    } else {
                        layerBean.setShow(false);
                        setShowOrHideMyLayer(layerBean);
                    }
                    //5.2没被选中则将集合中该项改false
                    checkedList.set(position, false);

                }
                // Recomputes the select-all state after every single toggle.
                isAllChecked();
            }
        };
        cb_select_progress.setOnClickListener(listener);
        if (ll_select_progress != null) {
            ll_select_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The surrounding layout is not a checkbox, so the box is flipped by hand.
                    // setChecked does not fire the box's OnClickListener, which is why the same
                    // steps are repeated here.
                    cb_select_progress.setChecked(!cb_select_progress.isChecked());
                    if (cb_select_progress.isChecked()) {
                        sb_transparency.setProgress(100);
                        if (flag == 2) {
                            subListBean.setShow(true);
                            setShowOrHideLayer(subListBean);
                            ListUtils.cancelRepeat(layerManagerDialog.serviceIdList, subListBean.getId() + "");
                        } else {
                            layerBean.setShow(true);
                            setShowOrHideMyLayer(layerBean);
                        }
                        //5.1被选中则将集合中该项改true
                        checkedList.set(position, true);
                    } else {
                        if (flag == 2) {
                            subListBean.setShow(false);
                            setShowOrHideLayer(subListBean);
                            layerManagerDialog.serviceIdList.remove(subListBean.getId() + "");
                        } else {
                            layerBean.setShow(false);
                            setShowOrHideMyLayer(layerBean);
                        }
                        //5.2没被选中则将集合中该项改false
                        checkedList.set(position, false);

                    }
                    isAllChecked();
                }
            });
        }

        //六、设置透明度
        //6.1 点击透明度显示seekBar
        tv_transparency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap toggles the transparency panel between shown and gone.
                if (rl_progress.isShown())
                    rl_progress.setVisibility(View.GONE);
                else rl_progress.setVisibility(View.VISIBLE);
            }
        });
        //6.2 改变透明度
        sb_transparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress 0–100 maps to an opacity of 0.0–1.0, e.g. 45 sends "0.45". It reads
            // subListBean for flag 2 and the layer id for other flags.
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String[] keys = {"layerName", "opacity"};
                String[] values = {flag == 2 ? subListBean.getName() : id, (float) (i / 100.0) + ""};
                tv_transparency.setText("透明度 " + i + "%");
                JSONObject param = JsonUtils.buidJson(context, keys, values);
                mapWebViewHelper.doJsMothed("doJsSetOpacityByLayerName", param.toString());
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        iv_layer_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty description shows a toast instead of opening a dialog.
                if (TextUtils.isEmpty(serviceIntroduce)) {
                    ToastUtils.showShort(context, "该图层暂无说明");
                    return;
                }
                // The cast requires the holder's context to be a FragmentActivity; any other
                // Context makes the tap throw ClassCastException.
                new MessageDialog.Builder((FragmentActivity) context)
                        .setMessage(serviceIntroduce)
                        .setCancel("")
                        .setConfirm("确定")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }
                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Serializes the whole bean with Gson, so the token and the show flag set just before the call
     * go into the payload.
     */
    void setShowOrHideLayer(MapLayersResponseVo.SubListBean subListBean) {
        Gson gson = new Gson();
        String subListStr = gson.toJson(subListBean);
        mapWebViewHelper.doJsMothed("doJsAddOrRemoveArcGisLayer", subListStr);
    }

    void setShowOrHideMyLayer(MapLayerBean layerBean) {
        Gson gson = new Gson();
        // jsDataStr keeps the last JSON sent for a dictionary layer; it is written only here.
        jsDataStr = gson.toJson(layerBean);
        mapWebViewHelper.doJsMothed("doJsAddOrRemoveGatherLayer", jsDataStr);
    }

    /**
     * Reports false at the first unchecked entry and stops. Before that, it reports true once for
     * each checked entry it passes. For example, [true, true, false] gives true, true, then false.
     * An empty list reports nothing.
     */
    void isAllChecked() {
        //设置图层item是否全选
        for (boolean checked : checkedList) {
            if (!checked) {
                //取消全选
                checkedListener.setAllChecked(false);
                return;
            }
            checkedListener.setAllChecked(true);
        }
    }
}
