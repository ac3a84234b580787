/*
 * Declares an empty type whose instances carry no data.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

public class IdentifyCodeResponesVo {
}
