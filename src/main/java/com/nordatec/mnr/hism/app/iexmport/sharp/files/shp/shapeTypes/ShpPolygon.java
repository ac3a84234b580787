package com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes;

/**
 * A polygon record (Polygon, PolygonZ or PolygonM); each part is a ring.
 */
public class ShpPolygon extends ShpPolyShape {

    /**
     * Each part is one ring. Outer rings and holes are not told apart here.
     */
    public ShpPolygon(Type shapeType) {
        super(shapeType);
    }
}
