/*
 * Holds a list of map spots with a total count, each spot a ContentBean carrying workflow keys, a
 * task type, a work id and two JSON payloads kept as text: a display-column object and a ring
 * geometry. Nothing here parses those payloads, so callers decode disPlayColumn and graphics
 * themselves. The count is stored apart from the list, and all members are plain fields behind
 * getters and setters.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.util.List;

public class MapSpotListResponseVo {


    /**
     * content : [{"sssxCode":"DCPJ","disPlayColumn":"{\"taskNo\":\"20190305DCPJ0004\",\"taskName\":\"在线提取任务-20190305181535\",\"tbbh\":\"0004\",\"sssxCode\":\"DCPJ\",\"createUserName\":\"6\",\"handleUserName\":\"开发\",\"cratetime\":\"2019-03-05 18:13:50\",\"status\":\"审批中\",\"fK_Node\":\"ND4001\",\"fK_Dept\":\"1402\",\"fk_flow\":\"58437176\",\"city\":\"红河州\",\"xiaCityCode':1402\",\"fK_City\":\"1402\",\"areaName\":\"建水县\",\"fK_District\":\"140224\",\"fK_NodeName\":\"当前环节:审批\",\"area\":0,\"handleUserId\":\"00349\",\"createUserId\":\"7\",\"deptName\":\"\",\"JL\":0,\"mediaFileImageNum\":0}\",\"duplication\":\"否\",\"fkNode\":\"ND4001\",\"fkFlow\":\"58437176\",\"taskType\":\"内业核查\",\"workId\":\"DCPJ0004\",\"graphics\":\"{\"spatialReference\":{\"wkid\":2383,\"latestWkid\":2383},\"rings\":[[[526956.39949176975,3766146.1189629864],[526956.39949176975,3697760.8490463663],[407232.1783766649,3697760.8490463663],[407232.1783766649,3766146.1189629864],[526956.39949176975,3766146.1189629864]]]}\"},{\"sssxCode\":\"DCPJ\",\"disPlayColumn\":\"{\"taskNo\":\"60-20190301DCPJ3\",\"taskName\":\"60-20190301DCPJ3\",\"tbbh\":\"3\",\"sssxCode\":\"DCPJ\",\"createUserName\":\"6\",\"handleUserName\":\"435\",\"cratetime\":\"2019-03-01 17:58:48\",\"status\":\"待决定\",\"fK_Node\":\"ND104473\",\"fK_Dept\":\"1402\",\"fk_flow\":\"145338\",\"city\":\"红河州\",\"xiaCityCode':1402\",\"fK_City\":\"1402\",\"areaName\":\"建水县\",\"fK_District\":\"140224\",\"fK_NodeName\":\"电子核查|待定\",\"area\":3133.069640870513,\"handleUserId\":\"123\",\"createUserId\":\"7\",\"deptName\":\"\",\"JL\":0,\"mediaFileImageNum\":0}\",\"duplication\":\"否\",\"fkNode\":\"ND104473\",\"fkFlow\":\"145338\",\"taskType\":\"入库任务\",\"workId\":\"DCPJ3\",\"graphics\":\"{\"spatialReference\":{\"wkid\":2383,\"latestWkid\":2383},\"rings\":[[[506051.1361315237,3700153.498302825],[501159.8457635698,3700153.498302825],[501159.8457635698,3695462.562210305],[506051.1361315237,3695462.562210305],[506051.1361315237,3700153.498302825]]]}\"},{\"sssxCode\":\"DCPJ\",\"disPlayColumn\":\"{\"taskNo\":\"60-20190227DCPJ1\",\"taskName\":\"60-20190227DCPJ1\",\"tbbh\":\"1\",\"sssxCode\":\"DCPJ\",\"createUserName\":\"6\",\"handleUserName\":\"435\",\"cratetime\":\"2019-02-27 14:36:51\",\"status\":\"待决定\",\"fK_Node\":\"ND104473\",\"fK_Dept\":\"1402\",\"fk_flow\":\"81148\",\"city\":\"红河州\",\"xiaCityCode':1402\",\"fK_City\":\"1402\",\"areaName\":\"建水县\",\"fK_District\":\"140224\",\"fK_NodeName\":\"电子核查|待定\",\"area\":294364.78957585925,\"handleUserId\":\"123\",\"createUserId\":\"7\",\"deptName\":\"\",\"JL\":0,\"mediaFileImageNum\":0}\",\"duplication\":\"否\",\"fkNode\":\"ND104473\",\"fkFlow\":\"81148\",\"taskType\":\"入库任务\",\"workId\":\"DCPJ1\",\"graphics\":\"{\"spatialReference\":{\"wkid\":2383,\"latestWkid\":2383},\"rings\":[[[504329.77210888003,3798829.802192037],[509545.2452791725,3798829.802192037],[509545.2452791725,3794640.7775166556],[504329.77210888003,3794640.7775166556],[504329.77210888003,3798829.802192037]]]}\"},{\"sssxCode\":\"DCPJ\",\"disPlayColumn\":\"{\"taskNo\":\"10-20190227DCPJ3\",\"taskName\":\"10-20190227DCPJ3\",\"tbbh\":\"3\",\"sssxCode\":\"DCPJ\",\"createUserName\":\"4\",\"handleUserName\":\"5\",\"cratetime\":\"2019-02-27 14:05:52\",\"status\":\"已归档\",\"fK_Node\":\"ND192\",\"fK_Dept\":\"1402\",\"fk_flow\":\"57602\",\"city\":\"红河州\",\"xiaCityCode':1402\",\"fK_City\":\"1402\",\"areaName\":\"建水县\",\"fK_District\":\"140224\",\"fK_NodeName\":\"执行提交\",\"area\":160522.9559192569,\"handleUserId\":\"6\",\"createUserId\":\"5\",\"deptName\":\"\",\"JL\":0,\"mediaFileImageNum\":0}\",\"duplication\":\"否\",\"fkNode\":\"ND192\",\"fkFlow\":\"57602\",\"taskType\":\"调查评价\",\"workId\":\"DCPJ3\",\"graphics\":\"{\"spatialReference\":{\"wkid\":2383,\"latestWkid\":2383},\"rings\":[[[522885.79393780106,3612302.721005905],[502388.10997994006,3612302.721005905],[502388.10997994006,3587998.729687692],[522885.79393780106,3587998.729687692],[522885.79393780106,3612302.721005905]]]}\"}]
     * totalElements : 4
     */

    private int totalElements;
    /**
     * Stays null until set; nothing checks that content.size() equals totalElements, which are
     * both 4 in the class example.
     */
    private List<ContentBean> content;

    /**
     * Reads 0 when no count has been set.
     */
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
     * A static nested class, so it is built without an outer instance and referred to as
     * MapSpotListResponseVo.ContentBean, distinct from the ContentBean nested in
     * PlottingListResponseVo.
     */
    public static class ContentBean {
        /**
         * sssxCode : DCPJ
         * disPlayColumn : {"taskNo":"20190305DCPJ0004","taskName":"在线提取任务-20190305181535","tbbh":"0004","sssxCode":"DCPJ","createUserName":"6","handleUserName":"开发","cratetime":"2019-03-05 18:13:50","status":"审批中","fK_Node":"ND4001","fK_Dept":"1402","fk_flow":"58437176","city":"红河州","xiaCityCode':1402","fK_City":"1402","areaName":"建水县","fK_District":"140224","fK_NodeName":"当前环节:审批","area":0,"handleUserId":"00349","createUserId":"7","deptName":"","JL":0,"mediaFileImageNum":0}
         * duplication : 否
         * fkNode : ND4001
         * fkFlow : 58437176
         * taskType : 内业核查
         * workId : DCPJ0004
         * graphics : {"spatialReference":{"wkid":2383,"latestWkid":2383},"rings":[[[526956.39949176975,3766146.1189629864],[526956.39949176975,3697760.8490463663],[407232.1783766649,3697760.8490463663],[407232.1783766649,3766146.1189629864],[526956.39949176975,3766146.1189629864]]]}
         */

        private String sssxCode;
        /**
         * Holds a whole JSON object as an escaped string, as in the example, so reading taskNo,
         * status or area from it needs a second parse by the caller.
         */
        private String disPlayColumn;
        /**
         * Text such as 否 in the example, not a boolean, so compare it as a string.
         */
        private String duplication;
        /**
         * fkNode and fkFlow also appear, with other casing (fK_Node, fk_flow), inside
         * disPlayColumn; the two copies are separate values and nothing keeps them equal.
         */
        private String fkNode;
        private String fkFlow;
        private String taskType;
        /**
         * In every example entry workId equals sssxCode followed by tbbh, so DCPJ plus 0004 gives
         * DCPJ0004; this class neither builds nor checks that, and DCPJ3 occurs twice, so workId
         * cannot be assumed unique.
         */
        private String workId;
        /**
         * A JSON string with spatialReference and rings as in the example; each ring ends by
         * repeating its first point, so the first example ring starts and ends at
         * 526956.39949176975,3766146.1189629864 across five points.
         */
        private String graphics;
        /**
         * taskName, taskId and featureId are absent from the class example; they stay null unless
         * the source supplies them or a setter is called.
         */
        private String taskName;
        private String taskId;
        private String featureId;

        public String getSssxCode() {
            return sssxCode;
        }

        public void setSssxCode(String sssxCode) {
            this.sssxCode = sssxCode;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getDuplication() {
            return duplication;
        }

        public void setDuplication(String duplication) {
            this.duplication = duplication;
        }

        public String getFkNode() {
            return fkNode;
        }

        public void setFkNode(String fkNode) {
            this.fkNode = fkNode;
        }

        public String getFkFlow() {
            return fkFlow;
        }

        public void setFkFlow(String fkFlow) {
            this.fkFlow = fkFlow;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getDisPlayColumn() {
            return disPlayColumn;
        }

        public void setDisPlayColumn(String disPlayColumn) {
            this.disPlayColumn = disPlayColumn;
        }

        public String getGraphics() {
            return graphics;
        }

        public void setGraphics(String graphics) {
            this.graphics = graphics;
        }

        public String getFeatureId() {
            return featureId;
        }

        public void setFeatureId(String featureId) {
            this.featureId = featureId;
        }

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }
    }
}
