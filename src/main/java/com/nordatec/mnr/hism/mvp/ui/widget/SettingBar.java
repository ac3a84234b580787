/*
 * A horizontal row with a single-line title on the left and a value on the right that fills the
 * remaining width and ends in an ellipsis when it is too long. Both text views are built in the
 * constructor. The XML text and hint attributes seed them, and the chained setters or the exposed
 * views change them later.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置条：左边标题、右边内容。布局中 android:text 为左边标题，android:hint 为右边提示。
 */
public class SettingBar extends LinearLayout {
    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are in dp and converted by screen density; at density 2.0 the minimum height is 96
        // px and the side padding 30 px.
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        int padding = (int) (15 * density);
        setPadding(padding, 0, padding, 0);
        // Makes the whole bar react to presses and to click listeners set on it.
        setClickable(true);

        mLeftView = new TextView(context);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setTextColor(0xFF333333);
        mLeftView.setSingleLine(true);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightView = new TextView(context);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setTextColor(0xFF999999);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setSingleLine(true);
        mRightView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the value whatever space the title leaves, so a long value
        // is truncated instead of pushing the title aside.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // The side padding is reused as the gap between title and value.
        rightParams.leftMargin = padding;
        addView(mRightView, rightParams);

        if (attrs != null) {
            // The indexes 0 and 1 read below follow the order of this array, so text goes to the
            // left title and hint to the right view.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            CharSequence text = array.getText(0);
            CharSequence hint = array.getText(1);
            // Both values are read before recycle, because the TypedArray must not be used after
            // it is returned.
            array.recycle();
            if (text != null) {
                mLeftView.setText(text);
            }
            if (hint != null) {
                mRightView.setHint(hint);
            }
        }
    }

    /**
     * Setters return this so calls can be chained.
     */
    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        // Returns only the set text; a hint shown in an empty field is not included.
        return mRightView.getText();
    }

    public SettingBar setRightHint(CharSequence hint) {
        mRightView.setHint(hint);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
