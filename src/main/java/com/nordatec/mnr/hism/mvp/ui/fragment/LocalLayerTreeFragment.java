/*
 * Shows locally stored layers and their features as a tree and acts on them. getData builds a flat
 * Node list from the first local layer group: each layer node is followed by the feature nodes
 * read from the local SQLite database for that layer, and the adapter renders this list. Adapter
 * callbacks show a feature on the map screen, delete a layer, or start navigation to a feature.
 * Polygon targets go through the presenter and come back to handleMessage as what 99. Selection
 * mode, switched by setSelector, lets checked features be exported through the share button.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.helper.LocalLayerHelper;
import com.nordatec.mnr.hism.app.iexmport.ImportGeoManager;
import com.nordatec.mnr.hism.collection.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.model.vo.LocalFeatruesVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalFeatureVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.PlottingPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.LocalLayerItemAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.Node;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.EventBus;

import tools.db.MySQLiteManager;

/**
 * ================================================
 * Description:图层管理-图斑
 * <p>
 * ================================================
 */
public class LocalLayerTreeFragment extends MyBaseFragment<PlottingPresenter> implements IView {

    private LoadingDialog loadingDialog;
    /**
     * Used for navigation from the current WGS84 position held by mListener to a chosen target.
     */
    private MapPresenter mapPresenter;

    @BindView(R.id.mLocalListViewTree)
    RecyclerView mLocalListViewTree;
    @BindView(R.id.btn_share)
    Button btn_share;

    /**
     * Replaced by the first group's sub-list when one exists; otherwise it keeps its previous
     * contents.
     */
    private List<LocalLayerVo> subList = new ArrayList<>();
    private LocalLayerItemAdapter localLayerItemAdapter;

