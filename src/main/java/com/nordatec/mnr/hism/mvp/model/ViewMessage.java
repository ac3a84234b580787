/*
 * Mutable holder that pairs a view with a tip text and a permission flag. All three values are set
 * by the constructor and can be replaced later through the setters.
 */
package com.nordatec.mnr.hism.mvp.model;

import android.view.View;

public class ViewMessage {
    private View view;
    private String tips;
    /**
     * The false initializer never survives construction, because the only constructor always
     * assigns the passed value.
     */
    private boolean permission = false;

    public ViewMessage(View view, String tips, boolean permission) {
        this.view = view;
        this.tips = tips;
        this.permission = permission;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }
}
