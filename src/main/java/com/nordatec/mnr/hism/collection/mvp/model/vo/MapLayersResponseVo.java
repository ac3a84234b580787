/*
 * Holds a named group of map services, each described by a SubListBean. Several flags arrive as
 * strings and others as booleans, so callers must treat them differently.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 图层分组: a group of map services.
 */
public class MapLayersResponseVo implements Serializable {
    /**
     * groupId and groupName describe the whole group, while subList holds its services in whatever
     * order they were set.
     */
    private String groupId;
    private String groupName;
    private List<SubListBean> subList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<SubListBean> getSubList() {
        return subList;
    }

    public void setSubList(List<SubListBean> subList) {
        this.subList = subList;
    }

    /**
     * Holds every setting of one service and has no logic; defaults are null for strings, 0 for
     * ints and false for booleans.
     */
    public static class SubListBean implements Serializable {
        private int id;
        private String name;
        private String url;
        /**
         * autoLoad and isGridService are strings, not booleans, so a caller compares their text
         * rather than testing a flag.
         */
        private String autoLoad;
        private String isGridService;
        private String serviceIntroduce;
        private String status;
        private String type;
        /**
         * A group name is also held by each service, apart from the outer groupName, and nothing
         * keeps the two equal.
         */
        private String groupName;
        private String layerGroup;
        /**
         * layerSort, maxScale and minScale are ints that default to 0, so a service whose scales
         * were never set reads as 0 to 0.
         */
        private int layerSort;
        private int maxScale;
        private int minScale;
        /**
         * show, isToCenter and allElection are real booleans, unlike autoLoad and isGridService
         * above.
         */
        private boolean show;
        /**
         * Held as plain text with the service's other settings.
         */
        private String token;
        private boolean isToCenter;
        private boolean allElection;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAutoLoad() {
            return autoLoad;
        }

        public void setAutoLoad(String autoLoad) {
            this.autoLoad = autoLoad;
        }

        public String getIsGridService() {
            return isGridService;
        }

        public void setIsGridService(String isGridService) {
            this.isGridService = isGridService;
        }

        public String getServiceIntroduce() {
            return serviceIntroduce;
        }

        public void setServiceIntroduce(String serviceIntroduce) {
            this.serviceIntroduce = serviceIntroduce;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getLayerGroup() {
            return layerGroup;
        }

        public void setLayerGroup(String layerGroup) {
            this.layerGroup = layerGroup;
        }

        public int getLayerSort() {
            return layerSort;
        }

        public void setLayerSort(int layerSort) {
            this.layerSort = layerSort;
        }

        public int getMaxScale() {
            return maxScale;
        }

        public void setMaxScale(int maxScale) {
            this.maxScale = maxScale;
        }

        public int getMinScale() {
            return minScale;
        }

        public void setMinScale(int minScale) {
            this.minScale = minScale;
        }

        /**
         * The "is" getter form follows from the field name show.
         */
        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Uses getIsToCenter/setIsToCenter rather than isToCenter/setToCenter, the same naming as
         * MapLoactionBean.
         */
        public boolean getIsToCenter() {
            return isToCenter;
        }

        public void setIsToCenter(boolean isToCenter) {
            this.isToCenter = isToCenter;
        }

        /**
         * Defaults to false when it is never set.
         */
        public boolean isAllElection() {
            return allElection;
        }

        public void setAllElection(boolean allElection) {
            this.allElection = allElection;
        }
    }
}
