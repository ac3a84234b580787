/*
 * Holds one selectable option: a label and value pair, plus an optional jzlxejfl text and a
 * checked flag that defaults to false.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 下拉选项: label and value; jzlxejfl lists building sub-types separated by ';'.
 */
public class OptionVo implements Serializable {
    private String label;
    private String value;
    private String jzlxejfl;
    private boolean checked;

    public OptionVo() {
    }

    /**
     * Sets only label and value; jzlxejfl stays null and checked stays false, so callers that
     * split jzlxejfl must check it for null first.
     */
    public OptionVo(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getJzlxejfl() {
        return jzlxejfl;
    }

    public void setJzlxejfl(String jzlxejfl) {
        this.jzlxejfl = jzlxejfl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
