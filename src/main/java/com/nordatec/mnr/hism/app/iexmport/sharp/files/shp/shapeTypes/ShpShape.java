package com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes;

import java.nio.ByteBuffer;

/**
 * One record of a .shp file. The subclasses read their record content (little-endian, after the
 * 4-byte shape type) from the buffer.
 */
public abstract class ShpShape {

    /**
     * ESRI shape types with their codes. The Z and M variants count as their plain type in the
     * isTypeOf* checks.
     */
    public enum Type {
        /**
         * The codes are fixed by the format and getByCode matches on them, so they must not
         * change.
         */
        NullShape(0),
        Point(1),
        PolyLine(3),
        Polygon(5),
        MultiPoint(8),
        PointZ(11),
        PolyLineZ(13),
        PolygonZ(15),
        MultiPointZ(18),
        PointM(21),
        PolyLineM(23),
        PolygonM(25),
        MultiPointM(28),
        MultiPatch(31);

        private final int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * The type with this code, or null for a code the format does not define.
         */
        public static Type getByCode(int code) {
            // This is a linear scan over the fourteen types.
            for (Type type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }

        public boolean isTypeOfPoint() {
            return this == Point || this == PointZ || this == PointM;
        }

        public boolean isTypeOfMultiPoint() {
            return this == MultiPoint || this == MultiPointZ || this == MultiPointM;
        }

        public boolean isTypeOfPolyLine() {
            return this == PolyLine || this == PolyLineZ || this == PolyLineM;
        }

        public boolean isTypeOfPolygon() {
            return this == Polygon || this == PolygonZ || this == PolygonM;
        }

        /**
         * MultiPatch counts as having z values. The M types do not.
         */
        public boolean hasZvalues() {
            return this == PointZ || this == PolyLineZ || this == PolygonZ || this == MultiPointZ
                    || this == MultiPatch;
        }
    }

    private final Type shapeType;

    /**
     * This is the record's own type, which may differ from the type in the file header.
     */
    protected ShpShape(Type shapeType) {
        this.shapeType = shapeType;
    }

    public Type getShapeType() {
        return shapeType;
    }

    /**
     * Reads the record content that follows the shape type; contentEnd is the buffer position
     * where this record ends. M values are not kept.
     */
    public abstract void read(ByteBuffer buffer, int contentEnd);
}
