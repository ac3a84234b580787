/*
 * Declares the Room access for the t_geoImportData table: insert-or-replace of one row, deletion
 * by entity list or of every row, and reads of all rows, rows with one exact geoString, or one
 * page by descending id.
 */
package com.nordatec.mnr.hism.app.sqllite.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData;

import java.util.List;

@Dao
public interface GoeImportDataDao {
    /**
     * Returns the row id of the inserted row, boxed as a Long.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(GeoImportData geoImportData);

    /**
     * 删除所有的
     *
     * @param data 待删的数据
     * @return 删除的数量
     */
    @Delete
    int deleteAll(List<GeoImportData> data);


    /**
     * Clears the table with one statement and returns how many rows it removed.
     */
    @Query("DELETE FROM t_geoImportData")
    int deleteAll();

    @Query("SELECT * FROM t_geoImportData")
    List<GeoImportData> getAll();


    /**
     * Matches geoString exactly; a null argument matches no row.
     */
    @Query("SELECT * FROM t_geoImportData WHERE geoString = :geoStrig")
    List<GeoImportData> queryByGeoString(String geoStrig);

    /**
     * 分页查询数据
     *
     * @param size   每页数据量
     * @param offset 从第几条数据开始加载
     * @return 查询到的数据
     */
    @Query("SELECT * FROM t_geoImportData WHERE 1=1 ORDER BY id DESC LIMIT :size OFFSET :offset ")
    List<GeoImportData> queryByPage(int size, int offset);


}
