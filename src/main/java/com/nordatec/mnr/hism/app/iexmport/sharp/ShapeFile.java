package com.nordatec.mnr.hism.app.iexmport.sharp;

import com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes.ShpPoint;
import com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes.ShpPolyLine;
import com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes.ShpPolygon;
import com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes.ShpShape;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Reader of an ESRI shapefile's geometry (&lt;folder&gt;/&lt;name&gt;.shp): the 100-byte header (file
 * code 9994 and length big-endian, version, shape type and box little-endian), then the records,
 * each a big-endian header (number, content length in 16-bit words) and little-endian content.
 * Point, PolyLine and Polygon records are read, with their Z and M variants; records of other
 * types (null shapes, multipoints, multipatches) are kept as null.
 */
public class ShapeFile {
    private static final int FILE_CODE = 9994;
    private static final int HEADER_LENGTH = 100;

    private final File shpFile;
    private ShpShape.Type shapeType;
    private final ArrayList<ShpShape> shapes = new ArrayList<>();

    /**
     * @param parentPath the folder holding the files
     * @param baseName   the file name without ".shp"
     */
    public ShapeFile(String parentPath, String baseName) {
        // The lower-case extension is tried first, then ".SHP". If neither exists, the lower-case
        // path is kept and READ fails with an IOException.
        File file = new File(parentPath, baseName + ".shp");
        if (!file.exists()) {
            File upper = new File(parentPath, baseName + ".SHP");
            if (upper.exists()) {
                file = upper;
            }
        }
        this.shpFile = file;
    }

    /**
     * Reads the whole .shp; throws IOException if the file is missing, is not a shapefile or is
     * cut short.
     */
    public ShapeFile READ() throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(readAll(shpFile));
        if (buffer.limit() < HEADER_LENGTH) {
            throw new IOException("not a shapefile: " + shpFile);
        }
        buffer.order(ByteOrder.BIG_ENDIAN);
        if (buffer.getInt(0) != FILE_CODE) {
            throw new IOException("not a shapefile: " + shpFile);
        }
        // The length is counted in 16-bit words. For example, 50 means 100 bytes, which is the
        // header alone. Taking the minimum with the buffer limit keeps a header that claims more
        // than the file from reading past the end.
        long fileLength = buffer.getInt(24) * 2L;
        int end = (int) Math.min(fileLength, buffer.limit());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The shape type sits at byte 32 and is little-endian, unlike the file code and length.
        shapeType = ShpShape.Type.getByCode(buffer.getInt(32));
        if (shapeType == null) {
            throw new IOException("unknown shape type " + buffer.getInt(32) + ": " + shpFile);
        }

        // Clearing first lets READ run again without duplicating records.
        shapes.clear();
        int position = HEADER_LENGTH;
        // Each record needs its 8-byte header. Trailing bytes shorter than that are ignored.
        while (position + 8 <= end) {
            buffer.order(ByteOrder.BIG_ENDIAN);
            // This length is also in words. For example, 10 means 20 bytes: a 4-byte type plus x
            // and y.
            int contentLength = buffer.getInt(position + 4) * 2;
            int contentStart = position + 8;
            int contentEnd = contentStart + contentLength;
            // Records read before the cut stay in shapes when this throws.
            if (contentEnd > end) {
                throw new IOException("record cut short at byte " + position + ": " + shpFile);
            }
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // Content shorter than 4 bytes counts as a null shape. An undefined type code gives
            // null and so a null entry.
            ShpShape.Type recordType = contentLength >= 4
                    ? ShpShape.Type.getByCode(buffer.getInt(contentStart)) : ShpShape.Type.NullShape;
            ShpShape shape = null;
            if (recordType != null) {
                if (recordType.isTypeOfPoint()) {
                    shape = new ShpPoint(recordType);
                } else if (recordType.isTypeOfPolyLine()) {
                    shape = new ShpPolyLine(recordType);
                } else if (recordType.isTypeOfPolygon()) {
                    shape = new ShpPolygon(recordType);
                }
            }
            if (shape != null) {
                // Subclasses read relatively, starting just after the 4-byte shape type.
                buffer.position(contentStart + 4);
                shape.read(buffer, contentEnd);
            }
            // Null entries are added too, so list indexes match record order.
            shapes.add(shape);
            // The reader advances by the declared length, not by what the subclass consumed. That
            // skips M values and anything else left unread.
            position = contentEnd;
        }
        return this;
    }

    /**
     * The shape type the file header declares.
     */
    public ShpShape.Type getSHP_shapeType() {
        return shapeType;
    }

    public int getSHP_shapeCount() {
        return shapes.size();
    }

    /**
     * All records in file order (null for records that are not points, polylines or polygons).
     */
    public ArrayList<ShpShape> getSHP_shape() {
        return shapes;
    }

    public ShpShape getSHP_shape(int index) {
        return shapes.get(index);
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The whole file is held in memory, and its length must fit in an int.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            // If the file ends before its reported length, only the bytes actually read are
            // returned.
            if (off < data.length) {
                byte[] copy = new byte[off];
                System.arraycopy(data, 0, copy, 0, off);
                return copy;
            }
            return data;
        } finally {
            in.close();
        }
    }
}
