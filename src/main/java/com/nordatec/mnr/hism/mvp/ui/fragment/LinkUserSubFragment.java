/*
 * Shows one contacts tab as a list of users: either the department members carried in a
 * ContactTabVo or, for any other list type, the current user's friends fetched by the presenter.
 * The tab, list type and selection flag come from the constructor and are restored from the
 * arguments in initData. handleMessage takes presenter replies: a user list fills the view, while
 * other codes reload friends, finish a location share, or report a share and close. Row actions
 * from the adapter arrive through the UserHolder.ICallback methods, and a sticky
 * MESSAGE_RESPONSE_USER event reloads the friends list.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.DepartmentsActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.LinkUserAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.UserHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class LinkUserSubFragment extends MyBaseFragment<ContactsPresenter> implements IView , UserHolder.ICallback {

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.tv_Desc)
    TextView tvDescription;

    @BindView(R.id.tv_userSize)
    TextView tvUserSize;

    @BindView(R.id.mListView)
    RecyclerView mListView;

    @BindView(R.id.tv_more_users)
    TextView tvMoreUserList;

    @BindView(R.id.pMessage)
    LinearLayout pMessage;//显示无消息的页面
    private LinkUserAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * 0 shows the department list from contactTabVo; any other value fetches friends.
     */
    private int userListType = 0;
    private boolean isSelUser = false;//是否是选中的用户列表

    private List<ContactTabVo.UserListBean> userListBeanList;
    private LoadingDialog loadingDialog;
    private ContactTabVo contactTabVo;

    /**
     * Read from SharedPreferences under "userName" in initData and used as the owner of the friend
     * list.
     */
    private String userName ;//当前用户名称

    /**
     * Used when the system recreates the fragment; initData then reads the state back from the
     * arguments.
     */
    public LinkUserSubFragment() {
    }

    /**
     * contactTabVo must not be null, since getUserList is called on it at once. The three values
     * are kept in the arguments too, so a fragment the system recreates through the no-arg
     * constructor shows the same tab.
     */
    public LinkUserSubFragment(ContactTabVo contactTabVo, int userListType, boolean isSelUser){
        userListBeanList = contactTabVo.getUserList();
        this.contactTabVo = contactTabVo;
        this.userListType = userListType;
        this.isSelUser = isSelUser;
        Bundle args = new Bundle();
        args.putSerializable("contactTabVo", contactTabVo);
        args.putInt("userListType", userListType);
        args.putBoolean("isSelUser", isSelUser);
        setArguments(args);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_linkusersub, container, false);
    }

    @OnClick({R.id.tv_more_users})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_more_users:
                showMoreUserList();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restoring here also covers recreation, where the constructor's fields are lost; the
        // bundle must hold "contactTabVo", since getUserList is called on it right away.
        if (getArguments() != null) {
            contactTabVo = (ContactTabVo) getArguments().getSerializable("contactTabVo");
            userListBeanList = contactTabVo.getUserList();
            userListType = getArguments().getInt("userListType");
            isSelUser = getArguments().getBoolean("isSelUser");
        }
        userName = SharedPreferencesUtils.init(getActivity()).getString("userName");
        if(userListType == 0){
            // The argument is declared as a List, so overload resolution picks the private
            // setData(List) below, not the empty IView setData(Object).
            setData(userListBeanList);
            tvDescription.setText("当前部门人数");
            tvMessage.setText("暂未查询到该子系统相关用户");
        }else{
            tvDescription.setText("好友人数");
            tvMessage.setText("暂未查询您的好友");
            mPresenter.getFriends(getActivity(), Message.obtain(this), userName);
        }

        // When isShowSubMessage is false, the link to DepartmentsActivity is hidden.
        if(! contactTabVo.isShowSubMessage()){
            tvMoreUserList.setVisibility(View.GONE);
        }
    }

    private void showMoreUserList(){
        // Hands the whole tab and the selection flag to DepartmentsActivity through extras.
        Intent intent = new Intent(getActivity(), DepartmentsActivity.class);
        intent.putExtra("ContactTabVo", contactTabVo);
        intent.putExtra("isSelUser", isSelUser);
        startActivity(intent);
    }

    @Nullable
    @Override
    public ContactsPresenter obtainPresenter() {
        return new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }



    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 30:
                // A null list leaves the view as it was. Each user's username is then copied into
                // userName, the field the friend and share callbacks read through getUserName.
                userListBeanList = (List<ContactTabVo.UserListBean>)message.obj;
                if(null == userListBeanList)
                    return;
                for(ContactTabVo.UserListBean userListBean : userListBeanList ){
                    userListBean.setUserName(userListBean.getUsername());
                }
               setData(userListBeanList);
                break;
            case 5:
                break;
            case 3:
                mPresenter.locationShareFinsh(getActivity());
                break;
            case 32:
                refreshListView();
                break;
            case 4:
                // The toast reads "Shared successfully", and the host activity then closes.
                ToastUtils.showShort(getActivity(), "分享成功");
                getActivity().finish();
                break;

        }
    }

    /**
     * A null or empty list switches to the no-users panel and shows "（0人）". Otherwise the adapter
     * is created on first use and later has its items replaced in place, and for three users the
     * count reads "（3人）". The layout manager is set again on each non-empty call.
     */
    private void setData(List<ContactTabVo.UserListBean> userListBeanList){
            if (userListBeanList == null || userListBeanList.size() == 0) {
                pMessage.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                tvUserSize.setText("（0人）");
                return ;
            }
             if(adapter == null) {
                 adapter = new LinkUserAdapter(getActivity(), userListBeanList, this, userListType, isSelUser);
                 mListView.setAdapter(adapter);
             }else{
                 adapter.getInfos().clear();
                 adapter.getInfos().addAll(userListBeanList);
             }
            adapter.notifyDataSetChanged();
        mListView.setVisibility(View.VISIBLE);
        pMessage.setVisibility(View.GONE);
        ArtUtils.configRecyclerView(mListView, new LinearLayoutManager(getActivity()));
        tvUserSize.setText("（" + userListBeanList.size() + "人）");

    }

    @Override
    public void addFriend(ContactTabVo.UserListBean userListBean) {
        mPresenter.showAddFriend(getActivity(), Message.obtain(this), userListBean.getUserName());
    }

    @Override
    public void deleteFriend(final ContactTabVo.UserListBean userListBean) {
        mPresenter.delFriend(getActivity(), Message.obtain(this), userName, userListBean.getUserName());
    }

    @Override
    public void shareToUser(final ContactTabVo.UserListBean userListBeanList) {
        // Posts the user's name as a MESSAGE_SEL_USER event through the default EventBus, then
        // closes the host activity.
        MessageVo messageVo = MessageVo.getInstance("MESSAGE_SEL_USER");
        messageVo.setData(userListBeanList.getUserName());
        EventBus.getDefault().post(messageVo);
        getActivity().finish();
    }

    /**
     * Only friend tabs reload; a department tab has nothing to fetch again.
     */
    public void refreshListView(){
            if(userListType != 0){
                mPresenter.getFriends(getActivity(), Message.obtain(this), userName);
            }
    }

    /**
     * Being sticky, an event posted before this subscriber registers is still delivered once it
     * does; handling runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        String msg = message.message;
        if ("MESSAGE_RESPONSE_USER".equals(msg)) {
            refreshListView();
        }
    }


}
