/*
 * Two-outcome callback: implementers get onSuccess or onFail, no payload.
 */
package com.nordatec.mnr.hism.mvp.callback;

public interface ISaveGatherInfoCallback {

    void onFail();

    void onSuccess();

}
