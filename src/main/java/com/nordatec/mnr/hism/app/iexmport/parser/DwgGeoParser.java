/*
 * Hands DWG files to the server for parsing. parserFile uploads the file with the stored spatial
 * reference through CommonPresenter, which reports the result through the Message given at
 * construction. parserObject returns null and exportFile returns an empty string.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import com.nordatec.mnr.hism.app.iexmport.mvp.presenter.CommonPresenter;

import java.io.File;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

public class DwgGeoParser extends GeoParser {
    private String spatialreference;

    public DwgGeoParser(Message msg,String spatialreference) {
        super(msg);
        this.spatialreference=spatialreference;
    }


    @Override
    public void parserFile(Context context, File file) {
        //上传服务器解析
        CommonPresenter commonPresenter= new CommonPresenter(ArtUtils.obtainAppComponentFromContext(context),context);
        RequestBody requestBody =commonPresenter.initFileRequestBody(file,spatialreference);
        mMessage.str = file.getName();
        // Passing null as deleteFile keeps the uploaded file on disk after the request.
        commonPresenter.submitFileForParser(requestBody,mMessage, null);
    }

    @Override
    public List<String> parserObject(Context context, File file) {
        return null;
    }

    @Override
    public String exportFile(Context context, List<String> wktList) {
        return "";
    }
}
