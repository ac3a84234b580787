/*
 * Text button that, when clicked, disables itself and counts down from 60 seconds, then restores
 * its original text and enabled state. performClick starts the count and posts run to the view's
 * message queue. run updates the text and posts itself again after one second until the count
 * reaches zero. resetState and detaching from the window both remove any pending run.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 验证码倒计时按钮：点击后进入60秒倒计时（期间不可点），结束或resetState后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECOND = 60;
    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 停止倒计时，恢复可点击和原文字
     */
    public void resetState() {
        removeCallbacks(this);
        if (mRecordText != null) {
            setText(mRecordText);
        }
        mCurrentSecond = 0;
        setEnabled(true);
    }

    /**
     * 先进入倒计时再通知点击监听，监听中（如手机号不对）调用resetState即可取消这次倒计时
     */
    @Override
    public boolean performClick() {
        // A click while disabled or while a count is running starts nothing and returns false.
        if (!isEnabled() || mCurrentSecond != 0) {
            return false;
        }
        // The text is saved before the first tick replaces it, so resetState can put it back.
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        // run is posted, not called, and super.performClick notifies the click listener right
        // after. A listener that calls resetState therefore cancels the countdown before its first
        // tick.
        post(this);
        return super.performClick();
    }

    @Override
    public void run() {
        if (mCurrentSecond <= 0) {
            resetState();
            return;
        }
        // Shows 60, then 59 down to 1; the next run finds 0 and resets, about 60 seconds after the
        // click.
        setText(mCurrentSecond + "秒");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending runs are removed so a detached view is not updated or kept alive by its queue.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
