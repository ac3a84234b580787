/*
 * A Room entity row for one imported geometry, filled through the setters and read through the
 * getters.
 */
package com.nordatec.mnr.hism.app.sqllite.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * 导入的图形 (table t_geoImportData): the geometry read from an imported file, the file's name and
 * type, and when it was imported.
 */
@Entity(tableName = "t_geoImportData")
public class GeoImportData {
    /**
     * Room fills in the id on insert when it is left at 0, so new rows need no id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * The geometry text as taken from the import; this class does not check its format.
     */
    private String geoString;
    private String fileName;
    private String fileType;
    /**
     * Room cannot store a Date directly, so this column needs a registered type converter.
     */
    private Date date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGeoString() {
        return geoString;
    }

    public void setGeoString(String geoString) {
        this.geoString = geoString;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
