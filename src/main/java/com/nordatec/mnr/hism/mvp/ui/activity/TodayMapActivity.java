/*
 * Map screen that reads the wkt string from the launching intent and passes it to the base class's
 * setTrajectory after base initialization has run.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MapSuperAcityity;

public class TodayMapActivity extends MapSuperAcityity {
  @BindView(R.id.webview)
  BridgeWebView mWwebView;

  private String wkt;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    wkt = getIntent().getStringExtra("wkt");
    setTrajectory(wkt);
  }
}
