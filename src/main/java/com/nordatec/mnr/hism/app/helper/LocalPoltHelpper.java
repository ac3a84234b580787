/*
 * Reads and writes plotted map features kept in the local SQLite table pspolt, where each row is
 * tagged with the user in OptionsManager.username. Each database operation takes an open database
 * from the caller and catches its own exceptions. It reports the outcome either as a BaseVo
 * carrying success, message and data, or as a list that is empty on failure. getPoltSerialNumber
 * proposes the next serial and display name, but addPoltting stores only the serial found on the
 * request, so a serial reaches the table only if the caller copies it onto the request. Listing,
 * searching and layer building filter by the current user, while single-record query, edit and
 * delete go by id alone.
 */
package com.nordatec.mnr.hism.app.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalPoltsVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.PoltSerialVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalPoltHelpper {

    /**
     * 获取最新序号
     * */
    public static BaseVo getPoltSerialNumber(SQLiteDatabase db){
        // Builds a display name from today's date and the next per-user serial. With no rows for
        // the user, max() is NULL, so ifnull yields 1. With a highest stored serial of 41, the
        // result is serialNumber "42" and name "No.<yyMMdd>.00042".
        BaseVo result = new BaseVo();
        String serialNumberName="";
        // The date prefix is only part of the display name, not of the serial. The serial is the
        // maximum over all of the user's rows, so it keeps rising across days rather than
        // restarting each day.
        SimpleDateFormat f=new SimpleDateFormat("yyMMdd");
        serialNumberName=f.format(new Date());
        try {
            String sql="select ifnull(max(serialNumber)+1,1) as serialNumber from pspolt where createUserId=?";
            Long serialNumber=0L;
            // String.valueOf turns a null username into the text "null" rather than binding SQL
            // NULL.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(OptionsManager.username)});
            // An aggregate query without GROUP BY returns exactly one row, so this loop runs once.
            while (cursor.moveToNext()) {
                serialNumber=cursor.getLong(0);
            }
            // From serial 10000 upward formatNumber returns an empty string, so the name then ends
            // with the bare date and a dot.
            serialNumberName="No."+serialNumberName+"."+formatNumber(serialNumber);
            PoltSerialVo vo=new PoltSerialVo();
            vo.setSerialNumber(serialNumber.toString());
            vo.setName(serialNumberName);
            result.setSuccess(true);
            result.setData(vo);
        }catch (Exception ex){
            result.setSuccess(false);
            result.setMsg(ex.getMessage());
        }
        return result;
    }


    /*添加标绘
    */
    public static BaseVo addPoltting(SQLiteDatabase db, PlottingRequestVo requestVo){
        BaseVo result = new BaseVo();
        try {
            // The insert never writes the id column, so an id on the request would be ignored;
            // such a request is refused, and changes to existing rows go through editPoltting
            // instead.
            if(requestVo.getId()!=null)
                throw new Exception("A new Polt cannot already have an ID");
            // One millisecond timestamp string feeds both createtime and updatetime, so a new row
            // starts with them equal. polttingListByPage divides createtime by 1000 for its date
            // filter, so the value must stay in epoch milliseconds.
            String timeStr= String.valueOf(System.currentTimeMillis());
            String sql="insert into pspolt (name,description,graphics,graphicsType,iconPath,iconPathSel,strokeColorNormal,strokeColorSel,fillColorNormal" +
                    ",fillColorSel,poltType,dataSource,acceptUserId,sendUserId,collection,stokeWith,transparency,iconSize,isShow,serialNumber,createtime,updatetime,createUserId) values " +
                    "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            // Values are bound by position: this array must follow the 23 columns listed above in
            // the same order, ending with serialNumber, the two timestamps and the current user as
            // createUserId.
            db.execSQL(sql,new Object[]{requestVo.getName(),requestVo.getDescription(),requestVo.getGraphics(),requestVo.getGraphicsType(),requestVo.getIconPath(),
                    requestVo.getIconPathSel(),requestVo.getStrokeColorNormal(),requestVo.getStrokeColorSel(),requestVo.getFillColorNormal(),
                    requestVo.getFillColorSel(),requestVo.getPoltType(),requestVo.getDataSource(),requestVo.getAcceptUserId(),
                    requestVo.getSendUserId(),requestVo.getCollection(),requestVo.getStokeWith(),requestVo.getTransparency(), requestVo.getIconSize(),requestVo.getIsShow()
                    ,requestVo.getSerialNumber(),timeStr,timeStr, OptionsManager.username});
            result.setSuccess(true);
        }catch (Exception ex){
            result.setSuccess(false);
            result.setMsg(ex.getMessage());
        }
        return result;
    }


    /*删除标绘
     */
    public static BaseVo deletePoltting(SQLiteDatabase db, String id){
        BaseVo result = new BaseVo();
        try {
            String sql="delete from pspolt where id=?";
            // execSQL reports no affected-row count, so an id that matches nothing still yields
            // success and the success message; the delete is not limited to the current user's
            // rows.
            db.execSQL(sql,new String[]{id});
            result.setSuccess(true);
            result.setMsg("删除成功");
        }catch (Exception ex){
            result.setSuccess(false);
            result.setMsg(ex.getMessage());
        }
        return result;
    }


    /*查询标绘
     */
    public static BaseVo queryPoltting(SQLiteDatabase db, String id){
        BaseVo result = new BaseVo();
        Cursor cursor=null;
        try {
            String sql="select * from pspolt where id=?";
            cursor = db.rawQuery(sql, new String[]{id});
            // The bean is created before the loop, so when no row matches the caller still gets
            // success and an empty bean with unset fields.
            PlottingListResponseVo.ContentBean cb=new PlottingListResponseVo.ContentBean();
            while (cursor.moveToNext()) {
                cb.setId(cursor.getInt(cursor.getColumnIndex("id")));
                cb.setName(cursor.getString(cursor.getColumnIndex("name")));
                cb.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                cb.setGraphics(cursor.getString(cursor.getColumnIndex("graphics")));
                cb.setGraphicsType(cursor.getString(cursor.getColumnIndex("graphicsType")));
                cb.setIconPath(cursor.getString(cursor.getColumnIndex("iconPath")));
                cb.setIconPathSel(cursor.getString(cursor.getColumnIndex("iconPathSel")));

                cb.setStrokeColorNormal(cursor.getString(cursor.getColumnIndex("strokeColorNormal")));
                cb.setStrokeColorSel(cursor.getString(cursor.getColumnIndex("strokeColorSel")));
                cb.setFillColorNormal(cursor.getString(cursor.getColumnIndex("fillColorNormal")));
                cb.setFillColorSel(cursor.getString(cursor.getColumnIndex("fillColorSel")));
                cb.setPoltType(cursor.getString(cursor.getColumnIndex("poltType")));
                cb.setDataSource(cursor.getString(cursor.getColumnIndex("dataSource")));
                cb.setAcceptUserId(cursor.getString(cursor.getColumnIndex("acceptUserId")));
                cb.setSendUserId(cursor.getString(cursor.getColumnIndex("sendUserId")));
                cb.setCollection(cursor.getString(cursor.getColumnIndex("collection")));
                cb.setStokeWith(cursor.getString(cursor.getColumnIndex("stokeWith")));
                cb.setTransparency(cursor.getString(cursor.getColumnIndex("transparency")));
                cb.setIconSize(cursor.getString(cursor.getColumnIndex("iconSize")));
                cb.setIsShow(cursor.getString(cursor.getColumnIndex("isShow")));
                // Timestamps come back as stored text, which is epoch milliseconds as written by
                // addPoltting and editPoltting; serialNumber and createUserId are not copied into
                // the bean.
                cb.setCreateTime(cursor.getString(cursor.getColumnIndex("createtime")));
                cb.setUpdateTime(cursor.getString(cursor.getColumnIndex("updatetime")));

            }
            result.setSuccess(true);
            result.setData(cb);
            if(cursor!=null)cursor.close();
        }catch (Exception ex){
            result.setSuccess(false);
            result.setMsg(ex.getMessage());
        }
        return result;
    }

    /*修改标绘
     */
    public static BaseVo editPoltting(SQLiteDatabase db, PlottingRequestVo requestVo){
        BaseVo result = new BaseVo();
        try {
            // The id is the only key of the update. An id that matches no row still reports
            // success, because execSQL gives no row count.
            if(requestVo.getId()==null)
                throw new Exception("Polt ID Can not be empty");
            // Only updatetime is refreshed. createtime and serialNumber stay untouched, while
            // createUserId is reassigned to whoever makes the edit.
            String timeStr= String.valueOf(System.currentTimeMillis());
            String sql="update pspolt set name=?,description=?,graphics=?,graphicsType=?,iconPath=?,iconPathSel=?,strokeColorNormal=?,strokeColorSel=?,fillColorNormal=?" +
                    ",fillColorSel=?,poltType=?,dataSource=?,acceptUserId=?,sendUserId=?,collection=?,stokeWith=?,transparency=?,iconSize=?,isShow=?,updatetime=?,createUserId=? where id=?";

            // Positional binding: the first 21 values follow the set clause in order, and the
            // final value is the id for the where clause.
            db.execSQL(sql,new Object[]{requestVo.getName(),requestVo.getDescription(),requestVo.getGraphics(),requestVo.getGraphicsType(),requestVo.getIconPath(),
                    requestVo.getIconPathSel(),requestVo.getStrokeColorNormal(),requestVo.getStrokeColorSel(),requestVo.getFillColorNormal(),
                    requestVo.getFillColorSel(),requestVo.getPoltType(),requestVo.getDataSource(),requestVo.getAcceptUserId(),
                    requestVo.getSendUserId(),requestVo.getCollection(),requestVo.getStokeWith(),requestVo.getTransparency(),requestVo.getIconSize(),requestVo.getIsShow(),
                    timeStr, OptionsManager.username,requestVo.getId()});
            result.setSuccess(true);
            result.setData("");
            result.setMsg("更新成功!");
        }catch (Exception ex){
            result.setSuccess(false);
            result.setMsg(ex.getMessage());
        }
        return result;
    }


    /*分页搜索
     */
    public static BaseVo polttingListByPage(SQLiteDatabase db, int page,int size,String startDate,String endDate,String poltType,String keyWord,String graphicsType ){
        // Runs two queries over the same filter: a count that fills totalElements, then one page
        // of full rows, newest id first.
        BaseVo result = new BaseVo();
        PlottingListResponseVo vo=new PlottingListResponseVo();
        try {
            Cursor cursor=null;
            String sqlCondition="";
            List<String> args=new ArrayList<>();
            // The user goes first in args because createUserId=? precedes every optional
            // condition. Each condition then appends its placeholder and its value together, which
            // keeps the list aligned with the SQL.
            args.add(String.valueOf(OptionsManager.username));
            if(!StringUtils.isEmpty(graphicsType)){
                sqlCondition=sqlCondition+" and graphicsType=?";
                args.add(graphicsType);
            }
            if(!StringUtils.isEmpty(poltType)){
                sqlCondition=sqlCondition+" and poltType=?";
                args.add(poltType);
            }
            if(!StringUtils.isEmpty(keyWord)){
                sqlCondition=sqlCondition+" and name like ?";
                // The keyword matches anywhere in the name, and any % or _ the user types acts as
                // a LIKE wildcard.
                args.add("%"+keyWord+"%");
            }
            // The date range applies only when both ends are given; a single end on its own is
            // ignored.
            if(!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)){
                // createtime holds milliseconds, so /1000 gives Unix seconds. datetime then
                // produces local time as text in the form YYYY-MM-DD HH:MM:SS, and that text is
                // compared as a string. The bounds must use the same format: an end bound of just
                // YYYY-MM-DD sorts before every time on that day, which excludes the whole day.
                sqlCondition=sqlCondition+" and (datetime(createtime/1000, 'unixepoch', 'localtime') >= ? and datetime(createtime/1000, 'unixepoch', 'localtime') <= ?)";
                args.add(startDate);
                args.add(endDate);
            }
            // One array serves both queries because they share an identical where clause.
            String[] argArray=args.toArray(new String[0]);
            int total=0;
            String sql="select count(1) as total from pspolt where createUserId=?"+sqlCondition;
            cursor = db.rawQuery(sql, argArray);
            while (cursor.moveToNext()) {
                total=cursor.getInt(0);
            }
            // page is zero-based: page 2 with size 10 gives limit 20,10, which is the 21st to 30th
            // rows in descending id order.
            sql="select * from (select * from pspolt where createUserId=?"+sqlCondition+" order by id desc) limit "+page*size+","+size;
            cursor = db.rawQuery(sql, argArray);
            List<PlottingListResponseVo.ContentBean> content=new ArrayList<>();
            while (cursor.moveToNext()) {
                PlottingListResponseVo.ContentBean cb=new PlottingListResponseVo.ContentBean();
                cb.setId(cursor.getInt(cursor.getColumnIndex("id")));
                cb.setName(cursor.getString(cursor.getColumnIndex("name")));
                cb.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                cb.setGraphics(cursor.getString(cursor.getColumnIndex("graphics")));
                cb.setGraphicsType(cursor.getString(cursor.getColumnIndex("graphicsType")));
                cb.setIconPath(cursor.getString(cursor.getColumnIndex("iconPath")));
                cb.setIconPathSel(cursor.getString(cursor.getColumnIndex("iconPathSel")));

                cb.setStrokeColorNormal(cursor.getString(cursor.getColumnIndex("strokeColorNormal")));
                cb.setStrokeColorSel(cursor.getString(cursor.getColumnIndex("strokeColorSel")));
                cb.setFillColorNormal(cursor.getString(cursor.getColumnIndex("fillColorNormal")));
                cb.setFillColorSel(cursor.getString(cursor.getColumnIndex("fillColorSel")));
                cb.setPoltType(cursor.getString(cursor.getColumnIndex("poltType")));
                cb.setDataSource(cursor.getString(cursor.getColumnIndex("dataSource")));
                cb.setAcceptUserId(cursor.getString(cursor.getColumnIndex("acceptUserId")));
                cb.setSendUserId(cursor.getString(cursor.getColumnIndex("sendUserId")));
                cb.setCollection(cursor.getString(cursor.getColumnIndex("collection")));
                cb.setStokeWith(cursor.getString(cursor.getColumnIndex("stokeWith")));
                cb.setTransparency(cursor.getString(cursor.getColumnIndex("transparency")));
                cb.setIconSize(cursor.getString(cursor.getColumnIndex("iconSize")));

                cb.setIsShow(cursor.getString(cursor.getColumnIndex("isShow")));
                cb.setCreateTime(cursor.getString(cursor.getColumnIndex("createtime")));
                cb.setUpdateTime(cursor.getString(cursor.getColumnIndex("updatetime")));
                content.add(cb);
            }
            // total counts every match rather than only this page, so callers can derive the
            // number of pages.
            vo.setTotalElements(total);
            vo.setContent(content);
            result.setSuccess(true);
            result.setData(vo);
            if(cursor!=null)cursor.close();
        }catch (Exception ex){
            result.setSuccess(false);
            result.setMsg(ex.getMessage());
        }
        return result;
    }


    /*获取本地标绘图层
    */
    public static List<LocalPoltsVo> getLocalPoltLayers(SQLiteDatabase db){
        // Returns two layers in fixed order, built from index 0 and index 1 of OptionsManager's
        // type and sort arrays. Each layer's records come from getLocalPoltListByType using that
        // layer's type.
        List<LocalPoltsVo> result=new ArrayList<>();
        try {
            LocalPoltsVo bhlayer = new LocalPoltsVo();
            bhlayer.setLayerid(OptionsManager.localBhLayerId);
            bhlayer.setLayerType(OptionsManager.localLayerTypes[0]);
            bhlayer.setLayerSort(OptionsManager.localLayerSorts[0]);
            bhlayer.setLocalPolts(getLocalPoltListByType(db,OptionsManager.localLayerTypes[0]));
            result.add(bhlayer);

            LocalPoltsVo gjlayer = new LocalPoltsVo();
            gjlayer.setLayerid(OptionsManager.localGjLayerId);
            gjlayer.setLayerType(OptionsManager.localLayerTypes[1]);
            gjlayer.setLayerSort(OptionsManager.localLayerSorts[1]);
            gjlayer.setLocalPolts(getLocalPoltListByType(db,OptionsManager.localLayerTypes[1]));
            result.add(gjlayer);
        }catch (Exception ex){
            // Any exception discards a partly built list, so callers get either both layers or
            // none.
            result=new ArrayList<>();
        }
        return result;
    }


    /*获取本地标绘图层中的标绘记录
     */
    public static List<PlottingRequestVo> getLocalPoltListByType(SQLiteDatabase db,String type){
        List<PlottingRequestVo> result=new ArrayList<>();
        try {
            Cursor cursor=null;
            String sql="";
            // Only "bh" (poltType 1 or 2) and "gj" (poltType 3) pick a query, and both also filter
            // by the current user. Any other type leaves sql empty. A null type throws in the
            // switch, and the catch turns that into an empty list.
            switch (type){
                case "bh":
                    sql="select * from pspolt where poltType in('1','2') and createUserId=?";
                    break;
                case "gj":
                    sql="select * from pspolt where poltType in('3') and createUserId=?";
                    break;
            }
            cursor = db.rawQuery(sql, new String[]{OptionsManager.username});
            while (cursor.moveToNext()) {
                PlottingRequestVo vo=new PlottingRequestVo();
                // The id is read as text because this value object takes it as a string;
                // timestamps and serialNumber are not copied.
                vo.setId(cursor.getString(cursor.getColumnIndex("id")));
                vo.setName(cursor.getString(cursor.getColumnIndex("name")));
                vo.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                vo.setPoltType(cursor.getString(cursor.getColumnIndex("poltType")));
                vo.setDataSource(cursor.getString(cursor.getColumnIndex("dataSource")));
                vo.setCollection(cursor.getString(cursor.getColumnIndex("collection")));
                vo.setGraphics(cursor.getString(cursor.getColumnIndex("graphics")));
                vo.setGraphicsType(cursor.getString(cursor.getColumnIndex("graphicsType")));
                vo.setIconPath(cursor.getString(cursor.getColumnIndex("iconPath")));
                vo.setIconPathSel(cursor.getString(cursor.getColumnIndex("iconPathSel")));
                vo.setStrokeColorNormal(cursor.getString(cursor.getColumnIndex("strokeColorNormal")));
                vo.setStrokeColorSel(cursor.getString(cursor.getColumnIndex("strokeColorSel")));
                vo.setFillColorNormal(cursor.getString(cursor.getColumnIndex("fillColorNormal")));
                vo.setFillColorSel(cursor.getString(cursor.getColumnIndex("fillColorSel")));
                vo.setStokeWith(cursor.getString(cursor.getColumnIndex("stokeWith")));
                vo.setTransparency(cursor.getString(cursor.getColumnIndex("transparency")));
                vo.setIconSize(cursor.getString(cursor.getColumnIndex("iconSize")));
                vo.setAcceptUserId(cursor.getString(cursor.getColumnIndex("acceptUserId")));
                vo.setSendUserId(cursor.getString(cursor.getColumnIndex("sendUserId")));
                vo.setIsShow(cursor.getString(cursor.getColumnIndex("isShow")));
                result.add(vo);
            }
        }catch (Exception ex){
            // On failure an empty list replaces any rows already read.
            result=new ArrayList<>();
        }
        return result;
    }

    /*
     * 生成流水号
     */
    public static String formatNumber(Long number) {
        // Left-pads with zeros to five digits by testing the magnitude: 7 gives "00007", 42 gives
        // "00042" (42/10 is 4, 42/100 is 0), and 9999 gives "09999". From 10000 upward no branch
        // matches and the empty string is returned. A null argument throws when unboxed.
        String serialNumber = "";
        if (number / 10 == 0) {
            serialNumber = "0000" + number;
        }else if(number / 100 == 0){
            serialNumber = "000" + number;
        }else
        if (number / 1000 == 0) {
            serialNumber = "00" + number;
        }else
        if (number / 10000 == 0) {
            serialNumber = "0" + number;
        }
        return serialNumber;
    }
}
