/*
 * Serializable holder for one release entry: three plain string fields with a getter and setter
 * each and no checks, so any of them may be null until set.
 */
package com.nordatec.mnr.hism.mvp.model.Bean;

import java.io.Serializable;

/**
 * 版本说明: one release with its date and description.
 */
public class HelpEdition implements Serializable {
    private String name;
    private String date;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
