/*
 * Launches the add-household-member screen from the household screen, passing along the household
 * number, the sfwf flag, the position, the edit flag and the current member list. The repository
 * and error handler are set up in the constructor, and the handler is released in onDestroy.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nordatec.mnr.hism.mvp.model.HouseholdRepository;
import com.nordatec.mnr.hism.mvp.model.vo.SuspectedZcCzrkdjkVo;
import com.nordatec.mnr.hism.mvp.ui.activity.HouseholdMembersActivity;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 家庭信息Presenter
 */
public class HouseholdPresenter extends BasePresenter<HouseholdRepository> {
    private RxErrorHandler mErrorHandler;

    public HouseholdPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HouseholdRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 跳转添加户成员
     *
     * @param mContext
     * @param hh
     * @param sfwf
     * @param suspectedZcCzrkdjkVoList
     */
    public void intentAddHj(Context mContext, String hh, String sfwf, ArrayList<SuspectedZcCzrkdjkVo> suspectedZcCzrkdjkVoList,int position ,boolean isEdit) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so without a
        // household number the user gets a toast and nothing is launched.
        if (TextUtils.isEmpty(hh)) {
            ToastUtils.showShort(mContext, "请先输入户号");
            return;
        }
        //跳转添加户成员
        Intent intent = new Intent(mContext, HouseholdMembersActivity.class);
        intent.putExtra("sfwf", sfwf);
        intent.putExtra("hh", hh);
        intent.putExtra("position", position);
        // An ArrayList binds to the Serializable overload of putExtra, so each
        // SuspectedZcCzrkdjkVo in it must be serializable when the extras are written.
        intent.putExtra("SuspectedZcCzrkdjkVoList", suspectedZcCzrkdjkVoList);
        intent.putExtra("isEdit" ,isEdit);
        // Started with startActivity rather than for a result, so no result code comes back to
        // this caller.
        mContext.startActivity(intent);
    }

    public void hjcySc(Context mContext, Message message, String id) {
    }
}
