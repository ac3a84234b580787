package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import com.nordatec.mnr.hism.app.download.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import me.jessyan.art.mvp.Message;

/**
 * 空间数据.kml文件解析器: reading a .kml goes the KMZGeoParser way (the file is uploaded to the server
 * for parsing); exporting writes the WKT list as a KML document.
 * {@link GeoParser}
 */
public class KMLGeoParser extends KMZGeoParser {

    public KMLGeoParser(Message msg) {
        super(msg, null);
    }

    /**
     * Writes one Placemark per WKT (POINT, LINESTRING or POLYGON; other texts are skipped) into
     * a new .kml file in the export folder. Returns the file's path, or "" if it cannot be written.
     */
    @Override
    public String exportFile(Context context, List<String> wktList) {
        // The file is named by the current time in milliseconds.
        File file = new File(Config.getExportPath(context) + File.separator + System.currentTimeMillis() + ".kml");
        StringBuilder builder = new StringBuilder();
        builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        builder.append("<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n");
        builder.append("<Document>\n");
        for (int i = 0; i < wktList.size(); i++) {
            String wkt = wktList.get(i).trim();
            String geometry;
            // This is a prefix test, so MULTIPOINT and the other multi types do not match and are
            // skipped.
            if (wkt.startsWith("POINT")) {
                geometry = "<Point><coordinates>" + coordinates(wkt) + "</coordinates></Point>";
            } else if (wkt.startsWith("LINESTRING")) {
                geometry = "<LineString><coordinates>" + coordinates(wkt) + "</coordinates></LineString>";
            } else if (wkt.startsWith("POLYGON")) {
                geometry = "<Polygon><outerBoundaryIs><LinearRing><coordinates>" + coordinates(wkt)
                        + "</coordinates></LinearRing></outerBoundaryIs></Polygon>";
            } else {
                continue;
            }
            // The name is the 1-based index in wktList. Skipped entries leave gaps in the
            // numbering.
            builder.append("<Placemark><name>").append(i + 1).append("</name>")
                    .append(geometry).append("</Placemark>\n");
        }
        builder.append("</Document>\n");
        builder.append("</kml>\n");
        try {
            // UTF-8 here must match the encoding given in the XML declaration.
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            writer.write(builder.toString());
            writer.close();
        } catch (Exception e) {
            // Any failure while writing returns "" rather than a path.
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * The "x y, x y" pairs of a WKT become KML's "x,y x,y"; only the first ring of a polygon is
     * kept.
     */
    private String coordinates(String wkt) {
        // All '(' are dropped and the text is cut at the first ')'. For example, "POLYGON ((1 2, 3
        // 4, 1 2), (5 6, 7 8, 5 6))" becomes "1 2, 3 4, 1 2", which turns into "1,2 3,4 1,2".
        String body = wkt.substring(wkt.indexOf('(')).replace("(", "");
        int ringEnd = body.indexOf(')');
        if (ringEnd >= 0) {
            body = body.substring(0, ringEnd);
        }
        StringBuilder builder = new StringBuilder();
        String[] pairs = body.split(",");
        for (int i = 0; i < pairs.length; i++) {
            String[] xy = pairs[i].trim().split("\\s+");
            // A pair with fewer than two numbers is skipped, and a third value such as z is
            // dropped.
            if (xy.length < 2) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(xy[0]).append(',').append(xy[1]);
        }
        return builder.toString();
    }
}
