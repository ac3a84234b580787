package com.nordatec.mnr.hism.offline.lzgd.greendao.bean;

import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.List;

@Entity(indexes = {
        @Index(value = "id,tBBH", unique = true)
})
public class LZGDBean implements Serializable {
    @Id(autoincrement = true)
    private Long id;
    private static final long serialVersionUID = 1L;
    private String TBBH = "";  //斑点编号
    private String SSSX = "";  //所属市县代码
    private String SSSXNAME = "";  //所属市县名称
    private String SSXZCODE = "";  //所属乡镇代码
    private String SSXZNAME = "";  //所属乡镇名称
    private String SSXZCCODE = "";  //所属乡镇（场)
    private String SSXZCNAME = "";  //所属乡镇（场)名称
    private String CXZDM = "";  //村小组
    private String CXZMC = "";  //村小组名称
    private String MPH = "";  //门牌号
    private String XZTBR = "";  //乡镇填报人
    private String XZTBRNAME= "";  //乡镇填报人名称
    private String XZSHR = "";  //乡镇审核人
    private String SXSHR = "";  //市县审核人
    private String SXFHR = "";  //市县复核人
    private String CJLX = "";  //查处类型（1：立即查处
    private String FWLX = "";  //房屋类型（1：农村住宅
    private String XMMC = "";  //项目名称
    private String GRXM = "";  //个人姓名
    private String GRSF = "";  //个人身份
    private String SFBCCM = "";  //是否保存宅名（1：保存
    private String DWMC = "";  //单位名称
    private String FWYT = "";  //房屋用途
    private String JSZTMC = "";  //建设图斑状态名称
    private String JSZTXZ = "";  //建设图斑状态细则
    private String TDLY = "";  //土地利用
    private String JFYY = "";  //疾风原因
    private String SFFPXM = "";  //是否分批项目（是; 否）
    private String SFSJBMYMQYQ = "";  //是否涉及饮用水源一级保护区（1：是
    private String BMMC = "";  //一级保护区名称
    private String KGSJ = "";  //建设开工时间
    private String FWSFCS = "";  //房屋是否超设（1：是; 2：否）
    private String LYQK = "";  //利用情况
    private String SFYBCNCPXG = "";  //是否已避村拆旧（1：是; 2：否）
    private String SFYHYZ = "";  //是否有合约证（是     否）
    private String YHDZYY = "";  //不符合点状供地原因
    private double ZYTDMJ = 0;  //占用土地面积（亩）
    private double ZYGDMJ = 0;  //占用耕地面积（亩）
    private double ZYNTMJ = 0;  //占用永久基本农田面积（亩）
    private double CCBZMJ = 0;  //拆除房屋建筑面积
    private String ZYGDLX = "";  //占用耕地类型（1：旱地; 2：水田）
    private String SFFHCXGH = "";  //是否符合乡村规划（是     否）
    private String SFFHTDLYZTGH = "";  //是否符合土地利用总体规划（1：是; 2：否）
    private String YDSX = "";  //用地手续是否符合政策法规（是    否）
    private String MYHFHGYDSXYY = "";  //目前还没符合落地手续原因（    ）
    private String SFZCXZCF = "";  //是否政策性宅基地（是    否）
    private String SFSQFYQZZX = "";  //是否涉及防御墙（1：是; 2：否）
    private String FYSFSL = "";  //防御墙房屋是否扩面加层（1：是; 2：否）
    private String BZ = "";  //备注
    private String TBZB = "";  //图斑坐标
    private String TBZT = "";  //图斑状态编码（1待初审）
    private String THZT = "";  //退回状态
    private String SFWF = "";
    private String TBLY = "";  //图斑来源（1：无法律手续新增违法用地;2：无法律手续既有违法用地;3：无建设工程规划许可证新增违法用地;4：无建设工程规划许可证既有违法用地;5：未按规划许可 证 要 求 建 设 新 增 违 法 建 设;6：未按规划许可证要求建设既有违法建设 7:其它已防控图斑）
    private String NFQS = "";  //是否及时清理
    private String USERID = "";  //填报人id
    private String SXJC = "";  //市县检查
    private String SXJCJG = "";  //市县检查结果(1合法合规；2限期拆除)
    private String DAJC = "";  //到场检查
    private String DAJCJG = "";  //到场检查图斑结果
    private String XZTBSJ = "";  //乡镇填报时间
    private String XZSHSJ = "";  //乡镇审核时间
    private String SXSHSJ = "";  //市县审核时间
    private String SXFHSJ = "";  //市县复核时间
    private String THSJ = "";  //退回时间
    private String CJSJ = "";  //创建时间
    private String GXSJ = "";  //更新时间
    private String LON = "";  //经度
    private String LAT = "";  //纬度
    private String TJJG = "";  //提交结果（1：提交; 2：保存）
    private String ZJHM = "";  //证件号
    private String GZWFL = "";  //违法类型
    private String CREATETIME = "";
    private String XZTHYJ = "";
    private String SXTHYJ = "";
    private String SJTHYJ = "";
    private String QRTBBH = ""; //确认图斑编号
    private String WFLX = "";  //是否立即拆除(1：立即拆除 2：限期拆除)
    @Transient
    private List<CheckPhotoResponseVo> attachments;  //附件列表

