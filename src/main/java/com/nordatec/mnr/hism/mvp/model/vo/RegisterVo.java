/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

public class RegisterVo implements Serializable {
}
