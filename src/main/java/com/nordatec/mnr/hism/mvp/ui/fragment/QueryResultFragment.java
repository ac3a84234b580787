/*
 * Shows one image, which Glide loads into the bound view from a path kept in the fragment
 * arguments; no presenter backs the screen.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;

import me.jessyan.art.mvp.IPresenter;

@SuppressLint("ValidFragment")
public class QueryResultFragment extends MyBaseFragment {
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_query_result, container, false);
    }

    @BindView(R.id.iv_pic)
    ImageView mImageView;
    private String path;

    /**
     * Used when the system recreates the fragment; the path then comes only from the arguments.
     */
    public QueryResultFragment() {
    }

    /**
     * The path is kept in the arguments too, so a fragment recreated by the system through the
     * no-arg constructor shows the same image.
     */
    @SuppressLint("ValidFragment")
    public QueryResultFragment(String path) {
        this.path = path;
        Bundle args = new Bundle();
        args.putString("path", path);
        setArguments(args);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The arguments take precedence over the field, which covers both construction paths. The
        // view must already be bound, since Glide loads into mImageView.
        if (getArguments() != null) path = getArguments().getString("path");
        Glide.with(getActivity()).load(path).into(mImageView);
    }

    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        // No presenter drives this view.
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
