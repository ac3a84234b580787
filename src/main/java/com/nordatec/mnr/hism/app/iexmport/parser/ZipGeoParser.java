/*
 * Uploads a zipped spatial data set to the server-side parser through CommonPresenter, with an
 * empty spatial reference and the file name put into the shared message; it does no local parsing
 * or export, since parserObject and exportFile return null.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import com.nordatec.mnr.hism.app.iexmport.mvp.presenter.CommonPresenter;

import java.io.File;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 压缩空间数据.zip解析器
 * {@link GeoParser}
 */
public class ZipGeoParser extends GeoParser {
    public ZipGeoParser(Message message) {
        super(message);
    }

    @Override
    public void parserFile(Context context , File file){
        CommonPresenter presenter=new CommonPresenter(ArtUtils.obtainAppComponentFromContext(context),context);
        mMessage.str=file.getName();
        presenter.submitFileForParser(presenter.initFileRequestBody(file,""),mMessage,null);
    }

    @Override
    public List<String> parserObject(Context context , File file) {
        return null;
    }

    @Override
    public String exportFile(Context context, List<String> geoTotalTexts) {
        return null;
    }
}