    /**
     * Flat tree shared with the adapter: each layer node is followed directly by its feature
     * nodes, an order the selector listeners rely on.
     */
    private List<Node> mNodes= new ArrayList<>();
    /**
     * Static, so the selection state is shared by every instance of this fragment; setSelector
     * writes it.
     */
    public static boolean selector = false;
    /**
     * Read from MapFragment's static listener when this fragment is created.
     */
    private MyLocationListener mListener = MapFragment.mListener;
    private List<String> wktList = new ArrayList<>();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_locallayer_tree, parent, false);
    }

    /*
    * 初始化、获取数据
    * */
    private void getData() {
        // Only the first child group is read; any further groups are ignored.
        List<LocalLayerGroupVo> rvos = OptionsManager.getLocalLayerGroupVo().getChildren();
        if (rvos != null && rvos.size() > 0) {
            LocalLayerGroupVo rvo = rvos.get(0);
            if (rvo.getSubList() != null) {
                subList = (List<LocalLayerVo>) rvo.getSubList();
            }
        }
        SQLiteDatabase db = new MySQLiteManager(mContext).getInstance().getWritableDatabase();
        for (LocalLayerVo lvo : subList) {
            // The selector listeners find a layer node by comparing getId with a layer id and find
            // its features by getpId, so layerid goes first here and serves as the parent of each
            // feature below. lvo.getId() must be numeric, or Integer.valueOf throws
            // NumberFormatException.
            Node lnode = new Node<>(lvo.getLayerid(), Integer.valueOf(lvo.getId()), lvo.getLayername(),lvo);
            mNodes.add(lnode);
            ArrayList<LocalFeatureVo> flist = LocalLayerHelper.queryFeaturesByLayerid(db, lvo.getLayerid());
            for(LocalFeatureVo fvo : flist){
                Node fnode = new Node<>(fvo.getFeatureid(), lvo.getLayerid(), fvo.getFeatureid(),fvo);
                mNodes.add(fnode);
            }
        }
    }

    /**
     * Rebuilds the tree from the database and hands the whole list to the adapter; clearing first
     * keeps nodes from being duplicated.
     */
    public void refresh() {
        mNodes.clear();
        getData();
        localLayerItemAdapter.addDataAll(mNodes, -1);
    }

    /**
     * Writes the static flag. Turning selection off clears the export list, unchecks every layer
     * and feature and hides the share button. Turning it on only shows the button. In both cases
     * the adapter redraws.
     */
    public void setSelector(boolean flag) {
        this.selector = flag;
        if(!selector){
            wktList.clear();
            for (Node node : mNodes){
                if(node.getBean() instanceof LocalFeatureVo){
                    ((LocalFeatureVo) node.getBean()).setSelector(false);
                }
                else if(node.getBean() instanceof LocalLayerVo){
                    ((LocalLayerVo) node.getBean()).setSelector(false);
                }
            }
            btn_share.setVisibility(View.GONE);
        }
        else{
            btn_share.setVisibility(View.VISIBLE);
        }
        localLayerItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
        getData();
        localLayerItemAdapter = new LocalLayerItemAdapter(mLocalListViewTree, mContext, mNodes, 1, -1, -1,
                new LocalLayerItemAdapter.MapEventListener() {

                    @Override
                    public void location(String graphic) {
                        // The message is posted sticky before the map activity starts, so that
                        // activity still receives it when it subscribes later.
                        MessageVo messageVo = MessageVo.getInstance("MESSAGE_ADD_FEATURE2MAP2EDIT");
                        messageVo.setData(graphic);
                        EventBus.getDefault().postSticky(messageVo);
                        Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void deleteLayerByLayerid(String layerid) {
                        // Deletes the layer, closes the database, rebuilds the tree, then posts a
                        // sticky message with show set to false so the map side can remove that
                        // layer.
                        SQLiteDatabase db = new MySQLiteManager(mContext).getInstance().getWritableDatabase();
                        LocalLayerHelper.deleteLocalLayer(db, layerid);
                        LocalLayerHelper.queryLocalLayers(db);
                        db.close();
                        refresh();
                        LocalFeatruesVo vo = new LocalFeatruesVo();
                        vo.setLayerid(layerid);
                        vo.setShow(false);
                        MessageVo messageVo = MessageVo.getInstance("MESSAGE_DELETE_LOCALLAYER_MAP");
                        messageVo.setData(vo);
                        EventBus.getDefault().postSticky(messageVo);
                    }

                    @Override
                    public void route(String graphics) {
                        try {
                            // WKT text is parsed by hand. For POINT (116.3 39.9) the string
                            // becomes 116.3 39.9 and splits into lon 116.3 and lat 39.9, so route
                            // gets the current lat and lon, then 39.9 and 116.3. Any other part
                            // count, for example from a double space, throws and ends in a toast.
                            if (graphics.startsWith("POINT")) {
                                String coordstr = graphics.replace("POINT", "").replace("(", "").replace(")", "").trim();
                                String[] lonLat = coordstr.split(" ");
                                if (lonLat.length != 2) {
                                    throw new Exception("无法获取导航目标");
                                }
                                mapPresenter.route(mListener.wgs84Bean.getWgLat(), mListener.wgs84Bean.getWgLon(),
                                        Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]), "终点");
                            } else if (graphics.startsWith("LINESTRING")) {
                                String coordsstr = graphics.replace("LINESTRING", "").replace("(", "").replace(")", "").trim();
                                // Only the first vertex is used: LINESTRING (1 2, 3 4) gives 1 2,
                                // so navigation targets lat 2, lon 1.
                                String[] coords = coordsstr.split(",");
                                if (coords.length == 0) {
                                    throw new Exception("无法获取导航目标");
                                }
                                String pnt = coords[0];
                                String[] lonLat = pnt.split(" ");
                                if (lonLat.length != 2) {
                                    throw new Exception("无法获取导航目标");
                                }
                                mapPresenter.route(mListener.wgs84Bean.getWgLat(), mListener.wgs84Bean.getWgLon(),
                                        Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]), "终点");
                            } else if (graphics.startsWith("POLYGON")) {
                                // A polygon needs its center, which the presenter computes; the
                                // result comes back through handleMessage.
                                mPresenter.getWktGeometryCenter(mContext, Message.obtain(LocalLayerTreeFragment.this), graphics);
                            } else {
                                throw new Exception("无法获取导航目标");
                            }
                        }
                        catch(Exception e){
                            // Every exception from the branches above, including a bad number from
                            // parseDouble, ends here as a short toast showing its message.
                            Toast.makeText(mContext,e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                },new LocalLayerItemAdapter.SelectorListener() {
            @Override
            public void localLayerSelectorChange(LocalLayerVo vo,boolean isChecked){
                // Checking or unchecking a layer gives every feature whose parent id is this layer
                // the same state.
                vo.setSelector(isChecked);
                String pid = vo.getLayerid();
                for(int i = 0;i < mNodes.size(); i++){
                    if(pid.equals(mNodes.get(i).getpId()) && mNodes.get(i).getBean() instanceof LocalFeatureVo){
                        LocalFeatureVo lvo = (LocalFeatureVo) mNodes.get(i).getBean();
                        lvo.setSelector(isChecked);
                    }
                }
                localLayerItemAdapter.notifyDataSetChanged();
            }
            @Override
            public void localFeatureSelectorChange(LocalFeatureVo vo,String pid,boolean isChecked){
                vo.setSelector(isChecked);
                // The parent layer ends up checked only if every one of its features is checked.
                // The loop stops at the first unchecked feature, but getData adds the layer node
                // before its features, so the layer is found before that stop.
                boolean pChecked = true;
                boolean isPnodeGeted = false;
                LocalLayerVo llvo = null;
                for(int i = 0;i < mNodes.size(); i++){
                    if(!isPnodeGeted && pid.equals(mNodes.get(i).getId())){
                        llvo = (LocalLayerVo) mNodes.get(i).getBean();
                        isPnodeGeted = true;
                    }
                    if (pid.equals(mNodes.get(i).getpId()) && ((LocalFeatureVo) mNodes.get(i).getBean()).getSelector() == false) {
                        pChecked = false;
                        break;
                    }
                }
                // If no node carries this layer id, no layer state changes.
                if(isPnodeGeted) llvo.setSelector(pChecked);
                localLayerItemAdapter.notifyDataSetChanged();
            }
        });
        mLocalListViewTree.setAdapter(localLayerItemAdapter);
        ArtUtils.configRecyclerView(mLocalListViewTree, new LinearLayoutManager(mContext));
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wktList.clear();
                // Export collects the graphic of every checked feature; checked layers count only
                // through their features.
                for (Node node : mNodes){
                    if(node.getBean() instanceof LocalFeatureVo && ((LocalFeatureVo) node.getBean()).getSelector()){
                        wktList.add(((LocalFeatureVo) node.getBean()).getGraphic());
                    }
                }
                // With nothing checked, a toast asks the user to choose data to export. Otherwise
                // the presenter opens a dialog with the import manager's file types and the
                // collected WKT list.
                if (wktList == null || wktList.size() == 0) {
                    ToastUtils.showShort(getActivity(), "请选择要导出的数据进行导出！");
                } else {
                    mPresenter.fileListDialog(mContext, ImportGeoManager.getInstnce(mContext).getFileTypes(), wktList);
                }
            }
        });
    }

    @Nullable
    @Override
    public PlottingPresenter obtainPresenter() {
        return new PlottingPresenter(ArtUtils.obtainAppComponentFromContext(mContext));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(mContext);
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
            case 99:
                // The center arrives as lon,lat text, so 116.3,39.9 routes to lat 39.9, lon 116.3.
                String[] lonLat = ((String) message.obj).split(",");
                mapPresenter.route(mListener.wgs84Bean.getWgLat(), mListener.wgs84Bean.getWgLon(),
                        Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]), "终点");
                break;
            default:
                break;
        }
    }
}
