/*
 * EditText that draws an "×" near its right edge while it has focus and text, and clears the text
 * when a touch ends in that area. updateClear recomputes whether the mark shows after every text
 * change and focus change. When that changes, it widens the right padding so text does not run
 * under the mark, and redraws. onDraw and onTouchEvent both read the mShowClear flag that
 * updateClear keeps.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示"×"，点它清空内容
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowClear;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(0xFF999999);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        // The view listens to its own edits; only afterTextChanged does work, calling updateClear.
        addTextChangedListener(this);
    }

    private float clearSize() {
        // 16 dp in pixels; at density 3 this is 48 px.
        return getResources().getDisplayMetrics().density * 16;
    }

    private void updateClear() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        if (show != mShowClear) {
            mShowClear = show;
            int padding = show ? (int) (clearSize() * 2) : 0;
            // While the mark shows, the right padding is at least two clear sizes (96 px at
            // density 3); max keeps any larger padding already set.
            setPadding(getPaddingLeft(), getPaddingTop(), Math.max(getPaddingRight(), padding), getPaddingBottom());
            invalidate();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowClear) {
            return;
        }
        float size = clearSize() / 2;
        // The canvas is in scrolled coordinates, so adding scrollX keeps the mark fixed on screen
        // when long text scrolls horizontally.
        float cx = getScrollX() + getWidth() - clearSize();
        float cy = getHeight() / 2f;
        // The two diagonals of a square with side clearSize/2, centred on (cx, cy); at density 3
        // the lines run 12 px either side of the centre.
        canvas.drawLine(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2, mPaint);
        canvas.drawLine(cx - size / 2, cy + size / 2, cx + size / 2, cy - size / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the right-most two clear sizes, wider than the drawn mark. Only
        // ACTION_UP is intercepted, so other events keep their normal handling.
        if (mShowClear && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - clearSize() * 2) {
            // Setting empty text triggers afterTextChanged, which hides the mark and redraws.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClear();
    }
}
