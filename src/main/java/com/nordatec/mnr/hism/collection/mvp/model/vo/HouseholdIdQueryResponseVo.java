package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;

/**
 * 户籍成员详情.
 */
public class HouseholdIdQueryResponseVo implements Serializable {
}
