/*
 * Two label-and-count lists held side by side. Their element types have the same fields but are
 * separate classes, so a list of one cannot be assigned to the other.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 采集统计: counts per type for today (current) and in total.
 */
public class StatisticsVo implements Serializable {
    private List<CurrentBean> current;
    private List<TotalBean> total;

    public List<CurrentBean> getCurrent() {
        return current;
    }

    public void setCurrent(List<CurrentBean> current) {
        this.current = current;
    }

    public List<TotalBean> getTotal() {
        return total;
    }

    public void setTotal(List<TotalBean> total) {
        this.total = total;
    }

    /**
     * Defaults are a null label and a size of 0.
     */
    public static class CurrentBean implements Serializable {
        private String label;
        private int size;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * Same shape as CurrentBean but a distinct type.
     */
    public static class TotalBean implements Serializable {
        private String label;
        private int size;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
