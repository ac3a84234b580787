/*
 * Holds one grid entry's display and task data as a mutable bean. Fields are filled through
 * setters or the two-argument constructor and read back by getters, with no logic or checks
 * between them, so no call order is needed.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

public class HomeGraidBean {

    private String type;
    private String taskType;
    /**
     * Accessed through isTask() and setTask(), so JavaBeans naming sees the property as task
     * rather than isTask.
     */
    private boolean isTask;
    private String modelName;
    private String num;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Fills only the image id and name; every other field keeps its default, so id is 0, isTask
     * false and the strings null until set.
     */
    public HomeGraidBean(Integer modelImgId,String modelName) {
        this.modelImgId = modelImgId;
        this.modelName = modelName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isTask() {
        return isTask;
    }

    public void setTask(boolean task) {
        isTask = task;
    }

    public HomeGraidBean() {
    }

    private int id;
    private String icon;
    private String code;
    private String fkFlow;
    private String taskNo;
    /**
     * Boxed, so unlike id it can hold null, as it does after the no-argument constructor.
     */
    private Integer modelImgId;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFkFlow() {
        return fkFlow;
    }

    public void setFkFlow(String fkFlow) {
        this.fkFlow = fkFlow;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getModelImgId() {
        return modelImgId;
    }


    public void setModelImgId(Integer modelImgId) {
        this.modelImgId = modelImgId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
