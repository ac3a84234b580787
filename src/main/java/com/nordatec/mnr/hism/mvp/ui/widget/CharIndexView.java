/*
 * Vertical strip of 27 characters, A to Z then #, each drawn in an equal slice of the height
 * inside the padding. While a finger is down or moving, its y position is mapped to a slice, which
 * is highlighted and reported to the listener through both callbacks. This happens only when the
 * slice changes. Lifting or cancelling clears the highlight and reports null through
 * onCharIndexSelected. mCurrentIndex is shared by onTouchEvent, which sets it, and onDraw, which
 * colours that slice.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母索引条（A-Z和#）：手指按住/滑动时回调当前字母，松开时onCharIndexSelected回调null
 */
public class CharIndexView extends View {
    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no character is highlighted; it is also the state restored after each gesture.
     */
    private int mCurrentIndex = -1;
    private OnCharIndexChangedListener mListener;

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(getResources().getDisplayMetrics().density * 12);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // Height of one slice; for example, a height of 540 with no padding gives 20 px per
        // character.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / CHARS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < CHARS.length; i++) {
            mTextPaint.setColor(i == mCurrentIndex ? 0xFF1E88E5 : 0xFF666666);
            // Baseline that centres character i vertically in its slice; with 20 px slices, the
            // centre of slice 2 sits at 50 px.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(CHARS[i]), x, y, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // Before layout the height is 0, and the division below would then yield infinity
                // or NaN; the touch is still consumed.
                if (itemHeight <= 0) {
                    return true;
                }
                // With 20 px slices, y 95 gives index 4 ('E'); touches above the top or below the
                // bottom are clamped to 'A' or '#'.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(CHARS.length - 1, index));
                // Moving within the same slice reports nothing, so listeners hear each change
                // once.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onCharIndexChanged(CHARS[index]);
                        mListener.onCharIndexSelected(String.valueOf(CHARS[index]));
                    }
                }
                // Consuming ACTION_DOWN is what makes the view receive the following MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that touching the same character in the next gesture counts as a change
                // and is reported again.
                mCurrentIndex = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onCharIndexSelected(null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char currentIndex);

        void onCharIndexSelected(String currentIndex);
    }
}
