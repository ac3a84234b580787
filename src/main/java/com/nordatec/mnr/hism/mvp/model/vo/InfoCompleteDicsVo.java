/*
 * Holds twelve option lists, each a List of OptionVo, in one serializable object, and every list
 * has a getter and setter with no logic between them. Each list field starts as an empty
 * ArrayList, so a fresh instance returns empty lists rather than null until a setter replaces one.
 * Setters keep the reference they are given and getters return the held list itself, so adding to
 * a returned list changes this object's contents.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or renaming a field changes it, and copies serialized earlier then fail to deserialize with
 * InvalidClassException. Serializing an instance also writes every OptionVo element, which fails
 * with NotSerializableException unless OptionVo is serializable.
 */
public class InfoCompleteDicsVo implements Serializable {

    //当事人身份
    private List<OptionVo> GHDC_WFJZZZ_ZD_DSRSF = new ArrayList<>();
    //处理类别
    private List<OptionVo> GHDC_WFJZZZ_ZD_CLZL = new ArrayList<>();
    //处罚类别及种类
    private List<OptionVo> GHDC_WFJZZZ_ZD_CZLNCL = new ArrayList<>();
    //当事人证件类型
    private List<OptionVo> GHDC_WFJZZZ_ZD_ZJLX = new ArrayList<>();
    //驳回结果
    private List<OptionVo> GHDC_WFJZZZ_ZD_JSJD = new ArrayList<>();
    //结果类型
    private List<OptionVo> GHDC_WFJZZZ_ZD_JGLX = new ArrayList<>();
    //文件类型
    private List<OptionVo> GHDC_WFJZZZ_ZD_WJLX = new ArrayList<>();
    //处理情况
    private List<OptionVo> GHDC_WFJZZZ_ZD_CLQK = new ArrayList<>();
    //文件当事人类型
    private List<OptionVo> GHDC_WFJZZZ_ZD_WJDSRLX = new ArrayList<>();

    /**
     * Carries no label comment, but it works like the lists above: it starts empty and is replaced
     * whole by its setter.
     */
    private List<OptionVo> GHDC_WFJZZZ_ZD_NFQS = new ArrayList<>();

    private List<OptionVo> GHDC_WFJZZZ_ZD_NFQSABBR = new ArrayList<>();

    /**
     * fileTypeList is the only camelCase name here, so bean introspection reports it as
     * fileTypeList. The upper-case names keep their capitals as property names because their first
     * two letters are upper case, so getGHDC_WFJZZZ_ZD_DSRSF gives GHDC_WFJZZZ_ZD_DSRSF.
     */
    private List<OptionVo> fileTypeList = new ArrayList<>();

    public List<OptionVo> getFileTypeList() {
        return fileTypeList;
    }

    public void setFileTypeList(List<OptionVo> fileTypeList) {
        this.fileTypeList = fileTypeList;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_DSRSF() {
        return GHDC_WFJZZZ_ZD_DSRSF;
    }

    /**
     * Passing null replaces the empty default, and the matching getter then returns null, so
     * callers lose the non-null guarantee the initializer gives; the same holds for every setter
     * in this class.
     */
    public void setGHDC_WFJZZZ_ZD_DSRSF(List<OptionVo> GHDC_WFJZZZ_ZD_DSRSF) {
        this.GHDC_WFJZZZ_ZD_DSRSF = GHDC_WFJZZZ_ZD_DSRSF;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_CLZL() {
        return GHDC_WFJZZZ_ZD_CLZL;
    }

    public void setGHDC_WFJZZZ_ZD_CLZL(List<OptionVo> GHDC_WFJZZZ_ZD_CLZL) {
        this.GHDC_WFJZZZ_ZD_CLZL = GHDC_WFJZZZ_ZD_CLZL;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_CZLNCL() {
        return GHDC_WFJZZZ_ZD_CZLNCL;
    }

    public void setGHDC_WFJZZZ_ZD_CZLNCL(List<OptionVo> GHDC_WFJZZZ_ZD_CZLNCL) {
        this.GHDC_WFJZZZ_ZD_CZLNCL = GHDC_WFJZZZ_ZD_CZLNCL;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_ZJLX() {
        return GHDC_WFJZZZ_ZD_ZJLX;
    }

    public void setGHDC_WFJZZZ_ZD_ZJLX(List<OptionVo> GHDC_WFJZZZ_ZD_ZJLX) {
        this.GHDC_WFJZZZ_ZD_ZJLX = GHDC_WFJZZZ_ZD_ZJLX;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_JSJD() {
        return GHDC_WFJZZZ_ZD_JSJD;
    }

    public void setGHDC_WFJZZZ_ZD_JSJD(List<OptionVo> GHDC_WFJZZZ_ZD_JSJD) {
        this.GHDC_WFJZZZ_ZD_JSJD = GHDC_WFJZZZ_ZD_JSJD;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_JGLX() {
        return GHDC_WFJZZZ_ZD_JGLX;
    }

    public void setGHDC_WFJZZZ_ZD_JGLX(List<OptionVo> GHDC_WFJZZZ_ZD_JGLX) {
        this.GHDC_WFJZZZ_ZD_JGLX = GHDC_WFJZZZ_ZD_JGLX;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_WJLX() {
        return GHDC_WFJZZZ_ZD_WJLX;
    }

    public void setGHDC_WFJZZZ_ZD_WJLX(List<OptionVo> GHDC_WFJZZZ_ZD_WJLX) {
        this.GHDC_WFJZZZ_ZD_WJLX = GHDC_WFJZZZ_ZD_WJLX;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_CLQK() {
        return GHDC_WFJZZZ_ZD_CLQK;
    }

    public void setGHDC_WFJZZZ_ZD_CLQK(List<OptionVo> GHDC_WFJZZZ_ZD_CLQK) {
        this.GHDC_WFJZZZ_ZD_CLQK = GHDC_WFJZZZ_ZD_CLQK;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_WJDSRLX() {
        return GHDC_WFJZZZ_ZD_WJDSRLX;
    }

    public void setGHDC_WFJZZZ_ZD_WJDSRLX(List<OptionVo> GHDC_WFJZZZ_ZD_WJDSRLX) {
        this.GHDC_WFJZZZ_ZD_WJDSRLX = GHDC_WFJZZZ_ZD_WJDSRLX;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_NFQS() {
        return GHDC_WFJZZZ_ZD_NFQS;
    }

    public void setGHDC_WFJZZZ_ZD_NFQS(List<OptionVo> GHDC_WFJZZZ_ZD_NFQS) {
        this.GHDC_WFJZZZ_ZD_NFQS = GHDC_WFJZZZ_ZD_NFQS;
    }

    public List<OptionVo> getGHDC_WFJZZZ_ZD_NFQSABBR() {
        return GHDC_WFJZZZ_ZD_NFQSABBR;
    }

    public void setGHDC_WFJZZZ_ZD_NFQSABBR(List<OptionVo> GHDC_WFJZZZ_ZD_NFQSABBR) {
        this.GHDC_WFJZZZ_ZD_NFQSABBR = GHDC_WFJZZZ_ZD_NFQSABBR;
    }
}
