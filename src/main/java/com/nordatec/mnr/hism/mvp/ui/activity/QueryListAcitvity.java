/*
 * Shows a paged, swipeable list of query records, either the full list or only favourites when the
 * "flag" extra is 1, with time sorting, keyword search, a filter dialog, delete, favourite
 * toggling, PDF reports and a location view. buildData or selectData puts the current criteria
 * into requestVo, getData sends it through the presenter, and the replies come back to
 * handleMessage keyed by message.what. handleMessage merges each page into the shared list that
 * backs the adapter and updates the load-more footer. For the newest record, the presenter is
 * asked for its analysis state, and handleMessage writes that state back into the list. The fields
 * page, requestVo, list, index and refreshList are shared by all these callbacks, so any handler
 * that changes one affects later paging and onResume.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.download.DownloadPresenter;
import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.app.helper.SpaceItemDecoration;
import com.nordatec.mnr.hism.app.utils.FileOpenHelper;
import com.nordatec.mnr.hism.app.utils.FileUtils;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryStateResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.QueryListPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.QueryListAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.QuerySelectDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.QueryListHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.hjq.bar.TitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

import tools.filepicker.LFilePicker;

/**
 * Implements FolderCallback so that a folder chosen in a FolderChooserDialog receives a copy of
 * the last opened report in onFolderSelection.
 */
