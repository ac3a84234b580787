/*
 * Callback reporting a new bill number with success flag and type.
 */
package com.nordatec.mnr.hism.mvp.callback;

public interface IBillNo {

    void GetNewBillNo(boolean success ,String bill_no ,String type);

}
