/*
 * Lists the map interaction modes. Each constant pairs a numeric id from 0 to 6 with a Chinese
 * display name, and Null (id 0) means no operation.
 */
package com.nordatec.mnr.hism.mvp.model.Bean;

public enum MapAction {

    /**
     * 所有可能的操作
     */
    Null(0, "无操作"), MeasureLine(1, "测距"), MeasureArea(2, "测面"), Plot(3, "绘制"), Track(4, "轨迹"), Edit(5, "编辑"),ICheck(6, " i 键查询");

    public int id;
    public String actionName;

    MapAction(int id, String actionName) {
        this.id = id;
        this.actionName = actionName;
    }
}