    @Generated(hash = 416574141)
    public LZGDBean(Long id, String TBBH, String SSSX, String SSSXNAME,
            String SSXZCODE, String SSXZNAME, String SSXZCCODE, String SSXZCNAME,
            String CXZDM, String CXZMC, String MPH, String XZTBR, String XZTBRNAME,
            String XZSHR, String SXSHR, String SXFHR, String CJLX, String FWLX, String XMMC, String GRXM, String GRSF,
            String SFBCCM, String DWMC, String FWYT, String JSZTMC, String JSZTXZ, String TDLY, String JFYY,
            String SFFPXM, String SFSJBMYMQYQ, String BMMC, String KGSJ, String FWSFCS, String LYQK, String SFYBCNCPXG,
            String SFYHYZ, String YHDZYY, double ZYTDMJ, double ZYGDMJ, double ZYNTMJ, double CCBZMJ, String ZYGDLX,
            String SFFHCXGH, String SFFHTDLYZTGH, String YDSX, String MYHFHGYDSXYY, String SFZCXZCF, String SFSQFYQZZX,
            String FYSFSL, String BZ, String TBZB, String TBZT, String THZT, String SFWF, String TBLY, String NFQS,
            String USERID, String SXJC, String SXJCJG, String DAJC, String DAJCJG, String XZTBSJ, String XZSHSJ,
            String SXSHSJ, String SXFHSJ, String THSJ, String CJSJ, String GXSJ, String LON, String LAT, String TJJG,
            String ZJHM, String GZWFL, String CREATETIME, String XZTHYJ, String SXTHYJ, String SJTHYJ, String QRTBBH,
		String WFLX) {
        this.id = id;
        this.TBBH = TBBH;
        this.SSSX = SSSX;
        this.SSSXNAME = SSSXNAME;
        this.SSXZCODE = SSXZCODE;
        this.SSXZNAME = SSXZNAME;
        this.SSXZCCODE = SSXZCCODE;
        this.SSXZCNAME = SSXZCNAME;
        this.CXZDM = CXZDM;
        this.CXZMC = CXZMC;
        this.MPH = MPH;
        this.XZTBR = XZTBR;
        this.XZTBRNAME = XZTBRNAME;
        this.XZSHR = XZSHR;
        this.SXSHR = SXSHR;
        this.SXFHR = SXFHR;
        this.CJLX = CJLX;
        this.FWLX = FWLX;
        this.XMMC = XMMC;
        this.GRXM = GRXM;
        this.GRSF = GRSF;
        this.SFBCCM = SFBCCM;
        this.DWMC = DWMC;
        this.FWYT = FWYT;
        this.JSZTMC = JSZTMC;
        this.JSZTXZ = JSZTXZ;
        this.TDLY = TDLY;
        this.JFYY = JFYY;
        this.SFFPXM = SFFPXM;
        this.SFSJBMYMQYQ = SFSJBMYMQYQ;
        this.BMMC = BMMC;
        this.KGSJ = KGSJ;
        this.FWSFCS = FWSFCS;
        this.LYQK = LYQK;
        this.SFYBCNCPXG = SFYBCNCPXG;
        this.SFYHYZ = SFYHYZ;
        this.YHDZYY = YHDZYY;
        this.ZYTDMJ = ZYTDMJ;
        this.ZYGDMJ = ZYGDMJ;
        this.ZYNTMJ = ZYNTMJ;
        this.CCBZMJ = CCBZMJ;
        this.ZYGDLX = ZYGDLX;
        this.SFFHCXGH = SFFHCXGH;
        this.SFFHTDLYZTGH = SFFHTDLYZTGH;
        this.YDSX = YDSX;
        this.MYHFHGYDSXYY = MYHFHGYDSXYY;
        this.SFZCXZCF = SFZCXZCF;
        this.SFSQFYQZZX = SFSQFYQZZX;
        this.FYSFSL = FYSFSL;
        this.BZ = BZ;
        this.TBZB = TBZB;
        this.TBZT = TBZT;
        this.THZT = THZT;
        this.SFWF = SFWF;
        this.TBLY = TBLY;
        this.NFQS = NFQS;
        this.USERID = USERID;
        this.SXJC = SXJC;
        this.SXJCJG = SXJCJG;
        this.DAJC = DAJC;
        this.DAJCJG = DAJCJG;
        this.XZTBSJ = XZTBSJ;
        this.XZSHSJ = XZSHSJ;
        this.SXSHSJ = SXSHSJ;
        this.SXFHSJ = SXFHSJ;
        this.THSJ = THSJ;
        this.CJSJ = CJSJ;
        this.GXSJ = GXSJ;
        this.LON = LON;
        this.LAT = LAT;
        this.TJJG = TJJG;
        this.ZJHM = ZJHM;
        this.GZWFL = GZWFL;
        this.CREATETIME = CREATETIME;
        this.XZTHYJ = XZTHYJ;
        this.SXTHYJ = SXTHYJ;
        this.SJTHYJ = SJTHYJ;
        this.QRTBBH = QRTBBH;
        this.WFLX = WFLX;
    }

