/*
 * Shows a caller-supplied view as a title-less dialog pinned to the bottom of the screen at full
 * width, with a transparent window background. The constructor only stores the view and the two
 * cancel flags; onCreate applies them and then lets place() set the window's gravity and size, so
 * a subclass can override place() to position the dialog differently.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的对话框，显示传入的视图，宽度占满屏幕
 */
public class ButtomDialogView extends Dialog {
    private final View view;
    private final boolean isCancelable;
    private final boolean isBackCancelable;

    /**
     * @param isCancelable     点对话框外部能否关闭
     * @param isBackCancelable 按返回键能否关闭
     */
    public ButtomDialogView(Context context, View view, boolean isCancelable, boolean isBackCancelable) {
        super(context);
        this.view = view;
        this.isCancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one after it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(isBackCancelable);
        setCanceledOnTouchOutside(isCancelable);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // place() edits the same params object that setAttributes then applies, so changes
            // made by an override take effect.
            place(params);
            window.setAttributes(params);
        }
    }

    /** 设置对话框的位置和大小：底部、宽度占满屏幕 */
    protected void place(WindowManager.LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
