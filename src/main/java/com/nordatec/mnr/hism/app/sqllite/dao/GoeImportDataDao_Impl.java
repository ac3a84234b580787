/*
 * Implements GoeImportDataDao over a RoomDatabase. The constructor builds one insert adapter, one
 * delete-by-id adapter and one shared DELETE statement. Each write method runs its adapter or
 * statement inside a transaction that is committed only if no exception escapes. Each of the three
 * read methods binds its arguments into a pooled RoomSQLiteQuery and copies every cursor row into
 * a new GeoImportData, converting the date column through Converters. It then closes the cursor
 * and releases the query in finally.
 */
package com.nordatec.mnr.hism.app.sqllite.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.nordatec.mnr.hism.app.sqllite.Converters;
import com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class GoeImportDataDao_Impl implements GoeImportDataDao {
  /**
   * All adapters and queries run on this database, which also supplies the transaction calls used
   * by the write methods.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGeoImportData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGeoImportData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates the adapters and the shared statement once per DAO, so each call reuses them instead
   * of rebuilding the SQL text.
   */
  public GoeImportDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeoImportData = new EntityInsertionAdapter<GeoImportData>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so an entity whose id is still 0 gets a key picked by
        // SQLite when id is the integer primary key. OR REPLACE deletes any existing row that
        // clashes on a unique column, such as the same nonzero id, before inserting.
        return "INSERT OR REPLACE INTO `t_geoImportData`(`id`,`geoString`,`fileName`,`fileType`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoImportData value) {
        // Parameter numbers follow the column order in the INSERT text: 1 id, 2 geoString, 3
        // fileName, 4 fileType, 5 date.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL explicitly because bindString rejects null.
        if (value.getGeoString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeoString());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        final Long _tmp;
        // The Date is turned into a Long by Converters; a null result is stored as NULL in the
        // date column.
        _tmp = Converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // Deletes match on id only; the other fields of the passed entity are never read.
    this.__deletionAdapterOfGeoImportData = new EntityDeletionOrUpdateAdapter<GeoImportData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_geoImportData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoImportData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // acquire hands out the cached compiled DELETE when it is free, and release returns it for the
    // next call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_geoImportData";
      }
    };
  }

  @Override
  public Long insert(GeoImportData geoImportData) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      // The long row id is boxed into the Long return value.
      long _result = __insertionAdapterOfGeoImportData.insertAndReturnId(geoImportData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(List<GeoImportData> data) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds the affected counts. For example,
      // three entities of which two ids exist give 2. An empty list deletes nothing and returns 0.
      int _total = __deletionAdapterOfGeoImportData.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, 0 on an empty table.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<GeoImportData> getAll() {
    final String _sql = "SELECT * FROM t_geoImportData";
    // Borrows a query object with zero arguments from Room's pool; it is released exactly once, in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once before the loop; getColumnIndexOrThrow throws if
      // a column is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGeoString = _cursor.getColumnIndexOrThrow("geoString");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("fileType");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The list is presized to the cursor's row count; no rows yields an empty list, never null.
      final List<GeoImportData> _result = new ArrayList<GeoImportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeoImportData _item;
        _item = new GeoImportData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGeoString;
        _tmpGeoString = _cursor.getString(_cursorIndexOfGeoString);
        _item.setGeoString(_tmpGeoString);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final Date _tmpDate;
        final Long _tmp;
        // The NULL check comes first because getLong returns a primitive and cannot express null;
        // a null Long is then passed to Converters.fromTimestamp as is.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = Converters.fromTimestamp(_tmp);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor is closed returns the query object to the pool.
      _statement.release();
    }
  }

  @Override
  public List<GeoImportData> queryByGeoString(String geoStrig) {
    final String _sql = "SELECT * FROM t_geoImportData WHERE geoString = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For a null argument the WHERE clause becomes geoString = NULL, which SQL never treats as
    // true, so the result is an empty list.
    if (geoStrig == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, geoStrig);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGeoString = _cursor.getColumnIndexOrThrow("geoString");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("fileType");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<GeoImportData> _result = new ArrayList<GeoImportData>(_cursor.getCount());
      // Each row is mapped to GeoImportData exactly as in getAll, including the NULL check on
      // date.
      while(_cursor.moveToNext()) {
        final GeoImportData _item;
        _item = new GeoImportData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGeoString;
        _tmpGeoString = _cursor.getString(_cursorIndexOfGeoString);
        _item.setGeoString(_tmpGeoString);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = Converters.fromTimestamp(_tmp);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GeoImportData> queryByPage(int size, int offset) {
    // WHERE 1=1 filters nothing, and rows come highest id first. With size 20 and offset 40, 40
    // rows are skipped and at most the next 20 are returned, which is the third page. In SQLite a
    // negative LIMIT means no limit.
    final String _sql = "SELECT * FROM t_geoImportData WHERE 1=1 ORDER BY id DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind by position, 1 for LIMIT and 2 for OFFSET, matching their order in the SQL
    // text.
    _statement.bindLong(_argIndex, size);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGeoString = _cursor.getColumnIndexOrThrow("geoString");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("fileType");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<GeoImportData> _result = new ArrayList<GeoImportData>(_cursor.getCount());
      // An offset past the last row gives an empty list.
      while(_cursor.moveToNext()) {
        final GeoImportData _item;
        _item = new GeoImportData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGeoString;
        _tmpGeoString = _cursor.getString(_cursorIndexOfGeoString);
        _item.setGeoString(_tmpGeoString);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = Converters.fromTimestamp(_tmp);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
