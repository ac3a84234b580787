/*
 * Shows a month calendar of sign-in records with a list panel below it, and lets the user sign in
 * at the current location or, when the intent flag is 2, view a day's track. Setup reads the flag,
 * builds the calendar adapter and pager, and asks the presenter for the first data. Replies come
 * back through handleMessage as numbered message codes. Each reply fills the shared request object
 * and rebuilds the list adapter, through isSignIn, with a state number from 1 to 4. Month lists
 * are cached in listMap, and their days are marked on the calendar through markData.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.model.bean.TrackBean;
import com.nordatec.mnr.hism.mvp.model.vo.SignInListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.SignInRequestVo;
import com.nordatec.mnr.hism.mvp.presenter.SignInPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.SigninAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment;
import com.nordatec.mnr.hism.mvp.ui.widget.CustomDayView;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 签到
 */
public class SignInAcitivity extends MyBaseActivity<SignInPresenter> implements IView {

    /**
     * Each showLoading creates a new dialog; hideLoading dismisses only the most recent one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Makes onWindowFocusChanged reset the calendar to today only on the first focus.
     */
    private boolean initiated = false;

    /**
     * Index of the last selected pager page, starting at the pager's current-day index.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;

    //当前日历
    private ArrayList<Calendar> currentCalendars=new ArrayList<>();

    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.show_year_view)
    TextView tvYear;
    @BindView(R.id.show_month_view)
    TextView tvMonth;
    @BindView(R.id.calendar_view)
    MonthPager monthPager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycleerView;

    @BindView(R.id.today)
    TextView today;

    private SigninAdapter adapter;

    private CalendarDate currentDate;

    /**
     * Read from the intent extra "flag", and 0 when it is absent; 2 switches the first load and
     * date taps to track queries instead of sign-in lists.
     */
    private int flag;

    /**
     * One request reused through every step: position, sign time, day label and track geometry are
     * written into it before each adapter rebuild.
     */
    private SignInRequestVo requestVo = new SignInRequestVo();

    /**
     * Month record lists keyed by year plus "-" plus the unpadded month, such as year + "-3"; a
     * cached key stops page changes from fetching that month again.
     */
    private Map<String, List<SignInListResponseVo.ContentBean>> listMap = new HashMap<>();

    /**
     * Marked days, each with the value "0", handed to the calendar; entries build up over every
     * month loaded and are never removed.
     */
    private HashMap<String, String> markData = new HashMap<>();

    /**
     * Location listener shared as a static field of MapFragment, read once when the activity is
     * constructed.
     */
    private  MyLocationListener mListener = MapFragment.mListener;

