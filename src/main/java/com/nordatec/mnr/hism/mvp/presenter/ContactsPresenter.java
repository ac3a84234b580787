/*
 * Presenter for the contacts screens: most public methods either show a dialog or send one
 * repository request and report the outcome to the view through a Message the caller passes in.
 * Requests follow one RxJava pattern: they run on the io scheduler, register their disposable with
 * the base presenter, may show a loading state, switch to the main thread, hide loading in
 * doFinally, then set msg.what (and usually msg.obj) and hand the Message to its target without
 * recycling it. The view tells results apart only by the what code: 0 for contact lists, 3 and 4
 * after shares, 5 for a chosen tab, 20 and 21 for department trees and users, and 30 to 32 for
 * friend actions. The dialog methods cast their context to FragmentActivity and pass the user's
 * choice on to the request methods. The error handler taken from the AppComponent backs every
 * subscriber here.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ContactsResponseVo;
import com.nordatec.mnr.hism.mvp.model.ContactsRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.model.vo.DepartmentVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.ui.activity.AllDepartentsActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.ContactsActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MailListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.FriendAddDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses ContactsRepository as mModel, the source of every network call below.
 */
public class ContactsPresenter extends BasePresenter<ContactsRepository> {
    /**
     * Shared by every ErrorHandleSubscriber built in this class; a subscriber that overrides
     * onError without calling super does not reach it.
     */
    private RxErrorHandler mErrorHandler;

