/*
 * Carries one event's details as Serializable text fields, all null until set, each read and
 * written through an unchecked getter and setter.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

public class EventInfoResponseVo implements Serializable {

    private String id;
    private String position;
    private String taskName;
    /**
     * fkFlow, fkNode and workId are kept as text, not numbers, so any numeric use needs parsing by
     * the caller.
     */
    private String fkFlow;
    private String fkNode;
    private String workId;
    private String featureId;
    /**
     * graphics is held as a single String that this class never parses, so its format is whatever
     * the sender put there.
     */
    private String graphics;

    public String getGraphics() {
        return graphics;
    }

    public void setGraphics(String graphics) {
        this.graphics = graphics;
    }

    public String getFkFlow() {
        return fkFlow;
    }

    public void setFkFlow(String fkFlow) {
        this.fkFlow = fkFlow;
    }

    public String getFkNode() {
        return fkNode;
    }

    public void setFkNode(String fkNode) {
        this.fkNode = fkNode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
