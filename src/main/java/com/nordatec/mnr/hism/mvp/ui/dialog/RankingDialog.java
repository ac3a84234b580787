/*
 * Shows the web page at the given address inside a dialog with a close icon. onCreate builds the
 * view, turns on JavaScript and DOM storage, and starts loading the address. It then sizes the
 * window to 90% of the screen width and 70% of its height, over a transparent background. dismiss
 * stops any loading before the dialog closes.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordatec.mnr.hism.R;

/**
 * 排名对话框：在网页中显示传入地址的排名页，右上角关闭
 */
public class RankingDialog extends Dialog {
    private final String url;
    private WebView webView;

    public RankingDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because the platform only accepts window features
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ranking, null);
        setContentView(view);
        webView = view.findViewById(R.id.wv_ranking_web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        view.findViewById(R.id.iv_ranking_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // For a 1080 x 1920 pixel screen the window is 972 pixels wide and 1344 pixels high.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9f);
            params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7f);
            window.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        // webView is still null when the dialog is dismissed before onCreate has run.
        if (webView != null) {
            webView.stopLoading();
        }
        super.dismiss();
    }
}
