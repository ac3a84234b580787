/*
 * Backs the query-result screen. It renames a query, fetches result pages and fetches a query's
 * geometry through QueryResultRepositiory, reporting each through a Message code. It also builds
 * the attribute table views itself: addAttributeLayout turns one map result's headers and feature
 * JSON into a header row, one row per feature and a closing total line. While doing so it
 * accumulates area into totalAreas, which getTotalAreas exposes afterwards. djs and jsdjs start
 * and stop a countdown label, and initMapView sets up the map WebView whose helper onDestroy
 * stops.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.helper.WebViewHelper;
import com.nordatec.mnr.hism.app.utils.BitmapUtils;
import com.nordatec.mnr.hism.mvp.model.QueryResultRepositiory;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class QueryResultPresenter extends BasePresenter<QueryResultRepositiory>{
    private RxErrorHandler mErrorHandler;
    private Context context;
    /**
     * Running area total for the table last built by addAttributeLayout, cleared at the start of
     * each build.
     */
    private double totalAreas;
    /**
     * Seconds left in the djs countdown; the field itself is the counter, decremented on each
     * tick.
     */
    private int time;
    private Disposable disposableTime;
    /**
     * Set by initMapView so onDestroy can call stopLocus; it stays null if the map view was never
     * initialized.
     */
    private WebViewHelper webViewHelper;

    public QueryResultPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(QueryResultRepositiory.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
    }

    public double getTotalAreas() {
        return totalAreas;
    }

    public void resetTotalAreas() {
        totalAreas = 0;
    }

    public void djs(long startTime,TextView textView) {
        long nowTime = System.currentTimeMillis();
        // Elapsed seconds since startTime plus 10, truncated by integer division. For example, a
        // start 5,000 ms ago gives (5000+10000)/1000 = 15, so time = 45.
        int timeC = (int) ((nowTime - startTime+10000) / 1000);
        time = 60 - timeC;
        // Once more than 50 seconds have elapsed the countdown is already over and nothing is
        // scheduled. At exactly 0 the range below has a count of zero and emits no ticks.
        if(time<0){
            return ;
        }
        // Emits time ticks one second apart, the first at once. The emitted value is ignored. With
        // time = 45 the label reads 44s, then 43s, and so on, until the 45th tick brings time to 0
        // and shows the bare label.
        disposableTime = Observable.intervalRange(time, time, 0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        time--;
                        textView.setText("高级查询("+time+"s)");
                        if (time == 0) {
                            textView.setText("高级查询");
                        }
                        Log.d("xxxx", "++++++" +time);
                    }
                });
    }

    public void jsdjs(){
        // Stops the countdown and leaves the label at its last text. Does nothing if djs never
        // scheduled a timer.
        if(disposableTime!=null) {
            disposableTime.dispose();
        }
    }

    //编辑查询名称
    public void modifyName(Message msg,int queryId,String queryName){
        mModel.modifyName(queryId,queryName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // Code 1 is sent only on success; failures send nothing.
                        if(baseVo.isSuccess()){
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    //查询属性
    public void queryResult(Message msg,int queryId,int page){
        mModel.queryResult(queryId,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<QueryResultResponsVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<QueryResultResponsVo>> baseVo) {
                        // Code 0 with the result list. queryResult2 makes the same request but
                        // replies with code 200.
                        msg.what = 0;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void queryResult2(Message msg,int queryId,int page){
        mModel.queryResult(queryId,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<QueryResultResponsVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<QueryResultResponsVo>> baseVo) {
                        // Code 200 is also sent by queryRequestGeometryById, where obj is a String
                        // rather than a list. A handler for 200 therefore gets either type,
                        // depending on which method sent it.
                        msg.what = 200;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    //获取地图在线查询的gmt
    public void queryRequestGeometryById(Message msg,int code){
        mModel.queryRequestGeometryById(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> baseVo) {
                        msg.what = 200;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //初始化网页
    public MapWebViewHelper initMapView(BridgeWebView mWebView) {
        MapWebViewHelper mapWebViewHelper = new MapWebViewHelper(mWebView, context);
        // context is cast to Activity here, so this presenter needs an Activity context for
        // initMapView to work.
        webViewHelper = new WebViewHelper(mWebView, mapWebViewHelper,(Activity)context);
        webViewHelper.initWebView();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("layerName","TDT_IMAGE");
        // After initWebView has set up the page, the JS bridge is told to switch the base layer to
        // TDT_IMAGE.
        mapWebViewHelper.doJsMothed("doJsSwitchBaseLayer",jsonObject.toString());
        return mapWebViewHelper;
    }

    //初始化图片
    public void initImg(String path, PhotoView photoView, String mapUsage, TextView textView, String str, RadioGroup rb){
        // mapUsage "0" shows the bundled background with the caption and hides the radio group.
        // Any other value hides the caption and loads the bitmap from Api.APP_DOMAIN plus path,
        // with a loading placeholder meanwhile.
        if("0".equals(mapUsage)){
                photoView.setImageResource(R.mipmap.query_result_bg);
                textView.setText(str);
                textView.setVisibility(View.VISIBLE);
                rb.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.GONE);
            Glide.with(context).load(Api.APP_DOMAIN+path)
                    .asBitmap()
                    .placeholder(R.mipmap.image_loading)
                    .into(new BitmapUtils.TransformationUtils(photoView));
        }
    }



    public void addAttributeLayout(QueryResultResponsVo.RequestMapResultVosBean mapResultVosBean, LinearLayout ll_attribute){
        // Clears totalAreas so the closing total covers only this table.
        resetTotalAreas();
        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context).
                inflate(R.layout.query_result_item, null);
        // Header row is 30dp high with the black3 background, followed by a 1px black2 rule.
        LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ArtUtils.dip2px(context, 30));
        itemLayout.setLayoutParams(llp3);
        itemLayout.setBackgroundColor(context.getResources().getColor(R.color.black3));

        View headerLine = new View(context);
        headerLine.setBackgroundColor(context.getResources().getColor(R.color.black2));
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        headerLine.setLayoutParams(lp3);

        List<QueryResultResponsVo.RequestMapResultVosBean.HeadersBean> headers = mapResultVosBean.getHeaders();
        // Prepends an imageData column labelled 图例 when the first header is not already imageData.
        // This changes the bean's own headers list, so building again from the same bean does not
        // add it twice. An empty headers list makes get(0) throw.
        if(!headers.get(0).getAttributeName().equals("imageData")){
            headers.add(0,new QueryResultResponsVo.RequestMapResultVosBean.HeadersBean("imageData","图例"));
        }
        for (int j = 0; j<headers.size();j++) {
            QueryResultResponsVo.RequestMapResultVosBean.HeadersBean headersBean = headers.get(j);
           // Every header cell except the last gets a vertical separator after it.
           if(j==headers.size()-1){
               addQueryResultItem(itemLayout,headersBean.getName(),false,j,headers.size());
           }else {
               addQueryResultItem(itemLayout,headersBean.getName(),true,j,headers.size());
           }
        }
        ll_attribute.addView(itemLayout);
        ll_attribute.addView(headerLine);
        List<QueryResultResponsVo.RequestMapResultVosBean.HeadersBean> headerLists = new ArrayList<>();
        List<LinearLayout> linearLayouts = new ArrayList<>();
        JsonArray jsonArray = mapResultVosBean.getFeatureMapList();
        // One row per feature. Odd indexes get the black3 background, so rows alternate after the
        // header.
        for (int i = 0; i < jsonArray.size(); i++) {
            itemLayout = (LinearLayout) LayoutInflater.from(context).
                    inflate(R.layout.query_result_item, null);
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ArtUtils.dip2px(context, 30));
            itemLayout.setLayoutParams(llp2);
            linearLayouts.add(itemLayout);
            if (i%2==1) {
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.black3));
            }
            View line = new View(context);
            line.setBackgroundColor(context.getResources().getColor(R.color.black2));
            LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            line.setLayoutParams(lp5);
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
            for(int j = 0;j<headers.size();j++) {
                QueryResultResponsVo.RequestMapResultVosBean.HeadersBean headersBean = headers.get(j);
                // A missing or JSON-null attribute leaves the cell as an empty string.
                String value = "";
                if(jsonObject.get(headersBean.getAttributeName())!=null&&!jsonObject.get(headersBean.getAttributeName()).isJsonNull()){
                    // An areas value is an array of numeric strings that are summed; for example
                    // ["1500","2500"] gives 4000.0.
                    if("areas".equals(headersBean.getAttributeName())){
                        JsonArray asJsonArray = jsonObject.get(headersBean.getAttributeName()).getAsJsonArray();
                        double area = 0;
                        for (int k = 0; k < asJsonArray.size(); k++) {
                            double specialArea = Double.parseDouble(asJsonArray.get(k).getAsString());
                            area += specialArea;
                        }
                        value = ""+area;
                    }else {
                        value = jsonObject.get(headersBean.getAttributeName()).getAsString();
                    }
                    if("areas".equals(headersBean.getAttributeName())){
                        // The sum is scaled by 0.0001, added to totalAreas, and shown with three
                        // decimals: 4000.0 becomes 0.4, shown as 0.400.
                        double mu = Double.parseDouble(value)*0.0001;
                        totalAreas += mu;
                        DecimalFormat myformat = new DecimalFormat("0.000");
                        value = myformat.format(mu);
                    }
                }
                setResultItemBg(j,itemLayout,value,headers);
            }
            ll_attribute.addView(itemLayout);
            ll_attribute.addView(line);
        }
        // Closing line, right aligned with three decimals, for example 合计：0.400 after the single
        // row above.
        TextView tv = new TextView(context);
        DecimalFormat myformat = new DecimalFormat("0.000");
        tv.setText("合计："+myformat.format(totalAreas));
        tv.setTextSize(13);
        tv.setGravity(Gravity.RIGHT);
        tv.setTextColor(context.getResources().getColor(R.color.black2));
        tv.setPadding(0, ArtUtils.dip2px(context, 10), ArtUtils.dip2px(context, 5),0);
        ll_attribute.addView(tv);
    }

    /**
     * Body cells use the same last-column rule as the header, so the vertical separators line up
     * across rows.
     */
    public void setResultItemBg(int pos, LinearLayout itemLayout, String value, List<QueryResultResponsVo.RequestMapResultVosBean.HeadersBean> headers){
        if(pos==headers.size()-1){
            addQueryResultItem(itemLayout,value,false,pos,headers.size());
        }else {
            addQueryResultItem(itemLayout,value,true,pos,headers.size());
        }
    }

    private void addQueryResultItem(LinearLayout linearLayout, String value, boolean isAddLine, int position, int size) {
        View line = new View(context);
        // A value longer than 80 characters is decoded as Base64 into a bitmap and shown in an
        // 80dp ImageView. Shorter values, including empty ones, become text cells.
        if(value.length()>80){
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(ArtUtils.dip2px(context, 80), LinearLayout.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(lp4);
            iv.setPadding(0,12,0,12);
            Bitmap bitmap = BitmapUtils.base64ToBitmap(value);
            iv.setImageBitmap(bitmap);
            linearLayout.addView(iv);
        }else {
            TextView tv1 = new TextView(context);
            tv1.setText(value);
            tv1.setTextSize(12);
            tv1.setGravity(Gravity.CENTER);
            tv1.setTextColor(context.getResources().getColor(R.color.black2));
            // Column 0 is fixed at 80dp. Other columns are 150dp each when there are more than 6
            // columns; otherwise they share the remaining width equally with weight 1.
            if(position==0){
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ArtUtils.dip2px(context, 80), LinearLayout.LayoutParams.MATCH_PARENT);
                tv1.setLayoutParams(lp2);
            }else {
                if(size>6){
                    LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(ArtUtils.dip2px(context, 150), LinearLayout.LayoutParams.MATCH_PARENT);
                    tv1.setLayoutParams(lp6);
                }else {
                    LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
                    tv1.setLayoutParams(lp6);
                }
            }
            linearLayout.addView(tv1);
        }
        line.setBackgroundColor(context.getResources().getColor(R.color.black2));
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        // The separator is added only when isAddLine is true, which callers set for every column
        // except the last.
        if(isAddLine) {
            linearLayout.addView(line);
        }
        line.setLayoutParams(lp5);
    }

    @Override
    public void onDestroy() {
        // stopLocus runs only if initMapView created the helper.
        super.onDestroy();
        if (webViewHelper != null) {
            webViewHelper.stopLocus();
        }
    }
}
