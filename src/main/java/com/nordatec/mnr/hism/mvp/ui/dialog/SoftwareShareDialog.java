/*
 * Shows a bottom dialog with the app's download link and a copy button that puts the link on the
 * system clipboard. Whether it shows the production or the development link, and whether the QR
 * image is set, depends on SkyDebug.isDebug, read once when the object is created. The dialog is
 * shown from the constructor. The close icon dismisses it and the copy button leaves it open.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import debug.SkyDebug;

/**
 * 软件分享
 */

public class SoftwareShareDialog {


    private Context context;
    private TextView tv_copy;
    private TextView tv_link;
    /**
     * The field initializer runs before the constructor body, so the debug flag is fixed for this
     * instance before any view is set up.
     */
    private boolean dev = SkyDebug.isDebug;

    /**
     * Required because the constructor reaches Context.getDrawable, which exists only from API 21
     * (Lollipop).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SoftwareShareDialog(Context context) {
        this.context = context;
        initButtomDialog();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void initButtomDialog() {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sftware_share, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(context, dialogView, true, true);
        buttomDialogView.show();
        ImageView iv_dialog_closer = dialogView.findViewById(R.id.iv_dialog_closer);
        tv_copy = dialogView.findViewById(R.id.tv_copy);
        tv_link = dialogView.findViewById(R.id.tv_link);
        ImageView img = dialogView.findViewById(R.id.img);

        if(!dev){
            tv_link.setText("http://downloads.example/static/image/yzlt_pro.apk");

        }else{
            tv_link.setText("http://downloads.example/static/image/yzlt_pro_dev.apk");

        }
        if(!dev){
            // The QR image is set only in the non-debug build. In debug the image view keeps
            // whatever the layout gives it.
            img.setBackground(context.getDrawable(R.mipmap.qrcode_html));
        }

        iv_dialog_closer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomDialogView.dismiss();
            }
        });

        setLinstener();

    }

    /**
     * Must run after initButtomDialog has assigned tv_copy and tv_link, since it uses both. Here
     * it is called at the end of that method.
     */
    void setLinstener() {
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("Label", tv_link.getText() + "" );

                // 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShort(context,"复制完成！");
            }
        });

    }
}