    /**
     * Records from the latest list reply; null until the first one arrives.
     */
    private List<SignInListResponseVo.ContentBean> contentList;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        flag = getIntent().getIntExtra("flag",0);
        return R.layout.activity_sign_in_acitivity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        monthPager = findViewById(R.id.calendar_view);
        // Fixes the calendar area at 270 dp, converted to pixels for this screen.
        monthPager.setViewHeight(Utils.dpi2px(this, 270));
        mRecycleerView.setHasFixedSize(true);
        mRecycleerView.setLayoutManager(new LinearLayoutManager(this));
        // Sets a state-1 adapter with no request data before any reply arrives, so adapter is
        // never null when onDestroy calls endTime.
        isSignIn(null,1);
        initCurrentDate();
        // calendarAdapter is created here, so the scrollTo and switchToWeek calls below must stay
        // after this line.
        initCalendarView();
        initListener();
        Utils.scrollTo(content,mRecycleerView,monthPager.getCellHeight(),200);
        // Starts the calendar in week view, on the row given by getRowIndex.
        calendarAdapter.switchToWeek(monthPager.getRowIndex());
    }

    /**
     * Fills the request with the listener's address and a "[lat,lon]" position built from its
     * WGS84 coordinates, then rebuilds the list in state 1. The loop body runs at most once,
     * because each branch either clears the flag or returns.
     */
    private void initLoaction(){

        boolean isLoaction = true;

        // Until the shared listener has an address, the check is posted again half a second later
        // instead of spinning, so the main thread stays free; it stops once the screen is gone.
        while (isLoaction) {
            if (!TextUtils.isEmpty(mListener.address)) {
                isLoaction = false;
                requestVo.setPositionName(mListener.address);
                String position = "[" + mListener.wgs84Bean.getWgLat() + "," + mListener.wgs84Bean.getWgLon() + "]";
                requestVo.setSignPosition(position);
                isSignIn(requestVo,1);
            } else {
                if (!isDestroyed()) mRecycleerView.postDelayed(this::initLoaction, 500);
                return;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !initiated) {
            refreshMonthPager();
            initiated = true;
        }
    }

    /**
     * Starts at today; the month label shows the bare number with no padding.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "");

        // Flag 2 asks for today's track, which is answered with message 2; any other flag asks for
        // the month's sign-in list, answered with message 1.
        if (flag == 2){
            queryTrack(currentDate);
        }else {
            getSignInList();
        }
    }

    private void initCalendarView() {
        // onSelectDateListener must exist before the adapter below receives it; initData calls
        // initListener again later, but the adapter keeps this first listener.
        initListener();
        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // Any switch between week and month view scrolls the list back to its first item.
                mRecycleerView.scrollToPosition(0);
            }
        });
        // A null list adds no marks and only hands the current markData to the new adapter.
        initMarkData(null);
        initMonthPager();
    }

    /**
     * Each record's sign time, formatted by timeStampDate2, becomes a marked day; a null or empty
     * list adds nothing, but the whole map is still pushed to the adapter.
     */
    private void initMarkData(List<SignInListResponseVo.ContentBean> list) {

        if (list!=null && list.size()>0){
            for (SignInListResponseVo.ContentBean contentBean : list){
                String time = DataUtils.timeStampDate2(contentBean.getSignTime()+"");
                markData.put(time,"0");
            }
        }
        calendarAdapter.setMarkData(markData);
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages as they slide. An offset of 0 gives alpha 1, an offset of 0.75 gives
                // sqrt(0.25) = 0.5, and a page one full width away is fully transparent.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager index is wrapped by modulo onto the adapter's pager list, and a null
                // entry skips the update.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tvYear.setText(date.getYear() + "年");
                    tvMonth.setText(date.getMonth() + "");

                    // Track mode does nothing on a month change; sign-in mode fetches the month
                    // only when listMap has no entry for it.
                    if (flag == 2){

                    } else {

                        if (listMap.get(currentDate.year+"-"+currentDate.getMonth())==null){
                            getSignInList();
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Requests currentDate's month in year-MM form with the month zero-padded, so month 3 gives
     * year + "-03" and month 11 gives year + "-11"; the reply arrives as message 1.
     */
    private void getSignInList(){

        String time;
        if (currentDate.getMonth()>=10){
            time = currentDate.year+"-"+currentDate.getMonth();
        }else {
            time = currentDate.year+"-0"+currentDate.getMonth();
        }
        mPresenter.signInList(Message.obtain(this),time);
    }

    /**
     * Formats a date as yyyy-MM-dd with a two-digit month and day, so month 7 and day 5 give year
     * + "-07-05". The result is matched against record times and compared with
     * DataUtils.getNowDate.
     */
    String initTime(CalendarDate date){

        String time;

        if (date.getMonth()>=10){
            if (date.getDay()>=10){
                time = date.year+"-"+date.getMonth()+"-"+date.getDay();
            }else {
                time = date.year+"-"+date.getMonth()+"-0"+date.getDay();
            }
        }else {
            if (date.getDay()>=10){
                time = date.year+"-0"+date.getMonth()+"-"+date.getDay();
            }else {
                time = date.year+"-0"+date.getMonth()+"-0"+date.getDay();
            }
        }

        return time;
    }

    /**
     * Stores a month-and-day label in the request and asks for that day's track; the reply arrives
     * as message 2.
     */
    private void queryTrack(CalendarDate date){

        requestVo.setData(date.getMonth()+"月"+date.getDay()+"日");
        mPresenter.queryTrack(Message.obtain(this),initTime(date));
    }

    /**
     * Moves the calendar back to today and resets both labels; used on first focus and by the
     * today button.
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        tvYear.setText(today.getYear() + "年");
        tvMonth.setText(today.getMonth() + "");
    }

    private void initListener() {
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMonthPager();
            }
        });
        // In track mode a date tap queries that day's track; in sign-in mode it looks up the day's
        // record in contentList.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);

                if (flag == 2){
                    queryTrack(date);
                }else {

                    // contentList is set only after the first message 1 reply; a tap before that
                    // finds no record.
                    SignInListResponseVo.ContentBean contentBean = getRequestVo(contentList,initTime(date));
                    // When the day has no record, a confirm-only dialog appears and the list stays
                    // as it was.
                    if (contentBean == null){

                        new MessageDialog.Builder(SignInAcitivity.this)
                                .setConfirm("确认")
                                .setCancel(null)
                                .setMessage("当天无签到信息")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {

                                    }
                                    @Override
                                    public void onCancel(Dialog dialog) {
                                    }
                                })
                                .show();
                        return;
                    }
                    // Copies the record into the shared request and shows it in state 2.
                    requestVo.setSignTime(contentBean.getSignTime());
                    requestVo.setPositionName(contentBean.getPositionName());
                    requestVo.setData(date.getMonth()+"月"+date.getDay()+"日");
                    isSignIn(requestVo,2);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // A tap on a day from a neighbouring month moves the pager by that offset.
                monthPager.selectOtherMonth(offset);
            }
        };
    }



    /**
     * Updates currentDate and the year label only; the month label is left as it was.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        tvYear.setText(date.getYear() + "年");
    }

    @Override
    @Nullable
    public SignInPresenter obtainPresenter() {
        return new SignInPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initData builds an adapter first, so adapter is set whenever setup has run.
        adapter.endTime();
        listMap.clear();
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // Presenter reply codes: 0 asks for the list using DataUtils.getNowDate, 1 carries a
        // month's records, 2 carries a track, and 3 moves the list to state 4 with the same
        // request.
        switch (message.what) {
            case 0:
                mPresenter.signInList(Message.obtain(this),DataUtils.getNowDate());
                break;
            case 1:

                SignInListResponseVo vo = (SignInListResponseVo) message.obj;

                // A null reply skips caching and goes straight to waiting for a location.
                if (vo == null){
                    initLoaction();
                    return;
                }

                contentList = vo.getContent();
                // The list is cached under currentDate's month at reply time, in the same unpadded
                // form that onPageSelected checks.
                listMap.put(currentDate.year+"-"+currentDate.getMonth(),contentList);
                initMarkData(contentList);

                // A record for currentDate is shown in state 2; without one, sign-in is offered
                // only when currentDate is today.
                SignInListResponseVo.ContentBean contentBean = getRequestVo(contentList,initTime(currentDate));
                if (contentBean!=null){
                    requestVo.setData(currentDate.getMonth()+"月"+currentDate.getDay()+"日");
                    requestVo.setPositionName(contentBean.getPositionName());
                    requestVo.setSignTime(contentBean.getSignTime());
                    isSignIn(requestVo,2);

                }else {

                    if (!initTime(currentDate).equals(DataUtils.getNowDate())){
                        return;
                    }

                    initLoaction();
                }

                break;
            case 2:
                // The track content is stored in the request as WKT and shown in state 3.
                TrackBean trackBean = (TrackBean) message.obj;
                requestVo.setWkt(trackBean.getContent());
                isSignIn(requestVo,3);
                break;
            case 3:
                isSignIn(requestVo,4);
                break;
        }
    }

    /**
     * Replaces the list adapter with a new one in the given state. Its sign-in button sends the
     * request passed here, which is null on the first call from initData.
     */
    private void isSignIn(SignInRequestVo requestVo,int state){

        adapter = new SigninAdapter(SignInAcitivity.this,requestVo,state);
        mRecycleerView.setAdapter(adapter);
        adapter.setSignInListener(new SigninAdapter.SignInListener() {
            @Override
            public void signIn() {

                mPresenter.signIn(Message.obtain(SignInAcitivity.this),requestVo);

            }
        });
    }

    /**
     * Returns the first record whose formatted sign time contains the given "yyyy-MM-dd" string,
     * or null if none match or no list has arrived yet.
     */
    private SignInListResponseVo.ContentBean getRequestVo(List<SignInListResponseVo.ContentBean> contentList, String time){
        if (contentList == null) {
            return null;
        }
        for (SignInListResponseVo.ContentBean c : contentList){
            // Matches with contains, so the date may appear anywhere within the formatted sign
            // time.
            String s = DataUtils.timeStampDate(c.getSignTime()+"");
            if (s.contains(time)){
                return c;
            }
        }

        return null;
    }

}
