/*
 * Keeps one process-wide cache of the offline map download list and downloads single files over
 * HTTP. download queues each job on one background thread, so files are fetched one at a time in
 * the order asked. downloadNow does the transfer and reports through the listener: onStart comes
 * before any onProgress, and onFinish or onFailure comes last.
 */
package com.nordatec.mnr.hism.app.download;

import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 离线地图下载列表的进程内缓存（页面重建后进度不丢失），以及直接下载文件
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    /**
     * One worker thread, so a second download waits until the first has finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private List<OffLineMapDownload> dataList;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * 缓存的下载列表，未查询过时为null
     */
    public List<OffLineMapDownload> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes show through getDataList.
     */
    public void setDataList(List<OffLineMapDownload> dataList) {
        this.dataList = dataList;
    }

    /**
     * 在后台线程把url下载到file，进度和结果通过listener回调（在后台线程）
     */
    public void download(final String url, final File file, final DownloadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                downloadNow(url, file, listener);
            }
        });
    }

    void downloadNow(String url, File file, DownloadListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // A status outside 2xx reports onFailure without onStart and writes nothing.
            if (code < 200 || code >= 300) {
                listener.onFailure();
                return;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // This is -1 when the server sends no length, and then no onProgress calls are made.
            long total = connection.getContentLengthLong();
            listener.onStart(file.getAbsolutePath());
            long written = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    written += len;
                    if (total > 0) {
                        // Example: 4,096 of 8,192 bytes gives 50. Only a changed percent is
                        // reported, so there are at most 101 calls.
                        int percent = (int) (written * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onProgress(percent, written);
                        }
                    }
                }
            }
            // Reached only after the try block has closed both streams.
            listener.onFinish(file.getAbsolutePath());
        } catch (IOException e) {
            listener.onFailure();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
