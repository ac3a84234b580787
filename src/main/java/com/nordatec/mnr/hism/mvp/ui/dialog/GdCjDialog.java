/*
 * Shows a bottom dialog that asks for a width and a height and sends them to the map page. On
 * confirm it packs both values with the list of doubles given to the constructor into a
 * GdCjMapBean and passes it as JSON to the web view's doJsGenerateFeaturebByWidthAndHeight
 * function. When the page calls back, it tells the Listener. The constructor shows the dialog at
 * once, so creating the object is enough to open it.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GdCjMapBean;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

public class GdCjDialog {
    private Context context;
    private MapWebViewHelper mapWebViewHelper;
    /**
     * Point coordinates passed through unchanged as the bean's point; this class never reads or
     * changes them.
     */
    private List<Double> list;

    public GdCjDialog(Context context, MapWebViewHelper mapWebViewHelper, List<Double> list, Listener listener) {
        this.context = context;
        this.mapWebViewHelper = mapWebViewHelper;
        this.listener=listener;
        this.list=list;
        initButtomDialog();
    }

    void initButtomDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_gdcj, null);
        final ButtomDialogView buttomDialogView = new ButtomDialogView(context, dialogView, false, true);
        buttomDialogView.show();
        final EditText et_lon = dialogView.findViewById(R.id.et_lon);
        final EditText et_lat = dialogView.findViewById(R.id.et_lat);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        TextView tv_clean = dialogView.findViewById(R.id.tv_clean);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onClick(View view) {
                // The lon field supplies the width and the lat field the height; appending ""
                // turns the Editable into a String, so a blank field gives "".
                String width = et_lon.getText()+"";
                String height = et_lat.getText()+"";
                if (TextUtils.isEmpty(width)) {
                    ToastUtils.showShort(context, "请输入宽");
                    return;
                }
                if (TextUtils.isEmpty(height)) {
                    ToastUtils.showShort(context, "请输入高");
                    return;
                }
                // Double.parseDouble throws NumberFormatException on text such as "1.2.3"; the
                // catch shows a toast and skips the dismiss, so the dialog stays open for
                // correction.
                try {
                    GdCjMapBean gdCjMapBean=new GdCjMapBean();
                    gdCjMapBean.setPoint(list);
                    gdCjMapBean.setWidth(Double.parseDouble(width));
                    gdCjMapBean.setHeight(Double.parseDouble(height));
                    mapWebViewHelper.doJsMothed("doJsGenerateFeaturebByWidthAndHeight", new Gson().toJson(gdCjMapBean), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            // Runs when the page answers, which can be after the dialog has
                            // already been dismissed on the line below.
                            listener.drawFinsh();
                        }
                    });
                    // Dismisses right after the call is sent, without waiting for the callback.
                    buttomDialogView.dismiss();
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(context, "请正确输入宽高");
                }
            }
        });
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
            }
        });
    }
    public Listener listener;
    public interface Listener{
        void drawFinsh();
    }
}
