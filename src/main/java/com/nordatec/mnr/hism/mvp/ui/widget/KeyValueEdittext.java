/*
 * Builds a key/value row as a FrameLayout that inflates a key TextView, an editable value EditText
 * and a bottom line view, then styles them from custom XML attributes. "Left" setters act on the
 * key text, "Right" setters on the value field, and line setters on the divider. Getters hand out
 * the three child views for anything the setters don't cover. Construction runs in order: inflate,
 * look up children, apply attributes, add a default background, recycle.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

public class KeyValueEdittext extends FrameLayout {

    private TextView tv_key;
    private EditText et_value;
    private View buttom_line;

    /**
     * The shorter constructors chain into the three-argument one, so all setup lives in one place.
     */
    public KeyValueEdittext(@NonNull Context context) {
        this(context,null);
    }

    public KeyValueEdittext(@NonNull final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public KeyValueEdittext(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //加载xml文件
        LayoutInflater.from(context).inflate(R.layout.key_value_edittext,this);

        tv_key = (TextView) findViewById(R.id.tv_key);
        et_value = (EditText) findViewById(R.id.et_value);
        buttom_line = findViewById(R.id.buttom_line);

        //获取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KeyValueEdittext);
        if (typedArray.hasValue(6)) {
            setLeftText(typedArray.getString(6));
        }
        if (typedArray.hasValue(12)) {
            setRightText(typedArray.getString(12));
        }
        if (typedArray.hasValue(4)) {
            setLeftHint(typedArray.getString(4));
        }
        if (typedArray.hasValue(9)) {
            setRightHint(typedArray.getString(9));
        }
        if (typedArray.hasValue(5)) {
            // Resolves the resource id to a Drawable and places it on the start side of the key
            // text.
            setLeftIcon(getContext().getResources().getDrawable(typedArray.getResourceId(5, 0)));
        }
        if (typedArray.hasValue(10)) {
            setRightIcon(getContext().getResources().getDrawable(typedArray.getResourceId(10, 0)));
        }
        if (typedArray.hasValue(7)) {
            setLeftColor(typedArray.getColor(7, 0));
        }
        if (typedArray.hasValue(13)) {
            setRightColor(typedArray.getColor(13, 0));
        }
        if (typedArray.hasValue(8)) {
            // getDimensionPixelSize has already converted the dimension to pixels, so the size is
            // passed as COMPLEX_UNIT_PX to avoid scaling it a second time.
            setLeftSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(8, 0));
        }
        if (typedArray.hasValue(14)) {
            setRightSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(14, 0));
        }
        if (typedArray.hasValue(11)) {
            setInputType(typedArray.getInt(11, 0));
        }
        if (typedArray.hasValue(0)) {
            setLineDrawable(typedArray.getDrawable(0));
        }
        if (typedArray.hasValue(3)) {
            // The default of true is never used, because hasValue has already confirmed the
            // attribute is present.
            setLineVisible(typedArray.getBoolean(3, true));
        }
        if (typedArray.hasValue(2)) {
            setLineSize(typedArray.getDimensionPixelSize(2, 0));
        }
        if (typedArray.hasValue(1)) {
            setLineMargin(typedArray.getDimensionPixelSize(1, 0));
        }

        /**
         * 设置点击事件效果，如果xml中有设置，这里不会覆盖掉
         */
        if (getBackground() == null) {
            Drawable selectItemDrawble = getContext().getResources().getDrawable(R.drawable.selector_selectable_white);
            // setBackground exists only from Jelly Bean on, so older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(selectItemDrawble);
            } else {
                setBackgroundDrawable(selectItemDrawble);
            }
        }

        // Recycled only after every attribute read above, since a TypedArray can't be used once it
        // is recycled.
        typedArray.recycle();

    }

    public void setLeftText(@StringRes int resId) {
        setLeftText(getResources().getString(resId));
    }

    public void setLeftText(CharSequence text) {
        tv_key.setText(text);
    }

    public void setLeftHint(@StringRes int resId) {
        setLeftHint(getResources().getString(resId));
    }

    public void setLeftHint(CharSequence text) {
        tv_key.setHint(text);
    }

    public void setRightText(@StringRes int resId) {
        setRightText(getResources().getString(resId));
    }

    public void setRightText(CharSequence text) {
        et_value.setText(text);
    }

    public void setRightHint(@StringRes int resId) {
        setRightHint(getResources().getString(resId));
    }

    public void setRightHint(CharSequence text) {
        et_value.setHint(text);
    }

    public void setLeftIcon(@DrawableRes int resId) {
        // Ids of zero or less are ignored, and any existing icon stays in place.
        if (resId > 0) {
            setLeftIcon(getContext().getResources().getDrawable(resId));
        }
    }

    public void setLeftIcon(Drawable drawable) {
        tv_key.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightIcon(@DrawableRes int resId) {
        if (resId > 0) {
            setRightIcon(getContext().getResources().getDrawable(resId));
        }
    }

    public void setRightIcon(Drawable drawable) {
        // The icon goes on the end side of the value field, and the other three sides are cleared.
        et_value.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setLeftColor(@ColorInt int color) {
        tv_key.setTextColor(color);
    }

    public void setRightColor(@ColorInt int color) {
        et_value.setTextColor(color);
    }

    public void setLeftSize(int unit, float size) {
        tv_key.setTextSize(unit,size);
    }

    public void setRightSize(int unit, float size) {
        et_value.setTextSize(unit,size);
    }

    public void setInputType(int inputType) {
        et_value.setInputType(inputType);
    }

    public void setLineVisible(boolean visible) {
        buttom_line.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLineColor(@ColorInt int colorId) {
        // Wraps the color in a ColorDrawable so line colors and drawables share one path.
        setLineDrawable(new ColorDrawable(colorId));
    }

    public void setLineDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            buttom_line.setBackground(drawable);
        } else {
            buttom_line.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Despite the parameter name, only the line's height is changed.
     */
    public void setLineSize(int heightOrWidth) {
        ViewGroup.LayoutParams params = buttom_line.getLayoutParams();
        params.height = heightOrWidth;
        buttom_line.setLayoutParams(params);
    }

    public void setLineMargin(int pLeftAndRight) {
        // The cast requires the line's layout params to be FrameLayout.LayoutParams, or a
        // ClassCastException is thrown. The same margin is applied to both sides.
        FrameLayout.LayoutParams params = (LayoutParams) buttom_line.getLayoutParams();
        params.leftMargin = pLeftAndRight;
        params.rightMargin = pLeftAndRight;
        buttom_line.setLayoutParams(params);
    }

    /**
     * Returns the live child view, so changes made through it show up in this row.
     */
    public TextView getLeftView() {
        return tv_key;
    }

    public EditText getRightView() {
        return et_value;
    }

    public View getLineView() {
        return buttom_line;
    }

}
