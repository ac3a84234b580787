/*
 * Builds a side dialog that lists map layer groups as collapsible sections and keeps the web map
 * in step by sending layer JSON to JavaScript through MapWebViewHelper. The constructor first runs
 * initAllShow, which loads auto-load layers and moves grid layers out of their groups.
 * initRightDialog then inflates the dialog, wires the three base-map radio buttons and calls
 * addView once per group, which registers each section's adapter in map under its group id.
 * setCheckLayer and setBaseLayer look those adapters up later to refresh rows. serviceIdList and
 * gridServiceIdList hold string ids of shown and grid layers, and the static gridLayerList is
 * shared by every instance.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.ListUtils;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.LayerManagerAdapter;
import com.nordatec.mnr.hism.collection.mvp.ui.holder.LayerManagerHolder;
import com.nordatec.mnr.hism.mvp.ui.dialog.RightDialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.utils.ArtUtils;

public class LayerManagerDialog {
    private RightDialogView buttomDialogView;
    private LinearLayout ll_layerManager;
    private Context context;
    private MapWebViewHelper mapWebViewHelper;
    /**
     * The constructor replaces this with the caller's typeList itself, so the initial empty list
     * is discarded and initAllShow edits the caller's groups.
     */
    private List<MapLayersResponseVo> layerGroupList=new ArrayList<>();
    /**
     * Handed to every adapter as is; no code in this class puts entries in it.
     */
    private Map<String, Integer> layerIconMap=new HashMap<>();
    /**
     * Ids are stored as ""+id strings, added through ListUtils.cancelRepeat and removed in
     * setBaseLayer with the same string form, so both sides must build the id the same way.
     */
    public List<String> serviceIdList=new ArrayList<>();//用于去除重复项数组
    public List<String> gridServiceIdList=new ArrayList<>();//格网图层
    /**
     * Static, so it outlives a single dialog and is shared by all instances; initAllShow appends
     * with plain add, and showGirdLayer toggles every entry in it.
     */
    public static List<MapLayersResponseVo.SubListBean> gridLayerList=new ArrayList<>();//勾选格网图层状态的图层

    //请输入图层list
    public LayerManagerDialog(Context context, List typeList,MapWebViewHelper mapWebViewHelper,int intentFlag){
        this.context=context;
        this.mapWebViewHelper=mapWebViewHelper;
        this.intentFlag=intentFlag;
        layerGroupList=typeList;

        //配置默认显示列表
        initAllShow();

        // Runs after initAllShow so grid layers are already out of the sub-lists and auto-load
        // flags are set when addView builds adapters and initAllChecked reads them; intentFlag is
        // also assigned first because each adapter receives it.
        initRightDialog();
    }

    /**
     * Turns on every sub-layer named taskName in any group: marks it all-elected and shown,
     * attaches the current login token and centring flag, sends it to doJsAddOrRemoveArcGisLayer
     * and refreshes its group's adapter. There is no break, so every match is handled. The group's
     * adapter must already be in map, which initRightDialog guarantees.
     */
    public  void setCheckLayer(String taskName,boolean isToCenter){
        for(MapLayersResponseVo  layersResponseVo:layerGroupList){
            List<MapLayersResponseVo.SubListBean> subListBeanList=layersResponseVo.getSubList();
            for(int i=0;i<subListBeanList.size();i++){
                MapLayersResponseVo.SubListBean info=subListBeanList.get(i);
                if(taskName.equals(info.getName())){
                    info.setAllElection(true);
                    info.setShow(true);
                    info.setToken(LoginSpAPI.getToken(context));
                    info.setIsToCenter(isToCenter);
                    String json=new Gson().toJson(info);
                    mapWebViewHelper.doJsMothed("doJsAddOrRemoveArcGisLayer",json);
                    String checkId=layersResponseVo.getGroupId();
                    map.get(checkId).notifyDataSetChanged();
                    // Records the id so serviceIdList reflects the layer now shown.
                    ListUtils.cancelRepeat(serviceIdList,""+info.getId());
                }
            }
        }

    }


    /**
     * Sends nothing to JavaScript itself; it hands the on/off change to the group's adapter
     * through setLayer, then adds the id to serviceIdList when ischeck is true and removes it
     * otherwise. The break leaves only the inner loop, so the first match in each group is handled
     * and later groups are still searched.
     */
    public  void setBaseLayer(String taskName,boolean ischeck){
        for(MapLayersResponseVo  layersResponseVo:layerGroupList){
            List<MapLayersResponseVo.SubListBean> subListBeanList=layersResponseVo.getSubList();
            for(int i=0;i<subListBeanList.size();i++){
                MapLayersResponseVo.SubListBean info=subListBeanList.get(i);
                if(taskName.equals(info.getName())){
                    String checkId=layersResponseVo.getGroupId();
                    map.get(checkId).setLayer(taskName,ischeck);
                    map.get(checkId).notifyDataSetChanged();
                    if(ischeck){
                        ListUtils.cancelRepeat(serviceIdList,""+info.getId());
                    }else{
                        serviceIdList.remove(""+info.getId());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Linear search over every group's sub-list; returns the first layer with this id, or null
     * when no group holds it.
     */
    public MapLayersResponseVo.SubListBean getServiceById(int serviceId){

        for(MapLayersResponseVo  layersResponseVo:layerGroupList){
            List<MapLayersResponseVo.SubListBean> subListBeanList=layersResponseVo.getSubList();
            for(int i=0;i<subListBeanList.size();i++){
                MapLayersResponseVo.SubListBean info=subListBeanList.get(i);
                if(serviceId==info.getId()){
                    return info;
                }
            }
        }
        return null;
    }

    //显示格网图层
    public  void showGirdLayer(boolean isAll){
        // Sends each stored grid layer to the same JavaScript function with show set to isAll, so
        // one call shows or hides all grid layers together; an empty gridLayerList sends nothing.
        for(int i=0;i<gridLayerList.size();i++){
            MapLayersResponseVo.SubListBean info=gridLayerList.get(i);
            info.setShow(isAll);
            info.setToken(LoginSpAPI.getToken(context));
            String json=new Gson().toJson(info);
            mapWebViewHelper.doJsMothed("doJsAddOrRemoveArcGisLayer",json);
        }
    }

    /**
     * One adapter per group id, filled by addView; if two groups share an id, only the last
     * adapter is kept.
     */
    private Map<String,LayerManagerAdapter> map=new HashMap<>();
    /**
     * Passed unchanged to every LayerManagerAdapter built in addView.
     */
    private int intentFlag;

    /**
     * Views of the three base-map options, bound in initRightDialog.
     */
    TextView tv_tdt,tv_tdtImage,tv_dqyx;
    RadioButton rb_tdt,rb_tdtImage,rb_dqyx;
    private CheckBox cb_close;
    /**
     * Only changes the radio states: setChecked does not fire the OnClickListeners below, so no
     * setBaseLayer call, label colour change or JavaScript call happens here.
     */
    public void checkMapNormal(){
        if(rb_tdtImage!=null){
            rb_tdtImage.setChecked(true);
        }
        if(rb_dqyx!=null){
            rb_dqyx.setChecked(false);
        }

    }

    private void initRightDialog() {
        // Inflated with a null parent because the view is handed to RightDialogView instead of a
        // container.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layer_manager, null);
        buttomDialogView=new RightDialogView(context,dialogView,true,true);

        ll_layerManager=dialogView.findViewById(R.id.ll_layer_manager);
        rb_tdt=dialogView.findViewById(R.id.iv_tdt);
        tv_tdt=dialogView.findViewById(R.id.tv_tdt);
        rb_tdtImage=dialogView.findViewById(R.id.iv_tdt_image);
        tv_tdtImage=dialogView.findViewById(R.id.tv_tdt_image);
        rb_dqyx=dialogView.findViewById(R.id.iv_dqyx);
        tv_dqyx=dialogView.findViewById(R.id.tv_dqyx);

        // The three options act as a hand-made radio group: each listener acts only when its
        // button ends up checked, clears the other two, highlights its own label and switches the
        // named base layers through setBaseLayer.
        rb_tdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rb_tdt.isChecked()){
                    rb_tdtImage.setChecked(false);
                    rb_dqyx.setChecked(false);
                    tv_tdt.setTextColor(context.getResources().getColor(R.color.title_color));
                    tv_dqyx.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_tdtImage.setTextColor(context.getResources().getColor(R.color.black2));
                    // Vector layers and their labels on, image layers and their labels off.
                    setBaseLayer("天地图矢量",true);
                    setBaseLayer("天地图矢量注记",true);
                    setBaseLayer("2019年上半年影像",false);
                    setBaseLayer("天地图影像注记",false);

                    // Also clears any multi-phase imagery left by the third option, and reports a
                    // non-image map to the listener.
                    mapWebViewHelper.doJsMothed("doJsClearCurrentMultiPhaseImageLayer");
                    if(imageMapListener!=null){
                        imageMapListener.isImageMap(false);
                    }
                }
            }
        });

        rb_tdtImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rb_tdtImage.isChecked()){
                    rb_tdt.setChecked(false);
                    rb_dqyx.setChecked(false);
                    tv_tdt.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_dqyx.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_tdtImage.setTextColor(context.getResources().getColor(R.color.title_color));
                    // Image layer and its labels on, vector layers off; the multi-phase imagery is
                    // cleared just as in the first option.
                    setBaseLayer("2019年上半年影像",true);
                    setBaseLayer("天地图影像注记",true);
                    setBaseLayer("天地图矢量",false);
                    setBaseLayer("天地图矢量注记",false);

                    mapWebViewHelper.doJsMothed("doJsClearCurrentMultiPhaseImageLayer");
                    if(imageMapListener!=null){
                        imageMapListener.isImageMap(false);
                    }
                }
            }
        });

        rb_dqyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rb_dqyx.isChecked()){
                    rb_tdt.setChecked(false);
                    rb_tdtImage.setChecked(false);
                    tv_tdt.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_tdtImage.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_dqyx.setTextColor(context.getResources().getColor(R.color.title_color));
                    // All four named base layers are turned off here; the base map is instead
                    // switched on the JavaScript side with the JSON built below, which asks for
                    // multi-phase imagery, and the listener is told the map is an image map.
                    setBaseLayer("2019年上半年影像",false);
                    setBaseLayer("天地图影像注记",false);
                    setBaseLayer("天地图矢量",false);
                    setBaseLayer("天地图矢量注记",false);

                    JsonObject jsonObject=new JsonObject();
                    jsonObject.addProperty("layerName","TDT_IMAGE");
                    jsonObject.addProperty("showMultiPhaseImageLayer",true);
                    mapWebViewHelper.doJsMothed("doJsSwitchBaseLayer",jsonObject.toString());
                    if(imageMapListener!=null){
                        imageMapListener.isImageMap(true);
                    }
                }
            }
        });

        // Each group becomes one section; flag 2 makes addView treat rows as SubListBean, and the
        // header checkbox starts from initAllChecked.
        if(intentFlag==1){
            for(MapLayersResponseVo responseVo:layerGroupList){
                addView(responseVo.getGroupId(), responseVo.getGroupName(), responseVo.getSubList(), 2,initAllChecked(responseVo));
            }
        }else{
            for(MapLayersResponseVo responseVo:layerGroupList){
                addView(responseVo.getGroupId(), responseVo.getGroupName(), responseVo.getSubList(), 2,initAllChecked(responseVo));
            }
        }
    }

    /**
     * True only when every sub-layer is all-elected, stopping at the first that is not; for flags
     * true, false, true the loop breaks at the second and returns false. An empty sub-list also
     * returns false, because flag starts false and the loop never runs.
     */
    private boolean initAllChecked(MapLayersResponseVo responseVo){
        boolean flag=false;
        for(MapLayersResponseVo.SubListBean subListBean:responseVo.getSubList()){
            if(subListBean.isAllElection()){
                flag=true;
            }else{
                flag=false;
                break;
            }
        }

        return flag;
    }

    //配置默认显示列表
    private void initAllShow(){
        // Null or empty input leaves nothing to load or move.
        if(layerGroupList==null||layerGroupList.size()==0){
            return;
        }

        //遍历集合列表
        for(MapLayersResponseVo  layersResponseVo:layerGroupList){
            List<MapLayersResponseVo.SubListBean> subListBeanList=layersResponseVo.getSubList();
            for(int i=0;i<subListBeanList.size();i++){
                MapLayersResponseVo.SubListBean info=subListBeanList.get(i);
                String isAutoLoad=info.getAutoLoad();
                // Only the string "1" counts; null or any other value leaves the layer alone, and
                // calling equals on the literal avoids a null dereference.
                if("1".equals(isAutoLoad)){
                    info.setAllElection(true);
                    info.setShow(true);
                    info.setToken(LoginSpAPI.getToken(context));
                    String json=new Gson().toJson(info);
                    mapWebViewHelper.doJsMothed("doJsAddOrRemoveArcGisLayer",json);
                    ListUtils.cancelRepeat(serviceIdList,""+info.getId());
                }
                String isGridService=info.getIsGridService();

                //服务配置中配置的为格网图层，直接将其放到格网图层数组中(需要将其移除)
                if("1".equals(isGridService)){
                    // Grid layers are taken out of their group so they get no row in the dialog
                    // and are driven only by showGirdLayer; a layer can be both auto-loaded above
                    // and moved here. After remove(i) the next element shifts into index i, so i--
                    // makes the loop's i++ revisit it: removing index 2 of 5 sets i to 1, and the
                    // next pass reads the element now at 2.
                    ListUtils.cancelRepeat(gridServiceIdList,""+info.getId());
                    subListBeanList.remove(i);
                    gridLayerList.add(info);
                    i--;
                }
            }
        }
    }

    /**
     * Inflates one section for a group, creates its LayerManagerAdapter and appends the section to
     * ll_layerManager, so sections appear in group order. flag 2 means SubListBean rows and any
     * other value DictDetailVo.ContentBean rows, as the all-select handler shows; flagAll is the
     * header checkbox's starting state.
     */
    private void addView(String groupID,String titleName, List list, int flag,boolean flagAll) {
        View view = LayoutInflater.from(context).inflate(R.layout.layer_manager_item_1, null);//添加布局

        RecyclerView mRecyclerView = view.findViewById(R.id.rv_layer);//获得布局里面的组件
        TextView tv_title = view.findViewById(R.id.tv_title);
        CheckBox cb_allElection = view.findViewById(R.id.cb_all_election);
        LinearLayout ll_allElection = view.findViewById(R.id.ll_all_election);
        CheckBox cb_close = view.findViewById(R.id.cb_close);


        tv_title.setText(titleName);

        // The holder callback lets rows push the combined state back into this section's header
        // checkbox; the dialog itself is passed as the last argument.
        LayerManagerAdapter adapter = new LayerManagerAdapter(list, context, mapWebViewHelper, layerIconMap, flag,intentFlag,new LayerManagerHolder.AllCheckedListener() {
            @Override
            public void setAllChecked(boolean isAll) {
                cb_allElection.setChecked(isAll);
            }
        },this);
        // Registered by group id so setCheckLayer and setBaseLayer can find this adapter.
        map.put(groupID,adapter);
        ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFocusable(false);

        cb_allElection.setChecked(flagAll);
        // Checked shows the section's list and unchecked collapses it; the starting state comes
        // from the layout.
        cb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_close.isChecked()) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        ll_allElection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click lands on the surrounding layout, so the checkbox is toggled by hand
                // first and its new state copied to every row's flag; only the flags change here,
                // and the rows redraw after notifyDataSetChanged.
                cb_allElection.setChecked(!cb_allElection.isChecked());
                if (flag == 2) {
                    List<MapLayersResponseVo.SubListBean> list = adapter.getInfos();
                    for (MapLayersResponseVo.SubListBean b : list) {
                        b.setAllElection(cb_allElection.isChecked());
                    }
                } else {
                    List<DictDetailVo.ContentBean> list = adapter.getInfos();
                    for (DictDetailVo.ContentBean b : list) {
                        b.setAllElection(cb_allElection.isChecked());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        ll_layerManager.addView(view);//动态添加视图
    }

    public void show(){
        buttomDialogView.show();
    }

    /**
     * Optional; when null, base-map switches are not reported to anyone.
     */
    private ImageMapListener imageMapListener;
    public void setImageMapListener(ImageMapListener imageMapListener){
        this.imageMapListener=imageMapListener;
    }
    public interface ImageMapListener{
        void isImageMap(boolean isImage);
    }
}
