package com.nordatec.mnr.hism.collection.mvp.ui.activity;

/**
 * 拍照 for the collection module (started by HouseholdPhotoPresenter.startCamera with "ivId"). It is
 * the same screen as the yhyz camera, with the same results: 101 with "picBean_pic" and the echoed
 * "ivId", or 103 when the camera permission is missing.
 */
public class CameraActivity extends com.nordatec.mnr.hism.yhyz.ui.CameraActivity {
}
