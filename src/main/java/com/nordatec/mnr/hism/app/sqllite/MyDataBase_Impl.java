/*
 * Implements MyDataBase for Room's builder, which instantiates it by name. It supplies the open
 * helper that creates, drops and checks the three tables, an invalidation tracker over the same
 * tables, and lazily built DAOs. The platform open helper calls back into the RoomOpenHelper
 * delegate to create tables on a new file, verify the schema after a migration, and store the
 * opened handle in mDatabase. Each DAO is built once per database instance and given this
 * database, so all DAOs share one connection and tracker.
 */
package com.nordatec.mnr.hism.app.sqllite;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.nordatec.mnr.hism.app.sqllite.dao.GoeImportDataDao;
import com.nordatec.mnr.hism.app.sqllite.dao.GoeImportDataDao_Impl;
import com.nordatec.mnr.hism.app.sqllite.dao.OffLineMapDao;
import com.nordatec.mnr.hism.app.sqllite.dao.OffLineMapDao_Impl;
import com.nordatec.mnr.hism.app.sqllite.dao.TrajectoryDao;
import com.nordatec.mnr.hism.app.sqllite.dao.TrajectoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class MyDataBase_Impl extends MyDataBase {
  /**
   * Each DAO field is volatile so the unlocked first read in its accessor sees a fully built
   * object published by another thread inside the lock.
   */
  private volatile TrajectoryDao _trajectoryDao;

  private volatile OffLineMapDao _offLineMapDao;

  private volatile GoeImportDataDao _goeImportDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 4 matches @Database on MyDataBase; the hash passed after the delegate
    // is what RoomOpenHelper compares with the row in room_master_table when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file where a table is already present without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_trajectory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` TEXT)");
        // createdataTime, updataTime, range, progress and size are INTEGER NOT NULL here, and
        // validateMigration demands exactly these types and nullability, so a table made any other
        // way must match them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_offlineDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdataTime` INTEGER NOT NULL, `updataTime` INTEGER NOT NULL, `filePath` TEXT, `range` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `title` TEXT, `size` INTEGER NOT NULL, `url` TEXT, `serviceId` TEXT, `name` TEXT, `state` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_geoImportData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `geoString` TEXT, `fileName` TEXT, `fileType` TEXT, `date` INTEGER)");
        // room_master_table keeps the single identity row Room reads back on open; INSERT OR
        // REPLACE keeps it at one row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"70d7cde04834658f46948ac7b4c1ce78\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive fallback before createAllTables rebuilds the tables;
        // room_master_table is left in place and its row is overwritten by the insert above.
        _db.execSQL("DROP TABLE IF EXISTS `t_trajectory`");
        _db.execSQL("DROP TABLE IF EXISTS `t_offlineDownload`");
        _db.execSQL("DROP TABLE IF EXISTS `t_geoImportData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds builder-registered callbacks and is null when none were added; each
        // gets onCreate, in registration order, after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the handle lets later DAO queries use it; the invalidation tracker is then set
        // up on the same handle before user onOpen callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each check builds the expected TableInfo and compares it with TableInfo.read of the live
        // table; columns must agree on name, type, NOT NULL and primary-key position (1 for id, 0
        // elsewhere), with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTTrajectory = new HashMap<String, TableInfo.Column>(2);
        _columnsTTrajectory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTTrajectory.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTrajectory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTrajectory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTrajectory = new TableInfo("t_trajectory", _columnsTTrajectory, _foreignKeysTTrajectory, _indicesTTrajectory);
        final TableInfo _existingTTrajectory = TableInfo.read(_db, "t_trajectory");
        // A mismatch throws and aborts the open, so, for example, a migrated t_trajectory without
        // a position column fails here instead of later inside a DAO query.
        if (! _infoTTrajectory.equals(_existingTTrajectory)) {
          throw new IllegalStateException("Migration didn't properly handle t_trajectory(com.nordatec.mnr.hism.app.sqllite.bean.Trajectory).\n"
                  + " Expected:\n" + _infoTTrajectory + "\n"
                  + " Found:\n" + _existingTTrajectory);
        }
        final HashMap<String, TableInfo.Column> _columnsTOfflineDownload = new HashMap<String, TableInfo.Column>(12);
        _columnsTOfflineDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTOfflineDownload.put("createdataTime", new TableInfo.Column("createdataTime", "INTEGER", true, 0));
        _columnsTOfflineDownload.put("updataTime", new TableInfo.Column("updataTime", "INTEGER", true, 0));
        _columnsTOfflineDownload.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
        _columnsTOfflineDownload.put("range", new TableInfo.Column("range", "INTEGER", true, 0));
        _columnsTOfflineDownload.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0));
        _columnsTOfflineDownload.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTOfflineDownload.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsTOfflineDownload.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsTOfflineDownload.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0));
        _columnsTOfflineDownload.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTOfflineDownload.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOfflineDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTOfflineDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTOfflineDownload = new TableInfo("t_offlineDownload", _columnsTOfflineDownload, _foreignKeysTOfflineDownload, _indicesTOfflineDownload);
        final TableInfo _existingTOfflineDownload = TableInfo.read(_db, "t_offlineDownload");
        if (! _infoTOfflineDownload.equals(_existingTOfflineDownload)) {
          throw new IllegalStateException("Migration didn't properly handle t_offlineDownload(com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload).\n"
                  + " Expected:\n" + _infoTOfflineDownload + "\n"
                  + " Found:\n" + _existingTOfflineDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsTGeoImportData = new HashMap<String, TableInfo.Column>(5);
        _columnsTGeoImportData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTGeoImportData.put("geoString", new TableInfo.Column("geoString", "TEXT", false, 0));
        _columnsTGeoImportData.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0));
        _columnsTGeoImportData.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0));
        _columnsTGeoImportData.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGeoImportData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGeoImportData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTGeoImportData = new TableInfo("t_geoImportData", _columnsTGeoImportData, _foreignKeysTGeoImportData, _indicesTGeoImportData);
        final TableInfo _existingTGeoImportData = TableInfo.read(_db, "t_geoImportData");
        if (! _infoTGeoImportData.equals(_existingTGeoImportData)) {
          throw new IllegalStateException("Migration didn't properly handle t_geoImportData(com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData).\n"
                  + " Expected:\n" + _infoTGeoImportData + "\n"
                  + " Found:\n" + _existingTGeoImportData);
        }
      }
    }, "70d7cde04834658f46948ac7b4c1ce78");
    // The file name comes from configuration.name, which is roomData.db via getInstance, and the
    // builder's chosen factory opens it with the RoomOpenHelper as callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Naming the three tables lets observers be notified when writes change any of them; a table
    // left out would never trigger invalidation.
    return new InvalidationTracker(this, "t_trajectory","t_offlineDownload","t_geoImportData");
  }

  @Override
  public TrajectoryDao trajectoryDao() {
    // The first check avoids locking once the DAO exists; the second, under the lock, stops two
    // threads that both saw null from creating two DAOs.
    if (_trajectoryDao != null) {
      return _trajectoryDao;
    } else {
      synchronized(this) {
        if(_trajectoryDao == null) {
          _trajectoryDao = new TrajectoryDao_Impl(this);
        }
        return _trajectoryDao;
      }
    }
  }

  @Override
  public OffLineMapDao offLineMapDao() {
    // Same once-per-instance creation as trajectoryDao, locking on this database.
    if (_offLineMapDao != null) {
      return _offLineMapDao;
    } else {
      synchronized(this) {
        if(_offLineMapDao == null) {
          _offLineMapDao = new OffLineMapDao_Impl(this);
        }
        return _offLineMapDao;
      }
    }
  }

  @Override
  public GoeImportDataDao geoImportDataDao() {
    // Same lazy creation pattern, so repeated calls return the one GoeImportDataDao_Impl bound to
    // this database.
    if (_goeImportDataDao != null) {
      return _goeImportDataDao;
    } else {
      synchronized(this) {
        if(_goeImportDataDao == null) {
          _goeImportDataDao = new GoeImportDataDao_Impl(this);
        }
        return _goeImportDataDao;
      }
    }
  }
}
