/*
 * Holds plotting records: a total count plus a list of ContentBean entries, each describing one
 * drawn item with its creator and recipients, colors for normal and selected state, icon paths, a
 * geometry string with its type, and time values. Values are stored as received, mostly as
 * Strings, and both classes add no logic beyond getters and setters. A selector flag on each entry
 * sits beside the received fields and changes only through its setter.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

public class PlottingListResponseVo implements Serializable {

    /**
     * content : [{"acceptUserId":"9,32","collection":"我的标绘","createTime":1555409580000,"createUserId":7,"dataSource":"我的标绘","description":"","fillColorNormal":"0x4c8df4","fillColorSel":"#4C8DF4","graphics":"0107D58097C9AB4F23374F19602C2432327433","graphicsType":"point","iconPath":"handDraw/polts/diantu02.png","iconPathSel":"","id":255255,"isShow":"1","name":"2","poltType":"","sendUserId":"","stokeWith":"3","strokeColorNormal":"0xf4c38d","strokeColorSel":"#F4C38D","transparency":"100","updateTime":"","updateUserId":""},{"acceptUserId":"","collection":"标绘任务","createTime":1555148640000,"createUserId":8,"dataSource":"在线标绘","description":"","fillColorNormal":"0xffff00","fillColorSel":"#FFFF00","graphics":"0107D58097D7A15E23445A8E22280C0003B74003322F31724C4800003942334400","graphicsType":"POLYGON","iconPath":"","iconPathSel":"","id":255254,"isShow":"1","name":"09-11标绘任务","poltType":"","sendUserId":"","stokeWith":"1","strokeColorNormal":"0x4c8df4","strokeColorSel":"#4C8DF4","transparency":"100","updateTime":"","updateUserId":""},{"acceptUserId":"","collection":"标绘任务","createTime":1557308640000,"createUserId":61,"dataSource":"在线标绘","description":"","fillColorNormal":"0x0000ff","fillColorSel":"#0000FF","graphics":"0107D58097CFC2443E4B334135323D88485A8B","graphicsType":"POLYGON","iconPath":null,"iconPathSel":"","id":255437,"isShow":"1","name":"标绘","poltType":"","sendUserId":"","stokeWith":"1","strokeColorNormal":"0x0000ff","strokeColorSel":"#0000FF","transparency":"100","updateTime":"","updateUserId":""},{"acceptUserId":"","collection":"标绘任务","createTime":1557976320000,"createUserId":51,"dataSource":"在线标绘","description":"","fillColorNormal":"0xf4543f","fillColorSel":"#F4543F","graphics":"0107D58097CFC243331E33093828033920333829363B3535303E0736322D84886EB3686D0A1C7F859B5A7491671531431466332D49504D3C35322D70A0734E4B570E16682D4E6635263E72505256420F00(10){CC}","graphicsType":"","iconPath":null,"iconPathSel":"","id":255784,"isShow":"1","name":"手绘标绘结果","poltType":"","sendUserId":"","stokeWith":"4","strokeColorNormal":"0xf4543f","strokeColorSel":"#F4543F","transparency":"50","updateTime":"","updateUserId":""},{"acceptUserId":"","collection":"标绘任务","createTime":1561340340000,"createUserId":51,"dataSource":"在线标绘","description":"","fillColorNormal":"0xfeed4f","fillColorSel":"#FEED4F","graphics":"0107D58097CFC243382F353720361920332F342E2A2C22252012412C38484A6E2E433751294F7D828A87698777B0866784478843875E8629A0BCB06AA3A686A080A29555800C00851030428444704E0F09075F753A287073FC0A091A0(06){CC}","graphicsType":"","iconPath":null,"iconPathSel":"","id":256296,"isShow":"1","name":"0624调查点标绘","poltType":"","sendUserId":"","stokeWith":"4","strokeColorNormal":"0xfeed4f","strokeColorSel":"#FEED4F","transparency":"50","updateTime":"","updateUserId":""}]
     * totalElements : 5
     */

    private int totalElements;
    /**
     * Stays null until set; nothing checks its size against totalElements, which are both 5 in the
     * class example.
     */
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Implements Serializable as the outer class does, because Java serialization of the content
     * list writes every element and would throw NotSerializableException for an element that is
     * not serializable.
     */
    public static class ContentBean implements Serializable{
        /**
         * Not part of the example payload; it defaults to false and changes only through
         * setSelector, with accessors isSelector and setSelector.
         */
        private boolean selector;

        /**
         * acceptUserId : 9,32
         * collection : 我的标绘
         * createTime : 1555409580000
         * createUserId : 7
         * dataSource : 我的标绘
         * description :
         * fillColorNormal : 0x4c8df4
         * fillColorSel : #4C8DF4
         * graphics : 0107D58097C9AB4F23374F19602C2432327433
         * graphicsType : point
         * iconPath : handDraw/polts/diantu02.png
         * iconPathSel :
         * id : 255255
         * isShow : 1
         * name : 2
         * poltType : 0x0005
         * sendUserId :
         * stokeWith : 3
         * strokeColorNormal : 0xf4c38d
         * strokeColorSel : #F4C38D
         * transparency : 100
         * updateTime :
         * updateUserId :
         */


        private String createUserName;
        /**
         * acceptUserName and createUserName are absent from the example and stay null unless set;
         * pairing names with the ids held in other fields is left to callers.
         */
        private String acceptUserName;
        private String description;
        private String strokeColorNormal;
        private String updateUserId;
        private String updateTime;
        private String name;
        /**
         * Several ids in one string, so "9,32" gives 9 and 32 after splitting on the comma; the
         * example also has empty strings here.
         */
        private String acceptUserId;
        private String sendUserId;
        /**
         * A String although the example sends a 13-digit number such as 1555409580000, so numeric
         * use needs a parse, and updateTime may be an empty string that must be allowed for.
         */
        private String createTime;
        /**
         * Text that is empty in every entry of the list example, so it cannot be relied on to be
         * filled.
         */
        private String poltType;
        /**
         * Free text such as 我的标绘 or 标绘任务 in the example, with no fixed set of values enforced
         * here.
         */
        private String collection;
        /**
         * Absent from the example, so it stays null unless a setter or the source fills it.
         */
        private String iconSize;
        /**
         * Text such as "1", "3" or "4" in the example; parse it before numeric use.
         */
        private String stokeWith;
        /**
         * Text such as "100" or "50" in the example; no range is checked.
         */
        private String transparency;
        /**
         * An int while acceptUserId, sendUserId and updateUserId are Strings; an unset value reads
         * 0.
         */
        private int createUserId;
        /**
         * The example has a relative path, an empty string and null here, so check for both null
         * and empty before use.
         */
        private String iconPath;
        private String iconPathSel;
        /**
         * The String "1" in every example entry rather than a boolean, read and written through
         * getIsShow and setIsShow.
         */
        private String isShow;
        /**
         * Two color notations coexist: the Normal fields use 0x-prefixed lower-case hex and the
         * Sel fields #-prefixed upper-case hex, such as 0x4c8df4 and #4C8DF4 for the same color in
         * the example; nothing converts between them.
         */
        private String fillColorSel;
        private String strokeColorSel;
        /**
         * Kept as an opaque string exactly as received; nothing here parses it.
         */
        private String graphics;
        private String dataSource;
        /**
         * Mixes cases in the example ("point", "POLYGON") and is empty in two entries, so compare
         * it case-insensitively and allow blank values.
         */
        private String graphicsType;
        private String fillColorNormal;
        /**
         * An int, so values such as 255255 fit easily; an unset id reads 0.
         */
        private int id;

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }

        public String getAcceptUserName() {
            return acceptUserName;
        }

        public void setAcceptUserName(String acceptUserName) {
            this.acceptUserName = acceptUserName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getIconSize() {
            return iconSize;
        }

        public void setIconSize(String iconSize) {
            this.iconSize = iconSize;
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

        public String getAcceptUserId() {
            return acceptUserId;
        }

        public void setAcceptUserId(String acceptUserId) {
            this.acceptUserId = acceptUserId;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoltType() {
            return poltType;
        }

        public void setPoltType(String poltType) {
            this.poltType = poltType;
        }

        public String getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(String sendUserId) {
            this.sendUserId = sendUserId;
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

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }
    }
}
