/*
 * Converts between shapefiles and WKT text. parserObject reads a .shp through ShapeFile and turns
 * each point, polyline or polygon record into POINT, LINESTRING or POLYGON text, and ignores any
 * other record type. exportFile goes the other way. It writes a list of WKT strings as features of
 * one OGR shapefile layer and adds a .prj holding the fixed coordinate-system text. It then zips
 * the folder, deletes the unzipped files and returns the zip path, or "" when a step fails.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;
import android.widget.Toast;

import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.iexmport.sharp.ShapeFile;
import com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes.ShpPoint;
import com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes.ShpPolyLine;
import com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes.ShpPolygon;
import com.nordatec.mnr.hism.app.iexmport.sharp.files.shp.shapeTypes.ShpShape;
import com.nordatec.mnr.hism.app.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;

import org.gdal.gdal.gdal;
import org.gdal.ogr.DataSource;
import org.gdal.ogr.Driver;
import org.gdal.ogr.Feature;
import org.gdal.ogr.FeatureDefn;
import org.gdal.ogr.Geometry;
import org.gdal.ogr.Layer;
import org.gdal.ogr.ogr;

/**
 * 空间数据.shp文件解析器
 * {@link GeoParser}
 */
public class ShpGeoParser extends GeoParser {
    /**
     * Written verbatim as the .prj beside the exported .shp, so the export declares this
     * geographic coordinate system whatever the input coordinates are.
     */
    private final String prjStr="GEOGCS[\"GCS_China_Geodetic_Coordinate_System_2000\",DATUM[\"D_China_2000\",SPHEROID[\"CGCS2000\",6378137.0,298.257222101]],PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]";
    public ShpGeoParser(Message message) {
        super(message);
    }

