/*
 * Builds a right-side dialog for choosing the web map's base layer and for toggling remote map
 * services and local layers, and turns each user action into a JSON call through
 * MapWebViewHelper.doJsMothed. The constructor inflates the view and wires three radio buttons. It
 * flattens the LayerGroupVo hierarchy into mNodes and auto-loads flagged services, builds
 * mLocalNodes from OptionsManager, and then attaches the adapters. currentLoadMapServiceIdSet
 * records which service ids were last sent as shown, and getServiceIds reads it. The static
 * base-layer names are read during construction, so initBaseLayer has to run before a component is
 * built if the dictionary values are to take effect.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.helper.LocalLayerHelper;
import com.nordatec.mnr.hism.app.helper.LocalPoltHelpper;
import com.nordatec.mnr.hism.app.helper.MapServiceHelper;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.CommonUtils;
import com.nordatec.mnr.hism.app.utils.JsonUtils;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.vo.LayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalFeatruesVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalFeatureVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalPoltsVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapServiceVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.LayerTreeAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.LocalLayerTreeAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import tools.db.MySQLiteManager;

public class LayerManagerComponent {
    /**
     * Dialog wrapping the inflated layer_group_manager view; it is created once in initComponent
     * and displayed by show().
     */
    private RightDialogView buttomDialogView;
    private RecyclerView mListViewTree;
    private RecyclerView mLocalListViewTree;
    /**
     * These three radio buttons are not in a shared group: each click handler unchecks the other
     * two by hand, so they behave as one exclusive choice.
     */
    RadioButton rb_tdt;
    RadioButton rb_tdtImage;
    RadioButton rb_dqyx;
    LayerTreeAdapter layerTreeAdapter;
    LocalLayerTreeAdapter layerLocalTreeAdapter;
    TextView tv_tdt;
    TextView tv_tdtImage;
    TextView tv_dqyx;

    /**
     * Hierarchy that setBaseLayer walks; the constructor replaces this empty default with the
     * caller's list.
     */
    private List<LayerGroupVo> layerGroupVoList = new ArrayList<>();
    /**
     * String ids of the services last sent to the map as shown. They are added on show and removed
     * on hide, so each id appears once however often it is shown.
     */
    private Set<String> currentLoadMapServiceIdSet = new HashSet<>();
    /**
     * Flat node lists ordered with each parent before its children, as handed to the two tree
     * adapters.
     */
    private List<Node> mNodes = new ArrayList<>();
    private List<Node> mLocalNodes = new ArrayList<>();

    private Context context;
    private MapWebViewHelper mapWebViewHelper;

    private ImageMapListener imageMapListener;

    /**
     * setChecked does not fire the OnClickListeners below, so this changes only the radio state
     * and leaves the map layers and label colours as they were.
     */
    public void checkMapNormal() {
        if (rb_tdtImage != null) {
            rb_tdtImage.setChecked(true);
        }
        if (rb_dqyx != null) {
            rb_dqyx.setChecked(false);
        }
    }

    /**
     * Receives true only when rb_dqyx is chosen and false when either of the other two base-map
     * buttons is chosen.
     */
    public interface ImageMapListener{
        void isImageMap(boolean isImageMap);
    }
    /**
     * Everything, including the JS calls for auto-loaded services, runs inside this constructor,
     * so mapWebViewHelper must already accept calls when the component is created.
     */
    public LayerManagerComponent(Context context, List<LayerGroupVo> layerGroupVoList, MapWebViewHelper mapWebViewHelper) {
        this.context = context;
        this.mapWebViewHelper = mapWebViewHelper;
        this.layerGroupVoList = layerGroupVoList;
        initComponent();
    }

    /**
     * Order matters here: initLayerGroupTree must fill mNodes before initListViewTree hands that
     * list to its adapter.
     */
    private void initComponent() {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.layer_group_manager, null);

        buttomDialogView = new RightDialogView(context, dialogView, true, true);
        this.mListViewTree = (RecyclerView) dialogView.findViewById(R.id.mListViewTree);
        this.mLocalListViewTree = (RecyclerView) dialogView.findViewById(R.id.mLocalListViewTree);

        rb_tdt = (RadioButton)dialogView.findViewById(R.id.iv_tdt);
        tv_tdt = (TextView)dialogView.findViewById(R.id.tv_tdt);

        rb_tdtImage = (RadioButton)dialogView.findViewById(R.id.iv_tdt_image);
        tv_tdtImage = (TextView)dialogView.findViewById(R.id.tv_tdt_image);
        rb_dqyx = (RadioButton)dialogView.findViewById(R.id.iv_dqyx);
        tv_dqyx = (TextView) dialogView.findViewById(R.id.tv_dqyx);

        rb_tdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on an already-checked RadioButton leaves it checked, so choosing the
                // current option again re-applies the same layer settings.
                if (rb_tdt.isChecked()) {
                    rb_tdtImage.setChecked(false);
                    rb_dqyx.setChecked(false);
                    tv_tdt.setTextColor(context.getResources().getColor(R.color.title_color));
                    tv_dqyx.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_tdtImage.setTextColor(context.getResources().getColor(R.color.black2));

                    // Shows the vector pair and hides the image pair; isToCenter stays false, so
                    // the map view is not moved.
                    setBaseLayer(BASE_LAYER_VERCTOR,true,false);
                    setBaseLayer(BASE_LAYER_VERCTOR_TXT,true,false);
                    setBaseLayer(BASE_LAYER_IMAGE,false,false);
                    setBaseLayer(BASE_LAYER_IMAGE_TXT,false,false);
                    // Also clears the extra layer that rb_dqyx switches on, so it does not stay
                    // above the newly chosen base layer.
                    mapWebViewHelper.doJsMothed("doJsClearCurrentMultiPhaseImageLayer");
                    if (imageMapListener!=null){
                        imageMapListener.isImageMap(false);
                    }
                }
            }
        });
        rb_tdtImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_tdtImage.isChecked()) {
                    rb_tdt.setChecked(false);
                    rb_dqyx.setChecked(false);
                    tv_tdt.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_dqyx.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_tdtImage.setTextColor(context.getResources().getColor(R.color.title_color));

                    // Mirror of rb_tdt: the image pair is shown and the vector pair is hidden.
                    setBaseLayer(BASE_LAYER_VERCTOR,false,false);
                    setBaseLayer(BASE_LAYER_VERCTOR_TXT,false,false);
                    setBaseLayer(BASE_LAYER_IMAGE,true,false);
                    setBaseLayer(BASE_LAYER_IMAGE_TXT,true,false);
                    mapWebViewHelper.doJsMothed("doJsClearCurrentMultiPhaseImageLayer");
                    if (imageMapListener!=null){
                        imageMapListener.isImageMap(false);
                    }
                }
            }
        });
        rb_dqyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_dqyx.isChecked()) {
                    rb_tdt.setChecked(false);
                    rb_tdtImage.setChecked(false);
                    tv_tdt.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_tdtImage.setTextColor(context.getResources().getColor(R.color.black2));
                    tv_dqyx.setTextColor(context.getResources().getColor(R.color.title_color));

                    // All four base services are hidden first, and then the web map is asked to
                    // switch base layer with the payload
                    // {"layerName":"TDT_IMAGE","showMultiPhaseImageLayer":true}.
                    setBaseLayer(BASE_LAYER_VERCTOR,false,false);
                    setBaseLayer(BASE_LAYER_VERCTOR_TXT,false,false);
                    setBaseLayer(BASE_LAYER_IMAGE,false,false);
                    setBaseLayer(BASE_LAYER_IMAGE_TXT,false,false);

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("layerName", "TDT_IMAGE");
                    jsonObject.addProperty("showMultiPhaseImageLayer", true);
                    mapWebViewHelper.doJsMothed("doJsSwitchBaseLayer",jsonObject.toString());
                    if (imageMapListener!=null){
                        imageMapListener.isImageMap(true);
                    }
                }
            }
        });

        // The local tree is built between the remote tree's nodes and its adapter; the two trees
        // share no state.
        initLayerGroupTree(layerGroupVoList);
        initLocalLayerGroup();
        initListViewTree();
    }

    /**
     * 初始化目录树
     */
    private void initListViewTree() {
        // mNodes must already hold the full flattened hierarchy, because the adapter is created
        // with that list.
        layerTreeAdapter = new LayerTreeAdapter(mListViewTree, context, mNodes, 1, -1, -1);
        mListViewTree.setAdapter(layerTreeAdapter);
        ArtUtils.configRecyclerView(mListViewTree, new LinearLayoutManager(this.context));
        mListViewTree.setFocusable(false);
        mListViewTree.setNestedScrollingEnabled(false);
        // The remote tree only toggles and fades services: a check maps to showOrHideMapService
        // without recentring, and the delete callback is ignored here.
        layerTreeAdapter.setCallback(new LayerTreeAdapter.LayerTreeCallback() {
            @Override
            public void onMapServiceCheck(Object mapServiceVo, boolean isCheck) {
                showOrHideMapService((MapServiceVo) mapServiceVo,isCheck,false);
            }

            @Override
            public void onTransparencyChange(Object mapServiceVo, int progress) {
                setMapServiceTransparency((MapServiceVo) mapServiceVo, progress);
            }

            @Override
            public void onDeleteLocalLayer(LocalLayerVo localLayerVo) {

            }
        });
    }
    /**
     * Appends to mLocalNodes without clearing it: the root group at level 0, its plot entries at
     * level 1, and then the first child group under the fixed id OptionsManager.localFilesGroupId
     * with its layers beneath it. refreshLocalLayerGroup rebuilds the list after this first call.
     */
    public void initLocalLayerGroup(){
        LocalLayerGroupVo localLayerGroupVo = OptionsManager.getLocalLayerGroupVo();
        Node gnode = new Node(localLayerGroupVo.getId(), localLayerGroupVo.getPid(),localLayerGroupVo.getGroupName(), localLayerGroupVo, 0);
        // Unlike the remote tree, which expands auto-expand groups, this node is marked
        // auto-expand but starts collapsed.
        if("1".equals(localLayerGroupVo.getIsAutoExpand())){
            gnode.setExpand(false);
            gnode.setAutoExpand(true);
        }
        mLocalNodes.add(gnode);
        // The raw-List double cast is unchecked, so an element of another type fails with
        // ClassCastException only inside the loop.
        List<LocalPoltsVo> subPolts = (List<LocalPoltsVo>) (List) localLayerGroupVo.getSubList();
        for (LocalPoltsVo localPoltsVo : subPolts) {
            Node lnode = new Node(localPoltsVo.getLayerid(), localLayerGroupVo.getId(),localPoltsVo.getLayername(), localPoltsVo, 1);
            mLocalNodes.add(lnode);
        }

        List<LocalLayerGroupVo> subLocalLayerGroupVos = localLayerGroupVo.getChildren();
        // Only the first child group is turned into nodes; any further children are ignored.
        if(subLocalLayerGroupVos != null && subLocalLayerGroupVos.size() > 0){
            LocalLayerGroupVo subLocalLayerGroupVo = subLocalLayerGroupVos.get(0);
            Node lnode = new Node(OptionsManager.localFilesGroupId, localLayerGroupVo.getId(), subLocalLayerGroupVo.getGroupName(), subLocalLayerGroupVo, 1);
            mLocalNodes.add(lnode);
            List<LocalLayerVo> sublist = (List<LocalLayerVo>) (List) subLocalLayerGroupVo.getSubList();
            for (LocalLayerVo subvo : sublist) {
                Node subnode = new Node(subvo.getLayerid(), OptionsManager.localFilesGroupId,subvo.getLayername(), subvo, 1);
                mLocalNodes.add(subnode);
            }
        }

        layerLocalTreeAdapter = new LocalLayerTreeAdapter(mLocalListViewTree, context, mLocalNodes, 1, -1, -1);
        mLocalListViewTree.setAdapter(layerLocalTreeAdapter);
        ArtUtils.configRecyclerView(mLocalListViewTree, new LinearLayoutManager(context));
        layerLocalTreeAdapter.setCallback(new LocalLayerTreeAdapter.LocalLayerTreeCallback() {
            @Override
            public void onLocalLayerCheck(LocalLayerVo localLayerVo, boolean isCheck) {
                // Each callback opens its own writable database and closes it after the JS call.
                SQLiteDatabase db = new MySQLiteManager(context).getInstance().getWritableDatabase();
                String layerid = localLayerVo.getLayerid();

                LocalFeatruesVo lfsv = new LocalFeatruesVo();
                lfsv.setLayerid(layerid);
                lfsv.setShow(isCheck);
                // Features, sort order and type are loaded only when showing; a hide sends just
                // the layer id with show=false.
                if(isCheck){
                    ArrayList<LocalFeatureVo> lfvList= LocalLayerHelper.queryFeaturesByLayerid(db,layerid);
                    lfsv.setLayerSort(localLayerVo.getId());
                    lfsv.setLayerType(OptionsManager.localLayerTypes[2]);
                    lfsv.setLocalFeatures(lfvList);
                }
                String json = new Gson().toJson(lfsv);
                mapWebViewHelper.doJsMothed("doJsAddOrRemoveLocalLayer",json);
                db.close();
            }

            @Override
            public void onLocalPoltsCheck(LocalPoltsVo localPoltsVo, boolean isCheck) {
                // The plot list is stored on the LocalPoltsVo held by the node itself. A list
                // loaded by an earlier show stays on that object and is serialized again on hide.
                SQLiteDatabase db = new MySQLiteManager(context).getInstance().getWritableDatabase();
                String layerType = localPoltsVo.getLayerType();
                if(isCheck){
                    localPoltsVo.setLocalPolts(LocalPoltHelpper.getLocalPoltListByType(db, layerType));
                }
                localPoltsVo.setShow(isCheck);

                String json = new Gson().toJson(localPoltsVo);
                mapWebViewHelper.doJsMothed("doJsAddOrRemoveLocalLayer",json);
                db.close();
            }

            @Override
            public void onTransparencyChange(Object localLayerVo, int progress) {
                Log.i("onTransparencyChange",((LocalLayerVo)localLayerVo).getLayername());
                String[] keys = {"layerid", "opacity"};
                // Slider progress becomes a 0–1 opacity string, e.g. 75 → 0.75 → "0.75", sent with
                // the layer id.
                String[] values = {((LocalLayerVo)localLayerVo).getLayerid(), ""+(float)(progress/100.0)};
                JSONObject jsonObject = JsonUtils.buidJson(context, keys, values);
                mapWebViewHelper.doJsMothed("doJsSetOpacityByLocalLayerId",jsonObject.toString());
            }

            @Override
            public void onDeleteLocalLayer(LocalLayerVo localLayerVo) {
                // Removes the layer's rows from the database. The tree itself is not rebuilt here;
                // refreshLocalLayerGroup does that.
                SQLiteDatabase db = new MySQLiteManager(context).getInstance().getWritableDatabase();
                LocalLayerHelper.deleteLocalLayer(db, localLayerVo.getLayerid());
                LocalLayerHelper.queryLocalLayers(db);
                db.close();
                // A sticky post keeps the last deletion message available to subscribers that
                // register after it was sent.
                LocalFeatruesVo vo = new LocalFeatruesVo();
                vo.setLayerid(localLayerVo.getLayerid());
                vo.setShow(false);
                MessageVo messageVo = MessageVo.getInstance("MESSAGE_DELETE_LOCALLAYER_MAP");
                messageVo.setData(vo);
                EventBus.getDefault().postSticky(messageVo);
            }
        });
    }

    /**
     * Rebuilds the local node list from the current OptionsManager group and reuses an existing
     * Node whenever one with the same id exists, so checked and expanded state survive. Entries
     * that no longer exist are dropped and new ones get fresh nodes. It requires
     * initLocalLayerGroup to have run, because the old root at index 0 is kept as is.
     */
    public void refreshLocalLayerGroup(){
        List<Node> localNodes = new ArrayList<>();
        LocalLayerGroupVo localLayerGroupVo = OptionsManager.getLocalLayerGroupVo();
        localNodes.add(mLocalNodes.get(0));
        List<LocalPoltsVo> subPolts = (List<LocalPoltsVo>) (List) localLayerGroupVo.getSubList();
        Node lnode;
        for (LocalPoltsVo vo : subPolts) {
            lnode = null;
            // Linear search per entry, so the rebuild costs list size × entry count comparisons.
            for (Node node:mLocalNodes) {
                if(node.getId().equals(vo.getLayerid())){
                    lnode = node;
                    break;
                }
            }
            if(lnode == null){
                lnode = new Node(vo.getLayerid(), localLayerGroupVo.getId(), vo.getLayername(), vo, 1);
            }
            localNodes.add(lnode);
        }

        List<LocalLayerGroupVo> subLocalLayerGroupVos = localLayerGroupVo.getChildren();
        // As in initLocalLayerGroup, only the first child group is kept, under the fixed
        // localFilesGroupId.
        if(subLocalLayerGroupVos != null && subLocalLayerGroupVos.size() > 0){
            lnode = null;
            LocalLayerGroupVo subLocalLayerGroupVo = subLocalLayerGroupVos.get(0);
            for (Node node:mLocalNodes) {
                if(node.getId().equals(OptionsManager.localFilesGroupId)){
                    lnode = node;
                    break;
                }
            }
            if(lnode == null){
                lnode = new Node(OptionsManager.localFilesGroupId, localLayerGroupVo.getId(), subLocalLayerGroupVo.getGroupName(), subLocalLayerGroupVo, 1);
            }

            localNodes.add(lnode);
            List<LocalLayerVo> sublist = (List<LocalLayerVo>) (List) subLocalLayerGroupVo.getSubList();
            Node subnode;
            for (LocalLayerVo subvo : sublist) {
                subnode = null;
                for (Node node:mLocalNodes) {
                    if(node.getId().equals(subvo.getLayerid())){
                        subnode = node;
                        break;
                    }
                }
                if(subnode == null){
                    subnode = new Node(subvo.getLayerid(), OptionsManager.localFilesGroupId, subvo.getLayername(), subvo, 1);
                }
                localNodes.add(subnode);
            }
        }
        // The field is swapped for the new list before the adapter receives it, so later lookups
        // see the rebuilt tree.
        mLocalNodes = localNodes;
        layerLocalTreeAdapter.addDataAll(mLocalNodes,-1);
    }

    /**
     * With a null or empty list no remote nodes are created and no service is auto-loaded, so the
     * adapter starts with an empty tree.
     */
    private void initLayerGroupTree(List<LayerGroupVo> layerGroupVos) {
        if (layerGroupVos == null || layerGroupVos.size() == 0) {
            return;
        }
        for (LayerGroupVo layerGroupVo : layerGroupVos) {
            initLayerGroup(layerGroupVo, 0);
        }
        Log.e("showmap","");
    }

    /**
     * 递归初始化图层组
     * @param layerGroupVo
     */
    private void initLayerGroup(LayerGroupVo layerGroupVo, int level) {
        // Depth-first pre-order: the group node, then its services one level deeper, then child
        // groups recursively. For example, group A with service s1 and child group B holding s2
        // yields A(0), s1(1), B(1), s2(2).
        initLayerGroupNodes(layerGroupVo,level);
        if (!CommonUtils.isEmpty(layerGroupVo.getSubList())) {
            List<MapServiceVo> mapServiceVos = layerGroupVo.getSubList();
            // 初始化子列表
            for (MapServiceVo mapServiceVo : mapServiceVos) {
                initMapServiceNodes(layerGroupVo, mapServiceVo, level + 1);
                // Runs after initMapServiceNodes, which may have forced autoLoad, so the image
                // pair always loads at start and the vector pair never does.
                autoLoadMapService(mapServiceVo);
            }
        }
        if (!CommonUtils.isEmpty(layerGroupVo.getChildren())) {
            List<LayerGroupVo> layerGroupVos = layerGroupVo.getChildren();
            // 初始化子树
            for (LayerGroupVo layerGroupVoTemp : layerGroupVos) {
                initLayerGroup(layerGroupVoTemp, level + 1);
            }
        }
    }

    private void initLayerGroupNodes(LayerGroupVo layerGroupVo, int level) {
        Node node = new Node(Integer.valueOf(layerGroupVo.getId()), Integer.valueOf(layerGroupVo.getPid()), layerGroupVo.getGroupName(), layerGroupVo, level);
        // Remote groups flagged "1" start expanded, unlike the local root.
        if("1".equals(layerGroupVo.getIsAutoExpand())){
            node.setExpand(true);
            node.setAutoExpand(true);
        }
        mNodes.add(node);
    }
    private void initMapServiceNodes(LayerGroupVo layerGroupVo, MapServiceVo mapServiceVo, int level) {
        // Names are compared ignoring case here, while setBaseLayer later matches them exactly.
        if(BASE_LAYER_IMAGE.equalsIgnoreCase(mapServiceVo.getName()) || BASE_LAYER_IMAGE_TXT.equalsIgnoreCase(mapServiceVo.getName())){
            mapServiceVo.setAutoLoad("1");
            if(BASE_LAYER_IMAGE.equalsIgnoreCase(mapServiceVo.getName())){
                // Registers the image services with the MapServiceHelper singleton; if several
                // services carry the name, the last one visited is kept.
                MapServiceHelper.getInstance().setMapServiceImage(mapServiceVo);
            }
            if(BASE_LAYER_IMAGE_TXT.equalsIgnoreCase(mapServiceVo.getName())){
                MapServiceHelper.getInstance().setMapServiceText(mapServiceVo);
            }
        }else if(BASE_LAYER_VERCTOR.equalsIgnoreCase(mapServiceVo.getName()) || BASE_LAYER_VERCTOR_TXT.equalsIgnoreCase(mapServiceVo.getName())){
            mapServiceVo.setAutoLoad("0");
        }
        // The suffix gives service nodes their own id, e.g. id 12 → "12000000".
        // showOrHideMapService rebuilds the same string to find the node, so both places must stay
        // in step.
        String tempId = mapServiceVo.getId() + "000000";
        Node node = new Node(tempId, Integer.valueOf(layerGroupVo.getId()), mapServiceVo.getName(), mapServiceVo, level);
        // Pre-checks the node so the tree matches what autoLoadMapService sends to the map.
        if("1".equals(mapServiceVo.getAutoLoad())){
            node.setChecked(true);
        }
        mNodes.add(node);
    }


    /**
     * 设置默认选项
     */
    private void autoLoadMapService(MapServiceVo mapServiceVo) {
        // The login token is attached before serializing, because the whole MapServiceVo is sent
        // as JSON to the web map.
        if ("1".equals(mapServiceVo.getAutoLoad())) {
            mapServiceVo.setToken(LoginSpAPI.getToken(context));
            mapServiceVo.setShow(true);
            String json = new Gson().toJson(mapServiceVo);
            mapWebViewHelper.doJsMothed("doJsAddOrRemoveArcGisLayer",json);
            currentLoadMapServiceIdSet.add(String.valueOf(mapServiceVo.getId()));
        }
    }

    /**
     * 切换底图
      * @param serviceName
     * @param isShow
     * @param isToCenter
     */
    public void setBaseLayer(String serviceName, boolean isShow, boolean isToCenter) {
        // Walks every top-level group and acts on each service whose name equals serviceName; an
        // unknown name does nothing, and duplicates are all toggled.
        for (LayerGroupVo layerGroupVo : layerGroupVoList) {
            showOrHideMapService(layerGroupVo, serviceName, isShow, isToCenter);
        }
    }
    private void showOrHideMapService(LayerGroupVo layerGroupVo, String serviceName, boolean isShow, boolean isToCenter) {
        if (!CommonUtils.isEmpty(layerGroupVo.getSubList())) {
            List<MapServiceVo> mapServiceVos = layerGroupVo.getSubList();
            for (MapServiceVo mapServiceVo : mapServiceVos) {
                // Exact, case-sensitive comparison, unlike initMapServiceNodes.
                if (serviceName.equals(mapServiceVo.getName())) {
                    showOrHideMapService(mapServiceVo, isShow, isToCenter);
                }
            }
        }
        if (!CommonUtils.isEmpty(layerGroupVo.getChildren())) {
            List<LayerGroupVo> layerGroupVos = layerGroupVo.getChildren();
            for (LayerGroupVo layerGroupVoTemp : layerGroupVos) {
                showOrHideMapService(layerGroupVoTemp, serviceName, isShow, isToCenter);
            }
        }
    }
    /**
     * Updates the tree checkbox first, then mutates the shared MapServiceVo, refreshes its token
     * and sends it. The tracking set follows isShow, so removing an id that is absent does
     * nothing.
     */
    private void showOrHideMapService(MapServiceVo mapServiceVo, boolean isShow, boolean isToCenter) {
        layerTreeAdapter.setNodeCheck(mapServiceVo.getId() + "000000", isShow);
        mapServiceVo.setShow(isShow);
        mapServiceVo.setToCenter(isToCenter);
        mapServiceVo.setToken(LoginSpAPI.getToken(context));
        String subListStr = new Gson().toJson(mapServiceVo);
        mapWebViewHelper.doJsMothed("doJsAddOrRemoveArcGisLayer",subListStr);
        if (isShow) {
            currentLoadMapServiceIdSet.add(String.valueOf(mapServiceVo.getId()));
        } else {
            currentLoadMapServiceIdSet.remove(String.valueOf(mapServiceVo.getId()));
        }
    }

    /**
     * Opacity is keyed by layer name, so services sharing a name fade together; e.g. progress 50 →
     * "0.5".
     */
    private void setMapServiceTransparency(MapServiceVo mapServiceVo, int progress){
        String[] keys = {"layerName", "opacity"};
        String[] values = {mapServiceVo.getName(), ""+(float)(progress/100.0)};
        JSONObject jsonObject = JsonUtils.buidJson(context, keys, values);
        mapWebViewHelper.doJsMothed("doJsSetOpacityByLayerName",jsonObject.toString());
    }
    /**
     * Copies the set into a new list in HashSet iteration order, which is unspecified; the list is
     * empty when nothing is shown.
     */
    public List<String> getServiceIds() {
        List<String> ids = new ArrayList<>(); // 新建一个空的ArrayList
        Iterator<String> iterator = currentLoadMapServiceIdSet.iterator(); // 获取set迭代器
        while (iterator.hasNext()) { // 遍历输出set值
            String id = iterator.next();
            ids.add(id); // 向arrayList中填充值
        }
        return ids;
    }

    public void show() {
        buttomDialogView.show();
    }

    public void setImageMapListener(ImageMapListener imageMapListener) {
        this.imageMapListener = imageMapListener;
    }

    /**
     * Static and mutable, so a change made by initBaseLayer affects every instance, including
     * setBaseLayer calls on components that already exist.
     */
    private static String BASE_LAYER_IMAGE = "2020年上半年影像";  //基础底图影像
    private static String BASE_LAYER_IMAGE_TXT = "天地图影像注记";  //基础底图影像注记
    private static String BASE_LAYER_VERCTOR = "天地图矢量";  //基础底图矢量
    private static String BASE_LAYER_VERCTOR_TXT = "天地图矢量注记";  //基础底图矢量注记

    /**
     * Overwrites each name whose dictionary label matches exactly; a null or empty list keeps the
     * defaults, and a repeated label means the last entry wins.
     */
    public static void initBaseLayer(List<DictDetailVo.ContentBean> dictionarys) {
        if (dictionarys == null || dictionarys.size() == 0) {
            return;
        }
        for (DictDetailVo.ContentBean dictionary : dictionarys) {
            if("基础底图影像".equals(dictionary.getLabel())){
                BASE_LAYER_IMAGE = dictionary.getValue();
            }
            if("基础底图影像注记".equals(dictionary.getLabel())){
                BASE_LAYER_IMAGE_TXT = dictionary.getValue();
            }
            if("基础底图矢量".equals(dictionary.getLabel())){
                BASE_LAYER_VERCTOR = dictionary.getValue();
            }
            if("基础底图矢量注记".equals(dictionary.getLabel())){
                BASE_LAYER_VERCTOR_TXT = dictionary.getValue();
            }

        }
    }

}
