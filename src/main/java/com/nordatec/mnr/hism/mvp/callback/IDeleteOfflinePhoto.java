/*
 * Single-method callback handing one CheckPhotoResponseVo to its implementer.
 */
package com.nordatec.mnr.hism.mvp.callback;

import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;

public interface IDeleteOfflinePhoto {

    void onDeletePhoto(CheckPhotoResponseVo checkPhotoResponseVo);

}
