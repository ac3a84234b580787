/*
 * Opens a downloaded local file in a viewer chosen by its format. The format name from
 * DownloadUtils.getFormatName is compared, in order, with the image, document and video lists in
 * DownloadUtils, and the first exact match launches the matching screen and returns. A file that
 * matches none of the lists only gets a short toast. The title and fileUrl are read only on the
 * document path, so their setters must run before openFile.
 */
package com.nordatec.mnr.hism.app.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nordatec.mnr.hism.app.download.DownloadUtils;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.PhotoViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWordShowActivity;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.art.utils.ArtUtils;

public class FileOpenHelper {
    private Context context;
    private String title;
    private String fileUrl;

    public FileOpenHelper(Context context) {
        this.context = context;
    }

    public void openFile(File file){
        String[] imgs ;
        String[] words;
        String[] videos ;
        String path = file.getPath();
        String formatName = DownloadUtils.getFormatName(path);
        imgs = DownloadUtils.imgs;
        // Uses equals, so a format name matches only when it is character-for-character identical
        // to a list entry, including case.
        for (String img:imgs) {
            if (img.equals(formatName)){
                ArrayList<String> pathList = new ArrayList<>();
                pathList.add(path);
                //查看图片
                Intent intent = new Intent(context, PhotoViewActivity.class);
                // The viewer gets a one-item list with position 0, so only this file is shown.
                intent.putExtra("position",0);
                intent.putStringArrayListExtra("list",pathList);
                intent.putExtra("typeId","3");
                context.startActivity(intent);
                return;
            }
        }
        words = DownloadUtils.words;
        for (String word : words){
            if (word.equals(formatName)){
                //查看word
                Intent intent = new Intent(context, MyWordShowActivity.class);
                intent.putExtra("filePath",file.getPath());
                // Null unless setFileUrl was called before openFile.
                intent.putExtra("fileUrl",fileUrl);
                //如果没有标题则取下载文件名
                String titleName = "";
                if(TextUtils.isEmpty(title)) {
                    // Keeps only the text before the first dot, e.g. "report.v2.docx" gives
                    // "report"; a name with no dot is kept whole.
                    titleName = file.getName().split("\\.")[0];
                } else {
                    titleName = title;
                }
                intent.putExtra("titleName",titleName);
                context.startActivity(intent);
                return;
            }
        }
        videos = DownloadUtils.videos;
        for (String video : videos){
            if (video.equals(formatName)){
                //查看video
                ArtUtils.openVideo(context,file);
                return;
            }
        }

        ToastUtils.showShort(context,"附件已下载到hims/workFlow文件夹中，您可以自行打开");

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

}
