/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

public class EventListResponseVo {

}
