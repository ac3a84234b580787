/*
 * Holds one plot in 21 String fields: identity and text, the geometry and its type, icon and
 * stroke/fill styling, and who sends and receives it. Every value is text, including the sizes,
 * widths, transparency and the show flag, so numeric or boolean use needs parsing or string
 * comparison. The styling fields come in pairs, a plain value and a Sel value.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 标绘: one plot as stored and sent (graphics as WKT).
 */
public class PlottingRequestVo implements Serializable {
    private String id;
    private String name;
    private String description;
    /**
     * graphics holds the geometry text and graphicsType a separate type string; nothing here
     * checks that the two agree.
     */
    private String graphics;
    private String graphicsType;
    private String iconPath;
    private String iconPathSel;
    /**
     * iconSize is text, so code that needs a number must parse it, and a null or non-numeric value
     * makes that parse fail.
     */
    private String iconSize;
    /**
     * isShow is a String flag, so compare it with equals; == on strings tests identity, not
     * content.
     */
    private String isShow;
    private String strokeColorNormal;
    private String strokeColorSel;
    /**
     * stokeWith and transparency are text too; Integer.parseInt turns "2" into 2, but it throws
     * NumberFormatException on null.
     */
    private String stokeWith;
    private String transparency;
    private String fillColorNormal;
    private String fillColorSel;
    /**
     * poltType and dataSource are free strings, and this class sets no fixed list of allowed
     * values.
     */
    private String poltType;
    private String dataSource;
    private String collection;
    private String acceptUserId;
    /**
     * acceptUserId and sendUserId are independent; setting one does not fill the other.
     */
    private String sendUserId;
    /**
     * serialNumber is a String, the same type as PoltSerialVo's serialNumber, so a value can be
     * copied across without conversion.
     */
    private String serialNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGraphics() {
        return graphics;
    }

    public void setGraphics(String graphics) {
        this.graphics = graphics;
    }

    public String getGraphicsType() {
        return graphicsType;
    }

    public void setGraphicsType(String graphicsType) {
        this.graphicsType = graphicsType;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconPathSel() {
        return iconPathSel;
    }

    public void setIconPathSel(String iconPathSel) {
        this.iconPathSel = iconPathSel;
    }

    public String getIconSize() {
        return iconSize;
    }

    public void setIconSize(String iconSize) {
        this.iconSize = iconSize;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getStrokeColorNormal() {
        return strokeColorNormal;
    }

    public void setStrokeColorNormal(String strokeColorNormal) {
        this.strokeColorNormal = strokeColorNormal;
    }

    public String getStrokeColorSel() {
        return strokeColorSel;
    }

    public void setStrokeColorSel(String strokeColorSel) {
        this.strokeColorSel = strokeColorSel;
    }

    public String getStokeWith() {
        return stokeWith;
    }

    public void setStokeWith(String stokeWith) {
        this.stokeWith = stokeWith;
    }

    public String getTransparency() {
        return transparency;
    }

    public void setTransparency(String transparency) {
        this.transparency = transparency;
    }

    public String getFillColorNormal() {
        return fillColorNormal;
    }

    public void setFillColorNormal(String fillColorNormal) {
        this.fillColorNormal = fillColorNormal;
    }

    public String getFillColorSel() {
        return fillColorSel;
    }

    public void setFillColorSel(String fillColorSel) {
        this.fillColorSel = fillColorSel;
    }

    public String getPoltType() {
        return poltType;
    }

    public void setPoltType(String poltType) {
        this.poltType = poltType;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
