/*
 * Shows a single map preview built from the launching intent: initView stores the geometry, task
 * and location extras, and initData copies them, plus more extras, into the arguments of one
 * MapFragment1 placed in the container. When the activity is recreated and a MapFragment1 already
 * sits in the container, that fragment is reused and no arguments are rebuilt. POI search results
 * from MapPoiActivity are passed on to the map fragment.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.IMapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment1;

/**
 * 地图预览页
 */
public class MapLocatinActivity extends MyBaseActivity {


    private MapFragment1 mapFragment;
    private String taskType;
    private String taskName;
    private String wktGeometry;
    private boolean isLoaction;
    private int contentBeanId;


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        wktGeometry = getIntent().getStringExtra("wktGeometry");
        taskType = getIntent().getStringExtra("taskType");
        taskName = getIntent().getStringExtra("taskName");
        isLoaction = getIntent().getBooleanExtra("isLoaction", false);
        // A missing "ContentBeanId" becomes -1, and a missing "isLoaction" becomes false.
        contentBeanId = getIntent().getIntExtra("ContentBeanId", -1);
        return R.layout.activity_leader;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so it is picked up here instead of adding a second one.
        if (manager.findFragmentById(R.id.framLayout) instanceof MapFragment1) {
            mapFragment = (MapFragment1) manager.findFragmentById(R.id.framLayout);
            return;
        }
        FragmentTransaction beginTransaction = manager.beginTransaction();

        mapFragment = MapFragment1.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("taskType", taskType);
        bundle.putString("taskName", taskName);
        bundle.putString("wktGeometry", wktGeometry);
        bundle.putBoolean("isLoaction", isLoaction);
        bundle.putInt("ContentBeanId", contentBeanId);
        // These extras go straight from the intent to the arguments; missing strings become null
        // and a missing "isPickUpTBBH" becomes 0.
        bundle.putString("FK_Flow", getIntent().getStringExtra("FK_Flow"));
        bundle.putString("TaskNo", getIntent().getStringExtra("TaskNo"));
        bundle.putString("operationType", getIntent().getStringExtra("operationType"));
        bundle.putSerializable("ystbVo", getIntent().getSerializableExtra("ystbVo"));
        bundle.putString("wkt", getIntent().getStringExtra("wkt"));
        bundle.putInt("isPickUpTBBH", getIntent().getIntExtra("isPickUpTBBH", 0));
        bundle.putString("roleDistrict", getIntent().getStringExtra("roleDistrict"));
        mapFragment.setArguments(bundle);
        // Adds the fragment only when none was restored into the container (checked above).
        beginTransaction.add(R.id.framLayout, mapFragment).commit();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is read only for a successful result with the POI search request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == MapPoiActivity.CODE_POI_SEARCH) {
                MapPoiResponseVo mapPoiResponseVo = (MapPoiResponseVo) data.getSerializableExtra("MapPoiResponseVo");
                IMapPoiResponseVo.PoisBean itemData = (IMapPoiResponseVo.PoisBean) data.getSerializableExtra("itemData");
                if (mapPoiResponseVo != null) {
                    intentPoiMap(mapPoiResponseVo, itemData);
                }

            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    void intentPoiMap(MapPoiResponseVo mapPoiResponseVo, IMapPoiResponseVo.PoisBean itemData) {
        mapFragment.poi(mapPoiResponseVo, itemData);
    }

    public void intentSpotMap(String operationType) {
        // A fresh Bundle replaces the fragment's arguments, so every key set in initData is
        // dropped and only operationType remains.
        Bundle bundle = new Bundle();
        bundle.putString("operationType", operationType);
        mapFragment.setArguments(bundle);
    }
}
