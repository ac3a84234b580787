/*
 * Writes HTTP response bodies to disk and provides path and file-name helpers. writeFile2Disk
 * copies a whole body into a new file. writeFileDisk writes into a RandomAccessFile at a byte
 * offset so that a download can resume, and it checks pausedMap before each chunk. Both report
 * start, progress, finish and failure through a DownloadListener, while the path helpers build
 * locations under Config's parent path and hims folder.
 */
package com.nordatec.mnr.hism.app.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nordatec.mnr.hism.app.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class DownloadUtils {
    private static final String TAG = "DownloadUtil";

    /**
     * Written by fileIsExistence, initFile and getFilePath, and each call overwrites it.
     */
    private static String storagePath = "";
    public static String[] words = new String[]{"docx","doc","xls","xlsx","pdf","txt"};
    public static String[] imgs = new String[]{"png","jpg","jpeg","gif"};
    public static String[] videos = new String[]{"mp4","mp3"};

    /**
     * Pause flags keyed by file path. writeFileDisk reads the flag for its file on each chunk and
     * stops when the flag is true.
     */
    public static Map<String,Boolean> pausedMap = new HashMap<>();

    public static void setPauseDownLoad(String path,boolean paused){
        pausedMap.put(path,paused);
    }
    public static Map<String,Boolean> getPauseMap(){

        return pausedMap;
    }



    /**
     * Returns the text after the last slash, or null when the string has no slash. For example,
     * a/b/map.zip gives map.zip.
     */
    public static String getFileName(String pathandname){
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1, pathandname.length());
        } else {
            return null;
        }
    }

    /**
     * Returns the lower-cased text after the last dot, or an empty string for a name with no dot.
     * For example, Map.TAR.GZ gives gz.
     */
    public static String getFormatName(String fileName) {
        String[] s = fileName.trim().split("\\.");
        if (s.length >= 2) {
            String str = s[s.length - 1];
            String result = str.toLowerCase();
            return result;
        } else {
            return "";
        }
    }

    /**
     * With an empty folderPath, only the hims folder itself is checked and fileName is ignored.
     */
    public static boolean fileIsExistence(Context context,String folderPath,String fileName){

        if(TextUtils.isEmpty(folderPath)){
            storagePath = Config.getParentPath(context).getAbsolutePath()  + File.separator + Config.DST_FOLDER_NAME;
        }else {
            storagePath = Config.getParentPath(context).getAbsolutePath()  + File.separator + Config.DST_FOLDER_NAME + File.separator + folderPath + File.separator + fileName;
        }

        File f = new File(storagePath);
        if (!f.exists()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * An empty folderPath puts the file directly in hims. Creating the file is left to
     * FileUtils.creatFile.
     */
    public static File initFile(Context context,String folderPath,String fileName) {
        //生成路径
        if(TextUtils.isEmpty(folderPath)){
            storagePath = Config.getParentPath(context).getAbsolutePath() + File.separator + Config.DST_FOLDER_NAME;
        }else {
            storagePath = Config.getParentPath(context).getAbsolutePath()  + File.separator + Config.DST_FOLDER_NAME + File.separator + folderPath;
        }
        //创建文件夹
        File file = FileUtils.creatFile(storagePath,fileName);
        return file;
    }

    /**
     * Only builds the path; nothing is created on disk.
     */
    public static String getFilePath(Context context,String folderPath,String fileName){
        //生成路径
        storagePath = Config.getParentPath(context).getAbsolutePath()  + File.separator + Config.DST_FOLDER_NAME + File.separator + folderPath + File.separator + fileName;
        return storagePath;
    }


    /**
     * 将下载的文件写入磁盘
     *
     * @param response
     * @param file
     */
    public static void writeFile2Disk(ResponseBody response, File file,DownloadListener downloadListener) {
        downloadListener.onStart(file.getPath());
        long currentLength = 0;
        OutputStream os = null;

        InputStream is = response.byteStream();
        // The expected size in bytes, used as the denominator of the percent.
        long totalLength = response.contentLength();

        try {
            // FileOutputStream truncates the file, so every copy starts from an empty file.
            os  = new FileOutputStream(file);
            int len = 0;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                Log.e(TAG, "当前进度: " + currentLength);
                // The percent uses integer division: 512 of 2048 bytes gives 25. The second
                // argument is always 0 here.
                downloadListener.onProgress((int) (100 * currentLength / totalLength),0L);
                // 100 is reached only once all the expected bytes have been written.
                if((int) (100 * currentLength / totalLength) == 100){
                    downloadListener.onFinish(file.getPath());
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            downloadListener.onFailure();
        } catch (IOException e) {
            e.printStackTrace();
            downloadListener.onFailure();
        } finally {
            // Both streams are closed whether the copy ends normally or through an exception.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Resumable write: bytes go into file starting at range, and each onProgress call carries the
     * absolute offset reached so the caller can persist it. Precondition: pausedMap must hold an
     * entry for the file's path, because its Boolean is unboxed on every chunk.
     */
    public static void writeFileDisk(Context context,long range,ResponseBody response, File file,String url,DownloadListener downloadListener) {
        downloadListener.onStart(file.getPath());
        InputStream is = response.byteStream();
        BufferedInputStream bis = new BufferedInputStream(is);
        RandomAccessFile randomAccessFile = null;
        long total = range;
        try {
            byte[] buf = new byte[2048];
            int len;
            // On a resumed request this is only the size of the remaining part.
            long nowTotal = response.contentLength();

            // Mode rwd writes each change to the file's content synchronously to storage.
            randomAccessFile = new RandomAccessFile(file,"rwd");
            //如果是0，就从0开始下载，就是重新下载
            if(range == 0){
                // Pre-sizes a fresh file to the full body length, so that
                // randomAccessFile.length() is the total size when the percent is calculated.
                randomAccessFile.setLength(nowTotal);
            }
            //设置从什么地方开始写入数据
            randomAccessFile.seek(range);
            while ((len = bis.read(buf)) != -1) {
                if(pausedMap.get(file.getPath())){
                    downloadListener.onPaused();
                    // Returning inside try still runs finally, so the streams are closed on pause.
                    return;
                }
                randomAccessFile.write(buf,0,len);
                total += len;
                // Percent of the whole file: resuming at 400 in a 1000-byte file and writing 100
                // bytes gives a total of 500 and a percent of 50.
                int progress = (int) (total * 100 /randomAccessFile.length());
                Log.e(TAG, "当前进度: " + progress);
                downloadListener.onProgress(progress,total);
                if(progress == 100){
                    downloadListener.onFinish(file.getPath());
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            downloadListener.onFailure();
        } catch (IOException e) {
            e.printStackTrace();
            downloadListener.onFailure();
        } finally {
            Log.e("DownloadUtil", "调用了finally");
            try {
                bis.close();
                if (is != null){
                    is.close();
                }
                if (randomAccessFile != null){
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
