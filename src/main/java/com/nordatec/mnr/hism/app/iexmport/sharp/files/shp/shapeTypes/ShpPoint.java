package com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes;

import java.nio.ByteBuffer;

/**
 * A point record (Point, PointZ or PointM).
 */
public class ShpPoint extends ShpShape {
    private final double[] xyz = new double[3];

    public ShpPoint(Type shapeType) {
        super(shapeType);
    }

    @Override
    public void read(ByteBuffer buffer, int contentEnd) {
        // x and y are read from the current position. Z follows only for PointZ; the m of PointM
        // is not read.
        xyz[0] = buffer.getDouble();
        xyz[1] = buffer.getDouble();
        if (getShapeType().hasZvalues()) {
            xyz[2] = buffer.getDouble();
        }
    }

    /**
     * x, y and z (0 when the file has no z values).
     */
    public double[] getPoint() {
        return xyz;
    }
}
