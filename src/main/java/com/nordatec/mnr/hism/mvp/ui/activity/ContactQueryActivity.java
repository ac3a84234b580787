/*
 * Searches contacts by keyword and lets the user share location and request data with a chosen
 * contact. initView copies the intent extras into fields. initData builds the adapter, whose share
 * callback passes those fields, together with the tapped contact, to the presenter's shareDialog;
 * it also sets up text-change and Enter-key listeners that send queries. handleMessage shows query
 * results and handles the two share messages, closing the activity after case 4.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.vo.ContactQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.ContactAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.ContactQueryAdapter;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ContactQueryActivity extends MyBaseActivity<ContactsPresenter> implements IView {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.et_query)
  TextView et_query;
  @BindView(R.id.iv_back)
  ImageView iv_back;
  private String keyWord;
  private InputMethodManager manager;
  /**
   * Holds the latest query result; handleMessage replaces it, so share positions are looked up in
   * the list the adapter last received.
   */
  private List<ContactQueryResponseVo.ContentBean> list = new ArrayList<>();
  private ContactQueryAdapter adapter;
  private String requestId;
  private String flag;
  private double wgsLon;
  private double wgsLat;
  private int bId;
  private PlottingRequestVo plottingRequestVo;

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    //activity 之间的voData传递
    flag = getIntent().getStringExtra("flag");
    requestId = getIntent().getStringExtra("requestId");
    // Numeric extras default to -1 when absent; these values are only passed on to shareDialog.
    bId = getIntent().getIntExtra("bId", -1);
    wgsLon = getIntent().getDoubleExtra("wgsLon", -1);
    wgsLat = getIntent().getDoubleExtra("wgsLat", -1);
    plottingRequestVo = (PlottingRequestVo) getIntent().getSerializableExtra("plottingRequestVo");
    return R.layout.activity_contacts_query;
  }


  @Nullable
  @Override
  public ContactsPresenter obtainPresenter() {
    return new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(this));
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
    ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
    String userId = LoginSpAPI.getUserId(this);
    adapter = new ContactQueryAdapter(list, this, flag, userId, new ContactAdapter.ShareListener() {
      @Override
      public void share(int position) {
        // The contact id is turned into a string; position indexes list, which matches the
        // adapter's rows because both are updated together in handleMessage.
        String userid = list.get(position).getId() + "";
        String name = list.get(position).getName();
        mPresenter.shareDialog(ContactQueryActivity.this, Message.obtain(ContactQueryActivity.this),
          wgsLon, wgsLat, userid, name, requestId, bId, plottingRequestVo);
      }
    });
    mRecyclerView.setAdapter(adapter);
    et_query.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down half of Enter; returning false still lets the view handle the
        // key itself.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

          if (manager.isActive()) {
            manager.hideSoftInputFromWindow(et_query.getApplicationWindowToken(), 0);
          }

          search();
        }
        return false;
      }
    });
    et_query.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit queries with the full current text, including an empty one, and stores it in
        // keyWord for search and for the no-result toast.
        keyWord = et_query.getText() + "";
        mPresenter.contactsQuery(Message.obtain(ContactQueryActivity.this), keyWord);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @OnClick({R.id.iv_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    switch (message.what) {
      case 0:
        // Replaces the list rather than appending, so the rows always reflect the latest response;
        // an empty result shows a toast naming the keyword.
        list = (List<ContactQueryResponseVo.ContentBean>) message.obj;
        adapter.refresh(list);
        if (list.size() == 0) {
          ToastUtils.showShort(this, "没有关于\"" + keyWord + "\"的结果!");
        }

        break;
      case 3:
        mPresenter.locationShareFinsh(this);

        break;
      case 4:
        ToastUtils.showShort(this, "分享成功");
        mPresenter.queryShareFinsh(this);
        finish();
        break;
    }
  }

  /**
   * Uses keyWord as last set by the text watcher, so pressing Enter before any edit finds it null
   * and shows the empty-input toast.
   */
  private void search() {
    if (!TextUtils.isEmpty(keyWord)) {
      mPresenter.contactsQuery(Message.obtain(ContactQueryActivity.this), keyWord);
    } else {
      toast("输入内容为空！");
    }

  }
}
