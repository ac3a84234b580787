package com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes;

/**
 * A polyline record (PolyLine, PolyLineZ or PolyLineM).
 */
public class ShpPolyLine extends ShpPolyShape {

    /**
     * All reading is in ShpPolyShape. Here the parts are separate lines, not rings.
     */
    public ShpPolyLine(Type shapeType) {
        super(shapeType);
    }
}
