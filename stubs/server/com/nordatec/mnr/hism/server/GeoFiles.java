package com.nordatec.mnr.hism.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Reads the shapes of the geographic files the app uploads for parsing (KML, KMZ, zipped ESRI shapefile, DXF) as WKT. */
final class GeoFiles {

    private static final Pattern KML_SHAPE = Pattern.compile(
            "<(?:\\w+:)?(Point|LineString|Polygon)\\b.*?<(?:\\w+:)?coordinates>(.*?)</(?:\\w+:)?coordinates>", Pattern.DOTALL);

    private GeoFiles() {
    }

    /** Each Point, LineString and Polygon (its outer ring) of a KML document. */
    static List<String> kml(String text) {
        List<String> result = new ArrayList<>();
        Matcher matcher = KML_SHAPE.matcher(text);
        while (matcher.find()) {
            StringBuilder coordinates = new StringBuilder();
            for (String tuple : matcher.group(2).trim().split("\\s+")) {
                String[] xyz = tuple.split(",");
                if (xyz.length >= 2) {
                    coordinates.append(coordinates.length() == 0 ? "" : ", ").append(xyz[0]).append(' ').append(xyz[1]);
                }
            }
            if ("Point".equals(matcher.group(1))) {
                result.add("POINT (" + coordinates + ")");
            } else if ("LineString".equals(matcher.group(1))) {
                result.add("LINESTRING (" + coordinates + ")");
            } else {
                result.add("POLYGON ((" + coordinates + "))");
            }
        }
        return result;
    }

    /** The shapes of the first KML document in a KMZ archive. */
    static List<String> kmz(byte[] data) throws IOException {
        byte[] kml = entry(data, ".kml");
        if (kml == null) {
            throw new IOException("no KML in the archive");
        }
        return kml(new String(kml, StandardCharsets.UTF_8));
    }

    /** The points, polylines and polygons of the .shp file in a zip archive (coordinates as stored). */
    static List<String> zippedShapefile(byte[] data) throws IOException {
        byte[] shp = entry(data, ".shp");
        if (shp == null) {
            throw new IOException("no .shp in the archive");
        }
        List<String> result = new ArrayList<>();
        int offset = 100;
        while (offset + 8 <= shp.length) {
            int contentBytes = ByteBuffer.wrap(shp, offset + 4, 4).order(ByteOrder.BIG_ENDIAN).getInt() * 2;
            ByteBuffer record = ByteBuffer.wrap(shp, offset + 8, contentBytes).slice().order(ByteOrder.LITTLE_ENDIAN);
            offset += 8 + contentBytes;
            int type = record.getInt();
            // Only shape types 1 (Point), 3 (PolyLine) and 5 (Polygon) become shapes here. The
            // shapefile format's other record types, such as MultiPoint and the Z and M variants,
            // are read past and give no shape.
            if (type == 1) {
                result.add("POINT (" + number(record.getDouble()) + " " + number(record.getDouble()) + ")");
            } else if (type == 3 || type == 5) {
                record.position(record.position() + 32);
                int parts = record.getInt();
                int points = record.getInt();
                int[] starts = new int[parts + 1];
                for (int i = 0; i < parts; i++) {
                    starts[i] = record.getInt();
                }
                starts[parts] = points;
                List<String> pieces = new ArrayList<>();
                for (int i = 0; i < parts; i++) {
                    StringBuilder piece = new StringBuilder("(");
                    for (int j = starts[i]; j < starts[i + 1]; j++) {
                        piece.append(j == starts[i] ? "" : ", ").append(number(record.getDouble())).append(' ').append(number(record.getDouble()));
                    }
                    pieces.add(piece.append(')').toString());
                }
                // Every ring of a shapefile polygon goes into one WKT POLYGON. A shapefile polygon
                // with several outer rings therefore comes out with the later outer rings placed
                // as holes of the first, rather than as a WKT MULTIPOLYGON.
                if (type == 5) {
                    result.add("POLYGON (" + String.join(", ", pieces) + ")");
                } else {
                    result.add(parts == 1 ? "LINESTRING " + pieces.get(0) : "MULTILINESTRING (" + String.join(", ", pieces) + ")");
                }
            }
        }
        return result;
    }

    /**
     * The POINT, LINE, LWPOLYLINE and POLYLINE (with its VERTEX entities) of a DXF drawing (group code / value line
     * pairs); a closed polyline (flag 1 of group 70) is a polygon.
     */
    static List<String> dxf(String text) {
        String[] lines = text.split("\\r?\\n");
        List<String> result = new ArrayList<>();
        String entity = null;
        boolean closed = false;
        boolean vertex = false;
        List<String> points = new ArrayList<>();
        String x = null;
        for (int i = 0; i + 1 < lines.length; i += 2) {
            String code = lines[i].trim();
            String value = lines[i + 1].trim();
            if ("0".equals(code) && "VERTEX".equals(value) && "POLYLINE".equals(entity)) {
                vertex = true;
            } else if ("0".equals(code)) {
                dxfShape(entity, closed, points, result);
                entity = value;
                closed = false;
                vertex = false;
                points = new ArrayList<>();
            } else if ("70".equals(code) && !vertex) {
                closed = (Integer.parseInt(value) & 1) == 1;
            } else if (("10".equals(code) || "11".equals(code)) && (vertex || !"POLYLINE".equals(entity))) {
                x = value;
            } else if (("20".equals(code) || "21".equals(code)) && x != null) {
                points.add(number(Double.parseDouble(x)) + " " + number(Double.parseDouble(value)));
                x = null;
            }
        }
        dxfShape(entity, closed, points, result);
        return result;
    }

    /**
     * Only POINT, LINE, LWPOLYLINE and POLYLINE entities give shapes here. Other DXF entities,
     * such as ARC, CIRCLE or SPLINE, are dropped. LWPOLYLINE bulge values (group 42) are ignored,
     * so curved segments come out as straight lines between their vertices.
     */
    private static void dxfShape(String entity, boolean closed, List<String> points, List<String> result) {
        if ("POINT".equals(entity) && points.size() == 1) {
            result.add("POINT (" + points.get(0) + ")");
        } else if (("LINE".equals(entity) || "LWPOLYLINE".equals(entity) || "POLYLINE".equals(entity)) && points.size() >= 2) {
            if (closed && points.size() >= 3) {
                points.add(points.get(0));
                result.add("POLYGON ((" + String.join(", ", points) + "))");
            } else {
                result.add("LINESTRING (" + String.join(", ", points) + ")");
            }
        }
    }

    private static String number(double value) {
        String text = String.format(Locale.ROOT, "%.8f", value);
        return text.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    private static byte[] entry(byte[] archive, String extension) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().toLowerCase(Locale.ROOT).endsWith(extension)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toByteArray();
                }
            }
        }
        return null;
    }
}
