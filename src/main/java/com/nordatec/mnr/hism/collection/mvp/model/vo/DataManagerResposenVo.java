/*
 * Models one page of list results: totalElements alongside the content list of ContentBean
 * records, as returned by the collection and plan list endpoints in CollectionService. ContentBean
 * holds the fields of a single collection or plan record, all as Strings, and layerPlan and
 * layerCollection return one ContentBean on its own. Both classes implement Serializable so a page
 * or a record can go through Java serialization whole.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and data serialised before the change then fails to
 * deserialise with InvalidClassException.
 */
public class DataManagerResposenVo implements Serializable{

    /**
     * An int total that can be larger than content.size(); if it counts all matches while content
     * holds one page of the requested size, then totalElements 45 with size 20 means ceil(45 / 20)
     * = 3 pages.
     */
    private int totalElements;
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object; it is null
     * when no content was set.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Must itself be Serializable, because the outer class holds a List of these and serialising
     * it with a non-serializable element throws NotSerializableException. Being a static nested
     * class, it carries no hidden reference to an outer instance and can be used on its own.
     */
    public static class ContentBean implements Serializable{

        /**
         * Numbers, ids and timestamps are all Strings here, whereas CollectionAddRequestVo uses
         * Long for buildingCount, floorCount, the ids and registrationId, so moving values between
         * the two needs explicit parsing or formatting.
         */
        private String areaBuilding;
        private String areaDelimit;
        private String areaOccupation;
        private String buildingCount;
        private String collectionType;
        private String commitTime;
        private String construction;
        private String constructiondEscription;
        private String createTime;
        private String createUserId;
        private String createUserName;
        private String dataStatu;
        private String deleteFlag;
        private String detailedInformation;
        private String floorCount;
        private String graphics;
        private String graphicsType;
        private String isreport;
        private String locationCity;
        private String locationCounty;
        private String locationDescription;
        private String locationProvince;
        private String locationTownship;
        private String locationVillage;
        private String owner;
        private String remark;
        private String reportTime;
        private String structure;
        private String structureDescription;
        private String surveyDescription;
        private String terrainType;
        private String terraintypeDescription;
        private String updateTime;
        /**
         * A String id can be passed straight into the String path parameters of layerPlan and
         * layerCollection without conversion.
         */
        private String id;
        private String operatUserId;
        /**
         * The plan-named fields sit in the same bean as the collection fields, so one ContentBean
         * type serves both layerPlan and layerCollection; a setter that is never called leaves its
         * field null.
         */
        private String title;
        private String planDescription;
        private String planContent;
        private String registrationId;

        /**
         * remark and reportTime exist only in this response bean, not in CollectionAddRequestVo,
         * so they cannot be sent back through that request type.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getDetailedInformation() {
            return detailedInformation;
        }

        public void setDetailedInformation(String detailedInformation) {
            this.detailedInformation = detailedInformation;
        }

        /**
         * isreport is a String, and the CollectionService list queries take a String filter of the
         * same name, so the value can be passed back unchanged.
         */
        public String getIsreport() {
            return isreport;
        }

        public void setIsreport(String isreport) {
            this.isreport = isreport;
        }

        public String getCollectionType() {
            return collectionType;
        }

