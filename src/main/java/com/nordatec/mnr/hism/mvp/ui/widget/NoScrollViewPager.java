/*
 * A ViewPager that takes no part in touch handling, so pages change only from code, and every
 * setCurrentItem(int) call jumps straight to the page with no smooth scroll.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动切换页面的ViewPager（只能用setCurrentItem切换，且不带滑动动画）
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the children of the current page instead of turning
        // them into page swipes.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager consumes no touches itself, so a swipe can never move the pages.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll to false, so this overload also switches instantly.
        super.setCurrentItem(item, false);
    }
}
