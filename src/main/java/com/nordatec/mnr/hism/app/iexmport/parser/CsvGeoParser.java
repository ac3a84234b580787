/*
 * Parses CSV geometry files by uploading them instead of reading them locally. parserFile builds a
 * form from the file and the spatial reference given at construction, tags the shared Message with
 * the file name, and lets CommonPresenter report the server's result through that Message.
 * exportFile returns an empty string and parserObject returns null.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import com.nordatec.mnr.hism.app.iexmport.mvp.presenter.CommonPresenter;

import java.io.File;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

/**
 * @功能描述：csv文件解析
 */

public class CsvGeoParser extends GeoParser {
    public static final String SEPARATOR = ",";
    public static final String PREFIX = "=\"";
    public static final String SUFFIX = "\"";
    private static final String GEO_TYPE_POINT = "POINT";
    private static final String GEO_TYPE_POLINE = "LINESTRING";
    private static final String GEO_TYPE_POLYGON = "POLYGON";
    /**
     * Sent verbatim as the "json" form part of every upload.
     */
    private String spatialreference;

    public CsvGeoParser(Message msg,String spatialreference) {
        super(msg);
        this.spatialreference= spatialreference;
    }

    @Override
    public void parserFile(Context context,File file) {
        //上传服务器解析
        CommonPresenter commonPresenter= new CommonPresenter(ArtUtils.obtainAppComponentFromContext(context),context);
        RequestBody requestBody =commonPresenter.initFileRequestBody(file,spatialreference);
        // Set before the request starts, so the name is already on the Message when the
        // presenter's callback sends it.
        mMessage.str = file.getName();
        commonPresenter.submitFileForParser(requestBody,mMessage, null);
    }

    @Override
    public String exportFile(Context context, List<String> wktList) {
        return "";
    }

    @Override
    public List<String> parserObject(Context context, File file) {
        return null;
    }

    /**
     * Closes a pending LINESTRING or POLYGON in buffer. It drops the trailing separator, appends
     * one or two closing brackets, stores the WKT and empties the buffer. For POINT or null it
     * changes nothing.
     */
    private static void handleGeometryOver(StringBuilder buffer, String lastGeometryType, List<String> wktList) {
        if (GEO_TYPE_POLINE.equals(lastGeometryType)) {
            buffer.deleteCharAt(buffer.lastIndexOf(SEPARATOR));
            buffer.append(")");
            wktList.add(buffer.toString());
            //清空buffer
            buffer.setLength(0);
        }
        if (GEO_TYPE_POLYGON.equals(lastGeometryType)) {
            buffer.deleteCharAt(buffer.lastIndexOf(SEPARATOR));
            buffer.append("))");
            wktList.add(buffer.toString());
            //清空buffer
            buffer.setLength(0);
        }
    }
}
