/*
 * Shows one department's contacts and sub-departments, with a horizontal trail of the departments
 * visited. initView reads the starting department and share context from intent extras, and
 * initData asks the presenter for that department. Each reply (code 0) is turned into a
 * pinyin-sorted list on an IO thread for the main list. The same reply rebuilds the sub-department
 * list and appends the field deptBean to the trail. Tapping a sub-department or trail entry sets
 * deptBean and requests again, so that department is the one appended when its reply arrives. The
 * letter index scrolls the contact list, and the share button hands the chosen contact to the
 * presenter's share dialog, whose results come back as codes 3 and 4.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.cn.CNPinyin;
import com.nordatec.mnr.hism.app.cn.CNPinyinFactory;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ContactsResponseVo;
import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.ContactAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.DepartmentAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.StickyHeaderDecoration;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.MailListFragment;
import com.nordatec.mnr.hism.mvp.ui.widget.CharIndexView;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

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

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.reactivestreams.Subscription;

/**
 * @desc 通讯录
 */
public class ContactsActivity extends MyBaseActivity<ContactsPresenter>
        implements IView {
    /**
     * Passed to ContactAdapter and forwarded unchanged to the search screen.
     */
    private String flag;//调用位置
    /**
     * Defaults to -1 when the extra is missing. It goes to the adapter, the share dialog and the
     * search screen.
     */
    private int bId;
    private String requestId;
    /**
     * The department most recently requested. Clicks overwrite it, and handleMessage appends it to
     * the trail on each reply.
     */
    private DeptBean deptBean;
    private DeptBean deptBeanClick;

    /**
     * Default to -1 when absent. They are only forwarded to the search screen; sharing reads
     * MailListFragment's static coordinates instead.
     */
    private double wgsLon;
    private double wgsLat;

    @BindView(R.id.rv_main)
    RecyclerView rv_main;
    @BindView(R.id.rv_dept)
    RecyclerView rv_dept;
    @BindView(R.id.iv_main)
    CharIndexView iv_main;
    @BindView(R.id.dept_list)
    RecyclerView dept_list;
    @BindView(R.id.tv_index)
    TextView tv_index;

    /**
     * The same list instance is held by the adapter, the letter index listener and the share
     * listener. It is refilled in place with clear and addAll, so all of them keep seeing current
     * data.
     */
    private ArrayList<CNPinyin<ContactsResponseVo.ListBean>> contactList = new ArrayList<>();
    private List<DeptBean> deptList = new ArrayList<>();
    /**
     * The trail of departments. It grows by one entry per reply and is cut back when an entry is
     * clicked.
     */
    private List<DeptBean> deptListTitle = new ArrayList<>();//标题数据
    private ContactAdapter adapter;
    private DepartmentAdapter deptAdapter;
    private DepartmentAdapter deptTitleAdapter;
    private LoadingDialog loadingDialog;
    private Subscription subscription;
    private ContactsResponseVo responseVo;
    private PlottingRequestVo plottingRequestVo;

    @Override

    public int initView(@Nullable Bundle savedInstanceState) {
        bId = getIntent().getIntExtra("bId", -1);
        requestId = getIntent().getStringExtra("requestId");
        // Must be present, because initData dereferences it straight away.
        deptBean = (DeptBean) getIntent().getSerializableExtra("deptBean");
        flag =getIntent().getStringExtra("flag");
        bId = getIntent().getIntExtra("bId", -1);
        wgsLon = getIntent().getDoubleExtra("wgsLon", -1);
        wgsLat = getIntent().getDoubleExtra("wgsLat", -1);
        plottingRequestVo = (PlottingRequestVo) getIntent().getSerializableExtra("plottingRequestVo");
        return R.layout.activity_contacts;
    }

    @Override

    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapters built by the three calls below are the ones handleMessage and getPinyinList
        // update when the reply arrives.
        mPresenter.getContacts(Message.obtain(this), deptBean.getDeptId());
        initContacts();
        initDept();
        initDeptList();
    }

    void initDeptList(){
        ArtUtils.configRecyclerView(dept_list,new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        deptTitleAdapter = new DepartmentAdapter(deptListTitle,this,2);
        dept_list.setAdapter(deptTitleAdapter);
        deptTitleAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Once the clicked id is matched, the local flag stays true, so that entry and
                // every later one are removed; i-- keeps the index right after each removal.
                // Example: trail A,B,C and click B leaves A, and the reply then appends B to give
                // A,B. An id with no match removes nothing.
                deptBean =  (DeptBean) data;
                boolean flag  = false;
                for(int i = 0; i < deptListTitle.size();i++){
                    if(deptBean.getDeptId().equals(deptListTitle.get(i).getDeptId())){
                        flag = true;
                    }
                    if(flag){
                        deptListTitle.remove(i);
                        i--;
                    }
                }
                mPresenter.getContacts(Message.obtain(ContactsActivity.this), deptBean.getDeptId());
            }
        });
    }

    void initDept(){
        deptAdapter = new DepartmentAdapter(deptList,this,1);
        ArtUtils.configRecyclerView(rv_dept, new LinearLayoutManager(this));
        rv_dept.setAdapter(deptAdapter);
        deptAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                deptBean  = (DeptBean) data;
                mPresenter.getContacts(Message.obtain(ContactsActivity.this), deptBean.getDeptId());
            }
        });
    }

    void initContacts(){
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_main.setLayoutManager(manager);
        iv_main.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char currentIndex) {
                // contactList is sorted, so the first contact whose initial matches is the top of
                // that letter's group. If no contact matches, the list does not scroll.
                for (int i =0;i<contactList.size();i++){
                    if (contactList.get(i).getFirstChar() ==currentIndex){
                        manager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String currentIndex) {
                // A null letter hides the overlay; any other value shows it.
                if (currentIndex == null) {
                    tv_index.setVisibility(View.INVISIBLE);
                } else {
                    tv_index.setVisibility(View.VISIBLE);
                    tv_index.setText(currentIndex);
                }
            }
        });
        // The adapter also gets the logged-in user's id from LoginSpAPI.
        adapter = new ContactAdapter(contactList,this,flag,bId,LoginSpAPI.getUserId(this));
        rv_main.setAdapter(adapter);
        // The sticky headers take their grouping from the adapter.
        rv_main.addItemDecoration(new StickyHeaderDecoration(adapter));
        adapter.setShareListener(new ContactAdapter.ShareListener() {
            @Override
            public void share(int position) {
                // position indexes contactList directly, which works because the adapter shows
                // this same list.
                String userId = contactList.get(position).data.getId();
                String name = contactList.get(position).data.getName();

                mPresenter.shareDialog(ContactsActivity.this, Message.obtain(ContactsActivity.this),MailListFragment.wgsLon,MailListFragment.wgsLat,userId,name,requestId,bId,plottingRequestVo);
            }
        });
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_search) {
            // The search screen gets the same share context but not the current department.
            Intent intent = new Intent(this,ContactQueryActivity.class);
            intent.putExtra("flag",flag);
            intent.putExtra("bId",bId);
            intent.putExtra("requestId",requestId);
            intent.putExtra("wgsLon",wgsLon);
            intent.putExtra("wgsLat",wgsLat);
            intent.putExtra("plottingRequestVo",plottingRequestVo);
            startActivity(intent);
        }

    }

    /**
     * Conversion and sorting run on Schedulers.io. The sorted result is delivered on the main
     * thread, where the shared contactList is refilled and the adapter is notified.
     */
    private void getPinyinList(final List<ContactsResponseVo.ListBean> list) {
        Observable.create(new ObservableOnSubscribe<List<CNPinyin<ContactsResponseVo.ListBean>>>() {
            public void subscribe(ObservableEmitter<List<CNPinyin<ContactsResponseVo.ListBean>>> emitter) {
                // Skips the work entirely if the subscriber has already been disposed.
                if (!emitter.isDisposed()) {
                    // This local list shadows the field, so the background thread never touches
                    // the list the adapter is showing.
                    List<CNPinyin<ContactsResponseVo.ListBean>> contactList = CNPinyinFactory.createCNPinyinList(list);
                    // CNPinyin is Comparable, so the sort uses its own order, which the letter
                    // grouping relies on.
                    Collections.sort(contactList);
                    emitter.onNext(contactList);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CNPinyin<ContactsResponseVo.ListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CNPinyin<ContactsResponseVo.ListBean>> cnPinyins) {
                        contactList.clear();
                        contactList.addAll(cnPinyins);
                        adapter.notifyDataSetChanged();
                    }

                    // If conversion fails, the contacts shown before stay in place.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override

    @Nullable
    public ContactsPresenter obtainPresenter() {
        return new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override

    public void showLoading() {
        // Each call creates a new dialog, and hideLoading dismisses the latest one.
        loadingDialog = new LoadingDialog(this);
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
        // A null message throws here before any dispatch.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Code 0 carries the ContactsResponseVo for the requested department.
                responseVo = (ContactsResponseVo) message.obj;
                getPinyinList(responseVo.getList());
                List<ContactsResponseVo.DeptListBean> deptListBean = responseVo.getDeptList();
                // The sub-department list is rebuilt from scratch. A null or empty response list
                // refreshes the adapter with null.
                deptList.clear();
                if(deptListBean != null && deptListBean.size()>0){
                    for(ContactsResponseVo.DeptListBean deptListBean1 : deptListBean){
                        DeptBean deptBean = new DeptBean();
                        deptBean.setDeptName(deptListBean1.getName());
                        deptBean.setDeptId(deptListBean1.getId());
                        deptBean.setResponsibility(deptListBean1.getResponsibility());
                        deptList.add(deptBean);
                    }
                    deptAdapter.refresh(deptList);
                }else{
                    deptAdapter.refresh(null);
                }

                // This uses the field deptBean, because the loop's local of the same name is out
                // of scope here.
                deptListTitle.add(deptBean);
                deptTitleAdapter.refresh(deptListTitle);
                break;
            case 3: //分享反馈
                // Code 3 lets the presenter finish the location share.
                mPresenter.locationShareFinsh(this);
                break;
            case 4:
                ToastUtils.showShort(this, "分享成功");
                // Code 4 closes the department and mail list screens as well as this one after a
                // successful share.
                AppManager.getAppManager().killActivity(AllDepartentsActivity.class);
                AppManager.getAppManager().killActivity(MailListActivity.class);
                finish();
                break;



        }
    }



}
