/*
 * Copies one file from the app's assets into a folder on storage.
 */
package com.nordatec.mnr.hism.app.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * assets文件复制到存储
 */
public class AssetsUtils {

    /**
     * 把assets中的文件复制到目标文件夹（覆盖）
     *
     * @param assetsPath assets中的路径
     * @param folderPath 目标文件夹
     * @param fileName   目标文件名
     */
    public static boolean putAssetsToSDCard(Context context, String assetsPath, String folderPath, String fileName) {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            // Creates any missing parent folders too; if that fails, opening the target throws and
            // false is returned.
            folder.mkdirs();
        }
        File target = new File(folder, fileName);
        // An existing file with that name is overwritten, and both streams close when the block
        // ends, whether or not the copy succeeds.
        try (InputStream in = context.getAssets().open(assetsPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
