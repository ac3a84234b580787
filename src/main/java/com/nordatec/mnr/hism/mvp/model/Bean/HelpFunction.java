package com.nordatec.mnr.hism.mvp.model.Bean;

import java.io.Serializable;

/**
 * 功能帮助: a help page title and the address of the page.
 */
public class HelpFunction implements Serializable {
    private String name;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
