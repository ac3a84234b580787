/*
 * Selection callback; note arguments arrive as value first, then key.
 */
package com.nordatec.mnr.hism.mvp.callback;

/**
 * @function  单选回调
 */
public interface ISingleSelCallback {

    void onSelect(String value,String key);

}
