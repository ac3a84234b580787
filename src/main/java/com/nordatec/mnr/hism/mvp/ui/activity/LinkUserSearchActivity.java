/*
 * Searches contacts by keyword as the user types. Each text change sends the trimmed text to
 * ContactsPresenter.getUserList. The reply with what 32 fills a list capped at 20 users, creating
 * the adapter on the first result and refilling it after that. As the UserHolder callback, it asks
 * the presenter to add a friend. To share, it posts a MESSAGE_SEL_USER MessageVo carrying the user
 * name on EventBus and closes.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.LinkUserAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.UserHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.greenrobot.eventbus.EventBus;

public class LinkUserSearchActivity extends MyBaseActivity<ContactsPresenter> implements IView, UserHolder.ICallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_key)
    EditText etKeyWord;

    @BindView(R.id.mListView)
    RecyclerView mListView;

    private LinkUserAdapter adapter;

    private LoadingDialog loadingDialog;

    /**
     * Read from the intent in initData and given to the adapter when it is first built.
     */
    private boolean isSelUser = false;

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_linkuser_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isSelUser = getIntent().getBooleanExtra("isSelUser", false);
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field instead of s and queries on every change, including when the
                // text becomes empty.
                String keyWord = etKeyWord.getText().toString().trim();
                queryData(keyWord);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    private void queryData(String keyWord) {
        mPresenter.getUserList(Message.obtain(this), keyWord);
    }

    private void setData(List<ContactTabVo.UserListBean> userListBeanList) {

        // A null result shows an empty list rather than leaving the old rows.
        if (userListBeanList == null) {
            userListBeanList = new ArrayList<>();
        }
        // subList keeps the first 20 entries. For example, 35 results show 20.
        if (userListBeanList.size() > 20)
            userListBeanList = userListBeanList.subList(0, 20);
        // The first result creates the adapter on that list. Later results clear getInfos and
        // refill it in place, so the adapter instance is kept.
        if (adapter == null) {
            adapter = new LinkUserAdapter(this, userListBeanList, this, 0, isSelUser);
            mListView.setAdapter(adapter);
        } else {
            adapter.getInfos().clear();
            adapter.getInfos().addAll(userListBeanList);
        }
        adapter.notifyDataSetChanged();
        mListView.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(mListView, new LinearLayoutManager(this));
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Nullable
    @Override
    public ContactsPresenter obtainPresenter() {
        return new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // checkNotNull throws on a null message before the switch.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 32:
                // what 32 carries the user list, and other codes are ignored.
                List<ContactTabVo.UserListBean> userListBeanList = (List<ContactTabVo.UserListBean>) message.obj;
                setData(userListBeanList);
                break;
            default:
                break;
        }
    }

    @Override
    public void addFriend(ContactTabVo.UserListBean userListBean) {
        // Only the user name is passed to the presenter's add-friend flow.
        mPresenter.showAddFriend(this, Message.obtain(this), userListBean.getUserName());
    }

    @Override
    public void deleteFriend(ContactTabVo.UserListBean userListBean) {

    }

    @Override
    public void shareToUser(ContactTabVo.UserListBean userListBean) {
        // Posts the chosen name under MESSAGE_SEL_USER for any EventBus subscriber, then closes
        // the search screen.
        MessageVo messageVo = MessageVo.getInstance("MESSAGE_SEL_USER");
        messageVo.setData(userListBean.getUserName());
        EventBus.getDefault().post(messageVo);
        finish();
    }
}
