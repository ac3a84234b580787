/*
 * Reads its extras once, in initView, into the four fields that initData needs. initData then
 * attaches a FragmentStatePagerAdapter that builds one PhotoViewFragment per list entry, and a
 * page listener that keeps the counter text in step with the pager.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.collection.mvp.ui.dialog.PhotoViewFragment;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 照片预览: pages through the pictures of the "list" extra (paths or URLs), starting at "position".
 * "typeId" goes to each page ("3" hides the map snapshot) and "bType" (default 0) picks the picture
 * host for server paths. Tapping a picture closes the screen.
 */
public class PhotoViewActivity extends MyBaseActivity implements IView {
    @BindView(R.id.vp_photo)
    ViewPager vpPhoto;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    private ArrayList<String> list;
    private int position;
    private String typeId;
    private int bType;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A missing list becomes empty, so getCount is 0 and showIndex writes an empty counter.
        list = getIntent().getStringArrayListExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        position = getIntent().getIntExtra("position", 0);
        typeId = getIntent().getStringExtra("typeId");
        bType = getIntent().getIntExtra("bType", 0);
        return R.layout.activity_photo_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        vpPhoto.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // The pager calls this as pages are needed; each page gets its own path plus the
                // shared typeId and bType.
                return new PhotoViewFragment(list.get(i), typeId, bType);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
        // An out-of-range position is ignored: with 3 pictures and position 5 the pager stays on
        // item 0 and the counter reads 1/3.
        if (position >= 0 && position < list.size()) {
            vpPhoto.setCurrentItem(position);
        }
        // Set once here because selecting the starting item does not necessarily fire
        // onPageSelected, for example when position is already 0.
        showIndex(vpPhoto.getCurrentItem());
    }

    private void showIndex(int i) {
        // Shows the page one-based: index 2 of 5 pictures reads 3/5.
        tvIndex.setText(list.size() == 0 ? "" : (i + 1) + "/" + list.size());
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}
