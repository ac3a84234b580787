/*
 * Drives the registration screen: it validates phone and password input, requests a verification
 * code, submits the registration and opens other screens. Each network call goes through the
 * RegisterRepository as an Rx chain that runs on the IO scheduler, registers its disposable with
 * the base presenter and delivers results on the main thread, where a failed wrapper is shown as a
 * toast. The stored context serves toasts, resources and navigation, and is cast to
 * FragmentActivity for the success dialog.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.RegisterRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.IdentifyCodeVo;
import com.nordatec.mnr.hism.mvp.model.vo.RegisterVo;
import com.nordatec.mnr.hism.mvp.ui.activity.CompanyListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.LoginActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RegisterPresenter extends BasePresenter<RegisterRepository> {

    /**
     * Shared by every ErrorHandleSubscriber in this presenter and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    private Context context;

    public RegisterPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(RegisterRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
    }

    /**
     * 获取验证码
     */
    public void getIdntifyCode(String phoneNum, CountdownView mCountdownView, EditText mCodeView) {
        // The trimmed number must be exactly 11 characters; otherwise the countdown view is reset
        // so the user can request again, and no request is made.
        if (phoneNum.trim().length() != 11) {
            mCountdownView.resetState();
            ToastUtils.showShort(context,context.getResources().getString(R.string.phone_input_error));
            return;
        } else {
            mModel.getdentifyCode(phoneNum)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> addDispose(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .subscribe(new ErrorHandleSubscriber<BaseVo<IdentifyCodeVo>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseVo<IdentifyCodeVo> s) {
                            // On a failed wrapper the countdown is reset and the server's message
                            // is shown, so the user can retry.
                            if (s.isSuccess()) {
                                ToastUtils.showShort(context,"验证码获取成功");
                            } else {
                                mCountdownView.resetState();
                                ToastUtils.showShort(context, s.getMsg());
                            }
                        }
                    });
        }

    }

    public void submit(Message msg, String name, String userName, String phone, String yzm, String psd1, String psd2) {
        // Here the length is taken before trimming, so "12345678901 " with a trailing space is 12
        // long and is rejected.
        if (phone.length() != 11) {
            ToastUtils.showShort(context,context.getResources().getString(R.string.phone_input_error));
            return;

        }

        // Only the first password's untrimmed length is checked against the six-character minimum.
        if (psd1.length() < 6) {
            ToastUtils.showShort(context,"请输入不少于6位的密码");
            return;
        }

        if (!psd1.equals(psd2)) {
            ToastUtils.showShort(context,context.getResources().getString(R.string.two_password_input_error));
            return;
        }

        // The repository takes user name, phone, code, name and password in that order, which
        // differs from this method's parameters; the second password is the one sent.
        mModel.regist(userName.trim(), phone.trim(), yzm.trim(), name.trim(), psd2.trim())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Because doOnSubscribe follows subscribeOn, it runs on the thread that calls
                    // subscribe, so showLoading is called there; hideLoading in doFinally follows
                    // observeOn and runs on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<RegisterVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<RegisterVo> registerVoBaseVo) {
                        // On success, the dialog's confirm button opens the login screen; a failed
                        // wrapper only toasts the server message.
                        if (registerVoBaseVo.isSuccess()) {
                            new MessageDialog.Builder((FragmentActivity) context)
                                    .setMessage("注册成功，请等待审核通过")
                                    .setConfirm("确定").setCancel(null).setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            })
                                    .show();
                        } else {
                            ToastUtils.showShort(context, registerVoBaseVo.getMsg());

                        }
                    }
                });

    }

    public void selectCompany(int flag, String deptId) {
        Intent intent = new Intent(context, CompanyListActivity.class);
        intent.putExtra("flag", flag);
        // A non-numeric or null deptId makes Integer.parseInt throw before any activity starts.
        intent.putExtra("deptId", Integer.parseInt(deptId));
        context.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the destroyed presenter keeps no handler reference.
        this.mErrorHandler = null;
    }
}
