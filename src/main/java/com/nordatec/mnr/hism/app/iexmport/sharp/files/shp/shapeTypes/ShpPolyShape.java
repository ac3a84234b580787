package com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The common record layout of polylines and polygons: box, parts, points, then z (Z types) and
 * m values (if present).
 */
public abstract class ShpPolyShape extends ShpShape {
    /**
     * These start empty, so the getters work on a shape that was never read.
     */
    private double[][] points = new double[0][3];
    private int[] parts = new int[0];

    protected ShpPolyShape(Type shapeType) {
        super(shapeType);
    }

    @Override
    public void read(ByteBuffer buffer, int contentEnd) {
        // Bounding box (xmin, ymin, xmax, ymax) is not kept.
        buffer.position(buffer.position() + 4 * 8);
        int numParts = buffer.getInt();
        int numPoints = buffer.getInt();
        // parts[i] is the index in points of the first point of part i.
        parts = new int[numParts];
        for (int i = 0; i < numParts; i++) {
            parts[i] = buffer.getInt();
        }
        points = new double[numPoints][3];
        for (int i = 0; i < numPoints; i++) {
            points[i][0] = buffer.getDouble();
            points[i][1] = buffer.getDouble();
        }
        // For M types, the m range and values are left unread. ShapeFile moves to the record end
        // regardless.
        if (getShapeType().hasZvalues()) {
            // z range, then one z per point
            buffer.position(buffer.position() + 2 * 8);
            for (int i = 0; i < numPoints; i++) {
                points[i][2] = buffer.getDouble();
            }
        }
    }

    /**
     * All points of all parts in file order, each as x, y, z (z is 0 without z values).
     */
    public double[][] getPoints() {
        return points;
    }

    public int getNumberOfParts() {
        return parts.length;
    }

    /**
     * The points of one part (a ring of a polygon, a line of a polyline).
     */
    public double[][] getPointsOfPart(int part) {
        // The last part runs to the end of points. For example, parts {0, 4} with 7 points make
        // part 1 the points 4 to 6.
        int end = part + 1 < parts.length ? parts[part + 1] : points.length;
        return Arrays.copyOfRange(points, parts[part], end);
    }
}
