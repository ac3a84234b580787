/*
 * Builds small shapefiles in memory, writes them to a temporary folder and checks that
 * ShpGeoParser.parserObject turns their records into WKT strings. write lays out the 100-byte file
 * header and numbers each record; record allocates one record with its header; pointRecord and
 * polygonRecord fill in the content for one point or one single-ring polygon. A file that is not a
 * shapefile must give an empty list.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordatec.mnr.hism.HismTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

/**
 * A shapefile picked for import is read by the app's shapefile reader (ShapeFile) and turned into the WKT the map
 * draws. The files are written here byte by byte as the ESRI format lays them out.
 */
@RunWith(HismTestRunner.class)
public class ShpGeoParserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pointAndPolygonShapefilesBecomeWkt() throws Exception {
        File points = write("points.shp", 1, new byte[][]{
                pointRecord(110.25, 20.5),
                pointRecord(109.5, 18.25)});
        // Shape type 5 is a polygon in the format and type 1 above a point; the ring repeats its
        // first point at the end to close it.
        File parcel = write("parcel.shp", 5, new byte[][]{
                polygonRecord(new double[][]{{110.0, 20.0}, {110.5, 20.0}, {110.5, 20.5}, {110.0, 20.0}})});

        ShpGeoParser parser = new ShpGeoParser(null);
        assertEquals(Arrays.asList("POINT(110.25 20.5)", "POINT(109.5 18.25)"),
                parser.parserObject(RuntimeEnvironment.getApplication(), points));
        assertEquals(Arrays.asList("POLYGON((110.0 20.0,110.5 20.0,110.5 20.5,110.0 20.0))"),
                parser.parserObject(RuntimeEnvironment.getApplication(), parcel));

        // a file that is no shapefile yields no shapes rather than an error
        File bogus = folder.newFile("bogus.shp");
        try (FileOutputStream out = new FileOutputStream(bogus)) {
            out.write("not a shapefile".getBytes("UTF-8"));
        }
        List<String> none = parser.parserObject(RuntimeEnvironment.getApplication(), bogus);
        assertTrue(none.isEmpty());
    }

    private File write(String name, int shapeType, byte[][] records) throws IOException {
        // The file length counts the 100-byte header plus every record; two point records of 28
        // bytes each give 156 bytes.
        int length = 100;
        for (byte[] record : records) {
            length += record.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(length);
        // File code at offset 0 and file length at 24 are big-endian, the length in 16-bit words,
        // so 156 bytes gives 78.
        buffer.order(ByteOrder.BIG_ENDIAN).putInt(0, 9994).putInt(24, length / 2);
        // Version at 28 and shape type at 32 are little-endian; the rest of the header, including
        // the bounding box, stays zero.
        buffer.order(ByteOrder.LITTLE_ENDIAN).putInt(28, 1000).putInt(32, shapeType);
        buffer.position(100);
        int number = 1;
        for (byte[] record : records) {
            // Each record's number, counting from 1, is written big-endian into its first four
            // bytes before the record is copied in.
            ByteBuffer.wrap(record).order(ByteOrder.BIG_ENDIAN).putInt(0, number++);
            buffer.put(record);
        }
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer.array());
        }
        return file;
    }

    /** Record header (number, content length in 16-bit words, big-endian) and content (little-endian). */
    private static ByteBuffer record(int contentLength) {
        ByteBuffer record = ByteBuffer.allocate(8 + contentLength);
        // Only the content length is set here, in 16-bit words (20 bytes gives 10); write fills in
        // the record number later. The position is left at 8 in little-endian order so the
        // caller's puts start the content.
        record.order(ByteOrder.BIG_ENDIAN).putInt(4, contentLength / 2);
        record.order(ByteOrder.LITTLE_ENDIAN).position(8);
        return record;
    }

    private static byte[] pointRecord(double x, double y) {
        ByteBuffer record = record(20);
        // The 20-byte content is the shape type 1 followed by x and y as doubles.
        record.putInt(1).putDouble(x).putDouble(y);
        return record.array();
    }

    private static byte[] polygonRecord(double[][] ring) {
        // Content is the shape type, a 32-byte box, part and point counts, one part index, then 16
        // bytes per point; a four-point ring gives 4+32+4+4+4+64 = 112.
        ByteBuffer record = record(4 + 32 + 4 + 4 + 4 + 16 * ring.length);
        record.putInt(5);
        // The bounding box is written as the test ring's extent: minimum x and y, then maximum x
        // and y.
        record.putDouble(110.0).putDouble(20.0).putDouble(110.5).putDouble(20.5);
        // One part, the ring's point count, and that part starting at point 0.
        record.putInt(1).putInt(ring.length).putInt(0);
        for (double[] point : ring) {
            record.putDouble(point[0]).putDouble(point[1]);
        }
        return record.array();
    }
}
