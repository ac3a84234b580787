/*
 * Builds the app's storage locations: a base directory chosen by Android version, then fixed
 * subfolder names under the hims folder. The two path helpers create their folder when it is
 * missing and return its path as a string.
 */
package com.nordatec.mnr.hism.app.download;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class Config {
    public static String DST_FOLDER_NAME = "hims";
    public static String workFlowFilePaht = "workFlow";
    public static String WORD_FILE_PAHT = "word";
    public static String OFFLINE_MAP = "offLineMap";
    public static String TEMPLATE_DOWNLOAD = "template";
    public static String CLEAR_DATA = "clearData";
    public static String BGS_PDF = "bgs";
    public static String EXPORT_GEO = "export";
    public static String LOG = "log";
    public static String MAP_CACHE = "mapCache";


    /**
     * On API 29 and above the app-specific external files directory is used. On API 28 and below
     * it is the shared external storage root.
     */
    public static File getParentPath(Context context) {
        File path;
        if(Build.VERSION.SDK_INT > 28){
            path = context.getExternalFilesDir(null);
        }else {
            path = Environment.getExternalStorageDirectory();
        }
        return path;
    }

    /**
     * Returns <parent>/hims/export after creating the directories if they are absent. The File in
     * the concatenation becomes text through its path.
     */
    public static String getExportPath(Context context){
        String folderPath = getParentPath(context) + File.separator + DST_FOLDER_NAME + File.separator + EXPORT_GEO;
        File file = new File(folderPath);
        if(!file.exists()) {
            file.mkdirs();
        }
        return folderPath;
    }

    public static String getMapCachePath(Context context){
        String folderPath = getParentPath(context) + File.separator + DST_FOLDER_NAME + File.separator + MAP_CACHE;
        File file = new File(folderPath);
        if(!file.exists()) {
            file.mkdirs();
        }
        return folderPath;
    }
}
