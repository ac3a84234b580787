/*
 * Implements the trajectory DAO on top of a Room database. The constructor builds three reusable
 * statements bound to that database: insert-or-replace, delete by id, and delete all. Each write
 * method runs its statement inside a transaction, which commits only if no exception escapes
 * before setTransactionSuccessful. getAll instead runs a pooled query and maps each cursor row to
 * a new Trajectory by column name.
 */
package com.nordatec.mnr.hism.app.sqllite.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.nordatec.mnr.hism.app.sqllite.bean.Trajectory;

import java.util.ArrayList;
import java.util.List;

public class TrajectoryDao_Impl implements TrajectoryDao {
  /**
   * Every statement, transaction and query below goes through this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTrajectory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrajectory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrajectoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrajectory = new EntityInsertionAdapter<Trajectory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so SQLite assigns a fresh rowid. For example, id
        // 0 inserts a new row, while id 5 replaces the row whose id is 5.
        return "INSERT OR REPLACE INTO `t_trajectory`(`id`,`position`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trajectory value) {
        // Bind positions must follow the column list in the INSERT: id at 1, position at 2. A null
        // position is bound as SQL NULL, so bindString is never given null.
        stmt.bindLong(1, value.getId());
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosition());
        }
      }
    };
    this.__deletionAdapterOfTrajectory = new EntityDeletionOrUpdateAdapter<Trajectory>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed object do not affect which row
        // is removed.
        return "DELETE FROM `t_trajectory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trajectory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // One statement is shared across calls to deleteAll(); each acquire must be paired with a
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_trajectory";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final Trajectory trajectory) {
    // If setTransactionSuccessful is not reached, endTransaction in the finally block rolls the
    // insert back.
    __db.beginTransaction();
    try {
      // Because of the nullif rule above, this is the newly assigned id when 0 was passed; it is
      // autoboxed into the Long that is returned.
      long _result = __insertionAdapterOfTrajectory.insertAndReturnId(trajectory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<Trajectory> addresses) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and adds up the affected rows. An id that
      // is not in the table adds 0, and an empty list returns 0.
      _total += __deletionAdapterOfTrajectory.handleMultiple(addresses);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction starts and released after it ends, inside
    // finally, so it goes back to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of rows removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Trajectory> getAll() {
    final String _sql = "SELECT * FROM t_trajectory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs without an explicit transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<Trajectory> _result = new ArrayList<Trajectory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Trajectory _item;
        _item = new Trajectory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPosition;
        // A NULL position comes back as null from getString and is stored unchanged.
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
