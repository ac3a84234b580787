/*
 * Turns base64 text into a Bitmap and provides a Glide target that shows a bitmap and sizes its
 * ImageView to the bitmap's aspect ratio.
 */
package com.nordatec.mnr.hism.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * 位图工具
 */
public class BitmapUtils {

    /**
     * base64（可带"data:image/...;base64,"前缀）转位图，解析失败返回null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        String data = base64Data;
        // Everything up to and including the first "base64," is dropped, so
        // "data:image/png;base64,XYZ" leaves "XYZ"; text without that marker is decoded whole.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            // Bad base64 throws IllegalArgumentException, which is caught below; bytes that are
            // not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Glide目标：显示位图，并按图片宽高比调整控件高度（宽度为控件宽度）
     */
    public static class TransformationUtils extends ImageViewTarget<Bitmap> {
        private final ImageView target;

        public TransformationUtils(ImageView target) {
            super(target);
            this.target = target;
        }

        @Override
        protected void setResource(Bitmap resource) {
            if (resource == null) {
                return;
            }
            target.setImageBitmap(resource);
            int width = target.getWidth();
            // Before layout the view width is 0; then only the image is set and the height stays
            // as it is.
            if (width > 0 && resource.getWidth() > 0) {
                // Example: a view 600 px wide and a 300x200 bitmap give 600*200/300 = 400 px.
                int height = (int) ((float) width * resource.getHeight() / resource.getWidth());
                ViewGroup.LayoutParams params = target.getLayoutParams();
                if (params != null) {
                    params.height = height;
                    target.setLayoutParams(params);
                }
            }
        }
    }
}
