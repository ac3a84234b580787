/*
 * Describes a map service together with the settings of one layer, all held as flat fields:
 * address and token, loading and status flags, scale limits, opacity, display switches, layer
 * identity, query options, legend and feature text, and a sort value. Nothing is computed or
 * checked here; every field is read and assigned directly through a getter and setter. Apart from
 * the two booleans, the flags are Strings, the scale limits and sort value ints and opacity a
 * float, so unset members read as null, 0, 0.0 or false by Java defaults.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

/**
 * {
 * "isGridservice": 2,
 * "name": "地质灾害风险.添加收到",
 * "url": "https:\/\/gis.example\/hism\/arcgis\/services\/HN_QXLZD\/hainan_dzzh_dzztl_xz_lsss\/MapServer?token=<TOKEN>&_k=1svuxj",
 * "token": "<TOKEN>",
 * "serviceIntroduce": "添加收到",
 * "autoLoad": 1,
 * "status": 1,
 * "type": 2,
 * "shootingTime": null,
 * "userName": "admin",
 * "maxScale": 0,
 * "minScale": 0,
 * "isQueryLayer": 1,
 * "layers": [
 * {
 * "layerid": "38",
 * "layername": "立地类型",
 * "key": "449a0106-5800-40ee-ab1f-22295af0c1bc",
 * "layerType": "MapServer",
 * "layourp": null,
 * "sqlCondition": "MS BY K:示例条件(YT19),示例条件:(YT199)",
 * "layerGroup": "标点_面用ports",
 * "isMultiImage": 2,
 * "isKeyQuery": 2,
 * "isCertification": 2,
 * "isFrameSelection": 2,
 * "multiPeriodClassify": "",
 * "displayTime": 2,
 * "featureJsons": null,
 * "lengendJson": "{IMG2,IMG3},{卫片}",
 * "queryShowMode": 1,
 * "layerSort": 0,
 * "sssx": null
 * }
 * ]
 * }
 */

public class MapServiceVo {

    /**
     * isGridService, autoLoad, status, type, isQueryLayer and the later layer switches such as
     * isMultiImage and isKeyQuery are all Strings, so code must compare their text, such as "1" or
     * "2", rather than numbers.
     */
    private String isGridService;
    /**
     * A plain boolean that is false unless set; its accessors are isToCenter and setToCenter, so
     * bean-based tools name the property toCenter.
     */
    private boolean isToCenter;
    private String name;
    private String url;
    /**
     * Kept apart from url; the setters only assign their own field, so changing one never updates
     * the other.
     */
    private String token;
    private String serviceIntroduce;
    private String autoLoad;
    private String status;
    private String type;
    /**
     * Typed Object so any value can be stored; the class example has it null, so callers must
     * check for null and for the runtime type before use.
     */
    private Object shootingTime;
    private String userName;
    /**
     * maxScale and minScale are ints defaulting to 0, the same value as in the class example; no
     * ordering between the two is checked.
     */
    private int maxScale;
    private int minScale;
    /**
     * A float with no range check; it reads 0.0 until setOpacity is called, so a fresh object
     * reports 0.0.
     */
    private float opacity;
    private String isQueryLayer;
    /**
     * Stored independently of autoLoad and status; nothing here keeps these values in step.
     */
    private boolean show;
    /**
     * An int while key and the example's layerid are strings; setId accepts any int, including 0,
     * which is also the value of an unset id.
     */
    private int id;
    private String layerName;
    private String key;
    private String layerType;
    /**
     * Stored as the given text; no parsing or checks happen here.
     */
    private String sqlCondition;
    private String mapExtent;
    private String layerGroup;
    private String isMultiImage;
    private String isKeyQuery;
    private String isCertification;
    private String isFrameSelection;
    private String multiPeriodClassify;
    private String displayTime;
    /**
     * featureJson and lengendJson hold JSON or legend text as plain strings, and parsing them is
     * left to callers.
     */
    private String featureJson;
    private String lengendJson;
    private String queryShowMode;
    /**
     * An int that defaults to 0; any ordering by it happens outside this class, and an unset entry
     * reads the same as an explicit 0.
     */
    private int layerSort;
    private String sssx;
    /**
     * groupName and layerGroup are separate fields; setting one leaves the other untouched.
     */
    private String groupName;
    //"autoLoad": ["0", "0"],
    //  "color": ["0xFFF4C38D", "0xFF4C8DF4"],
    //  "features": ["0", "1"],
    //  "graphics": ["0107D58097C9AB4F2337461987B9199F2532", "0107E88097C9AB4F23444FB303F23DF23C32"],
    //  "name": ["图斑", "2"],
    //  "type": ["point", "polygon"]

    public boolean isToCenter() {
        return isToCenter;
    }

    public void setToCenter(boolean toCenter) {
        isToCenter = toCenter;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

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

    public String getAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(String autoLoad) {
        this.autoLoad = autoLoad;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getFeatureJson() {
        return featureJson;
    }

    public void setFeatureJson(String featureJson) {
        this.featureJson = featureJson;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public String getIsFrameSelection() {
        return isFrameSelection;
    }

    public void setIsFrameSelection(String isFrameSelection) {
        this.isFrameSelection = isFrameSelection;
    }

    public String getIsGridService() {
        return isGridService;
    }

    public void setIsGridService(String isGridService) {
        this.isGridService = isGridService;
    }

    public String getIsKeyQuery() {
        return isKeyQuery;
    }

    public void setIsKeyQuery(String isKeyQuery) {
        this.isKeyQuery = isKeyQuery;
    }

    public String getIsMultiImage() {
        return isMultiImage;
    }

    public void setIsMultiImage(String isMultiImage) {
        this.isMultiImage = isMultiImage;
    }

    public String getIsQueryLayer() {
        return isQueryLayer;
    }

    public void setIsQueryLayer(String isQueryLayer) {
        this.isQueryLayer = isQueryLayer;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLayerGroup() {
        return layerGroup;
    }

    public void setLayerGroup(String layerGroup) {
        this.layerGroup = layerGroup;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public int getLayerSort() {
        return layerSort;
    }

    public void setLayerSort(int layerSort) {
        this.layerSort = layerSort;
    }

    public String getLayerType() {
        return layerType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public String getLengendJson() {
        return lengendJson;
    }

    public void setLengendJson(String lengendJson) {
        this.lengendJson = lengendJson;
    }

    public String getMapExtent() {
        return mapExtent;
    }

    public void setMapExtent(String mapExtent) {
        this.mapExtent = mapExtent;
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

    public String getMultiPeriodClassify() {
        return multiPeriodClassify;
    }

    public void setMultiPeriodClassify(String multiPeriodClassify) {
        this.multiPeriodClassify = multiPeriodClassify;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQueryShowMode() {
        return queryShowMode;
    }

    public void setQueryShowMode(String queryShowMode) {
        this.queryShowMode = queryShowMode;
    }

    public String getServiceIntroduce() {
        return serviceIntroduce;
    }

    public void setServiceIntroduce(String serviceIntroduce) {
        this.serviceIntroduce = serviceIntroduce;
    }

    /**
     * Returns the stored reference as it is, with no conversion.
     */
    public Object getShootingTime() {
        return shootingTime;
    }

    public void setShootingTime(Object shootingTime) {
        this.shootingTime = shootingTime;
    }

    public String getSqlCondition() {
        return sqlCondition;
    }

    public void setSqlCondition(String sqlCondition) {
        this.sqlCondition = sqlCondition;
    }

    public String getSssx() {
        return sssx;
    }

    public void setSssx(String sssx) {
        this.sssx = sssx;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
