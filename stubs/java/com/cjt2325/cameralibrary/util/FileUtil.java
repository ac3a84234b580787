// Stand-in for CameraLibrary's file helper (cjt2325:cameralibrary, com.cjt2325.cameralibrary.util.FileUtil,
// in the modified form the app calls), written from the app's callers: app-private picture folders, saving a
// bitmap as a JPEG there, deleting a file or folder.
package com.cjt2325.cameralibrary.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private static File baseDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base;
    }

    /** The folder photos are kept in (created if needed), without a trailing separator. */
    public static String initPath(Context context) {
        File dir = new File(baseDir(context), "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Saves the bitmap as a JPEG in the folder {@code dir} under the app's files and returns its path,
     * or "" when it could not be written.
     */
    public static String saveBitmapHeader(Context context, String dir, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File folder = new File(baseDir(context), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Deletes the file (or folder with its contents); true when it existed and is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        deleteRecursively(file);
        return !file.exists();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
