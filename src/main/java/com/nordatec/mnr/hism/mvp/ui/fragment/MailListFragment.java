/*
 * Shows the contacts of the department of the user in loginInfoVo, sorted by pinyin, with a side
 * letter index that scrolls the list to a letter's group. initData reads the fragment arguments
 * and asks ContactsPresenter for the department's contacts. It also wires up the list, the index
 * bar and the share action. The presenter's replies arrive through handleMessage. A what 0 reply
 * is converted off the main thread in getPinyinList and appended to contactList, the same list the
 * adapter shows. The location, request and plotting values read from the arguments are passed on
 * unchanged to the department and search screens and to the share dialog.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.cn.CNPinyin;
import com.nordatec.mnr.hism.app.cn.CNPinyinFactory;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ContactsResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.AllDepartentsActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.ContactQueryActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.ContactAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.StickyHeaderDecoration;
import com.nordatec.mnr.hism.mvp.ui.widget.CharIndexView;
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

/**
 * 通讯录
 *
 */
public class MailListFragment extends MyBaseFragment<ContactsPresenter> implements IView {
    /**
     * Returns a fragment without arguments; initData reads getArguments, so a caller has to attach
     * a Bundle with the keys read in getIntentBundle before the fragment is shown.
     */
    public static MailListFragment newInstance() {
        MailListFragment fragment = new MailListFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mail_list, container, false);
        return v;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nested_scroll_view_mail)
    NestedScrollView mNestedScrollView;

    //WGS84坐标
    public static double wgsLon;
    /**
     * Both coordinates are static, so every instance shares them and each getIntentBundle call
     * overwrites them for all instances.
     */
    public static double wgsLat;
    /**
     * Stays -1 when the arguments carry no bId, and is passed on as is to the adapter, the other
     * screens and the share dialog.
     */
    private int bId;
    private String requestId;
    private PlottingRequestVo plottingRequestVo;

    /**
     * Both targets get the same six extras, taken from the fields that getIntentBundle filled;
     * only the started activity differs.
     */
    @OnClick({R.id.sb_all_departments, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_all_departments://全部部门
                Intent allDpn = new Intent(getActivity(), AllDepartentsActivity.class);
                allDpn.putExtra("flag", flag);
                allDpn.putExtra("requestId", requestId);
                allDpn.putExtra("bId", bId);
                allDpn.putExtra("wgsLon", wgsLon);
                allDpn.putExtra("wgsLat", wgsLat);
                allDpn.putExtra("plottingRequestVo", plottingRequestVo);
                startActivity(allDpn);
                break;
            case R.id.tv_search://搜索
                Intent intent = new Intent(getActivity(), ContactQueryActivity.class);
                intent.putExtra("flag", flag);
                intent.putExtra("bId", bId);
                intent.putExtra("requestId", requestId);
                intent.putExtra("wgsLon", wgsLon);
                intent.putExtra("wgsLat", wgsLat);
                intent.putExtra("plottingRequestVo", plottingRequestVo);
                startActivity(intent);
                break;
        }
    }

    @BindView(R.id.sb_all_departments)
    SettingBar sbAllDepartments;
    @BindView(R.id.sb_my_departents)
    SettingBar sbMyDepartents;
    @BindView(R.id.tv_search)
    TextView tvSeach;
    @BindView(R.id.iv_main)
    CharIndexView iv_main;
    @BindView(R.id.tv_index)
    TextView tv_index;
    /**
     * Handed by reference to ContactAdapter, so new rows show up only after addAll here and
     * notifyDataSetChanged; the index scroll and the share callback also index into it by
     * position.
     */
    private ArrayList<CNPinyin<ContactsResponseVo.ListBean>> contactList = new ArrayList<>();
    private ContactsResponseVo responseVo;
    private ContactAdapter adapter;
    /**
     * When null or empty, setTitle hides the title's left view.
     */
    private String flag;
    @BindView(R.id.title)
    TitleBar titleBar;
    /**
     * Read from the argument key "loninInfoVo"; initData reads its user's dept and deptId, so the
     * arguments must carry it.
     */
    private LoginInfoVo loginInfoVo;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first: setTitle reads flag, the next line reads loginInfoVo, and the adapter
        // below takes flag and bId.
        getIntentBundle();
        setTitle();
        sbMyDepartents.setLeftText(loginInfoVo.getUser().getDept());
        // handleMessage treats what 0 as the contacts reply, and the list stays empty until it is
        // handled.
        mPresenter.getContacts(Message.obtain(this), loginInfoVo.getUser().getDeptId());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusable(false);
        iv_main.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char currentIndex) {
                Log.e("showmap", currentIndex + "");
                // Pixel offset built row by row: each letter seen for the first time adds a 25dp
                // header, and every row adds 35dp plus 1 px. For rows A, A, B and index B, the
                // first A adds 25dp + 35dp + 1, the second A adds 35dp + 1, and the loop scrolls
                // at B; with 25dp = 50 px and 35dp = 70 px that is 50 + 71 + 71 = 192. When no row
                // has the letter, the loop ends without scrolling.
                int distance = 0;
                // Letters whose header has already been counted, so each letter's header is added
                // only once.
                List<Character> list = new ArrayList<>();
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).getFirstChar() == currentIndex) {
                        // The scroll is absolute, to the summed height of all rows before the
                        // first match, so it lands on the same row wherever the scroll view
                        // currently is.
                        mNestedScrollView.smoothScrollTo(0, distance);
                        return;
                    }
                    if (!list.contains(contactList.get(i).getFirstChar())) {
                        distance += ArtUtils.dip2px(getContext(), 25);
                        list.add(contactList.get(i).getFirstChar());
                    }
                    distance += ArtUtils.dip2px(getContext(), 35) + 1;
                }
            }

            @Override
            public void onCharIndexSelected(String currentIndex) {
                // A null index hides the letter overlay; any other value shows that letter in it.
                if (currentIndex == null) {
                    tv_index.setVisibility(View.INVISIBLE);
                } else {
                    tv_index.setVisibility(View.VISIBLE);
                    tv_index.setText(currentIndex);
                }
            }
        });
        // Built after getIntentBundle so that it receives the final flag and bId; the current
        // user's id comes from LoginSpAPI.
        adapter = new ContactAdapter(contactList, getActivity(), flag, bId, LoginSpAPI.getUserId(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setShareListener(new ContactAdapter.ShareListener() {
            @Override
            public void share(int position) {
                // position indexes contactList directly, so adapter positions and list positions
                // must stay equal.
                String fId = contactList.get(position).data.getId();
                String fName = contactList.get(position).data.getName();
                mPresenter.shareDialog(getActivity(), Message.obtain(MailListFragment.this), wgsLon, wgsLat, fId, fName, requestId, bId, plottingRequestVo);
            }
        });
        mRecyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
    }

    /**
     * 添加标题
     */
    void setTitle() {
        titleBar.setTitleSize(2, 16);
        titleBar.setRightSize(2, 16);
        TextView titleLeft = titleBar.getLeftView();
        // The left title view acts as a back action only when a flag was passed in.
        if (!TextUtils.isEmpty(flag)) {
            titleLeft.setVisibility(View.VISIBLE);
        } else {
            titleLeft.setVisibility(View.GONE);
        }
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity rather than just removing this fragment.
                getActivity().finish();
            }
        });

    }

    void getIntentBundle() {
        Bundle bundle = getArguments();
        // Missing keys give -1 for bId, 0.0 for the coordinates and null for the strings and
        // objects.
        bId = bundle.getInt("bId", -1);
        flag = bundle.getString("flag");
        wgsLon = bundle.getDouble("wgsLon");
        wgsLat = bundle.getDouble("wgsLat");
        requestId = bundle.getString("requestId");
        loginInfoVo = (LoginInfoVo) bundle.getSerializable("loninInfoVo");
        plottingRequestVo = (PlottingRequestVo) bundle.getSerializable("plottingRequestVo");
    }

    @Nullable
    @Override
    public ContactsPresenter obtainPresenter() {
        // Built from the application component reached through the host activity.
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

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what codes 0, 3 and 4 are handled; any other code is ignored.
        switch (message.what) {
            case 0:
                responseVo = (ContactsResponseVo) message.obj;
                getPinyinList(responseVo.getList());
                break;
            case 3://位置分享过程
                // Hands the host activity to the presenter to finish the location-share step.
                mPresenter.locationShareFinsh(getActivity());
                break;
            case 4://分享成功
                // Shows a short toast, then closes the host activity.
                ToastUtils.showShort(getActivity(), "分享成功");
                getActivity().finish();
                break;
        }
    }
    /**
     * Pinyin wrapping and sorting run on the io scheduler, and the result is delivered on the main
     * thread, where the adapter may be touched. Rows are appended rather than replaced, so a
     * second what 0 reply adds its contacts after the first set.
     */
    private void getPinyinList(List<ContactsResponseVo.ListBean> list) {
        Observable.create(new ObservableOnSubscribe<List<CNPinyin<ContactsResponseVo.ListBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CNPinyin<ContactsResponseVo.ListBean>>> emitter) {
                // Skips the work if the subscription was already disposed before it ran.
                if (!emitter.isDisposed()) {
                    // This local shadows the field of the same name; the sorted rows reach the
                    // field only through onNext.
                    List<CNPinyin<ContactsResponseVo.ListBean>> contactList = CNPinyinFactory.createCNPinyinList(list);
                    // Uses CNPinyin's natural order; the index scroll counts one header per
                    // letter, which only matches the layout if this order keeps each first letter
                    // together.
                    Collections.sort(contactList);
                    emitter.onNext(contactList);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CNPinyin<ContactsResponseVo.ListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<CNPinyin<ContactsResponseVo.ListBean>> cnPinyinList) {
                contactList.addAll(cnPinyinList);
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
