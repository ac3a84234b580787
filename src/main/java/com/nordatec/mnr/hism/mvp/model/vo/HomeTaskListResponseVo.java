/*
 * Holds one home task: an int id, a string no, a name and a type, all plain fields with getters
 * and setters.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 首页任务.
 */
public class HomeTaskListResponseVo implements Serializable {
    private int id;
    /**
     * A String kept apart from the int id, so each is set and read on its own.
     */
    private String no;
    private String taskName;
    private String taskType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