    @Override
    public String exportFile(Context context, List<String> geoTotalTexts){
        // The geometry type comes from the first text alone, and the whole layer gets that type.
        // The values follow OGR's wkbPoint (1), wkbLineString (2) and wkbPolygon (3) codes, so any
        // text not starting with LINESTRING or POINT, MULTIPOINT included, falls back to polygon.
        // An empty list makes get(0) throw.
        int ogrType = 3;
        if (geoTotalTexts.get(0).startsWith("LINESTRING")) {
            ogrType = 2;
        } else if (geoTotalTexts.get(0).startsWith("POINT")) {
            ogrType = 1;
        }

        // The millisecond timestamp is the shared base name of the working folder, the .shp, the
        // .prj and the zip.
        String fileId = String.valueOf(System.currentTimeMillis());

        File folder = new File(Config.getExportPath(context)+ File.separator+fileId);
        if(!folder.exists())
            folder.mkdirs();

        File shFile = new File(folder.getAbsolutePath()+ File.separator+fileId+".shp");

        // Drivers must be registered before GetDriverByName can find the shapefile driver.
        ogr.RegisterAll();

        // These options are set before the data source is created; they govern how GDAL treats
        // file names and which encoding the shapefile driver uses for attribute text.
        gdal.SetConfigOption("GDAL_FILENAME_IS_UTF8", "NO");
        gdal.SetConfigOption("SHAPE_ENCODING", "UTF-8");

        String strDriverName = "ESRI Shapefile";
        Driver oDriver = ogr.GetDriverByName(strDriverName);
        if (oDriver == null) {
            System.out.println(strDriverName + " 驱动不可用！\n");
            return "";
        }

        // Creating a data source on a .shp path makes the shapefile's file set inside the
        // timestamp folder.
        DataSource oDS = oDriver.CreateDataSource(shFile.getAbsolutePath(), null);
        if (oDS == null) {
            System.out.println("创建矢量文件【" + shFile.getAbsolutePath() + "】失败！\n");
            return "";
        }

        Layer oLayer = oDS.CreateLayer("TestPolygon", null, ogrType, null);
        if (oLayer == null) {
            System.out.println("图层创建失败！\n");
            return "";
        }

        // Each text becomes one feature with a geometry and no attribute fields; the layer
        // definition read on each pass never changes because no fields are added.
        for(int i=0;i<geoTotalTexts.size();i++){
            FeatureDefn oDefn = oLayer.GetLayerDefn();
            Feature oFeatureTriangle = new Feature(oDefn);

            Geometry geomTriangle = Geometry.CreateFromWkt(geoTotalTexts.get(i));
            oFeatureTriangle.SetGeometry(geomTriangle);

            oLayer.CreateFeature(oFeatureTriangle);
        }

        // Flushes layer and data source so the files are complete before the .prj is added and the
        // folder is zipped; a failure here is only printed and the export carries on.
        try {
            oLayer.SyncToDisk();
            oDS.SyncToDisk();
        }catch (Exception e){
            e.printStackTrace();
        }

        //生成prj
        File prjfile=new File(folder.getAbsolutePath()+ File.separator+fileId+".prj");
        // The folder is new for this timestamp, so the .prj normally does not exist yet; a write
        // error is ignored and the zip is then made without it.
        if(!prjfile.exists()){
            try {
                FileOutputStream outputStream=new FileOutputStream(prjfile);
                outputStream.write(prjStr.getBytes());
                outputStream.close();
            }catch (Exception e){

            }

        }
        // The zip goes in the export path beside the timestamp folder, not inside it, so deleting
        // the folder afterwards leaves the zip in place.
        File zipFile=new File(folder.getParent()+ File.separator+fileId+".zip");
        try {
            FileUtils.ZipFolder(folder.getAbsolutePath(),zipFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            return "";
        } catch (Exception e){
            return "";
        }finally {
            // Runs whether zipping succeeded or not; it removes only the folder's direct children
            // and then the folder, which covers the flat set of files written above.
            try {
                File childFile[]=folder.listFiles();
                for(int i=0;i<childFile.length;i++){
                    childFile[i].delete();
                }
                folder.delete();
            }catch (Exception e){
                Toast.makeText(context,"asdas",Toast.LENGTH_SHORT);
            }
        }
        // Reached only when zipping succeeded; the caller gets the absolute zip path.
        return zipFile.getAbsolutePath();
    }

    /**
     * Returns one WKT string per point or polyline record and one per outer ring of a polygon
     * record, in file order; any exception ends parsing and the strings gathered so far are
     * returned.
     */
    @Override
    public List<String> parserObject(Context context, File file) {
        List<String> geoTotalTexts = new ArrayList<>();
        try {
            String base = file.getParentFile().getAbsolutePath();
            String name = file.getName();
            // The base name ends at the first dot, so "parcel.v2.shp" gives "parcel", which is
            // handed to ShapeFile together with the containing folder.
            String somefilebasename = file.getName().substring(0, name.indexOf("."));
            ShapeFile shapefile = new ShapeFile(base, somefilebasename).READ();

            int count = shapefile.getSHP_shapeCount();
            for (int i = 0; i < count; i++) {
                // The type is asked of the shapefile as a whole, not of record i, so every record
                // goes through the same branch below.
                ShpShape.Type shapeType = shapefile.getSHP_shapeType();
                shapefile.getSHP_shape();

                if (shapeType.isTypeOfPoint()) {
                    ShpPoint shpPoint = (ShpPoint) shapefile.getSHP_shape(i);
                    double[] xyz = shpPoint.getPoint();
                    // Only x and y are kept, so x 116.5 and y 39.9 give "POINT(116.5 39.9)" and
                    // any further value is dropped.
                    String wkt = "POINT(" + xyz[0] + " " + xyz[1] + ")";
                    geoTotalTexts.add(wkt);
                } else if (shapeType.isTypeOfMultiPoint()) {
                    // multipoints are skipped
                } else if (shapeType.isTypeOfPolyLine()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("LINESTRING(");

                    ShpPolyLine shpPolyLine = (ShpPolyLine) shapefile.getSHP_shape(i);
                    double[][] pos = shpPolyLine.getPoints();
                    // Points are written as "x y" pairs joined by commas, e.g. LINESTRING(0.0
                    // 0.0,1.0 1.0).
                    for (int j = 0; j < pos.length; j++) {
                        builder.append(pos[j][0] + " " + pos[j][1]);
                        if (j != pos.length - 1)
                            builder.append(",");
                    }
                    builder.append(")");
                    geoTotalTexts.add(builder.toString());
                } else if (shapeType.isTypeOfPolygon()) {
                    // Each part becomes its own ring. A clockwise part starts a new polygon and the
                    // counter-clockwise parts after it are that polygon's holes.
                    ShpPolygon shpPolygon = (ShpPolygon) shapefile.getSHP_shape(i);
                    List<String> polygons = new ArrayList<>();
                    StringBuilder builder = null;
                    for (int k = 0; k < shpPolygon.getNumberOfParts(); k++) {
                        double[][] pos = shpPolygon.getPointsOfPart(k);
                        double area = 0;
                        StringBuilder ring = new StringBuilder("(");
                        for (int j = 0; j < pos.length; j++) {
                            int next = (j + 1) % pos.length;
                            // Shoelace sum: area ends as twice the signed area, negative for a
                            // clockwise ring. For the part (0,0),(0,1),(1,1),(1,0) the terms are
                            // 0, -1, -1 and 0, so area is -2 and the part opens a new polygon.
                            area += pos[j][0] * pos[next][1] - pos[next][0] * pos[j][1];
                            ring.append(pos[j][0] + " " + pos[j][1]);
                            if (j != pos.length - 1)
                                ring.append(",");
                        }
                        ring.append(")");
                        // The first part always opens a polygon whatever its direction; a later
                        // part with area 0 or more joins the current polygon as another ring.
                        if (builder == null || area < 0) {
                            if (builder != null)
                                polygons.add(builder.append(")").toString());
                            builder = new StringBuilder("(");
                        } else {
                            builder.append(",");
                        }
                        builder.append(ring);
                    }
                    // Closes the last open polygon, turning "((ring)" into "((ring))"; a record
                    // with no parts adds nothing.
                    if (builder != null)
                        polygons.add(builder.append(")").toString());
                    // Each outer ring, with its holes, becomes a POLYGON of its own.
                    for (String polygon : polygons)
                        geoTotalTexts.add("POLYGON" + polygon);
                }

            }

        } catch (Exception e) {

        }


        return geoTotalTexts;
    }
}
