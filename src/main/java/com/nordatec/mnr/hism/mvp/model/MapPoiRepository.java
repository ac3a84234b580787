/*
 * Builds RxJava Observables for keyword place searches against map search services. poiSearch, the
 * public entry point, hands off to poiTdtSelfSearch. That method builds its own Retrofit client on
 * Api.TDT_POI_SERVER_BASE_URL and fills a MapPoiLanRequestVo whose getters become the query
 * arguments. baiduSearch instead converts the caller's coordinate with MapUtils and goes through
 * the shared repository manager. Beyond the manager, the only state is the fixed type and key
 * strings, which only poiTdtInternetSearch sends.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.google.gson.Gson;
import com.nordatec.mnr.hism.app.utils.MapUtils;
import com.nordatec.mnr.hism.app.utils.Wgs84Bean;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.api.service.MapService;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiLanRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiResponseVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapPoiRepository implements IModel {
    private IRepositoryManager mManager;
    /**
     * Sent unchanged as the second and third arguments of PoiInertnetSearch, together with key
     * below.
     */
    private String type = "query";
    private String key = "YOUR_TDT_KEY";

    public MapPoiRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * 视野内查询
     *
     * @param keyWord     查询关键字
     * @param location    经纬度
     * @param range       范围
     * @return
     */
    public Observable<? extends MapPoiResponseVo> poiSearch(String keyWord, String location, int page, String range) {
        // Only keyWord, location and page are forwarded, and null goes in place of range. The
        // bounds block in poiTdtSelfSearch is therefore skipped, and setBounds is never called on
        // this path.
        return poiTdtSelfSearch(keyWord, location, page,null);
    }

    /**
     * 天地图自建服务
     *
     * @param keyWord
     * @param location
     * @param page
     * @param range
     * @return
     */
    private Observable<? extends MapPoiResponseVo> poiTdtSelfSearch(String keyWord, String location, int page, String range) {
        // A new Retrofit is built on every call rather than taken from mManager. The RxJava2 call
        // adapter is what lets MapService methods return an Observable, and the Gson converter
        // parses the reply into MapPoiResponseVo.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.TDT_POI_SERVER_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        MapPoiLanRequestVo mapPoiRequestVo = new MapPoiLanRequestVo();
        mapPoiRequestVo.setQ(keyWord);
        // Page size is fixed at 50 whatever the caller wants, while page is passed through as the
        // page number without adjustment.
        mapPoiRequestVo.setPage_size(50);
        mapPoiRequestVo.setPage_num(page);

        if (range != null) {
            // range must split into exactly four comma-separated parts, and any other count leaves
            // bounds unset. Each pair is swapped, so "30.1,120.2,30.5,120.8" becomes
            // "120.2,30.1,120.8,30.5".
            String[] rangeArrays = range.split(",");
            if (rangeArrays.length == 4) {
                mapPoiRequestVo.setBounds(rangeArrays[1] + "," + rangeArrays[0] + "," + rangeArrays[3] + "," + rangeArrays[2]);
            }
        }

        MapService mapPoiService = retrofit.create(MapService.class);
        // Format and sq_type are never set here, so whatever MapPoiLanRequestVo holds by default
        // is sent. location plays no part on this path.
        return mapPoiService.PoiLanSearch(
                mapPoiRequestVo.getQ(),
                mapPoiRequestVo.getFormat(),
                mapPoiRequestVo.getSq_type(),
                mapPoiRequestVo.getBounds(),
                mapPoiRequestVo.getPage_size(),
                mapPoiRequestVo.getPage_num());

    }

    /**
     * 天地图在线服务
     *
     * @param keyWord
     * @param location
     * @param page
     * @param range
     * @return
     */
    private Observable<MapPoiResponseVo> poiTdtInternetSearch(String keyWord, String location, int page, String range) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.TDT_POI_SERVER_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        MapService mapPoiService = retrofit.create(MapService.class);
        MapPoiRequestVo mapPoiRequestVo = new MapPoiRequestVo();
        mapPoiRequestVo.setKeyWord(keyWord);
        mapPoiRequestVo.setLevel("20");
        mapPoiRequestVo.setMapBound(range);
        mapPoiRequestVo.setQueryType("7");
        mapPoiRequestVo.setPointLonlat(location);
        mapPoiRequestVo.setQueryRadius("1000");
        mapPoiRequestVo.setCount("50");
        mapPoiRequestVo.setStart("0");
        // The whole request object is serialized to one JSON string with Gson and sent next to the
        // fixed type and key values.
        return mapPoiService.PoiInertnetSearch(new Gson().toJson(mapPoiRequestVo), type, key);
    }

    /**
     * 调用百度在线服务
     *
     * @param keyWord
     * @param location
     * @param range
     * @return
     */
    public Observable<MapPoiResponseVo> baiduSearch(String keyWord, String location, int page, String range) {
        // location must hold at least two comma-separated numbers: element 1 goes in first and
        // element 0 second. With no comma, the index throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException, before any request is built.
        String[] locationArray = location.split(",");
        Wgs84Bean wgs84Bean = MapUtils.Gps84_To_bd09(Double.parseDouble(locationArray[1]), Double.parseDouble(locationArray[0]));
        // The converted point is sent as getWgLat, a comma, then getWgLon, so 30.5 and 120.3 give
        // "30.5,120.3". Results are capped at 50 per page, the radius is fixed at "1000", and
        // range is not used.
        String bdLocation = wgs84Bean.getWgLat() + "," + wgs84Bean.getWgLon();
        return mManager.createRetrofitService(MapService.class).baiduPoiSearch(
                keyWord,
                50,
                page,
                bdLocation,
                "1000");
    }
}
