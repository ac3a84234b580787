/*
 * Builds and creates the folder that holds one map type's offline databases, and lists the .db
 * files inside it.
 */
package com.nordatec.mnr.hism.app.offlinemap;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.nordatec.mnr.hism.app.download.Config;

import java.io.File;
import java.io.FilenameFilter;

public class OffLineMapUtils {
    private static File parentPath = Environment.getExternalStorageDirectory();
    private static String DST_FOLDER_NAME = "hims" + File.separator + Config.OFFLINE_MAP;

    /**
     * Above Android 9, the root is the app-specific external files directory; otherwise it is the
     * shared external storage root. Both then get hims/OFFLINE_MAP/typeName appended. Missing
     * folders are created, so a first call returns an empty folder.
     */
    public static File initDbFile(Context context, String typeName) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // Overwrites the static parentPath, so the root always reflects the most recent call.
            parentPath = context.getExternalFilesDir(null);
        } else {
            parentPath = Environment.getExternalStorageDirectory();
        }
        String dbPath = parentPath.getAbsolutePath() + File.separator + DST_FOLDER_NAME + File.separator + typeName;
        File destDir = new File(dbPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return destDir;
    }

    /**
     * Returns bare file names, not paths. Returns null if the folder cannot be listed.
     */
    public static String[] getDbPaths(File dbDir) {
        String[] dbPaths = dbDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The match is case-sensitive, so a file named tiles.DB is skipped.
                return name.endsWith(".db");
            }
        });
        return dbPaths;
    }
}
