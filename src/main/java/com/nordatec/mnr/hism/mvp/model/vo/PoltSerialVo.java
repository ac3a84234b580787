/*
 * Pairs a serial number with a name, both kept as Strings, so leading zeros such as "007" survive
 * where an int would give 7.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 标绘序号: the next serial number and its name.
 */
public class PoltSerialVo implements Serializable {
    private String serialNumber;
    private String name;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
