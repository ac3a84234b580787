/*
 * Central table of server addresses and web-page paths. Relative paths under /CCMobile and /WF
 * mostly end in "token=", so a token can be appended directly. Absolute hosts are picked from
 * parallel arrays by INDEX, which is 1 when SkyDebug.isDebug is true and 0 otherwise. Plain string
 * constants are constant expressions, so reading them does not initialize Api. Reading a
 * runtime-computed field, such as APP_DOMAIN, runs all initializers in textual order. That
 * includes initServerParams on the DdPushHelper singleton with the push host and port at INDEX,
 * and TDT_POI_SERVER_BASE_URL always takes the second POI entry regardless of
 * tdtPoiServerIsInternet.
 */
package com.nordatec.mnr.hism.mvp.model.api;

import debug.SkyDebug;

import tools.ddpush.DdPushHelper;

public interface Api {
    /**
     * A String, not a number, so comparisons against it need equals.
     */
    String RequestSuccess = "3";

    /**
     * 应用分享
     */
    String APP_SHARE = "/apix/getNewVersionSoftWareFile";

    /*
     * 微信分享
     */
    String WX_SHARE = "/CCMobile/share/capture.html";

    /**
     * 事件详情
     */
    String EVENT_INFO = "/CCMobile/FrmView.htm?DoType=HttpHandler&DoMethod=Frm_Init&HttpHandlerName=BP.WF.HttpHandler.WF_CCForm&IsEdit=0&IsLoadData=0&IsReadonly=1&FormType=10&FromWorkOpt=1&PK=" + "OID" + "&token=";
    /**
     * 我发起的事件
     */
    String MY_EVENT = "/CCMobile/evenList2019.htm?token=";

    /**
     * 事件上报
     */
    String REPORT_EVENT = "/CCMobile/MyFlow.htm?From=evenList201902&token=";


    /**
     * 待办列表
     */
    String MY_WAIT = "/CCMobile/Todolist2019.htm?token=";
    /**
     * 消息中心待阅办理过期
     */
    String MESSAGE_WAIT_FINISH = "/CCMobile/MyFlowGener.htm?token=";


    /**
     * 任务发起
     */
    String MY_TASK = "/CCMobile/TaskStart2019.htm?token=";

    /**
     * 任务发起选择流程
     */
    String SELELCT_TASK = "/CCMobile/SelectTask2019.htm?token=";
    /**
     * 办理记录
     * "from": "mobile",
     * "EnName": "BP.WF.Data.MyStartFlow",
     * "EnsName": "BP.WF.Data.MyStartFlows"
     */
    String HANDLE_RECORD = "/WF/Comm/RefMethod.htm?Index=0&from=mobile&EnName=BP.WF.Data.MyStartFlow&EnsName=BP.WF.Data.MyStartFlows&token=";

    /**
     * 正在处理的
     */
    String MY_PROCESSING = "/CCMobile/Runing2019.htm?token=";
    /**
     * 已经办理完的
     */
    String MY_FINISH = "/CCMobile/Complete2019.htm?token=";

    /**
     * 超过期限的
     */
    String OVER_TIME = "/CCMobile/FrmView.htm?DoType=HttpHandler&DoMethod=Frm_Init&HttpHandlerName=BP.WF.HttpHandler.WF_CCForm&IsEdit=0&IsLoadData=0&IsReadonly=1&FormType=10&FromWorkOpt=1&PK=" + "OID" + "&token=";

    /**
     * 打开事件详情
     */
    String OPEN_EVENT_INFO = "/CCMobile/" + "MyFlowGener.htm?token=";
    /**
     * 事件详情中点击it链接，跳到所有的表单，然后直接打开上报表单
     */
    String YSB_INFO = "/CCMobile/" + "FrmView.htm?DoType=HttpHandler&DoMethod=Frm_Init&HttpHandlerName=BP.WF.HttpHandler.WF_CCForm&IsEdit=0&IsLoadData=0&IsReadonly=1&FormType=10&FromWorkOpt=1&FK_MapData=" + "ND";

    /**
     * 维：待处理的列表
     */
    String EVENT_CC = "/CCMobile/" + "CC2019.htm?token=";
    /**
     * Holds only the /CCMobile/ prefix, with no page name and no token parameter, unlike the
     * neighbouring paths.
     */
    String EVENT_ITME_INFO = "/CCMobile/";

    /**
     * 本地预览PDF报告
     */
    String SHARE_PDF = "/CCMobile/share/reportPreview.html?fileUrl=";


