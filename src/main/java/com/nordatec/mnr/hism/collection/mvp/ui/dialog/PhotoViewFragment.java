/*
 * Shows one photo in a pager page: it resolves the stored path to a local file or a server URL,
 * loads it with Glide into a zoomable PhotoView, and loads a small map image whose path is derived
 * from the photo path. Tapping the photo finishes the host activity, while tapping the map image
 * toggles it between two fixed sizes.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.api.Api;

import debug.SkyDebug;

/**
 * 显示照片 Pager
 */

@SuppressLint("ValidFragment")
public class PhotoViewFragment extends Fragment {
    /**
     * Marks a local file path; the prefix is stripped before the path is given to Glide.
     */
    public static final String PREFIX_LOCAL_PATH = "localfile:";//图片前缀
    private String path;
    private String typeId;//模板
    /**
     * True means the next tap on the map image enlarges it.
     */
    private boolean bigFlag=true;
    private int bType = 0;//图片类型

    /**
     * The values arrive through the constructor and are held in fields instead of a Bundle; the
     * annotation silences the lint check on that.
     */
    @SuppressLint("ValidFragment")
    public PhotoViewFragment(String path,String typeId,int bType) {
        this.path = path;
        this.typeId=typeId;//模板号
        this.bType = bType;//图片类型
    }

    private PhotoView mPhotoView;
    private ImageView iv_map;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo_view, container, false);
        mPhotoView = (PhotoView) rootView.findViewById(R.id.photo_view);
        iv_map = (ImageView) rootView.findViewById(R.id.iv_map);

        // Wires the map image's click handler once its view has been found.
        mapViewBig();

        mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // A tap on the photo closes the whole host activity, not just this page.
                getActivity().finish();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The checks run in order and the first match wins: a local prefix is stripped, relative
        // paths containing "static" or "DataUser" get APP_DOMAIN, and other relative paths
        // starting with "/WFJZZZ" get INTERIOR_DOMAIN. When bType is 1, INTERIOR_DOMAIN_INFOGATHER
        // is then prepended to whatever path results in that last branch. Paths containing "http"
        // are loaded unchanged.
        if(!StringUtils.isEmpty(path)) {
            if (path.startsWith(PREFIX_LOCAL_PATH)) {  //本地
                path = path.substring(PREFIX_LOCAL_PATH.length());
            }else if(path.contains("static")&&!path.contains("http")){
                path=Api.APP_DOMAIN+path;
            }else if(path.contains("DataUser")&&!path.contains("http")){
                path=Api.APP_DOMAIN+path;
            }else if(!path.contains("http")){
                if(path.startsWith("/WFJZZZ")){
                    if(SkyDebug.isDebug){//开发环境
                        path=Api.INTERIOR_DOMAIN+path;
                    }else{//生产环境
                        path=Api.INTERIOR_DOMAIN+path;
                    }
                }

                if(bType == 1){
                    path= Api.INTERIOR_DOMAIN_INFOGATHER+path;
                }
            }
            Glide.with(this).load(path).into(mPhotoView);
        }

        // Type "3" has no map image; otherwise the map path is the text before the first ".jpg"
        // plus "_map.png", so ".../1.jpg" becomes ".../1_map.png", and a path without ".jpg" just
        // gets "_map.png" appended.
        if("3".equals(typeId)){
            iv_map.setVisibility(View.GONE);
        }else{
            //加载对应的地图图片
            String[] paths=  path.split("\\.jpg");
            String mapFilePath=paths[0]+"_map.png";
            Glide.with(this).load(mapFilePath).into(iv_map);
        }

    }

    /**
     * 点击切换地图图片大小
     */
    void mapViewBig(){
        iv_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Layout params take raw pixels, so the image alternates between 450 by 450 and
                // 150 by 150 pixels regardless of screen density.
                if(bigFlag){//放大
                    bigFlag=false;
                    ViewGroup.LayoutParams linearParams = iv_map.getLayoutParams();
                    linearParams.width = 450;
                    linearParams.height = 450;
                    iv_map.setLayoutParams(linearParams);

                }else{//缩小
                    bigFlag=true;
                    ViewGroup.LayoutParams linearParams = iv_map.getLayoutParams();
                    linearParams.width = 150;
                    linearParams.height = 150;
                    iv_map.setLayoutParams(linearParams);

                }
            }
        });
    }
}
