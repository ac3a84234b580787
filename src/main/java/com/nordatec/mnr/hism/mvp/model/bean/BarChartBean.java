/*
 * Holds one bar group of a chart: the group's label in x and one ContentBean per series, each with
 * the series name, its colour and its bar height. Unlike BarChartResponseVo, which keeps a list of
 * values per series, this bean keeps the values per group.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One bar group of the leader chart: the label x and one segment per series.
 */
public class BarChartBean implements Serializable {
    private String x;
    private List<ContentBean> list;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public List<ContentBean> getList() {
        return list;
    }

    public void setList(List<ContentBean> list) {
        this.list = list;
    }

    /**
     * One series' segment within the group. y is an int, so a segment missing from the data reads
     * as 0 rather than absent; name and color stay null unless set.
     */
    public static class ContentBean implements Serializable {
        private String name;
        private String color;
        private int y;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }
}
