/*
 * File helpers built around the app's storage folder. getPath and buildFilePath resolve the root
 * folder and its subfolders and create them on demand. creatFile, copy, writeStringToFile and
 * deleteFile act on single files or whole trees, and ZipFolder hands zipping to ZipUtils.
 * openFileTBS and closeTBS share the static readerLayout: openFileTBS fills a caller's FrameLayout
 * with a label and launches an external viewer through FileOpenHelper, and closeTBS empties that
 * same layout, so it affects only the layout passed to the most recent openFileTBS call.
 */
package com.nordatec.mnr.hism.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.app.download.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 文件工具：建文件、复制、删除、写文本、压缩文件夹，以及在页面中打开文档
 */
public class FileUtils {

    /** 当前在页面中打开文档的容器，closeTBS时清空 */
    private static FrameLayout readerLayout;

    /**
     * 应用文件根目录（外部存储下的 hims 文件夹），不存在时创建
     */
    public static String getPath(Context context) {
        // The folder under Config.getParentPath is created on first use, so later calls return a
        // path that exists unless mkdirs fails.
        File dir = new File(Config.getParentPath(context), Config.DST_FOLDER_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * hims下的子文件夹路径，不存在时创建
     */
    public static String buildFilePath(Context context, String folderName) {
        // Going through getPath makes sure the root folder exists before the subfolder is
        // resolved.
        File dir = new File(getPath(context), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 在文件夹下创建文件（文件夹不存在时一并创建），文件已存在时直接返回
     */
    public static File creatFile(String folderPath, String fileName) {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        if (!file.exists()) {
            try {
                // If creation fails, the error is only printed and the returned File may not exist
                // on disk; an existing file is returned untouched, not truncated.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static boolean fileIsExists(String path) {
        // Null or empty paths count as missing instead of resolving to the working directory.
        if (path == null || path.length() == 0) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * 取路径或网址最后一段作为文件名（去掉?后的参数）
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String p = path;
        // The query part is cut first so that a slash inside it is not taken as a separator; for
        // example, "docs/a/report.pdf?v=2" gives "report.pdf".
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        // Taking the later of '/' and '\' handles both kinds of separator, and a name with neither
        // is returned whole.
        int index = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
        return index >= 0 ? p.substring(index + 1) : p;
    }

    /**
     * 删除文件；是文件夹时连同其内容一起删除
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error; the folder's contents then stay in place and
            // the delete below fails.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children are removed depth first because File.delete refuses a non-empty
                    // folder. Their own results are ignored, so the return value reports only the
                    // top-level entry.
                    deleteFile(f);
                }
            }
        }
        return file.delete();
    }

    /**
     * 以UTF-8写入文本（覆盖）
     */
    public static void writeStringToFile(String content, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream opens without append, so existing text is replaced. try-with-resources
        // closes the writer, flushing it, even when write throws, and null content writes an empty
        // file.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content == null ? "" : content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制文件到目标文件
     */
    public static String copy(File source, File destination) {
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing destination is overwritten, and both streams are closed by
        // try-with-resources.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file, and only the len bytes actually read are written, so
            // the last partial buffer is not padded.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Callers tell failure from success by this empty string; success returns the
            // destination's absolute path.
            return "";
        }
        return destination.getAbsolutePath();
    }

    /**
     * 复制文件到目标文件夹（同名），返回新文件路径，失败返回""
     */
    public static String copy(File source, String folderPath) {
        // The copy keeps the source's file name inside the target folder.
        return copy(source, new File(folderPath, source.getName()));
    }

    /**
     * 把文件夹压缩为zip
     */
    public static void ZipFolder(String srcFolderPath, String zipFilePath) throws IOException {
        // Any IOException from ZipUtils.zipFiles passes on to the caller.
        ZipUtils.zipFiles(srcFolderPath, zipFilePath);
    }

    /**
     * 在页面的容器中显示文档：容器中显示文件名，并交给系统中能打开该文件的应用
     */
    public static void openFileTBS(Activity activity, String filePath, FrameLayout layout) {
        // The layout is kept so that closeTBS can clear it later.
        readerLayout = layout;
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        // A missing file, or a null or empty path, shows the not-found message in the layout and
        // launches nothing.
        if (!fileIsExists(filePath)) {
            textView.setText("文件不存在");
            layout.removeAllViews();
            layout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return;
        }
        textView.setText(getFileName(filePath));
        layout.removeAllViews();
        layout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        try {
            Intent intent = FileOpenHelper.openFile(activity, filePath);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            textView.setText(getFileName(filePath) + "\n未找到可以打开该文件的应用");
        }
    }

    public static void closeTBS() {
        if (readerLayout != null) {
            readerLayout.removeAllViews();
            // Dropping the static reference stops it from holding the layout, and through it the
            // Activity, after the page is gone.
            readerLayout = null;
        }
    }
}
