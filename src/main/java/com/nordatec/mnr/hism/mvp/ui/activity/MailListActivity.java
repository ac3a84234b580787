/*
 * Hosts MailListFragment in a frame layout. It copies the intent's id, request id, WGS coordinates
 * and plotting request into the fragment arguments, together with the static
 * MainActivity.loginInfoVo and the flag "shareTag".
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.ui.fragment.MailListFragment;

public class MailListActivity extends MyBaseActivity {
    private int bId;
    private String requestId;
    private double wgsLon, wgsLat;
    private PlottingRequestVo plottingRequestVo;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to -1 for bId and 0 for both coordinates; requestId and the
        // request object may be null.
        bId = getIntent().getIntExtra("bId", -1);
        requestId = getIntent().getStringExtra("requestId");
        wgsLon = getIntent().getDoubleExtra("wgsLon", 0);
        wgsLat = getIntent().getDoubleExtra("wgsLat", 0);
        plottingRequestVo = (PlottingRequestVo) getIntent().getSerializableExtra("requestVo");
        return R.layout.activity_mail_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // After a state restore the fragment manager re-creates the fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MailListFragment mailListFragment = MailListFragment.newInstance();

        Bundle bundle = new Bundle();
        // The key is spelled "loninInfoVo", so the fragment must read that exact key.
        bundle.putSerializable("loninInfoVo", MainActivity.loginInfoVo);
        bundle.putInt("bId", bId);
        bundle.putString("requestId", requestId);
        // "shareTag" is passed as the fragment's flag argument.
        bundle.putString("flag", "shareTag");
        bundle.putDouble("wgsLon", wgsLon);
        bundle.putDouble("wgsLat", wgsLat);
        bundle.putSerializable("plottingRequestVo", plottingRequestVo);

        mailListFragment.setArguments(bundle);
        transaction.add(R.id.framLayout, mailListFragment).commit();
    }

}
