/*
 * Declares the app's Room database over three entity tables, with one abstract accessor per DAO,
 * and hands out one shared instance of it. Callers reach the DAOs only through getInstance, which
 * builds the database once on the file roomData.db; MyDataBase_Impl supplies the accessor bodies
 * and the table setup.
 */
package com.nordatec.mnr.hism.app.sqllite;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.util.Log;

import com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData;
import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;
import com.nordatec.mnr.hism.app.sqllite.bean.Trajectory;
import com.nordatec.mnr.hism.app.sqllite.dao.GoeImportDataDao;
import com.nordatec.mnr.hism.app.sqllite.dao.OffLineMapDao;
import com.nordatec.mnr.hism.app.sqllite.dao.TrajectoryDao;

/**
 * Version 4 must equal the version given to the open helper delegate in MyDataBase_Impl, and
 * Converters handles entity fields SQLite cannot store directly.
 */
@Database( entities = {Trajectory.class, OffLineMapDownload.class, GeoImportData.class } , version = 4, exportSchema = false )
@TypeConverters(Converters.class)
public abstract class MyDataBase extends RoomDatabase {

    public abstract TrajectoryDao trajectoryDao();

    public abstract OffLineMapDao offLineMapDao();

    public abstract GoeImportDataDao geoImportDataDao();

    private static MyDataBase myDataBase;

    // Creates the offline download table when upgrading from schema version 1
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sql =
                    "CREATE TABLE `t_offlineDownload`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                            + "`createdataTime` text,"
                            + "`updataTime` text,"
                            + "`filePath` text,"
                            + "`range` long,"
                            + "`progress` integer,"
                            + "`title` text,"
                            + "`size` long,"
                            + "`url` text,"
                            + "`serviceId` text,"
                            + "`name` text,"
                            + "`state` text)";
            Log.d("xxxx", sql);
            database.execSQL(sql);
        }
    };


    // Returns the process-wide instance, built from the application context so the singleton does
    // not keep the caller's own context alive.
    public static MyDataBase getInstance(Context context){
        // The unlocked check skips synchronization once built; the repeated check inside the lock
        // stops two threads that both saw null from building two databases.
        if(myDataBase == null){
            synchronized (MyDataBase.class){
                if(myDataBase == null){
                    // fallbackToDestructiveMigration makes Room drop and rebuild every table,
                    // losing stored rows, when the file's version has no migration path to 4;
                    // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI
                    // thread.
                    myDataBase = Room.databaseBuilder(
                            context.getApplicationContext(), MyDataBase.class, "roomData.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return myDataBase;
    }

}
