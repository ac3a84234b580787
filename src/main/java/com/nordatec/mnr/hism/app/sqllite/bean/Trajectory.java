/*
 * A Room entity row for one track point, stored as its position text.
 */
package com.nordatec.mnr.hism.app.sqllite.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * 轨迹点 (table t_trajectory): position is the point as "[lon,lat]".
 */
@Entity(tableName = "t_trajectory")
public class Trajectory {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String position;

    /**
     * Room builds rows through this no-argument constructor and the setters.
     */
    public Trajectory() {
    }

    @Ignore
    public Trajectory(String position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
