/*
 * Response of tbbhQuery, bundling one household record with its member rows and grouped
 * attachments; the presenter passes the whole object as message.obj with what 0.
 */
package com.nordatec.mnr.hism.yhyz.model.vo;

import java.util.List;

public class YhyzHjInfoResponseVo {

    private  List<YhyzHjInfoVo> householdMemberInfo;

    /**
     * Uses the same type that yhyzSubmit sends, so an object read here can be passed back through
     * the edit route.
     */
    private  YhyzInfoRequestVo  householdRegisterInfo;

    private List<PicResponseVo> householdRegisterAnnexInfo;


    public List<YhyzHjInfoVo> getHouseholdMemberInfo() {
        return householdMemberInfo;
    }

    public void setHouseholdMemberInfo(List<YhyzHjInfoVo> householdMemberInfo) {
        this.householdMemberInfo = householdMemberInfo;
    }

    public YhyzInfoRequestVo getHouseholdRegisterInfo() {
        return householdRegisterInfo;
    }

    public void setHouseholdRegisterInfo(YhyzInfoRequestVo householdRegisterInfo) {
        this.householdRegisterInfo = householdRegisterInfo;
    }

    public List<PicResponseVo> getHouseholdRegisterAnnexInfo() {
        return householdRegisterAnnexInfo;
    }

    public void setHouseholdRegisterAnnexInfo(List<PicResponseVo> householdRegisterAnnexInfo) {
        this.householdRegisterAnnexInfo = householdRegisterAnnexInfo;
    }
}
