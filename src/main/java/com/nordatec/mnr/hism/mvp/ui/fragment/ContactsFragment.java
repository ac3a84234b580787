/*
 * Shows a contact list for a tab, sorted by pinyin, under two setting bars. initData sends three
 * presenter requests, and handleMessage takes the replies: message 0 shows the first tab, message
 * 5 shows a tab chosen through selelctOption, and messages 3 and 4 finish a location share.
 * getPinyinList converts and sorts the tab's users on an io thread, then fills contactList, the
 * adapter's list, on the main thread. Clicking the my-department bar opens DepartmentsActivity
 * with the tab stored in the bar's tag.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.cn.CNPinyin;
import com.nordatec.mnr.hism.app.cn.CNPinyinFactory;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.DepartmentsActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.ContactsTabAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.StickyHeaderDecoration;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.hjq.bar.TitleBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ContactsFragment extends MyBaseFragment<ContactsPresenter> implements IView {
    /**
     * The adapter holds this very list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<CNPinyin<ContactTabVo.UserListBean>> contactList = new ArrayList<>();
    private ContactsTabAdapter adapter;


    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.sb_all_departments)
    SettingBar sbAllDepartments;
    @BindView(R.id.sb_my_departents)
    SettingBar sbMyDepartents;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static ContactsFragment newInstance() {
        ContactsFragment fragment = new ContactsFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化 Fragment 视图 (必须返回一个 View, 不能为 null)
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化 Fragment 数据
        setTitle();
        // Each request gets its own Message targeting this fragment; replies come back through
        // handleMessage by their what code.
        mPresenter.getContactTabs(getActivity(), Message.obtain(this));
        mPresenter.getUserList(Message.obtain(this), "孙");
        mPresenter.getFriends(getActivity(), Message.obtain(this), "孙");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(manager);
        adapter = new ContactsTabAdapter(contactList, getActivity(),"");
        mRecyclerView.setAdapter(adapter);
        adapter.setShareListener(new ContactsTabAdapter.ShareListener() {
            @Override
            public void share(int position) {
            }
        });
        // The sticky header decoration reads its headers from the same adapter.
        mRecyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));

    }

    @Override
    public @Nullable
    ContactsPresenter obtainPresenter() {
        return new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Codes other than 0, 3, 4 and 5 are ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        ContactTabVo contactTabVo;
        switch (message.what) {
            case 0:
                // The whole tab list is kept for the selelctOption menu, but only the first tab is
                // shown; a null or empty list leaves the screen as it was.
                mContactTabVos = (List<ContactTabVo>) message.obj;
                if (mContactTabVos != null && mContactTabVos.size() > 0) {
                    contactTabVo = mContactTabVos.get(0);
                    sbAllDepartments.setLeftText(contactTabVo.getUserDeptName());
                    sbMyDepartents.setLeftText(contactTabVo.getTabName());
                    // The tag holds the shown tab so a click can hand it to DepartmentsActivity;
                    // until a tab arrives the tag is null and the click does nothing.
                    sbMyDepartents.setTag(contactTabVo);
                    getPinyinList(contactTabVo.getUserList());
                }
                break;
            case 3:
                mPresenter.locationShareFinsh(getActivity());
                break;
            case 4:
                ToastUtils.showShort(getActivity(), "分享成功");
                // A successful share closes the host activity.
                getActivity().finish();
                break;

            case 5:
                contactTabVo = (ContactTabVo) message.obj;
                if (contactTabVo != null) {
                    contactList.clear();
                    sbAllDepartments.setLeftText(contactTabVo.getUserDeptName());
                    sbMyDepartents.setLeftText(contactTabVo.getTabName());
                    sbMyDepartents.setTag(contactTabVo);
                    getPinyinList(contactTabVo.getUserList());
                }
                break;
            default:
                break;
        }
    }


    private List<ContactTabVo> mContactTabVos;

    @OnClick({R.id.sb_all_departments, R.id.sb_my_departents, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_all_departments:
                // Passes the kept tab list and the my-department bar, and the chosen tab comes
                // back as message 5.
                mPresenter.selelctOption(getActivity(), Message.obtain(this), sbMyDepartents, mContactTabVos);
                break;
            case R.id.sb_my_departents:
                if (sbMyDepartents.getTag() != null) {

                    ContactTabVo contactTabVo = (ContactTabVo) sbMyDepartents.getTag();
                    Intent intent = new Intent(getActivity(), DepartmentsActivity.class);
                    intent.putExtra("ContactTabVo", contactTabVo);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the title text and the right-hand text to 16sp.
     */
    void setTitle() {

        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleBar.setRightSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }




    /**
     * The list is cleared at once on the calling thread, while the new entries arrive later
     * through onNext; if the conversion fails, onError does nothing and the list stays empty.
     */
    private void getPinyinList(List<ContactTabVo.UserListBean> list) {
        contactList.clear();
        Observable.create(new ObservableOnSubscribe<List<CNPinyin<ContactTabVo.UserListBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CNPinyin<ContactTabVo.UserListBean>>> emitter) throws Exception {
                if (!emitter.isDisposed()) {
                    // Builds a separate local list off the main thread; the field is only touched
                    // in onNext, which runs on the main thread. The sort uses CNPinyin's own
                    // ordering.
                    List<CNPinyin<ContactTabVo.UserListBean>> contactList = CNPinyinFactory.createCNPinyinList(list);
                    Collections.sort(contactList);
                    emitter.onNext(contactList);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CNPinyin<ContactTabVo.UserListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<CNPinyin<ContactTabVo.UserListBean>> cnPinyins) {
                        contactList.addAll(cnPinyins);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

}
