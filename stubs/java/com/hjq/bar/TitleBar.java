// Stand-in for the TitleBar library's view (com.hjq:titlebar, com.hjq.bar.TitleBar), written from the app's
// callers: a bar with a left view, a centred title and a right view; clicks on them go to the OnTitleBarListener.
// The layout may give the left view's word (返回 unless given), the title and the right view's word (app:leftTitle,
// app:title, app:rightTitle; res/values/attrs.xml).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        // The library's bar shows a back-arrow icon on the left and a divider line by default.
        // This stub has neither: it has only three plain black text views and sets no background
        // of its own.
        mLeftView = newTextView(context, padding);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = newTextView(context, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        mRightView = newTextView(context, padding);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mLeftView.setText(array.hasValueOrEmpty(R.styleable.TitleBar_leftTitle)
                ? array.getString(R.styleable.TitleBar_leftTitle) : "返回");
        mTitleView.setText(array.getString(R.styleable.TitleBar_title));
        mRightView.setText(array.getString(R.styleable.TitleBar_rightTitle));
        array.recycle();
    }

    private static TextView newTextView(Context context, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(Color.BLACK);
        view.setSingleLine(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setTitle(int stringId) {
        return setTitle(getResources().getString(stringId));
    }

    public TitleBar setTitleSize(int unit, float size) {
        mTitleView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TitleBar setRightSize(int unit, float size) {
        mRightView.setTextSize(unit, size);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
