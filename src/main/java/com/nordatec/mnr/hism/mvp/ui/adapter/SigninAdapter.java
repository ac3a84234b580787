/*
 * Shows a single sign-in card whose content depends on an integer state: state 1 offers a sign-in
 * button with a clock that updates every second, state 2 shows the recorded place, date and time,
 * and states 3 and 4 show a trajectory row that either opens the day's map or says there is none.
 * Callers switch state through reFresh, receive sign-in taps through SignInListener, and should
 * call endTime when done so the clock stops.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.model.vo.SignInRequestVo;
import com.nordatec.mnr.hism.mvp.ui.activity.TodayMapActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SigninAdapter extends RecyclerView.Adapter<SigninAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    private SignInRequestVo requestVo;
    private int signInState;   //签到状态   1  可签到  2   已签到   3  可查看当天轨迹   4  没有轨迹信息
    /**
     * Handle of the running per-second clock subscription; replaced each time a state-1 row is
     * bound.
     */
    private Disposable disposable;
    private SignInListener signInListener;

    public SigninAdapter(Context context,SignInRequestVo requestVo,int signInState) {
        this.context=context;
        this.layoutInflater=LayoutInflater.from(context);
        this.requestVo=requestVo;
        this.signInState=signInState;
    }

    /**
     * 刷新数据
     * @param requestVo
     * @param signInState 签到状态
     */
    public void reFresh(SignInRequestVo requestVo,int signInState){
        this.requestVo=requestVo;
        this.signInState=signInState;
        // Forces a rebind; because getItemViewType follows the new state, a switch between state 1
        // and the others makes RecyclerView create a holder from the matching layout instead of
        // reusing one whose views were looked up for the other layout.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The second ViewHolder argument picks which view ids are looked up; for state 1 the date
        // and trajectory views stay null.
        if (signInState==1){
            return new ViewHolder(layoutInflater.inflate(R.layout.sign_in_item, parent, false),1);
        }else {
            return new ViewHolder(layoutInflater.inflate(R.layout.sign_in_item2, parent, false),2);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (signInState==1){
            holder.tv_address.setText(requestVo.getPositionName());//签到地址
            // Shows the time at once, since the interval's first tick comes only one second later.
            holder.tv_time.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis())));
            //开始时间
            startTime(holder.tv_time);
            holder.rl_signIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still gets the
                    // tap; with none set the tap is ignored.
                    if (signInListener!=null){
                        signInListener.signIn();
                    }
                }
            });
        }else if (signInState==2){
            holder.tv_address.setText(requestVo.getPositionName());//签到地址
            holder.tv_data.setText(requestVo.getData());
            //时间
            String time = DataUtils.timeStampDate(""+requestVo.getSignTime());
            // Keeps only the last eight characters of the formatted timestamp, e.g. a result
            // ending in "14:05:09" shows "14:05:09"; a result shorter than eight characters makes
            // substring throw.
            holder.tv_time.setText(time.substring(time.length()-8,time.length()));
            holder.rl_trajectory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }else if (signInState==3){
            // getItemViewType gives states 2-4 their own type, so these rows always come from
            // sign_in_item2.
            holder.rl_trajectory.setVisibility(View.VISIBLE);
            holder.rl_signIn.setVisibility(View.GONE);
            holder.tv_trajectory_info.setText("点击查看当天轨迹信息");
            holder.tv_trajectory_data.setText(requestVo.getData());
            holder.rl_trajectory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // requestVo is read when tapped, so after reFresh the map opens with the
                    // newest wkt value.
                    Intent intent = new Intent(context, TodayMapActivity.class);
                    intent.putExtra("wkt",requestVo.getWkt());
                    context.startActivity(intent);
                }
            });
        }else if (signInState==4){
            holder.rl_trajectory.setVisibility(View.VISIBLE);
            holder.rl_signIn.setVisibility(View.GONE);
            holder.tv_trajectory_info.setText("当天无轨迹信息");
            holder.tv_trajectory_data.setText(requestVo.getData());
        }
    }

    //每秒刷新显示的当前时间
    private void startTime(TextView textView){
        //先停掉上一次绑定时启动的定时器
        endTime();
        // The interval keeps ticking until disposed, and each tick formats the current system time
        // rather than counting ticks, so the shown value stays in step with the clock.
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())//observeOn就是跳回到mainThread线程 ,让其做主线程内的工作
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        textView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis())));
                    }
                });
    }
    //关闭定时器
    public void endTime(){
        // Null until the first state-1 bind; disposing an already disposed handle has no effect,
        // so repeated calls are harmless.
        if (disposable!=null){
            disposable.dispose();
        }
    }


    @Override
    public int getItemCount() {
        // Zero rows when requestVo is null, so onBindViewHolder never runs without data to read.
        return requestVo!=null?1:0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types: 1 for the sign-in layout and 2 for every other state.
        return signInState==1?1:2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rl_signIn;
        private TextView tv_time;
        private TextView tv_address;


        private TextView tv_data;
        private RelativeLayout rl_trajectory;
        private TextView tv_trajectory_data,tv_trajectory_info;

        /**
         * signInState here is the view type (1 or 2), not the adapter's full state; only type 2
         * looks up the date and trajectory views.
         */
        ViewHolder(View itemView, int signInState) {
            super(itemView);
            if (signInState==1){
                rl_signIn=itemView.findViewById(R.id.rl_sign_in);
            }else {
                rl_signIn=itemView.findViewById(R.id.rl_sign_in);
                tv_data=itemView.findViewById(R.id.tv_data);
                rl_trajectory=itemView.findViewById(R.id.rl_trajectory);
                tv_trajectory_data=itemView.findViewById(R.id.tv_trajectory_data);
                tv_trajectory_info=itemView.findViewById(R.id.tv_trajectory_info);
            }
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_address=itemView.findViewById(R.id.tv_address);
        }
    }
    public interface SignInListener{
        void signIn();
    }
    public void setSignInListener(SignInListener signInListener) {
        this.signInListener = signInListener;
    }
}
