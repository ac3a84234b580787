/*
 * Feeds DownloadUtils.writeFileDisk a response body that promises 4096 bytes but breaks after
 * 2048, and records each DownloadListener callback as text. The test checks that the last callback
 * is the failure and that the one before it is the 50% progress step.
 */
package com.nordatec.mnr.hism.app.download;

import static org.junit.Assert.assertEquals;

import com.nordatec.mnr.hism.HismTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

/** An offline map whose connection drops halfway: the download is reported as failed, not left running. */
@RunWith(HismTestRunner.class)
public class DownloadUtilsTest {

    /**
     * Gives the test a fresh file that JUnit deletes afterwards, so no map file carries over
     * between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aConnectionThatDropsHalfwayIsReportedAsAFailure() throws Exception {
        File map = folder.newFile("460100.tpk");
        // the first 2048 of 4096 bytes arrive, then the connection breaks
        Buffer half = new Buffer().write(new byte[2048]);
        // The declared length of 4096 is what the progress is measured against, while only 2048
        // bytes are ever supplied.
        ResponseBody body = ResponseBody.create(MediaType.parse("application/octet-stream"), 4096,
                Okio.buffer(new ForwardingSource(half) {
                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        // Once the 2048 buffered bytes are used up, the source reports -1, which
                        // is turned into an IOException. The download therefore sees a broken
                        // connection rather than a body that simply ends early.
                        long read = super.read(sink, byteCount);
                        if (read == -1) {
                            throw new IOException("connection reset");
                        }
                        return read;
                    }
                }));
        List<String> told = new ArrayList<>();
        // Called with false for this file's path before the write starts.
        DownloadUtils.setPauseDownLoad(map.getPath(), false);
        // The assertions right after this call read the recorded list at once, so they depend on
        // every callback having run before writeFileDisk returns.
        DownloadUtils.writeFileDisk(RuntimeEnvironment.getApplication(), 0, body, map, "/offline/460100.tpk", new DownloadListener() {
            @Override
            public void onStart(String filePath) {
                told.add("start");
            }

            @Override
            public void onPaused() {
                told.add("paused");
            }

            @Override
            public void onProgress(int bracketingProgress, long range) {
                told.add(bracketingProgress + "%");
            }

            @Override
            public void onFinish(String localRoute) {
                told.add("finish");
            }

            @Override
            public void onFailure() {
                told.add("failure");
            }
        });
        // The failure must be the final event, with no finish reported after it.
        assertEquals("failure", told.get(told.size() - 1));
        // 2048 of 4096 bytes is 50%, the last progress reached before the read throws.
        assertEquals("50%", told.get(told.size() - 2));
    }
}
