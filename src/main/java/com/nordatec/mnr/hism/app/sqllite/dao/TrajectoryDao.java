/*
 * Declares the Room data access for table t_trajectory: an insert that replaces a row with the
 * same id and returns its row id, a delete of given entities by primary key, a delete of every
 * row, and a read of all rows.
 */
package com.nordatec.mnr.hism.app.sqllite.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.nordatec.mnr.hism.app.sqllite.bean.Trajectory;

import java.util.List;

@Dao
public interface TrajectoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Trajectory trajectory);

    @Delete
    int deleteAll(List<Trajectory> addresses);

    //删除所有
    @Query("DELETE FROM t_trajectory")
    int deleteAll();

    //查找
    @Query("SELECT * FROM t_trajectory")
    List<Trajectory> getAll();

}
