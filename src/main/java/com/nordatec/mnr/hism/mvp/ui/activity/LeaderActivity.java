/*
 * Hosts a single LeaderFragment inside the framLayout container of the activity_leader layout.
 * initView supplies that layout and initData adds the fragment.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.ui.fragment.LeaderFragment;

public class LeaderActivity  extends MyBaseActivity {
    @Override
    public int getTitleBarId() {
        // Returns 0 instead of a view id. The other screens here return R.id.title.
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_leader;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base initData runs first, so its setup is done before the fragment transaction
        // starts.
        super.initData(savedInstanceState);
        FragmentManager fragmentManager=getSupportFragmentManager();
        // The transaction is begun on every call but committed only inside the check below.
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        LeaderFragment leaderFragment=new LeaderFragment();
        // The fragment is added only when the container does not already hold one, so a
        // recreated activity keeps the restored copy.
        if (fragmentManager.findFragmentById(R.id.framLayout) == null) {
            fragmentTransaction.add(R.id.framLayout,leaderFragment).commit();
        }
    }
}
