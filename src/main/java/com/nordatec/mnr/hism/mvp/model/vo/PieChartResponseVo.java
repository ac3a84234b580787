/*
 * Carries pie-chart slices, each a name, an int value and a color string.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 饼图: one slice per entry.
 */
public class PieChartResponseVo implements Serializable {
    private List<SDataBean> sData;

    public List<SDataBean> getSData() {
        return sData;
    }

    public void setSData(List<SDataBean> sData) {
        this.sData = sData;
    }

    public static class SDataBean implements Serializable {
        private String name;
        /**
         * An int count; taken as a share of the total, values 1 and 3 give slices of 25% and 75%.
         */
        private int value;
        /**
         * color is free text, and this class does not check its format.
         */
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
