/*
 * Holds one imported local layer as a row: an int id, a separate string layerid, its name, the
 * user, a creation time as text, an autoLoad value as text and a selector boolean.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 本地导入图层 (table pslayer).
 */
public class LocalLayerVo implements Serializable {
    private int id;
    private String layerid;
    private String layername;
    private String username;
    private String createtime;
    /**
     * A String rather than a boolean, so callers test its text.
     */
    private String autoLoad;
    /**
     * getSelector uses the get prefix rather than is for this boolean; it is false until set.
     */
    private boolean selector;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLayerid() {
        return layerid;
    }

    public void setLayerid(String layerid) {
        this.layerid = layerid;
    }

    public String getLayername() {
        return layername;
    }

    public void setLayername(String layername) {
        this.layername = layername;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(String autoLoad) {
        this.autoLoad = autoLoad;
    }

    public boolean getSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
