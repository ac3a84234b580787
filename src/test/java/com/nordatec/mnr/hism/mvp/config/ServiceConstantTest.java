/*
 * Checks that ServiceConstant.initValue sets the service-name fields from dictionary entries
 * matched by label, splitting the result-service value on "&" into a list. The fields are static
 * and shared by the whole process, so the before and after hooks save them and write them back
 * around the test. Later tests then still see the names that login set.
 */
package com.nordatec.mnr.hism.mvp.config;

import static org.junit.Assert.assertEquals;

import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map's point query tells survey results and building-site layers apart by the service names the
 * dictionary "ZXDC_Service_Constant" gives at login: "&" separates several result services; other labels are
 * ignored.
 */
public class ServiceConstantTest {

    /**
     * Copies of the static names taken before the test and written back after it, so that the
     * values set here stay inside this test.
     */
    private List<String> lw;
    private String gd;
    private String gd2;

    @Before
    public void keep() {
        lw = ServiceConstant.SETVICE_NAME_LW;
        gd = ServiceConstant.SETVICE_NAME_GD;
        gd2 = ServiceConstant.SETVICE_NAME_GD2;
    }

    @After
    public void restore() {
        ServiceConstant.SETVICE_NAME_LW = lw;
        ServiceConstant.SETVICE_NAME_GD = gd;
        ServiceConstant.SETVICE_NAME_GD2 = gd2;
    }

    @Test
    public void dictionaryEntriesSetTheServiceNames() {
        // Each entry's label picks the field it sets. "OTHER" matches no field and is dropped.
        ServiceConstant.initValue(Arrays.asList(
                entry("SETVICE_NAME_LW", "LW_RESULT&LW_RESULT_NK"),
                entry("SETVICE_NAME_GD", "GD_PUBLIC"),
                entry("SETVICE_NAME_GD2", "GD_SITE"),
                entry("OTHER", "ignored")));

        // The "&" value becomes a list kept in the order written. The point query can then find
        // the second service at index 1.
        assertEquals(Arrays.asList("LW_RESULT", "LW_RESULT_NK"), ServiceConstant.SETVICE_NAME_LW);
        assertEquals(1, ServiceConstant.SETVICE_NAME_LW.indexOf("LW_RESULT_NK"));
        assertEquals("GD_PUBLIC", ServiceConstant.SETVICE_NAME_GD);
        assertEquals("GD_SITE", ServiceConstant.SETVICE_NAME_GD2);

        // An empty list sets nothing and clears nothing, so each field keeps the value from the
        // call above.
        ServiceConstant.initValue(new ArrayList<DictDetailVo.ContentBean>());
        assertEquals("GD_PUBLIC", ServiceConstant.SETVICE_NAME_GD);
    }

    /**
     * Builds one dictionary entry as the login answer carries it, with only label and value
     * filled.
     */
    private static DictDetailVo.ContentBean entry(String label, String value) {
        DictDetailVo.ContentBean bean = new DictDetailVo.ContentBean();
        bean.setLabel(label);
        bean.setValue(value);
        return bean;
    }
}
