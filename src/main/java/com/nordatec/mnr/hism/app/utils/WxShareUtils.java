/*
 * Shares text or a file to WeChat by sending ACTION_SEND intents aimed at fixed activity classes
 * in the WeChat package. The private start method adds the new-task flag and turns a failed launch
 * into a toast asking the user to install WeChat. Files are sent as a FileProvider content URI on
 * API 24 and later, typed by FileOpenHelper.getMimeType.
 */
package com.nordatec.mnr.hism.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.io.File;

/**
 * 分享到微信（通过系统分享交给微信；未安装微信时给出提示）
 */
public class WxShareUtils {
    /**
     * These package and class names must match the installed WeChat app; if they do not, start
     * reports it as not installed.
     */
    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WX_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    /**
     * 分享网页链接
     *
     * @param isTimeline true 分享到朋友圈，false 分享给好友
     */
    public static void shareWeb(Context context, String webUrl, String title, String content, Bitmap bitmap, boolean isTimeline) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder text = new StringBuilder();
        // The shared text is the title, the content and the URL on separate lines; null parts are
        // left out and a null URL becomes empty.
        if (title != null) {
            text.append(title).append("\n");
        }
        if (content != null) {
            text.append(content).append("\n");
        }
        text.append(webUrl == null ? "" : webUrl);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // isTimeline picks the timeline share screen, and otherwise the friend share screen is
        // used.
        intent.setClassName(WX_PACKAGE, isTimeline ? WX_TIMELINE_UI : WX_FRIEND_UI);
        start(context, intent);
    }

    /**
     * 分享文件给微信好友
     */
    public static void shareFileToWeiXin(Context context, String filePath, String title) {
        File file = new File(filePath);
        // A missing file ends the call with a toast, and no intent is sent.
        if (!file.exists()) {
            ToastUtils.showShort(context, "文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is a fixed string, so a FileProvider with that authority must be
            // declared and must cover the file's folder, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, "com.nordatec.mnr.hism", file);
            // The read grant lets WeChat open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.setType(FileOpenHelper.getMimeType(filePath));
        intent.setClassName(WX_PACKAGE, WX_FRIEND_UI);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // The flag is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtils.showShort(context, "您还没有安装微信，请先安装微信客户端");
        }
    }
}
