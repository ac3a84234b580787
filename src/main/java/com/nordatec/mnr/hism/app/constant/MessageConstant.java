/*
 * String constants used as message identifiers. Most values equal the constant name;
 * MESSAGE_REFRESHMAP and MESSAGE_REFRESH_CHECKLIST use camel-case values instead.
 */
package com.nordatec.mnr.hism.app.constant;

public class MessageConstant {
    // 刷新地图
    public static final String MESSAGE_REFRESHMAP = "refreshMap";
    /**
     * The value lacks the _EDIT suffix, so the string to match is "MESSAGE_REFRESH_MAP", not this
     * constant's name.
     */
    public static final String MESSAGE_REFRESH_MAP_EDIT = "MESSAGE_REFRESH_MAP";
    public static final String MESSAGE_ADD_FEATURE2MAP2EDIT = "MESSAGE_ADD_FEATURE2MAP2EDIT";

    public static final String MESSAGE_SEL_USER = "MESSAGE_SEL_USER";
    public static final String MESSAGE_RESPONSE_USER = "MESSAGE_RESPONSE_USER";
    public static final String MESSAGE_SAVE_GD = "MESSAGE_SAVE_GD";
    public static final String MESSAGE_PICK_TBBH_LZGD = "MESSAGE_PICK_TBBH_LZGD";
    public static final String MESSAGE_DELETE_LOCALLAYER_MAP = "MESSAGE_DELETE_LOCALLAYER_MAP";

    // 刷新审核列表
    public static final String MESSAGE_REFRESH_CHECKLIST = "refreshCheckList";

}
