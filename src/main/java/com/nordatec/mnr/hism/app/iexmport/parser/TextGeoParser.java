/*
 * Sends a text file to the server-side parser through CommonPresenter, together with the spatial
 * reference given at construction, instead of parsing it on the device; exportFile and
 * parserObject return "" and null.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import com.nordatec.mnr.hism.app.iexmport.mvp.presenter.CommonPresenter;

import java.io.File;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 空间 .txt 解析器
 * {@link GeoParser}
 */
public class TextGeoParser extends GeoParser {
    private static final String GEO_SPLIT_SIGN = ",";
    private static final String GEO_TYPE_POINT = "POINT";
    private static final String GEO_TYPE_POLINE = "LINESTRING";
    private static final String GEO_TYPE_POLYGON = "POLYGON";
    /**
     * Passed into initFileRequestBody with each uploaded file.
     */
    private String spatialreference;
    public TextGeoParser(Message message ,String spatialreference) {
        super(message);
        this.spatialreference=spatialreference;
    }


    @Override
    public void parserFile(Context context , File file){
        // The file name is put into the message before it is handed to the submit call, so
        // whatever receives that message has the name.
        CommonPresenter presenter=new CommonPresenter(ArtUtils.obtainAppComponentFromContext(context),context);
        mMessage.str=file.getName();
        presenter.submitFileForParser(presenter.initFileRequestBody(file,spatialreference),mMessage,null);
    }

    @Override
    public String exportFile(Context context, List<String> geoTotalTexts) {
        return "";
    }

    @Override
    public List<String> parserObject(Context context, File file) {
        return null;
    }

    /**
     * Swaps the open line or polygon text's trailing comma for ")" or "))", stores the text and
     * empties the builder. The builder must contain a comma, or deleteCharAt(-1) throws.
     */
    private void handleGeometryOver(StringBuilder stringBuilder, String geoType, List<String> geoTotalTexts) {
        if (GEO_TYPE_POLINE.equals(geoType)) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(GEO_SPLIT_SIGN));
            stringBuilder.append(")");
            geoTotalTexts.add(stringBuilder.toString());
            stringBuilder.setLength(0);
        }
        if (GEO_TYPE_POLYGON.equals(geoType)) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(GEO_SPLIT_SIGN));
            stringBuilder.append("))");
            geoTotalTexts.add(stringBuilder.toString());
            stringBuilder.setLength(0);
        }
    }


}