        public void setCollectionType(String collectionType) {
            this.collectionType = collectionType;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        /**
         * graphics is free text with graphicsType as its label; CollectionService defines Point,
         * LineString and Polygon as type constants, but nothing here checks the value against
         * them.
         */
        public String getGraphics() {
            return graphics;
        }

        public void setGraphics(String graphics) {
            this.graphics = graphics;
        }

        public String getAreaBuilding() {
            return areaBuilding;
        }

        public void setAreaBuilding(String areaBuilding) {
            this.areaBuilding = areaBuilding;
        }

        public String getAreaDelimit() {
            return areaDelimit;
        }

        public void setAreaDelimit(String areaDelimit) {
            this.areaDelimit = areaDelimit;
        }

        public String getAreaOccupation() {
            return areaOccupation;
        }

        public void setAreaOccupation(String areaOccupation) {
            this.areaOccupation = areaOccupation;
        }

        public String getConstruction() {
            return construction;
        }

        public void setConstruction(String construction) {
            this.construction = construction;
        }

        public String getConstructiondEscription() {
            return constructiondEscription;
        }

        public void setConstructiondEscription(String constructiondEscription) {
            this.constructiondEscription = constructiondEscription;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getDataStatu() {
            return dataStatu;
        }

        public void setDataStatu(String dataStatu) {
            this.dataStatu = dataStatu;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getGraphicsType() {
            return graphicsType;
        }

        public void setGraphicsType(String graphicsType) {
            this.graphicsType = graphicsType;
        }

        /**
         * Returns whatever String was set, or null if none was, with no format check.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLocationCity() {
            return locationCity;
        }

        public void setLocationCity(String locationCity) {
            this.locationCity = locationCity;
        }

        public String getLocationCounty() {
            return locationCounty;
        }

        public void setLocationCounty(String locationCounty) {
            this.locationCounty = locationCounty;
        }

        public String getLocationDescription() {
            return locationDescription;
        }

        public void setLocationDescription(String locationDescription) {
            this.locationDescription = locationDescription;
        }

        public String getLocationProvince() {
            return locationProvince;
        }

        public void setLocationProvince(String locationProvince) {
            this.locationProvince = locationProvince;
        }

        public String getLocationTownship() {
            return locationTownship;
        }

        public void setLocationTownship(String locationTownship) {
            this.locationTownship = locationTownship;
        }

        public String getLocationVillage() {
            return locationVillage;
        }

        public void setLocationVillage(String locationVillage) {
            this.locationVillage = locationVillage;
        }

        public String getOperatUserId() {
            return operatUserId;
        }

        public void setOperatUserId(String operatUserId) {
            this.operatUserId = operatUserId;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getStructure() {
            return structure;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public String getStructureDescription() {
            return structureDescription;
        }

        public void setStructureDescription(String structureDescription) {
            this.structureDescription = structureDescription;
        }

        public String getSurveyDescription() {
            return surveyDescription;
        }

        public void setSurveyDescription(String surveyDescription) {
            this.surveyDescription = surveyDescription;
        }

        public String getTerrainType() {
            return terrainType;
        }

        public void setTerrainType(String terrainType) {
            this.terrainType = terrainType;
        }

        public String getTerraintypeDescription() {
            return terraintypeDescription;
        }

        public void setTerraintypeDescription(String terraintypeDescription) {
            this.terraintypeDescription = terraintypeDescription;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns text, not a number: a value such as "3" must be parsed before counting, and null
         * comes back when the field was never set.
         */
        public String getBuildingCount() {
            return buildingCount;
        }

        public void setBuildingCount(String buildingCount) {
            this.buildingCount = buildingCount;
        }

        /**
         * Like buildingCount, the floor count is returned as text and needs parsing before any
         * arithmetic.
         */
        public String getFloorCount() {
            return floorCount;
        }

        public void setFloorCount(String floorCount) {
            this.floorCount = floorCount;
        }

        /**
         * Holds the title of a plan record, shown alongside planDescription and planContent; for
         * records where the response carries no title it stays null.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlanContent() {
            return planContent;
        }

        public void setPlanContent(String planContent) {
            this.planContent = planContent;
        }

        public String getPlanDescription() {
            return planDescription;
        }

        public void setPlanDescription(String planDescription) {
            this.planDescription = planDescription;
        }

        /**
         * Returned as a String though CollectionAddRequestVo keeps registrationId as a Long;
         * Long.parseLong turns "12" into 12 but throws NumberFormatException on null or empty
         * text.
         */
        public String getRegistrationId() {
            return registrationId;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }
    }
}
