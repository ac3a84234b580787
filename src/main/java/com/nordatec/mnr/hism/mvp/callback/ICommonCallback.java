/*
 * Generic callback receiving a whole BaseVo response typed by T.
 */
package com.nordatec.mnr.hism.mvp.callback;

import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;

//自定义通用请求回调
public interface ICommonCallback<T> {

    void onCommonCallback(BaseVo<T> data);

}
