/*
 * A FrameLayout whose last child is a drawer that slides down from the top over the other
 * children. The drawer is hidden after inflation. openDrawerView and closeDrawer flip mOpen at
 * once, then animateDrawer runs a 250 ms ValueAnimator from 0 to 1 or back, moving the drawer with
 * translationY and reporting each offset. The listener hears SETTLING at the start, then opened or
 * closed, then IDLE, unless a newer move cancels the animation first.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 从顶部下拉的抽屉：最后一个子视图是抽屉（有两个以上子视图时，其余是内容），
 * openDrawerView 向下滑出，closeDrawer 向上收起，过程通过 DrawerListener 回调。
 */
public class VerticalDrawerLayout extends FrameLayout {
    /**
     * State values passed to onDrawerStateChanged; only these two are used here.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;
    /**
     * Animation length in milliseconds.
     */
    private static final long DURATION = 250;

    /**
     * Updated when a move starts, not when it ends, so a second call in the opposite direction
     * during a move reverses the drawer.
     */
    private boolean mOpen;
    private DrawerListener mListener;
    private ValueAnimator mAnimator;

    public VerticalDrawerLayout(Context context) {
        super(context);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = getDrawerView();
        if (drawer != null) {
            // The drawer starts hidden, so the layout always begins closed.
            drawer.setVisibility(View.GONE);
        }
    }

    private View getDrawerView() {
        // Null when there are no children; with only one child, that child is the drawer.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public boolean isDrawerOpen() {
        return mOpen;
    }

    public void setDrawerListener(DrawerListener listener) {
        mListener = listener;
    }

    public void openDrawerView() {
        // Calls made while the drawer is already open or opening are ignored.
        if (mOpen) {
            return;
        }
        mOpen = true;
        animateDrawer(true);
    }

    public void closeDrawer() {
        if (!mOpen) {
            return;
        }
        mOpen = false;
        animateDrawer(false);
    }

    private void animateDrawer(final boolean open) {
        final View drawer = getDrawerView();
        if (mAnimator != null) {
            // A running move is cancelled before a new one starts; its end listener then skips the
            // final steps.
            mAnimator.cancel();
        }
        if (mListener != null) {
            mListener.onDrawerStateChanged(STATE_SETTLING);
        }
        if (drawer != null) {
            // Made visible at the start so the drawer can be seen while it closes as well as while
            // it opens.
            drawer.setVisibility(View.VISIBLE);
        }
        // Offset runs from 0 to 1 when opening and from 1 to 0 when closing, and starts from the
        // end value, not from the point where a cancelled move stopped.
        mAnimator = ValueAnimator.ofFloat(open ? 0f : 1f, open ? 1f : 0f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset = (float) animation.getAnimatedValue();
                if (drawer != null) {
                    // Translation is minus the height times (1 - offset): a 400 px drawer at
                    // offset 0.25 sits at -300 px, mostly above the top edge, and at offset 1 it
                    // sits at 0.
                    drawer.setTranslationY(-drawer.getHeight() * (1 - offset));
                }
                if (mListener != null) {
                    mListener.onDrawerSlide(drawer, offset);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // This flag belongs to each animator, because Animator still calls onAnimationEnd
            // after onAnimationCancel.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                if (drawer != null) {
                    // Clears the translation, and a closed drawer ends up GONE with no offset.
                    drawer.setTranslationY(0);
                    drawer.setVisibility(open ? View.VISIBLE : View.GONE);
                }
                if (mListener != null) {
                    if (open) {
                        mListener.onDrawerOpened(drawer);
                    } else {
                        mListener.onDrawerClosed(drawer);
                    }
                    // IDLE is reported after opened or closed.
                    mListener.onDrawerStateChanged(STATE_IDLE);
                }
            }
        });
        mAnimator.start();
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
