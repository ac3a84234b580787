/*
 * Shrinks an Activity's content view to the visible window height while the soft keyboard is open.
 * init must run after setContentView: it takes the first child of android.R.id.content, attaches a
 * global-layout listener to it and keeps its FrameLayout params. On each layout pass the listener
 * compares the visible frame height with the previous one, then either sets the child's height or
 * restores it.
 */
package com.nordatec.mnr.hism.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏页面软键盘弹出时把内容区高度缩到可见区域，避免输入框被遮挡
 */
public class KeyBoardListener {
    private final Activity activity;
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        // Each call makes a new listener, and nothing is shared between instances.
        return new KeyBoardListener(activity);
    }

    public void init() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Before setContentView there is no child, so init returns without registering anything.
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        if (mChildOfContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        // A child whose params are not FrameLayout.LayoutParams leaves this null, and the listener
        // then does nothing.
        if (frameLayoutParams == null) {
            return;
        }
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // requestLayout below fires another global layout, and remembering the last height stops
        // that from looping. Because the field starts at 0, the first pass always applies.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root height is treated as the keyboard. With a
            // 2000 px root and 1200 px visible, 800 > 500, so the height becomes 1200; with 1950
            // px visible, 50 is too small and MATCH_PARENT is restored.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
