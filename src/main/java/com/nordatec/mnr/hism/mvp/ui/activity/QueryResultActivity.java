/*
 * Shows the result of one query, picked by an intent id. It offers one tab per result table, a
 * pager of result images, an attribute grid and a map web view. initView reads the id, and
 * initData asks the presenter for data and sets up the map, pager size and radio group. The reply
 * reaches handleMessage, which stores responsVoList and runs setVeiwData, so addView fills the
 * per-tab maps. Tab clicks and page swipes rebuild the pager and grid through position and
 * viewPagerIndex. Geometry cells get areas computed by the map page, cached in areaMap by service
 * id.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.helper.WebViewHelper;
import com.nordatec.mnr.hism.app.utils.BitmapUtils;
import com.nordatec.mnr.hism.app.utils.WebViewLifecycleUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.AreaJsBean;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;
import com.nordatec.mnr.hism.mvp.presenter.QueryResultPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryResultActivity extends MyBaseActivity<QueryResultPresenter> implements IView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_fornt)
    ImageView iv_fornt;
    @BindView(R.id.iv_after)
    ImageView iv_after;
    @BindView(R.id.rl_viewPager)
    RelativeLayout rl_viewPager;
    @BindView(R.id.ll_layerName)
    LinearLayout ll_layerName;
    @BindView(R.id.ll_attribute)
    LinearLayout ll_attribute;
    @BindView(R.id.viewpaer)
    ViewPager mViewPager;
    @BindView(R.id.webview)
    BridgeWebView mWebView;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.cb_jt)
    RadioButton cb_jt;

    /**
     * Tabs in creation order, so a tab click can deselect every tab before selecting its own.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Query id from the launching intent, -1 when the extra is absent; it is sent to the presenter
     * in initData.
     */
    private int id;
    private LayoutInflater inflater;
    private List<QueryResultResponsVo> responsVoList;
    /**
     * Keyed by tab index: a copy of that tab's results, shown in the pager with flag 1 (result
     * image path).
     */
    private Map<Integer, List<QueryResultResponsVo.RequestMapResultVosBean>> picMap = new HashMap<>();
    /**
     * Same results per tab index in a second list, shown with flag 2 (base image path).
     */
    private Map<Integer, List<QueryResultResponsVo.RequestMapResultVosBean>> picMap2 = new HashMap<>();
    /**
     * The tab's own result list, not a copy; setViewPager and tab clicks read attribute data from
     * it.
     */
    private Map<Integer, List<QueryResultResponsVo.RequestMapResultVosBean>> mapResultVosBeanMap = new HashMap<>();
    /**
     * Service id to area strings, one per feature row in row order; addAttributeLayout reads row i
     * and skips area calculation when present.
     */
    private Map<String, List<String>> areaMap = new HashMap<>();
    /**
     * Current pager page, updated by onPageSelected and reset to 0 on a tab click; the arrows step
     * from it.
     */
    private int viewPagerIndex = 0;
    /**
     * Index of the selected tab in responsVoList; starts at 0 to match the tab addView selects by
     * default.
     */
    private int position;
    private MapWebViewHelper mapWebViewHelper;
    private WebViewHelper webViewHelper;
    private ViewpagerAdapter adapter;
    private LoadingDialog loadingDialog;
    private String area;
    private boolean isZtz;
    /**
     * Scratch for addAttributeLayout: jsonObject1 is non-null after its row loop only if some
     * geometry cell had no cached area.
     */
    private JSONArray jsonArray1;
    private JSONObject jsonObject1;

    /**
     * Handles only what 0 and draws the selected tab's graphics on the map. The radio listener
     * sends it 800 ms after showing the web view, so the drawing is repeated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mapWebViewHelper.doJsMothed("doJsDrawGraphicsByWkt", responsVoList.get(position).getGraphics());
            }
        }
    };

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The id must be read here because initData uses it.
        id = getIntent().getIntExtra("id", -1);
        return R.layout.activity_query_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Passes the id and the constant 1 to the presenter with this view as target; the reply
        // comes back through handleMessage, not as a return value.
        mPresenter.queryResult(me.jessyan.art.mvp.Message.obtain(this), id, 1);
        //初始化地图
        initMapView();
        //ViewPage page图片的比例
        setViewPagerWith();
        //LityoutInfalt
        inflater = this.getLayoutInflater();
        //图片类型与地图切换
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ignores radio changes until a reply has arrived and addView has filled picMap2,
                // since every branch below reads per-tab data.
                if (picMap2 == null || responsVoList == null || picMap2.size() == 0)
                    return;
                // cb_ztt shows base image paths (flag 2), and any other button shows result paths
                // (flag 1). That includes cb_tdt, which then hides the pager anyway.
                if (i == R.id.cb_ztt) {
                    initViewPager(picMap2.get(position), 2);
                    isZtz = true;
                } else {
                    initViewPager(picMap.get(position), 1);
                    isZtz = false;
                }
                //地图切换到底图
                if (i == R.id.cb_tdt) {

                    // Draws at once, then posts what 0 so the handler draws the same graphics
                    // again after 800 ms.
                    mapWebViewHelper.doJsMothed("doJsDrawGraphicsByWkt", responsVoList.get(position).getGraphics());
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessageDelayed(msg, 800);
                    // Map and pager are shown alternately: the map only for cb_tdt, the pager for
                    // every other button.
                    mWebView.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.GONE);
                } else {
                    mWebView.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    @Nullable
    public QueryResultPresenter obtainPresenter() {
        // The presenter gets the app component and this activity as its view.
        return new QueryResultPresenter(ArtUtils.obtainAppComponentFromContext(this),this);
    }

    /**
     * ViewPager的宽等于屏幕宽，高等于：屏幕宽-30dp
     */
    void setViewPagerWith() {
        // Example: 1080 px wide at density 3, where 30dp is 90 px, gives a 1080×990 box. The cast
        // needs rl_viewPager's parent to be a LinearLayout.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_viewPager.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width - ArtUtils.dip2px(this, 30);
        rl_viewPager.setLayoutParams(layoutParams);
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // Kept in a field so the delayed handler message and the area callback reach the
        // same helper.
        mapWebViewHelper = new MapWebViewHelper(mWebView, this);
        // The web helper wraps the same web view and map helper; initWebView runs before the first
        // JS call below.
        webViewHelper = new WebViewHelper(mWebView, mapWebViewHelper, this);
        webViewHelper.initWebView();
        JsonObject json = new JsonObject();
        // Asks the map page to switch its base layer to the one named by this string.
        json.addProperty("layerName", "TDT_IMAGE");
        mapWebViewHelper.doJsMothed("doJsSwitchBaseLayer", json.toString());
    }

    @OnClick({R.id.iv_after, R.id.iv_fornt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_after:
                // Moves one page from the tracked index; onPageSelected then updates
                // viewPagerIndex, the grid and the arrows.
                mViewPager.setCurrentItem(viewPagerIndex + 1);
                break;
            case R.id.iv_fornt:
                mViewPager.setCurrentItem(viewPagerIndex - 1);
                break;
        }
    }

    /**
     * 1 shows only the back arrow, 2 only the forward arrow, 3 both, 4 neither; other values leave
     * the arrows unchanged.
     */
    private void imgForntOrAfterShow(int i) {
        switch (i) {
            case 1://最后一页
                iv_fornt.setVisibility(View.VISIBLE);
                iv_after.setVisibility(View.GONE);
                break;
            case 2://首页
                iv_fornt.setVisibility(View.GONE);
                iv_after.setVisibility(View.VISIBLE);
                break;
            case 3://中间页
                iv_fornt.setVisibility(View.VISIBLE);
                iv_after.setVisibility(View.VISIBLE);
                break;
            case 4://ViewPage没有数据
                iv_fornt.setVisibility(View.GONE);
                iv_after.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化图层name，展示某一项图层的结果，底部有viewPage的图片滚动查看。
     */
    void setVeiwData() {
        // One tab per response entry, in order, so tab index i also keys the per-tab maps and
        // position.
        for (int i = 0; i < responsVoList.size(); i++) {
            QueryResultResponsVo responsVo = responsVoList.get(i);
            addView(responsVo.getTableName(), i);
        }
    }

    /**
     * 覆压结果viewPager设置适配器
     *
     * @param flag 1-结果图;2-底图
     */
    private void initViewPager(List<QueryResultResponsVo.RequestMapResultVosBean> list, int flag) {
        // With more than one page the pager starts with the first-page arrow state; one or zero
        // pages hide both arrows.
        if (list.size() > 1) {//多页
            imgForntOrAfterShow(2);

        } else {
            imgForntOrAfterShow(4);
        }
        // A new adapter each call; flag picks the image path each page loads.
        adapter = new ViewpagerAdapter(this, list, flag);
        mViewPager.setAdapter(adapter);
        // Keeps the current page across a radio switch; a tab click sets viewPagerIndex to 0
        // before calling here.
        mViewPager.setCurrentItem(viewPagerIndex);
        // Clearing first stops rebuilds from stacking listeners that would each refresh the grid.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Refreshes the attribute grid for page i of the tab in position, so the grid
                // follows swipes.
                viewPagerIndex = i;
                //viewPager滚动时切换属性
                setViewPager(i, position);
                if (i == 0) {//首页
                    imgForntOrAfterShow(2);
                } else if (i == list.size() - 1) {//最后一页
                    imgForntOrAfterShow(1);
                } else {//中间页
                    imgForntOrAfterShow(3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 添加view
     */
    void addView(String name, final int index) {
        // Each tab is a text view followed by a 1 px divider in the same row.
        final TextView textView = new TextView(this);
        final View line = new View(this);
        textView.setText(name);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.title_color));
        textView.setBackgroundResource(R.drawable.selector_result_text_bg);
        textView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets all tabs share the row equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView.setLayoutParams(params);
        line.setBackgroundColor(getResources().getColor(R.color.title_color));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        // The divider is inset 12 px at top and bottom.
        lineParams.setMargins(0, 12, 0, 12);
        line.setLayoutParams(lineParams);

        // Separate lists holding the same bean objects, so the two image modes each get their own
        // list.
        final List<QueryResultResponsVo.RequestMapResultVosBean> picList = new ArrayList<>();
        final List<QueryResultResponsVo.RequestMapResultVosBean> picList2 = new ArrayList<>();
        final List<QueryResultResponsVo.RequestMapResultVosBean> mapResultVosBeanList = responsVoList.get(index).getRequestMapResultVos();

        for (int i = 0; i < mapResultVosBeanList.size(); i++) {
            picList.add(mapResultVosBeanList.get(i));
            picList2.add(mapResultVosBeanList.get(i));
        }
        //将picList存入picMap
        mapResultVosBeanMap.put(index, mapResultVosBeanList);
        picMap.put(index, picList);
        picMap2.put(index, picList2);
        // The first tab is selected by default: the jt radio, the result-image pager and the grid
        // of its first result. position is still 0 from its initializer.
        if (index == 0) {//默认第一项

            cb_jt.setChecked(true);
            selectedTextView(textView, true);
            initViewPager(picMap.get(index), 1);
            initAttributeLayout(mapResultVosBeanList.get(index));
            tv_title.setText(mapResultVosBeanList.get(index).getServiceName());
        }
        // A tab click deselects all tabs, selects this one, resets to page 0 and rebuilds the
        // pager and grid from the tab's first result.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (TextView textView1 : textViewList) {
                    selectedTextView(textView1, false);
                }
                // Checking cb_jt before position changes may run the radio listener for the old
                // tab; the calls below then rebuild for this tab.
                cb_jt.setChecked(true);
                //点击某一项，进行覆压结果的设置
                position = index;
                selectedTextView(textView, true);
                viewPagerIndex = 0;
                initViewPager(picMap.get(index), 1);
                initAttributeLayout(mapResultVosBeanMap.get(index).get(0));
                tv_title.setText(mapResultVosBeanList.get(0).getServiceName());
            }
        });
        // The divider follows every tab, the last one included.
        ll_layerName.addView(textView);
        ll_layerName.addView(line);
        textViewList.add(textView);
    }

    /**
     * viewPage选中某一项切换属性
     *
     * @param viewPagerIndex
     * @param resultBeanIndex
     */
    private void setViewPager(int viewPagerIndex, int resultBeanIndex) {
        // The page index picks a result within the tab's list, so page count and result count must
        // match, which holds because picMap copies that list.
        initAttributeLayout(mapResultVosBeanMap.get(resultBeanIndex).get(viewPagerIndex));
        tv_title.setText(mapResultVosBeanMap.get(resultBeanIndex).get(viewPagerIndex).getServiceName());
    }


    private void initAttributeLayout(QueryResultResponsVo.RequestMapResultVosBean mapResultVosBean) {
        // Clears the old grid first, so with no headers the grid is left empty.
        ll_attribute.removeAllViews();
        //重新加载前将其格式化
        if (mapResultVosBean.getHeaders() == null || mapResultVosBean.getHeaders().size() <= 0)//后台数据没有请求内容
            return;
        addAttributeLayout(mapResultVosBean);
    }

    /**
     * 用于显示属性名称以及值
     *
     * @param mapResultVosBean
     */
    private void addAttributeLayout(final QueryResultResponsVo.RequestMapResultVosBean mapResultVosBean) {
        // Reset so only this call's geometry cells decide whether areas are requested.
        jsonObject1 = null;
        // Header row: one 30dp cell per header on the black3 background, then a 1 px line.
        LinearLayout mLinearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.query_result_item,null);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ArtUtils.dip2px(this, 30));
        mLinearLayout.setLayoutParams(lineParams);
        mLinearLayout.setBackgroundColor(getResources().getColor(R.color.black3));
        final View line = new View(this);
        line.setBackgroundColor(getResources().getColor(R.color.black2));
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        final List<QueryResultResponsVo.RequestMapResultVosBean.HeadersBean> list = mapResultVosBean.getHeaders();
        //手动添加一项 图例
        if (!list.get(0).getAttributeName().equals("imageData"))
            list.add(0, new QueryResultResponsVo.RequestMapResultVosBean.HeadersBean("imageData", "图例"));
        //1.开始加标题
        for (int i = 0; i < list.size(); i++) {
            QueryResultResponsVo.RequestMapResultVosBean.HeadersBean headerBean = list.get(i);
            if (i == list.size() - 1) {//最后一个不加条线
                addQueryResultItem(mLinearLayout, headerBean.getName(), false, i);
            } else {
                addQueryResultItem(mLinearLayout, headerBean.getName(), true, i);
            }
        }
        ll_attribute.addView(mLinearLayout);
        ll_attribute.addView(line);
        //2.加具体数值
        final List<String> areaList = new ArrayList<>();
        boolean cacheFlag = false;
        final List<LinearLayout> layoutList = new ArrayList<>();
        // Each feature object is one data row, read by the headers' attribute names.
        JsonArray jsonArray = mapResultVosBean.getFeatureMapList();
        JSONArray jsonArray2 = new JSONArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            LinearLayout mLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.query_result_item,null);
            LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ArtUtils.dip2px(this, 30));
            mLayout.setLayoutParams(lineParams1);
            layoutList.add(mLayout);
            // Odd rows get the black3 shade, giving alternate row colors.
            if (i % 2 == 1) {//隔行变色
                mLayout.setBackgroundColor(getResources().getColor(R.color.black3));
            }
            final View line1 = new View(this);
            line1.setBackgroundColor(getResources().getColor(R.color.black2));
            line1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
            for (int j = 0; j < list.size(); j++) {
                QueryResultResponsVo.RequestMapResultVosBean.HeadersBean headerBean = list.get(j);
                // A geometry cell shows the cached area for this service and row when present.
                // Otherwise its geometry goes into jsonArray2 at row i, and the cell is filled
                // later by the area callback.
                if ("geometry".equals(headerBean.getAttributeName())) {
                    if (null == areaMap.get(mapResultVosBean.getServiceId()) || areaMap.get(mapResultVosBean.getServiceId()).get(i) == null) {
                        cacheFlag = false;
                        jsonObject1 = new JSONObject();
                        // The Gson element's JSON text is reparsed with org.json so it can go into
                        // a JSONObject; if parsing fails, that row adds nothing to jsonArray2.
                        String jsonArr = jsonObject.get(headerBean.getAttributeName()).toString();
                        try {
                            jsonArray1 = new JSONArray(jsonArr);
                            jsonArray2.put(i,jsonArray1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        area = areaMap.get(mapResultVosBean.getServiceId()).get(i);
                        setResultItemBg(j, mLayout, area, list);
                        cacheFlag = true;
                    }
                } else {
                    // A missing or JSON-null attribute becomes an empty cell.
                    String value = "";
                    if (jsonObject.get(headerBean.getAttributeName()) != null && !jsonObject.get(headerBean.getAttributeName()).isJsonNull()) {
                        value = jsonObject.get(headerBean.getAttributeName()).getAsString();
                    }
                    setResultItemBg(j, mLayout, value, list);
                }
            }
            try {
                // Rewritten on each row with all geometries so far and the selected tab's
                // graphics, so after the loop it holds every uncached geometry.
                if (jsonObject1 != null) {
                    jsonObject1.put("geometry",jsonArray2);
                    jsonObject1.put("graphics",responsVoList.get(position).getGraphics());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ll_attribute.addView(mLayout);
            ll_attribute.addView(line1);
        }
        // cacheFlag reflects the last geometry cell handled. The area request is asynchronous, and
        // its callback fills cells after this method has returned.
        if (!cacheFlag && jsonObject1 != null) {//如果用户选择的该项没有被缓存， 则计算面积，并且缓存
            mapWebViewHelper.doJsMothed("doJsGetGeometryArea", jsonObject1.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // Finds the geometry column, then adds area k to row k's layout and to the
                    // cache, so areas must come back in row order.
                    AreaJsBean areaJsBean = new Gson().fromJson(data, AreaJsBean.class);
                    int geometryColumn = 0;
                    for (int j = 0; j < list.size(); j++) {
                        if ("geometry".equals(list.get(j).getAttributeName())) {
                            geometryColumn = j;
                        }
                    }
                    for (int k = 0; k < areaJsBean.getAreas().size(); k++) {
                        // The area cell goes after the row's existing cells; geometryColumn only
                        // decides whether a divider follows. Example: geometry at index 2 of 3
                        // headers is last, so no divider.
                        area = "" + areaJsBean.getAreas().get(k).getArea();
                        areaList.add(area);
                        // The same list is put on each pass, so the entry ends up holding every
                        // area in row order.
                        areaMap.put(mapResultVosBean.getServiceId(), areaList);
                        setResultItemBg(geometryColumn, layoutList.get(k), area, list);
                    }
                }
            });
        }
    }

    /**
     * 通过判断字符串值的长度决定是imageview还是textview
     *
     * @param i
     * @param mLinearLayout
     * @param value
     * @param list
     */
    public void setResultItemBg(int i, LinearLayout mLinearLayout, String value, List<QueryResultResponsVo.RequestMapResultVosBean.HeadersBean> list) {
        // The last column gets no trailing divider; choosing image or text happens in
        // addQueryResultItem.
        if (i == list.size() - 1) {
            addQueryResultItem(mLinearLayout, value, false, i);
        } else {
            addQueryResultItem(mLinearLayout, value, true, i);
        }
    }

    /**
     * 添加数据项
     *
     * @param mLayout
     * @param text
     */
    private void addQueryResultItem(LinearLayout mLayout, String text, boolean b, int position) {
        final View line = new View(this);
        //通过字符串长度决定加iamgeview  or   textview
        if (text.length() > 80) {
            ImageView tv = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArtUtils.dip2px(this, 80), LinearLayout.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(params);
            tv.setPadding(0, 12, 0, 12);
            Bitmap bitmap = BitmapUtils.base64ToBitmap(text);
            tv.setImageBitmap(bitmap);
            mLayout.addView(tv);
        } else {
            final TextView tv = new TextView(this);
            tv.setText(text);
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            // Column 0 is fixed at 80dp to line up with image cells; other columns share the rest
            // equally.
            if (position == 0) {
                tv.setLayoutParams(new LinearLayout.LayoutParams(ArtUtils.dip2px(this, 80), LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            mLayout.addView(tv);
        }

        line.setBackgroundColor(getResources().getColor(R.color.black2));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        // The divider is only added when b is true, so the last column ends without one.
        if (b) {
            mLayout.addView(line);
        }
        line.setLayoutParams(lineParams);
    }

    /**
     * 覆盖结果ViewPage的适配器
     */
    public class ViewpagerAdapter extends PagerAdapter {
        Context context;
        List<QueryResultResponsVo.RequestMapResultVosBean> list;
        int flag;

        public ViewpagerAdapter(Context context, List<QueryResultResponsVo.RequestMapResultVosBean> list, int flag) {
            this.context = context;
            this.list = list;
            this.flag = flag;
        }

        @Override
        public int getCount() {
            // One page per result in the tab's list.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            //加载前
            if (list.get(position).getRequestStatu().equals("0")) {
                imageView.setImageResource(R.mipmap.query_result_bg);
            } else {//加载完成
                // Flag 1 loads the result path; any other flag loads the base result path.
                if (flag == 1) {
                    Glide.with(context).load(Api.APP_DOMAIN + list.get(position).getResultPath()).placeholder(R.mipmap.image_loading).into(imageView);
                } else {
                    Glide.with(context).load(Api.APP_DOMAIN + list.get(position).getBaseResultPath()).placeholder(R.mipmap.image_loading).into(imageView);
                }
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the image view created in instantiateItem, which is also the page's key
            // object.
            container.removeView((View) object);
        }

    }


    /**
     * 切换图层名称的选中状态
     *
     * @param textView
     * @param selected
     */
    private void selectedTextView(TextView textView, boolean selected) {
        // The selected state drives the tab's background selector; the text turns white when
        // selected and title_color otherwise.
        textView.setSelected(selected);
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(getResources().getColor(R.color.title_color));
        }
    }

    @Override
    protected void onResume() {
        // The web view is resumed before, and paused before, the framework callbacks run.
        WebViewLifecycleUtils.onResume(mWebView);
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the helper's locus before the web view is destroyed; the caches are cleared last.
        if (webViewHelper != null) {
            webViewHelper.stopLocus();
        }
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
        areaMap.clear();
        picMap.clear();
        picMap2.clear();
    }

    /**
     * Presenter messages are not shown to the user.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        // what 0 carries the result list; null is logged and leaves the screen without tabs, and
        // other what values are ignored.
        if(message.what == 0){
            responsVoList = (List<QueryResultResponsVo>) message.obj;
            if (responsVoList == null){
                System.out.println("responsVoList = null");
                return;
            }
            setVeiwData();
        }
    }

    @Override
    public void showLoading() {
        // Any dialog still showing is dismissed before a new, cancelable one is shown, so only one
        // is visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog from the latest showLoading call.
        loadingDialog.dismiss();
    }
}
