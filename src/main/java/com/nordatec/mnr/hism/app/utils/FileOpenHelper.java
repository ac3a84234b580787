/*
 * Builds an ACTION_VIEW intent that hands a local file to whatever installed app can view it. On
 * API 24 and later the file is exposed through a FileProvider content URI with a read grant, and
 * on earlier versions through a plain file URI. The MIME type comes from the file extension, and
 * getMimeType is also used to type files shared through WxShareUtils.
 */
package com.nordatec.mnr.hism.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 按文件扩展名生成用系统应用查看文件的Intent
 */
public class FileOpenHelper {

    public static Intent openFile(Context context, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets callers start this intent from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            // Without this grant the viewing app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(filePath));
        return intent;
    }

    static String getMimeType(String filePath) {
        // Lower-casing with Locale.ROOT makes "REPORT.PDF" match "pdf" under any device locale.
        // The text after the last dot is the extension, so "a.tar.gz" gives "gz", and a name with
        // no dot gives "", which falls to the default branch.
        String name = filePath.toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot + 1) : "";
        switch (extension) {
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt":
                return "application/vnd.ms-powerpoint";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "txt":
                return "text/plain";
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                // Images and videos get wildcard subtypes so that any viewer of that kind can
                // offer itself.
                return "image/*";
            case "mp4":
            case "3gp":
            case "avi":
                return "video/*";
            default:
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return mime != null ? mime : "*/*";
        }
    }
}
