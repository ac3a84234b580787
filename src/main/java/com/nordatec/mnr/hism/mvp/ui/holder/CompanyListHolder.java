/*
 * Binds one row of a level-based list and lets the user confirm it. The constructor looks up the
 * row's views and keeps two fixed flags that decide which bean class the untyped item is cast to.
 * setData shows the item's name. For ComppanyListVo items it also shows a duty link that opens a
 * MessageDialog with the responsibility text. Every bound row then gets a visible confirm button
 * that hands the raw item and the data-type flag to CompanyListPresenter.initRegist. If the flags
 * do not match the item class the adapter passes in, the cast fails with a ClassCastException.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ComppanyListVo;
import com.nordatec.mnr.hism.mvp.model.vo.PostListVo;
import com.nordatec.mnr.hism.mvp.presenter.CompanyListPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;

import me.jessyan.art.base.BaseHolder;

public class CompanyListHolder extends BaseHolder{

    private Context context;
    /**
     * flag picks the ComppanyListVo nesting depth to cast to: 1 is ContentBean, 2 and 4 are
     * ChildrenBeanX, and 3 is ChildrenBean. intentFlag picks the source: 1 is ComppanyListVo and 2
     * is PostListVo. Neither changes after construction.
     */
    private int flag,intentFlag;//层级，数据类型
    private CompanyListPresenter mPresenter;
    public final ImageView ivRightIcon;
    public final TextView tvDepartment,tv_duty,tv_confirm;

    /**
     * context has to be a FragmentActivity, because the duty click casts it to one to build the
     * dialog.
     */
    public CompanyListHolder(View itemView,Context context, CompanyListPresenter modePresenter,int flag,int intentFlag) {
        super(itemView);
        ivRightIcon = (ImageView) itemView.findViewById(R.id.iv_right_icon);
        tvDepartment = (TextView) itemView.findViewById(R.id.tv_department);
        tv_duty = (TextView) itemView.findViewById(R.id.tv_duty);
        tv_confirm = (TextView) itemView.findViewById(R.id.tv_confirm);
        this.flag = flag;
        this.intentFlag = intentFlag;
        this.context = context;
        this.mPresenter = modePresenter;
    }

    @Override
    public void setData(@NonNull Object data, int position) {
        // With intentFlag 1 and a flag outside 1 to 4, or with any intentFlag other than 1 or 2,
        // no text is set here, but the confirm button below is still wired.
        if (intentFlag == 1) {
            if(flag==1){
                ComppanyListVo.ContentBean signatorBean = (ComppanyListVo.ContentBean) data;
                tvDepartment.setText(signatorBean.getName());
                deptDuty(signatorBean.getResponsibility());
            } else if (flag == 2) {
                ComppanyListVo.ContentBean.ChildrenBeanX signatorBean =(ComppanyListVo.ContentBean.ChildrenBeanX)data;
                tvDepartment.setText(signatorBean.getName());
                deptDuty(signatorBean.getResponsibility());
            }else if(flag==3){
                ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean signatorBean = (ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean) data;
                tvDepartment.setText(signatorBean.getName());
                deptDuty(signatorBean.getResponsibility());
            }else if(flag==4){
                ComppanyListVo.ContentBean.ChildrenBeanX signatorBean = (ComppanyListVo.ContentBean.ChildrenBeanX)data;
                tvDepartment.setText(signatorBean.getName());
                deptDuty(signatorBean.getResponsibility());
            }
        } else if (intentFlag == 2) {
            // PostListVo items only get a name; deptDuty is not called on this path.
            PostListVo.ContentBean signatorBean = (PostListVo.ContentBean) data;
            tvDepartment.setText(signatorBean.getName());
        }
        // Runs after every branch, so each bound row shows the confirm button.
        setCurrentDept(data,intentFlag);
    }

    /**
     * A new listener replaces the old one on each bind, so a recycled row reports the item it was
     * bound to last.
     */
    void setCurrentDept(Object data, int initentFlag){
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.initRegist(data,initentFlag);
            }
        });
    }
    /**
     * A null or empty duty hides the link and returns before any listener is set. Otherwise the
     * link is shown, and clicking it displays the duty text.
     */
    void deptDuty(String duty){
        if(TextUtils.isEmpty(duty)){
            tv_duty.setVisibility(View.GONE);
            return;
        }
        tv_duty.setVisibility(View.VISIBLE);
        tv_duty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets an empty cancel label. Confirm dismisses it, and cancel does
                // nothing.
                new MessageDialog.Builder((FragmentActivity) context)
                        .setMessage(duty)
                        .setCancel("")
                        .setConfirm("确定")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }
                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        }).show();
            }
        });
    }
}