    public ContactsPresenter(AppComponent appComponent) {
        // Asks the app's repository manager for the ContactsRepository instance that the base
        // presenter stores as mModel.
        super(appComponent.repositoryManager().createRepository(ContactsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Opens MainActivity on top of the given context; nothing else is closed here.
     */
    public void locationShareFinsh(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Closes the department, contacts and mail-list activities through AppManager, which unwinds
     * the share flow without starting a new screen; the context argument is not read.
     */
    public void queryShareFinsh(Context context) {
        AppManager.getAppManager().killActivity(AllDepartentsActivity.class);
        AppManager.getAppManager().killActivity(ContactsActivity.class);
        AppManager.getAppManager().killActivity(MailListActivity.class);
    }

    /**
     * Asks for confirmation before a share and then routes by bId: 1 shares a position, 2 shares a
     * query result, 3 shares a plotting request. Any other bId, or bId 3 with a null requestVo,
     * does nothing on confirm. The context must be a FragmentActivity or the cast throws.
     */
    public void shareDialog(Context context, Message msg, double wgsLon, double wgsLat, String userId, String name, String requestId, int bId, PlottingRequestVo requestVo) {
        new MessageDialog.Builder((FragmentActivity)context)
                .setMessage("确定分享到"+name)

                // 取消按钮文本
                .setCancel("取消")
                // 确定按钮文本
                .setConfirm("确定")
                .setListener(new  MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // For example, bId 2 with userId "u1" and requestId "r9" calls
                        // queryResultShare, which posts both ids to the server.
                        if (bId==1)
                            sharePosition(msg,context,wgsLon,wgsLat,userId);
                        else if (bId==2)
                            queryResultShare(context,msg,userId,requestId);
                        else if (bId==3) {
                            // The target user is written into the caller's PlottingRequestVo
                            // itself, so that object keeps the new acceptUserId after the dialog
                            // closes.
                            if (requestVo!=null) {
                                requestVo.setAcceptUserId(userId);
                                sharePlotting(context,msg,requestVo);
                            }
                        }

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Sends the plotting request; only a successful response reaches the view, as what 4, and a
     * failed one shows the server's message as a toast.
     */
    public void sharePlotting(Context context, Message message, PlottingRequestVo requestVo) {
        mModel.sharePlotting(requestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
            message.getTarget().hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (!baseVo.isSuccess()) {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        } else {
                            message.what=4;
                            message.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    /**
     * Wraps the two ids in a map with the keys acceptUserId and requestId for the repository. A
     * null id still goes into the HashMap. Success gives what 4, the same code as sharePlotting.
     */
    public void queryResultShare(Context context,Message msg,String acceptUserId, String requestId) {
        Map<String,String> map=new HashMap<>();
        map.put("acceptUserId",acceptUserId);
        map.put("requestId",requestId);
        mModel.queryReusyltShare(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // On failure the Message is not sent, so the view gets no callback and the
                        // user sees only the toast.
                        if (baseVo.isSuccess()) {
                            msg.what=4;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the WGS coordinates to the given user. Both onNext and onError send what 3, so the
     * view hears back in either case, but only success shows the toast.
     */
    public void sharePosition(Message msg, Context context, double wgsLon, double wgsLat, String userId) {
        mModel.sharePosition(wgsLon, wgsLat,userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        msg.what=3;
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onNext(BaseVo baseVo) {
                        // The response is not checked with isSuccess, so any parsed response
                        // counts as success here.
                        msg.what=3;
                        msg.handleMessageToTargetUnrecycle();
                        ToastUtils.showShort(context,"位置分享成功！");

                    }
                });
    }

    /**
     * Keyword search with no loading state, which suits repeated calls while the user types.
     * Results go out as what 0 with the response content in obj.
     */
    public void contactsQuery(Message msg, String keyWord) {
        mModel.contactsQuery(keyWord)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<ContactQueryResponseVo>(mErrorHandler) {
                    // Empty on purpose or not, this override means a failed search sends no
                    // Message and shows nothing.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(ContactQueryResponseVo baseVo) {
                        msg.what = 0;
                        msg.obj = baseVo.getContent();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Loads one department's contacts and sends the response data as what 0 without checking
     * isSuccess, so a failed response can reach the view with null or partial data.
     */
    public void getContacts(Message msg, String deptId) {
        mModel.getContacts(deptId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<ContactsResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<ContactsResponseVo> responseVo) {
                        msg.what = 0;
                        msg.obj = responseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Loads the contact tabs; on success the tab list goes out as what 0, and on failure the view
     * gets nothing but a toast of the server message.
     */
    public void getContactTabs(Context context,Message msg) {
        mModel.getContactTabs()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<ContactTabVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<ContactTabVo>> responseVo) {
                        if (responseVo.isSuccess()) {
                            msg.what = 0;
                            msg.obj = responseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context,responseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the tabs as a centered menu. listShow is built in the same order as contactTabVos, so
     * the selected position indexes straight into the original list. An empty list opens a menu
     * with no items.
     */
    public void selelctOption(Context context, Message msg, SettingBar settingBar, List<ContactTabVo> contactTabVos) {
        List<String> listShow = new ArrayList<>();
        for (ContactTabVo nameVo : contactTabVos) {
            listShow.add(nameVo.getTabName());
        }
        new MenuDialog.Builder((FragmentActivity) context)
                .setCancel(null)
                .setList(listShow)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        // For example, choosing the third entry gives position 2, and
                        // contactTabVos.get(2) is sent as obj with what 5.
                        ContactTabVo tabVo=contactTabVos.get(position);
                        msg.what=5;
                        msg.obj=tabVo;
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    /**
     * 获取指定标签下人员列表
     *
     */
    public void getOrgUserList(Message msg, String tabId, String deptId) {
        // Users for a tab and department come back as what 21 and the department tree as what 20,
        // so one handler can hold both screens' results apart.
        mModel.getOrgUserList(tabId, deptId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo responseVo) {
                        // The raw BaseVo is used here, so obj carries whatever getData returns,
                        // untyped, and the view must cast it.
                        msg.what = 21;
                        msg.obj = responseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                        // getData() is called again here after the message is sent, and a null data
                        // is logged as "null".
                        Log.i("fcp", tabId + " " + deptId + " " + String.valueOf(responseVo.getData()));
                    }
                });
    }

    /**
     * 获取指定标签下部门树
     */
    public void getOrgTreeList(Message msg, String tabId) {
        // Tree data is sent without an isSuccess check.
        mModel.getOrgTreeList(tabId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<DepartmentVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<DepartmentVo>> responseVo) {
                        msg.what = 20;
                        msg.obj = responseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                        // Logs the tab id and data under the tag fcp after delivery; a null data
                        // is logged as the text "null".
                        Log.i("fcp", tabId + " " + String.valueOf(responseVo.getData()));
                    }
                });
    }

    /**
     * 好友
     */
    public void getFriends(Context context, Message msg, String key) {
        // Friend list lookup without a loading state. what is set to 30 before the branch, so the
        // view always gets a callback: on success obj holds the list, on failure obj keeps
        // whatever the Message held before and a toast shows the server message.
        mModel.getFriends(key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<ContactTabVo.UserListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<ContactTabVo.UserListBean>> responseVo) {
                        msg.what = 30;
                        if (responseVo.isSuccess()) {
                            msg.obj = responseVo.getData();
                        } else {
                            ToastUtils.showShort(context, responseVo.getMsg());
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base class, so errors are handled the same as if
                        // onError were not overridden.
                        super.onError(t);
                    }
                });
    }

    /**
     * 好友查询
     */
    public void getUserList(Message msg, String key) {
        // Sends the matched users as what 32.
        mModel.getUserList(key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<ContactTabVo.UserListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<ContactTabVo.UserListBean>> responseVo) {
                        msg.what = 32;
                        msg.obj = responseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 审核添加好友请求
     */
    public void responseFriend(Context context, Message msg, String requestUserName, String isAccept, String responseDesc) {
        // Sends the accept or reject answer with no loading state. On success a MessageVo keyed
        // MESSAGE_RESPONSE_USER is posted to the default EventBus so other screens can refresh,
        // and the server message is shown as a toast either way. The Message argument is never
        // sent.
        mModel.responseFriend(requestUserName,isAccept,responseDesc)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    // No super call, so a network failure gives the user no feedback at all.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()){
                            //发消息通知
                            MessageVo messageVo= MessageVo.getInstance("MESSAGE_RESPONSE_USER");
                            // EventBus.getDefault is process-wide, so any registered subscriber
                            // for MessageVo receives this post, not only the current screen.
                            EventBus.getDefault().post(messageVo);
                        }
                        ToastUtils.showShort(context,baseVo.getMsg());
                    }
                });
    }

    /**
     * 发出添加好友请求
     */
    public void addFriend(Context context,Message msg, String responseUserName, String requestDesc) {
        // Sends what 31 whether or not the server accepted the request; the toast shows the
        // server's message, so the outcome shows only in that text.
        mModel.addFriend(responseUserName,requestDesc)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo responseVo) {
                        msg.what = 31;
                        ToastUtils.showShort(context,responseVo.getMsg());
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 删除好友
     */
    public void delFriend(Context context, Message msg, String responseUserName, String requestUserName) {
        // The method takes responseUserName first, but the repository gets the requester name
        // first. Success or failure both send what 32, the same code getUserList uses, and obj is
        // left as it was.
        mModel.deleteFriend(requestUserName,responseUserName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo responseVo) {
                        msg.what = 32;
                        ToastUtils.showShort(context,responseVo.getMsg());
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 显示添加好友对话框
     */
    public void showAddFriend(Activity activity, Message message, String responseUserName) {
        // Fills the request text from the name saved under the key name, so the dialog starts with
        // an introduction the user can edit.
        String userName= SharedPreferencesUtils.init(activity).getString("name");
        new FriendAddDialog.Builder((FragmentActivity) activity)
                .setTitle("申请添加好友")
                .setContent("我是"+userName)
                // 确定按钮文本
                .setConfirm("确定")
                // 取消按钮文本
                .setCancel("取消")
                .setListener(new FriendAddDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {

                        // The text the user edited in the dialog, not the prefilled one, becomes
                        // requestDesc. The dialog is dismissed right after the request starts, so
                        // the loading state is shown by the screen behind it.
                        addFriend(activity,message,responseUserName,content);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onMidButtonClick(Dialog dialog, String selectedText) {
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        // Runs the base presenter's teardown first, then drops this presenter's reference to the
        // app-wide error handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