    /**
     * 是否公网环境
     */
    boolean tdtPoiServerIsInternet = false;
    /**
     * 测试环境使用下标1
     */
    int INDEX = SkyDebug.isDebug ? 1 : 0;
    /**
     * Entry 0 is the release host and entry 1 the debug host. INDEX only ever selects 0 or 1, and
     * the list passes through ServerSetting.hosts before it is indexed.
     */
    String[] URL_LIST = ServerSetting.hosts(new String[]{
            "http://203.0.113.1:85",
            "http://203.0.113.2:85",
            "http://203.0.113.2:85",
            "http://192.168.137.1:8000",
    });
    /**
     * Parallel to URL_LIST and indexed the same way. It is the base for the cockpit and statistics
     * pages below.
     */
    String[] FONT_URL_LIST = ServerSetting.hosts(new String[]{
            "http://203.0.113.1:82",
            "http://203.0.113.2:82",
            "http://203.0.113.2:82",
            "http://192.168.1.105:8080",
    });

    /**
     * 推送服务ip
     */
    String[] ddPushServerIp = ServerSetting.hostNames(new String[]{
            "203.0.113.1",
            "203.0.113.2",
            "203.0.113.2",
            "192.168.1.102",
    });
    /**
     * 推送服务端口
     */
    String[] ddPushServerPort = ServerSetting.ports(new String[]{
            "84",
            "84",
            "84",
            "84",
    });

    /**
     * 推送服务
     */
    DdPushHelper ddPushHelper = DdPushHelper.getInstance().initServerParams(ddPushServerIp[INDEX], ddPushServerPort[INDEX]);

    /**
     * 公网接口
     */
    String[] tdtPoiServerBaseUrls = ServerSetting.hosts(new String[]{
            "http://api.tianditu.gov.cn",//地址查询

            "http://203.0.113.5/ime-cloud/rest/hainan_poi/place/",
    });
    /**
     * 天地图poi请求url
     */
    String TDT_POI_SERVER_BASE_URL = tdtPoiServerBaseUrls[1];

    /**
     * For example, a debug build has INDEX 1 and takes the second element returned by
     * ServerSetting.hosts.
     */
    String APP_DOMAIN = URL_LIST[INDEX];//Api接口


    /**
     * Chosen directly from isDebug rather than through an INDEX-based array, so adding entries to
     * the lists above does not affect it.
     */
    String INTERIOR_DOMAIN = ServerSetting.host(SkyDebug.isDebug ? "http://203.0.113.3:90" : "http://203.0.113.3:86");///inner
    /**
     * 信息采集
     */

    String INTERIOR_DOMAIN_INFOGATHER = ServerSetting.host(SkyDebug.isDebug ? "http://203.0.113.4:8097" : "http://203.0.113.4:8095");///inner
    /**
     * Depends on APP_DOMAIN being declared above it, because interface fields initialize in
     * textual order.
     */
    String UPDATE_URL = APP_DOMAIN + "/api/appVersion";

    //?token= 数字地图
    String LINDER_URL = FONT_URL_LIST[INDEX] + "/cockpit/mobile?token=";
    //?token= 处置进度排名
    String CZJDPM = FONT_URL_LIST[INDEX] + "/cockpit/disposalProgress?token=";
    //?token= 电子地图资料采集
    String COLLECTION_LINDER_URL = FONT_URL_LIST[INDEX] + "/collectionCockpit/mobile?token=";
    //?token= 首页统计
    String HOME_STATISTICS = FONT_URL_LIST[INDEX] + "/cockpit/statisticalHomePage?token=";
    //?token= 排名统计
    String RANKING = FONT_URL_LIST[INDEX] + "/cockpit/disposalProgress?token=";
    // ?token= 综合统计
    String STATISTICS_INFO = FONT_URL_LIST[INDEX] + "/cockpit/statics/comprehensive?token=";
    // ?token= 卫片统计
    String STATISTICS_MDDC_INFO = FONT_URL_LIST[INDEX] + "/cockpit/statics/mddcstatistic?token=";

    /**
     * Same value as the FONT_URL_LIST[INDEX] prefix used in the cockpit URLs above. It must stay
     * above URL_LZGD_STATICS_HOME, which reads it.
     */
    String URL_FRONT_URL = FONT_URL_LIST[INDEX];

    /**
     * Points at a page bundled in the app's assets. It involves no server and does not depend on
     * INDEX.
     */
    String MapUrl = "file:///android_asset/index.html";
    //热点泾渭裸地 统计
    String URL_LZGD_STATICS_HOME = URL_FRONT_URL + "/cockpit/statics/lzgd/home";

    /**
     * The file-name part is already percent-encoded, so encoding it again would produce a
     * different path.
     */
    String illegalPlotImageUrl = ServerSetting.host("http://hism.example:8100/DataUser/UploadFile/ND1201/504/8fe01e0ecd694a63944a74d4a8b95994.%E8%BF%9D%E6%B3%95%E5%9B%BE%E6%96%91.png");
}