public class QueryListAcitvity extends MyBaseActivity<QueryListPresenter> implements IView, FolderChooserDialog.FolderCallback {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.cb_time)
    CheckBox cb_time;
    @BindView(R.id.et_query)
    EditText et_query;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecycleView;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.tv_statement)
    TextView tv_statement;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;

    /**
     * showLoading creates a new dialog on each call, and hideLoading dismisses only the most
     * recent one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Zero-based page index. Every fresh query resets it to 0, and only onLoadMore increments it.
     */
    private int page = 0;
    private QueryListAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Set by replies 1 and 2 in handleMessage and read by onLoadMore, which resets it to false so
     * each permission yields at most one page request.
     */
    private boolean isLoadingMore;
    /**
     * This same list instance is handed to the adapter in obtainPresenter and is never reassigned,
     * so clearing, adding or removing here and then notifying loadMoreWrapper updates the view.
     */
    private List<QueryListResponseVo.ContentBean> list = new ArrayList<>();
    /**
     * Content of the last page-0 descending response. Its entries are the same objects that were
     * added to list, so state written into them by reply 5 shows up in the adapter.
     */
    private List<QueryListResponseVo.ContentBean> firstList;
    private DownloadPresenter downloadPresenter;

    private String requestTimeOrder;
    private String requestStatuTotal;
    private String senior;

    /**
     * Record ids passed to mPresenter.startTime. initGetQueryState rebuilds it on each call.
     */
    private String ids = "";
    /**
     * 1 switches the screen to favourites mode. It is -1 when the starting intent has no extra.
     */
    private int flag = 0;
    private String keyWoed = "";
    /**
     * Criteria of the current query. buildData or selectData replaces it, and paging and onResume
     * resend the same object with a new page number.
     */
    private QueryListRequestVo requestVo;
    /**
     * Position of the row last opened or favourited. onActivityResult (result 201) and reply 6
     * update the row at this position.
     */
    private int index;
    /**
     * When true, onResume reloads page 0. It starts true and is set false before opening a PDF or
     * the map, so returning from those screens keeps the list and scroll position.
     */
    private boolean refreshList = true;
    private String fileUrl;
    private String filePath;
    /**
     * Adapter position confirmed in the delete dialog. Reply 3 removes the row at this position.
     */
    private int deleteIndex;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // With the default of -1, any caller that omits the extra gets the full list rather than
        // favourites.
        flag = getIntent().getIntExtra("flag", -1);
        return R.layout.activity_query_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Used by the Enter-key handler in initSlide to hide the keyboard before searching.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        downloadPresenter = new DownloadPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
        // The boolean tag on rl_time holds the sort direction, and click toggles it. It must be
        // set here because click casts it without a null check.
        rl_time.setTag(true);//true:倒序desc,false:正序asc
        requestTimeOrder = "desc";
        // Login info is read from a static field on MainActivity. Without it the activity closes
        // before the list is set up.
        if (MainActivity.loginInfoVo == null) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(MainActivity.loginInfoVo.getDeclare())) {
            tv_statement.setText(MainActivity.loginInfoVo.getDeclare());
        }
        // Favourites mode hides the search and filter bars and the right title button, and asks
        // for collection "1". buildData only prepares requestVo; no request is sent here, because
        // onResume sends requestVo while refreshList is still true.
        if (flag == 1) {
            titleBar.getRightView().setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
            ll_select.setVisibility(View.GONE);
            titleBar.setTitle("我的收藏");
            buildData(page, "1", "", requestTimeOrder, "", "");
        } else {
            buildData(page, "", "", requestTimeOrder, "", "");
        }
        ArtUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(this));
        // Every change to the data is announced through this wrapper rather than the adapter,
        // because the wrapper is what the RecyclerView displays, footer included.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(0, ArtUtils.dip2px(this, 10)));
        // Has to run after loadMoreWrapper exists, since initSlide installs it as the RecyclerView
        // adapter.
        initSlide();
        mRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    // The favourites view always asks with collection "1" and no keyword; the
                    // normal view keeps the last request's criteria while paging.
                    if (flag == 1) {
                        buildData(page, "1", "", requestTimeOrder, "", "");
                        getData(requestVo);
                    } else {
                        requestVo.setPage(page);
                        getData(requestVo);
                    }
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
    }

    /**
     * Event-bus entry from the filter dialog. It restarts at page 0 and stores the dialog's request
     * object as requestVo, so later pages and onResume use the same criteria.
     */
    @Subscriber(tag = "queryListSelect")
    public void selectData(QueryListRequestVo requestVo) {
        page = 0;
        list.clear();
        if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        this.requestVo = requestVo;
        requestVo.setPage(page);
        getData(requestVo);
    }

    /**
     * The Message is obtained with this activity as its target, so the presenter's reply comes
     * back through handleMessage.
     */
    void getData(QueryListRequestVo requestVo) {
        mPresenter.mapQueryList(me.jessyan.art.mvp.Message.obtain(this), requestVo);
    }

    /**
     * Builds a new request object each time, with the page size fixed at 10. Criteria not passed
     * in, such as filters chosen in the select dialog, are dropped.
     */
    void buildData(int page, String collection, String requestName, String requestTimeOrder, String disData, String requestType) {
        requestVo = new QueryListRequestVo();
        requestVo.setCollection(collection);
        requestVo.setDisData(disData);
        requestVo.setPage(page);
        requestVo.setSize(10);
        requestVo.setRequestName(requestName);
        requestVo.setRequestType(requestType);
        requestVo.setRequestTimeOrder(requestTimeOrder);
    }

    @OnClick({R.id.rl_time, R.id.tv_query, R.id.tv_select})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                // Example: the tag is true (descending), so a click sets it to false, sends "asc"
                // and unchecks cb_time. The next click restores true and "desc".
                boolean tag = (boolean) rl_time.getTag();
                if (tag) {
                    rl_time.setTag(false);
                    requestTimeOrder = "asc";
                } else {
                    rl_time.setTag(true);
                    requestTimeOrder = "desc";
                }
                cb_time.setChecked((boolean) rl_time.getTag());
                page = 0;
                list.clear();
                if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
                // The new request carries only the sort order, with an empty keyword and
                // collection, so a previous search or dialog filter is not kept.
                buildData(page, "", "", requestTimeOrder, "", "");
                getData(requestVo);
                break;
            case R.id.tv_query:
                search();
                break;
            case R.id.tv_select:
                // The dialog's choices come back through the event bus to selectData under the tag
                // queryListSelect.
                QuerySelectDialog querySelectDialog = new QuerySelectDialog(this);
                querySelectDialog.show();
                break;
        }
    }

    void search() {
        page = 0;
        list.clear();
        if (loadMoreWrapper != null) loadMoreWrapper.notifyDataSetChanged();
        // Appending "" turns the Editable into a String. Empty input becomes an empty requestName.
        keyWoed = et_query.getText() + "";
        buildData(page, "", keyWoed, requestTimeOrder, "", "");
        getData(requestVo);
    }

    /**
     * Runs for page 0 of descending results. The loop stops after index 0, so only the newest
     * record is examined. Example: the first record has senior "0" and id 42, so ids becomes "42"
     * and startTime is called with it. If senior is "1", ids stays empty and nothing is started.
     */
    void initGetQueryState(List<QueryListResponseVo.ContentBean> list) {
        this.firstList = list;
        ids = "";
        mPresenter.endTime();
        if (firstList != null && firstList.size() > 0) {
            for (int i = 0; i < firstList.size(); i++) {
                if (i > 0) {
                    break;
                }
                QueryListResponseVo.ContentBean contentBean = firstList.get(i);
                // A senior value of "1" marks a record as analysed. The item click handler uses
                // the same test to decide whether the record can be opened.
                if (!"1".equals(contentBean.getSenior())) {
                    if (i == 0) {
                        ids = contentBean.getId() + "";
                    } else {
                        ids += "," + contentBean.getId();
                    }
                }
            }
            // ids is cleared and the earlier polling stopped on each call, so if the first record
            // is already finished, no id is polled.
            if (!TextUtils.isEmpty(ids)) {
                mPresenter.startTime(me.jessyan.art.mvp.Message.obtain(this), ids);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's timer and the adapter's own timer before the activity is torn
        // down.
        mPresenter.endTime();
        adapter.endTiem();
        super.onDestroy();
    }

    InputMethodManager manager;

    /**
     * Wires the Enter-key search, the swipe delete menu, the wrapper adapter and the row clicks.
     */
    void initSlide() {
        et_query.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacting only to ACTION_DOWN runs one search per key press. Returning false
                // still lets the EditText process the key itself.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //点击回车后的事情
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(et_query.getApplicationWindowToken(), 0);
                    }
                    search();
                }
                return false;
            }
        });
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(QueryListAcitvity.this)
                        .setText("删除")
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(ArtUtils.dip2px(QueryListAcitvity.this, 90))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Only rows of view type 1 get the delete item. Other view types get no swipe
                // menu.
                switch (viewType) {
                    case 1:
                        rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
                        break;
                }

            }
        };
        mRecycleView.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                // The dialog listener captures this position. deleteIndex is set only on confirm,
                // so reply 3 removes the row the user actually confirmed.
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position；

                new MessageDialog.Builder(QueryListAcitvity.this)
                        .setMessage("确定删除本条记录吗？")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                deleteIndex = adapterPosition;
                                // The record id is read from list when the user confirms, not when
                                // the menu was opened.
                                mPresenter.deleteQuery(me.jessyan.art.mvp.Message.obtain(QueryListAcitvity.this), list.get(adapterPosition).getId());
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        };
        mRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        mRecycleView.setAdapter(loadMoreWrapper);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                QueryListResponseVo.ContentBean contentBean = (QueryListResponseVo.ContentBean) data;
                senior = contentBean.getSenior();
                requestStatuTotal = contentBean.getRequestStatuTotal();
                // Records still being analysed (senior not "1") only show a toast and are not
                // opened.
                if (!"1".equals(senior)) {
                    toast("正在分析中请稍后查看！");
                    return;
                }
                index = position;
                // Set to true so the list reloads page 0 in onResume after the result screen
                // closes.
                refreshList = true;
                Intent intent = new Intent(QueryListAcitvity.this, NewQueryResultActivity.class);
                intent.putExtra("id", contentBean.getId());
                intent.putExtra("title", contentBean.getRequestName());
                intent.putExtra("area", contentBean.getRequestArea());
                intent.putExtra("requestStatuTotal", requestStatuTotal);
                intent.putExtra("startTime", contentBean.getRequestTime());
                // onActivityResult checks only the result code 201 for this screen, not this
                // request code 200.
                startActivityForResult(intent, 200);
            }

        });

    }
    @Override
    public void onRightClick(View v) {
        refreshList = true;
        Intent intent = new Intent(QueryListAcitvity.this, QueryListAcitvity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The title is renamed in place at index without waiting for a server reply. onResume then
        // reloads page 0 anyway, since refreshList was set true before launching.
        if (resultCode == 201) {
            String titleName = data.getStringExtra("titleName");
            QueryListResponseVo.ContentBean contentBean = adapter.getInfos().get(index);
            contentBean.setRequestName(titleName);
            loadMoreWrapper.notifyDataSetChanged();
        }
        // File picker result: copies the downloaded report at filePath into the chosen path,
        // points filePath at the copy, and opens it if the copy exists.
        if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                String path = data.getStringExtra("path");
                filePath = FileUtils.copy(new File(filePath), path);
                if (FileUtils.fileIsExists(filePath)) {
                    try {
                        Intent intent = FileOpenHelper.openFile(this, filePath);
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showLong(this, "请检查系统是否安装可以打开pdf文件的应用");
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public QueryListPresenter obtainPresenter() {
        // The adapter is built here over the shared list and also given to the presenter. initData
        // wraps this adapter, so it must exist before initData runs.
        adapter = new QueryListAdapter(list, new QueryListHolder.QueryCollectionListener() {
            @Override
            public void setCollection(int postition) {
                refreshList = true;
                index = postition;
                // index records the row so that reply 6 can flip its favourite flags.
                mPresenter.queryCollection(me.jessyan.art.mvp.Message.obtain(QueryListAcitvity.this), list.get(postition).getId() + "");
            }

            @Override
            public void openPdf(int position) {
                // Set to false so returning from the PDF viewer does not reset the list.
                refreshList = false;
                getPdf(list.get(position).getId());
            }

            @Override
            public void location(int position) {
                refreshList = false;
                QueryListResponseVo.ContentBean bean = list.get(position);
                Intent intent = new Intent(QueryListAcitvity.this, MapLocatinActivity.class);
                intent.putExtra("ContentBeanId", bean.getId());
                startActivity(intent);
            }
        });
        return new QueryListPresenter(ArtUtils.obtainAppComponentFromContext(this), this, adapter);
    }

    void getPdf(int id) {
        mPresenter.getPdf(me.jessyan.art.mvp.Message.obtain(this), id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resends the current criteria from page 0. The old rows stay until reply 0 arrives and
        // clears the list because page is 0.
        if (refreshList) {
            page = 0;
            requestVo.setPage(page);
            getData(requestVo);
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is created each time. Only the latest one is kept for hideLoading.
        loadingDialog = new LoadingDialog(this);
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
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        // Each message.what value from the presenter or the download presenter selects one branch
        // below.
        switch (message.what) {
            case 1:
                isLoadingMore = true;
                break;
            case 2:
                isLoadingMore = false;
                break;
            case 5:
                // Only the first element is read and paired with firstList[0]. The senior and
                // requestStatuTotal values are copied onto that same object in list, so the row
                // updates on notify.
                List<QueryStateResponseVo> responseVos = (List<QueryStateResponseVo>) message.obj;
                boolean isFinish = false;
                if (firstList != null && firstList.size() > 0) {
                    for (int i = 0; i < firstList.size(); i++) {
                        if (i > 0) {
                            break;
                        }
                        QueryStateResponseVo queryStateResponseVo = responseVos.get(i);
                        QueryListResponseVo.ContentBean contentBean = firstList.get(i);
                        contentBean.setSenior(queryStateResponseVo.getSenior());
                        contentBean.setRequestStatuTotal(queryStateResponseVo.getRequestStatuTotal());
                        if ("1".equals(queryStateResponseVo.getSenior())) {
                            loadMoreWrapper.notifyDataSetChanged();
                        }
                        // Example: senior "1" with requestStatuTotal "0" sets isFinish, so the
                        // timer keeps running. Both values "1" leave isFinish false, so endTime
                        // stops it.
                        if (!"1".equals(queryStateResponseVo.getSenior()) || !"1".equals(queryStateResponseVo.getRequestStatuTotal())) {
                            isFinish = true;
                        }
                    }
                }
                if (!isFinish) {
                    mPresenter.endTime();
                }
                break;
            case 0:
                QueryListResponseVo responseVo = (QueryListResponseVo) message.obj;
                // An empty page returns before setLoadState(LOADING_COMPLETE), so the footer keeps its
                // last state and the list is left as it was.
                if (responseVo.getContent() == null || responseVo.getContent().size() <= 0) {
                    toast("暂无查询记录");
                    loadMoreWrapper.notifyDataSetChanged();
                    return;
                }
                // The list is cleared here again because an onResume reload does not clear it
                // before sending.
                if (page == 0) {
                    list.clear();
                }
                // State checking starts only for the first page in descending order, where index 0
                // is the newest record.
                if (page == 0 && "desc".equals(requestTimeOrder)) {
                    initGetQueryState(responseVo.getContent());
                }
                list.addAll(responseVo.getContent());
                loadMoreWrapper.notifyDataSetChanged();
                // Notifies the data change, switches the footer to LOADING_COMPLETE, then notifies
                // again so the footer row also redraws.
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                break;
            case 7:
                // The reply is a server-relative path. The URL is built from Api.APP_DOMAIN plus
                // that path, and the local file name is derived from the URL.
                String responsePath = (String) message.obj;
                if (TextUtils.isEmpty(responsePath)) {
                    return;
                }
                fileUrl = Api.APP_DOMAIN + responsePath;
                String fielName = FileUtils.getFileName(fileUrl);
                // A save directory stored in preferences takes priority. Otherwise the
                // DownloadUtils path for Config.BGS_PDF is used.
                String queryReportSavePath = SharedPreferencesUtils.init(this).getString("QueryReportSavePath", null);
                if (!TextUtils.isEmpty(queryReportSavePath)) {
                    filePath = queryReportSavePath + File.separator + fielName;
                } else {
                    filePath = DownloadUtils.getFilePath(this, Config.BGS_PDF, fielName);
                }
                // An existing local copy is opened directly instead of being downloaded again.
                if (FileUtils.fileIsExists(filePath)) {
                    openFile(filePath);
                    return;
                }
                me.jessyan.art.mvp.Message msg = me.jessyan.art.mvp.Message.obtain(this);
                // The target path travels in msg.str alongside the download request.
                msg.str = filePath;
                downloadPresenter.downloadFile(msg, fileUrl, Config.BGS_PDF, fielName);
                break;
            case 6:
                // Either favourite flag equal to "1" counts as favourited, and both flags are
                // cleared. Example: collection "0" and sCollection "1" become "0" and "0". In
                // favourites mode the row is also removed from list.
                QueryListResponseVo.ContentBean contentBean = adapter.getInfos().get(index);
                if ("1".equals(contentBean.getCollection())||"1".equals(contentBean.getsCollection())) {
                    contentBean.setCollection("0");
                    contentBean.setsCollection("0");
                    if(flag==1){
                        list.remove(contentBean);
                    }
                } else {
                    contentBean.setCollection("1");
                }
                loadMoreWrapper.notifyDataSetChanged();
                break;
            case 3:
               toast("删除成功");
               // deleteIndex is an int, so this call removes by position. The remove at the
               // favourite branch passes an object and removes by equality.
               list.remove(deleteIndex);
                loadMoreWrapper.notifyDataSetChanged();
                break;
            case 10:
                // The open is posted to a main-looper Handler with zero delay, so openFile runs
                // after this message's handling finishes.
                hideLoading();
                Handler handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            openFile(filePath);
                        }
                    }
                };
                android.os.Message handMessage = new android.os.Message();
                handMessage.what = 1;
                handler.sendMessageDelayed(handMessage, 0);
                break;
        }
    }

    /**
     * Path of the report last opened. onFolderSelection copies it and then resets it to "".
     */
    String currentFilePath = "";

    /**
     * Shows a toast with the saved path, then tries to start a viewer. Any exception from building
     * or starting the intent shows a toast instead of crashing.
     */
    void openFile(String path) {
        currentFilePath = path;
        ToastUtils.showLong(this, "报告书已保存至\n" + path+"\n");
        File file = new File(path);
        try {
            Intent intent = FileOpenHelper.openFile(this, path);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showLong(this, "请检查系统是否安装可以打开pdf文件的应用");
        }
    }

    /**
     * Request code for the LFilePicker launch. onActivityResult matches it to copy the report.
     */
    private static int REQUESTCODE_FROM_ACTIVITY = 2000;

    /**
     * Starts the picker in the directory that contains the given file.
     */
    private void showFileDialog(File file) {
        fileSelector(file.getParent());
    }

    /**
     * Launches the picker in single-selection mode. The chosen path returns through
     * onActivityResult in its "path" extra.
     */
    public void fileSelector(String path) {
        new LFilePicker()
                .withActivity(this)
                .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                .withStartPath(path)
                .withMutilyMode(false)
                .withFileFilter(new String[]{".xxxxx"})
                .withChooseMode(false)
                .start();
    }

    @Override
    public void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull File folder) {
        // Only the lengths of the paths are compared. Example: with a parent path of "/a/b"
        // (length 4), "/a" (length 2) is rejected and "/x/yz" (length 5) is accepted.
        if (folder.getAbsolutePath().length() < Config.getParentPath(this).getAbsolutePath().length()) {
            ToastUtils.showShort(this, "文件路径选择错误，只能选择" + Config.getParentPath(this).getAbsolutePath() + "以下的目录保存");
            return;
        }
        // The path returned by FileUtils.copy is shown in the dialog and opened if the user
        // confirms.
        String path = FileUtils.copy(new File(currentFilePath), folder.getAbsolutePath());
        currentFilePath="";
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("报告书已保存至" + path + ",是否立即打开?")
                .positiveText("是")
                .negativeText("否")
                .onPositive((dialog1, which) -> {
                    try {
                        Intent intent = FileOpenHelper.openFile(this, path);
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showLong(this, "请检查系统是否安装可以打开pdf文件的应用");
                    }
                })
                .onNegative((dialog12, which) -> {
                })
                .show();
    }

    @Override
    public void onFolderChooserDismissed(@NonNull FolderChooserDialog dialog) {
    }
}
