// Stand-in for PhotoView 2.x's image view (com.github.chrisbanes:PhotoView), written from the app's callers:
// a plain ImageView (no pinch zoom) that reports taps to an OnPhotoTapListener.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Unlike PhotoView, this stub never zooms and gives a tap as a fraction of the whole view, not of
 * the displayed image. It falls back to 0.5, 0.5 when no touch-up was recorded.
 */
public class PhotoView extends ImageView {

    private OnPhotoTapListener onPhotoTapListener;
    private float lastTouchX = -1;
    private float lastTouchY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoTapListener == null) {
                    return;
                }
                float x = 0.5f;
                float y = 0.5f;
                if (lastTouchX >= 0 && getWidth() > 0 && getHeight() > 0) {
                    x = lastTouchX / getWidth();
                    y = lastTouchY / getHeight();
                }
                lastTouchX = -1;
                lastTouchY = -1;
                onPhotoTapListener.onPhotoTap(PhotoView.this, x, y);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }
}
