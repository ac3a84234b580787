/*
 * Holds a bar chart's data by series: yData lists the group labels and each SDataBean is one
 * series with its name, colour and a list of values. It is a plain holder; nothing here checks
 * that the series line up with the groups.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 柱状图: the groups (yData) and one series per entry of sData.
 */
public class BarChartResponseVo implements Serializable {
    private List<String> yData;
    private List<SDataBean> sData;

    public List<String> getYData() {
        return yData;
    }

    public void setYData(List<String> yData) {
        this.yData = yData;
    }

    public List<SDataBean> getSData() {
        return sData;
    }

    public void setSData(List<SDataBean> sData) {
        this.sData = sData;
    }

    /**
     * One series of the chart. Nothing ties the length of data to the length of yData, so code
     * that pairs values with labels by index must guard against lists of different lengths.
     */
    public static class SDataBean implements Serializable {
        private String name;
        private String color;
        private List<Integer> data;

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

        public List<Integer> getData() {
            return data;
        }

        public void setData(List<Integer> data) {
            this.data = data;
        }
    }
}
