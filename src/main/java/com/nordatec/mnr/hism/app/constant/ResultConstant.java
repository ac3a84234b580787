/*
 * Request and result codes built as offsets from base 1000: 1001 and 1005.
 */
package com.nordatec.mnr.hism.app.constant;

public class ResultConstant {
    public static final int REQUEST_BASE = 1000;
    public static final int RESULT_BASE = 1000;

    public static final int REQUEST_UPDATE_PLOT = REQUEST_BASE + 1;
    public static final int RESULT_UPDATE_PLOT = RESULT_BASE + 5;
}
