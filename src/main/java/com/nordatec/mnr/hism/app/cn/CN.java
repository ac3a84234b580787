/*
 * Serializable interface whose implementers return a string from chinese().
 */
package com.nordatec.mnr.hism.app.cn;

import java.io.Serializable;

public interface CN extends Serializable {
    String chinese();
}
