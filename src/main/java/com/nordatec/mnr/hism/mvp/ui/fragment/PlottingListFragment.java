/*
 * Shows a paged, filterable list of plotted map features, and lets the user open a row's details,
 * show it on the map, navigate to it, swipe to delete it, or select rows for export. initData
 * builds the adapter, the load-more wrapper, the swipe menu and the scroll listener. It then calls
 * getData, which asks PlottingPresenter for pages of 15 rows using filters read from the fragment
 * arguments. The presenter answers through handleMessage: what 0 appends a page, what 1 confirms a
 * delete, and what 99 delivers a polygon centre to route to. The row list, the selected WKT list
 * and deleteIndex are shared state between these callbacks and the adapter.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.helper.SpaceItemDecoration;
import com.nordatec.mnr.hism.app.iexmport.ImportGeoManager;
import com.nordatec.mnr.hism.collection.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingListResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.PlottingPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PlottingInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.PlottingListAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.PlottingListHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class PlottingListFragment extends MyBaseFragment<PlottingPresenter> implements IView {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.btn_share)
    Button btn_share;

    private PlottingListAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private LoadingDialog loadingDialog;
    /**
     * True only while the rows loaded so far are fewer than totalElements; onLoadMore clears it
     * before requesting, so further scroll events wait for the response.
     */
    private boolean isLoadingMore = false;
    /**
     * Zero-based index of the last requested page; onLoadMore increments it and refresh resets it.
     */
    private int page = 0;
    /**
     * Row position saved when a delete is confirmed and read back in handleMessage case 1 to
     * remove that row once the server confirms.
     */
    private int deleteIndex;
    /**
     * Rows shown by the adapter; each page is appended here, and a request for page 0 clears it
     * first.
     */
    private List<PlottingListResponseVo.ContentBean> list = new ArrayList<>();
    /**
     * Static, so the selection-mode flag is shared by every instance of this fragment; setSelector
     * writes it.
     */
    public static boolean selector = false;
    /**
     * WKT strings of the currently selected rows, handed to the export dialog.
     */
    private List<String> wktList = new ArrayList<>();
    /**
     * Read from MapFragment once, when this fragment is created; its wgs84Bean supplies the start
     * point for every route.
     */
    private MyLocationListener mListener = MapFragment.mListener;
    /**
     * Plot type filter sent with every list request.
     */
    private String poltType;
    /**
     * Request code for the detail screen. It is started on the host activity, so the result goes
     * to the activity's onActivityResult rather than this fragment.
     */
    private static final int resultCode_mapLocation = 1001;
    private MapPresenter mapPresenter;

    @SuppressLint("ValidFragment")
    public PlottingListFragment(String poltType) {
        this.poltType = poltType;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plotting_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Second presenter, used only for route requests; it is created before the first list
        // request goes out.
        mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()),getActivity());
        getData(0);

        adapter = new PlottingListAdapter(list, "1", new PlottingListHolder.LocationListener() {
            @Override
            public void location(int position) {
                // Hands the row's geometry to the map and opens the map screen.
                String graphics = list.get(position).getGraphics();
                goBack2MapLocation(graphics);
            }

            @Override
            public void route(int position) {
                //查询出的矢量图形的导航功能实现。
                String graphics = list.get(position).getGraphics();
                // Any parse failure ends in the catch and is shown as a toast with the exception
                // message. This includes a NumberFormatException from parseDouble and an
                // unsupported geometry type. Polygons are not parsed here: they go to the
                // presenter, and the centre comes back as message 99.
                try {
                    String coordstr;
                    String[] lonLat;
                    // A WKT point such as "POINT (116.3 39.9)" becomes "116.3 39.9", which splits
                    // into lon 116.3 and lat 39.9. route takes the start lat/lon and then the end
                    // lat/lon, so index 1 is passed first.
                    if (graphics.startsWith("POINT")) {
                        coordstr = graphics.replace("POINT", "").replace("(", "").replace(")", "").trim();
                        lonLat = coordstr.split(" ");
                        // A coordinate with more or fewer than two values, such as one that
                        // carries a height, is rejected.
                        if (lonLat.length != 2)
                            throw new Exception("无法获取导航目标");
                        mapPresenter.route(mListener.wgs84Bean.getWgLat(), mListener.wgs84Bean.getWgLon(),
                                Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]), "终点");
                    } else if (graphics.startsWith("LINESTRING")) {
                        // For a line the route target is its first vertex; "LINESTRING (1 2, 3 4)"
                        // yields "1 2".
                        coordstr = graphics.replace("LINESTRING", "").replace("(", "").replace(")", "").trim();
                        String[] coords = coordstr.split(",");
                        if (coords.length == 0)
                            throw new Exception("无法获取导航目标");
                        String pnt = coords[0];
                        lonLat = pnt.split(" ");
                        if (lonLat.length != 2)
                            throw new Exception("无法获取导航目标");
                        mapPresenter.route(mListener.wgs84Bean.getWgLat(), mListener.wgs84Bean.getWgLon(),
                                Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]), "终点");
                    } else if (graphics.startsWith("POLYGON")) {
                        //获取多边形中心点，然后进行导航
                        mPresenter.getWktGeometryCenter(mContext, Message.obtain(PlottingListFragment.this), graphics);
                    } else {
                        // Any other geometry prefix, for example MULTIPOINT, has no route target.
                        throw new Exception("无法获取导航目标");
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new PlottingListHolder.SelectorListener() {
            @Override
            public void selector(int position) {
                // Marks the row so the adapter draws it as selected, and records its WKT for
                // export.
                list.get(position).setSelector(true);
                wktList.add(adapter.getInfos().get(position).getGraphics());
            }

            @Override
            public void cleanSelector(int position) {
                // Unmarks the row. List.remove drops only the first equal string, so two rows with
                // identical geometry add and remove entries one for one.
                list.get(position).setSelector(false);
                wktList.remove(adapter.getInfos().get(position).getGraphics());

            }
        });
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Opens the detail screen for the tapped row and passes its id as a string.
                PlottingListResponseVo.ContentBean bean = (PlottingListResponseVo.ContentBean) data;

                Intent intent = new Intent(getActivity(), PlottingInfoActivity.class);
                intent.putExtra("id", String.valueOf(bean.getId()));
                getActivity().startActivityForResult(intent, resultCode_mapLocation);


            }
        });
        // The wrapper adds a load-state footer around the adapter, and later change notifications
        // go through it.
        loadMoreWrapper = new LoadMoreWrapper(adapter);


        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, ArtUtils.dip2px(mContext, 10)));
        initSlide();
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example with totalElements 40: after page 0 the list holds 15, so the flag is
                // set and page 1 is requested. After page 2 the list holds 40 and the flag stays
                // false, so the next scroll only shows the end state.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    getData(page);

                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Export needs at least one selected row; otherwise the user is prompted and
                // nothing is sent.
                if (wktList == null || wktList.size() == 0) {
                    ToastUtils.showShort(getActivity(), "请选择要导出的数据进行导出！");
                    return;
                }
                // Passes the export file types known to ImportGeoManager, together with the
                // selected WKT list, to the presenter's dialog.
                mPresenter.fileListDialog(mContext, ImportGeoManager.getInstnce(mContext).getFileTypes(), wktList);
            }
        });
    }

    /**
     * 侧滑删除处理
     */
    void initSlide() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setText("删除").setBackgroundColor(getResources().getColor(R.color.red))
                        .setTextColor(Color.WHITE).setTextSize(15)
                        .setWidth(ArtUtils.dip2px(mContext, 90)).setHeight(-1);
                // Only rows of view type 1 get the 90dp right-side delete button; other view types
                // get no menu.
                if (viewType == 1) {
                    rightMenu.addMenuItem(deleteItem);
                }

            }

        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                // The menu closes first, and the position is captured as final so the confirm
                // callback deletes the row that was swiped.
                final int adapterPosition = menuBridge.getAdapterPosition();

                new MessageDialog.Builder(getActivity())
                        .setMessage("确定删除本条记录吗？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Saved before the request so handleMessage knows which row to
                                // remove when the delete succeeds.
                                deleteIndex = adapterPosition;
                                String id = list.get(adapterPosition).getId() + "";
                                mPresenter.deletePlotting(mContext, Message.obtain(PlottingListFragment.this), id);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();


            }
        };
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The list shows the wrapper rather than the bare adapter, so the footer's load state is
        // visible.
        recyclerView.setAdapter(loadMoreWrapper);
    }

    public void setSelector(boolean selificator) {
        this.selector = selificator;
        // Switching selection off clears the export list and every row's flag, then hides the
        // export button. Switching it on only shows the button. Either way the wrapper is redrawn
        // so the row marks update.
        if (selector == false) {
            wktList.clear();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelector(false);
            }
            btn_share.setVisibility(View.GONE);
        } else {
            btn_share.setVisibility(View.VISIBLE);
        }

        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * 根据页数查询标绘列表
     *
     * @param currentPage
     */
    public void getData(int currentPage) {
        // Page 0 starts a fresh result set, so earlier rows are dropped before the request.
        if (currentPage == 0) list.clear();
        // Arguments must be set before initData runs, since all filters are read from them;
        // missing keys default to empty strings.
        Bundle bundle = getArguments();
        String startDate = bundle.getString("startDate", "");
        String endDate = bundle.getString("endDate", "");
        String keyWord = bundle.getString("keyWord", "");
        String graphicsType = bundle.getString("graphicsType", "");

        // Requests 15 rows per page; the response arrives in handleMessage.
        mPresenter.plottingList(this.mContext, Message.obtain(this), currentPage, 15,
                startDate, endDate, poltType, keyWord, graphicsType);
    }

    @Nullable
    @Override
    public PlottingPresenter obtainPresenter() {
        return new PlottingPresenter(ArtUtils.obtainAppComponentFromContext(mContext));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog, and hideLoading dismisses the most recent one.
        loadingDialog = new LoadingDialog(this.mContext);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0://获取列表成功
                // Appends the page, then compares the accumulated row count with totalElements to
                // decide whether scrolling may fetch another page.
                if (message.obj == null) return;
                PlottingListResponseVo responseVo = (PlottingListResponseVo) message.obj;
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                if (list.size() < responseVo.getTotalElements()) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }
                break;
            case 1://删除成功
                ToastUtils.showShort(mContext, "删除成功");
                // Removes the row saved at confirm time, then posts refreshMap so subscribers on
                // the map side can redraw.
                list.remove(deleteIndex);
                loadMoreWrapper.notifyDataSetChanged();
                EventBus.getDefault().post(MessageVo.getInstance("refreshMap"));
                break;
            case 99:
                // The polygon centre from getWktGeometryCenter arrives as "lon,lat" and is routed
                // to like a point.
                String[] lonLat = ((String) message.obj).split(",");
                mapPresenter.route(mListener.wgs84Bean.getWgLat(), mListener.wgs84Bean.getWgLon(),
                        Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]), "终点");
                break;
        }
    }

    /**
     * 查询标绘后返回地图并进行展示功能实现。
     * @param graphics
     */
    private void goBack2MapLocation(String graphics) {
        MessageVo messageVo=MessageVo.getInstance("MESSAGE_ADD_FEATURE2MAP2EDIT");
        messageVo.setData(graphics);
        // Posted as sticky before MapLocatinActivity starts, so a subscriber that registers there
        // after start still receives the geometry.
        EventBus.getDefault().postSticky(messageVo);

        Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
        startActivity(intent);
    }

    //刷新列表
    public void refresh() {
        // Resets paging to page 0 and reloads with the current argument filters.
        list.clear();
        page = 0;
        getData(0);
    }
}
