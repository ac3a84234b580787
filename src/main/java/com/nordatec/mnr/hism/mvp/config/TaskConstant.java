package com.nordatec.mnr.hism.mvp.config;

/**
 * @function  任务常量
 */
public class TaskConstant {

    //收集成果任务类型
    public static final String TASK_TYPE_INFOGATHER = "6";
    //老账挖潜任务环节id
    public static final String TASK_ID_LDGZ = "76";
    //老账挖潜流程id
    public static final String FK_FLOW_ID_LDGZ = "015";

}
