/*
 * Declares Room access to the t_offlineDownload table: insert-or-replace, delete and update of one
 * entity keyed by id, a read of all rows, and a lookup of a single row by filePath.
 */
package com.nordatec.mnr.hism.app.sqllite.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;

import java.util.List;

@Dao
public interface OffLineMapDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(OffLineMapDownload offLineMapDownload);

    @Delete
    int delete(OffLineMapDownload offLineMapDownload);

    /**
     * Returns how many rows matched the entity's id, 0 if none.
     */
    @Update
    int update(OffLineMapDownload offLineMapDownload);

    @Query("SELECT * FROM t_offlineDownload")
    List<OffLineMapDownload> getAll();

    /**
     * Returns null when no row has that filePath.
     */
    @Query("SELECT * FROM t_offlineDownload WHERE filePath= :filePath")
    OffLineMapDownload getOffLineMap(String filePath);
}