    @Generated(hash = 1244541980)
    public LZGDBean() {
    }

    public String getQRTBBH() {
        return QRTBBH;
    }

    public void setQRTBBH(String QRTBBH) {
        this.QRTBBH = QRTBBH;
    }

    public String getXZTHYJ() {
        return XZTHYJ;
    }

    public void setXZTHYJ(String XZTHYJ) {
        this.XZTHYJ = XZTHYJ;
    }

    public String getSXTHYJ() {
        return SXTHYJ;
    }

    public void setSXTHYJ(String SXTHYJ) {
        this.SXTHYJ = SXTHYJ;
    }

    public String getSJTHYJ() {
        return SJTHYJ;
    }

    public void setSJTHYJ(String SJTHYJ) {
        this.SJTHYJ = SJTHYJ;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTBBH() {
        return this.TBBH;
    }

    public void setTBBH(String TBBH) {
        this.TBBH = TBBH;
    }

    public String getSSSX() {
        return this.SSSX;
    }

    public void setSSSX(String SSSX) {
        this.SSSX = SSSX;
    }

    public String getSSSXNAME() {
        return this.SSSXNAME;
    }

    public void setSSSXNAME(String SSSXNAME) {
        this.SSSXNAME = SSSXNAME;
    }

    public String getSSXZCODE() {
        return this.SSXZCODE;
    }

    public void setSSXZCODE(String SSXZCODE) {
        this.SSXZCODE = SSXZCODE;
    }

    public String getSSXZNAME() {
        return this.SSXZNAME;
    }

    public void setSSXZNAME(String SSXZNAME) {
        this.SSXZNAME = SSXZNAME;
    }

    public String getSSXZCCODE() {
        return this.SSXZCCODE;
    }

    public void setSSXZCCODE(String SSXZCCODE) {
        this.SSXZCCODE = SSXZCCODE;
    }

    public String getSSXZCNAME() {
        return this.SSXZCNAME;
    }

    public void setSSXZCNAME(String SSXZCNAME) {
        this.SSXZCNAME = SSXZCNAME;
    }

    public String getCXZDM() {
        return this.CXZDM;
    }

    public void setCXZDM(String CXZDM) {
        this.CXZDM = CXZDM;
    }

    public String getCXZMC() {
        return this.CXZMC;
    }

    public void setCXZMC(String CXZMC) {
        this.CXZMC = CXZMC;
    }

    public String getMPH() {
        return this.MPH;
    }

    public void setMPH(String MPH) {
        this.MPH = MPH;
    }

    public String getXZTBR() {
        return this.XZTBR;
    }

    public void setXZTBR(String XZTBR) {
        this.XZTBR = XZTBR;
    }

    public String getXZSHR() {
        return this.XZSHR;
    }

    public void setXZSHR(String XZSHR) {
        this.XZSHR = XZSHR;
    }

    public String getSXSHR() {
        return this.SXSHR;
    }

    public void setSXSHR(String SXSHR) {
        this.SXSHR = SXSHR;
    }

    public String getSXFHR() {
        return this.SXFHR;
    }

    public void setSXFHR(String SXFHR) {
        this.SXFHR = SXFHR;
    }

    public String getCJLX() {
        return this.CJLX;
    }

    public void setCJLX(String CJLX) {
        this.CJLX = CJLX;
    }

    public String getFWLX() {
        return this.FWLX;
    }

    public void setFWLX(String FWLX) {
        this.FWLX = FWLX;
    }

    public String getXMMC() {
        return this.XMMC;
    }

    public void setXMMC(String XMMC) {
        this.XMMC = XMMC;
    }

    public String getGRXM() {
        return this.GRXM;
    }

    public void setGRXM(String GRXM) {
        this.GRXM = GRXM;
    }

    public String getGRSF() {
        return this.GRSF;
    }

    public void setGRSF(String GRSF) {
        this.GRSF = GRSF;
    }

    public String getSFBCCM() {
        return this.SFBCCM;
    }

    public void setSFBCCM(String SFBCCM) {
        this.SFBCCM = SFBCCM;
    }

    public String getDWMC() {
        return this.DWMC;
    }

    public void setDWMC(String DWMC) {
        this.DWMC = DWMC;
    }

    public String getFWYT() {
        return this.FWYT;
    }

    public void setFWYT(String FWYT) {
        this.FWYT = FWYT;
    }

    public String getJSZTMC() {
        return this.JSZTMC;
    }

    public void setJSZTMC(String JSZTMC) {
        this.JSZTMC = JSZTMC;
    }

    public String getJSZTXZ() {
        return this.JSZTXZ;
    }

    public void setJSZTXZ(String JSZTXZ) {
        this.JSZTXZ = JSZTXZ;
    }

    public String getTDLY() {
        return this.TDLY;
    }

    public void setTDLY(String TDLY) {
        this.TDLY = TDLY;
    }

    public String getJFYY() {
        return this.JFYY;
    }

    public void setJFYY(String JFYY) {
        this.JFYY = JFYY;
    }

    public String getSFFPXM() {
        return this.SFFPXM;
    }

    public void setSFFPXM(String SFFPXM) {
        this.SFFPXM = SFFPXM;
    }

    public String getSFSJBMYMQYQ() {
        return this.SFSJBMYMQYQ;
    }

    public void setSFSJBMYMQYQ(String SFSJBMYMQYQ) {
        this.SFSJBMYMQYQ = SFSJBMYMQYQ;
    }

    public String getBMMC() {
        return this.BMMC;
    }

    public void setBMMC(String BMMC) {
        this.BMMC = BMMC;
    }

    public String getKGSJ() {
        return this.KGSJ;
    }

    public void setKGSJ(String KGSJ) {
        this.KGSJ = KGSJ;
    }

    public String getFWSFCS() {
        return this.FWSFCS;
    }

    public void setFWSFCS(String FWSFCS) {
        this.FWSFCS = FWSFCS;
    }

    public String getLYQK() {
        return this.LYQK;
    }

    public void setLYQK(String LYQK) {
        this.LYQK = LYQK;
    }

    public String getSFYBCNCPXG() {
        return this.SFYBCNCPXG;
    }

    public void setSFYBCNCPXG(String SFYBCNCPXG) {
        this.SFYBCNCPXG = SFYBCNCPXG;
    }

    public String getSFYHYZ() {
        return this.SFYHYZ;
    }

    public void setSFYHYZ(String SFYHYZ) {
        this.SFYHYZ = SFYHYZ;
    }

    public String getYHDZYY() {
        return this.YHDZYY;
    }

    public void setYHDZYY(String YHDZYY) {
        this.YHDZYY = YHDZYY;
    }

    public double getZYTDMJ() {
        return this.ZYTDMJ;
    }

    public void setZYTDMJ(double ZYTDMJ) {
        this.ZYTDMJ = ZYTDMJ;
    }

    public double getZYGDMJ() {
        return this.ZYGDMJ;
    }

    public void setZYGDMJ(double ZYGDMJ) {
        this.ZYGDMJ = ZYGDMJ;
    }

    public double getZYNTMJ() {
        return this.ZYNTMJ;
    }

    public void setZYNTMJ(double ZYNTMJ) {
        this.ZYNTMJ = ZYNTMJ;
    }

    public double getCCBZMJ() {
        return this.CCBZMJ;
    }

    public void setCCBZMJ(double CCBZMJ) {
        this.CCBZMJ = CCBZMJ;
    }

    public String getZYGDLX() {
        return this.ZYGDLX;
    }

    public void setZYGDLX(String ZYGDLX) {
        this.ZYGDLX = ZYGDLX;
    }

    public String getSFFHCXGH() {
        return this.SFFHCXGH;
    }

    public void setSFFHCXGH(String SFFHCXGH) {
        this.SFFHCXGH = SFFHCXGH;
    }

    public String getSFFHTDLYZTGH() {
        return this.SFFHTDLYZTGH;
    }

    public void setSFFHTDLYZTGH(String SFFHTDLYZTGH) {
        this.SFFHTDLYZTGH = SFFHTDLYZTGH;
    }

    public String getYDSX() {
        return this.YDSX;
    }

    public void setYDSX(String YDSX) {
        this.YDSX = YDSX;
    }

    public String getMYHFHGYDSXYY() {
        return this.MYHFHGYDSXYY;
    }

    public void setMYHFHGYDSXYY(String MYHFHGYDSXYY) {
        this.MYHFHGYDSXYY = MYHFHGYDSXYY;
    }

    public String getSFZCXZCF() {
        return this.SFZCXZCF;
    }

    public void setSFZCXZCF(String SFZCXZCF) {
        this.SFZCXZCF = SFZCXZCF;
    }

    public String getSFSQFYQZZX() {
        return this.SFSQFYQZZX;
    }

    public void setSFSQFYQZZX(String SFSQFYQZZX) {
        this.SFSQFYQZZX = SFSQFYQZZX;
    }

    public String getFYSFSL() {
        return this.FYSFSL;
    }

    public void setFYSFSL(String FYSFSL) {
        this.FYSFSL = FYSFSL;
    }

    public String getBZ() {
        return this.BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getTBZB() {
        return this.TBZB;
    }

    public void setTBZB(String TBZB) {
        this.TBZB = TBZB;
    }

    public String getTBZT() {
        return this.TBZT;
    }

    public void setTBZT(String TBZT) {
        this.TBZT = TBZT;
    }

    public String getTHZT() {
        return this.THZT;
    }

    public void setTHZT(String THZT) {
        this.THZT = THZT;
    }

    public String getSFWF() {
        return this.SFWF;
    }

    public void setSFWF(String SFWF) {
        this.SFWF = SFWF;
    }

    public String getTBLY() {
        return this.TBLY;
    }

    public void setTBLY(String TBLY) {
        this.TBLY = TBLY;
    }

    public String getNFQS() {
        return this.NFQS;
    }

    public void setNFQS(String NFQS) {
        this.NFQS = NFQS;
    }

    public String getUSERID() {
        return this.USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getSXJC() {
        return this.SXJC;
    }

    public void setSXJC(String SXJC) {
        this.SXJC = SXJC;
    }

    public String getSXJCJG() {
        return this.SXJCJG;
    }

    public void setSXJCJG(String SXJCJG) {
        this.SXJCJG = SXJCJG;
    }

    public String getDAJC() {
        return this.DAJC;
    }

    public void setDAJC(String DAJC) {
        this.DAJC = DAJC;
    }

    public String getDAJCJG() {
        return this.DAJCJG;
    }

    public void setDAJCJG(String DAJCJG) {
        this.DAJCJG = DAJCJG;
    }

    public String getXZTBSJ() {
        return this.XZTBSJ;
    }

    public void setXZTBSJ(String XZTBSJ) {
        this.XZTBSJ = XZTBSJ;
    }

    public String getXZSHSJ() {
        return this.XZSHSJ;
    }

    public void setXZSHSJ(String XZSHSJ) {
        this.XZSHSJ = XZSHSJ;
    }

    public String getSXSHSJ() {
        return this.SXSHSJ;
    }

    public void setSXSHSJ(String SXSHSJ) {
        this.SXSHSJ = SXSHSJ;
    }

    public String getSXFHSJ() {
        return this.SXFHSJ;
    }

    public void setSXFHSJ(String SXFHSJ) {
        this.SXFHSJ = SXFHSJ;
    }

    public String getTHSJ() {
        return this.THSJ;
    }

    public void setTHSJ(String THSJ) {
        this.THSJ = THSJ;
    }

    public String getCJSJ() {
        return this.CJSJ;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public String getGXSJ() {
        return this.GXSJ;
    }

    public void setGXSJ(String GXSJ) {
        this.GXSJ = GXSJ;
    }

    public String getZJHM() {
        return this.ZJHM;
    }

    public void setZJHM(String ZJHM) {
        this.ZJHM = ZJHM;
    }

    public String getCREATETIME() {
        return this.CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getGZWFL() {
        return this.GZWFL;
    }

    public void setGZWFL(String GZWFL) {
        this.GZWFL = GZWFL;
    }

    public List<CheckPhotoResponseVo> getAttachments() {
        return this.attachments;
    }

    public void setAttachments(List<CheckPhotoResponseVo> attachments) {
        this.attachments = attachments;
    }

    public String getTJJG() {
        return this.TJJG;
    }

    public void setTJJG(String TJJG) {
        this.TJJG = TJJG;
    }

    public String getLON() {
        return this.LON;
    }

    public void setLON(String LON) {
        this.LON = LON;
    }

    public String getLAT() {
        return this.LAT;
    }

    public void setLAT(String LAT) {
        this.LAT = LAT;
    }

    public String getXZTBRNAME() {
        return this.XZTBRNAME;
    }

    public void setXZTBRNAME(String XZTBRNAME) {
        this.XZTBRNAME = XZTBRNAME;
    }

    public String getWFLX() {
        return WFLX;
    }

    public void setWFLX(String WFLX) {
        this.WFLX = WFLX;
    }
}
