/*
 * Generic callback given a BaseVo typed by T via onFileDelete.
 */
package com.nordatec.mnr.hism.mvp.callback;

import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;

public interface IDeleteFileInfoGatherCallback<T> {

    void onFileDelete(BaseVo<T> data);

}
