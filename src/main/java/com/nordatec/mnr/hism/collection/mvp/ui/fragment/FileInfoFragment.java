/*
 * A fragment that only inflates fragment_file_info and creates a SceneInfoPresenter from the app
 * component; it loads and shows no data itself.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;

import me.jessyan.art.utils.ArtUtils;

public class FileInfoFragment extends MyBaseFragment<SceneInfoPresenter> {

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_info, container, false); // 绑定布局
    }

    /**
     * Empty: nothing is bound or loaded after the view is created.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public SceneInfoPresenter obtainPresenter() {
        return new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()),getActivity());
    }

    /**
     * Any data passed in is ignored.
     */
    @Override
    public void setData(@Nullable Object data) {

    }
}
