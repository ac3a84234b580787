package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;

/**
 * 用户.
 */
public class User implements Serializable {
}
