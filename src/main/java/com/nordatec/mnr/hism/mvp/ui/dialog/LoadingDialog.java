/*
 * Shows a title-less progress dialog with a message below the spinner, using a loading text by
 * default when the one-argument constructor is used.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

/**
 * 加载中对话框：转圈和提示文字（默认"加载中..."）
 */
public class LoadingDialog extends Dialog {
    private final String message;

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        // Touches outside do not close it, but the back key still can, since cancelability is left
        // at the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        TextView textView = view.findViewById(R.id.tv_loading_message);
        // A null or empty message hides the text view, leaving only the spinner.
        if (message == null || message.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(message);
        }
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A light dim of 0.2 keeps the content behind the dialog visible.
            window.setDimAmount(0.2f);
        }
    }
}
