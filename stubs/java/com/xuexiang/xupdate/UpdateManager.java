// Stand-in for XUpdate 1.0.x (com.github.xuexiangjys:XUpdate, com.xuexiang.xupdate), written from the app's callers:
// one update run. update() fetches updateUrl with a plain HttpURLConnection on a background thread, then on
// the main thread hands the body to the parser and, when it reports a new version, shows the prompter;
// every other outcome goes to XUpdate's OnUpdateFailureListener as an UpdateError.
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateManager implements IUpdateProxy {

    private static final int TIMEOUT_MILLIS = 15000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final String updateUrl;
    private final IUpdateParser parser;
    private final IUpdatePrompter prompter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.updateUrl = builder.updateUrl;
        this.parser = builder.updateParser;
        this.prompter = builder.updatePrompter;
    }

    @Override
    public Context getContext() {
        return context;
    }

    void update() {
        if (updateUrl == null || updateUrl.isEmpty()) {
            fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, "版本更新地址为空"));
            return;
        }
        // No network-state check runs before the request here. XUpdate itself reports
        // CHECK_NO_NETWORK when the device is offline, while this stub lets the request fail and
        // reports CHECK_NET_REQUEST.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final String body;
                try {
                    body = new String(get(updateUrl, null, null), "UTF-8");
                } catch (IOException e) {
                    fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, "查询更新失败：" + e.getMessage(), e));
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onCheckResult(body);
                    }
                });
            }
        });
    }

    private void onCheckResult(String body) {
        if (body.trim().isEmpty()) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_JSON_EMPTY, "查询更新返回内容为空"));
            return;
        }
        UpdateEntity entity;
        try {
            // With no parser set, the NullPointerException thrown here is reported as CHECK_PARSE.
            // XUpdate's builder falls back to its default parser instead.
            entity = parser.parseJson(body);
        } catch (Exception e) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, "解析更新信息失败：" + e.getMessage(), e));
            return;
        }
        if (entity == null || !entity.isHasUpdate()) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已经是最新版本啦！"));
            return;
        }
        // With no prompter set, a found update is dropped without any error. XUpdate's builder
        // falls back to its default dialog prompter.
        if (prompter != null) {
            prompter.showPrompt(entity, this);
        }
    }

    private void fail(final UpdateError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                XUpdate.onUpdateError(error);
            }
        });
    }

    @Override
    public void startDownload(final UpdateEntity updateEntity, final OnFileDownloadListener listener) {
        final String url = updateEntity.getDownloadUrl();
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty()) {
            name = "update_" + updateEntity.getVersionCode() + ".apk";
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File target = new File(new File(dir, "xupdate"), name);
        if (listener != null) {
            listener.onStart();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    target.getParentFile().mkdirs();
                    get(url, target, listener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onCompleted(target);
                            }
                        }
                    });
                } catch (final IOException e) {
                    target.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                            XUpdate.onUpdateError(new UpdateError(UpdateError.DOWNLOAD_FAILED,
                                    "下载新版本失败：" + e.getMessage(), e));
                        }
                    });
                }
            }
        });
    }

    /** GETs url; writes the body to target when given (reporting progress), else returns it. */
    private byte[] get(String url, File target, final OnFileDownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status);
            }
            final long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = target != null ? new FileOutputStream(target) : new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (listener != null && total > 0) {
                        final float progress = done / (float) total;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress, total);
                            }
                        });
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            return out instanceof ByteArrayOutputStream ? ((ByteArrayOutputStream) out).toByteArray() : null;
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private IUpdateParser updateParser;
        private IUpdatePrompter updatePrompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
