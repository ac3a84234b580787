/*
 * Binds one query-request row: name, formatted request time, a collection marker, a type icon and
 * a state label. Finished requests can show a PDF link; for a request still being analysed, only
 * the row at position 0 runs a seconds countdown driven by an RxJava interval kept in
 * disposableTime. Taps on the collection area, PDF link and location icon go to
 * QueryCollectionListener with the bound position.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListResponseVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.base.BaseHolder;

public class QueryListHolder extends BaseHolder<QueryListResponseVo.ContentBean> {
    private TextView tv_name, tv_state, tv_time, tv_pdf, tv_count_down;
    private ImageView iv_icon, iv_location, cb_collection;
    private RelativeLayout rl_collection;
    private QueryCollectionListener queryStateListener;
    /**
     * Subscription of the running countdown; startTime disposes it before starting another and
     * endTime disposes it on request.
     */
    private Disposable disposableTime;
    /**
     * Seconds left, shared by startTime and the interval callback, which decrements it on each
     * tick.
     */
    int time = 30;

    public QueryListHolder(View itemView, QueryCollectionListener queryCollectionListener) {
        super(itemView);
        this.queryStateListener = queryCollectionListener;
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_state = itemView.findViewById(R.id.tv_state);
        tv_time = itemView.findViewById(R.id.tv_time);
        iv_icon = itemView.findViewById(R.id.iv_img);
        iv_location = itemView.findViewById(R.id.iv_query_report_location);
        cb_collection = itemView.findViewById(R.id.cb_collection);
        rl_collection = itemView.findViewById(R.id.rl_collection);
        tv_pdf = itemView.findViewById(R.id.tv_pdf);
        tv_count_down = itemView.findViewById(R.id.tv_count_down);
    }

    @Override
    public void setData(@NonNull QueryListResponseVo.ContentBean data, int position) {
        tv_time.setText(DataUtils.timeStampDate("" + data.getRequestTime()));
        tv_name.setText(data.getRequestName());
        // Hidden on every bind, so a recycled row shows them only when the branches below turn
        // them on again.
        tv_pdf.setVisibility(View.GONE);
        tv_count_down.setVisibility(View.GONE);
        // Either field equal to "1" marks the item through the selected state, since cb_collection
        // is an ImageView.
        if ("1".equals(data.getCollection()) || "1".equals(data.getsCollection())) {
            cb_collection.setSelected(true);
        } else {
            cb_collection.setSelected(false);
        }
        if ("1".equals(data.getRequestType())) {
            iv_icon.setImageResource(R.mipmap.home_map_standingpoint);
        } else {
            iv_icon.setImageResource(R.mipmap.home_map_range);
        }

        if ("1".equals(data.getSenior())) {
            tv_state.setText("已完成");
            tv_state.setTextColor(Color.parseColor("#264fca"));
            if ("1".equals(data.getRequestStatuTotal()))
                tv_pdf.setVisibility(View.VISIBLE);
        } else {
            tv_state.setText("分析中");
            tv_state.setTextColor(Color.parseColor("#ff0000"));
            // Each bind at position 0 disposes of the previous interval before starting a new one;
            // endTime also stops it.
            if (position == 0) {
                tv_count_down.setVisibility(View.VISIBLE);
                startTime(data.getRequestTime());
            }
        }

        rl_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click handler does nothing when no listener was passed to the constructor.
                if (queryStateListener == null)
                    return;
                queryStateListener.setCollection(position);
            }
        });

        tv_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryStateListener == null)
                    return;
                queryStateListener.openPdf(position);
            }
        });
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryStateListener == null)
                    return;
                queryStateListener.location(position);
            }
        });
    }

    //倒计时
    public void startTime(long startTime) {
        endTime();
        long nowTime = System.currentTimeMillis();
        // startTime must be epoch milliseconds; elapsed seconds plus ten are taken off 30, so a
        // request 5000 ms old gives (5000 + 10000) / 1000 = 15 and time 15, while one 25000 ms old
        // gives 35, time -5, and a hidden countdown.
        int timeC = (int) ((nowTime - startTime + 10000) / 1000);
        time = 30 - timeC;
        if (time < 0) {
            tv_count_down.setVisibility(View.GONE);
            return;
        }
        // Emits time values, the first at once and then one per second, on RxJava's computation
        // scheduler; observeOn moves each tick to the main thread because it touches a view. With
        // time 15 the first tick shows 14s and the fifteenth shows 0s and hides the label.
        disposableTime = Observable.intervalRange(time, time, 0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        time--;
                        tv_count_down.setText(time + "s");
                        if (time == 0) {
                            tv_count_down.setVisibility(View.GONE);
                        }
                        Log.d("xxxx", "++++++" + time);
                    }
                });
    }

    //关闭倒计时
    public void endTime() {
        // Does nothing when no countdown was started; disposing one that already finished has no
        // further effect.
        if (null != disposableTime) {
            disposableTime.dispose();
        }
    }

    public interface QueryCollectionListener {
        void setCollection(int position);

        void openPdf(int position);

        void location(int position);
    }
}
