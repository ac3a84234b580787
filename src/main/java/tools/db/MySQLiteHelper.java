/*
 * Defines the SQLite schema for three tables and creates them when the helper first opens a
 * database that does not yet exist. The tables are pslayer, psfeature (rows carry a layerid) and
 * pspolt. Every column except the ids and serialNumber is stored as text.
 */
package tools.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

public class MySQLiteHelper extends SQLiteOpenHelper {

    private static final String TAG = "MySQLiteHelper";

    /**
     * The three strings are compile-time constants, so this array holds their text even though
     * they are declared further down. Array order sets the order in which onCreate creates the
     * tables.
     */
    public static final String[] sqls = new String[]{MySQLiteHelper.pslayerStr, MySQLiteHelper.psfeatureStr, MySQLiteHelper.pspoltStr};


    /**
     * name selects the database file, and version is compared with the stored version to choose
     * between onCreate and onUpgrade.
     */
    public MySQLiteHelper(@Nullable Context context, @Nullable String name,
                          @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * SQLiteOpenHelper calls this only for a new database file. Each statement uses if not exists,
     * so running one against an existing table leaves that table untouched.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql :
                sqls) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    //图层表
    private static final String pslayerStr = "create table if not exists pslayer (id integer primary key autoincrement,"
            + "layerid text" + "," + "layername text" + ","
            + "username text" + "," + "createtime text" + ","
            + "updatetime text" + ")";

    //标注表
    private static final String psfeatureStr = "create table if not exists psfeature (id integer primary key autoincrement, "
            + "featureid text" + "," + "layerid text" + ","
            + "graphicstype text" + "," + "name text" + ","
            + "description text" + "," + "graphics text" + ","
            + "json text" + "," + "iconpath text" + ","
            + "iconsize text" + "," + "createtime text" + ","
            + "updatetime text" + ")";

    //军标表
    private static final String pspoltStr = "create table if not exists pspolt (id integer primary key,"
            + "name text" + ","
            + "description text" + ","
            + "graphics text" + ","
            + "graphicsType text" + ","
            + "iconPath text" + ","
            + "iconPathSel text" + ","
            + "strokeColorNormal text" + ","
            + "strokeColorSel text" + ","
            + "fillColorNormal text" + ","
            + "fillColorSel text" + ","
            + "poltType text" + ","
            + "dataSource text" + ","
            + "acceptUserId text" + ","
            + "sendUserId text" + ","
            + "collection text" + ","
            + "stokeWith text" + ","
            + "transparency text" + ","
            + "iconSize text" + ","
            + "isShow text" + ","
            + "createtime text" + ","
            + "updatetime text" + ","
            + "serialNumber integer" + ","
            + "createUserId text" + ""
            + ")";
}
