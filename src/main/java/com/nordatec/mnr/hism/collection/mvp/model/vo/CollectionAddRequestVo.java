/*
 * Carries the fields of a collection record for a request: areas, building and floor counts,
 * location from province down to village, terrain and structure values, geometry text with its
 * type, and attachment ids in annexIds. With no constructor or accessors, its private fields can
 * only be set or read through reflection.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.util.List;

public class CollectionAddRequestVo {

    private String areaBuilding;
    private String areaDelimit;
    private String areaOccupation;
    /**
     * Counts and ids are boxed Long, so an unset value is null rather than 0, unlike the
     * all-String fields of DataManagerResposenVo.ContentBean.
     */
    private Long buildingCount;
    private String collectionNo;
    private String collectionType;
    private String commitTime;
    private String construction;
    private String constructiondEscription;
    private String createTime;
    private Long createUserId;
    private String dataStatu;
    private String deleteFlag;
    private String detailedInformation;
    private Long floorCount;
    private String graphics;
    private String graphicsType;
    private Long id;
    private String incrementalDemand;
    private String isreport;
    private String keyword;
    private String locationCity;
    private String locationCounty;
    private String locationDescription;
    private String locationProvince;
    private String locationTownship;
    private String locationVillage;
    private Long operatUserId;
    private String owner;
    private Long registrationId;
    private String serialNo;
    private String structure;
    private String structureDescription;
    private String supDictName;
    private String surveyDescription;
    private String terrainType;
    private String terraintypeDescription;
    private String thehost;
    private String updateTime;
    private List<FileIdRequestVo> annexIds;
}
