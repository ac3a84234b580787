/*
 * Draws a diagonal ribbon in the top-right corner of a square whose side is min(width, height),
 * with the label text turned 45 degrees along the band. setBackgroundColor is redirected to tint
 * only the band. Both setText and setBackgroundColor invalidate so the next onDraw uses the new
 * value.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 右上角斜角标签：在控件右上角画一条斜带，带上写文字
 */
public class BeveLabelView extends View {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText = "";

    public BeveLabelView(Context context) {
        this(context, null);
    }

    public BeveLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeveLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(0xFF1E88E5);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getResources().getDisplayMetrics().density * 10);
    }

    public void setText(String text) {
        // Null is stored as an empty string so onDraw never passes null to drawText.
        mText = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The square is anchored at the top-right. For w 200 and h 100: size is 100 and band is
        // 35, so the path runs (100,0), (135,0), (200,65), (200,100).
        int size = Math.min(w, h);
        float band = size * 0.35f;
        mPath.reset();
        mPath.moveTo(w - size, 0);
        mPath.lineTo(w - size + band, 0);
        mPath.lineTo(w, size - band);
        mPath.lineTo(w, size);
        mPath.close();
        canvas.drawPath(mPath, mBackgroundPaint);
        canvas.save();
        // Text centre for that example: cx = 200 - 50 + 8.75 = 158.75 and cy = 50 - 8.75 = 41.25;
        // the canvas turns about this point, so the text follows the band.
        float cx = w - size / 2f + band / 4;
        float cy = size / 2f - band / 4;
        canvas.rotate(45, cx, cy);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting half of ascent plus descent from the baseline centres the glyphs vertically
        // on cy.
        canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
        canvas.restore();
    }
}
