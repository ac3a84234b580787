package com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes;

import java.nio.ByteBuffer;

/**
 * The common record layout of polylines and polygons: box, parts, points, then z (Z types) and
 * m values (if present).
 */
public abstract class ShpPolyShape extends ShpShape {
    private double[][] points = new double[0][3];

    protected ShpPolyShape(Type shapeType) {
        super(shapeType);
    }

    @Override
    public void read(ByteBuffer buffer, int contentEnd) {
        // Bounding box (xmin, ymin, xmax, ymax) is not kept.
        buffer.position(buffer.position() + 4 * 8);
        int numParts = buffer.getInt();
        int numPoints = buffer.getInt();
        // Part start indices are not kept.
        buffer.position(buffer.position() + numParts * 4);
        points = new double[numPoints][3];
        for (int i = 0; i < numPoints; i++) {
            points[i][0] = buffer.getDouble();
            points[i][1] = buffer.getDouble();
        }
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
}
