/*
 * Account-settings presenter: each network method subscribes to a repository call on the IO
 * scheduler, registers the disposable and shows loading, then hides loading on the main thread and
 * reports the outcome to the message target through msg.what codes. The sex-picker and birthday
 * dialogs build a UserRequestVo from stored login data and both funnel into setUser, so they share
 * its what 0 success path. Stream errors go to the RxErrorHandler-backed subscriber, not to
 * onNext. The remaining methods only start activities from the held context.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.AccountManagerRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.UserRequestVo;
import com.nordatec.mnr.hism.mvp.ui.activity.AccountSetAcitivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PasswordResetActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.DateDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountManagerPresenter extends BasePresenter<AccountManagerRepository> {
	/**
	 * Taken from the app component at construction and set to null in onDestroy.
	 */
	private RxErrorHandler mErrorHandler;

	/**
	 * Used for toasts, login preferences, dialogs and intents; selelct and birthday cast it to
	 * FragmentActivity, so any other Context type fails with ClassCastException there.
	 */
	private Context context;

	public AccountManagerPresenter(AppComponent appComponent, Context context) {
		// The created repository becomes mModel, which every network method calls.
		super(appComponent.repositoryManager().createRepository(AccountManagerRepository.class));
		this.mErrorHandler = appComponent.rxErrorHandler();
		this.context = context;

	}

	/**
	 * The target receives what 0 when the server accepts the request and what 2 when it refuses,
	 * so it is notified in both cases before the toast appears.
	 */
	public void phoneResetYZM(Message msg, String oldPhone, String newPhone) {
		// doOnSubscribe sits downstream of subscribeOn, so showLoading runs on the thread that
		// subscribes rather than on the IO thread.
		mModel.phoneResetYZM(oldPhone, newPhone).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
			addDispose(disposable);
			msg.getTarget().showLoading();
		}).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
			msg.getTarget().hideLoading();
		}).subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
			@Override
			public void onNext(BaseVo baseVo) {
				if (baseVo.isSuccess()) {
					msg.what = 0;
					msg.handleMessageToTargetUnrecycle();
					ToastUtils.showShort(context, "短信验证码已发送，请注意查收");
				} else {
					msg.what = 2;
					msg.handleMessageToTargetUnrecycle();
					ToastUtils.showShort(context, baseVo.getMsg());
				}
			}
		});
	}

	/**
	 * The three map entries form the request; on refusal only a toast is shown and the target gets
	 * no message.
	 */
	public void phoneReset(Message msg, String userId, String phone, String identifyCode) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", userId);
		map.put("phone", phone);
		map.put("identifyCode", identifyCode);
		mModel.phoneReset(map).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
			addDispose(disposable);
			msg.getTarget().showLoading();
		}).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
			msg.getTarget().hideLoading();
		}).subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
			@Override
			public void onNext(BaseVo baseVo) {
				if (baseVo.isSuccess()) {
					msg.what = 1;
					msg.handleMessageToTargetUnrecycle();
				} else {
					ToastUtils.showShort(context, baseVo.getMsg());
				}
			}
		});
	}

	public void setHeader(Message msg, File file) {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
		RequestBody requestBody = builder.build();
		mModel.setHeader(requestBody).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
			addDispose(disposable);
			msg.getTarget().showLoading();
		}).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
			msg.getTarget().hideLoading();
		}).subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
			@Override
			public void onNext(BaseVo baseVo) {
				if (baseVo.isSuccess()) {
					msg.what = 1;
					// On success the target gets what 1 with the returned data, cast to String, in
					// msg.obj.
					msg.obj = (String) baseVo.getData();
					msg.handleMessageToTargetUnrecycle();
				}else{
					// On failure only a fixed toast is shown; the target gets no message.
					ToastUtils.showShort(context,"头像上传失败，请稍后重新上传！");
				}
			}
		});
	}

	public void setUser(Message msg, UserRequestVo requstVo){
		mModel.setUser( requstVo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
			addDispose(disposable);
			msg.getTarget().showLoading();
		}).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
			msg.getTarget().hideLoading();
		}).subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
			@Override
			public void onNext(BaseVo baseVo) {
				// A successful response is reported as what 0; otherwise the server message is
				// shown.
				if (baseVo.isSuccess()) {
					msg.what = 0;
					msg.handleMessageToTargetUnrecycle();
				} else {
					ToastUtils.showShort(context, baseVo.getMsg());
				}
			}
		});
	}

	/**
	 * The tapped option's dictionary value is sent as the sex, with the stored id, username and
	 * enabled flag.
	 */
	public void selelct(Message msg, List<String> listShow, List<DictDetailVo.ContentBean> list){
		// position indexes list directly, so listShow and list must be parallel and in the same
		// order; tapping row 1 sends list.get(1).getValue().
		MenuDialog.Builder builder = (MenuDialog.Builder) new MenuDialog.Builder((FragmentActivity) context).setCancel(null).setList(listShow).setListener(new MenuDialog.OnListener() {
			@Override
			public void onSelected(Dialog dialog, int position, String string) {
				UserRequestVo userRequestVo = new UserRequestVo();
				userRequestVo.setId(LoginSpAPI.getUserId(context));
				userRequestVo.setUsername(LoginSpAPI.getUserName(context));
				// The stored boolean is sent as the string "1" for true or "0" for false.
				if(LoginSpAPI.getEnable(context)){
					userRequestVo.setEnabled("1");
				}else{
					userRequestVo.setEnabled("0");
				}
				userRequestVo.setSex(list.get(position).getValue());
				setUser(msg,userRequestVo);
			}

			@Override
			public void onCancel(Dialog dialog) {

			}
		}).setGravity(Gravity.CENTER).setAnimStyle(R.style.DialogScaleAnim);
		builder.show();
	}

	/**
	 * Only shows the dialog and always returns null; the picked date reaches the target through
	 * msg.obj instead.
	 */
	public String birthday(Message msg){
		new DateDialog.Builder((FragmentActivity) context, true)
				.setTitle("请选择出生日期")
				.setListener(new DateDialog.OnListener() {
					@Override
					public void onSelected(Dialog dialog, int year, int month, int day) {
						UserRequestVo userRequestVo = new UserRequestVo();
						userRequestVo.setId(LoginSpAPI.getUserId(context));
						userRequestVo.setUsername(LoginSpAPI.getUserName(context));
						if(LoginSpAPI.getEnable(context)){
							userRequestVo.setEnabled("1");
						}else{
							userRequestVo.setEnabled("0");
						}
						// Parts are joined without zero padding, so year 2020, month 3, day 7
						// gives "2020-3-7".
						userRequestVo.setBitthday(year + "-" + month + "-" + day);
						// obj is set before setUser, so the what 0 message on success carries the
						// date string.
						msg.obj = userRequestVo.getBitthday();
						setUser(msg,userRequestVo);
					}
					@Override
					public void onCancel(Dialog dialog) {
					}
				})
				.show();
		return null;
	}

	public void passwordReset(){
		Intent intent = new Intent(context, PasswordResetActivity.class);
		context.startActivity(intent);
	}

	public void setInfo(int flag, String content){
		// The target activity reads typeFlag and content to know which field to edit and its
		// current value.
		Intent intent = new Intent(context, AccountSetAcitivity.class);
		intent.putExtra("typeFlag",flag);
		intent.putExtra("content",content);
		context.startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Released after the base class has torn down its own state.
		this.mErrorHandler = null;
	}
}
