/*
 * Keeps one process-wide root district tree in a static field and looks up its entries by id.
 * setRootDistrict must run before getSSXZ, which walks only two levels: it finds the first-level
 * child whose id equals sssx, then that child's child whose id equals ssxz.
 */
package com.nordatec.mnr.hism.app.constant;

import com.nordatec.mnr.hism.offline.lzgd.ui.utils.DistrictBean;

public class DistrictNational {
    /**
     * Null until setRootDistrict is called; getSSXZ then always returns null.
     */
    private static DistrictBean rootDistrict = null;

    public static DistrictBean getRootDistrict() {
        return rootDistrict;
    }

    public static void setRootDistrict(DistrictBean rootDistrict) {
        DistrictNational.rootDistrict = rootDistrict;
    }

    /**
     * sssx and ssxz must be non-null once the root has children, since equals is called on them.
     * Matching is exact and case-sensitive.
     */
    public static DistrictBean getSSXZ(String sssx, String ssxz) {
        if (DistrictNational.rootDistrict != null && DistrictNational.rootDistrict.getChildren() != null && DistrictNational.rootDistrict.getChildren().size() != 0) {
            for (DistrictBean distrct : DistrictNational.rootDistrict.getChildren()) {
                if (sssx.equals(distrct.getId())) {
                    if (distrct.getChildren() != null && distrct.getChildren().size() != 0) {
                        for (DistrictBean ssxzTmp : distrct.getChildren()) {
                            if (ssxz.equals(ssxzTmp.getId())) {
                                return ssxzTmp;
                            }
                        }
                    } else {
                        // The search stops at the first first-level entry with the matching id
                        // that has no children; later entries with the same id are not examined.
                        return null;
                    }
                }
            }
        }
        return null;

    }
}
