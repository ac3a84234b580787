/*
 * Stores one photo of a spot both as it comes from the server and as a row in the local greenDAO
 * database. The entity has its own key oid, separate from the server's int id, and pid links it to
 * its parent by that parent's long id. The azimuth, lon and lat where the photo was taken, and the
 * device path, are kept as strings.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

import java.io.Serializable;

/**
 * 核查照片: one photo of a spot. id, filename, filepath and filetype are the server's; azimuth,
 * lon and lat are where the photo was taken; localFilePath is the photo on the device. Stored
 * offline (greenDAO) under its own key oid, with pid the id of the LZGDBean it belongs to.
 */
@Entity
public class CheckPhotoResponseVo implements Serializable {
    /**
     * Fixing the version number keeps already serialized photos readable after the class is
     * rebuilt, as long as the field types are not changed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * oid is a Long rather than a long so it can be null on insert, which lets greenDAO assign the
     * next key automatically.
     */
    @Id(autoincrement = true)
    private Long oid;
    /**
     * pid is a primitive long, so a photo not yet tied to a parent reads as 0.
     */
    private long pid;
    private int id;
    private String filename;
    private String filepath;
    private String filetype;
    private String azimuth;
    private String lon;
    private String lat;
    private String localFilePath;

    @Keep
    public CheckPhotoResponseVo(Long oid, long pid, int id, String filename, String filepath,
            String filetype, String azimuth, String lon, String lat, String localFilePath) {
        this.oid = oid;
        this.pid = pid;
        this.id = id;
        this.filename = filename;
        this.filepath = filepath;
        this.filetype = filetype;
        this.azimuth = azimuth;
        this.lon = lon;
        this.lat = lat;
        this.localFilePath = localFilePath;
    }

    /**
     * The no-argument constructor, also kept from regeneration, allows building an empty photo and
     * filling it through the setters.
     */
    @Keep
    public CheckPhotoResponseVo() {
    }

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(String azimuth) {
        this.azimuth = azimuth;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }
}
