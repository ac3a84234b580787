/*
 * Fills three shared static service-name fields from labelled dictionary entries; until initValue
 * runs, every caller sees an empty list and empty strings.
 */
package com.nordatec.mnr.hism.mvp.config;

import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @function 业务服务
 */
public class ServiceConstant {

    public static final String dictName = "ZXDC_Service_Constant";

    /**
     * 收集成果服务名称
     */
    public static List<String> SETVICE_NAME_LW = new ArrayList<>();
    //公共服务侧工地服务名称
    public static String SETVICE_NAME_GD = "";
    //工地服务侧工地服务名称
    public static String SETVICE_NAME_GD2 = "";

    /**
     * 初始化服务名称
     */
    public static void initValue(List<DictDetailVo.ContentBean> contentBeanList) {
        // Entries are read in order, so a repeated label keeps its last value; labels that match
        // none of the three are ignored.
        for (int i = 0; i < contentBeanList.size(); i++) {
            if ("SETVICE_NAME_LW".equals(contentBeanList.get(i).getLabel())) {
                // For a value svcA&svcB this yields two names; the list is a fixed-size view, so a
                // later add or remove on it throws.
                SETVICE_NAME_LW = Arrays.asList(contentBeanList.get(i).getValue().split("&"));
            } else if ("SETVICE_NAME_GD".equals(contentBeanList.get(i).getLabel())) {
                SETVICE_NAME_GD = contentBeanList.get(i).getValue();
            } else if ("SETVICE_NAME_GD2".equals(contentBeanList.get(i).getLabel())) {
                SETVICE_NAME_GD2 = contentBeanList.get(i).getValue();
            }
        }

    }

}
