/*
 * Serializable group of attachments: a group name and photo type label a list of file entries,
 * used as the grouped annex lists inside YhyzHjInfoVo and YhyzHjInfoResponseVo.
 */
package com.nordatec.mnr.hism.yhyz.model.vo;

import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;

import java.io.Serializable;
import java.util.List;

public class PicResponseVo implements Serializable {

    private String groupName;
    private String photoType;

    /**
     * Left null until set, so callers iterating it need a null check.
     */
    private List<GetFileResponseVo> annexList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public List<GetFileResponseVo> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<GetFileResponseVo> annexList) {
        this.annexList = annexList;
    }
}
