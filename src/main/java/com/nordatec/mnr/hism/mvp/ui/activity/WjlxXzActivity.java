/*
 * Multi-select screen for the wjlx code string. Options arrive in the options extra, and
 * initWjlxList checks each option whose value equals any single character of the incoming wjlx.
 * The report button rebuilds wjlx from the checked values in list order and returns it with result
 * code 100. For example, wjlx "13" over values 1, 2 and 3 checks 1 and 3; if the user also checks
 * 2, the result is "123".
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.WjlxXzAdapter;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class WjlxXzActivity extends MyBaseActivity implements IView {
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  private String wjlx;
  private List<OptionVo> mddcWjlxList;

  @Override
  public int getTitleBarId() {
    return R.id.title;
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    wjlx = getIntent().getStringExtra("wjlx");
    mddcWjlxList = (List) getIntent().getSerializableExtra("options");
    return R.layout.activity_wjlx_xz;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    initWjlxList();
    ArtUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
    WjlxXzAdapter adapter = new WjlxXzAdapter(mddcWjlxList);
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Each character is compared with the whole value, so only one-character values can be
   * preselected; both extras must be non-null.
   */
  void initWjlxList() {
    char[] strings = wjlx.toCharArray();
    for (int i = 0; i < mddcWjlxList.size(); i++) {
      OptionVo contentBean = mddcWjlxList.get(i);
      String value = contentBean.getValue();
      for (int j = 0; j < strings.length; j++) {
        if (value.equals("" + strings[j])) {
          contentBean.setChecked(true);
        }
      }
    }
  }

  @OnClick({R.id.btn_report})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_report:
        wjlx = "";
        for (OptionVo contentBean : mddcWjlxList) {
          if (contentBean.isChecked()) {
            wjlx += contentBean.getValue();
          }
        }
        // The caller must check for result code 100, not RESULT_OK, to read the new wjlx.
        Intent intent = new Intent();
        intent.putExtra("wjlx", wjlx);
        setResult(100, intent);
        finish();
        break;
    }
  }


  @Override
  public void showMessage(@NonNull String message) {

  }

  @Override
  public void handleMessage(@NonNull Message message) {

  }
}
