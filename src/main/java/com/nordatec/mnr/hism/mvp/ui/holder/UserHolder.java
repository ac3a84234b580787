/*
 * Binds a contact to a list row and passes its two icon clicks to an ICallback. The action icon
 * depends on two constructor settings: iconType decides whether it shows, and isShare forces it
 * visible with a share image and makes a click call shareToUser instead of addFriend. The delete
 * icon is made visible when not sharing and iconType is 1, and its click calls deleteFriend.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;

import me.jessyan.art.base.BaseHolder;

public class UserHolder extends BaseHolder<ContactTabVo.UserListBean> {
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_deptName)
    TextView tv_deptName;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.iv_action)
    ImageView iv_action;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    //图标类型: 0 显示操作按钮, 1 隐藏操作按钮并显示删除按钮
    private int iconType;
    //是否为分享页面
    private boolean isShare;
    /**
     * May be null; both click handlers check for null first and then do nothing.
     */
    private ICallback callback;
    private Context mContext;
    public UserHolder(Context context,View itemView, ICallback callback,int type,boolean isShare) {
        super(itemView);
        mContext = context;
        this.callback = callback;
        this.iconType = type;
        this.isShare = isShare;
    }

    /**
     * Needed because Context.getDrawable(int), used for the share icon, exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setData(@NonNull ContactTabVo.UserListBean data, int position) {
        tv_userName.setText(data.getName());
        tv_deptName.setText(data.getDeptName());
        tv_job.setText(data.getJob());

        // For an iconType other than 0 or 1, the action icon keeps whatever visibility it already
        // had.
        if (iconType==0)
            iv_action.setVisibility(View.VISIBLE);
        else if (iconType==1)
            iv_action.setVisibility(View.GONE);
        // Runs after the iconType check, so sharing wins: with isShare true and iconType 1, the
        // icon ends up visible with the share image.
        if (isShare){
            iv_action.setVisibility(View.VISIBLE);
            iv_action.setBackground(mContext.getDrawable(R.mipmap.share));
        }
        if (!isShare&&iconType==1)
            iv_del.setVisibility(View.VISIBLE);
        // isShare is read at click time, but it is set only in the constructor, so each holder
        // always takes the same branch.
        iv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    if (isShare)
                        callback.shareToUser(data);
                    else
                        callback.addFriend(data);
                }
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback==null)
                    return;
                callback.deleteFriend(data);
            }
        });
    }

    /**
     * Each method receives the UserListBean of the row whose icon was clicked.
     */
    public interface ICallback{
        void addFriend(ContactTabVo.UserListBean userListBean);
        void deleteFriend(ContactTabVo.UserListBean userListBean);
        void shareToUser(ContactTabVo.UserListBean userListBean);
    }
}
