package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 本包各对话框共用：建一个无标题、透明背景、宽度占屏幕85%（底部/顶部弹出时为全宽）的对话框
 */
final class DialogWindowHelper {

    private DialogWindowHelper() {
    }

    /**
     * An animStyle of 0 keeps the platform's default window animation.
     */
    static Dialog create(Context context, View contentView, int gravity, int animStyle) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Only exactly BOTTOM or TOP gets full width. A combined value such as BOTTOM |
            // CENTER_HORIZONTAL gets 85%.
            boolean fullWidth = gravity == Gravity.BOTTOM || gravity == Gravity.TOP;
            // Example: a 1080 px wide screen gives 918 px.
            params.width = fullWidth ? WindowManager.LayoutParams.MATCH_PARENT : (int) (screenWidth * 0.85f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            window.setAttributes(params);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
        }
        return dialog;
    }

    static void setText(android.widget.TextView textView, CharSequence text) {
        // Null or empty text hides the view instead of showing a blank one.
        if (text == null || text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
