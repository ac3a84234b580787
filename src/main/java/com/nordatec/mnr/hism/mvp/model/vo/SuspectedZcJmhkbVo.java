/*
 * Holds one household record whose four String fields start as empty strings. Its CZRKDJK list
 * nests SuspectedZcCzrkdjkVo entries, so each household carries its own people.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

//疑似重车--(村)居民户口簿
public class SuspectedZcJmhkbVo implements Serializable {
    private String HH = "";
    private String HB = "";
    private String HZXM = "";
    private String ZZ = "";

    public String getHH() {
        return HH;
    }
    public void setHH(String HH) {
        this.HH = HH;
    }

    public String getHB() {
        return HB;
    }
    public void setHB(String HB) {
        this.HB = HB;
    }

    public String getHZXM() {
        return HZXM;
    }
    public void setHZXM(String HZXM) {
        this.HZXM = HZXM;
    }

    public String getZZ() {
        return ZZ;
    }
    public void setZZ(String ZZ) {
        this.ZZ = ZZ;
    }

    /**
     * Unlike the String fields above, it has no initialiser and reads null until setCZRKDJK stores
     * a list; the getter returns that same list reference.
     */
    private List<SuspectedZcCzrkdjkVo> CZRKDJK;

    public List<SuspectedZcCzrkdjkVo> getCZRKDJK() {
        return CZRKDJK;
    }
    public void setCZRKDJK(List<SuspectedZcCzrkdjkVo> CZRKDJK) {
        this.CZRKDJK = CZRKDJK;
    }
}
