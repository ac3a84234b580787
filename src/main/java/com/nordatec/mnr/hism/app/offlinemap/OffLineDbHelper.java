/*
 * Looks up offline map tile values stored in SQLCipher-encrypted databases, with one folder of .db
 * files per map type. getInstance must run first, because it loads the SQLCipher native libraries
 * before any database is opened. queryDatas asks OffLineMapUtils for the type's folder and its .db
 * file names, opens them once per type, and keeps them in two maps: one keyed by type name and one
 * keyed by file path. It then runs a parameterised x/y/z query against the first database in the
 * list. closeAllDb walks the path-keyed map to close every database that queryDatas has opened.
 */
package com.nordatec.mnr.hism.app.offlinemap;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class OffLineDbHelper {

    /**
     * Maps a type name to its opened databases. An entry is added only on the first query for a
     * type whose folder already holds .db files, so files added to the folder later are not
     * opened.
     */
    private Map<String, List<SQLiteDatabase>> map = new HashMap<>();
    /**
     * Instance field rather than local, reassigned on every queryDatas call from the per-type map.
     */
    private List<SQLiteDatabase> dbList;
    private static OffLineDbHelper offLineDbHelper;
    public boolean sqliteSwitch = false;
    /**
     * Same database handles as in map, keyed by full file path; exposed through getAllDbMap and
     * used by closeAllDb to reach every opened handle.
     */
    private Map<String, SQLiteDatabase> allDbMap;

    private OffLineDbHelper() {
        allDbMap = new HashMap<>();
    }

    public void setSqliteSwitch(boolean sqliteSwitch) {
        this.sqliteSwitch = sqliteSwitch;
    }

    /**
     * The first call creates the instance and loads the native libraries from the application
     * context; later calls ignore the context argument.
     */
    public static OffLineDbHelper getInstance(Context context) {
        if (offLineDbHelper == null) {
            synchronized (OffLineDbHelper.class) {
                if (offLineDbHelper == null) {
                    offLineDbHelper = new OffLineDbHelper();
                    // 加载数据库，相当于 SQLiteDataBase外部库操作，要比Sqlite数据库官方库操作多一步 加载库
                    SQLiteDatabase.loadLibs(context.getApplicationContext());
                }
            }
        }
        return offLineDbHelper;
    }

    public Map<String, SQLiteDatabase> getAllDbMap() {
        return allDbMap;
    }

    /**
     * Returns null when the type has no .db files and nothing is cached. Otherwise it returns
     * column 3 of the matching row from the first database, or "" when no row matches or the query
     * fails.
     */
    public String queryDatas(Context context, String typeName, String x, String y, String z) {
        String strColumnValue = "";
        String[] selectionArgs = new String[]{y, x, z}; // 防注入
        File dir = OffLineMapUtils.initDbFile(context, typeName);
        String[] dbPaths = OffLineMapUtils.getDbPaths(dir);
        // A cached list means the folder listing above is not used again for this type.
        dbList = map.get(typeName);
        //判断 判断map集合中 是否有数据
        if (dbList == null) {
            if (dbPaths != null && dbPaths.length > 0) {
                dbList = new ArrayList<>();
                for (int i = 0; i < dbPaths.length; i++) {
                    // File.list returns bare names, so the folder path is prepended to get a file
                    // that can be opened.
                    File dbPath = new File(dir.getPath() + File.separator + dbPaths[i]);
                    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, "DB_PASSWORD_PLACEHOLDER", null);
                    dbList.add(db);
                    allDbMap.put(dbPath.getPath(), db);
                }
                map.put(typeName, dbList);
            }
        }
        // Reached with null when the type's folder is empty or cannot be listed.
        if (dbList == null || dbList.size() == 0) {
            return null;
        }

        for (SQLiteDatabase db : dbList) {
            try {
                //开启数据库 查询
                Cursor cursor = db.rawQuery("select * from offline_map where x=? and y=? and z=?;", selectionArgs);
                // If several rows match, each one overwrites strColumnValue, so the last row read
                // is the one returned.
                while (cursor.moveToNext()) {
                    // 查询当前SQL语句的列数
                    int columnCount = cursor.getColumnCount();
                    // 获取第0列的列名
                    String columnName = cursor.getColumnName(0);
                    String strColumn0 = cursor.getString(0);
                    strColumn0 = cursor.getString(3);
                    strColumnValue = strColumn0;
                    Log.e("xxxx","count = "+columnCount + " columName = "+strColumnValue);
                }
                //关闭Cursor
                if (cursor != null) {
                    cursor.close();
                }
            } catch (SQLException e) {
                Log.e("xxxx", "queryDatas" + e.toString());
            }
            // 只查询第一个数据库
            return strColumnValue;
        }

        return "";
    }

    /**
     * Closes the handles but leaves both maps holding them.
     */
    public void closeAllDb() {
        Set<Map.Entry<String, SQLiteDatabase>> entries = allDbMap.entrySet();
        Iterator<Map.Entry<String, SQLiteDatabase>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SQLiteDatabase> next = iterator.next();
            SQLiteDatabase value = next.getValue();
            value.close();
        }
    }
}
