/*
 * Uploads KMZ files for server-side parsing through CommonPresenter, like the other upload
 * parsers, and the result arrives in the Message passed to the constructor. The constructor's
 * spatial reference is not stored, and parserObject and exportFile return null.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import com.nordatec.mnr.hism.app.iexmport.mvp.presenter.CommonPresenter;
import com.nordatec.mnr.hism.app.utils.FileUtils;
import com.nordatec.mnr.hism.app.utils.ZipUtils;

import java.io.File;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

public class KMZGeoParser extends GeoParser {
    public KMZGeoParser(Message msg,String spatialreference) {
        super(msg);
    }

    @Override
    public void parserFile(Context context, File file) {
        //上传服务器解析
        CommonPresenter commonPresenter= new CommonPresenter(ArtUtils.obtainAppComponentFromContext(context),context);
        // The "json" form part is an empty string for every KMZ upload.
        RequestBody requestBody =commonPresenter.initFileRequestBody(file,"");
        mMessage.str = file.getName();
        commonPresenter.submitFileForParser(requestBody,mMessage, null);
    }


    @Override
    public List<String> parserObject(Context context, File file) {
        return null;
    }

    @Override
    public String exportFile(Context context, List<String> wktList) {
        return null;
    }

    /**
     * Copies the file into the same folder as "拷贝-" plus its name, then renames the copy with each
     * "kmz" in the name replaced by "zip". It unzips that copy into the same folder and returns
     * it, e.g. a.kmz becomes 拷贝-a.kmz and then 拷贝-a.zip.
     */
    private File renameTo(File file) throws Exception {
        String parentPath = file.getParentFile().getAbsolutePath();
        String fileName = file.getName();
        String copyPath = parentPath + "/拷贝-" + fileName;
        //复制一份, 改名为zip后解压
        File destinationFile = new File(copyPath);
        FileUtils.copy(file, destinationFile);
        fileName = destinationFile.getName().replace("kmz", "zip");
        File zipFile = new File(parentPath + "/" + fileName);
        destinationFile.renameTo(zipFile);
        ZipUtils.unZipFile(zipFile.getAbsolutePath(), zipFile.getParent(), true);
        return zipFile;
    }
}
