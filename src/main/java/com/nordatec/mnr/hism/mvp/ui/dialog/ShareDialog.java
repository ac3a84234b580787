/*
 * Shows a bottom sheet of share targets for a WxShareBean and sends the user's choice through
 * WxShareUtils or to the contact-list screen. When the bean has a file path, only the rl_wx option
 * stays visible and it shares the file. Otherwise all three options are shown and they share the
 * web page or open MailListActivity with the bean's coordinates. The dialog is shown from the
 * constructor and each option closes it after acting.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.WxShareUtils;
import com.nordatec.mnr.hism.mvp.model.bean.WxShareBean;
import com.nordatec.mnr.hism.mvp.ui.activity.MailListActivity;

/**
 * 分享dialog
 */

public class ShareDialog {


    private Context context;
    private WxShareBean shareBean;

    public ShareDialog(Context context, WxShareBean shareBean) {
        this.context = context;
        this.shareBean = shareBean;
        initButtomDialog();
    }

    void initButtomDialog() {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wx_share, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(context, dialogView, true, true);
        buttomDialogView.show();
        RelativeLayout rl_wx = dialogView.findViewById(R.id.rl_wx);
        RelativeLayout rl_pyq =  dialogView.findViewById(R.id.rl_pyq);
        RelativeLayout rl_txl = dialogView.findViewById(R.id.rl_txl);

        // A file share hides the other two options, so only rl_wx can be tapped. That is why rl_wx
        // alone checks for a file path.
        if(!TextUtils.isEmpty(shareBean.getFilePath())){
            rl_pyq.setVisibility(View.GONE);
            rl_txl.setVisibility(View.GONE);
        }

        rl_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is true here and false in the rl_wx web share. It is the only
                // difference between the two web shares of the same URL, title, content and
                // bitmap.
                WxShareUtils.shareWeb(context, shareBean.getWebUrl(), shareBean.getTitle(), shareBean.getContent(), shareBean.getBitmap(), true);
                buttomDialogView.dismiss();
            }
        });

        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(shareBean.getFilePath())){
                    WxShareUtils.shareWeb(context, shareBean.getWebUrl(), shareBean.getTitle(), shareBean.getContent(), shareBean.getBitmap(), false);
                }else{
                    WxShareUtils.shareFileToWeiXin(context, shareBean.getFilePath(), shareBean.getTitle());
                }
                buttomDialogView.dismiss();
            }
        });


        rl_txl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MailListActivity.class);
                // Passes a fixed bId of 1 together with the bean's longitude and latitude, under
                // the extra names MailListActivity reads.
                intent.putExtra("bId", 1);
                intent.putExtra("wgsLon",shareBean.getLon());
                intent.putExtra("wgsLat",shareBean.getLat());

                // Starting an activity this way assumes the context is an Activity. A non-activity
                // context may need FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(intent);
                buttomDialogView.dismiss();
            }
        });
    }


}
