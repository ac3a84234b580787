/*
 * Drives a map feature-editing panel by binding its buttons and mode radio group, then turning
 * each user action into a named JavaScript call through MapWebViewHelper. Arguments are
 * Gson-serialized maps. The host shows or hides the panel with showComponent. Hiding also tells
 * the page to cancel editing, clear the edit layer and turn off layer editing. Save and cancel
 * notify a Listener that the host sets with setListener, and save also sends the login token to
 * the page.
 */
package com.nordatec.mnr.hism.mvp.ui.map;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the single click listener for all five buttons, and dispatches on the clicked view's id
 * in onClick.
 */
public class FeatureComponent implements View.OnClickListener {
    private Context mContext;
    private MapWebViewHelper mapWebViewHelper;
    private View componentView;
    private RadioGroup rgActiveType;
    private RadioButton rbNode;
    private RadioButton rbTranslate;
    private RadioButton rbRotate;
    private Button btnGoBack;
    private TextView btnXzZ;
    private TextView btnXzY;
    private Button btnSave;
    private Button btnCancel;
    private Button btnDelete;
    private RelativeLayout rlXz;
    private Listener listener;
    /**
     * Binds views right away, so componentView must already contain every id looked up in
     * viewInit. A missing id gives null, and the following setOnClickListener call throws.
     */
    public FeatureComponent(Context context, View componentView, MapWebViewHelper mapWebViewHelper) {
        this.mContext = context;
        this.mapWebViewHelper = mapWebViewHelper;
        this.componentView = componentView;
        viewInit(componentView);

    }
    private void viewInit(View componentView){
        rgActiveType = componentView.findViewById(R.id.rgActiveType);
        rbNode = componentView.findViewById(R.id.rbNode);
        rbTranslate = componentView.findViewById(R.id.rbTranslate);
        rbRotate = componentView.findViewById(R.id.rbRotate);
        btnGoBack = componentView.findViewById(R.id.btnGoBack);
        rlXz = componentView.findViewById(R.id.rl_xz);
        btnGoBack.setOnClickListener(this);
        btnSave = componentView.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        btnCancel = componentView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        btnDelete = componentView.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);
        btnXzZ = componentView.findViewById(R.id.btn_xz_z);
        btnXzZ.setOnClickListener(this);
        btnXzY = componentView.findViewById(R.id.btn_xz_y);
        btnXzY.setOnClickListener(this);
        // Each mode change is pushed to the page at once. For example, checking rbRotate sends
        // {"operateType":3} to doJsSetFeatureEditType.
        rgActiveType.setOnCheckedChangeListener((group, checkedId) -> {
            Map<String, Object> params = new HashMap<>();
            // Starts at 1, so a checked id that matches no case still sends node mode.
            int type = 1;
            // Hides the rotate controls first, and only the rotate case shows them again, so
            // leaving rotate mode always hides them.
            rlXz.setVisibility(View.GONE);
            switch (checkedId){
                case R.id.rbNode:
                    //节点形状
                    type = 1;
                    break;
                case R.id.rbTranslate:
                    //平移形状
                    type = 2;
                    break;
                case R.id.rbRotate:
                    //旋转形状
                    type = 3;
                    rlXz.setVisibility(View.VISIBLE);
                    break;
            }
            params.put("operateType",type);
            mapWebViewHelper.doJsMothed("doJsSetFeatureEditType", new Gson().toJson(params));
        });
    }

    @Override
    public void onClick(View v) {
        // The save and delete branches share this map and each puts a "token" into it. The delete
        // branch fills it later, from the dialog callback.
        Map<String, Object> params = new HashMap<>();
        switch (v.getId()){
            case R.id.btnGoBack:
                //撤销
                mapWebViewHelper.doJsMothed("doJsGoBackFeature");
                break;
            case R.id.btnCancel:
                //取消
                cancalEdit();
                break;
            case R.id.btnSave:
                //保存
                if(listener !=null){
                    listener.save();
                }

                params.put("token",LoginSpAPI.getToken(mContext));
                mapWebViewHelper.doJsMothed("doJsSaveEditFeature", new Gson().toJson(params));
                break;
            case R.id.btnDelete:
                //刪除
                new MessageDialog.Builder((FragmentActivity) mContext)
                        .setMessage("删除后不可撤销，确定删除吗？")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The token is read when the user confirms, not when the dialog
                                // opens. Cancelling sends nothing to the page.
                                params.put("token",LoginSpAPI.getToken(mContext));
                                mapWebViewHelper.doJsMothed("doJsDeleteFeature",new Gson().toJson(params));
                            }
                            @Override
                            public void onCancel(Dialog dialog) {}
                        })
                        .show();
                break;
            // Each tap rotates by a fixed step: +0.1 for this button and -0.1 for btn_xz_y.
            case R.id.btn_xz_z:
                setRotateFeature(0.1);
                break;
            case R.id.btn_xz_y:
                setRotateFeature(-0.1);
                break;
        }
    }

    /**
     * 设置形状旋转角度
     */
    private void setRotateFeature(double angle){
        // For example, setRotateFeature(0.1) sends {"angle":0.1} to doJsRotateFeature.
        Map<String,Object> map = new HashMap<>();
        map.put("angle",angle);
        mapWebViewHelper.doJsMothed("doJsRotateFeature",new Gson().toJson(map));

    }

    /**
     * 开始编辑时，设置默认的编辑状态为顶点编辑
     */
    public void showComponent(boolean isShow){
        // Showing selects node mode, which goes to the page through the radio group listener when
        // the checked state changes.
        if (isShow){
            componentView.setVisibility(View.VISIBLE);
            rbNode.setChecked(true);
        }else {
            // Hiding clears all three mode buttons, then asks the page to end the edit and finally
            // deactivates layer editing.
            componentView.setVisibility(View.GONE);
            rbNode.setChecked(false);
            rbTranslate.setChecked(false);
            rbRotate.setChecked(false);
            Map<String,Object> target = new HashMap<>();
            mapWebViewHelper.doJsMothed("doJsCancelEditFeature");
            mapWebViewHelper.doJsMothed("doJsCancelEditFeature");
            mapWebViewHelper.doJsMothed("doJsClearDrawFeatureLayer2Edit");
            // Sent to doJsSetLayerEditActive as {"isActive":false}.
            target.put("isActive",false);
            mapWebViewHelper.doJsMothed("doJsSetLayerEditActive",new Gson().toJson(target));
        }
    }
    /**
     * View.isShown is true only when this panel and all of its ancestors are visible, not just
     * when its own visibility is VISIBLE.
     */
    public boolean isShown(){
        return componentView.isShown();
    }

    /**
     * 取消编辑，隐藏编辑界面
     */
    private void cancalEdit() {
        // Cancel makes no JavaScript call itself. It only asks the listener to hide the panel, and
        // does nothing if no listener is set.
        if(listener !=null){
            listener.hideEdit();
        }
    }

    /**
     * May be called at any time. A later call replaces the earlier listener, and null turns off
     * both callbacks.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        /**
         * 保存编辑底部界面
         */
        void save();
        /**
         * 隐藏编辑底部界面
         */
        void hideEdit();
    }
}
