/*
 * Lists organisation entries in department_item rows. The five constructors each take a different
 * level of a nested company structure, or a post list, and pass that level's list to the untyped
 * DefaultAdapter. The top ComppanyListVo gives its content, a ContentBean or ChildrenBeanX gives
 * its children, and a ChildrenBean gives its own children. Every holder gets the same context,
 * presenter, flag and intentFlag, so showing another level means constructing a new adapter from
 * that node.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ComppanyListVo;
import com.nordatec.mnr.hism.mvp.model.vo.PostListVo;
import com.nordatec.mnr.hism.mvp.presenter.CompanyListPresenter;
import com.nordatec.mnr.hism.mvp.ui.holder.CompanyListHolder;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * Extends the raw DefaultAdapter, so items are untyped and getHolder returns a raw BaseHolder; the
 * element type depends on which constructor was used, and CompanyListHolder must handle it.
 */
public class CompanyListAdapter extends DefaultAdapter {
    /**
     * Neither flag is interpreted here; both are only forwarded to each CompanyListHolder along
     * with the context and presenter.
     */
    private int flag;
    private int intentFlag;
    private Context context;
    private CompanyListPresenter mPresenter;

    /**
     * The argument must be non-null, because getContent is called on it in the super call before
     * any field is set.
     */
    public CompanyListAdapter(Context context, CompanyListPresenter mPresenter, ComppanyListVo comppanyListVo, int flag, int intentFlag) {
        super(comppanyListVo.getContent());
        this.context = context;
        this.flag = flag;
        this.intentFlag = intentFlag;
        this.mPresenter = mPresenter;
    }

    public CompanyListAdapter(Context context, CompanyListPresenter mPresenter, ComppanyListVo.ContentBean contentBean, int flag, int intentFlag) {
        super(contentBean.getChildren());
        this.context = context;
        this.flag = flag;
        this.intentFlag = intentFlag;
        this.mPresenter = mPresenter;
    }

    /**
     * Uses the children of one ChildrenBeanX node as the rows, one level below the ContentBean
     * constructor.
     */
    public CompanyListAdapter(Context context, CompanyListPresenter mPresenter, ComppanyListVo.ContentBean.ChildrenBeanX childrenBeanX, int flag, int intentFlag) {
        super(childrenBeanX.getChildren());
        this.context = context;
        this.flag = flag;
        this.intentFlag = intentFlag;
        this.mPresenter = mPresenter;
    }

    public CompanyListAdapter(Context context, CompanyListPresenter mPresenter, PostListVo postListVo, int flag, int intentFlag) {
        super(postListVo.getContent());
        this.context = context;
        this.flag = flag;
        this.intentFlag = intentFlag;
        this.mPresenter = mPresenter;
    }

    /**
     * The parameter named childrenBeanX holds a ChildrenBean here, and its getChildren list
     * becomes the rows.
     */
    public CompanyListAdapter(Context context, CompanyListPresenter mPresenter, ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean childrenBeanX, int flag, int intentFlag) {
        super(childrenBeanX.getChildren());
        this.context = context;
        this.flag = flag;
        this.intentFlag = intentFlag;
        this.mPresenter = mPresenter;
    }

    @NonNull
    @Override
    public BaseHolder getHolder(@NonNull View v, int viewType) {
        // Every row gets an identical set of collaborators, so the holder's behaviour varies only
        // through flag and intentFlag.
        return new CompanyListHolder(v, context, mPresenter, flag, intentFlag);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.department_item;
    }
}
