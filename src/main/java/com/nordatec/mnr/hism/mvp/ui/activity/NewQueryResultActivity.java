/*
 * Shows the result tables of one query as tabs, one page per table that has map results, and in
 * plain mode offers a button that opens the same screen again in senior mode. initView copies
 * intent extras into fields; initData asks QueryResultPresenter for results with mode 1 (senior)
 * or 2 and, where needed, starts a QueryListPresenter for the query state. Replies reach
 * handleMessage, which builds the pager on code 0, reapplies the title on code 1 and updates area
 * and the senior button on code 5. close decides whether the title name goes back to the caller.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryStateResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.QueryListPresenter;
import com.nordatec.mnr.hism.mvp.presenter.QueryResultPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.InputDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.QueryResultMoreFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.QueryResultOneFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class NewQueryResultActivity extends MyBaseActivity<QueryResultPresenter> implements IView {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.bt_senior)
    RelativeLayout bt_senior;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.btn_gjcx)
    TextView btn_gjcx;
    @BindView(R.id.tvDeclare)
    TextView tvDeclare;
    /**
     * Filled in step by buildList: mTitle at index i labels the page mFragment holds at index i.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private List<QueryResultResponsVo> responsVoList;
    private int id;
    private boolean isSenior;
    private String area;
    private String titleName;
    private LoadingDialog loadingDialog;
    private String requestStatuTotal;
    private long startTime;
    /**
     * Created only by initGetQueryState when the total status is not "1"; it stays null otherwise,
     * which is why onDestroy and case 5 check it.
     */
    private QueryListPresenter queryListPresenter;

    @Override
    public int getTitleBarId() {
        // Returns 0; the title row here is handled through its own bound views in click().
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A missing id becomes -1, which is still sent to the presenter and forwarded in the mail
        // and senior intents.
        id = getIntent().getIntExtra("id", -1);
        titleName = getIntent().getStringExtra("title");
        isSenior = getIntent().getBooleanExtra("isSenior", false);
        requestStatuTotal = getIntent().getStringExtra("requestStatuTotal");
        area = getIntent().getStringExtra("area");
        startTime = getIntent().getLongExtra("startTime", -1);
        return R.layout.activity_new_query_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The area line shows only when an area came with the intent; otherwise case 5 of
        // handleMessage may fill it later.
        if (!TextUtils.isEmpty(area)) {
            tv_area.setVisibility(View.VISIBLE);
            tv_area.setText("查询面积:" + StringUtils.float3(area) + "(公顷)");
        }
        tvDeclare.setText(MainActivity.loginInfoVo.getDeclare());
        // Senior mode requests mode 1, hides the senior button and turns the title into fixed,
        // non-clickable text without drawables; the state is fetched only when no area was passed.
        if (isSenior) {
            mPresenter.queryResult(Message.obtain(this), id, 1);
            bt_senior.setVisibility(View.GONE);
            titleText.setText("高级查询");
            titleText.setClickable(false);
            titleText.setCompoundDrawables(null, null, null, null);
            if (TextUtils.isEmpty(area)) {
                initGetQueryState();
            }
        } else {
            // Plain mode requests mode 2 and shows the senior button disabled and unselected until
            // a total status of "1" is known.
            mPresenter.queryResult(Message.obtain(this), id, 2);
            bt_senior.setVisibility(View.VISIBLE);
            bt_senior.setClickable(false);
            bt_senior.setSelected(false);
            initGetQueryState();
        }
        // Runs last so a non-empty title extra replaces the fixed senior text set above.
        initTitle();
    }

    void initGetQueryState() {
        // A status of "1" from the intent enables the senior button at once; any other value, null
        // included, starts timing on a QueryListPresenter with the id as text, and case 5 handles
        // the state list it reports.
        if ("1".equals(requestStatuTotal)) {
            bt_senior.setSelected(true);
            bt_senior.setClickable(true);
        } else {
            queryListPresenter = new QueryListPresenter(ArtUtils.obtainAppComponentFromContext(this), this, null);
            queryListPresenter.startTime(Message.obtain(this), id + "");
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no state presenter was started.
        if (queryListPresenter != null)
            queryListPresenter.endTime();
        super.onDestroy();
    }

    void initTitle() {
        if (!TextUtils.isEmpty(titleName))
            titleText.setText(titleName);
    }

    @Nullable
    @Override
    public QueryResultPresenter obtainPresenter() {
        return new QueryResultPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Replies that arrive once finishing has begun are dropped, so views of a closing screen
        // are not touched.
        if (isFinishing()) return;
        switch (message.what) {
            case 0:
                // A null list is only logged and the pager stays without an adapter.
                responsVoList = (List<QueryResultResponsVo>) message.obj;
                if (responsVoList == null) {
                    System.out.println("responsVoList = null");
                    return;
                }
                setViewData();
                break;
            case 1:
                // Reapplies titleName, which onConfirm already set to the new name before calling
                // modifyName.
                titleText.setText(titleName);
                break;
            case 5:
                // Only the first state entry is read. Its area is used only when none is known
                // yet, and a total status of "1" selects and enables the senior button, sets its
                // label and calls endTime.
                if (message.obj == null) return;
                List<QueryStateResponseVo> responseVoList = (List<QueryStateResponseVo>) message.obj;
                QueryStateResponseVo responseVo = responseVoList.get(0);
                if (TextUtils.isEmpty(area)) {
                    area = responseVo.getRequestArea();
                    tv_area.setText("查询面积:" + StringUtils.float3(area) + "(公顷)");
                    tv_area.setVisibility(View.VISIBLE);
                }
                if ("1".equals(responseVo.getRequestStatuTotal())) {
                    bt_senior.setSelected(true);
                    bt_senior.setClickable(true);
                    btn_gjcx.setText("高级查询");
                    if (queryListPresenter != null)
                        queryListPresenter.endTime();
                }
                break;
        }
    }

    void setViewData() {
        buildList();
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps every page alive instead of the default single neighbour, so switching tabs does
        // not rebuild fragments.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        // ViewPager clamps an index past the end, so with 3 pages this lands on index 2.
        if (isSenior) mViewPager.setCurrentItem(4);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    void buildList() {
        // A table with no map results is skipped along with its title, so mTitle and mFragment
        // stay in step.
        for (QueryResultResponsVo resultResponsVo : responsVoList) {
            List<QueryResultResponsVo.RequestMapResultVosBean> requestMapResultVosBeans = resultResponsVo.getRequestMapResultVos();
            if (requestMapResultVosBeans == null || requestMapResultVosBeans.size() == 0)
                continue;
            mTitle.add(resultResponsVo.getTableName());   //添加tab标题
            // More than one map result gets the list fragment and exactly one gets the single
            // fragment from element 0; e.g. 3 results give QueryResultMoreFragment and 1 gives
            // QueryResultOneFragment.
            if (requestMapResultVosBeans.size() > 1) {
                mFragment.add(new QueryResultMoreFragment(requestMapResultVosBeans));
            } else {
                mFragment.add(new QueryResultOneFragment(requestMapResultVosBeans.get(0)));
            }
        }
    }

    @OnClick({R.id.title_left, R.id.title_text, R.id.bt_senior, R.id.title_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                close();
                break;
            case R.id.title_right:
                // Passes bId 2 and the query id as a string to MailListActivity.
                Intent intent = new Intent(NewQueryResultActivity.this, MailListActivity.class);
                intent.putExtra("bId", 2);
                intent.putExtra("requestId", id + "");
                startActivity(intent);
                break;
            case R.id.title_text:
                // Opens a rename dialog prefilled with the current title; on confirm titleName
                // changes at once and modifyName is sent, and close later returns that name.
                new InputDialog.Builder(this)
                        .setTitle("输入名称")
                        .setContent(titleText.getText())
                        .setHint("请输入标题")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                titleName = content;
                                mPresenter.modifyName(Message.obtain(NewQueryResultActivity.this), id, content);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.bt_senior:
                // Opens another instance in senior mode with the same id and the known area. No
                // title or status extra is passed, so that instance keeps its fixed title and,
                // lacking an area, fetches the state itself.
                Intent intent2 = new Intent(NewQueryResultActivity.this, NewQueryResultActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("isSenior", true);
                intent2.putExtra("area", area);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call and kept in loadingDialog for hideLoading.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The back key closes the screen and is consumed; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        close();
        return true;
    }

    void close() {
        // Senior instances just finish; the plain one returns result code 201 with the current
        // titleName, which the rename dialog may have changed.
        if (isSenior)
            finish();
        else {
            Intent intent = new Intent();
            intent.putExtra("titleName", titleName);
            setResult(201, intent);
            finish();
        }
    }
}
