/*
 * A Room entity row for one offline map package. DownloadManager keeps a list of these in memory,
 * so a rebuilt page sees the same objects. Nothing here ties the fields together: range, progress
 * and size are each set on their own, so callers must keep them consistent.
 */
package com.nordatec.mnr.hism.app.sqllite.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 离线地图下载 (table t_offlineDownload): one map package, where it comes from (url) and is saved
 * (filePath), its size, how far the download got (range in bytes, progress in percent) and its
 * state.
 */
@Entity(tableName = "t_offlineDownload")
public class OffLineMapDownload {
    /**
     * Room assigns the id on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Creation and update times are stored as plain longs; this class fixes no unit for them.
     */
    private long createdataTime;
    private long updataTime;
    private String filePath;
    private long range;
    private int progress;
    private String title;
    private long size;
    private String url;
    private String serviceId;
    private String name;
    /**
     * A free-form string; this class defines no set of allowed values.
     */
    private String state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreatedataTime() {
        return createdataTime;
    }

    public void setCreatedataTime(long createdataTime) {
        this.createdataTime = createdataTime;
    }

    public long getUpdataTime() {
        return updataTime;
    }

    public void setUpdataTime(long updataTime) {
        this.updataTime = updataTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getRange() {
        return range;
    }

    public void setRange(long range) {
        this.range = range;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
