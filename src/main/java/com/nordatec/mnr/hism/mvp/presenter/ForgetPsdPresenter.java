/*
 * Drives the password screens: looking up an account's phone number, sending an SMS verification
 * code, and changing the password by that code, by the old password, or from inside a logged-in
 * session. Each request runs on the io scheduler and is registered with addDispose so the base
 * presenter can cancel it. Results come back on the main thread as toasts, MessageDialog popups or
 * a jump to LoginActivity. sendVerificationCode must succeed before forgetPass, because the
 * identifier it stores in getuuid is sent with the reset request. The Context passed in must be a
 * FragmentActivity, since every dialog casts it.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.ForgetPsdRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.IdentifyCodeVo;
import com.nordatec.mnr.hism.mvp.ui.activity.LoginActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ForgetPsdPresenter extends BasePresenter<ForgetPsdRepository> {
    private RxErrorHandler mErrorHandler;
    private Context context;
    /**
     * Server-issued identifier for the latest code request. It is cleared on each new request,
     * filled only on a successful reply, and then read by forgetPass. An empty value means no code
     * has been obtained since the last attempt.
     */
    private String getuuid = "";

    public ForgetPsdPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(ForgetPsdRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
    }

    /**
     * Clears the previous identifier first, so a stale one is never paired with a new code.
     * phoneNum must be non-null, and its trimmed length must be exactly 11. For example,
     * "1380013800" (10 characters) is rejected locally with a dialog and no request is sent. The
     * countdown is reset so the user can try again.
     */
    public void sendVerificationCode(String userName, String phoneNum, final CountdownView mCountdownView) {
        getuuid = "";
        if (phoneNum.trim().length() != 11) {
            mCountdownView.resetState();
            passWordTip(context, context.getResources().getString(R.string.phone_input_error));
            return;
        }

        // The countdown is reset on both failed and successful replies. Transport errors go to
        // mErrorHandler instead.
        mModel.getCheckCode(userName, phoneNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).subscribe(new ErrorHandleSubscriber<BaseVo<IdentifyCodeVo>>(mErrorHandler) {
            @Override
            public void onNext(BaseVo<IdentifyCodeVo> s) {
                // On a failed wrapper the countdown is reset and the server's message is shown, so
                // the user can retry.
                if (!s.isSuccess()) {
                    mCountdownView.resetState();
                    ToastUtils.showShort(context, s.getMsg());
                    return;
                }
                ToastUtils.showShort(context, "验证码获取成功");
                mCountdownView.resetState();
                // The empty-string concatenation turns a null identifier into the text "null"
                // rather than null.
                getuuid = s.getData().getuuid() + "";
            }
        });
    }

    /**
     * 发送用户名
     *
     * @param userName
     * @param mCountdownView
     * @param mCodeView
     */
    public void sendUserNameCode(String userName, final CountdownView mCountdownView, EditText mCodeView) {
        // Looks up the phone number bound to userName. The outcome is chosen by comparing the
        // exact server message text, not a success flag, so any other wording falls into the last
        // branch and is shown unchanged.
        mModel.getPhoneNu(userName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).subscribe(new ErrorHandleSubscriber<BaseVo<IdentifyCodeVo>>(mErrorHandler) {
            @Override
            public void onNext(BaseVo<IdentifyCodeVo> s) {
                if (s.getMsg().equals("UserPhone发送成功")) {
                    ToastUtils.showShort(context, "手机号码获取成功");
                    // The number is written into the EditText passed in, so the field named
                    // mCodeView receives the phone number, not a code.
                    mCodeView.setText("" + s.getData().getTel());
                } else if (s.getMsg().equals("获取用户联系电话出错")) {
                    // This known failure text is replaced with a prompt asking the user to check
                    // the account name.
                    passWordTip(context, "确认失败，请核对帐号");
                } else {
                    passWordTip(context, s.getMsg());
                }
            }
        });
    }

    /**
     * Shows a notice with msg and a single confirm button. The listener does nothing on confirm or
     * cancel, so no navigation follows. context must be a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    public void passWordTip(Context context, String msg) {
        new MessageDialog.Builder((FragmentActivity) context)
                .setMessage(msg)
                .setTitle("温馨提示")
                .setCancel("")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }


    /**
     * Success notice that appends a re-login prompt to msg. It is built non-cancelable, and both
     * callbacks start LoginActivity, so either button leads to the login screen.
     */
    public void passWordSuccessTip(Context context, String msg) {
        new MessageDialog.Builder((FragmentActivity) context)
                .setMessage(msg + ",请重新登陆。")
                .setTitle("温馨提示")
                .setCancel("")
                .setCancelable(false)
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 忘记密码
     *
     * @param msg
     * @param userName
     * @param newPassword
     * @param verificationCode
     */
    public void forgetPass(Message msg, String userName, String newPassword, String verificationCode) {
        // Sends the identifier saved by sendVerificationCode together with the entered code; if
        // that call never succeeded, getuuid is empty. Loading is shown on subscribe and hidden in
        // doFinally, which runs on success, error or dispose.
        mModel.UpdatePwdByCheckCode(userName, getuuid, verificationCode, newPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // Success is recognised only by this exact message text. Any other reply,
                        // whatever its flag, is shown in the plain notice.
                        if (baseVo.getMsg().equals("密码修改成功")) {
                            passWordSuccessTip(context, baseVo.getMsg());
                        } else {
                            passWordTip(context, baseVo.getMsg());
                        }

                    }
                });
    }

    /**
     * 修改密码
     *
     * @param msg
     * @param username
     * @param oldPwd
     * @param newPwd
     */
    public void UpdatePwd(Message msg, String username, String oldPwd, String newPwd) {
        // Changes the password given the old one, with the same loading handling and message-text
        // check as forgetPass.
        mModel.UpdatePwd(username, oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.getMsg().equals("密码修改成功")) {
                            passWordSuccessTip(context, baseVo.getMsg());
                        } else {
                            passWordTip(context, baseVo.getMsg());
                        }

                    }
                });
    }


    public void validPass(Message msg, String userdPassword, String newPassword) {
        // Only checks userdPassword with the server. A failed check is shown as a toast, and a
        // passing one produces no output.
        mModel.validPass(userdPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).doFinally(() -> {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (!baseVo.isSuccess()) {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }


    /**
     * 内部修改密码
     *
     * @param msg
     * @param userdPassword
     * @param newPassword
     */
    public void updatePwdInterior(Message msg, String userdPassword, String newPassword) {
        // Changes the password from inside a session using the current and new values. No loading
        // indicator is shown for this request.
        mModel.updatePwdInterior(userdPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).doFinally(() -> {

        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {//修改成功
                            // On success, the stored "password" and "tonken" entries are removed
                            // before the login screen is opened.
                            SharedPreferencesUtils.init(context).remove("password");
                            //清Token
                            SharedPreferencesUtils.init(context).remove("tonken");
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            ToastUtils.showShort(context, "密码修改完成，请重新登录！");
                            // killAll is given LoginActivity as the class to keep, so the screen
                            // just started survives while the others close. Starting it first
                            // means a login screen is open when the rest go.
                            AppManager.getAppManager().killAll(LoginActivity.class);
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });


    }


    /**
     * 更新密码
     *
     * @param msg
     * @param userPassword
     */
    public void updatePass(Message msg, String userPassword) {
        // Same success flow as updatePwdInterior, but with a single password argument and a
        // loading indicator around the request.
        mModel.updatePass(userPassword).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading()).subscribe(
                new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            //清密码
                            SharedPreferencesUtils.init(context).remove("password");
                            //清Token
                            SharedPreferencesUtils.init(context).remove("tonken");
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            ToastUtils.showShort(context, "密码修改完成，请重新登录！");
                            AppManager.getAppManager().killAll(LoginActivity.class);
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                }

        );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the error handler reference after the base class cleanup has run.
        this.mErrorHandler = null;
    }
}
