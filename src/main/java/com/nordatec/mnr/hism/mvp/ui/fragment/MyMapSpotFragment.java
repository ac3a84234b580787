/*
 * Shows a paged list of map spots for one id and tab, loading pages through MapSpotPresenter and
 * appending them as the user scrolls, with a count of loaded versus total rows. Row buttons and
 * item taps either open other screens directly or start multi-step requests whose replies all come
 * back to handleMessage under different what codes. The fields wktFlag and flag record which
 * action started a request, so a shared reply such as a fetched geometry string (what 2) or a flow
 * check (what 5) reaches the right next step. On tabs other than 1, an item tap ends in a report
 * built from the district list received as what 13.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapSpotListResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MapSpotPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MyTaskPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.MapSpotAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.MapSpotHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.yhyz.presenter.YhyzPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

@SuppressLint("ValidFragment")
public class MyMapSpotFragment extends MyBaseFragment<MapSpotPresenter> implements IView {
    private MapSpotAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only by the constructor; it is sent with every list request and, when 1, makes item taps
     * open the info screen instead of starting the district lookup.
     */
    private int tabId =0;
    private LoadingDialog loadingDialog;
    /**
     * Index of the last page requested; onResume and getData reset it to 0, and each accepted
     * load-more raises it by one.
     */
    private int page =0;
    private boolean isLoadingMore=false;
    /**
     * Rows shown through the adapter; the click callbacks index it by position, and it is cleared
     * only for page 0 and appended to in case 0.
     */
    private List<MapSpotListResponseVo.ContentBean> list = new ArrayList<>();
    private YhyzPresenter yhyzPresenter;
    private MapPresenter  mapPresenter;
    private LoadMoreWrapper loadMoreWrapper;
    private String wkt;
    private String taskName;
    /**
     * Records which action asked for a geometry: "1" the location button, "2" an item tap, "3" the
     * query button; case 2 of handleMessage branches on it.
     */
    private String wktFlag;
    /**
     * fk_flow, taskNo and iTbbh are captured from the tapped item and passed on to report in case
     * 13.
     */
    private String fk_flow;
    private String taskNo;
    private   String iTbbh;
    private MyTaskPresenter taskPresenter;
    private String queryWkt;
    private String queryFeatureId;
    /**
     * Set to 1 by the query button and 2 by an item tap; case 5 uses it to decide on the toast and
     * to ignore a non-null flow result after a tap.
     */
    private int flag;
    private String keyWord ="";
    private String districtId ="";
    private String id ;
    @BindView(R.id.tv_probably)
    TextView tv_probably;
    @SuppressLint("ValidFragment")
    public MyMapSpotFragment(String id,int tabId){
        this.id = id;
        this.tabId =tabId;
    }
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       return inflater.inflate(R.layout.fragment_map_spot_list,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // These presenters are given Message.obtain(this), so their results reach this fragment
        // through handleMessage like the main presenter's.
        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()),getActivity());
        taskPresenter = new MyTaskPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
        yhyzPresenter = new YhyzPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));

        adapter = new MapSpotAdapter(getActivity(), list, new MapSpotHolder.ClickListener() {

            @Override
            public void onLocationClcic(int position) {
                MapSpotListResponseVo.ContentBean contentBean = list.get(position);
                taskName = contentBean.getTaskName();
                // With geometry at hand the map opens at once; otherwise it is fetched by feature
                // id and opened when the string returns as what 2 with wktFlag "1".
                if (!TextUtils.isEmpty(contentBean.getGraphics())){
                    yhyzPresenter.intentMap(getActivity(),contentBean.getGraphics(),contentBean.getTaskName(),false);
                }else {
                    yhyzPresenter.tbbhCqWkt(getActivity(), Message.obtain(MyMapSpotFragment.this),contentBean.getFeatureId(),"2");
                    wktFlag="1";
                }

            }


            @Override
            public void onQueryClick(int position) {
                MapSpotListResponseVo.ContentBean bean = list.get(position);
                flag = 1;
                wktFlag = "3";
                // queryWkt may be empty here; case 5 then fetches the geometry first and repeats
                // flowQuery through case 2 with wktFlag "3".
                queryWkt = list.get(position).getGraphics();
                queryFeatureId = list.get(position).getFeatureId();
                taskPresenter.flowQuery(Message.obtain(MyMapSpotFragment.this),list.get(position).getFeatureId());

            }

            @Override
            public void handleClick(int position) {
                mPresenter.intentHandleREcord(getActivity(),list.get(position).getWorkId());
            }

            @Override
            public void lowreRecordClick(int position) {
                mPresenter.intentLowerRecord(getActivity(),list.get(position).getFeatureId());
            }

            @Override
            public void withdrawClick(int position) {
                taskPresenter.requestWithdraw(Message.obtain(MyMapSpotFragment.this),list.get(position).getFeatureId());
            }

            @Override
            public void xfxq(int position) {
                mapPresenter.intentFlowInfo(getActivity(),list.get(position).getFeatureId());
            }


        });

        // The wrapper, not the adapter, is set on the RecyclerView and notified of changes; it
        // owns the footer state that onLoadMore and case 0 switch.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // isLoadingMore is set by case 0 only when fewer items are loaded than the server
                // total, and cleared when a page request starts, so page is advanced only while
                // more remain.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page,id,keyWord,districtId);
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                MapSpotListResponseVo.ContentBean contentBean = list.get(position);
                flag =2;
                wktFlag="2"; //2,点击地图获取to 分析,3 查询流程
                fk_flow= contentBean.getFkFlow();
                taskNo= contentBean.getTaskId();
                iTbbh= contentBean.getFeatureId();
                // Tab 1 only opens the detail screen, so the fields set above are left unused for
                // this tap.
                if (tabId==1){
                    mPresenter.intentInfo(getActivity(),contentBean.getFkNode(),contentBean.getFkFlow(),contentBean.getWorkId());
                    return;
                }

                // Both branches end in getDistrictFlow with the polygon: directly here, or through
                // case 2 once the geometry arrives.
                if (!TextUtils.isEmpty(contentBean.getGraphics())){
                    wkt = contentBean.getGraphics();
                    mapPresenter.getDistrictFlow(Message.obtain(MyMapSpotFragment.this),wkt,"POLYGON");
                }else {
                    yhyzPresenter.tbbhCqWkt(getActivity(), Message.obtain(MyMapSpotFragment.this),contentBean.getFeatureId(),"2");
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 0 with the stored id, keyword and district, so returning from
        // another screen rebuilds the list from the start.
        page =0;
        getData(0,id,keyWord,districtId);
    }

    public  void getData(int pageNo,String id,String kw,String districtId){
        // Page 0 means a fresh load with these criteria, which later pages and resumes keep; later
        // pages append in case 0.
        if (pageNo==0){
            page = 0;
            this.id = id;
            keyWord = kw;
            this.districtId = districtId;
            list.clear();
            loadMoreWrapper.notifyDataSetChanged();
        }
        // Every page, first or later, comes back as what 0 and is appended there.
        mPresenter.mapSpotList(Message.obtain(this),tabId,  id,pageNo,kw,districtId);
    }
    @Nullable
    @Override
    public MapSpotPresenter obtainPresenter() {
        return new MapSpotPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }



    @Override
    public void showLoading() {
        // Each call stores a new dialog in loadingDialog, and hideLoading dismisses whichever one
        // was stored last.
        loadingDialog = new  LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void handleMessage(@NonNull Message message) {
        // Codes handled: 0 a list page, 5 a flow check, 2 a geometry string, 13 a district list; 1
        // and 10 lead to nothing further.
        switch (message.what){
            case 0:
                MapSpotListResponseVo responseVo = (MapSpotListResponseVo)message.obj;
                // For example, 20 rows held plus a page of 20 with a total of 45 gives 40 rows, a
                // label showing 40 of 45, and isLoadingMore true so the next scroll requests
                // another page.
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                tv_probably.setText("当前"+list.size()+"条，共"+responseVo.getTotalElements()+"条");
                if (list.size()<responseVo.getTotalElements()){
                    isLoadingMore=true;
                }else {
                    isLoadingMore=false;
                }
                break;
            case 5:
                // A null result leads to a new analysis request; a non-null one describes a query
                // that already exists.
                if (message.obj==null) {
                    // Without geometry the request is deferred: the fetch answers as what 2 with
                    // wktFlag "3", which stores queryWkt and calls flowQuery again.
                    if (TextUtils.isEmpty(queryWkt)){
                        yhyzPresenter.tbbhCqWkt(getActivity(), Message.obtain(this),queryFeatureId,"2");
                        return;
                    }
                    if (flag==1) {
                        ToastUtils.myToastShow(getActivity(),"系统正在查询，请稍后去列表查看");
                    }
                    mapPresenter.screenshot(Message.obtain(this),"2",queryWkt,"","",queryFeatureId);
                }else {
                    if (flag==2){
                        return;
                    }
                    FlowQueryCheckResponseVo responseVo1= (FlowQueryCheckResponseVo) message.obj;
                    // Only a status of "1" opens the query result; any other value shows a wait
                    // message instead.
                    if (!"1".equals(responseVo1.getRequestStatuTotal())){
                        ToastUtils.showShort(getActivity(),"正在分析中，请稍后查看");
                        return;
                    }
                    mapPresenter.intentQuery(getActivity(),responseVo1.getId(),responseVo1.getRequestName());
                }
            break;
            case 1:
                break;
            case 2:
                wkt = ((String)message.obj);
                if ("1".equals(wktFlag)){
                    yhyzPresenter.intentMap(getActivity(),wkt,taskName,false);
                }else if ("2".equals(wktFlag)){

                    // The incoming message is handed on here, not a fresh one from
                    // Message.obtain(this).
                    mapPresenter.getDistrictFlow(message,wkt,"POLYGON");
                }else if ("3".equals(wktFlag)){
                    queryWkt = wkt;
                    taskPresenter.flowQuery(Message.obtain(this),queryFeatureId);
                }

                break;
            case 10:
                String info = (String)message.obj;
                break;
            case 13:
                // Grades are read in list order; when grade 2 carries one of the two names checked
                // below, each later id moves up one field. Example: grades 2:A, 3:B, 4:C give sssx
                // A, ssxz B, ssxzc C normally, but sssx B, ssxz C, ssxzc empty in the special
                // case; districtId ends as C in both.
                List<DistrictVo> districtVoList = (List<DistrictVo>) message.obj;
                boolean isSpecial=false;//是否是海口市或者三亚市
                String sssx = "";
                String ssxz = "";
                String ssxzc = "";
                // This local shadows the field, so the list's district filter is not changed here.
                String districtId="";

                for (DistrictVo districtVo : districtVoList) {
                    //获取districtVo对象的属性
                    if ("2".equals(districtVo.getGrade())) {
                        if ("海口市".equals(districtVo.getName())||"三亚市".equals(districtVo.getName())){
                           // Once set, isSpecial stays true for the rest of the loop.
                           isSpecial=true;
                        }

                        if (!isSpecial){
                            sssx =  districtVo.getId();
                            districtId=districtVo.getId();
                        }
                    }
                    else if ("3".equals(districtVo.getGrade())) {
                        if (isSpecial){
                            sssx =  districtVo.getId();
                        }else {
                            ssxz =  districtVo.getId();
                        }
                        districtId=districtVo.getId();

                    } else if ("4".equals(districtVo.getGrade())) {
                        if (isSpecial){
                            ssxz =  districtVo.getId();;
                        }else {
                            ssxzc =  districtVo.getId();
                        }
                        districtId=districtVo.getId();
                    }
                }
                // Longitude and latitude come from MapFragment's static listener; wkt, fk_flow,
                // taskNo and iTbbh hold whatever the last item tap or geometry fetch left.
                mapPresenter.report(wkt,districtId,sssx,ssxz,ssxzc,fk_flow,taskNo,MapFragment.mListener.wgs84Bean.getWgLon(),MapFragment.mListener.wgs84Bean.getWgLat(),iTbbh);
                break;

        }
    }
}
