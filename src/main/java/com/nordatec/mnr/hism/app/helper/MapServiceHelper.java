/*
 * Holds two process-wide MapServiceVo values, an image service and a text service, in one lazily
 * created shared instance; each stays null until a caller sets it.
 */
package com.nordatec.mnr.hism.app.helper;

import com.nordatec.mnr.hism.mvp.model.vo.MapServiceVo;

public class MapServiceHelper {
    private static volatile MapServiceHelper mInstance;
    private MapServiceVo mapServiceImage;
    private MapServiceVo mapServiceText;

    public static MapServiceHelper getInstance(){
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock keeps racing threads from creating
        // two.
        if(mInstance==null){
            synchronized (MapServiceHelper.class){
                if(mInstance==null)
                    mInstance=new MapServiceHelper();
            }
        }
        return mInstance;
    }

    private MapServiceHelper(){}

    public MapServiceVo getMapServiceImage() {
        return mapServiceImage;
    }

    public void setMapServiceImage(MapServiceVo mapServiceImage) {
        this.mapServiceImage = mapServiceImage;
    }

    public MapServiceVo getMapServiceText() {
        return mapServiceText;
    }

    public void setMapServiceText(MapServiceVo mapServiceText) {
        this.mapServiceText = mapServiceText;
    }
}
