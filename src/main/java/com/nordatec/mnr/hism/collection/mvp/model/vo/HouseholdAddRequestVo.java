package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;

/**
 * 户籍成员新增请求.
 */
public class HouseholdAddRequestVo implements Serializable {
}
