/*
 * Converts coordinates between datums and formats. gps84ToGcj02 adds an offset built from
 * transformLat and transformLon, gcj02ToBd09 applies a small polar adjustment and a fixed shift,
 * and Gps84_To_bd09 chains the two into a Wgs84Bean. changeToDu parses degree-minute-second text
 * into decimal degrees. The converters' arrays hold latitude first, then longitude.
 */
package com.nordatec.mnr.hism.app.utils;

/**
 * 坐标换算：WGS84 → GCJ02 → BD09，度分秒 → 度
 */
public class MapUtils {
    private static final double PI = Math.PI;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /**
     * A and EE are used only in gps84ToGcj02, where they scale the offsets from transformLat and
     * transformLon into degrees.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * WGS84坐标转百度BD09坐标
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public static Wgs84Bean Gps84_To_bd09(double lat, double lon) {
        double[] gcj = gps84ToGcj02(lat, lon);
        double[] bd = gcj02ToBd09(gcj[0], gcj[1]);
        Wgs84Bean bean = new Wgs84Bean();
        // Here the bean's wgLat and wgLon hold the BD09 values.
        bean.setWgLat(bd[0]);
        bean.setWgLon(bd[1]);
        return bean;
    }

    /**
     * WGS84转GCJ02（国外坐标不偏移），返回{lat, lon}
     */
    public static double[] gps84ToGcj02(double lat, double lon) {
        // Points outside a fixed longitude/latitude box are returned unchanged, with no offset.
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // The offset functions take coordinates relative to longitude 105 and latitude 35.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        // magic becomes 1 − EE·sin²(lat), and together with sqrtMagic it forms the
        // latitude-dependent divisors below.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        // The cos(lat) factor makes the same longitude offset worth more degrees the farther the
        // point is from the equator.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /**
     * GCJ02转BD09，返回{lat, lon}
     */
    public static double[] gcj02ToBd09(double lat, double lon) {
        // The point is treated in polar form: the radius z and the angle theta each get a small
        // sine or cosine perturbation before being converted back.
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        // Fixed shifts of 0.006 in latitude and 0.0065 in longitude complete the BD09 result.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 度分秒转度，如 "110°40'23.5" → 110.67319...；秒可带也可不带"\""
     */
    public static double changeToDu(String dms) {
        // Double-prime and straight quote marks after the seconds are dropped, and a typographic
        // prime becomes an apostrophe, so different symbol styles parse the same way.
        String s = dms.trim().replace("\"", "").replace("″", "").replace("′", "'");
        int degreeIndex = s.indexOf("°");
        int minuteIndex = s.indexOf("'");
        // The degree sign is required: without it indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException; null input throws NullPointerException.
        double degree = Double.parseDouble(s.substring(0, degreeIndex).trim());
        double minute = 0;
        double second = 0;
        // For example, "110°40'23.5" gives 110 + 40/60 + 23.5/3600 = 110.673194. With no
        // apostrophe, the text after ° is read as minutes, so "110°30" gives 110.5.
        if (minuteIndex > degreeIndex) {
            minute = Double.parseDouble(s.substring(degreeIndex + 1, minuteIndex).trim());
            String secondStr = s.substring(minuteIndex + 1).trim();
            if (secondStr.length() > 0) {
                second = Double.parseDouble(secondStr);
            }
        } else {
            String minuteStr = s.substring(degreeIndex + 1).trim();
            if (minuteStr.length() > 0) {
                minute = Double.parseDouble(minuteStr);
            }
        }
        double value = Math.abs(degree) + minute / 60 + second / 3600;
        // The sign applies to the whole sum, not only the degrees. The startsWith check covers
        // "-0°30'", whose parsed degree −0.0 is not below zero, so it gives −0.5.
        return degree < 0 || s.startsWith("-") ? -value : value;
    }
}
