/*
 * Keeps the user's imported map layers in two SQLite tables, pslayer for layer rows and psfeature
 * for their WKT geometries, linked by layerid. The caller supplies an open SQLiteDatabase, and the
 * database work in every method sits in a try block that yields an empty list, false or nothing
 * instead of throwing. Most lookups are scoped to OptionsManager.username. queryLocalLayers turns
 * the rows into the layer tree held by OptionsManager, and insertLocalLayer posts a sticky
 * EventBus message for each layer it replaces so the map can clear it.
 */
package com.nordatec.mnr.hism.app.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.mvp.model.vo.LocalFeatruesVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalFeatureVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalPoltsVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalLayerHelper {

    /**
     * Returns only the layerid values of the current user's rows; a failure, even midway, yields
     * an empty list rather than the rows read so far.
     */
    public static List<String> queryAllLocalLayerids(SQLiteDatabase db){
        List<String> result=new ArrayList<String>();
        try {
            //查询本地所有图层
            String sql = "select layerid from pslayer where username=?";
            //执行SQL语句
            Cursor cursor = db.rawQuery(sql, new String[]{OptionsManager.username});
            while (cursor.moveToNext()){
                result.add(cursor.getString(0));
            }
            if(cursor!=null)cursor.close();
        }catch (Exception e){
            result=new ArrayList<String>();
        }
        return result;
    }

    /**
     * Rebuilds the whole local tree on each call: a root group with two fixed entries, plotting
     * and tracks, whose ids, types and sorts come from OptionsManager at indexes 0 and 1, plus one
     * child group listing this user's imported layers. The result replaces the group held by
     * OptionsManager.
     */
    public static void queryLocalLayers(SQLiteDatabase db){
        //本地图层列表
        LocalLayerGroupVo llgv_root=new LocalLayerGroupVo();
        llgv_root.setIsAutoExpand("1");
        llgv_root.setGroupName("个人图层");
        List<LocalPoltsVo> root_sublist=new ArrayList<LocalPoltsVo>();
        //本地标绘
        LocalPoltsVo bhllv=new LocalPoltsVo();
        bhllv.setLayerid(OptionsManager.localBhLayerId);
        bhllv.setLayerType(OptionsManager.localLayerTypes[0]);
        bhllv.setLayerSort(OptionsManager.localLayerSorts[0]);
        bhllv.setLayername("我的标绘");
        bhllv.setServiceIntroduce(OptionsManager.localBhServiceIntroduce);
        root_sublist.add(bhllv);
        //本地轨迹
        LocalPoltsVo gjllv=new LocalPoltsVo();
        gjllv.setLayerid(OptionsManager.localGjLayerId);
        gjllv.setLayerType(OptionsManager.localLayerTypes[1]);
        gjllv.setLayerSort(OptionsManager.localLayerSorts[1]);
        gjllv.setLayername("我的轨迹");
        gjllv.setServiceIntroduce(OptionsManager.localGjServiceIntroduce);
        root_sublist.add(gjllv);
        llgv_root.setSubList(root_sublist);
        //一级
        List<LocalLayerGroupVo> llgv_children=new ArrayList<LocalLayerGroupVo>();
        //一级
        LocalLayerGroupVo llgv_child=new LocalLayerGroupVo();
        llgv_child.setIsAutoExpand("1");
        llgv_child.setGroupName("我的导入");
        //子列表
        List<LocalLayerVo> child_sublist=new ArrayList<LocalLayerVo>();
        //我的导入
        try {
            //查询本地所有图层
            String sql = "select * from pslayer where username=?";
            //执行SQL语句
            Cursor cursor = db.rawQuery(sql, new String[]{OptionsManager.username});
            while (cursor.moveToNext()) {
                //创建图层对象
                LocalLayerVo llv = new LocalLayerVo();
                llv.setId(cursor.getInt(cursor.getColumnIndex("id")));
                llv.setLayerid(cursor.getString(cursor.getColumnIndex("layerid")));
                llv.setLayername(cursor.getString(cursor.getColumnIndex("layername")));
                llv.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                llv.setCreatetime(cursor.getString(cursor.getColumnIndex("createtime")));
                // Set to "0" for every imported row; the value is not read from the table.
                llv.setAutoLoad("0");//自动加载
                child_sublist.add(llv);
            }
            if(cursor!=null)cursor.close();
        }catch (Exception e){
            // After a failed query the child group still gets whatever rows were read before the
            // error, possibly none.
            Log.e("本地SQLite查询导入图层",e.getMessage());
        }
        llgv_child.setSubList(child_sublist);
        llgv_children.add(llgv_child);
        llgv_root.setChildren(llgv_children);
        OptionsManager.setLocalLayerGroupVo(llgv_root);
    }

    /**
     * Replaces this user's layer with the same name, then stores one feature per WKT string.
     * Example: a time of 1700000000000 ms gives layer id "ply1700000000000".
     */
    public static boolean insertLocalLayer(SQLiteDatabase db,String layername,List<String> wktList){
        //定义日期格式
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        //当前时间戳
        Long lyrtime=System.currentTimeMillis();
        //创建图层id
        String layerid="ply"+lyrtime;

        try{
            //根据名称查询图层是否存在，如果存在，则先删除原图层
            String deleteSQL="select layerid from pslayer where layername=? and username=?";
            // The lookup is by name and current user, so different users can hold layers of the
            // same name; every match and its features are removed before the new layer is written.
            Cursor cursor = db.rawQuery(deleteSQL, new String[]{layername, OptionsManager.username});
            while (cursor.moveToNext()) {
                String existlayerid = cursor.getString(0);
                //删除图层
                deleteSQL="delete from pslayer where layerid=?";
                db.execSQL(deleteSQL, new String[]{existlayerid});
                //删除要素
                deleteSQL="delete from psfeature where layerid=?";
                db.execSQL(deleteSQL, new String[]{existlayerid});

                //发送消息，清除界面图层
                LocalFeatruesVo vo=new LocalFeatruesVo();
                vo.setLayerid(existlayerid);
                vo.setShow(false);
                MessageVo messageVo = MessageVo.getInstance("MESSAGE_DELETE_LOCALLAYER_MAP");
                messageVo.setData(vo);
                // Sticky, so a subscriber that registers later still receives the most recent
                // removal.
                EventBus.getDefault().postSticky(messageVo);
            }
            if(cursor!=null)cursor.close();

            //插入图层
            String layerSQL="insert into pslayer (layerid,layername,username,createtime,updatetime)"
                    +" values (?,?,?,?,?)";
            // createtime and updatetime both hold the formatted layer timestamp.
            db.execSQL(layerSQL, new Object[]{layerid, layername, OptionsManager.username, simpleDateFormat.format(new Date(lyrtime)), simpleDateFormat.format(new Date(lyrtime))});
            //循环组装要素
            for(int i=0;i<wktList.size();i++){
                String graphicstype="";
                // A WKT string starting with none of POINT, LINESTRING or POLYGON is still stored,
                // with an empty type; the prefix check is case-sensitive.
                if(wktList.get(i).startsWith("POINT")){
                    graphicstype="POINT";
                }else if(wktList.get(i).startsWith("LINESTRING")){
                    graphicstype="LINESTRING";
                }else if(wktList.get(i).startsWith("POLYGON")){
                    graphicstype="POLYGON";
                }
                //当前时间戳
                Long featime=System.currentTimeMillis();
                //插入要素
                String featureSQL="insert into psfeature (featureid,layerid,graphicstype,name,graphics,iconpath,iconsize,createtime,updatetime)"
                        +" values (?,?,?,'',?,'','',?,?)";
                // The loop index keeps feature ids distinct when several features share a
                // millisecond: featime 1700000000005 with i = 2 gives "feat1700000000005_2".
                db.execSQL(featureSQL, new Object[]{"feat"+featime+"_"+i, layerid, graphicstype, wktList.get(i), simpleDateFormat.format(new Date(featime)), simpleDateFormat.format(new Date(featime))});
            }
            return true;
        }catch (Exception e){
            // Removes only rows of the new layerid so a half-written layer does not remain; layers
            // deleted above as duplicates stay deleted, and errors in this cleanup are ignored.
            try {
                //删除图层
                String deleteSQL = "delete from pslayer where layerid='" + layerid + "'";
                db.execSQL(deleteSQL);
                //删除要素
                deleteSQL = "delete from psfeature where layerid='" + layerid + "'";
                db.execSQL(deleteSQL);
            }catch (Exception ex){}

            Log.e("本地SQLite错误",e.getMessage());
            return false;
        }
    }

    /**
     * Both deletes run whether or not the layer exists; unlike insertLocalLayer, no EventBus
     * message is posted here.
     */
    public static void deleteLocalLayer(SQLiteDatabase db,String layerid){
        try{
            //删除图层
            String sql="delete from pslayer where layerid=?";
            db.execSQL(sql, new String[]{layerid});
            //删除要素
            sql="delete from psfeature where layerid=?";
            db.execSQL(sql, new String[]{layerid});
        }catch (Exception e){
            Log.e("本地SQLite删除图层",e.getMessage());
        }
    }

    /**
     * Only featureid, graphics and graphicstype are copied into each result; any failure returns
     * an empty list.
     */
    public static ArrayList<LocalFeatureVo> queryFeaturesByLayerid(SQLiteDatabase db,String layerid){
        ArrayList<LocalFeatureVo> result=new ArrayList<>();
        try{
            //根据图层id查询图层要素
            String sql = "select * from psfeature where layerid=?";
            Cursor cursor = db.rawQuery(sql, new String[]{layerid});
            while (cursor.moveToNext()){
                LocalFeatureVo r=new LocalFeatureVo();
                r.setFeatureid(cursor.getString(cursor.getColumnIndex("featureid")));
                r.setGraphic(cursor.getString(cursor.getColumnIndex("graphics")));
                r.setGraphicsType(cursor.getString(cursor.getColumnIndex("graphicstype")));
                result.add(r);
            }
            if(cursor!=null)cursor.close();
        }catch (Exception e){
            result=new ArrayList<LocalFeatureVo>();
        }
        return result;
    }

    /**
     * Matches the name across all users, unlike the username-scoped lookup in insertLocalLayer;
     * true when at least one row matches, false on zero rows or any error.
     */
    public static boolean isLocalLayerExist(SQLiteDatabase db,String layername) {
        boolean result=false;
        try{
            //根据名称查询图层是否存在
            String sql="select * from pslayer where layername=?";
            Cursor cursor = db.rawQuery(sql, new String[]{layername});
            int count=cursor.getCount();
            if(count>0)result=true;
        }catch (Exception e){}
        return result;
    }
}
