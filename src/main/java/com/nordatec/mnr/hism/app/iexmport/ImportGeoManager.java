/*
 * Picks a GeoParser implementation for importing or exporting geometry files and runs it with the
 * stored application context. Import chooses the parser from the lower-cased file-name suffix and
 * passes the spatial reference only to parsers whose constructors take one. Export chooses by an
 * exact type string and returns the parser's result. One shared instance is created lazily.
 */
package com.nordatec.mnr.hism.app.iexmport;

import android.content.Context;

import com.nordatec.mnr.hism.app.iexmport.parser.CsvGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.DwgGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.DxfGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.ExcelGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.GeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.KMLGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.KMZGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.ShpGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.TextGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.XLSXGeoParser;
import com.nordatec.mnr.hism.app.iexmport.parser.ZipGeoParser;

import java.io.File;
import java.util.List;

import me.jessyan.art.mvp.Message;

public class ImportGeoManager {
    private static ImportGeoManager instance = null;
    /**
     * getFileTypes hands out this array itself, so changes made by a caller are seen by every
     * later caller.
     */
    private String[] fileTypes = new String[]{"xls", "shp", "kml"};
    private Context mContext = null;

    private ImportGeoManager(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked locking takes the lock only while no instance exists. The context from later
     * calls is ignored, and the application context is kept so the singleton does not retain an
     * Activity.
     */
    public static ImportGeoManager getInstnce(Context context) {
        if (instance == null) {
            synchronized (ImportGeoManager.class) {
                if (instance == null) {
                    instance = new ImportGeoManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String[] getFileTypes(){
        return this.fileTypes;
    }

    /**
     * Suffix matching ignores case, so "Roads.KML" becomes "roads.kml" and selects KMLGeoParser.
     * The KML, zip, xls and xlsx parsers receive no spatial reference.
     */
    public void parserFile(File file, String spatialreference, Message message){
        GeoParser parser = null;
        if (file.getName().toLowerCase().endsWith(".txt")) {
            parser = new TextGeoParser(message,spatialreference);
        } else if (file.getName().toLowerCase().endsWith(".kml")) {
            parser = new KMLGeoParser(message);
        } else if (file.getName().toLowerCase().endsWith(".kmz")) {
            parser = new KMZGeoParser(message,spatialreference);
        } else if (file.getName().toLowerCase().endsWith(".dwg")) {
            parser = new DwgGeoParser(message,spatialreference);
        } else if (file.getName().toLowerCase().endsWith(".dxf")) {
            parser = new DxfGeoParser(message,spatialreference);
        } else if (file.getName().toLowerCase().endsWith(".csv")) {
            parser = new CsvGeoParser(message,spatialreference);
        } else if (file.getName().toLowerCase().endsWith(".zip")) {
            parser = new ZipGeoParser(message);
        } else if (file.getName().toLowerCase().endsWith(".xls")) {
            parser = new ExcelGeoParser(message);
        } else if (file.getName().toLowerCase().endsWith(".xlsx")) {
            parser = new XLSXGeoParser(message);
        }

        parser.parserFile(this.mContext, file);
    }

    /**
     * Type must match exactly: "KML" or ".kml" selects no branch.
     */
    public String exportFile(List<String> list,Message message, String Type) {
        GeoParser parser = null;
        if (Type.equals("txt")) {
        } else if (Type.equals("xls")) {
            parser = new ExcelGeoParser(message);
        } else if (Type.equals("shp")) {
            parser = new ShpGeoParser(message);
        } else if (Type.equals("kml")) {
            parser = new KMLGeoParser(message);
        } else if (Type.equals("dwg")) {
        }

        return parser.exportFile(this.mContext,list);
    }
}
