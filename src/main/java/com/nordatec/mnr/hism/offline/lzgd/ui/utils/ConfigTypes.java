/*
 * Holds the option lists for selection fields, each a List of TypeBean label/value pairs.
 * getLabelByValue turns a stored value back into its display label. It falls back to a fixed
 * prompt string when no list or no match exists. TypeBean carries the pair plus cjlx and des
 * strings, and its toString yields the label.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.utils;

import java.util.List;

public class ConfigTypes {

    /**
     * Fallback returned by getLabelByValue for a null list or an unmatched value.
     */
    private static final String defaultLable = "请选择";

    /**
     * Each list stays null until assigned. Passing a null list to getLabelByValue yields the
     * default label.
     */
    private List<TypeBean> BMMCType;
    private List<TypeBean> CJType;

    private List<TypeBean> GZWType;
    private List<TypeBean> FWType;
    private List<TypeBean> YHDZYYType;
    private List<TypeBean> FWSFCSType;
    private List<TypeBean> FWYTType;
    private List<TypeBean> GRSFType;
    private List<TypeBean> JFYYType;
    private List<TypeBean> JSZTXZType;
    private List<TypeBean> LYQKType;
    private List<TypeBean> MYHFHGYDSXYYType;
    private List<TypeBean> SFBCCMType;
    private List<TypeBean> SFFHTDLYZTGHQKType;
    private List<TypeBean> TDLYType;
    private List<TypeBean> WFType;
    private List<TypeBean> YDSXQKType;
    private List<TypeBean> ZYGDLXType;
    private List<TypeBean> KGNFType;
    /**
     * These and WFType, HFWF, GZWHF and GZWWF have getters but no setters in this class. They
     * cannot be filled through its methods and read as null otherwise.
     */
    private List<TypeBean> CJTypeCL;
    private List<TypeBean> CJTypeXZ;
    private List<TypeBean> CJTypeBNR;
    private List<TypeBean> HFWF;
    private List<TypeBean> GZWHF;
    private List<TypeBean> GZWWF;

    private List<TypeBean> SFType;
    private List<TypeBean> SFFHCXGHType;

    public List<TypeBean> getBMMCType() {
        return BMMCType;
    }

    public void setBMMCType(List<TypeBean> BMMCType) {
        this.BMMCType = BMMCType;
    }

    public List<TypeBean> getSFType() {
        return SFType;
    }

    public void setSFType(List<TypeBean> SFType) {
        this.SFType = SFType;
    }

    public List<TypeBean> getSFFHCXGHType() {
        return SFFHCXGHType;
    }

    public void setSFFHCXGHType(List<TypeBean> SFFHCXGHType) {
        this.SFFHCXGHType = SFFHCXGHType;
    }

    public List<TypeBean> getCJType() {
        return CJType;
    }

    public void setCJType(List<TypeBean> CJType) {
        this.CJType = CJType;
    }

    public List<TypeBean> getGZWType() {
        return GZWType;
    }

    public void setGZWType(List<TypeBean> GZWType) {
        this.GZWType = GZWType;
    }

    public List<TypeBean> getFWType() {
        return FWType;
    }

    public void setFWType(List<TypeBean> FWType) {
        this.FWType = FWType;
    }

    public List<TypeBean> getYHDZYYType() {
        return YHDZYYType;
    }

    public void setYHDZYYType(List<TypeBean> YHDZYYType) {
        this.YHDZYYType = YHDZYYType;
    }

    /**
     * Scans the list in order and returns the label of the first option whose value equals the
     * argument, so with duplicate values the earliest option wins. For example, with options
     * [("A","1"),("B","2")], the value "2" gives "B" and "3" gives the default label. A null value
     * never matches, because equals is called on the option's value.
     */
    public static String getLabelByValue(List<TypeBean> options, String value) {
        if (options == null) return defaultLable;
        for (TypeBean option : options) {
            // The outer class may read TypeBean's private fields directly because it is nested.
            if (option.value.equals(value)) {
                return option.label;
            }
        }
        return defaultLable;
    }

    public List<TypeBean> getFWSFCSType() {
        return FWSFCSType;
    }

    public void setFWSFCSType(List<TypeBean> FWSFCSType) {
        this.FWSFCSType = FWSFCSType;
    }

    public List<TypeBean> getFWYTType() {
        return FWYTType;
    }

    public void setFWYTType(List<TypeBean> FWYTType) {
        this.FWYTType = FWYTType;
    }

    public List<TypeBean> getGRSFType() {
        return GRSFType;
    }

    public void setGRSFType(List<TypeBean> GRSFType) {
        this.GRSFType = GRSFType;
    }

    public List<TypeBean> getJFYYType() {
        return JFYYType;
    }

    public void setJFYYType(List<TypeBean> JFYYType) {
        this.JFYYType = JFYYType;
    }

    public List<TypeBean> getJSZTXZType() {
        return JSZTXZType;
    }

    public void setJSZTXZType(List<TypeBean> JSZTXZType) {
        this.JSZTXZType = JSZTXZType;
    }

    public List<TypeBean> getLYQKType() {
        return LYQKType;
    }

    public void setLYQKType(List<TypeBean> LYQKType) {
        this.LYQKType = LYQKType;
    }

    public List<TypeBean> getMYHFHGYDSXYYType() {
        return MYHFHGYDSXYYType;
    }

    public void setMYHFHGYDSXYYType(List<TypeBean> MYHFHGYDSXYYType) {
        this.MYHFHGYDSXYYType = MYHFHGYDSXYYType;
    }

    public List<TypeBean> getSFBCCMType() {
        return SFBCCMType;
    }

    public void setSFBCCMType(List<TypeBean> SFBCCMType) {
        this.SFBCCMType = SFBCCMType;
    }

    public List<TypeBean> getSFFHTDLYZTGHQKType() {
        return SFFHTDLYZTGHQKType;
    }

    public void setSFFHTDLYZTGHQKType(List<TypeBean> SFFHTDLYZTGHQKType) {
        this.SFFHTDLYZTGHQKType = SFFHTDLYZTGHQKType;
    }

    public List<TypeBean> getTDLYType() {
        return TDLYType;
    }

    public void setTDLYType(List<TypeBean> TDLYType) {
        this.TDLYType = TDLYType;
    }

    public List<TypeBean> getYDSXQKType() {
        return YDSXQKType;
    }

    public void setYDSXQKType(List<TypeBean> YDSXQKType) {
        this.YDSXQKType = YDSXQKType;
    }

    public List<TypeBean> getZYGDLXType() {
        return ZYGDLXType;
    }

    public void setZYGDLXType(List<TypeBean> ZYGDLXType) {
        this.ZYGDLXType = ZYGDLXType;
    }

    public List<TypeBean> getKGNFType() {
        return KGNFType;
    }

    public void setKGNFType(List<TypeBean> KGNFType) {
        this.KGNFType = KGNFType;
    }

    public List<TypeBean> getWFType() {
        return WFType;
    }

    public List<TypeBean> getCJType_CL(){
        return CJTypeCL;
    }

    public List<TypeBean> getCJType_XZ(){
        return CJTypeXZ;
    }

    public List<TypeBean> getCJType_BNR(){
        return CJTypeBNR;
    }

    public List<TypeBean> getHFWF(){
        return HFWF;
    }

    public List<TypeBean> getGZWHF(){
        return GZWHF;
    }

    public List<TypeBean> getGZWWF(){
        return GZWWF;
    }



    /**
     * A single option: label is the displayed text and value the stored code. cjlx and des start
     * as empty strings, while label and value start as null.
     */
    public static class TypeBean {

        private String cjlx = "";
        private String des = "";

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCjlx() {
            return cjlx;
        }

        public void setCjlx(String cjlx) {
            this.cjlx = cjlx;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        /**
         * Any widget that renders items through toString shows the label, or null if it was never
         * set.
         */
        @Override
        public String toString() {
            return label;
        }
    }
}
