/*
 * Map screen that picks what to draw from the intent that opened it. When both the "TaskNo" and
 * "FK_Flow" extras are non-empty it calls the inherited report() and stops. Otherwise the int
 * extra "bLocation" selects one of four cases: cases 0 and 2 send a WKT geometry to
 * setBusinessLocation, case 1 asks the page script to locate a contact by user name, and case 3
 * forwards a shared coordinate array. Each JSON payload reaches the web map through the inherited
 * mapWebViewHelper bridge.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.nordatec.mnr.hism.app.base.MapSuperAcityity;
import com.nordatec.mnr.hism.app.utils.JsonUtils;
import com.nordatec.mnr.hism.mvp.model.vo.EventInfoResponseVo;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventLocationMapActivity extends MapSuperAcityity {
    /**
     * Holds the "bLocation" extra, or -1 when it is absent, and is passed to showInfo so the info
     * panel knows which case it is showing.
     */
    private int bCode;
    private String fk_flow;
    private String taskNo;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        fk_flow=getIntent().getStringExtra("FK_Flow");
        taskNo=getIntent().getStringExtra("TaskNo");
        // Both extras must be non-empty. If either is missing, control falls through to the
        // bLocation switch.
        if (!TextUtils.isEmpty(taskNo)&&!TextUtils.isEmpty(fk_flow)){
            report();
            return;
        }
        // A missing extra gives -1, which reaches default and draws nothing.
        bCode=getIntent().getIntExtra("bLocation",-1);
        switch (bCode){
            case 0:
                eventInfo();
                break;
            case 1:
                contactsLocation();
                break;
            case 2:
                collectionLocation();
                break;
            case 3:
                String position=getIntent().getStringExtra("position");
                String info=getIntent().getStringExtra("info");
                setSharePosition(position,info);
                break;
            default:
                break;
        }
    }

    /**
     * Builds {"isToCenter":true,"coordinates":[...],"info":...} for doJsSharingLocation, and
     * position must parse as a JSON array. If it does not parse, the script call is skipped but
     * showInfo still runs with the raw position string.
     */
    private void setSharePosition(String position, String info) {
        try {
            JSONObject jsonObject=new JSONObject();
            JSONArray jsonArray=new JSONArray(position);
            jsonObject.put("isToCenter",true);
            jsonObject.put("coordinates",jsonArray);
            jsonObject.put("info",info);
            mapWebViewHelper.doJsMothed("doJsSharingLocation",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showInfo(bCode,info,"",position);
    }

    /**
     * 地块信息
     */
    void collectionLocation(){
        String wkt=getIntent().getStringExtra("wktGeometry");
        String[] key_name={"wktGeometry"};
        // The key and value arrays line up by index, and each holds one element here.
        String[] key_value={wkt};
        JSONObject jsonObject= JsonUtils.buidJson(this,key_name,key_value);
        setBusinessLocation(jsonObject.toString());
    }
    /**
     * 通讯录定位
     */
    void contactsLocation(){
        String userName=getIntent().getStringExtra("userName");
        String[] key_name={"userName"};
        String[] key_value={userName};
        JSONObject jsonObject= JsonUtils.buidJson(this,key_name,key_value);
        // The loading indicator is hidden only inside the callback, so it stays up until the page
        // script answers.
        showLoading();
        mapWebViewHelper.doJsMothed("doJsContactLocation",jsonObject.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                hideLoading();
                // Non-empty callback data is shown as a short toast, and empty data shows nothing.
                if (!TextUtils.isEmpty(data)){
                    ToastUtils.showShort(EventLocationMapActivity.this,data);
                }
            }
        });
    }
    /**
     *事件信息
     * **/
    void eventInfo(){
        // Expects a serializable EventInfoResponseVo under "data", and its graphics string becomes
        // the geometry that is drawn.
        EventInfoResponseVo data= (EventInfoResponseVo) getIntent().getSerializableExtra("data");
        String[] key_name={"wktGeometry"};
        String[] key_value={data.getGraphics()};
        JSONObject jsonObject=JsonUtils.buidJson(this,key_name,key_value);
        setBusinessLocation(jsonObject.toString());
        // The panel receives the feature id after a fixed label, the task name and the whole
        // record.
        String textName="案件编号："+data.getFeatureId();
        showInfo(bCode,textName,data.getTaskName(),data);
    }
}
