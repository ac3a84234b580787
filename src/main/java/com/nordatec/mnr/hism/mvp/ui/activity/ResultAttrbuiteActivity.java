/*
 * Shows the result of one spatial query request passed in the intent. The header shows the
 * requested area, the request time and a declaration text, and a loading dialog stays up until
 * results arrive. Results are fetched at once when the request is already marked senior ("1").
 * Otherwise a polling presenter is started, and when a state message (what 5) reports senior, the
 * fetch is made and polling is ended. The result list (what 0) becomes one card per service, each
 * holding one column per header with a value cell per feature.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.BitmapUtils;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryStateResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.RequestVo;
import com.nordatec.mnr.hism.mvp.presenter.QueryListPresenter;
import com.nordatec.mnr.hism.mvp.presenter.QueryResultPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.hjq.bar.TitleBar;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Presenter replies come back through handleMessage on this view and are told apart by
 * message.what: 0 carries the result list and 5 carries a state list.
 */
public class ResultAttrbuiteActivity extends MyBaseActivity<QueryResultPresenter> implements IView {
    @BindView(R.id.resultLayout)
    LinearLayout resultLayout;
    @BindView(R.id.tvRequestArea)
    TextView tvRequestArea;
    @BindView(R.id.tvRequestDate)
    TextView tvRequestDate;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tvDeclare)
    TextView tvDeclare;

    /**
     * Read from the intent in initData. showLoading, both queries and the detail screen all read
     * it, so it must be set before any of them run.
     */
    private RequestVo requestVo;
    private LoadingDialog loadingDialog;
    /**
     * Created only for requests that are not yet senior and stays null otherwise, which is why
     * handleMessage checks it before calling endTime.
     */
    private QueryListPresenter queryListPresenter;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        requestVo = (RequestVo) getIntent().getSerializableExtra("requestVo");
        // The declaration text comes from the static login info held by MainActivity.
        tvDeclare.setText(MainActivity.loginInfoVo.getDeclare());
        showLoading();
        initGetQueryState();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_result_attribute;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Nullable
    @Override
    public QueryResultPresenter obtainPresenter() {
        return new QueryResultPresenter(ArtUtils.obtainAppComponentFromContext(this),this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // For what 0, a null list counts as failure and closes the screen; any other list is
        // turned into cards. For what 5, only the first entry of the state list is checked.
        switch (message.what){
            case 0:
                hideLoading();
                List<QueryResultResponsVo> responsVoList = (List<QueryResultResponsVo>) message.obj;
                if(responsVoList == null){
                    showMessage("查询失败！");
                    finish();
                    return;
                }
                initResultView(responsVoList);
                break;
            case 5:
                if(message.obj == null)return;

                List<QueryStateResponseVo> responseVoList = (List<QueryStateResponseVo>) message.obj;
                //是否能查看详情
                QueryStateResponseVo res = responseVoList.get(0);
                // Once the state reads "1", the full result is requested with the same arguments
                // as the senior branch of initGetQueryState. The details entry then appears on the
                // title bar and polling is stopped.
                if("1".equals(res.getSenior())){
                    if(mPresenter!=null)
                        mPresenter.queryResult(Message.obtain(this),requestVo.getId(),2);

                    if(titleBar!=null)
                        titleBar.setRightTitle("详情");

                    if(queryListPresenter!=null)
                        queryListPresenter.endTime();
                }

                break;
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call; hideLoading dismisses whichever one was made last.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // StringUtils.float3 formats the area. The time stamp is turned into a string before
        // DataUtils.timeStampDate converts it.
        tvRequestArea.setText("查询面积："+ StringUtils.float3(requestVo.getRequestArea())+"(公顷)");
        tvRequestDate.setText(DataUtils.timeStampDate(requestVo.getRequestTime()+""));
    }

    @Override
    public void onRightClick(View v) {
        // Opens the detail screen for the same request, passing its id, name, area, total status
        // and start time as extras.
        Intent intent = new Intent(this,NewQueryResultActivity.class);
        intent.putExtra("id",requestVo.getId());
        intent.putExtra("title",requestVo.getRequestName());
        intent.putExtra("area",requestVo.getRequestArea());
        intent.putExtra("requestStatuTotal",requestVo.getRequestStatuTotal());
        intent.putExtra("startTime",requestVo.getRequestTime());
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * A request that is already senior only gets the details title here; a poll is started only
     * for the others. In the senior branch the results are loaded straight away.
     */
    void initGetQueryState() {
        if ("1".equals(requestVo.getSenior())) {
            titleBar.setRightTitle("详情");
            if (mPresenter != null)
                mPresenter.queryResult(Message.obtain(this), requestVo.getId(), 2);
        }else{
            queryListPresenter = new QueryListPresenter(ArtUtils.obtainAppComponentFromContext(this),this,null);
            // startTime is given a message bound to this view, so its replies reach handleMessage.
            queryListPresenter.startTime(Message.obtain(this),requestVo.getId()+"");
        }
    }

    /**
     * Adds one card per service entry to resultLayout, walking all responses in order. Responses
     * with a null or empty service list add nothing. Views are appended rather than replaced, so a
     * second call would add a second set of cards.
     */
    private void initResultView(List<QueryResultResponsVo> resultResponsVos) {

        for (int i = 0; i < resultResponsVos.size(); i++) {
            QueryResultResponsVo resultResponsVo = resultResponsVos.get(i);
            List<QueryResultResponsVo.RequestMapResultVosBean> requestMapResultVos = resultResponsVo.getRequestMapResultVos();
            if (requestMapResultVos == null || requestMapResultVos.size() == 0) {
                continue;
            }
            for (int k = 0; k < requestMapResultVos.size(); k++) {
                QueryResultResponsVo.RequestMapResultVosBean requestMapResultVo = requestMapResultVos.get(k);
                View serviceView = initServiceView(requestMapResultVo);
                resultLayout.addView(serviceView);
            }
        }
    }

    /**
     * Status "1" means the service has results: its card shows header columns plus a source line.
     * Any other status shows only a message saying the query range does not involve that service.
     */
    private View initServiceView(QueryResultResponsVo.RequestMapResultVosBean requestMapResultVo) {
        ViewGroup serviceLayout = (ViewGroup) View.inflate(this, R.layout.item_result_service, null);
        TextView tvServiceName = serviceLayout.findViewById(R.id.tvServiceName);
        tvServiceName.setText(requestMapResultVo.getServiceName());

        LinearLayout featureLayout = serviceLayout.findViewById(R.id.llFeatureLayout);
        if ("1".equals(requestMapResultVo.getRequestStatu())) {
            List<QueryResultResponsVo.RequestMapResultVosBean.HeadersBean> headers = requestMapResultVo.getHeaders();
            // With no headers, no columns are added and the divider stays hidden, but the source
            // line is still shown.
            if (headers == null || headers.size() <= 0) {

            } else {
                // The inserted header becomes the first column, the legend. It is added to the
                // bean's own header list in place.
                headers.add(0, new QueryResultResponsVo.RequestMapResultVosBean.HeadersBean("imageData", "图例"));
                JsonArray attrubutes = requestMapResultVo.getFeatureMapList();
                for (int i = 0; i < headers.size(); i++) {
                    View verticalAttribute = initFeatureVertical(headers.get(i), attrubutes);
                    featureLayout.addView(verticalAttribute);
                }

                View midLine = serviceLayout.findViewById(R.id.mid_line);
                midLine.setVisibility(View.VISIBLE);
            }
            TextView tvSreviceSource = serviceLayout.findViewById(R.id.tvSreviceSource);
            String ss ;
            // An empty description falls back to a fixed no-description text.
            if (StringUtils.isEmpty(requestMapResultVo.getServiceDescription())) {
                ss = "服务来源:暂无说明";
            } else {
                ss = "服务来源:" + requestMapResultVo.getServiceDescription();
            }
            tvSreviceSource.setText(ss);
            tvSreviceSource.setVisibility(View.VISIBLE);
        } else {
            TextView tvNoResult = serviceLayout.findViewById(R.id.tvNoResult);
            tvNoResult.setText("您查询的范围不涉及"+requestMapResultVo.getServiceName());
            tvNoResult.setVisibility(View.VISIBLE);
        }

        return serviceLayout;
    }

    /**
     * Builds one vertical column: the header name on top, then one cell per entry of
     * featureMapList, so the columns line up row by row. A header with an empty attribute name
     * yields only the title cell.
     */
    private View initFeatureVertical(QueryResultResponsVo.RequestMapResultVosBean.HeadersBean header, JsonArray attrubutes) {
        ViewGroup featurelayout = (ViewGroup) View.inflate(this, R.layout.item_result_feature, null);
        View contentView = initValueView(header.getName());
        featurelayout.addView(contentView);

        int size = attrubutes.size();
        if (StringUtils.isEmpty(header.getAttributeName())) return featurelayout;

        for (int i = 0; i < size; i++) {
            JsonObject asJsonObject = attrubutes.get(i).getAsJsonObject();
            // A compute header expects the feature's attribute to be a JSON array of numeric
            // strings, which are summed and then scaled by 0.0001. For example, ["12000","3000"]
            // sums to 15000 and is shown as 1.500.
            if ("compute".equals(header.getCompute())) {
                double total = 0.0d;
                JsonArray jsonArray1 = asJsonObject.get(header.getAttributeName()).getAsJsonArray();
                for (int k = 0; k < jsonArray1.size(); k++) {
                    String str = jsonArray1.get(k).getAsString();
                    double v = Double.parseDouble(str);
                    total += v;
                }

                DecimalFormat df = new DecimalFormat("0.000");
                featurelayout.addView(initValueView(df.format(total * 0.0001) + ""));
            } else {
                String attributePropertyValue;
                if (StringUtils.isEmpty(header.getAttributeName())) {
                    attributePropertyValue = "未知";
                } else {
                    // A missing key or a JSON null value shows "未知".
                    if (asJsonObject.get(header.getAttributeName()) == null || asJsonObject.get(header.getAttributeName()).isJsonNull()) {
                        attributePropertyValue = "未知";
                    }else{
                        attributePropertyValue = asJsonObject.get(header.getAttributeName()).getAsString();
                    }
                }
                View valueView = initValueView(attributePropertyValue);
                featurelayout.addView(valueView);
            }
        }

        // Every column gets the same weight of 1.0 in the parent LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        featurelayout.setLayoutParams(params);


        return featurelayout;
    }

    /**
     * An empty value returns the text cell with no text set. A value over 40 characters is treated
     * as base64 image data and decoded by BitmapUtils into an image cell. A value of 40 characters
     * or fewer, such as "未知" or "1.500", is shown as text.
     */
    public View initValueView(String value) {
        View valueView = View.inflate(this, R.layout.item_result_feature_text, null);
        if (StringUtils.isEmpty(value)) return valueView;

        if (value.length() > 40) {
            valueView = View.inflate(this, R.layout.item_result_feature_image, null);
            ImageView imageView = valueView.findViewById(R.id.imgValue);
            imageView.setPadding(0, 12, 0, 12);
            Bitmap bitmap = BitmapUtils.base64ToBitmap(value);
            imageView.setImageBitmap(bitmap);
        } else {
            TextView textView = valueView.findViewById(R.id.tvValue);
            textView.setText(value);
        }
        return valueView;
    }
}
