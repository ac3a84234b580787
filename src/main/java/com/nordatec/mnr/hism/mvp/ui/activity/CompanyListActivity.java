/*
 * Shows organisations or posts in a RecyclerView, with the mode chosen by the integer "flag"
 * intent extra, and sends the chosen item to the presenter's initRegist. In mode 1 the presenter
 * loads all departments. Each tap either registers a node that has no children, or swaps in a new
 * adapter for the tapped node's children, with the depth counter flag tracking how deep the user
 * is; back steps retrace those adapters. In mode 2 it loads posts for the deptId extra, and any
 * tap registers directly.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.ComppanyListVo;
import com.nordatec.mnr.hism.mvp.model.vo.PostListVo;
import com.nordatec.mnr.hism.mvp.presenter.CompanyListPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.CompanyListAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.hjq.bar.TitleBar;

import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class CompanyListActivity extends MyBaseActivity<CompanyListPresenter> implements IView {

  @BindView(R.id.title)
  TitleBar titleBar;
  @BindView(R.id.rv_company)
  RecyclerView rvCompany;
  /**
   * adapter is the top-level list; adapter1 to adapter3 hold the children shown at depths 2 to 4
   * and are kept so back can return to them.
   */
  private CompanyListAdapter adapter;
  private CompanyListAdapter adapter1;
  private CompanyListAdapter adapter2;
  private CompanyListAdapter adapter3;

  private LoadingDialog loadingDialog;
  /**
   * initentFlag selects the mode (1 or 2), while flag is the current drill-down depth, starting at
   * 1 for the top list.
   */
  private int initentFlag;
  private int deptId;
  private int flag = 1;

  @Override
  public int getTitleBarId() {
    return R.id.title;
  }

  @Nullable
  @Override
  public CompanyListPresenter obtainPresenter() {
    CompanyListPresenter mPresenter = new CompanyListPresenter(ArtUtils.obtainAppComponentFromContext(CompanyListActivity.this), this);
    // The extras are read and adapter is built here because initData depends on initentFlag,
    // deptId and adapter; any mode value other than 1 or 2 leaves adapter unset.
    initentFlag = getIntent().getIntExtra("flag", -1);
    deptId = getIntent().getIntExtra("deptId", -1);
    if (initentFlag == 1) {
      adapter = new CompanyListAdapter(this, mPresenter, new PostListVo(), flag, initentFlag);
    } else if (initentFlag == 2) {
      adapter = new CompanyListAdapter(this, mPresenter, new ComppanyListVo(), flag, initentFlag);
    }
    return mPresenter;
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_company_list;
  }

  @Override
  public void showLoading() {
    loadingDialog = new LoadingDialog(this);
    loadingDialog.show();
  }

  @Override
  public void hideLoading() {
    // Dismisses the dialog created by the latest showLoading; loadingDialog is null until
    // showLoading has run.
    loadingDialog.dismiss();
  }

  @Override
  public void showMessage(@NonNull String message) {
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    switch (message.what) {
      case 0:
        // Case 0 refreshes even with an empty list, while case 1 shows a no-data toast instead of
        // refreshing when the list is null or empty.
        adapter.refresh((List) message.obj);
        break;
      case 1:
        List list = (List) message.obj;
        if (list != null && list.size() > 0) {
          adapter.refresh(list);
        } else {
          toast("无数据");
        }
        break;
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    ArtUtils.configRecyclerView(rvCompany, new LinearLayoutManager(this));
    rvCompany.setAdapter(adapter);


    if (initentFlag == 1) {
      mPresenter.getAllDepts(Message.obtain(this));
    } else if (initentFlag == 2) {
      mPresenter.getPost(Message.obtain(this), deptId, 0, 1000);
    }

    titleBar.setOnTitleBarListener(this);
    // Inside this listener, this is the listener itself, so each deeper adapter receives the same
    // handling and the depth checks below apply at every level.
    adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
        if (initentFlag == 1) {
          // At depths 1 to 3 the data is cast to that level's bean type. A node with no children
          // is registered; otherwise flag rises and the node's children replace the list. For
          // example, tapping a node with children at depth 1 sets flag to 2 and shows adapter1.
          if (flag == 1) {
            ComppanyListVo.ContentBean bean = (ComppanyListVo.ContentBean) data;
            if (bean.getChildren() == null) {
              mPresenter.initRegist(data, initentFlag);
            } else {
              flag++;
              adapter1 = new CompanyListAdapter(CompanyListActivity.this, mPresenter, bean, flag, initentFlag);
              rvCompany.setAdapter(adapter1);
              adapter1.setOnItemClickListener(this);
            }
          } else if (flag == 2) {
            ComppanyListVo.ContentBean.ChildrenBeanX bean = (ComppanyListVo.ContentBean.ChildrenBeanX) data;
            if (bean.getChildren() == null) {
              mPresenter.initRegist(data, initentFlag);
            } else {
              flag++;
              adapter2 = new CompanyListAdapter(CompanyListActivity.this, mPresenter, bean, flag, initentFlag);
              rvCompany.setAdapter(adapter2);
              adapter2.setOnItemClickListener(this);
            }

          } else if (flag == 3) {
            ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean bean = (ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean) data;
            if (bean.getChildren() == null) {
              mPresenter.initRegist(data, initentFlag);
            } else {
              flag++;
              adapter3 = new CompanyListAdapter(CompanyListActivity.this, mPresenter, bean, flag, initentFlag);
              rvCompany.setAdapter(adapter3);
              adapter3.setOnItemClickListener(this);
            }
          } else {
            // At depth 4 and above every tap registers without checking for children.
            mPresenter.initRegist(data, initentFlag);
          }

        } else if (initentFlag == 2) {
          mPresenter.initRegist(data, initentFlag);
        }
      }
    });

  }

  @Override
  public void onLeftClick(View v) {
    back();
  }


  @Override
  public void onBackPressed() {
    // The system back key takes the same path as the title bar's left button, so it leaves the
    // activity only from the top level.
    back();
  }

  /**
   * Shows the adapter one level up and then lowers flag. For example, at flag 4 it shows adapter2
   * and flag becomes 3; at flag 1 the else branch finishes the activity and flag drops to 0.
   */
  void back() {
    if (flag == 3) {
      rvCompany.setAdapter(adapter1);
    } else if (flag == 2) {
      rvCompany.setAdapter(adapter);
    } else if (flag == 4) {
      rvCompany.setAdapter(adapter2);
    } else {
      finish();
    }
    flag--;

  }
}
