/*
 * Reads this app's network byte counters from TrafficStats. The uid comes from ArtUtils as a
 * string and is parsed to an int on every call. The counters are cumulative since device boot
 * rather than per session.
 */
package com.nordatec.mnr.hism.app.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.text.format.Formatter;

import me.jessyan.art.utils.ArtUtils;

public class GetFlowUtils {
    // 获取上传流量
    public static long getUploadFlow(Context context) {
        // parseInt throws NumberFormatException if the uid string is not numeric.
        int uid = Integer.parseInt(ArtUtils.getUid(context));
        return TrafficStats.getUidTxBytes(uid);
    }

    // 获取下载流量
    public static long getDownloadFlow(Context context) {
        int uid = Integer.parseInt(ArtUtils.getUid(context));
        return TrafficStats.getUidRxBytes(uid);
    }

    /**
     * 得到网络的总流量
     *
     */
    public static String getFlowInfo(Context context) {
        int uid = Integer.parseInt(ArtUtils.getUid(context));
        // The total is bytes received plus bytes sent, which Formatter then renders as a
        // locale-aware size string.
        long trafficStats = (TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid));
        String s = Formatter.formatFileSize(context, trafficStats);//1m以下KB，1g以下mb，1t以下gb，其余的都是t
        return s;
    }

}
