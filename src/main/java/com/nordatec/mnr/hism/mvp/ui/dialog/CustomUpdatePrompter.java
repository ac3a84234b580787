/*
 * Implements the update library's prompt: it builds a centred dialog showing the new version name
 * and release notes, and the confirm button asks the update proxy to download the package while
 * progress feeds the dialog's bar. When the download completes the dialog closes and installApk
 * hands the file to the system installer; on error the button is re-enabled for a retry. Whether
 * the dialog can be skipped or closed with the back key depends only on
 * updateEntity.isIgnorable().
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.File;

/**
 * 版本更新提示：显示新版本号和更新内容；"立即更新"下载安装包并显示进度，下载完成后打开安装；
 * 非强制更新时可"以后再说"。
 */
public class CustomUpdatePrompter implements IUpdatePrompter {
    private final Activity activity;
    private final boolean isBackground;

    /**
     * @param isBackground true 时开始下载即关闭提示框，在后台下载
     */
    public CustomUpdatePrompter(Activity activity, boolean isBackground) {
        this.activity = activity;
        this.isBackground = isBackground;
    }

    @Override
    public void showPrompt(final UpdateEntity updateEntity, final IUpdateProxy updateProxy) {
        // A finishing or missing activity cannot host a dialog, so the prompt is silently skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        TextView tvTitle = view.findViewById(R.id.tv_update_title);
        TextView tvContent = view.findViewById(R.id.tv_update_content);
        final ProgressBar progressBar = view.findViewById(R.id.pb_update_progress);
        final TextView tvIgnore = view.findViewById(R.id.tv_update_ignore);
        final TextView tvUpdate = view.findViewById(R.id.tv_update_confirm);
        // A null version name leaves just the prefix text rather than showing "null".
        tvTitle.setText("发现新版本 " + (updateEntity.getVersionName() == null ? "" : updateEntity.getVersionName()));
        tvContent.setText(updateEntity.getUpdateContent());
        progressBar.setVisibility(View.GONE);
        tvIgnore.setVisibility(updateEntity.isIgnorable() ? View.VISIBLE : View.GONE);
        final Dialog dialog = DialogWindowHelper.create(activity, view, Gravity.CENTER, 0);
        // Forced updates cannot be dismissed with the back key, and no update can be dismissed by
        // touching outside.
        dialog.setCancelable(updateEntity.isIgnorable());
        dialog.setCanceledOnTouchOutside(false);
        tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button and hiding the skip option stop a second download from
                // starting and stop the user from leaving mid-download; onError reverses both.
                tvUpdate.setEnabled(false);
                tvIgnore.setVisibility(View.GONE);
                // In background mode the dialog is dismissed at once, but the listener below still
                // writes to its views and dismisses it again on completion.
                if (isBackground) {
                    dialog.dismiss();
                }
                updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        tvUpdate.setText("下载中...");
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // The progress is treated as a fraction and scaled to a percentage, e.g.
                        // 0.456 becomes 46.
                        progressBar.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onCompleted(File file) {
                        dialog.dismiss();
                        installApk(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tvUpdate.setEnabled(true);
                        tvUpdate.setText("重新下载");
                        if (updateEntity.isIgnorable()) {
                            tvIgnore.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.showShort(activity, "下载失败，请检查网络后重试");
                    }
                });
            }
        });
        dialog.show();
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From API 24 a file Uri passed to another app is rejected, so a content Uri from the
        // FileProvider registered under this authority is used, with a temporary read grant.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, "com.nordatec.mnr.hism", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            ToastUtils.showShort(activity, "安装包已下载：" + file.getAbsolutePath());
        }
    }
}
