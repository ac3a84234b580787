/*
 * Turns a push payload into navigation. intentActivity parses the JSON, marks the message as read
 * through HomePresenter, and by type either fills an Intent for a result, map, web form or
 * shared-plot screen, or starts further work. Two types go asynchronous: the to-do type queries
 * the server and is answered in handleMessage, which rereads the stored JSON to build a flow URL,
 * and the friend type shows a dialog whose buttons send the reply through ContactsPresenter. The
 * class is the IView those presenters report to, and its context and JSON fields link the first
 * call to those later callbacks.
 */
package com.nordatec.mnr.hism.app.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.MessageQueryStateResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.presenter.HomePresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.EventLocationMapActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.NewQueryResultActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PlottingInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.FriendAddDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushIntentHepler implements IView {
    // 活动标绘查询	3953
    public static final int MAP_QUERY = 3953;
    // 活动地图码位	3954
    public static final int POSTION_SHARE = 3954;
    //查封任务(待办)	3956
    public static final int CLOSE_CASE = 3956;
    // 待办任务(驳回/流转)	3957
    public static final int WARIT_FINISH = 3957;
    // 查询结果分享	3958
    public static final int QUERY_SHARE = 3958;
    // 标绘图形分享	3960
    public static final int MESSAGE_TYPE_PLOT_SHARE = 3960;
    // 好友添加	3961
    public static final int MESSAGE_TYPE_CONSTANT_FRIEND = 3961;

    /**
     * Overwritten by each intentActivity call and read again by handleMessage, so that callback
     * sees the payload of the latest push.
     */
    private Context context;
    private JSONObject jsonObject;

    /**
     * 极光推送跳转界面
     *
     * @param typeId 3953:数据查询结果 3954:地图码位 3956:查封任务 3957:待办任务 3958:查询结果分享 3960:标绘分享 3961:好友添加；为0时从json中读取
     */
    public void intentActivity(Context context, String json, int typeId, int msgId) {
        this.context = context;
        // A new presenter is built on every call from the app component reachable through the
        // context.
        HomePresenter homePresenter = new HomePresenter(ArtUtils.obtainAppComponentFromContext(context));
        try {
            int tupeId = 0;

            jsonObject = new JSONObject(json);
            //类型为0时从json中读取类型和消息id
            if (typeId == 0){
                tupeId = jsonObject.getInt("typeId");
                //更新极光消息状态为已读
                homePresenter.messageSataeChange(jsonObject.getInt("msgId"));
            } else {
                tupeId = typeId;
                homePresenter.messageSataeChange(msgId);
            }

            Intent intent = new Intent();
            switch (tupeId) {
                case MAP_QUERY:
                    int requestId = jsonObject.getInt("requestId");
                    String type = "";
                    // The key is optional: when it is absent, type stays empty, so isSenior is set
                    // only when the payload says "all".
                    try {
                        type = jsonObject.getString("type");// 分享过来的消息,alone:自己的申请,all:全部申请
                    } catch (Exception e){

                    }
                    intent.setClass(context, NewQueryResultActivity.class);
                    intent.putExtra("id", requestId);
                    if ("all".equals(type)) {
                        intent.putExtra("isSenior",true);
                    }
                    break;
                case POSTION_SHARE:
                    intent.setClass(context, EventLocationMapActivity.class);
                    String position=jsonObject.getString("position");//坐标
                    String info=jsonObject.getString("info");//其他信息，包括：显示范围值，图层显示参数（逗号分隔）
                    intent.putExtra("bLocation",3);
                    intent.putExtra("position", position);
                    intent.putExtra("info", info);
                    break;
                case CLOSE_CASE:
                    intent.setClass(context, MyWebViewActivity.class);
                    String FK_Node = jsonObject.getString("FK_Node");//流程节点id
                    String FK_Flow = jsonObject.getString("FK_Flow");//流程id
                    String WorkID = jsonObject.getString("WorkID");
                    // Builds a read-only form URL from the payload and the stored login token;
                    // FK_MapData is "ND" followed by the node id, so FK_Node "101" gives "ND101".
                    String url = Api.APP_DOMAIN+"/CCMobile/FrmView.htm?DoType=HttpHandler&DoMethod=Frm_Init&HttpHandlerName=BP.WF.HttpHandler.WF_CCForm&IsEdit=0&IsLoadData=0&IsReadonly=1&FormType=10&FromWorkOpt=1&PK=OID&token="+ LoginSpAPI.getToken(context)+"&PKVal="+WorkID+"&FK_Node="+FK_Node+"&FK_Flow="+FK_Flow+"&FK_MapData=ND"+FK_Node+"&OID="+WorkID+"&From=close";
                    intent.putExtra("url", url);
                    break;
                case WARIT_FINISH:
                    String WorkID2 = jsonObject.getString("WorkID");

                    // No screen is chosen here; the reply for this WorkID comes back through
                    // handleMessage on this object, which decides whether to open the flow page.
                    homePresenter.queryMyTodoList(Message.obtain(this), WorkID2);
                    break;
                case QUERY_SHARE:
                    intent.setClass(context, NewQueryResultActivity.class);
                    int requestId1 = jsonObject.getInt("requestId");
                    intent.putExtra("id", requestId1);
                    break;
                case MESSAGE_TYPE_PLOT_SHARE:
                    //打开分享的标绘
                    goToAddPolt(context, jsonObject);
                    break;
                case MESSAGE_TYPE_CONSTANT_FRIEND:
                    //回复好友添加
                    responseAddFriend(context, jsonObject);
                    break;
            }
            // NEW_TASK is what lets startActivity work from a non-Activity context such as a
            // receiver or the application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//在新任务中启动，栈中已有该实例时清除其上的界面
            context.startActivity(intent);
        } catch (Exception e) {}
    }

    private void goToAddPolt(Context context, JSONObject jsonObject) throws JSONException {
        int id = jsonObject.getInt("id");//文件id
        String shareUser = jsonObject.getString("shareUser");//分享人
        Intent intent = new Intent(context, PlottingInfoActivity.class);
        // The id is read as an int but passed as text, e.g. 42 becomes "42".
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("shareUser", shareUser);
        context.startActivity(intent);
    }

    private void responseAddFriend(final Context context, JSONObject jsonObject) throws JSONException {
        String type = jsonObject.getString("type");
        // Only type "1" shows the reply dialog; "2" and any other value end here without action.
        if("1".equals(type)){
            final String req_desc = jsonObject.getString("req_desc");
            final String req_user = jsonObject.getString("req_user");
            final IView iview =this;
            showResponseDialog(context, iview, req_desc, req_user);
        } else if("2".equals(type)){

        }

    }

    private void showResponseDialog(final Context context, final IView iview, String req_desc, final String req_user) {
        // The cast requires the context to be a FragmentActivity; any other context throws here,
        // and since this runs inside intentActivity's try, the push is dropped without a dialog.
        FriendAddDialog.Builder builder = new FriendAddDialog.Builder((FragmentActivity)context)
                .setTitle("好友添加回复")
                .setContent("同意")
                .setInfoViewText(req_desc)
                .setMidButtonVisible(false)
                .setConfirm("同意")
                .setCancel("取消")
                .setListener(new FriendAddDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty reply only shows a toast and keeps the dialog open, so nothing
                        // is sent.
                        if(StringUtils.isEmpty(content)){
                            ToastUtils.showShort(context, "请输入回复信息");
                            return;
                        }
                        ContactsPresenter contactsPresenter = new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(context));
                        // Sends code "1" with the typed text, then closes the dialog; results go
                        // to the IView passed in, which is this helper.
                        contactsPresenter.responseFriend(context, Message.obtain(iview), req_user, "1", content);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onMidButtonClick(Dialog dialog, String content) {
                        ContactsPresenter contactsPresenter = new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(context));
                        // Sends code "2" with the text and, unlike confirm, does not dismiss; the
                        // builder above hides this button.
                        contactsPresenter.responseFriend(context, Message.obtain(iview), req_user, "2", content);
                    }
                });
        builder.show();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 0 is handled, with obj cast to MessageQueryStateResponseVo; other codes are
        // ignored.
        switch (message.what) {
            case 0:
                MessageQueryStateResponseVo messageQueryStateResponseVo = (MessageQueryStateResponseVo)message.obj;
                int totalElements = messageQueryStateResponseVo.getTotalElements();
                // With at least one result the flow page opens; with zero the toast reports the
                // item as already handled.
                if(totalElements > 0) {
                    Intent intent = new Intent(context, MyWebViewActivity.class);
                    // Only NEW_TASK here, since the context kept from intentActivity may not be an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // Reads from the JSON stored by the last intentActivity call; all seven
                        // keys must exist, or the stack trace is printed and no page opens.
                        String WorkID = jsonObject.getString("WorkID");
                        String FK_Node = jsonObject.getString("FK_Node");
                        String FK_Flow = jsonObject.getString("FK_Flow");
                        String FID = jsonObject.getString("FID");
                        String paras = jsonObject.getString("paras");
                        String isRead = jsonObject.getString("isRead");
                        String PWorkId = jsonObject.getString("PWorkId");
                        String url1=Api.APP_DOMAIN+"/CCMobile/MyFlowGener.htm?token="+LoginSpAPI.getToken(context)+"&WorkID="+WorkID+"&FK_Node="+FK_Node+"&FK_Flow="+FK_Flow+"&FID="+FID+"&IsRead="+isRead+"&Paras="+paras+"&From=close";
                        intent.putExtra("url", url1);
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {

                    ToastUtils.showShort(context, "该事件已被处理");
                }
                break;
        }
    }
}
