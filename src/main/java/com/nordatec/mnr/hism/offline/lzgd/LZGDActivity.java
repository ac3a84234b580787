package com.nordatec.mnr.hism.offline.lzgd;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.offline.lzgd.ui.activity.AddLzgdActivity;
import com.nordatec.mnr.hism.offline.lzgd.ui.fragment.OfflineLZGDFragment;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 离线摸排首页 (offline mode, opened by the "离线" button of VpnLoginActivity): the spots recorded on
 * this device (OfflineLZGDFragment, local greenDAO database). "新增" opens AddLzgdActivity in local
 * mode (offlineMode 0), which saves to the device; the list reloads on MESSAGE_SAVE_GD.
 */
public class LZGDActivity extends MyBaseActivity implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;

    private OfflineLZGDFragment offlineLZGDFragment;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lzgd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("离线摸排");
        titleBar.setRightTitle("新增");
        // Only the first creation adds the fragment. On recreation the fragment manager restores
        // the existing one, and adding again would stack a second list.
        if (savedInstanceState == null) {
            offlineLZGDFragment = new OfflineLZGDFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, offlineLZGDFragment)
                    .commit();
        }
    }

    /**
     * 新增离线摸排图斑
     */
    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(this, AddLzgdActivity.class);
        // Any value other than 1 makes AddLzgdActivity save to the local database.
        intent.putExtra("offlineMode", 0);
        // the local save answers with result 1; the list then shows the new record
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 1 and result code 1 both. A cancel or any other result leaves the
        // list as it is.
        if (requestCode == 1 && resultCode == 1 && offlineLZGDFragment != null) {
            offlineLZGDFragment.onRefresh();
        }
    }

    /**
     * Messages from the IView contract are ignored here.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}
