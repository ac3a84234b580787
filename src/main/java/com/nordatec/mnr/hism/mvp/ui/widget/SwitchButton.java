/*
 * A drawn on/off switch: a rounded track, green when on and grey when off, with a white knob at
 * the right or left end. A click on an enabled view goes through toggle, which flips the state and
 * then notifies the listener. setChecked by itself only changes the state and redraws, so code can
 * set the state without notifying the listener.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并回调OnCheckedChangeListener；代码中setChecked只改变状态，不回调
 */
public class SwitchButton extends View implements View.OnClickListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Starts false, so the switch is off until it is set.
     */
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        setClickable(true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value returns early and skips a needless redraw.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
    }

    public void toggle() {
        // The state flips before the listener runs, so the listener receives the new value.
        setChecked(!mChecked);
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A disabled view ignores the click, so neither the state nor the listener changes.
        if (isEnabled()) {
            toggle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 48 x 28 dp default unless the parent demands an exact size or
        // allows less.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes both ends of the track semicircles; 48 x 28 dp at
        // density 2 gives 96 x 56 px and a radius of 28.
        float radius = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mChecked ? 0xFF4CD964 : 0xFFDDDDDD);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The knob's centre sits one radius in from the chosen end; in the example that is x = 28
        // when off and x = 68 when on.
        float cx = mChecked ? w - radius : radius;
        // The knob is 2 dp smaller than the half-height, leaving a thin ring of track around it;
        // 24 px in the example.
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
