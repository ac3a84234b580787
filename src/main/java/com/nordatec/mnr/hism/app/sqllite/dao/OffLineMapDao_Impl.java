/*
 * Implements OffLineMapDao over a RoomDatabase with three reusable statements built in the
 * constructor: an insert-or-replace, a delete by id and an update by id. insert, delete and update
 * each run their adapter inside a transaction that commits only when no exception escapes. They
 * return the row id or the affected row count. getAll and getOffLineMap bind a pooled
 * RoomSQLiteQuery, copy cursor columns into OffLineMapDownload objects, and close the cursor and
 * release the query in finally. getOffLineMap keeps only the first row.
 */
package com.nordatec.mnr.hism.app.sqllite.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class OffLineMapDao_Impl implements OffLineMapDao {
  /**
   * All adapters and queries run on this database, which also provides the transaction calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOffLineMapDownload;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOffLineMapDownload;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOffLineMapDownload;

  /**
   * Builds the three statement adapters once, so each method reuses them instead of preparing SQL
   * text per call.
   */
  public OffLineMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOffLineMapDownload = new EntityInsertionAdapter<OffLineMapDownload>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so the database picks the key when id is the integer
        // primary key. OR REPLACE removes an existing row that clashes on id or another unique
        // column and then inserts. The twelve placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `t_offlineDownload`(`id`,`createdataTime`,`updataTime`,`filePath`,`range`,`progress`,`title`,`size`,`url`,`serviceId`,`name`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OffLineMapDownload value) {
        // Numeric fields are bound directly with no null case; only the String fields need a null
        // check, because bindString rejects null.
        stmt.bindLong(1, value.getId());
        // createdataTime, updataTime, range, progress and size are all written through bindLong as
        // 64-bit integers.
        stmt.bindLong(2, value.getCreatedataTime());
        stmt.bindLong(3, value.getUpdataTime());
        // Each String column from here on is stored as SQL NULL when its getter returns null.
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        stmt.bindLong(5, value.getRange());
        stmt.bindLong(6, value.getProgress());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getSize());
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServiceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getState());
        }
      }
    };
    // Only the id is bound; every other field of the passed entity is ignored when deleting.
    this.__deletionAdapterOfOffLineMapDownload = new EntityDeletionOrUpdateAdapter<OffLineMapDownload>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_offlineDownload` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OffLineMapDownload value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOffLineMapDownload = new EntityDeletionOrUpdateAdapter<OffLineMapDownload>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. id is both set by
        // parameter 1 and matched by parameter 13, both taken from getId, so the row keeps its key
        // while every other column is overwritten with the entity's values, nulls included.
        return "UPDATE OR ABORT `t_offlineDownload` SET `id` = ?,`createdataTime` = ?,`updataTime` = ?,`filePath` = ?,`range` = ?,`progress` = ?,`title` = ?,`size` = ?,`url` = ?,`serviceId` = ?,`name` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OffLineMapDownload value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedataTime());
        stmt.bindLong(3, value.getUpdataTime());
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        stmt.bindLong(5, value.getRange());
        stmt.bindLong(6, value.getProgress());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getSize());
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServiceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getState());
        }
        // Parameter 13 feeds WHERE id = ?, choosing the row to overwrite by the entity's current
        // id.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public Long insert(OffLineMapDownload offLineMapDownload) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      // The long row id is boxed into the Long result.
      long _result = __insertionAdapterOfOffLineMapDownload.insertAndReturnId(offLineMapDownload);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(OffLineMapDownload offLineMapDownload) {
    __db.beginTransaction();
    try {
      // handle returns how many rows with this id were deleted, 0 when none exist.
      int _total = __deletionAdapterOfOffLineMapDownload.handle(offLineMapDownload);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(OffLineMapDownload offLineMapDownload) {
    __db.beginTransaction();
    try {
      // Returns the affected row count; when no row has the entity's id this is 0 and nothing is
      // inserted.
      int _total = __updateAdapterOfOffLineMapDownload.handle(offLineMapDownload);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OffLineMapDownload> getAll() {
    final String _sql = "SELECT * FROM t_offlineDownload";
    // Pooled query object with no arguments, released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by column name once; a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedataTime = _cursor.getColumnIndexOrThrow("createdataTime");
      final int _cursorIndexOfUpdataTime = _cursor.getColumnIndexOrThrow("updataTime");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfRange = _cursor.getColumnIndexOrThrow("range");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      // Presized to the row count; an empty table gives an empty list rather than null.
      final List<OffLineMapDownload> _result = new ArrayList<OffLineMapDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OffLineMapDownload _item;
        _item = new OffLineMapDownload();
        final int _tmpId;
        // id and progress are read as int, while createdataTime, updataTime, range and size are
        // read as long, matching the setter types.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreatedataTime;
        _tmpCreatedataTime = _cursor.getLong(_cursorIndexOfCreatedataTime);
        _item.setCreatedataTime(_tmpCreatedataTime);
        final long _tmpUpdataTime;
        _tmpUpdataTime = _cursor.getLong(_cursorIndexOfUpdataTime);
        _item.setUpdataTime(_tmpUpdataTime);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final long _tmpRange;
        _tmpRange = _cursor.getLong(_cursorIndexOfRange);
        _item.setRange(_tmpRange);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpServiceId;
        _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        _item.setServiceId(_tmpServiceId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        // Every row becomes a fresh object, so two calls never share instances.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OffLineMapDownload getOffLineMap(String filePath) {
    // An exact equality match; a null filePath is bound as NULL, and filePath = NULL matches no
    // row, so the method returns null.
    final String _sql = "SELECT * FROM t_offlineDownload WHERE filePath= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedataTime = _cursor.getColumnIndexOrThrow("createdataTime");
      final int _cursorIndexOfUpdataTime = _cursor.getColumnIndexOrThrow("updataTime");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfRange = _cursor.getColumnIndexOrThrow("range");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final OffLineMapDownload _result;
      // Only the first row is read. If several rows share the filePath, which one comes first is
      // not fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new OffLineMapDownload();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCreatedataTime;
        _tmpCreatedataTime = _cursor.getLong(_cursorIndexOfCreatedataTime);
        _result.setCreatedataTime(_tmpCreatedataTime);
        final long _tmpUpdataTime;
        _tmpUpdataTime = _cursor.getLong(_cursorIndexOfUpdataTime);
        _result.setUpdataTime(_tmpUpdataTime);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final long _tmpRange;
        _tmpRange = _cursor.getLong(_cursorIndexOfRange);
        _result.setRange(_tmpRange);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpServiceId;
        _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        _result.setServiceId(_tmpServiceId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
      } else {
        // No matching row yields null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on every path, including a null result or
      // an exception while reading.
      _cursor.close();
      _statement.release();
    }
  }
}
