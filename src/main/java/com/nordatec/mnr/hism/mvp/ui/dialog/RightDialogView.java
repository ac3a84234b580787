/*
 * Places the dialog window at the top end of the screen, at full screen height and 80% of the
 * screen width, by overriding place from its base class. Everything else, including the
 * constructor arguments, is passed to the base class unchanged.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * 从右侧弹出的对话框，显示传入的视图，高度占满屏幕、宽度为屏幕的80%
 */
public class RightDialogView extends ButtomDialogView {

    /**
     * @param isCancelable     点对话框外部能否关闭
     * @param isBackCancelable 按返回键能否关闭
     */
    public RightDialogView(Context context, View view, boolean isCancelable, boolean isBackCancelable) {
        super(context, view, isCancelable, isBackCancelable);
    }

    @Override
    protected void place(WindowManager.LayoutParams params) {
        params.gravity = Gravity.END | Gravity.TOP;
        // On a 1080 pixel wide screen the width comes to 864 pixels.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
    }
}
